/*
 * Supplies a single lazily created ViewTransition for first resources that were not served from
 * the memory cache, and NoTransition for every other load.
 */
package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public class ViewTransitionFactory<R> implements TransitionFactory<R> {
    public final ViewTransition.ViewAnimator animator;
    public ViewTransition<R> cachedTransition;
    
    public ViewTransitionFactory(ViewTransition.ViewAnimator animator) {
        this.animator = animator;
    }
    
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }

        // Created once and reused for each later qualifying load.
        if (cachedTransition == null) {
            cachedTransition = new ViewTransition<>(animator);
        }
        return cachedTransition;
        
    }
}
