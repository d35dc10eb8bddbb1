package app.common

import androidx.navigation.NavOptions
import app.resources.AnimResIds

object NavAnimations {

    /**
     * Navigating forward plays the bottom-to-top animations, and popping plays the top-to-bottom
     * ones. Each call returns a new builder, so callers can add options before build().
     */
    fun topToBottomOptions(): NavOptions.Builder = NavOptions.Builder().setPopEnterAnim(AnimResIds.box_fragment_animation_top_to_bottom_pop_enter).setPopExitAnim(AnimResIds.box_fragment_animation_top_to_bottom_pop_exit).setEnterAnim(AnimResIds.box_fragment_animation_bottom_to_top_enter).setExitAnim(AnimResIds.box_fragment_animation_bottom_to_top_exit)

    fun leftToRightOptions(): NavOptions.Builder = NavOptions.Builder().setPopEnterAnim(AnimResIds.box_fragment_animation_left_to_right_pop_enter).setPopExitAnim(AnimResIds.box_fragment_animation_left_to_right_pop_exit).setEnterAnim(AnimResIds.box_fragment_animation_right_to_left_enter).setExitAnim(AnimResIds.box_fragment_animation_right_to_left_exit)

    /**
     * Built from topToBottomOptions, since its forward enter uses the bottom-to-top animations.
     */
    val bottomToTop: NavOptions
        get() = topToBottomOptions().build()

    val leftToRight: NavOptions
        get() = leftToRightOptions().build()
}
