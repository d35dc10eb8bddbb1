package transition;

import transition.b_2;

public class ViewTransitionFactory<R> implements TransitionFactory<R> {
    public final ViewTransition.ViewAnimator animator;
    public ViewTransition<R> cachedTransition;
    
    public ViewTransitionFactory(ViewTransition.ViewAnimator animator) {
        this.animator = animator;
    }
    
    @Override
    public b_2<R> build(c2.a_2 dataSource, boolean isFirstResource) {
        // Resources from MEMORY_CACHE, and any resource after the first, get no animation.
        if (dataSource == c2.a_2.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }

        // Built on first need and then shared by every later load.
        if (cachedTransition == null) {
            cachedTransition = new ViewTransition<>(animator);
        }
        return cachedTransition;
        
    }
}
