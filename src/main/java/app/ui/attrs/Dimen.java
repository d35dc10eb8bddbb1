/*
 * Holds a fixed table of named int constants for the rest of the program to read by field name; it
 * has no methods, no instance state and nothing that changes at run time. Every field is public
 * static final with a literal initializer. The fields are listed in name order, and their values
 * climb down the list in consecutive runs broken by a few gaps, so no two fields share a value.
 * Because each field is a compile-time constant, the Java compiler copies the number straight into
 * any class that reads it.
 */
package app.ui.attrs;

/**
 * Marked final so no subclass can be declared. There are no instance fields, so an instance would
 * carry nothing; every use goes through the static constants by name, for example Dimen.icon_size.
 */
public final class Dimen {
    /**
     * Opens the first run of 83 consecutive values, from 2131166524 here to 2131166606 on
     * appcompat_dialog_background_inset. Each field is exactly one more than the field above it,
     * so the last minus the first is 82. Compiled readers hold the literal rather than a link to
     * this field, so after changing any value here every class that reads it must be recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131166524;
    public static final int abc_action_bar_content_inset_with_nav = 2131166525;
    public static final int abc_action_bar_default_height_material = 2131166526;
    public static final int abc_action_bar_default_padding_end_material = 2131166527;
    public static final int abc_action_bar_default_padding_start_material = 2131166528;
    public static final int abc_action_bar_elevation_material = 2131166529;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131166530;
    public static final int abc_action_bar_overflow_padding_end_material = 2131166531;
    public static final int abc_action_bar_overflow_padding_start_material = 2131166532;
    /**
     * These two neighbours hold 2131166533 and 2131166534. Being adjacent numbers creates no link
     * between them: each field is an independent constant, and code must not compute one from
     * another by adding or subtracting 1.
     */
    public static final int abc_action_bar_stacked_max_height = 2131166533;
    public static final int abc_action_bar_stacked_tab_max_width = 2131166534;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131166535;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131166536;
    public static final int abc_action_button_min_height_material = 2131166537;
    public static final int abc_action_button_min_width_material = 2131166538;
    public static final int abc_action_button_min_width_overflow_material = 2131166539;
    /**
     * This field, like every field in the class, is a constant expression, so it may be used as a
     * case label in a switch on an int. No two fields share a value, so a switch that lists any
     * set of them compiles without duplicate-label errors.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131166540;
    public static final int abc_alert_dialog_button_dimen = 2131166541;
    public static final int abc_button_inset_horizontal_material = 2131166542;
    public static final int abc_button_inset_vertical_material = 2131166543;
    public static final int abc_button_padding_horizontal_material = 2131166544;
    public static final int abc_button_padding_vertical_material = 2131166545;
    public static final int abc_cascading_menus_min_smallest_width = 2131166546;
    /**
     * Java field names are case-sensitive, so a reference to this name must keep the capital D and
     * W exactly as written. The mixed case also places this field among the lower-case abc_ names
     * in character order, since 'c' of config follows 'b' of button.
     */
    public static final int abc_config_prefDialogWidth = 2131166547;
    public static final int abc_control_corner_material = 2131166548;
    public static final int abc_control_inset_material = 2131166549;
    public static final int abc_control_padding_material = 2131166550;
    public static final int abc_dialog_corner_radius_material = 2131166551;
    public static final int abc_dialog_fixed_height_major = 2131166552;
    public static final int abc_dialog_fixed_height_minor = 2131166553;
    public static final int abc_dialog_fixed_width_major = 2131166554;
    public static final int abc_dialog_fixed_width_minor = 2131166555;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131166556;
    public static final int abc_dialog_list_padding_top_no_title = 2131166557;
    public static final int abc_dialog_min_width_major = 2131166558;
    public static final int abc_dialog_min_width_minor = 2131166559;
    public static final int abc_dialog_padding_material = 2131166560;
    public static final int abc_dialog_padding_top_material = 2131166561;
    public static final int abc_dialog_title_divider_material = 2131166562;
    /**
     * The dark and light pair holds 2131166563 and 2131166564. Code that picks one of two fields
     * by a condition therefore gets two distinct numbers, and comparing either with == against the
     * other is always false.
     */
    public static final int abc_disabled_alpha_material_dark = 2131166563;
    public static final int abc_disabled_alpha_material_light = 2131166564;
    public static final int abc_dropdownitem_icon_width = 2131166565;
    public static final int abc_dropdownitem_text_padding_left = 2131166566;
    public static final int abc_dropdownitem_text_padding_right = 2131166567;
    public static final int abc_edit_text_inset_bottom_material = 2131166568;
    public static final int abc_edit_text_inset_horizontal_material = 2131166569;
    public static final int abc_edit_text_inset_top_material = 2131166570;
    public static final int abc_floating_window_z = 2131166571;
    public static final int abc_list_item_height_large_material = 2131166572;
    public static final int abc_list_item_height_material = 2131166573;
    public static final int abc_list_item_height_small_material = 2131166574;
    public static final int abc_list_item_padding_horizontal_material = 2131166575;
    public static final int abc_panel_menu_list_width = 2131166576;
    public static final int abc_progress_bar_height_material = 2131166577;
    public static final int abc_search_view_preferred_height = 2131166578;
    public static final int abc_search_view_preferred_width = 2131166579;
    public static final int abc_seekbar_track_background_height_material = 2131166580;
    public static final int abc_seekbar_track_progress_height_material = 2131166581;
    public static final int abc_select_dialog_padding_start_material = 2131166582;
    /**
     * The big, medium and small trio takes three consecutive values, 2131166583, 2131166584 and
     * 2131166585, in that listed order. This order comes from the names sorting alphabetically and
     * has no link to size.
     */
    public static final int abc_star_big = 2131166583;
    public static final int abc_star_medium = 2131166584;
    public static final int abc_star_small = 2131166585;
    public static final int abc_switch_padding = 2131166586;
    public static final int abc_text_size_body_1_material = 2131166587;
    public static final int abc_text_size_body_2_material = 2131166588;
    public static final int abc_text_size_button_material = 2131166589;
    public static final int abc_text_size_caption_material = 2131166590;
    public static final int abc_text_size_display_1_material = 2131166591;
    public static final int abc_text_size_display_2_material = 2131166592;
    public static final int abc_text_size_display_3_material = 2131166593;
    public static final int abc_text_size_display_4_material = 2131166594;
    public static final int abc_text_size_headline_material = 2131166595;
    public static final int abc_text_size_large_material = 2131166596;
    public static final int abc_text_size_medium_material = 2131166597;
    public static final int abc_text_size_menu_header_material = 2131166598;
    public static final int abc_text_size_menu_material = 2131166599;
    public static final int abc_text_size_small_material = 2131166600;
    public static final int abc_text_size_subhead_material = 2131166601;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166602;
    public static final int abc_text_size_title_material = 2131166603;
    public static final int abc_text_size_title_material_toolbar = 2131166604;
    /**
     * Continues the first run without a gap at 2131166605. The abc_ prefix ends on the line above,
     * but the numbering does not restart at a prefix change.
     */
    public static final int action_bar_size = 2131166605;
    /**
     * Closes the first run at 2131166606. The next field jumps well past this value, so this is
     * the highest number in the first block.
     */
    public static final int appcompat_dialog_background_inset = 2131166606;
    /**
     * Starts the second run at 2131166672, which is 66 above the previous field, 2131166606. That
     * leaves 65 values, 2131166607 through 2131166671, that no field here holds. A lookup in this
     * class by one of those numbers finds no name.
     */
    public static final int bubble_corner_radius = 2131166672;
    public static final int bubble_icon_size = 2131166673;
    public static final int bubble_padding_side = 2131166674;
    public static final int bubble_padding_top_bottom = 2131166675;
    public static final int bubble_text_view_side_margin = 2131166676;
    public static final int bubble_time_side_margin = 2131166677;
    public static final int bubble_time_side_padding = 2131166678;
    public static final int bubble_time_top_bottom_padding = 2131166679;
    /**
     * The three cardview fields take 2131166680, 2131166681 and 2131166682, in the middle of the
     * second run.
     */
    public static final int cardview_compat_inset_shadow = 2131166680;
    public static final int cardview_default_elevation = 2131166681;
    public static final int cardview_default_radius = 2131166682;
    public static final int cell_base_icon_size = 2131166683;
    public static final int cell_base_margin_2xlarge = 2131166684;
    public static final int cell_base_margin_large = 2131166685;
    public static final int cell_base_margin_medium = 2131166686;
    public static final int cell_base_margin_small = 2131166687;
    public static final int cell_base_margin_xlarge = 2131166688;
    public static final int cell_base_padding_large = 2131166689;
    public static final int cell_base_padding_medium = 2131166690;
    public static final int cell_base_padding_small = 2131166691;
    public static final int cell_base_subview_width = 2131166692;
    public static final int cell_label_radius_default = 2131166693;
    /**
     * Ends the second run at 2131166694; that run has 23 fields, 2131166672 through 2131166694.
     */
    public static final int clock_face_margin_start = 2131166694;
    /**
     * Begins the third run at 2131166696, so 2131166695 is held by no field. This run of 7 compat_
     * fields ends at 2131166702 on the line with max_width.
     */
    public static final int compat_button_inset_horizontal_material = 2131166696;
    public static final int compat_button_inset_vertical_material = 2131166697;
    public static final int compat_button_padding_horizontal_material = 2131166698;
    public static final int compat_button_padding_vertical_material = 2131166699;
    public static final int compat_control_corner_material = 2131166700;
    public static final int compat_notification_large_icon_max_height = 2131166701;
    public static final int compat_notification_large_icon_max_width = 2131166702;
    /**
     * Begins the fourth run at 2131166704, skipping 2131166703. This run holds 74 consecutive
     * values and ends at 2131166777 on dialog_base_stroke_width.
     */
    public static final int default_corner_radius = 2131166704;
    /**
     * The compiler substitutes the literal 2131166705 wherever another class reads this field.
     * Such a read does not trigger static initialization of Dimen.
     */
    public static final int default_dimension = 2131166705;
    public static final int default_text_size = 2131166706;
    public static final int design_appbar_elevation = 2131166707;
    public static final int design_bottom_navigation_active_item_max_width = 2131166708;
    public static final int design_bottom_navigation_active_item_min_width = 2131166709;
    public static final int design_bottom_navigation_active_text_size = 2131166710;
    public static final int design_bottom_navigation_elevation = 2131166711;
    public static final int design_bottom_navigation_height = 2131166712;
    public static final int design_bottom_navigation_icon_size = 2131166713;
    public static final int design_bottom_navigation_item_max_width = 2131166714;
    public static final int design_bottom_navigation_item_min_width = 2131166715;
    public static final int design_bottom_navigation_label_padding = 2131166716;
    public static final int design_bottom_navigation_margin = 2131166717;
    public static final int design_bottom_navigation_shadow_height = 2131166718;
    public static final int design_bottom_navigation_text_size = 2131166719;
    public static final int design_bottom_sheet_elevation = 2131166720;
    public static final int design_bottom_sheet_modal_elevation = 2131166721;
    public static final int design_bottom_sheet_peek_height_min = 2131166722;
    public static final int design_fab_border_width = 2131166723;
    public static final int design_fab_elevation = 2131166724;
    public static final int design_fab_image_size = 2131166725;
    /**
     * The mini and normal pair holds 2131166726 and 2131166727. Each is a separate constant, and
     * nothing here relates either number to a size.
     */
    public static final int design_fab_size_mini = 2131166726;
    public static final int design_fab_size_normal = 2131166727;
    public static final int design_fab_translation_z_hovered_focused = 2131166728;
    public static final int design_fab_translation_z_pressed = 2131166729;
    public static final int design_navigation_elevation = 2131166730;
    public static final int design_navigation_icon_padding = 2131166731;
    public static final int design_navigation_icon_size = 2131166732;
    public static final int design_navigation_item_horizontal_padding = 2131166733;
    public static final int design_navigation_item_icon_padding = 2131166734;
    public static final int design_navigation_max_width = 2131166735;
    public static final int design_navigation_padding_bottom = 2131166736;
    public static final int design_navigation_separator_vertical_padding = 2131166737;
    public static final int design_snackbar_action_inline_max_width = 2131166738;
    public static final int design_snackbar_action_text_color_alpha = 2131166739;
    public static final int design_snackbar_background_corner_radius = 2131166740;
    public static final int design_snackbar_elevation = 2131166741;
    public static final int design_snackbar_extra_spacing_horizontal = 2131166742;
    public static final int design_snackbar_max_width = 2131166743;
    public static final int design_snackbar_min_width = 2131166744;
    public static final int design_snackbar_padding_horizontal = 2131166745;
    public static final int design_snackbar_padding_vertical = 2131166746;
    public static final int design_snackbar_padding_vertical_2lines = 2131166747;
    public static final int design_snackbar_text_size = 2131166748;
    public static final int design_tab_max_width = 2131166749;
    public static final int design_tab_scrollable_min_width = 2131166750;
    public static final int design_tab_text_size = 2131166751;
    public static final int design_tab_text_size_2line = 2131166752;
    public static final int design_textinput_caption_translate_y = 2131166753;
    public static final int dialog_base_corner_radius_large = 2131166754;
    public static final int dialog_base_corner_radius_medium = 2131166755;
    public static final int dialog_base_corner_radius_small = 2131166756;
    public static final int dialog_base_divider_height = 2131166757;
    public static final int dialog_base_icon_size_medium = 2131166758;
    public static final int dialog_base_icon_size_small = 2131166759;
    /**
     * The nine margin fields from 2xlarge to xxsmall take 2131166760 through 2131166768 in
     * character order of their suffixes. That puts standard between small and xlarge rather than
     * in any size order.
     */
    public static final int dialog_base_margin_2xlarge = 2131166760;
    public static final int dialog_base_margin_3xlarge = 2131166761;
    public static final int dialog_base_margin_large = 2131166762;
    public static final int dialog_base_margin_medium = 2131166763;
    public static final int dialog_base_margin_small = 2131166764;
    public static final int dialog_base_margin_standard = 2131166765;
    public static final int dialog_base_margin_xlarge = 2131166766;
    public static final int dialog_base_margin_xsmall = 2131166767;
    public static final int dialog_base_margin_xxsmall = 2131166768;
    public static final int dialog_base_padding_2xlarge = 2131166769;
    public static final int dialog_base_padding_large = 2131166770;
    public static final int dialog_base_padding_medium = 2131166771;
    public static final int dialog_base_padding_small = 2131166772;
    public static final int dialog_base_padding_standard = 2131166773;
    public static final int dialog_base_padding_xlarge = 2131166774;
    public static final int dialog_base_padding_xsmall = 2131166775;
    public static final int dialog_base_padding_xxsmall = 2131166776;
    /**
     * Holds 2131166777, the top of the fourth run. The next field skips 2131166778.
     */
    public static final int dialog_base_stroke_width = 2131166777;
    /**
     * Begins the fifth run at 2131166779. It holds 24 consecutive values, up to 2131166802 on
     * labeled_switch_default_width.
     */
    public static final int disabled_alpha_material_dark = 2131166779;
    public static final int disabled_alpha_material_light = 2131166780;
    public static final int drawable_padding = 2131166781;
    public static final int emoji_rating_bar_icon_size_large = 2131166782;
    public static final int emoji_rating_bar_icon_size_medium = 2131166783;
    public static final int emoji_rating_bar_item_drawable_padding = 2131166784;
    public static final int emoji_rating_bar_item_padding_large = 2131166785;
    public static final int emoji_rating_bar_item_padding_medium = 2131166786;
    public static final int fastscroll_default_thickness = 2131166787;
    public static final int fastscroll_margin = 2131166788;
    public static final int fastscroll_minimum_range = 2131166789;
    public static final int highlight_alpha_material_colored = 2131166790;
    public static final int highlight_alpha_material_dark = 2131166791;
    public static final int highlight_alpha_material_light = 2131166792;
    public static final int hint_alpha_material_dark = 2131166793;
    public static final int hint_alpha_material_light = 2131166794;
    public static final int hint_pressed_alpha_material_dark = 2131166795;
    public static final int hint_pressed_alpha_material_light = 2131166796;
    /**
     * Holds 2131166797. Short names like this one follow the same rules as the long ones: a unique
     * value, fixed at compile time.
     */
    public static final int icon_size = 2131166797;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166798;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166799;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166800;
    /**
     * The labeled_switch height and width take 2131166801 and 2131166802; width is the last field
     * of the fifth run.
     */
    public static final int labeled_switch_default_height = 2131166801;
    public static final int labeled_switch_default_width = 2131166802;
    /**
     * Begins the sixth and longest run at 2131166818, which is 16 above 2131166802. That leaves
     * the 15 values 2131166803 through 2131166817 unheld. This run covers 247 fields, through
     * 2131167064 on the line with plate_number_plus_normal_width.
     */
    public static final int material_bottom_sheet_max_width = 2131166818;
    public static final int material_clock_display_padding = 2131166819;
    public static final int material_clock_face_margin_top = 2131166820;
    public static final int material_clock_hand_center_dot_radius = 2131166821;
    public static final int material_clock_hand_padding = 2131166822;
    public static final int material_clock_hand_stroke_width = 2131166823;
    public static final int material_clock_number_text_size = 2131166824;
    public static final int material_clock_period_toggle_height = 2131166825;
    public static final int material_clock_period_toggle_margin_left = 2131166826;
    public static final int material_clock_period_toggle_width = 2131166827;
    public static final int material_clock_size = 2131166828;
    public static final int material_cursor_inset_bottom = 2131166829;
    public static final int material_cursor_inset_top = 2131166830;
    public static final int material_cursor_width = 2131166831;
    /**
     * The three material_emphasis fields hold 2131166832, 2131166833 and 2131166834. Only the
     * names set them apart; nothing here gives them any relation to one another.
     */
    public static final int material_emphasis_disabled = 2131166832;
    public static final int material_emphasis_high_type = 2131166833;
    public static final int material_emphasis_medium = 2131166834;
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131166835;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131166836;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131166837;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131166838;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131166839;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131166840;
    public static final int material_helper_text_default_padding_top = 2131166841;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131166842;
    public static final int material_helper_text_font_1_3_padding_top = 2131166843;
    public static final int material_input_text_to_prefix_suffix_padding = 2131166844;
    public static final int material_text_view_test_line_height = 2131166845;
    public static final int material_text_view_test_line_height_override = 2131166846;
    /**
     * The default, max and min width fields hold 2131166847, 2131166848 and 2131166849, in
     * character order of their suffixes, not in any size order.
     */
    public static final int material_textinput_default_width = 2131166847;
    public static final int material_textinput_max_width = 2131166848;
    public static final int material_textinput_min_width = 2131166849;
    public static final int material_time_picker_minimum_screen_height = 2131166850;
    public static final int material_time_picker_minimum_screen_width = 2131166851;
    public static final int material_timepicker_dialog_buttons_margin_top = 2131166852;
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166853;
    public static final int mtrl_alert_dialog_background_inset_end = 2131166854;
    public static final int mtrl_alert_dialog_background_inset_start = 2131166855;
    public static final int mtrl_alert_dialog_background_inset_top = 2131166856;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131166857;
    public static final int mtrl_badge_horizontal_edge_offset = 2131166858;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131166859;
    public static final int mtrl_badge_radius = 2131166860;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131166861;
    public static final int mtrl_badge_text_size = 2131166862;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166863;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166864;
    public static final int mtrl_badge_with_text_radius = 2131166865;
    /**
     * The mixed-case fabOffsetEndMode sorts before fab_bottom_margin because 'O' precedes '_' in
     * character order. It holds 2131166866, one below the field that follows it.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166866;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166867;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166868;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166869;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166870;
    public static final int mtrl_bottomappbar_height = 2131166871;
    public static final int mtrl_btn_corner_radius = 2131166872;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166873;
    public static final int mtrl_btn_disabled_elevation = 2131166874;
    public static final int mtrl_btn_disabled_z = 2131166875;
    public static final int mtrl_btn_elevation = 2131166876;
    public static final int mtrl_btn_focused_z = 2131166877;
    public static final int mtrl_btn_hovered_z = 2131166878;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166879;
    public static final int mtrl_btn_icon_padding = 2131166880;
    public static final int mtrl_btn_inset = 2131166881;
    public static final int mtrl_btn_letter_spacing = 2131166882;
    public static final int mtrl_btn_max_width = 2131166883;
    public static final int mtrl_btn_padding_bottom = 2131166884;
    public static final int mtrl_btn_padding_left = 2131166885;
    public static final int mtrl_btn_padding_right = 2131166886;
    public static final int mtrl_btn_padding_top = 2131166887;
    public static final int mtrl_btn_pressed_z = 2131166888;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131166889;
    public static final int mtrl_btn_stroke_size = 2131166890;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166891;
    public static final int mtrl_btn_text_btn_padding_left = 2131166892;
    public static final int mtrl_btn_text_btn_padding_right = 2131166893;
    public static final int mtrl_btn_text_size = 2131166894;
    public static final int mtrl_btn_z = 2131166895;
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131166896;
    public static final int mtrl_calendar_action_height = 2131166897;
    public static final int mtrl_calendar_action_padding = 2131166898;
    public static final int mtrl_calendar_bottom_padding = 2131166899;
    public static final int mtrl_calendar_content_padding = 2131166900;
    public static final int mtrl_calendar_day_corner = 2131166901;
    public static final int mtrl_calendar_day_height = 2131166902;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166903;
    public static final int mtrl_calendar_day_today_stroke = 2131166904;
    public static final int mtrl_calendar_day_vertical_padding = 2131166905;
    public static final int mtrl_calendar_day_width = 2131166906;
    public static final int mtrl_calendar_days_of_week_height = 2131166907;
    public static final int mtrl_calendar_dialog_background_inset = 2131166908;
    public static final int mtrl_calendar_header_content_padding = 2131166909;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166910;
    public static final int mtrl_calendar_header_divider_thickness = 2131166911;
    public static final int mtrl_calendar_header_height = 2131166912;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166913;
    public static final int mtrl_calendar_header_selection_line_height = 2131166914;
    public static final int mtrl_calendar_header_text_padding = 2131166915;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166916;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166917;
    public static final int mtrl_calendar_landscape_header_width = 2131166918;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166919;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166920;
    public static final int mtrl_calendar_month_vertical_padding = 2131166921;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166922;
    public static final int mtrl_calendar_navigation_height = 2131166923;
    public static final int mtrl_calendar_navigation_top_padding = 2131166924;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166925;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166926;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166927;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166928;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166929;
    public static final int mtrl_calendar_text_input_padding_top = 2131166930;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166931;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166932;
    public static final int mtrl_calendar_year_corner = 2131166933;
    public static final int mtrl_calendar_year_height = 2131166934;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166935;
    public static final int mtrl_calendar_year_vertical_padding = 2131166936;
    public static final int mtrl_calendar_year_width = 2131166937;
    /**
     * Six mtrl_card fields take 2131166938 through 2131166943, directly after the calendar block.
     */
    public static final int mtrl_card_checked_icon_margin = 2131166938;
    public static final int mtrl_card_checked_icon_size = 2131166939;
    public static final int mtrl_card_corner_radius = 2131166940;
    public static final int mtrl_card_dragged_z = 2131166941;
    public static final int mtrl_card_elevation = 2131166942;
    public static final int mtrl_card_spacing = 2131166943;
    public static final int mtrl_chip_pressed_translation_z = 2131166944;
    public static final int mtrl_chip_text_size = 2131166945;
    public static final int mtrl_edittext_rectangle_top_offset = 2131166946;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166947;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166948;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166949;
    public static final int mtrl_extended_fab_bottom_padding = 2131166950;
    public static final int mtrl_extended_fab_corner_radius = 2131166951;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166952;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166953;
    public static final int mtrl_extended_fab_elevation = 2131166954;
    public static final int mtrl_extended_fab_end_padding = 2131166955;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166956;
    public static final int mtrl_extended_fab_icon_size = 2131166957;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166958;
    public static final int mtrl_extended_fab_min_height = 2131166959;
    public static final int mtrl_extended_fab_min_width = 2131166960;
    public static final int mtrl_extended_fab_start_padding = 2131166961;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166962;
    public static final int mtrl_extended_fab_top_padding = 2131166963;
    public static final int mtrl_extended_fab_translation_z_base = 2131166964;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166965;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166966;
    public static final int mtrl_fab_elevation = 2131166967;
    public static final int mtrl_fab_min_touch_target = 2131166968;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166969;
    public static final int mtrl_fab_translation_z_pressed = 2131166970;
    /**
     * The four high_ripple fields take 2131166971 through 2131166974, and the four low_ripple
     * fields take 2131166976 through 2131166979. mtrl_large_touch_target sits between them at
     * 2131166975 because its name sorts there.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131166971;
    public static final int mtrl_high_ripple_focused_alpha = 2131166972;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166973;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166974;
    public static final int mtrl_large_touch_target = 2131166975;
    public static final int mtrl_low_ripple_default_alpha = 2131166976;
    public static final int mtrl_low_ripple_focused_alpha = 2131166977;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166978;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166979;
    public static final int mtrl_min_touch_target_size = 2131166980;
    public static final int mtrl_navigation_bar_item_default_icon_size = 2131166981;
    public static final int mtrl_navigation_bar_item_default_margin = 2131166982;
    public static final int mtrl_navigation_elevation = 2131166983;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166984;
    public static final int mtrl_navigation_item_icon_padding = 2131166985;
    public static final int mtrl_navigation_item_icon_size = 2131166986;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166987;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166988;
    public static final int mtrl_navigation_rail_active_text_size = 2131166989;
    public static final int mtrl_navigation_rail_compact_width = 2131166990;
    public static final int mtrl_navigation_rail_default_width = 2131166991;
    public static final int mtrl_navigation_rail_elevation = 2131166992;
    public static final int mtrl_navigation_rail_icon_margin = 2131166993;
    public static final int mtrl_navigation_rail_icon_size = 2131166994;
    public static final int mtrl_navigation_rail_margin = 2131166995;
    public static final int mtrl_navigation_rail_text_bottom_margin = 2131166996;
    public static final int mtrl_navigation_rail_text_size = 2131166997;
    public static final int mtrl_progress_circular_inset = 2131166998;
    public static final int mtrl_progress_circular_inset_extra_small = 2131166999;
    public static final int mtrl_progress_circular_inset_medium = 2131167000;
    public static final int mtrl_progress_circular_inset_small = 2131167001;
    public static final int mtrl_progress_circular_radius = 2131167002;
    public static final int mtrl_progress_circular_size = 2131167003;
    public static final int mtrl_progress_circular_size_extra_small = 2131167004;
    public static final int mtrl_progress_circular_size_medium = 2131167005;
    public static final int mtrl_progress_circular_size_small = 2131167006;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131167007;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131167008;
    public static final int mtrl_progress_circular_track_thickness_small = 2131167009;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131167010;
    public static final int mtrl_progress_track_thickness = 2131167011;
    /**
     * The large, medium and small shape corner sizes take 2131167012, 2131167013 and 2131167014 in
     * character order of their names.
     */
    public static final int mtrl_shape_corner_size_large_component = 2131167012;
    public static final int mtrl_shape_corner_size_medium_component = 2131167013;
    public static final int mtrl_shape_corner_size_small_component = 2131167014;
    public static final int mtrl_slider_halo_radius = 2131167015;
    public static final int mtrl_slider_label_padding = 2131167016;
    public static final int mtrl_slider_label_radius = 2131167017;
    public static final int mtrl_slider_label_square_side = 2131167018;
    public static final int mtrl_slider_thumb_elevation = 2131167019;
    public static final int mtrl_slider_thumb_radius = 2131167020;
    public static final int mtrl_slider_track_height = 2131167021;
    public static final int mtrl_slider_track_side_padding = 2131167022;
    public static final int mtrl_slider_track_top = 2131167023;
    public static final int mtrl_slider_widget_height = 2131167024;
    /**
     * Six mtrl_snackbar fields take 2131167025 through 2131167030. They are separate from the
     * design_snackbar fields higher up, which hold values in the 2131166738 to 2131166748 range.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 2131167025;
    public static final int mtrl_snackbar_background_corner_radius = 2131167026;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131167027;
    public static final int mtrl_snackbar_margin = 2131167028;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131167029;
    public static final int mtrl_snackbar_padding_horizontal = 2131167030;
    public static final int mtrl_switch_thumb_elevation = 2131167031;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131167032;
    public static final int mtrl_textinput_box_corner_radius_small = 2131167033;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131167034;
    public static final int mtrl_textinput_box_stroke_width_default = 2131167035;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131167036;
    public static final int mtrl_textinput_counter_margin_start = 2131167037;
    public static final int mtrl_textinput_end_icon_margin_start = 2131167038;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131167039;
    public static final int mtrl_textinput_start_icon_margin_end = 2131167040;
    public static final int mtrl_toolbar_default_height = 2131167041;
    /**
     * The five mtrl_tooltip fields, with camel-case suffixes, hold 2131167042 through 2131167046.
     * The tooltip_ fields near the end of the class are different constants with different values.
     */
    public static final int mtrl_tooltip_arrowSize = 2131167042;
    public static final int mtrl_tooltip_cornerSize = 2131167043;
    public static final int mtrl_tooltip_minHeight = 2131167044;
    public static final int mtrl_tooltip_minWidth = 2131167045;
    public static final int mtrl_tooltip_padding = 2131167046;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131167047;
    public static final int notification_action_icon_size = 2131167048;
    public static final int notification_action_text_size = 2131167049;
    public static final int notification_big_circle_margin = 2131167050;
    public static final int notification_content_margin_start = 2131167051;
    public static final int notification_large_icon_height = 2131167052;
    public static final int notification_large_icon_width = 2131167053;
    public static final int notification_main_column_padding_top = 2131167054;
    public static final int notification_media_narrow_margin = 2131167055;
    public static final int notification_right_icon_size = 2131167056;
    public static final int notification_right_side_padding_top = 2131167057;
    public static final int notification_small_icon_background_padding = 2131167058;
    public static final int notification_small_icon_size_as_large = 2131167059;
    public static final int notification_subtext_size = 2131167060;
    public static final int notification_top_pad = 2131167061;
    public static final int notification_top_pad_large_text = 2131167062;
    /**
     * The plate_number pair takes 2131167063 and 2131167064. The second closes the sixth run, so
     * 2131167065 is held by no field.
     */
    public static final int plate_number_plus_normal_height = 2131167063;
    public static final int plate_number_plus_normal_width = 2131167064;
    /**
     * Begins the seventh and last run at 2131167066. It holds 32 consecutive values, through
     * 2131167097 on the final field.
     */
    public static final int snackbar_content_view_button_margin_end = 2131167066;
    public static final int snackbar_content_view_button_margin_top = 2131167067;
    public static final int snackbar_content_view_icon_size = 2131167068;
    public static final int snackbar_content_view_text_margin_start = 2131167069;
    /**
     * The four subtitle fields take 2131167070 through 2131167073.
     */
    public static final int subtitle_corner_radius = 2131167070;
    public static final int subtitle_outline_width = 2131167071;
    public static final int subtitle_shadow_offset = 2131167072;
    public static final int subtitle_shadow_radius = 2131167073;
    public static final int test_mtrl_calendar_day_cornerSize = 2131167074;
    public static final int test_navigation_bar_active_item_max_width = 2131167075;
    public static final int test_navigation_bar_active_item_min_width = 2131167076;
    public static final int test_navigation_bar_active_text_size = 2131167077;
    public static final int test_navigation_bar_elevation = 2131167078;
    public static final int test_navigation_bar_height = 2131167079;
    public static final int test_navigation_bar_icon_size = 2131167080;
    public static final int test_navigation_bar_item_max_width = 2131167081;
    public static final int test_navigation_bar_item_min_width = 2131167082;
    public static final int test_navigation_bar_label_padding = 2131167083;
    public static final int test_navigation_bar_shadow_height = 2131167084;
    public static final int test_navigation_bar_text_size = 2131167085;
    /**
     * The four toast fields take 2131167086 through 2131167089. padding sorts before
     * padding_empty_side because a shorter name that is a prefix of a longer one sorts first.
     */
    public static final int toast_horizontal_padding = 2131167086;
    public static final int toast_horizontal_padding_empty_side = 2131167087;
    public static final int toast_horizontal_padding_icon_side = 2131167088;
    public static final int toast_vertical_padding = 2131167089;
    public static final int tooltip_corner_radius = 2131167090;
    public static final int tooltip_horizontal_padding = 2131167091;
    public static final int tooltip_margin = 2131167092;
    public static final int tooltip_precise_anchor_extra_offset = 2131167093;
    public static final int tooltip_precise_anchor_threshold = 2131167094;
    public static final int tooltip_vertical_padding = 2131167095;
    public static final int tooltip_y_offset_non_touch = 2131167096;
    /**
     * Holds the largest value in the class, 2131167097, which is 573 above the smallest,
     * 2131166524. That range spans 574 numbers, of which 490 fields use 490, and the gaps account
     * for the other 84 (65 + 1 + 1 + 1 + 15 + 1). Integer.MAX_VALUE is 2147483647, leaving
     * 16316550 of headroom, so adding small offsets to any of these values cannot overflow an int.
     */
    public static final int tooltip_y_offset_touch = 2131167097;
}
