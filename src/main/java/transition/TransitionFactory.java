/*
 * Picks a Glide Transition based on where the resource came from and whether it is the first
 * resource loaded.
 */
package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R> {
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
