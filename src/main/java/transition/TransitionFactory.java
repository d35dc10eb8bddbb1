package transition;

import transition.b_2;

/**
 * Picks a transition per load from the data source and whether this is the first resource.
 */
public interface TransitionFactory<R> {
    b_2<R> build(c2.a_2 dataSource, boolean isFirstResource);
}
