package transition;

import transition.b_2;

/**
 * A transition that never animates. One shared instance serves every type R because it holds no
 * state.
 */
public class NoTransition<R> implements b_2<R> {
    public static final NoTransition<?> noTransition = new NoTransition<>();
    public static final TransitionFactory<?> noTransitionFactory = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> b_2<R> get() {
        // The cast holds for any R because no method here uses R.
        return (b_2<R>) noTransition;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) noTransitionFactory;
    }

    @Override
    public boolean transition(Object current, b_2.a_2 adapter) {
        // Returns false for every input and leaves the adapter untouched.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public b_2<R> build(c2.a_2 dataSource, boolean isFirstResource) {
            // The same shared instance whatever the arguments.
            return (b_2<R>) noTransition;
        }
    }
}
