/*
 * Gives code fixed integer ids for animation resources, one public static final int per name, to
 * pass wherever an animation resource id is wanted. Most entries are number literals that climb by
 * one in declaration order. The ten box_fragment_animation entries take their values from the
 * app's generated R.anim class instead, so this file does not hold their numbers.
 */
package app.resources;

/**
 * Only static constants and no instance state; callers read the fields directly.
 */
public final class AnimResIds {
    /**
     * Start of the literal run: each next field is one higher, so abc_tooltip_exit, eleven fields
     * on, is 2130771968 + 11 = 2130771979.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_rating_star_scale_down = 2130771980;
    public static final int anim_rating_star_scale_up = 2130771981;
    public static final int box_anim_rating_star_scale_down = 2130771982;
    public static final int box_anim_rating_star_scale_up = 2130771983;
    public static final int box_bottomsheet_animation_enter = 2130771984;
    /**
     * Last literal before the R-read fields. The literals pick up again at box_no_anim =
     * 2130771996, so the ten numbers 2130771986 to 2130771995 appear in no literal, as many
     * numbers as there are R-read fields between.
     */
    public static final int box_bottomsheet_animation_exit = 2130771985;
    // Read through R: aapt 1 makes attr the first type (0x01), so these ids cannot keep their numbers.
    public static final int box_fragment_animation_bottom_to_top_enter = com.valdetia.passenger.R.anim.box_fragment_animation_bottom_to_top_enter;
    public static final int box_fragment_animation_bottom_to_top_exit = com.valdetia.passenger.R.anim.box_fragment_animation_bottom_to_top_exit;
    public static final int box_fragment_animation_enter_alpha = com.valdetia.passenger.R.anim.box_fragment_animation_enter_alpha;
    public static final int box_fragment_animation_exit_alpha = com.valdetia.passenger.R.anim.box_fragment_animation_exit_alpha;
    public static final int box_fragment_animation_left_to_right_pop_enter = com.valdetia.passenger.R.anim.box_fragment_animation_left_to_right_pop_enter;
    public static final int box_fragment_animation_left_to_right_pop_exit = com.valdetia.passenger.R.anim.box_fragment_animation_left_to_right_pop_exit;
    public static final int box_fragment_animation_right_to_left_enter = com.valdetia.passenger.R.anim.box_fragment_animation_right_to_left_enter;
    public static final int box_fragment_animation_right_to_left_exit = com.valdetia.passenger.R.anim.box_fragment_animation_right_to_left_exit;
    public static final int box_fragment_animation_top_to_bottom_pop_enter = com.valdetia.passenger.R.anim.box_fragment_animation_top_to_bottom_pop_enter;
    public static final int box_fragment_animation_top_to_bottom_pop_exit = com.valdetia.passenger.R.anim.box_fragment_animation_top_to_bottom_pop_exit;
    /**
     * The literal run resumes here. Keep any added literal in step with its neighbours, since
     * nothing in this class checks that two names do not share a number.
     */
    public static final int box_no_anim = 2130771996;
    public static final int box_ttlm_tooltip_anim_enter = 2130771997;
    public static final int box_ttlm_tooltip_anim_exit = 2130771998;
    /**
     * The twelve btn_ fields keep the one-per-entry step: the last of them,
     * btn_radio_to_on_mtrl_ring_outer_path_animation, is 2130771999 + 11 = 2130772010.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771999;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772000;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772001;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772002;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772003;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772004;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772005;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772006;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772007;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772008;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772009;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772010;
    /**
     * The design_ entries continue the run at 2130772011, right after the last btn_ value of
     * 2130772010.
     */
    public static final int design_bottom_sheet_slide_in = 2130772011;
    public static final int design_bottom_sheet_slide_out = 2130772012;
    public static final int design_snackbar_in = 2130772013;
    public static final int design_snackbar_out = 2130772014;
    public static final int fragment_fast_out_extra_slow_in = 2130772015;
    public static final int mtrl_bottom_sheet_slide_in = 2130772016;
    public static final int mtrl_bottom_sheet_slide_out = 2130772017;
    public static final int mtrl_card_lowers_interpolator = 2130772018;
    public static final int nav_default_enter_anim = 2130772019;
    public static final int nav_default_exit_anim = 2130772020;
    public static final int nav_default_pop_enter_anim = 2130772021;
    /**
     * Last field: 2130772022 - 2130771968 + 1 = 55 numbers, matching the 45 literal fields plus
     * the 10 read through R.
     */
    public static final int nav_default_pop_exit_anim = 2130772022;
}
