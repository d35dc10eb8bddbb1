package transition;

import android.view.View;

import transition.b_2;

public class ViewTransition<R> implements b_2<R> {
  public final ViewAnimator animator;

  public ViewTransition(ViewAnimator animator) {
    this.animator = animator;
  }

  @Override
  public boolean transition(R current, b_2.a_2 adapter) {
    // With no view nothing animates. Returns false whether or not the view was animated.
    if (adapter.getView() != null) {
      animator.animate(adapter.getView());
    }
    return false;
  }

  public interface ViewAnimator {
    void animate(View view);
  }
}
