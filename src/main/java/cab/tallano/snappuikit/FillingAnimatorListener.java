/*
 * Ties a fill animator's lifecycle to a TallanoButton. On start it clears the finished flag. On
 * end it marks filling finished, clears the running flag and calls the filling listener if one is
 * set.
 */
package cab.tallano.snappuikit;

import android.animation.Animator;

public class FillingAnimatorListener implements Animator.AnimatorListener {
    public final TallanoButton button;

    public FillingAnimatorListener(TallanoButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.button.setFillingFinished(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.button.setFillingFinished(true);
        this.button.setAnimationRunning(false);
        if (this.button.getFillingListener() != null) {
            this.button.getFillingListener().finished();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
