/*
 * Maps names to fixed int identifiers and does nothing else: there are no methods and no instance
 * state, so callers only read these fields by name. Read in declaration order, the values rise
 * from 2131886080 to 2131886640. Some fields get their value in the declaration itself and are
 * compile-time constants. The rest are blank finals that get their value in the static block at
 * the end. A caller has the inline numbers copied into its own class file, but reads the blank
 * finals from this class at run time, which first runs that block once. The block's values fill
 * the holes left between the inline ones.
 */
package app.resources;

/**
 * Only public static final int fields and one static initializer are declared, so no object of
 * this type is needed to read any value. Being final, the class cannot be subclassed. Changing any
 * number means editing this class, and for inline constants it also means recompiling every class
 * that reads them.
 */
public final class StringResources {
	/**
	 * Start of the sequence. Up to chip_text, each field is exactly one more than the field
	 * declared before it, whether its value is written here or in the static block. For example,
	 * abc_action_bar_home_description is 2131886081, one past this 2131886080. A field initialized
	 * in its declaration like this is a constant variable in Java terms. The compiler therefore
	 * copies 2131886080 into every class that reads it, and the field may be used as a switch case
	 * label or as an annotation element value.
	 */
	public static final int Box_helper_text_for_phone_input = 2131886080;
	public static final int abc_action_bar_home_description = 2131886081;
	public static final int abc_action_bar_up_description = 2131886082;
	public static final int abc_action_menu_overflow_description = 2131886083;
	public static final int abc_action_mode_done = 2131886084;
	public static final int abc_activity_chooser_view_see_all = 2131886085;
	public static final int abc_activitychooserview_choose_application = 2131886086;
	public static final int abc_capital_off = 2131886087;
	public static final int abc_capital_on = 2131886088;
	public static final int abc_menu_alt_shortcut_label = 2131886089;
	public static final int abc_menu_ctrl_shortcut_label = 2131886090;
	public static final int abc_menu_delete_shortcut_label = 2131886091;
	public static final int abc_menu_enter_shortcut_label = 2131886092;
	public static final int abc_menu_function_shortcut_label = 2131886093;
	public static final int abc_menu_meta_shortcut_label = 2131886094;
	public static final int abc_menu_shift_shortcut_label = 2131886095;
	public static final int abc_menu_space_shortcut_label = 2131886096;
	public static final int abc_menu_sym_shortcut_label = 2131886097;
	public static final int abc_prepend_shortcut_label = 2131886098;
	public static final int abc_search_hint = 2131886099;
	public static final int abc_searchview_description_clear = 2131886100;
	public static final int abc_searchview_description_query = 2131886101;
	public static final int abc_searchview_description_search = 2131886102;
	public static final int abc_searchview_description_submit = 2131886103;
	public static final int abc_searchview_description_voice = 2131886104;
	public static final int abc_shareactionprovider_share_with = 2131886105;
	public static final int abc_shareactionprovider_share_with_application = 2131886106;
	public static final int abc_toolbar_collapse_description = 2131886107;
	public static final int androidx_startup = 2131886108;
	public static final int app_font = 2131886109;
	public static final int app_name = 2131886110;
	public static final int appbar_scrolling_view_behavior = 2131886111;
	public static final int badge_number = 2131886112;
	public static final int bottom_sheet_behavior = 2131886113;
	/**
	 * Last inline value before the first run of blank finals. The next four fields take 2131886115
	 * to 2131886118 from the static block, and the inline sequence resumes with
	 * box_add_extra_destination at 2131886119. To see the full numbering in this region, read this
	 * list and the static block together.
	 */
	public static final int bottomsheet_action_expand_halfway = 2131886114;
	/**
	 * Blank final: it has no value here. The compiler requires the static block to assign it
	 * exactly once, and that assignment (2131886115) is the only place to change it. Unlike the
	 * inline fields it is not a constant expression, so a switch case label or an annotation value
	 * cannot use it. Every read fetches it from this class at run time instead of having the
	 * number built into the caller.
	 */
	public static final int box_Cancel;
	public static final int box_UnknownAddressText;
	public static final int box_accept;
	public static final int box_add_credit;
	/**
	 * Inline again at 2131886119. The next line switches back to a blank final, which gets
	 * 2131886120 in the static block, and then box_add_favorite_addresses takes 2131886121 inline.
	 * The two kinds can alternate line by line, so before adding or renumbering a field, check
	 * both this list and the static block to keep every value distinct.
	 */
	public static final int box_add_extra_destination = 2131886119;
	public static final int box_add_favorite_address;
	public static final int box_add_favorite_addresses = 2131886121;
	public static final int box_address = 2131886122;
	public static final int box_address_cell_mobile = 2131886123;
	public static final int box_address_cell_name = 2131886124;
	public static final int box_amount_payable = 2131886125;
	public static final int box_bad;
	public static final int box_batch_pay_desc;
	public static final int box_batched_order_count;
	public static final int box_billion;
	public static final int box_by_admin;
	public static final int box_by_biker;
	public static final int box_by_customer;
	public static final int box_call_with_driver = 2131886133;
	public static final int box_can_not_set_voucher_code;
	public static final int box_can_not_set_voucher_code_already_has;
	/**
	 * Distinct from box_Cancel near the top. Java names are case-sensitive, so both names coexist,
	 * and they hold different values: 2131886136 here (set in the static block) against 2131886115
	 * there. Using one name in place of the other compiles without complaint but yields a
	 * different identifier.
	 */
	public static final int box_cancel;
	public static final int box_cancel_offer = 2131886137;
	public static final int box_cancel_order;
	public static final int box_cancel_order_confirm;
	public static final int box_cancel_order_description;
	public static final int box_cancel_order_short = 2131886141;
	public static final int box_canceling_ride;
	public static final int box_cannot_add_destination_when_pay_by_receiver;
	public static final int box_cannot_change_pay_by_receiver;
	public static final int box_cannot_change_pay_by_receiver_after_picked_up;
	public static final int box_cash;
	public static final int box_change = 2131886147;
	public static final int box_change_environment = 2131886148;
	public static final int box_change_payment_type;
	public static final int box_change_payment_type_tooltip_text;
	public static final int box_change_top_cash;
	public static final int box_change_top_credit;
	public static final int box_choose_browser;
	public static final int box_choose_service = 2131886154;
	public static final int box_city_selection = 2131886155;
	public static final int box_close;
	public static final int box_coment_hint = 2131886157;
	public static final int box_comment = 2131886158;
	public static final int box_confirm;
	public static final int box_contact_phone_number = 2131886160;
	public static final int box_continue = 2131886161;
	public static final int box_cost_of_merchandise = 2131886162;
	public static final int box_create_new_order = 2131886163;
	public static final int box_create_or_edit_store_successful;
	public static final int box_credit;
	public static final int box_current;
	public static final int box_current_balance = 2131886167;
	public static final int box_decrease;
	public static final int box_default_search_engin_name;
	public static final int box_delete_favorite_address_confirm_message;
	public static final int box_delete_favorite_address_title;
	public static final int box_description_sale = 2131886172;
	public static final int box_destination;
	public static final int box_destination_n;
	public static final int box_destinations;
	public static final int box_disable;
	public static final int box_does_not_have;
	public static final int box_driver_info_currency_rial;
	public static final int box_driver_info_currency_toman;
	public static final int box_drop_off_details;
	public static final int box_dropoff;
	public static final int box_dropoff_count;
	public static final int box_edit = 2131886183;
	public static final int box_edit_store = 2131886184;
	public static final int box_eight;
	public static final int box_eight_hundred;
	public static final int box_eighteen;
	public static final int box_eighty;
	public static final int box_eleven;
	public static final int box_email = 2131886190;
	public static final int box_enabled_service = 2131886191;
	public static final int box_enough_balance = 2131886192;
	public static final int box_enter_terminal_details;
	public static final int box_err_extra_destination_with_pay_by_receiver;
	public static final int box_error_tracking_share_url_error;
	public static final int box_exactly_address = 2131886196;
	public static final int box_exit;
	public static final int box_extra_destination;
	public static final int box_fPlate;
	public static final int box_fUnit;
	public static final int box_favorite;
	/**
	 * box_favorite_address gets 2131886202 in the static block, while box_favorite_addresses
	 * further down is the inline constant 2131886208. The names differ by one letter, but the
	 * numbers and the kind of field differ too: only the plural one can appear as a case label.
	 */
	public static final int box_favorite_address;
	public static final int box_favorite_address_create_success;
	public static final int box_favorite_address_list_desc = 2131886204;
	public static final int box_favorite_address_list_empty = 2131886205;
	public static final int box_favorite_address_remove_success;
	public static final int box_favorite_address_update_success;
	public static final int box_favorite_addresses = 2131886208;
	public static final int box_fifteen;
	public static final int box_fifty;
	public static final int box_fillable_min;
	/**
	 * An inline constant at 2131886212 between two blank finals: box_fillable_min is 2131886211
	 * and box_five is 2131886213. The three values stay consecutive even though two of them live
	 * in the static block.
	 */
	public static final int box_finding_valdetia = 2131886212;
	public static final int box_five;
	public static final int box_five_hundred;
	public static final int box_forty;
	public static final int box_four;
	public static final int box_four_hundred;
	public static final int box_fourteen;
	public static final int box_good;
	public static final int box_has_it;
	public static final int box_has_return = 2131886221;
	public static final int box_helper_text_name_location = 2131886222;
	public static final int box_hundred;
	public static final int box_i_realized;
	public static final int box_iban = 2131886225;
	public static final int box_iban_with_star = 2131886226;
	public static final int box_inactive_service = 2131886227;
	public static final int box_increase;
	public static final int box_increase_comission_credit = 2131886229;
	public static final int box_insurance_package_type_hint;
	public static final int box_insurance_package_value_hint;
	public static final int box_invoice = 2131886232;
	public static final int box_location_rationale;
	public static final int box_main_header_for_myself;
	public static final int box_main_header_for_others;
	public static final int box_main_header_myself;
	public static final int box_main_header_others;
	public static final int box_main_header_ride_request_for;
	public static final int box_mapbox_default_token;
	public static final int box_mapbox_style_url;
	public static final int box_max_destination_error_message;
	public static final int box_million;
	public static final int box_minimum_charge_amount_message;
	public static final int box_minute;
	/**
	 * box_mobile_number through box_national_id_with_star form one unbroken inline run, 2131886245
	 * to 2131886251, so each can serve as a switch case label. The blank finals on either side
	 * cannot: box_minute is 2131886244 and box_nine is 2131886252.
	 */
	public static final int box_mobile_number = 2131886245;
	public static final int box_more_destinations = 2131886246;
	public static final int box_name_and_family = 2131886247;
	public static final int box_name_family = 2131886248;
	public static final int box_name_or_title = 2131886249;
	public static final int box_national_id = 2131886250;
	public static final int box_national_id_with_star = 2131886251;
	public static final int box_nine;
	public static final int box_nine_hundred;
	public static final int box_nineteen;
	public static final int box_ninty;
	public static final int box_no_data_Found_body;
	public static final int box_no_location_confirm;
	public static final int box_no_location_description = 2131886258;
	public static final int box_no_location_dismiss;
	public static final int box_no_location_title = 2131886260;
	public static final int box_no_network_access_description;
	public static final int box_no_network_message = 2131886262;
	public static final int box_no_result_found_title = 2131886263;
	public static final int box_no_waiting_time;
	public static final int box_normal;
	public static final int box_not_network_access;
	public static final int box_notification_permission = 2131886267;
	public static final int box_ok;
	public static final int box_one;
	public static final int box_one_thousand;
	public static final int box_open_cellular_setting;
	public static final int box_open_wifi_setting;
	public static final int box_order_date;
	public static final int box_order_list = 2131886274;
	public static final int box_order_list_empty;
	public static final int box_order_list_empty_desc;
	public static final int box_order_number;
	public static final int box_order_option;
	public static final int box_order_option_cancel_msg;
	public static final int box_order_option_cancel_title;
	public static final int box_order_terminals;
	/**
	 * box_ordinal_1 to box_ordinal_9 are all blank finals with the consecutive values 2131886282
	 * to 2131886290. Within the run, box_ordinal_n equals 2131886281 + n; for example,
	 * box_ordinal_4 is 2131886281 + 4 = 2131886285. box_origin follows at 2131886291.
	 */
	public static final int box_ordinal_1;
	public static final int box_ordinal_2;
	public static final int box_ordinal_3;
	public static final int box_ordinal_4;
	public static final int box_ordinal_5;
	public static final int box_ordinal_6;
	public static final int box_ordinal_7;
	public static final int box_ordinal_8;
	public static final int box_ordinal_9;
	public static final int box_origin;
	public static final int box_other_prices = 2131886292;
	public static final int box_otp_timer;
	public static final int box_pay_cost = 2131886294;
	public static final int box_payable_amount;
	public static final int box_payer = 2131886296;
	public static final int box_payment_by_recipient = 2131886297;
	public static final int box_payment_cash_in_drop_off;
	public static final int box_payment_cash_in_pickup;
	public static final int box_payment_credit_pickup;
	public static final int box_payment_summary_cash_destination;
	public static final int box_payment_summary_cash_origin;
	public static final int box_payment_summary_credit;
	public static final int box_payment_terminal;
	public static final int box_payment_type;
	public static final int box_pick_up_details;
	public static final int box_pickup;
	public static final int box_plaque = 2131886308;
	public static final int box_please_enter_voucher_code = 2131886309;
	public static final int box_postal_code = 2131886310;
	public static final int box_power_by_title = 2131886311;
	public static final int box_profile = 2131886312;
	public static final int box_profile_email_hint = 2131886313;
	public static final int box_profile_fullname_hint = 2131886314;
	public static final int box_profile_logout_button = 2131886315;
	public static final int box_profile_logout_dialog_description;
	public static final int box_profile_logout_dialog_negative_button_text;
	public static final int box_profile_logout_dialog_positive_button_text;
	public static final int box_profile_logout_dialog_title;
	public static final int box_profile_mobile_number_hint = 2131886320;
	public static final int box_profile_updated_successfully;
	public static final int box_promo_code_do_you_have_voucher = 2131886322;
	public static final int box_promo_code_title = 2131886323;
	public static final int box_quadrillion;
	public static final int box_quintillion;
	public static final int box_rate_for_driver = 2131886326;
	public static final int box_rating_date = 2131886327;
	public static final int box_re_order = 2131886328;
	public static final int box_reason = 2131886329;
	public static final int box_received_location;
	public static final int box_received_location_selector;
	public static final int box_receiver_signature = 2131886332;
	public static final int box_register_description = 2131886333;
	public static final int box_remaining_time = 2131886334;
	public static final int box_remove;
	public static final int box_remove_drop_off;
	public static final int box_remove_drop_off_message;
	public static final int box_remove_pickup;
	public static final int box_remove_pickup_message;
	public static final int box_resend_code_verification = 2131886340;
	public static final int box_resend_code_verification_message;
	public static final int box_retry = 2131886342;
	public static final int box_return_;
	public static final int box_rial = 2131886344;
	public static final int box_ride_cost = 2131886345;
	public static final int box_ride_history_details_title = 2131886346;
	public static final int box_ride_history_title;
	/**
	 * box_ride_rating_hint_comment through box_ride_rating_submit_feedback are inline, 2131886348
	 * to 2131886358. box_ride_rating_write_comment then breaks the run as a blank final at
	 * 2131886359, before box_ride_rating_your_feedback_remain_confidential resumes inline at
	 * 2131886360.
	 */
	public static final int box_ride_rating_hint_comment = 2131886348;
	public static final int box_ride_rating_rate_your_trip = 2131886349;
	public static final int box_ride_rating_ride_feedback = 2131886350;
	public static final int box_ride_rating_ride_quality_question = 2131886351;
	public static final int box_ride_rating_star_awesome = 2131886352;
	public static final int box_ride_rating_star_awful = 2131886353;
	public static final int box_ride_rating_star_good = 2131886354;
	public static final int box_ride_rating_star_meh = 2131886355;
	public static final int box_ride_rating_star_ok = 2131886356;
	public static final int box_ride_rating_submit_comment = 2131886357;
	public static final int box_ride_rating_submit_feedback = 2131886358;
	public static final int box_ride_rating_write_comment;
	public static final int box_ride_rating_your_feedback_remain_confidential = 2131886360;
	public static final int box_rides_list;
	public static final int box_root_retry_action_title = 2131886362;
	public static final int box_round_trip;
	public static final int box_sale_merchandise = 2131886364;
	public static final int box_save_changes = 2131886365;
	public static final int box_search = 2131886366;
	public static final int box_search_destination;
	public static final int box_search_result_title;
	public static final int box_search_source;
	public static final int box_second;
	public static final int box_select_contact_error;
	public static final int box_select_origin;
	public static final int box_select_payment_type_cash_descrption;
	public static final int box_select_payment_type_enough_wallet_credit;
	public static final int box_select_payment_type_not_enough_wallet_credit;
	public static final int box_selected_service_is_inactive_in_area;
	public static final int box_send_comment;
	/**
	 * box_send_rating is the inline constant 2131886378, one past box_send_comment, which gets
	 * 2131886377 in the static block. Adjacent fields with related names can therefore differ in
	 * whether the compiler treats them as constants.
	 */
	public static final int box_send_rating = 2131886378;
	public static final int box_septillion;
	public static final int box_service_type_coming_soon = 2131886380;
	public static final int box_settings;
	public static final int box_seven;
	public static final int box_seven_hundred;
	public static final int box_seventeen;
	public static final int box_seventy;
	public static final int box_sextillion;
	public static final int box_share_order;
	public static final int box_share_order_subject;
	public static final int box_share_with;
	public static final int box_show_active_dc = 2131886390;
	public static final int box_show_order_details = 2131886391;
	public static final int box_show_profile_info = 2131886392;
	public static final int box_show_rate;
	public static final int box_show_signature = 2131886394;
	public static final int box_side_menu = 2131886395;
	public static final int box_signOut;
	/**
	 * box_sign_out_description (2131886397) and box_sign_out_title (2131886398) are inline, while
	 * box_signOut just above is a blank final at 2131886396. These are three separate names with
	 * three separate numbers.
	 */
	public static final int box_sign_out_description = 2131886397;
	public static final int box_sign_out_title = 2131886398;
	public static final int box_signup_phone_number_is_wrong = 2131886399;
	public static final int box_signup_revamp_otp_change_phone = 2131886400;
	public static final int box_signup_revamp_otp_resend = 2131886401;
	public static final int box_signup_revamp_otp_subtitle;
	public static final int box_signup_revamp_otp_title = 2131886403;
	public static final int box_signup_revamp_welcome_phone_number_hint = 2131886404;
	public static final int box_signup_revamp_welcome_phone_number_title = 2131886405;
	public static final int box_signup_revamp_welcome_subtitle = 2131886406;
	public static final int box_signup_revamp_welcome_title_sb = 2131886407;
	public static final int box_six;
	public static final int box_six_hundred;
	public static final int box_sixteen;
	public static final int box_sixty;
	public static final int box_smart_top_up;
	public static final int box_tallano_arrived = 2131886413;
	/**
	 * box_dorleno_app_name sits inside the run of box_tallano_ names with the inline value
	 * 2131886414. box_tallano_arrived is 2131886413 just above and box_tallano_club is 2131886415
	 * in the static block. The numbering follows declaration order here even where the names break
	 * alphabetical order.
	 */
	public static final int box_dorleno_app_name = 2131886414;
	public static final int box_tallano_club;
	public static final int box_tallano_club_confirm_desc;
	public static final int box_so_bad;
	public static final int box_speech_recognition_error;
	public static final int box_store = 2131886419;
	public static final int box_store_name = 2131886420;
	public static final int box_strenghts;
	public static final int box_submit_change;
	public static final int box_submit_code = 2131886423;
	public static final int box_submit_destination;
	public static final int box_submit_destination_n;
	public static final int box_submit_origin;
	public static final int box_submit_request;
	public static final int box_successful;
	public static final int box_suggest_location_title;
	public static final int box_sure_about_install_super_app;
	public static final int box_ten;
	public static final int box_terms_conditions = 2131886432;
	public static final int box_thirteen;
	public static final int box_thirty;
	public static final int box_three;
	public static final int box_three_hundred;
	public static final int box_title_confirm = 2131886437;
	public static final int box_title_of_location = 2131886438;
	public static final int box_title_of_location_hint = 2131886439;
	public static final int box_top_up_add_credit_title;
	public static final int box_tracking;
	public static final int box_transaction_list_empty_desc = 2131886442;
	public static final int box_transaction_list_empty_title = 2131886443;
	public static final int box_transactions_list;
	public static final int box_travel_options = 2131886445;
	public static final int box_trillion;
	public static final int box_twelve;
	public static final int box_twenty;
	public static final int box_two;
	public static final int box_two_hundred;
	public static final int box_txt_rate_to_order = 2131886451;
	public static final int box_txt_rating_privacy = 2131886452;
	public static final int box_txt_unable_change;
	public static final int box_txt_unable_change_pending_order;
	public static final int box_txt_wallet_active;
	public static final int box_unable_change_payment_method_dialog_message;
	public static final int box_unable_change_payment_method_dialog_title;
	public static final int box_unit = 2131886458;
	public static final int box_unknow;
	public static final int box_unknown_error_occurred_s;
	public static final int box_unsuccessful;
	public static final int box_update;
	public static final int box_update_your_tallano = 2131886463;
	public static final int box_update_your_tallano_des = 2131886464;
	public static final int box_url_not_valid;
	public static final int box_very_bad;
	public static final int box_voucher_code;
	public static final int box_waiting_time;
	public static final int box_waiting_time_n_minutes;
	public static final int box_wallet_balance_title;
	public static final int box_warning_alert_action;
	/**
	 * box_wating_time and box_waiting_time are different fields, both blank finals. This one is
	 * 2131886472 and box_waiting_time is 2131886468, so each name resolves to its own number.
	 */
	public static final int box_wating_time;
	public static final int box_weaknesses;
	public static final int box_where_are_you;
	public static final int box_where_are_you_going;
	public static final int box_where_are_you_next_dest;
	public static final int box_write_comment = 2131886477;
	public static final int box_write_comment_hint = 2131886478;
	public static final int box_write_comment_title = 2131886479;
	public static final int box_x_rials;
	public static final int box_your_point_in_tallano_club = 2131886481;
	/**
	 * Last box_ field, a blank final at 2131886482. It is one past the inline
	 * box_your_point_in_tallano_club (2131886481), which is in turn one past box_x_rials
	 * (2131886480). From the next line on, every field is inline except error_in_connection,
	 * nothing_found, socket_timeout and unauthorised_error.
	 */
	public static final int box_zero;
	/**
	 * call_notification_answer_action starts an inline run at 2131886483. The values continue one
	 * apart up to chip_text at 2131886493, and every field in this run is a constant variable.
	 */
	public static final int call_notification_answer_action = 2131886483;
	public static final int call_notification_answer_video_action = 2131886484;
	public static final int call_notification_decline_action = 2131886485;
	public static final int call_notification_hang_up_action = 2131886486;
	public static final int call_notification_incoming_text = 2131886487;
	public static final int call_notification_ongoing_text = 2131886488;
	public static final int call_notification_screening_text = 2131886489;
	public static final int character_counter_content_description = 2131886490;
	public static final int character_counter_overflowed_content_description = 2131886491;
	public static final int character_counter_pattern = 2131886492;
	public static final int chip_text = 2131886493;
	/**
	 * chip_text is 2131886493 and this field is 2131886495, so from here on the values still rise
	 * with declaration order but are not always one apart. Further steps larger than one follow
	 * 2131886496, 2131886517, 2131886528, 2131886539, 2131886620 and 2131886628. Adding an offset
	 * to one field's value to get another's gives a wrong number across any of these steps.
	 */
	public static final int clear_text_end_icon_content_description = 2131886495;
	public static final int close_dialog_icon_content_description = 2131886496;
	public static final int common_google_play_services_enable_button = 2131886498;
	public static final int common_google_play_services_enable_text = 2131886499;
	public static final int common_google_play_services_enable_title = 2131886500;
	public static final int common_google_play_services_install_button = 2131886501;
	public static final int common_google_play_services_install_text = 2131886502;
	public static final int common_google_play_services_install_title = 2131886503;
	public static final int common_google_play_services_notification_channel_name = 2131886504;
	public static final int common_google_play_services_notification_ticker = 2131886505;
	public static final int common_google_play_services_unknown_issue = 2131886506;
	public static final int common_google_play_services_unsupported_text = 2131886507;
	public static final int common_google_play_services_update_button = 2131886508;
	public static final int common_google_play_services_update_text = 2131886509;
	public static final int common_google_play_services_update_title = 2131886510;
	public static final int common_google_play_services_updating_text = 2131886511;
	public static final int common_google_play_services_wear_update_text = 2131886512;
	public static final int common_open_on_phone = 2131886513;
	public static final int common_signin_button_text = 2131886514;
	public static final int common_signin_button_text_long = 2131886515;
	public static final int copy_toast_msg = 2131886516;
	public static final int current_month = 2131886517;
	public static final int dest_title = 2131886519;
	public static final int error_icon_content_description = 2131886520;
	/**
	 * A blank final whose value, 2131886521 in the static block, falls between the inline
	 * error_icon_content_description (2131886520) and exposed_dropdown_menu_content_description
	 * (2131886522). It belongs to the same consecutive stretch even though its number is written
	 * elsewhere.
	 */
	public static final int error_in_connection;
	public static final int exposed_dropdown_menu_content_description = 2131886522;
	public static final int fab_transformation_scrim_behavior = 2131886523;
	public static final int fab_transformation_sheet_behavior = 2131886524;
	public static final int fallback_menu_item_copy_link = 2131886525;
	public static final int fallback_menu_item_open_in_browser = 2131886526;
	public static final int fallback_menu_item_share_link = 2131886527;
	public static final int fcm_fallback_notification_channel_label = 2131886528;
	/**
	 * hello_blank_fragment is 2131886535, seven past fcm_fallback_notification_channel_label at
	 * 2131886528. This is the widest step in the class.
	 */
	public static final int hello_blank_fragment = 2131886535;
	public static final int hide_bottom_view_on_scroll_behavior = 2131886536;
	public static final int icon_content_description = 2131886537;
	public static final int item_view_role_description = 2131886538;
	public static final int last_week = 2131886539;
	public static final int map_view_content_description = 2131886542;
	public static final int mapbox_attributionErrorNoBrowser = 2131886543;
	public static final int mapbox_attributionTelemetryMessage = 2131886544;
	public static final int mapbox_attributionTelemetryNegative = 2131886545;
	public static final int mapbox_attributionTelemetryNeutral = 2131886546;
	public static final int mapbox_attributionTelemetryPositive = 2131886547;
	public static final int mapbox_attributionTelemetryTitle = 2131886548;
	public static final int mapbox_attributionsDialogTitle = 2131886549;
	public static final int mapbox_compassContentDescription = 2131886550;
	public static final int mapbox_myLocationViewContentDescription = 2131886551;
	public static final int mapbox_telemetryImproveMap = 2131886552;
	public static final int mapbox_telemetryLink = 2131886553;
	public static final int mapbox_telemetrySettings = 2131886554;
	public static final int mapbox_warning_attribution_disabled = 2131886555;
	public static final int mapbox_warning_logo_disabled = 2131886556;
	public static final int material_clock_display_divider = 2131886557;
	public static final int material_clock_toggle_content_description = 2131886558;
	public static final int material_hour_selection = 2131886559;
	public static final int material_hour_suffix = 2131886560;
	public static final int material_minute_selection = 2131886561;
	public static final int material_minute_suffix = 2131886562;
	public static final int material_motion_easing_accelerated = 2131886563;
	public static final int material_motion_easing_decelerated = 2131886564;
	public static final int material_motion_easing_emphasized = 2131886565;
	public static final int material_motion_easing_linear = 2131886566;
	public static final int material_motion_easing_standard = 2131886567;
	public static final int material_slider_range_end = 2131886568;
	public static final int material_slider_range_start = 2131886569;
	public static final int material_timepicker_am = 2131886570;
	public static final int material_timepicker_clock_mode_description = 2131886571;
	public static final int material_timepicker_hour = 2131886572;
	public static final int material_timepicker_minute = 2131886573;
	public static final int material_timepicker_pm = 2131886574;
	public static final int material_timepicker_select_time = 2131886575;
	public static final int material_timepicker_text_input_mode_description = 2131886576;
	public static final int mtrl_badge_numberless_content_description = 2131886577;
	public static final int mtrl_chip_close_icon_content_description = 2131886578;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131886579;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131886580;
	public static final int mtrl_picker_a11y_next_month = 2131886581;
	public static final int mtrl_picker_a11y_prev_month = 2131886582;
	public static final int mtrl_picker_announce_current_selection = 2131886583;
	public static final int mtrl_picker_cancel = 2131886584;
	public static final int mtrl_picker_confirm = 2131886585;
	public static final int mtrl_picker_date_header_selected = 2131886586;
	public static final int mtrl_picker_date_header_title = 2131886587;
	public static final int mtrl_picker_date_header_unselected = 2131886588;
	public static final int mtrl_picker_day_of_week_column_header = 2131886589;
	public static final int mtrl_picker_invalid_format = 2131886590;
	public static final int mtrl_picker_invalid_format_example = 2131886591;
	public static final int mtrl_picker_invalid_format_use = 2131886592;
	public static final int mtrl_picker_invalid_range = 2131886593;
	public static final int mtrl_picker_navigate_to_year_description = 2131886594;
	public static final int mtrl_picker_out_of_range = 2131886595;
	public static final int mtrl_picker_range_header_only_end_selected = 2131886596;
	public static final int mtrl_picker_range_header_only_start_selected = 2131886597;
	public static final int mtrl_picker_range_header_selected = 2131886598;
	public static final int mtrl_picker_range_header_title = 2131886599;
	public static final int mtrl_picker_range_header_unselected = 2131886600;
	public static final int mtrl_picker_save = 2131886601;
	public static final int mtrl_picker_text_input_date_hint = 2131886602;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131886603;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131886604;
	public static final int mtrl_picker_text_input_day_abbr = 2131886605;
	public static final int mtrl_picker_text_input_month_abbr = 2131886606;
	public static final int mtrl_picker_text_input_year_abbr = 2131886607;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886608;
	public static final int mtrl_picker_toggle_to_day_selection = 2131886609;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131886610;
	public static final int mtrl_picker_toggle_to_year_selection = 2131886611;
	public static final int nav_app_bar_navigate_up_description = 2131886612;
	public static final int nav_app_bar_open_drawer_description = 2131886613;
	/**
	 * A blank final set to 2131886614 in the static block, between the inline 2131886613 above and
	 * 2131886615 below. Because it is not a constant expression, classes that read it pick up any
	 * edit to that assignment without being recompiled.
	 */
	public static final int nothing_found;
	public static final int notification_module_name = 2131886615;
	public static final int password_toggle_content_description = 2131886616;
	public static final int path_password_eye = 2131886617;
	public static final int path_password_eye_mask_strike_through = 2131886618;
	public static final int path_password_eye_mask_visible = 2131886619;
	public static final int path_password_strike_through = 2131886620;
	public static final int rating_amount_of_rates = 2131886623;
	public static final int rationale_ask = 2131886624;
	public static final int rationale_ask_again = 2131886625;
	public static final int sample_data_bottom_navigation_incentive = 2131886626;
	public static final int search = 2131886627;
	public static final int search_menu_title = 2131886628;
	public static final int signup_otp_allowed_digits = 2131886630;
	/**
	 * A blank final at 2131886631, one past the inline signup_otp_allowed_digits (2131886630) and
	 * one below status_bar_notification_info_overflow (2131886632). Reading it as a case label in
	 * a switch would not compile.
	 */
	public static final int socket_timeout;
	public static final int status_bar_notification_info_overflow = 2131886632;
	public static final int this_week = 2131886633;
	public static final int title_settings_dialog = 2131886634;
	public static final int today = 2131886635;
	/**
	 * Last blank final in the field list, set to 2131886636 in the static block. It sits between
	 * today (2131886635) and yandex_ads_context (2131886637).
	 */
	public static final int unauthorised_error;
	public static final int yandex_ads_context = 2131886637;
	public static final int yandex_ads_context_allow_parsing = 2131886638;
	public static final int yandex_ads_context_do_not_parse = 2131886639;
	/**
	 * Highest value in the class. 2131886640 is 15597007 below Integer.MAX_VALUE (2147483647), so
	 * every value here is a positive int. An int literal above 2147483647 would be rejected by the
	 * compiler.
	 */
	public static final int yesterday = 2131886640;

