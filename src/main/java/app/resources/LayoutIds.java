/*
 * Collects layout resource ids from the generated R into one holder, one public static final int
 * per layout, each equal to its R.layout counterpart. Code inflates or sets these ids exactly as
 * it would the R fields. The fields are sorted by name, so the bottom sheets, cells, fragments and
 * remaining views fall into runs by prefix.
 */
package app.resources;

import com.valdetia.passenger.R;

/** Layout ids the code reads, as aliases of the generated R. */
public final class LayoutIds {
    /**
     * Note the spelling box_bottom_sheet_ here against box_bottomsheet_ in the rest of the run;
     * each alias has to name the exact field in R, or this class stops compiling.
     */
    public static final int box_bottom_sheet_general_message = R.layout.box_bottom_sheet_general_message;
    public static final int box_bottomsheet_city_selection = R.layout.box_bottomsheet_city_selection;
    public static final int box_bottomsheet_delivery_category_info = R.layout.box_bottomsheet_delivery_category_info;
    public static final int box_bottomsheet_detail_completion = R.layout.box_bottomsheet_detail_completion;
    public static final int box_bottomsheet_drop_of_terminal_list = R.layout.box_bottomsheet_drop_of_terminal_list;
    public static final int box_bottomsheet_edit_terminals = R.layout.box_bottomsheet_edit_terminals;
    public static final int box_bottomsheet_favorite_address_title = R.layout.box_bottomsheet_favorite_address_title;
    public static final int box_bottomsheet_general_item_selector = R.layout.box_bottomsheet_general_item_selector;
    public static final int box_bottomsheet_gps = R.layout.box_bottomsheet_gps;
    public static final int box_bottomsheet_order_option = R.layout.box_bottomsheet_order_option;
    public static final int box_bottomsheet_select_environment = R.layout.box_bottomsheet_select_environment;
    public static final int box_bottomsheet_select_payment = R.layout.box_bottomsheet_select_payment;
    public static final int box_bottomsheet_show_signature = R.layout.box_bottomsheet_show_signature;
    public static final int box_bottomsheet_signup_input_name = R.layout.box_bottomsheet_signup_input_name;
    public static final int box_bottomsheet_terminal_details = R.layout.box_bottomsheet_terminal_details;
    public static final int box_bottomsheet_terminal_options = R.layout.box_bottomsheet_terminal_options;
    public static final int box_bottomsheet_update = R.layout.box_bottomsheet_update;
    public static final int box_bottomsheet_voucher = R.layout.box_bottomsheet_voucher;
    public static final int box_bottomsheet_waiting_time = R.layout.box_bottomsheet_waiting_time;
    /**
     * The box_cell_ run starts here. Every alias is a plain int, so handing a cell layout id to
     * code that expects a fragment layout compiles without complaint; the right name is the only
     * check.
     */
    public static final int box_cell_address_favorite_list = R.layout.box_cell_address_favorite_list;
    public static final int box_cell_address_favorite_map = R.layout.box_cell_address_favorite_map;
    public static final int box_cell_cancelled_order = R.layout.box_cell_cancelled_order;
    public static final int box_cell_city = R.layout.box_cell_city;
    public static final int box_cell_delivered_order = R.layout.box_cell_delivered_order;
    public static final int box_cell_edit_terminal_view = R.layout.box_cell_edit_terminal_view;
    public static final int box_cell_feedback = R.layout.box_cell_feedback;
    public static final int box_cell_ipg = R.layout.box_cell_ipg;
    public static final int box_cell_key_value_view = R.layout.box_cell_key_value_view;
    public static final int box_cell_order_type = R.layout.box_cell_order_type;
    public static final int box_cell_search_favorite = R.layout.box_cell_search_favorite;
    public static final int box_cell_search_result = R.layout.box_cell_search_result;
    public static final int box_cell_search_result_title = R.layout.box_cell_search_result_title;
    public static final int box_cell_service_type = R.layout.box_cell_service_type;
    public static final int box_cell_service_type_small = R.layout.box_cell_service_type_small;
    public static final int box_cell_shimmer = R.layout.box_cell_shimmer;
    /**
     * box_cell_side_menu_credit, box_cell_side_menu_profile_view and box_cell_side_menu_view are
     * three separate layout ids, with no link between them here beyond the shared prefix.
     */
    public static final int box_cell_side_menu_credit = R.layout.box_cell_side_menu_credit;
    public static final int box_cell_side_menu_profile_view = R.layout.box_cell_side_menu_profile_view;
    public static final int box_cell_side_menu_view = R.layout.box_cell_side_menu_view;
    public static final int box_cell_space = R.layout.box_cell_space;
    public static final int box_cell_terminal_view = R.layout.box_cell_terminal_view;
    public static final int box_cell_topup_orders = R.layout.box_cell_topup_orders;
    public static final int box_cell_transaction = R.layout.box_cell_transaction;
    /**
     * box_customtab_layout stands alone between the cell and fragment runs only because of where
     * its name sorts.
     */
    public static final int box_customtab_layout = R.layout.box_customtab_layout;
    /**
     * The box_fragment_ run. Each alias keeps R's field name unchanged, so a search for either
     * name finds the other.
     */
    public static final int box_fragment_add_favorite_address = R.layout.box_fragment_add_favorite_address;
    public static final int box_fragment_favorite_address_list = R.layout.box_fragment_favorite_address_list;
    public static final int box_fragment_login = R.layout.box_fragment_login;
    public static final int box_fragment_main = R.layout.box_fragment_main;
    public static final int box_fragment_map = R.layout.box_fragment_map;
    public static final int box_fragment_order_details = R.layout.box_fragment_order_details;
    public static final int box_fragment_order_list = R.layout.box_fragment_order_list;
    public static final int box_fragment_otp = R.layout.box_fragment_otp;
    public static final int box_fragment_parent_order_list = R.layout.box_fragment_parent_order_list;
    public static final int box_fragment_profile = R.layout.box_fragment_profile;
    public static final int box_fragment_rating = R.layout.box_fragment_rating;
    public static final int box_fragment_rating_comment = R.layout.box_fragment_rating_comment;
    public static final int box_fragment_sale = R.layout.box_fragment_sale;
    public static final int box_fragment_search_address = R.layout.box_fragment_search_address;
    public static final int box_fragment_side_menu = R.layout.box_fragment_side_menu;
    public static final int box_fragment_splash = R.layout.box_fragment_splash;
    public static final int box_fragment_top_up = R.layout.box_fragment_top_up;
    public static final int box_fragment_transaction = R.layout.box_fragment_transaction;
    /**
     * box_item_service_type and box_item_service_type_cell_shimmer are different layouts from
     * box_cell_service_type and box_cell_service_type_small above, despite the similar names; pick
     * the one whose R name matches the layout meant.
     */
    public static final int box_item_service_type = R.layout.box_item_service_type;
    public static final int box_item_service_type_cell_shimmer = R.layout.box_item_service_type_cell_shimmer;
    public static final int box_no_result_layout = R.layout.box_no_result_layout;
    public static final int box_tab_wallet = R.layout.box_tab_wallet;
    public static final int box_timer_view = R.layout.box_timer_view;
    public static final int box_view_dorleno_button = R.layout.box_view_dorleno_button;
    public static final int box_view_tracking = R.layout.box_view_tracking;
    /**
     * This is the only alias without the box_ prefix, which is why it sorts last; its R name has
     * no prefix either.
     */
    public static final int view_ride_rating_comment = R.layout.view_ride_rating_comment;

    /**
     * The private constructor lets no other class create an instance, so the fields are read
     * statically.
     */
    private LayoutIds() {
    }
}
