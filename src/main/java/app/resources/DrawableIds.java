/*
 * Holds 485 public static final int values, one per drawable name, and between them they take
 * every integer from 2131230755 through 2131231239 exactly once. There are no methods and no
 * instance state, so callers only ever read the fields. The 81 fields declared first are given
 * their numbers in the static block at the end, so they are not compile-time constants. The 404
 * fields with initializers are compile-time constants. The two groups' numbers interleave, so the
 * full sequence can only be read by merging both lists.
 */
package app.resources;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {

    // IDs assigned in the static initializer
    public static final int box_bg_address_placeholder_curved;
    /**
     * Like the field above it, this is a blank final. Java requires the static block to assign it
     * exactly once, so deleting its assignment there, or adding a second one, fails to compile.
     * Because no value appears in the declaration, it is not a constant variable, and it cannot be
     * used as a switch case label or an annotation element value.
     */
    public static final int box_bottomsheet_cancel_background_selector;
    /**
     * Another class reading this field, or any other field assigned in the static block, makes an
     * active use of the class. That runs the static block first if DrawableIds is not yet
     * initialized. The reader then gets the number stored at run time, here 2131230886, not a copy
     * fixed when the reader was compiled.
     */
    public static final int box_bottomsheet_realize_background_selector;
    public static final int box_bottomsheet_return_background_selector;
    /**
     * With the field below, this takes 2131230889 and 2131230890 in the static block. Those two
     * numbers sit between the initialized box_box_bg_action_button_background at 2131230888 and
     * box_chevron at 2131230891.
     */
    public static final int box_button_accent_background_selector;
    public static final int box_button_accent_background_without_shadow_selector;
    /**
     * This field and the next take 2131230892 and 2131230893. The initialized
     * box_common_illus_discount and box_common_illus_favorite_addresses follow at 2131230894 and
     * 2131230895, and the two box_common_illus fields after these resume at 2131230896 and
     * 2131230897.
     */
    public static final int box_common_ic_notification;
    public static final int box_common_illus_avatar_neutral;
    public static final int box_common_illus_log_out;
    public static final int box_common_illus_server_error;
    /**
     * Assigned 2131230899, which falls between the initialized box_credit_card at 2131230898 and
     * box_error_light_red_background at 2131230900.
     */
    public static final int box_default_avatar;
    public static final int box_ic_arrow_bottom_decrease;
    public static final int box_ic_arrow_top_increase;
    /**
     * This field and box_ic_circle_close take 2131230913 and 2131230914. The initialized
     * box_ic_check at 2131230912 comes just before them and box_ic_clock at 2131230915 just after.
     */
    public static final int box_ic_check_circle;
    public static final int box_ic_circle_close;
    public static final int box_ic_credit_amount;
    public static final int box_ic_dest_unselected_marker;
    public static final int box_ic_empty_box;
    /**
     * This field and box_ic_filter hold 2131230925 and 2131230926. They follow the initialized
     * box_ic_favorite_empty at 2131230924 and come before box_ic_icn_info_16 at 2131230927.
     */
    public static final int box_ic_favorites;
    public static final int box_ic_filter;
    /**
     * The two inputbar fields and box_ic_location take the run 2131230932 to 2131230934. The
     * initialized box_ic_info_fill at 2131230931 bounds the run on one side and
     * box_ic_location_order_option at 2131230935 on the other.
     */
    public static final int box_ic_inputbar_destination;
    public static final int box_ic_inputbar_origin;
    public static final int box_ic_location;
    /**
     * The four marker fields starting here take 2131230936 through 2131230939 with no initialized
     * field between them. The next number, 2131230940, belongs to the initialized
     * box_ic_message_24.
     */
    public static final int box_ic_marker_bike;
    public static final int box_ic_marker_box;
    public static final int box_ic_marker_heavy_truck;
    public static final int box_ic_marker_light_truck;
    public static final int box_ic_motor_2;
    public static final int box_ic_origin_unselected_marker;
    public static final int box_ic_pin_destination;
    public static final int box_ic_pin_origin;
    public static final int box_ic_plus_fav_address;
    /**
     * This field and box_ic_radio_on take 2131230951 and 2131230952, right after
     * box_ic_plus_fav_address at 2131230950. They are separate from box_radio_off further down,
     * which has 2131230989, so comparing an int with one of these never matches that field.
     */
    public static final int box_ic_radio_off;
    public static final int box_ic_radio_on;
    public static final int box_ic_ride_voucher;
    public static final int box_ic_sb_check_circle;
    public static final int box_ic_setting;
    public static final int box_ic_support;
    public static final int box_ic_transactions;
    public static final int box_ic_voice_microphone;
    /**
     * The green and red round-trip fields take 2131230981 and 2131230982. That puts them directly
     * after the initialized box_icn_round_trip_24 at 2131230980, and box_icon_signout follows at
     * 2131230983.
     */
    public static final int box_icn_round_trip_24_green;
    public static final int box_icn_round_trip_24_red;
    public static final int box_icon_signout;
    public static final int box_location_current;
    /**
     * From here through box_search_ic_favorite_item, six fields take 2131230987 to 2131230992 in a
     * row. The initialized box_more_vertical at 2131230986 and box_selector_bg_green_boarder at
     * 2131230993 bound that run.
     */
    public static final int box_palceholder_transparent;
    public static final int box_ph_profile_picture;
    public static final int box_radio_off;
    public static final int box_recurring_ic_favorite_pin;
    public static final int box_recurring_ic_favorite_pin_line;
    public static final int box_search_ic_favorite_item;
    /**
     * This field takes 2131230997, one above the initialized box_shape_bg_border_gray_button at
     * 2131230996. It and the three fields after it fill 2131230997 to 2131231000, and an
     * initialized field then holds 2131231001.
     */
    public static final int box_shape_bg_border_gray_list_item_unselected;
    public static final int box_shape_bg_border_green_button;
    public static final int box_shape_bg_border_green_list_item_selected;
    public static final int box_shape_bg_feedback_selected;
    public static final int box_shape_bg_feedback_unselected;
    public static final int box_shape_bg_oval_border_gray_list_item_unselected;
    public static final int box_shape_bg_oval_border_green_list_item_selected;
    /**
     * The eight circle fields from here take 2131231011, 2131231012 and 2131231014 through
     * 2131231019. The one number skipped among them, 2131231013, belongs to the initialized
     * box_shape_circle_color_on_surface_variant.
     */
    public static final int box_shape_circle_blue;
    public static final int box_shape_circle_cherry;
    public static final int box_shape_circle_dark;
    public static final int box_shape_circle_gray_light;
    public static final int box_shape_circle_green_blue;
    public static final int box_shape_circle_light_green;
    public static final int box_shape_circle_light_red;
    public static final int box_shape_circle_pure_white;
    /**
     * The two delivery-category shimmer fields take 2131231028 and 2131231029. They come before
     * the initialized box_shimmer_order at 2131231030.
     */
    public static final int box_shimmer_delivery_category_bike;
    public static final int box_shimmer_delivery_category_van;
    /**
     * This field and box_skeleton_transaction hold 2131231032 and 2131231033. They sit between the
     * initialized box_skeleton_main_fragment at 2131231031 and box_tallano at 2131231034.
     */
    public static final int box_skeleton_order_item;
    public static final int box_skeleton_transaction;
    /**
     * box_uikit_ic_arrow_back_24, box_uikit_ic_close and box_uikit_ic_home_24 take 2131231042,
     * 2131231044 and 2131231046. They alternate with the initialized box_uikit_ic_arrow_back,
     * box_uikit_ic_arrow_forward, box_uikit_ic_contacts_24 and box_uikit_ic_keyboard_arrow_down at
     * 2131231041, 2131231043, 2131231045 and 2131231047.
     */
    public static final int box_uikit_ic_arrow_back_24;
    public static final int box_uikit_ic_close;
    public static final int box_uikit_ic_home_24;
    /**
     * The seven ic_plate fields take 2131231133 to 2131231138 and then 2131231141. The two numbers
     * in between, 2131231139 and 2131231140, are held by the initialized
     * ic_plate_number_plus_free_zone_new_bg and ic_plate_plus_bike_background.
     */
    public static final int ic_plate_anzali_free_zone_flag;
    public static final int ic_plate_aras_free_zone_flag;
    public static final int ic_plate_arvand_free_zone;
    public static final int ic_plate_chabahar_freer_zone;
    public static final int ic_plate_kish_free_zone;
    public static final int ic_plate_maku_free_zone;
    public static final int ic_plate_qeshm_free_zone;
    /**
     * Holds 2131231160, between the initialized mapbox_compass_icon at 2131231159 and
     * mapbox_info_icon_default at 2131231161.
     */
    public static final int mapbox_info_bg_selector;
    /**
     * This is the last blank final, and its 2131231224 lies between shape_cursor_dark at
     * 2131231223 and shape_rectangle_pure_white_with_black_stroke at 2131231225.
     */
    public static final int shape_rectangle_dark;

    // Regular Drawable IDs
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;
    /**
     * Each field from here on is a constant variable. The Java compiler copies its value into
     * every class that reads it, so changing a number here has no effect on an already compiled
     * reader until that reader is rebuilt. Reading one of these does not trigger the static block
     * below.
     */
    public static final int abc_action_bar_item_background_material = 2131230756;
    /**
     * Because these values are compile-time constants, they may serve as switch case labels and
     * annotation element values. The block starting at 2131230755 runs one number per field, with
     * no break, up to box_bg_action_button_without_shadow_background_pressed at 2131230869.
     */
    public static final int abc_btn_borderless_material = 2131230757;
    public static final int abc_btn_check_material = 2131230758;
    public static final int abc_btn_check_material_anim = 2131230759;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230760;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230761;
    public static final int abc_btn_colored_material = 2131230762;
    public static final int abc_btn_default_mtrl_shape = 2131230763;
    public static final int abc_btn_radio_material = 2131230764;
    public static final int abc_btn_radio_material_anim = 2131230765;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230768;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230769;
    public static final int abc_cab_background_internal_bg = 2131230770;
    public static final int abc_cab_background_top_material = 2131230771;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230772;
    public static final int abc_control_background_material = 2131230773;
    public static final int abc_dialog_material_background = 2131230774;
    public static final int abc_edit_text_material = 2131230775;
    public static final int abc_ic_ab_back_material = 2131230776;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230777;
    public static final int abc_ic_clear_material = 2131230778;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230779;
    public static final int abc_ic_go_search_api_material = 2131230780;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230781;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230782;
    public static final int abc_ic_menu_overflow_material = 2131230783;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230784;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230785;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230786;
    public static final int abc_ic_search_api_material = 2131230787;
    public static final int abc_ic_voice_search_api_material = 2131230788;
    public static final int abc_item_background_holo_dark = 2131230789;
    public static final int abc_item_background_holo_light = 2131230790;
    public static final int abc_list_divider_material = 2131230791;
    public static final int abc_list_divider_mtrl_alpha = 2131230792;
    public static final int abc_list_focused_holo = 2131230793;
    public static final int abc_list_longpressed_holo = 2131230794;
    public static final int abc_list_pressed_holo_dark = 2131230795;
    public static final int abc_list_pressed_holo_light = 2131230796;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230797;
    public static final int abc_list_selector_background_transition_holo_light = 2131230798;
    public static final int abc_list_selector_disabled_holo_dark = 2131230799;
    public static final int abc_list_selector_disabled_holo_light = 2131230800;
    public static final int abc_list_selector_holo_dark = 2131230801;
    public static final int abc_list_selector_holo_light = 2131230802;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230803;
    public static final int abc_popup_background_mtrl_mult = 2131230804;
    public static final int abc_ratingbar_indicator_material = 2131230805;
    public static final int abc_ratingbar_material = 2131230806;
    public static final int abc_ratingbar_small_material = 2131230807;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230808;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230809;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230810;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230811;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230812;
    public static final int abc_seekbar_thumb_material = 2131230813;
    public static final int abc_seekbar_tick_mark_material = 2131230814;
    public static final int abc_seekbar_track_material = 2131230815;
    public static final int abc_spinner_mtrl_am_alpha = 2131230816;
    public static final int abc_spinner_textfield_background_material = 2131230817;
    public static final int abc_star_black_48dp = 2131230818;
    public static final int abc_star_half_black_48dp = 2131230819;
    public static final int abc_switch_thumb_material = 2131230820;
    public static final int abc_switch_track_mtrl_alpha = 2131230821;
    public static final int abc_tab_indicator_material = 2131230822;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230823;
    public static final int abc_text_cursor_material = 2131230824;
    public static final int abc_text_select_handle_left_mtrl = 2131230825;
    public static final int abc_text_select_handle_middle_mtrl = 2131230826;
    public static final int abc_text_select_handle_right_mtrl = 2131230827;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230828;
    public static final int abc_textfield_default_mtrl_alpha = 2131230829;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;
    public static final int abc_textfield_search_material = 2131230832;
    public static final int abc_vector_test = 2131230833;
    public static final int avd_anim = 2131230834;
    public static final int avd_anim_rec = 2131230835;
    public static final int avd_anim_small = 2131230836;
    public static final int avd_circular_anim = 2131230837;
    public static final int avd_hide_password = 2131230838;
    public static final int avd_show_password = 2131230839;
    public static final int base_dialog_background = 2131230840;
    public static final int base_dialog_background_inset = 2131230841;
    public static final int base_dialog_rounded_background = 2131230842;
    public static final int base_dialog_rounded_background_inset = 2131230843;
    public static final int bg_cab_banner_with_cta = 2131230844;
    public static final int bg_indicator = 2131230845;
    public static final int bg_indicator_item = 2131230846;
    public static final int bg_indicator_item_neutral = 2131230847;
    public static final int bg_indicator_item_secondary = 2131230848;
    public static final int bg_indicator_item_selected = 2131230849;
    public static final int bg_indicator_item_selected_neutral = 2131230850;
    public static final int bg_indicator_item_selected_secondary = 2131230851;
    public static final int bg_indicator_item_unselected = 2131230852;
    public static final int bg_indicator_item_unselected_neutral = 2131230853;
    public static final int bg_indicator_item_unselected_secondary = 2131230854;
    public static final int bg_indicator_neutral = 2131230855;
    public static final int bg_indicator_secondary = 2131230856;
    public static final int bg_linear_indicator_item = 2131230857;
    public static final int bg_linear_indicator_item_selected = 2131230858;
    public static final int bg_linear_indicator_item_unselected = 2131230859;
    public static final int bg_normal_edit_text = 2131230860;
    public static final int bg_pin_info_background = 2131230861;
    public static final int bg_section_header_rectangle_corner_tiny = 2131230862;
    public static final int bg_voucher_code_copy = 2131230863;
    public static final int bg_voucher_code_copy_card = 2131230864;
    public static final int box_bg_action_button_background_disabled = 2131230865;
    public static final int box_bg_action_button_background_pressed = 2131230866;
    public static final int box_bg_action_button_without_shadow_background = 2131230867;
    public static final int box_bg_action_button_without_shadow_background_disabled = 2131230868;
    public static final int box_bg_action_button_without_shadow_background_pressed = 2131230869;
    /**
     * Holds 2131230871, after 2131230869 on the field above. The number between them, 2131230870,
     * is assigned in the static block to box_bg_address_placeholder_curved; this is the first
     * place where the two groups interleave.
     */
    public static final int box_bg_blue_curve = 2131230871;
    public static final int box_bg_bottom_corner_shadow = 2131230872;
    public static final int box_bg_button_action = 2131230873;
    public static final int box_bg_circle_shape_shaddow = 2131230874;
    public static final int box_bg_corner_shadow = 2131230875;
    public static final int box_bg_corner_shadow_tracking_overlay = 2131230876;
    public static final int box_bg_dotted_vertical_line = 2131230877;
    public static final int box_bg_inputbar_green = 2131230878;
    public static final int box_bg_inputbar_normal = 2131230879;
    public static final int box_bg_price_round_shaddow = 2131230880;
    public static final int box_bg_shadow_down_to_top = 2131230881;
    public static final int box_bg_tab_layout = 2131230882;
    public static final int box_bg_tab_layout_tab = 2131230883;
    public static final int box_bottom_sheet_round_background = 2131230884;
    /**
     * The value jumps from 2131230884 on the line above to 2131230888 here. The three numbers in
     * between, 2131230885 to 2131230887, belong to the three box_bottomsheet selector fields
     * assigned in the static block.
     */
    public static final int box_box_bg_action_button_background = 2131230888;
    public static final int box_chevron = 2131230891;
    public static final int box_common_illus_discount = 2131230894;
    public static final int box_common_illus_favorite_addresses = 2131230895;
    public static final int box_credit_card = 2131230898;
    public static final int box_error_light_red_background = 2131230900;
    public static final int box_green_circle_plus = 2131230901;
    /**
     * Holds 2131230903. It is bracketed by the statically assigned box_ic_arrow_bottom_decrease at
     * 2131230902 and box_ic_arrow_top_increase at 2131230904.
     */
    public static final int box_ic_arrow_top = 2131230903;
    public static final int box_ic_avatar_bg = 2131230905;
    public static final int box_ic_box_sidemenu_background = 2131230906;
    public static final int box_ic_calendar_today_24 = 2131230907;
    public static final int box_ic_call = 2131230908;
    public static final int box_ic_call_driver = 2131230909;
    public static final int box_ic_cancel = 2131230910;
    public static final int box_ic_chat = 2131230911;
    public static final int box_ic_check = 2131230912;
    public static final int box_ic_clock = 2131230915;
    public static final int box_ic_club = 2131230916;
    public static final int box_ic_decrease_minus = 2131230918;
    public static final int box_ic_dot = 2131230920;
    public static final int box_ic_edit = 2131230921;
    public static final int box_ic_favorite_address = 2131230923;
    public static final int box_ic_favorite_empty = 2131230924;
    public static final int box_ic_icn_info_16 = 2131230927;
    public static final int box_ic_increment_plus = 2131230928;
    public static final int box_ic_info = 2131230929;
    public static final int box_ic_info_black = 2131230930;
    public static final int box_ic_info_fill = 2131230931;
    public static final int box_ic_location_order_option = 2131230935;
    public static final int box_ic_message_24 = 2131230940;
    public static final int box_ic_multi_location = 2131230942;
    public static final int box_ic_my_location_24 = 2131230943;
    public static final int box_ic_origin_selected_marker = 2131230944;
    public static final int box_ic_payment = 2131230946;
    public static final int box_ic_plus = 2131230949;
    public static final int box_ic_retry = 2131230953;
    public static final int box_ic_ride_voucher_disabled = 2131230955;
    public static final int box_ic_ride_voucher_enabled = 2131230956;
    public static final int box_ic_sale = 2131230957;
    public static final int box_ic_sb_alert = 2131230958;
    public static final int box_ic_sb_circle_down_fill = 2131230960;
    public static final int box_ic_sb_clock = 2131230961;
    public static final int box_ic_sb_home_black_24dp = 2131230962;
    public static final int box_ic_sb_share = 2131230963;
    public static final int box_ic_selft_update = 2131230964;
    public static final int box_ic_shadow = 2131230966;
    public static final int box_ic_valdetia_logo = 2131230967;
    public static final int box_ic_star_filled_vector = 2131230968;
    public static final int box_ic_star_selected_small = 2131230969;
    public static final int box_ic_star_unselected_small = 2131230970;
    public static final int box_ic_start_empty_vector = 2131230971;
    public static final int box_ic_trash = 2131230974;
    public static final int box_ic_user = 2131230975;
    public static final int box_ic_user_2 = 2131230976;
    public static final int box_ic_visibility_off_16 = 2131230977;
    public static final int box_icn_chevron_left_24 = 2131230979;
    public static final int box_icn_round_trip_24 = 2131230980;
    /**
     * Holds 2131230984, between the statically assigned box_icon_signout at 2131230983 and
     * box_location_current at 2131230985.
     */
    public static final int box_img_wallet = 2131230984;
    public static final int box_more_vertical = 2131230986;
    public static final int box_selector_bg_green_boarder = 2131230993;
    public static final int box_selector_button_white_round = 2131230994;
    public static final int box_selector_ratingbar_small = 2131230995;
    public static final int box_shape_bg_border_gray_button = 2131230996;
    public static final int box_shape_bg_feedback_selected_weakness = 2131231001;
    public static final int box_shape_button_ash_gray_round = 2131231005;
    public static final int box_shape_button_blue_pressed_round = 2131231006;
    public static final int box_shape_button_green_blue_pressed_round = 2131231007;
    public static final int box_shape_button_rounded_very_light_pink_pressed = 2131231008;
    public static final int box_shape_cancel_bottomsheet_background_normal = 2131231009;
    public static final int box_shape_cancel_bottomsheet_background_pressed = 2131231010;
    public static final int box_shape_circle_color_on_surface_variant = 2131231013;
    public static final int box_shape_gradient_white_to_transparent = 2131231020;
    public static final int box_shape_oval_cherry = 2131231021;
    public static final int box_shape_realize_bottomsheet_background_normal = 2131231022;
    public static final int box_shape_realize_bottomsheet_background_pressed = 2131231023;
    public static final int box_shape_rectangle_color_on_surface_variant = 2131231024;
    public static final int box_shape_return_bottomsheet_background_normal = 2131231025;
    public static final int box_shape_return_bottomsheet_background_pressed = 2131231026;
    public static final int box_shape_round_rectangle_primary = 2131231027;
    public static final int box_shimmer_order = 2131231030;
    public static final int box_skeleton_main_fragment = 2131231031;
    public static final int box_tallano = 2131231034;
    public static final int box_success_light_green_background = 2131231035;
    public static final int box_truck_check = 2131231036;
    public static final int box_ui_kit_ic_edit = 2131231037;
    public static final int box_ui_kit_ic_location_pin = 2131231038;
    public static final int box_ui_kit_ic_star_filled = 2131231039;
    public static final int box_uikit_ic_add = 2131231040;
    public static final int box_uikit_ic_arrow_back = 2131231041;
    public static final int box_uikit_ic_arrow_forward = 2131231043;
    public static final int box_uikit_ic_contacts_24 = 2131231045;
    public static final int box_uikit_ic_keyboard_arrow_down = 2131231047;
    public static final int box_uikit_ic_minus = 2131231048;
    public static final int box_uikit_ic_person_24 = 2131231049;
    public static final int box_uikit_ic_search = 2131231050;
    public static final int box_uikit_ic_voucher_24 = 2131231051;
    /**
     * Starts a stretch of 81 initialized fields, from 2131231052 to ic_pin_oval at 2131231132
     * (1132 − 1052 + 1 = 81). No number in that stretch is taken by the static block.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231052;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231053;
    public static final int btn_checkbox_unchecked_mtrl = 2131231054;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231055;
    public static final int btn_radio_off_mtrl = 2131231056;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231057;
    public static final int btn_radio_on_mtrl = 2131231058;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231059;
    public static final int bullet_shape = 2131231060;
    public static final int chat_receiver_bubble_with_tail_black = 2131231061;
    public static final int chat_receiver_bubble_with_tail_gray = 2131231062;
    public static final int chat_sender_bubble_with_tail_purple = 2131231063;
    public static final int checkbox_checked = 2131231064;
    public static final int checkbox_selector = 2131231065;
    public static final int checkbox_unchecked = 2131231066;
    public static final int common_full_open_on_phone = 2131231067;
    public static final int common_google_signin_btn_icon_dark = 2131231068;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231069;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231070;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231071;
    public static final int common_google_signin_btn_icon_disabled = 2131231072;
    public static final int common_google_signin_btn_icon_light = 2131231073;
    public static final int common_google_signin_btn_icon_light_focused = 2131231074;
    public static final int common_google_signin_btn_icon_light_normal = 2131231075;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231076;
    public static final int common_google_signin_btn_text_dark = 2131231077;
    public static final int common_google_signin_btn_text_dark_focused = 2131231078;
    public static final int common_google_signin_btn_text_dark_normal = 2131231079;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231080;
    public static final int common_google_signin_btn_text_disabled = 2131231081;
    public static final int common_google_signin_btn_text_light = 2131231082;
    public static final int common_google_signin_btn_text_light_focused = 2131231083;
    public static final int common_google_signin_btn_text_light_normal = 2131231084;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231085;
    public static final int common_illus_cab_enable_location_setting = 2131231086;
    public static final int control_background_primary_ripple = 2131231087;
    public static final int control_background_secondary_ripple = 2131231088;
    public static final int dark_button_selector = 2131231089;
    public static final int design_fab_background = 2131231090;
    public static final int design_ic_visibility = 2131231091;
    public static final int design_ic_visibility_off = 2131231092;
    public static final int design_password_eye = 2131231093;
    public static final int design_snackbar_background = 2131231094;
    public static final int fab_add = 2131231095;
    public static final int googleg_disabled_color_18 = 2131231096;
    public static final int googleg_standard_color_18 = 2131231097;
    public static final int green_blue_button_selector = 2131231098;
    public static final int ic_arrow = 2131231099;
    public static final int ic_arrow_down_blue_dodger_dark_1_24dp = 2131231100;
    public static final int ic_baseline_add_24 = 2131231101;
    public static final int ic_bike_plate_flag = 2131231102;
    public static final int ic_call_answer = 2131231103;
    public static final int ic_call_answer_low = 2131231104;
    public static final int ic_call_answer_video = 2131231105;
    public static final int ic_call_answer_video_low = 2131231106;
    public static final int ic_call_decline = 2131231107;
    public static final int ic_call_decline_low = 2131231108;
    public static final int ic_checkbox_checked = 2131231109;
    public static final int ic_clock_black_24dp = 2131231110;
    public static final int ic_clock_color_control_normal_24dp = 2131231111;
    public static final int ic_close = 2131231112;
    public static final int ic_copy_24 = 2131231113;
    public static final int ic_done = 2131231114;
    public static final int ic_emoji_awesome_32 = 2131231115;
    public static final int ic_emoji_awful_32 = 2131231116;
    public static final int ic_emoji_good_32 = 2131231117;
    public static final int ic_emoji_meh_32 = 2131231118;
    public static final int ic_emoji_ok_32 = 2131231119;
    public static final int ic_error = 2131231120;
    public static final int ic_keyboard_black_24dp = 2131231121;
    public static final int ic_launcher_background = 2131231122;
    public static final int ic_launcher_foreground = 2131231123;
    public static final int ic_msg_status_read = 2131231124;
    public static final int ic_msg_status_sent = 2131231125;
    public static final int ic_mtrl_checked_circle = 2131231126;
    public static final int ic_mtrl_chip_checked_black = 2131231127;
    public static final int ic_mtrl_chip_checked_circle = 2131231128;
    public static final int ic_mtrl_chip_close_circle = 2131231129;
    public static final int ic_normal_plate_flag = 2131231130;
    public static final int ic_normal_plate_plus_bg = 2131231131;
    public static final int ic_pin_oval = 2131231132;
    public static final int ic_plate_number_plus_free_zone_new_bg = 2131231139;
    public static final int ic_plate_plus_bike_background = 2131231140;
    /**
     * Holds 2131231142. It follows 2131231141, which the static block gives to
     * ic_plate_qeshm_free_zone, and 2131231140 on the field above.
     */
    public static final int ic_rate_number_star_16dp = 2131231142;
    public static final int ic_search = 2131231143;
    public static final int ic_send = 2131231144;
    public static final int ic_star = 2131231145;
    public static final int ic_star_border = 2131231146;
    public static final int ic_star_filled_legacy_24 = 2131231147;
    public static final int ic_star_outline_legacy_24 = 2131231148;
    public static final int ic_star_rating_empty = 2131231149;
    public static final int ic_star_rating_fill = 2131231150;
    public static final int ic_star_selector = 2131231151;
    public static final int ic_switch_power_26dp = 2131231152;
    public static final int ic_timer = 2131231153;
    public static final int ic_ui_kit_dialog_close = 2131231154;
    public static final int light_gray_rectangle_with_border = 2131231155;
    public static final int mapbox_attribution_default = 2131231156;
    public static final int mapbox_attribution_selected = 2131231157;
    public static final int mapbox_attribution_selector = 2131231158;
    public static final int mapbox_compass_icon = 2131231159;
    public static final int mapbox_info_icon_default = 2131231161;
    public static final int mapbox_info_icon_selected = 2131231162;
    public static final int mapbox_logo_helmet = 2131231163;
    public static final int mapbox_logo_icon = 2131231164;
    public static final int mapbox_mylocation_bg_shape = 2131231165;
    public static final int mapbox_mylocation_icon_bearing = 2131231166;
    public static final int mapbox_mylocation_icon_default = 2131231167;
    public static final int mapbox_popup_window_transparent = 2131231168;
    public static final int mapbox_rounded_corner = 2131231169;
    public static final int mapbox_user_bearing_icon = 2131231170;
    public static final int mapbox_user_icon = 2131231171;
    public static final int mapbox_user_icon_shadow = 2131231172;
    public static final int mapbox_user_icon_stale = 2131231173;
    public static final int mapbox_user_puck_icon = 2131231174;
    public static final int mapbox_user_stroke_icon = 2131231175;
    public static final int material_cursor_drawable = 2131231176;
    public static final int material_ic_calendar_black_24dp = 2131231177;
    public static final int material_ic_clear_black_24dp = 2131231178;
    public static final int material_ic_edit_black_24dp = 2131231179;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231180;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231181;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231182;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231183;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231184;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231185;
    public static final int mtrl_dialog_background = 2131231186;
    public static final int mtrl_dropdown_arrow = 2131231187;
    public static final int mtrl_ic_arrow_drop_down = 2131231188;
    public static final int mtrl_ic_arrow_drop_up = 2131231189;
    public static final int mtrl_ic_cancel = 2131231190;
    public static final int mtrl_ic_error = 2131231191;
    public static final int mtrl_navigation_bar_item_background = 2131231192;
    public static final int mtrl_popupmenu_background = 2131231193;
    public static final int mtrl_popupmenu_background_dark = 2131231194;
    public static final int mtrl_tabs_default_indicator = 2131231195;
    public static final int navigation_empty_icon = 2131231196;
    public static final int notification_action_background = 2131231197;
    public static final int notification_bg = 2131231198;
    public static final int notification_bg_low = 2131231199;
    public static final int notification_bg_low_normal = 2131231200;
    public static final int notification_bg_low_pressed = 2131231201;
    public static final int notification_bg_normal = 2131231202;
    public static final int notification_bg_normal_pressed = 2131231203;
    public static final int notification_icon_background = 2131231204;
    public static final int notification_template_icon_bg = 2131231205;
    public static final int notification_template_icon_low_bg = 2131231206;
    public static final int notification_tile_bg = 2131231207;
    public static final int notify_panel_notification_icon_bg = 2131231208;
    public static final int progress_bar_rounded_corner = 2131231209;
    public static final int radio_button_selector = 2131231210;
    public static final int radio_checked = 2131231211;
    public static final int radio_unchecked = 2131231212;
    public static final int rectangle_rounded_silver_shape = 2131231213;
    public static final int selector_bg_dialog_list_item = 2131231214;
    public static final int selector_onsurface_medium_weak = 2131231215;
    public static final int send_button_ripple = 2131231216;
    public static final int shape_bg_badge = 2131231217;
    public static final int shape_bg_base_dialog = 2131231218;
    public static final int shape_bg_dialog_list_item_pressed = 2131231219;
    public static final int shape_bg_icon_cab_banner = 2131231220;
    public static final int shape_circle_green_blue = 2131231221;
    public static final int shape_circle_secondary = 2131231222;
    public static final int shape_cursor_dark = 2131231223;
    public static final int shape_rectangle_pure_white_with_black_stroke = 2131231225;
    public static final int shape_toast = 2131231226;
    public static final int superapp_bg_dynamic_card = 2131231227;
    public static final int superapp_bg_dynamic_card_image = 2131231228;
    public static final int superapp_bg_dynamic_card_surface = 2131231229;
    public static final int superapp_bg_error_ride_state = 2131231230;
    public static final int superapp_bg_success_ride_state = 2131231231;
    public static final int superapp_ic_dynamic_card_rate = 2131231232;
    public static final int test_custom_background = 2131231233;
    public static final int test_level_drawable = 2131231234;
    public static final int tooltip_frame_dark = 2131231235;
    public static final int tooltip_frame_light = 2131231236;
    public static final int white_button_selector = 2131231237;
    public static final int white_darker_rectangle = 2131231238;
    /**
     * Holds 2131231239, the largest of the 485 values, while abc_ab_share_pack_mtrl_alpha holds
     * the smallest, 2131230755. That span covers 2131231239 − 2131230755 + 1 = 485 integers, the
     * same as the field count. Since both groups together fill the span with no number left out,
     * no two fields share a value, and an int equal to any one of them names exactly one field.
     */
    public static final int white_rectangle = 2131231239;

    static {
        // Runs once, during class initialization, before another class can read any blank final.
        // The block holds 81 assignments, one for each field declared without a value at the top.
        // They run in ascending order, from 2131230870 up to 2131231224.
        box_bg_address_placeholder_curved = 2131230870;
        box_bottomsheet_cancel_background_selector = 2131230885;
        box_bottomsheet_realize_background_selector = 2131230886;
        box_bottomsheet_return_background_selector = 2131230887;
        box_button_accent_background_selector = 2131230889;
        box_button_accent_background_without_shadow_selector = 2131230890;
        box_common_ic_notification = 2131230892;
        box_common_illus_avatar_neutral = 2131230893;
        box_common_illus_log_out = 2131230896;
        box_common_illus_server_error = 2131230897;
        // Gives box_default_avatar 2131230899. This single number separates the initialized
        // box_credit_card at 2131230898 from box_error_light_red_background at 2131230900.
        box_default_avatar = 2131230899;
        box_ic_arrow_bottom_decrease = 2131230902;
        box_ic_arrow_top_increase = 2131230904;
        box_ic_check_circle = 2131230913;
        box_ic_circle_close = 2131230914;
        box_ic_credit_amount = 2131230917;
        box_ic_dest_unselected_marker = 2131230919;
        box_ic_empty_box = 2131230922;
        box_ic_favorites = 2131230925;
        box_ic_filter = 2131230926;
        box_ic_inputbar_destination = 2131230932;
        box_ic_inputbar_origin = 2131230933;
        box_ic_location = 2131230934;
        box_ic_marker_bike = 2131230936;
        box_ic_marker_box = 2131230937;
        box_ic_marker_heavy_truck = 2131230938;
        box_ic_marker_light_truck = 2131230939;
        box_ic_motor_2 = 2131230941;
        box_ic_origin_unselected_marker = 2131230945;
        box_ic_pin_destination = 2131230947;
        box_ic_pin_origin = 2131230948;
        box_ic_plus_fav_address = 2131230950;
        box_ic_radio_off = 2131230951;
        box_ic_radio_on = 2131230952;
        box_ic_ride_voucher = 2131230954;
        box_ic_sb_check_circle = 2131230959;
        // box_ic_setting gets 2131230965 and box_ic_support on the next line gets 2131230972. The
        // six numbers between them, 2131230966 to 2131230971, belong to initialized fields from
        // box_ic_shadow to box_ic_start_empty_vector.
        box_ic_setting = 2131230965;
        box_ic_support = 2131230972;
        box_ic_transactions = 2131230973;
        box_ic_voice_microphone = 2131230978;
        box_icn_round_trip_24_green = 2131230981;
        box_icn_round_trip_24_red = 2131230982;
        box_icon_signout = 2131230983;
        box_location_current = 2131230985;
        box_palceholder_transparent = 2131230987;
        box_ph_profile_picture = 2131230988;
        box_radio_off = 2131230989;
        box_recurring_ic_favorite_pin = 2131230990;
        box_recurring_ic_favorite_pin_line = 2131230991;
        box_search_ic_favorite_item = 2131230992;
        // These seven assignments cover 2131230997 to 2131231000 and then 2131231002 to
        // 2131231004. They skip only 2131231001, which an initialized field declared above already
        // holds.
        box_shape_bg_border_gray_list_item_unselected = 2131230997;
        box_shape_bg_border_green_button = 2131230998;
        box_shape_bg_border_green_list_item_selected = 2131230999;
        box_shape_bg_feedback_selected = 2131231000;
        box_shape_bg_feedback_unselected = 2131231002;
        box_shape_bg_oval_border_gray_list_item_unselected = 2131231003;
        box_shape_bg_oval_border_green_list_item_selected = 2131231004;
        box_shape_circle_blue = 2131231011;
        box_shape_circle_cherry = 2131231012;
        box_shape_circle_dark = 2131231014;
        box_shape_circle_gray_light = 2131231015;
        box_shape_circle_green_blue = 2131231016;
        box_shape_circle_light_green = 2131231017;
        box_shape_circle_light_red = 2131231018;
        box_shape_circle_pure_white = 2131231019;
        box_shimmer_delivery_category_bike = 2131231028;
        box_shimmer_delivery_category_van = 2131231029;
        box_skeleton_order_item = 2131231032;
        box_skeleton_transaction = 2131231033;
        box_uikit_ic_arrow_back_24 = 2131231042;
        box_uikit_ic_close = 2131231044;
        box_uikit_ic_home_24 = 2131231046;
        // These six ic_plate assignments give consecutive numbers, 2131231133 to 2131231138. They
        // directly follow ic_pin_oval at 2131231132 in the initialized group.
        ic_plate_anzali_free_zone_flag = 2131231133;
        ic_plate_aras_free_zone_flag = 2131231134;
        ic_plate_arvand_free_zone = 2131231135;
        ic_plate_chabahar_freer_zone = 2131231136;
        ic_plate_kish_free_zone = 2131231137;
        ic_plate_maku_free_zone = 2131231138;
        // Jumps to 2131231141. The two numbers skipped here, 2131231139 and 2131231140, are fixed
        // in the declarations of the two initialized ic_plate fields.
        ic_plate_qeshm_free_zone = 2131231141;
        mapbox_info_bg_selector = 2131231160;
        // Final assignment: it leaves shape_rectangle_dark at 2131231224, the highest number set
        // in this block. Every number above it up to 2131231239 belongs to the initialized group.
        shape_rectangle_dark = 2131231224;
    }
}
