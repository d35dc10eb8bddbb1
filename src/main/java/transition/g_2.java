/*
 * Runs a view animation when a request delivers its resource. The factory builds a fresh Animation
 * from the view's own context, and it starts only after any animation already running on the view
 * is cleared.
 */
package transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's ViewTransition (package-private there): starts the animation its factory builds on the
 * target view.
 */
public class g_2<R> implements Transition<R> {
    private final a_2 animationFactory;

    public g_2(a_2 animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationFactory.build(view.getContext()));
        }
        // Returning false tells Glide that this transition did not set the resource itself, so the
        // adapter still sets it as usual.
        return false;
    }

    public interface a_2 {
        Animation build(Context context);
    }
}
