/*
 * Runs a view-animation callback when Glide delivers a resource and leaves setting the resource to
 * Glide.
 */
package transition;

import android.view.View;

import com.bumptech.glide.request.transition.Transition;

public class ViewTransition<R> implements Transition<R> {
  public final ViewAnimator animator;

  public ViewTransition(ViewAnimator animator) {
    this.animator = animator;
  }

  @Override
  public boolean transition(R current, Transition.ViewAdapter adapter) {
    // Nothing is animated when the adapter has no view.
    if (adapter.getView() != null) {
      animator.animate(adapter.getView());
    }
    // false tells Glide to set the resource itself.
    return false;
  }

  public interface ViewAnimator {
    void animate(View view);
  }
}
