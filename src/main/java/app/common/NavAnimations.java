/*
 * Supplies androidx Navigation options that pair enter, exit, pop-enter and pop-exit animation
 * resources for two slide directions. Each builder method returns a new NavOptions.Builder, so
 * callers can add more options before building. The getters build from those builders, and the two
 * static fields hold one prebuilt NavOptions of each kind, created once when the class loads.
 */
package app.common;

import androidx.navigation.NavOptions;

import app.resources.AnimResIds;

public final class NavAnimations {

    /**
     * Must stay declared above the static NavOptions fields: static initializers run in textual
     * order, and the later fields call getters on INSTANCE.
     */
    public static final NavAnimations INSTANCE = new NavAnimations();

    public final NavOptions.Builder topToBottomOptions() {
        return new NavOptions.Builder().setPopEnterAnim(AnimResIds.box_fragment_animation_top_to_bottom_pop_enter).setPopExitAnim(AnimResIds.box_fragment_animation_top_to_bottom_pop_exit).setEnterAnim(AnimResIds.box_fragment_animation_bottom_to_top_enter).setExitAnim(AnimResIds.box_fragment_animation_bottom_to_top_exit);
    }

    public final NavOptions.Builder leftToRightOptions() {
        return new NavOptions.Builder().setPopEnterAnim(AnimResIds.box_fragment_animation_left_to_right_pop_enter).setPopExitAnim(AnimResIds.box_fragment_animation_left_to_right_pop_exit).setEnterAnim(AnimResIds.box_fragment_animation_right_to_left_enter).setExitAnim(AnimResIds.box_fragment_animation_right_to_left_exit);
    }

    public final NavOptions getBottomToTop() {
        return this.topToBottomOptions().build();
    }

    public final NavOptions getLeftToRight() {
        return this.leftToRightOptions().build();
    }

    // Kotlin callers read NavAnimations.bottomToTop / .leftToRight as the object's properties
    public static final NavOptions bottomToTop = INSTANCE.getBottomToTop();

    public static final NavOptions leftToRight = INSTANCE.getLeftToRight();
}
