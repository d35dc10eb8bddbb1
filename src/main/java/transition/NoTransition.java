/*
 * Gives Glide a shared transition that does nothing and a factory that always returns it; one
 * instance serves every resource type through unchecked casts.
 */
package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> noTransition = new NoTransition<>();
    public static final TransitionFactory<?> noTransitionFactory = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        // One instance serves every R, since nothing in the class depends on R.
        return (Transition<R>) noTransition;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) noTransitionFactory;
    }

    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        // Returning false tells Glide the transition did not set the resource, so Glide sets it on
        // the view itself.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) noTransition;
        }
    }
}