	static {
		// Runs once, when the class is initialized. That happens on the first read of any blank
		// final, or on another first active use. Reading an inline constant from another class
		// does not start it, because that number was copied in at compile time. Each assignment
		// writes a literal and reads no other field, so the order of statements inside the block
		// does not change any result; here they follow ascending value. Leaving out an assignment,
		// or assigning a field twice, is a compile error, since each blank static final must be
		// definitely assigned exactly once.
		box_Cancel = 2131886115;
		box_UnknownAddressText = 2131886116;
		box_accept = 2131886117;
		box_add_credit = 2131886118;
		// Takes 2131886120, the one value between the inline 2131886119 and 2131886121 above.
		// Reusing a number that an inline field already holds would compile, but two names would
		// then share one identifier.
		box_add_favorite_address = 2131886120;
		box_bad = 2131886126;
		box_batch_pay_desc = 2131886127;
		box_batched_order_count = 2131886128;
		box_billion = 2131886129;
		box_by_admin = 2131886130;
		box_by_biker = 2131886131;
		box_by_customer = 2131886132;
		box_can_not_set_voucher_code = 2131886134;
		box_can_not_set_voucher_code_already_has = 2131886135;
		box_cancel = 2131886136;
		box_cancel_order = 2131886138;
		box_cancel_order_confirm = 2131886139;
		box_cancel_order_description = 2131886140;
		box_canceling_ride = 2131886142;
		box_cannot_add_destination_when_pay_by_receiver = 2131886143;
		box_cannot_change_pay_by_receiver = 2131886144;
		box_cannot_change_pay_by_receiver_after_picked_up = 2131886145;
		box_cash = 2131886146;
		box_change_payment_type = 2131886149;
		box_change_payment_type_tooltip_text = 2131886150;
		box_change_top_cash = 2131886151;
		box_change_top_credit = 2131886152;
		box_choose_browser = 2131886153;
		box_close = 2131886156;
		box_confirm = 2131886159;
		box_create_or_edit_store_successful = 2131886164;
		box_credit = 2131886165;
		box_current = 2131886166;
		box_decrease = 2131886168;
		box_default_search_engin_name = 2131886169;
		box_delete_favorite_address_confirm_message = 2131886170;
		box_delete_favorite_address_title = 2131886171;
		box_destination = 2131886173;
		box_destination_n = 2131886174;
		box_destinations = 2131886175;
		box_disable = 2131886176;
		box_does_not_have = 2131886177;
		box_driver_info_currency_rial = 2131886178;
		box_driver_info_currency_toman = 2131886179;
		box_drop_off_details = 2131886180;
		box_dropoff = 2131886181;
		box_dropoff_count = 2131886182;
		box_eight = 2131886185;
		box_eight_hundred = 2131886186;
		box_eighteen = 2131886187;
		box_eighty = 2131886188;
		box_eleven = 2131886189;
		box_enter_terminal_details = 2131886193;
		box_err_extra_destination_with_pay_by_receiver = 2131886194;
		box_error_tracking_share_url_error = 2131886195;
		box_exit = 2131886197;
		box_extra_destination = 2131886198;
		box_fPlate = 2131886199;
		box_fUnit = 2131886200;
		box_favorite = 2131886201;
		box_favorite_address = 2131886202;
		box_favorite_address_create_success = 2131886203;
		box_favorite_address_remove_success = 2131886206;
		box_favorite_address_update_success = 2131886207;
		box_fifteen = 2131886209;
		box_fifty = 2131886210;
		box_fillable_min = 2131886211;
		box_five = 2131886213;
		box_five_hundred = 2131886214;
		box_forty = 2131886215;
		box_four = 2131886216;
		box_four_hundred = 2131886217;
		box_fourteen = 2131886218;
		box_good = 2131886219;
		box_has_it = 2131886220;
		box_hundred = 2131886223;
		box_i_realized = 2131886224;
		box_increase = 2131886228;
		box_insurance_package_type_hint = 2131886230;
		box_insurance_package_value_hint = 2131886231;
		box_location_rationale = 2131886233;
		box_main_header_for_myself = 2131886234;
		box_main_header_for_others = 2131886235;
		box_main_header_myself = 2131886236;
		box_main_header_others = 2131886237;
		box_main_header_ride_request_for = 2131886238;
		// Like every field in this class, this stores only an int literal, 2131886239, not the
		// text its name mentions.
		box_mapbox_default_token = 2131886239;
		box_mapbox_style_url = 2131886240;
		box_max_destination_error_message = 2131886241;
		box_million = 2131886242;
		box_minimum_charge_amount_message = 2131886243;
		box_minute = 2131886244;
		box_nine = 2131886252;
		box_nine_hundred = 2131886253;
		box_nineteen = 2131886254;
		box_ninty = 2131886255;
		box_no_data_Found_body = 2131886256;
		box_no_location_confirm = 2131886257;
		box_no_location_dismiss = 2131886259;
		box_no_network_access_description = 2131886261;
		box_no_waiting_time = 2131886264;
		box_normal = 2131886265;
		box_not_network_access = 2131886266;
		box_ok = 2131886268;
		box_one = 2131886269;
		box_one_thousand = 2131886270;
		box_open_cellular_setting = 2131886271;
		box_open_wifi_setting = 2131886272;
		box_order_date = 2131886273;
		box_order_list_empty = 2131886275;
		box_order_list_empty_desc = 2131886276;
		box_order_number = 2131886277;
		box_order_option = 2131886278;
		box_order_option_cancel_msg = 2131886279;
		box_order_option_cancel_title = 2131886280;
		box_order_terminals = 2131886281;
		// These nine assignments write the ordinal run in ascending order, each value one more
		// than the last. Editing one of them alone would break the even spacing that box_ordinal_n
		// = 2131886281 + n relies on.
		box_ordinal_1 = 2131886282;
		box_ordinal_2 = 2131886283;
		box_ordinal_3 = 2131886284;
		box_ordinal_4 = 2131886285;
		box_ordinal_5 = 2131886286;
		box_ordinal_6 = 2131886287;
		box_ordinal_7 = 2131886288;
		box_ordinal_8 = 2131886289;
		box_ordinal_9 = 2131886290;
		box_origin = 2131886291;
		box_otp_timer = 2131886293;
		box_payable_amount = 2131886295;
		box_payment_cash_in_drop_off = 2131886298;
		box_payment_cash_in_pickup = 2131886299;
		box_payment_credit_pickup = 2131886300;
		box_payment_summary_cash_destination = 2131886301;
		box_payment_summary_cash_origin = 2131886302;
		box_payment_summary_credit = 2131886303;
		box_payment_terminal = 2131886304;
		box_payment_type = 2131886305;
		box_pick_up_details = 2131886306;
		box_pickup = 2131886307;
		box_profile_logout_dialog_description = 2131886316;
		box_profile_logout_dialog_negative_button_text = 2131886317;
		box_profile_logout_dialog_positive_button_text = 2131886318;
		box_profile_logout_dialog_title = 2131886319;
		box_profile_updated_successfully = 2131886321;
		box_quadrillion = 2131886324;
		box_quintillion = 2131886325;
		box_received_location = 2131886330;
		box_received_location_selector = 2131886331;
		box_remove = 2131886335;
		box_remove_drop_off = 2131886336;
		box_remove_drop_off_message = 2131886337;
		box_remove_pickup = 2131886338;
		box_remove_pickup_message = 2131886339;
		box_resend_code_verification_message = 2131886341;
		box_return_ = 2131886343;
		box_ride_history_title = 2131886347;
		box_ride_rating_write_comment = 2131886359;
		box_rides_list = 2131886361;
		box_round_trip = 2131886363;
		box_search_destination = 2131886367;
		box_search_result_title = 2131886368;
		box_search_source = 2131886369;
		box_second = 2131886370;
		box_select_contact_error = 2131886371;
		box_select_origin = 2131886372;
		box_select_payment_type_cash_descrption = 2131886373;
		box_select_payment_type_enough_wallet_credit = 2131886374;
		box_select_payment_type_not_enough_wallet_credit = 2131886375;
		box_selected_service_is_inactive_in_area = 2131886376;
		box_send_comment = 2131886377;
		box_septillion = 2131886379;
		box_settings = 2131886381;
		box_seven = 2131886382;
		box_seven_hundred = 2131886383;
		box_seventeen = 2131886384;
		box_seventy = 2131886385;
		box_sextillion = 2131886386;
		box_share_order = 2131886387;
		box_share_order_subject = 2131886388;
		box_share_with = 2131886389;
		box_show_rate = 2131886393;
		box_signOut = 2131886396;
		box_signup_revamp_otp_subtitle = 2131886402;
		box_six = 2131886408;
		box_six_hundred = 2131886409;
		box_sixteen = 2131886410;
		box_sixty = 2131886411;
		box_smart_top_up = 2131886412;
		// Completes the small run around the inline box_dorleno_app_name: 2131886413 inline,
		// 2131886414 inline, and 2131886415 set here. The next assignment,
		// box_tallano_club_confirm_desc, continues at 2131886416.
		box_tallano_club = 2131886415;
		box_tallano_club_confirm_desc = 2131886416;
		box_so_bad = 2131886417;
		box_speech_recognition_error = 2131886418;
		box_strenghts = 2131886421;
		box_submit_change = 2131886422;
		box_submit_destination = 2131886424;
		box_submit_destination_n = 2131886425;
		box_submit_origin = 2131886426;
		box_submit_request = 2131886427;
		box_successful = 2131886428;
		box_suggest_location_title = 2131886429;
		box_sure_about_install_super_app = 2131886430;
		box_ten = 2131886431;
		box_thirteen = 2131886433;
		box_thirty = 2131886434;
		box_three = 2131886435;
		box_three_hundred = 2131886436;
		box_top_up_add_credit_title = 2131886440;
		box_tracking = 2131886441;
		box_transactions_list = 2131886444;
		box_trillion = 2131886446;
		box_twelve = 2131886447;
		box_twenty = 2131886448;
		box_two = 2131886449;
		box_two_hundred = 2131886450;
		box_txt_unable_change = 2131886453;
		box_txt_unable_change_pending_order = 2131886454;
		box_txt_wallet_active = 2131886455;
		box_unable_change_payment_method_dialog_message = 2131886456;
		box_unable_change_payment_method_dialog_title = 2131886457;
		box_unknow = 2131886459;
		box_unknown_error_occurred_s = 2131886460;
		box_unsuccessful = 2131886461;
		box_update = 2131886462;
		box_url_not_valid = 2131886465;
		box_very_bad = 2131886466;
		box_voucher_code = 2131886467;
		box_waiting_time = 2131886468;
		box_waiting_time_n_minutes = 2131886469;
		box_wallet_balance_title = 2131886470;
		box_warning_alert_action = 2131886471;
		box_wating_time = 2131886472;
		box_weaknesses = 2131886473;
		box_where_are_you = 2131886474;
		box_where_are_you_going = 2131886475;
		box_where_are_you_next_dest = 2131886476;
		// box_x_rials and box_zero, just below, take 2131886480 and 2131886482 and bracket the
		// inline 2131886481. Together these close the box_ range of numbers.
		box_x_rials = 2131886480;
		box_zero = 2131886482;
		// The last four assignments reach past the box_ range to fields declared near the end of
		// the field list. Each value lands one past an inline neighbour: 2131886521 after
		// 2131886520, 2131886614 after 2131886613, 2131886631 after 2131886630 and 2131886636
		// after 2131886635.
		error_in_connection = 2131886521;
		nothing_found = 2131886614;
		socket_timeout = 2131886631;
		// Final assignment. Once the block completes, every field of the class holds its value.
		// Class initialization is synchronized by the JVM, so a thread that reads any blank final
		// sees the assigned number, not the default 0.
		unauthorised_error = 2131886636;
	}
}
