/*
 * Feeds each animated integer, from 0 to the button width, into the button's progress handler,
 * then invalidates the button so onDraw repaints the fill rectangle.
 */
package cab.tallano.snappuikit;

import android.animation.ValueAnimator;

public class FillingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TallanoButton button;

    public FillingUpdateListener(TallanoButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        final Integer passedDistance = (Integer) valueAnimator.getAnimatedValue();
        button.getProgressHandler().handleDirection(passedDistance);
        button.invalidate();
    }
}
