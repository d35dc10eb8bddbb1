/*
 * Maps Android layout resource ids to the ViewDataBinding subclasses that bind them, and answers
 * the reverse and name lookups that the androidx DataBinderMapper contract asks for. A static
 * SparseIntArray turns each known layout resource id into a dense local number from 1 to 66.
 * getDataBinder reads the root view's tag and picks one of two switch methods by the block of 50
 * that number falls in. The chosen case checks the tag string before it constructs the binding.
 * LayoutTagMap runs the other way, from tag string to layout id, for getLayoutId, and BrIdNameMap
 * turns a binding-variable id into its name for convertBrIdToString. All three tables are filled
 * once in static initializers and only read afterwards, so the local numbers, case labels and tag
 * strings must be kept in step by hand.
 */
package com.valdetia.passenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.BottomsheetDeliveryCategoryInfoBindingImpl;
import app.databinding.SignupInputNameBottomSheetBindingImpl;
import app.databinding.IpgItemBindingImpl;
import app.databinding.TerminalItemBindingImpl;
import app.databinding.TrackingDriverInfoBinding;
import app.databinding.TopupOrderBinding;
import app.databinding.RatingCommentBindingImpl;
import app.databinding.BottomsheetTerminalOptionBindingImpl;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.TransactionItemBinding;
import app.databinding.SaleFragmentBinding;
import app.databinding.FavoriteAddressItemBinding;
import app.databinding.DrariZaBinding;
import app.databinding.SearchAddressBinding;
import app.databinding.VoucherBottomSheetBinding;
import app.databinding.WaitingTimeBottomSheetBindingImpl;
import app.databinding.FragmentOrderDetailsBindingImpl;
import app.databinding.CityItemBinding;
import app.databinding.RideDetailsItemBinding;
import app.databinding.BoxCellEditTerminalViewBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.LocationItemBinding;
import app.databinding.FavoriteAddressListBindingImpl;
import app.databinding.SideMenuBindingImpl;
import app.databinding.SearchEngineBinding;
import app.databinding.SignupPhoneBinding;
import app.databinding.SplashBinding;
import app.databinding.DeliveryCategoryItemBinding;
import databinding.TopUpBinding;
import app.databinding.BoxFragmentMapBinding;
import app.databinding.TransactionBinding;
import app.databinding.ShimmerImageBindingImpl;
import app.databinding.OrderDetailsBinding;
import app.databinding.SideMenuCreditBinding;
import app.databinding.NoResultBinding;
import app.databinding.SideMenuRowBinding;
import app.databinding.SideMenuRowBindingImpl;
import app.databinding.OtpFragmentBinding;
import app.databinding.WalletItemBinding;
import app.databinding.ParentOrderListBindingImpl;
import app.databinding.BoxTimerBindingImpl;
import app.databinding.ProfileFormBindingImpl;
import app.databinding.SubmitButtonBindingImpl;
import app.databinding.TerminalDetailsBindingImpl;
import app.databinding.DropOfTerminalListBottomSheetBindingImpl;
import app.databinding.EditTerminalsBinding;
import app.databinding.FavoriteAddressDetailsBinding;
import app.databinding.GeneralItemSelectorBinding;
import app.databinding.ImageTitleDialogBinding;
import app.databinding.OrderOptionBottomSheetBindingImpl;
import app.databinding.SelectEnvironmentBottomSheetBinding;
import app.databinding.BoxBottomsheetSelectPaymentBinding;
import app.databinding.SignatureBottomSheetBinding;

import app.databinding.GeneralMessageBottomSheetBindingImpl;
import app.databinding.CitySelectionBottomSheetBinding2;
import app.databinding.TerminalDetailsBottomSheetBinding2;
import app.databinding.UpdateBottomSheetBinding2;
import app.databinding.FavoriteAddressCellBinding2;
import app.databinding.FavoriteAddressItemBinding2;
import app.databinding.KeyValueViewBinding2;
import app.databinding.DeliveryCategoryItemBinding2;
import app.databinding.ViewWidthBindingImpl;
import app.databinding.MainFragmentBinding2;
import app.databinding.OrderListFragmentBinding2;
import app.databinding.RatingFragmentBinding2;
import app.databinding.ItemServiceTypeBindingImpl;

import app.resources.LayoutIds;

/**
 * Dispatches from a layout id to a concrete binding constructor without reflection. Each supported
 * layout costs one entry in layoutIds, one case in the group method that owns its local number,
 * and one entry in LayoutTagMap. The local number links these three together, so the three places
 * cannot be changed one at a time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds 66 entries, which matches the initial capacity. Local numbers start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and both getDataBinder overloads read 0 as
   * "not a layout of this mapper".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(66);

  static {
    // The order of these puts fixes each layout's local number. A number must match its case label
    // in createBindingGroupOne or createBindingGroupTwo, and 65 must also match the View[]
    // overload. Renumbering one entry without moving its case makes that layout throw on a tag
    // mismatch or fall through to null.
    layoutIds.put(LayoutIds.box_bottom_sheet_general_message, 1);
    layoutIds.put(LayoutIds.box_bottomsheet_city_selection, 2);
    layoutIds.put(LayoutIds.box_bottomsheet_delivery_category_info, 3);
    layoutIds.put(LayoutIds.box_bottomsheet_detail_completion, 4);
    layoutIds.put(LayoutIds.box_bottomsheet_drop_of_terminal_list, 5);
    layoutIds.put(LayoutIds.box_bottomsheet_edit_terminals, 6);
    layoutIds.put(LayoutIds.box_bottomsheet_favorite_address_title, 7);
    layoutIds.put(LayoutIds.box_bottomsheet_general_item_selector, 8);
    layoutIds.put(LayoutIds.box_bottomsheet_gps, 9);
    layoutIds.put(LayoutIds.box_bottomsheet_order_option, 10);
    layoutIds.put(LayoutIds.box_bottomsheet_select_environment, 11);
    layoutIds.put(LayoutIds.box_bottomsheet_select_payment, 12);
    layoutIds.put(LayoutIds.box_bottomsheet_show_signature, 13);
    layoutIds.put(LayoutIds.box_bottomsheet_signup_input_name, 14);
    layoutIds.put(LayoutIds.box_bottomsheet_terminal_details, 15);
    layoutIds.put(LayoutIds.box_bottomsheet_terminal_options, 16);
    layoutIds.put(LayoutIds.box_bottomsheet_update, 17);
    layoutIds.put(LayoutIds.box_bottomsheet_voucher, 18);
    layoutIds.put(LayoutIds.box_bottomsheet_waiting_time, 19);
    layoutIds.put(LayoutIds.box_cell_address_favorite_list, 20);
    layoutIds.put(LayoutIds.box_cell_address_favorite_map, 21);
    layoutIds.put(LayoutIds.box_cell_cancelled_order, 22);
    layoutIds.put(LayoutIds.box_cell_city, 23);
    layoutIds.put(LayoutIds.box_cell_delivered_order, 24);
    layoutIds.put(LayoutIds.box_cell_edit_terminal_view, 25);
    layoutIds.put(LayoutIds.box_cell_feedback, 26);
    layoutIds.put(LayoutIds.box_cell_ipg, 27);
    layoutIds.put(LayoutIds.box_cell_key_value_view, 28);
    layoutIds.put(LayoutIds.box_cell_order_type, 29);
    layoutIds.put(LayoutIds.box_cell_search_favorite, 30);
    layoutIds.put(LayoutIds.box_cell_search_result, 31);
    layoutIds.put(LayoutIds.box_cell_search_result_title, 32);
    layoutIds.put(LayoutIds.box_cell_service_type, 33);
    layoutIds.put(LayoutIds.box_cell_service_type_small, 34);
    layoutIds.put(LayoutIds.box_cell_shimmer, 35);
    layoutIds.put(LayoutIds.box_cell_side_menu_credit, 36);
    layoutIds.put(LayoutIds.box_cell_side_menu_profile_view, 37);
    layoutIds.put(LayoutIds.box_cell_side_menu_view, 38);
    layoutIds.put(LayoutIds.box_cell_space, 39);
    layoutIds.put(LayoutIds.box_cell_terminal_view, 40);
    layoutIds.put(LayoutIds.box_cell_topup_orders, 41);
    layoutIds.put(LayoutIds.box_cell_transaction, 42);
    layoutIds.put(LayoutIds.box_fragment_add_favorite_address, 43);
    layoutIds.put(LayoutIds.box_fragment_favorite_address_list, 44);
    layoutIds.put(LayoutIds.box_fragment_login, 45);
    layoutIds.put(LayoutIds.box_fragment_main, 46);
    layoutIds.put(LayoutIds.box_fragment_map, 47);
    layoutIds.put(LayoutIds.box_fragment_order_details, 48);
    layoutIds.put(LayoutIds.box_fragment_order_list, 49);
    layoutIds.put(LayoutIds.box_fragment_otp, 50);
    // From here on the numbers go to createBindingGroupTwo: (51 - 1) / 50 = 1, while 50 gives (50
    // - 1) / 50 = 0 and stays in the first group.
    layoutIds.put(LayoutIds.box_fragment_parent_order_list, 51);
    layoutIds.put(LayoutIds.box_fragment_profile, 52);
    layoutIds.put(LayoutIds.box_fragment_rating, 53);
    layoutIds.put(LayoutIds.box_fragment_rating_comment, 54);
    layoutIds.put(LayoutIds.box_fragment_sale, 55);
    layoutIds.put(LayoutIds.box_fragment_search_address, 56);
    layoutIds.put(LayoutIds.box_fragment_side_menu, 57);
    layoutIds.put(LayoutIds.box_fragment_splash, 58);
    layoutIds.put(LayoutIds.box_fragment_top_up, 59);
    layoutIds.put(LayoutIds.box_fragment_transaction, 60);
    layoutIds.put(LayoutIds.box_item_service_type, 61);
    layoutIds.put(LayoutIds.box_no_result_layout, 62);
    layoutIds.put(LayoutIds.box_tab_wallet, 63);
    layoutIds.put(LayoutIds.box_timer_view, 64);
    // 65 is the only local number that the View[] overload of getDataBinder also accepts, so its
    // binding can be built from several root views.
    layoutIds.put(LayoutIds.box_view_dorleno_button, 65);
    // 66 is the highest local number. A new layout would take 67, which still lands in the second
    // group because (67 - 1) / 50 = 1. The first number past 100 would need a third group method,
    // because (101 - 1) / 50 = 2 matches no case in getDataBinder.
    layoutIds.put(LayoutIds.box_view_tracking, 66);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the expected tag literal
   * against the received tag and either constructs the binding from the component and view or
   * throws IllegalArgumentException. The method is public, so a direct caller can pass a null tag.
   * The literal-first equals then returns false and the case throws instead of hitting a
   * NullPointerException.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the dense local number, not on the resource id. The case labels can stay
    // small constants no matter what values the resource ids have.
    switch(localizedLayoutId) {
      case  1: {
        // The literal must equal the view's tag exactly. A tag from a different layout, or a tag
        // that is not a String, fails here and reaches the throw below rather than building a
        // binding for the wrong view tree.
        if ("layout/box_bottom_sheet_general_message_0".equals(tag)) {
          return new GeneralMessageBottomSheetBindingImpl(component, view);
        }
        // The message carries the received tag for diagnosis. Passing a view tagged
        // "layout/box_cell_city_0" with local number 1 would report that string after "Received:
        // ".
        throw new IllegalArgumentException("The tag for box_bottom_sheet_general_message is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/box_bottomsheet_city_selection_0".equals(tag)) {
          return new CitySelectionBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_city_selection is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/box_bottomsheet_delivery_category_info_0".equals(tag)) {
          return new BottomsheetDeliveryCategoryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_delivery_category_info is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/box_bottomsheet_detail_completion_0".equals(tag)) {
          // The binding class is tied to the layout only by this case. Local number 4 builds
          // TerminalDetailsBindingImpl even though the class name differs from the layout name.
          return new TerminalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_detail_completion is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/box_bottomsheet_drop_of_terminal_list_0".equals(tag)) {
          return new DropOfTerminalListBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_drop_of_terminal_list is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/box_bottomsheet_edit_terminals_0".equals(tag)) {
          return new EditTerminalsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_edit_terminals is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/box_bottomsheet_favorite_address_title_0".equals(tag)) {
          return new FavoriteAddressDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_favorite_address_title is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/box_bottomsheet_general_item_selector_0".equals(tag)) {
          return new GeneralItemSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_general_item_selector is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/box_bottomsheet_gps_0".equals(tag)) {
          return new ImageTitleDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_gps is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/box_bottomsheet_order_option_0".equals(tag)) {
          return new OrderOptionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_order_option is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/box_bottomsheet_select_environment_0".equals(tag)) {
          return new SelectEnvironmentBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_select_environment is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/box_bottomsheet_select_payment_0".equals(tag)) {
          return new BoxBottomsheetSelectPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_select_payment is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/box_bottomsheet_show_signature_0".equals(tag)) {
          return new SignatureBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_show_signature is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/box_bottomsheet_signup_input_name_0".equals(tag)) {
          return new SignupInputNameBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_signup_input_name is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/box_bottomsheet_terminal_details_0".equals(tag)) {
          return new TerminalDetailsBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_terminal_details is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/box_bottomsheet_terminal_options_0".equals(tag)) {
          return new BottomsheetTerminalOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_terminal_options is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/box_bottomsheet_update_0".equals(tag)) {
          return new UpdateBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_update is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/box_bottomsheet_voucher_0".equals(tag)) {
          return new VoucherBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_voucher is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/box_bottomsheet_waiting_time_0".equals(tag)) {
          return new WaitingTimeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_bottomsheet_waiting_time is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/box_cell_address_favorite_list_0".equals(tag)) {
          return new FavoriteAddressCellBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_address_favorite_list is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/box_cell_address_favorite_map_0".equals(tag)) {
          return new FavoriteAddressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_address_favorite_map is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/box_cell_cancelled_order_0".equals(tag)) {
          // As with the other cases, the case number, not the class name, decides which binding a
          // layout gets. Local number 22 builds FragmentOrderDetailsBindingImpl for the
          // box_cell_cancelled_order tag.
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_cancelled_order is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/box_cell_city_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_city is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/box_cell_delivered_order_0".equals(tag)) {
          return new RideDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_delivered_order is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/box_cell_edit_terminal_view_0".equals(tag)) {
          return new BoxCellEditTerminalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_edit_terminal_view is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/box_cell_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_feedback is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/box_cell_ipg_0".equals(tag)) {
          return new IpgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_ipg is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/box_cell_key_value_view_0".equals(tag)) {
          return new KeyValueViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_key_value_view is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/box_cell_order_type_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_order_type is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/box_cell_search_favorite_0".equals(tag)) {
          return new FavoriteAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_search_favorite is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/box_cell_search_result_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_search_result is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/box_cell_search_result_title_0".equals(tag)) {
          return new SearchEngineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_search_result_title is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/box_cell_service_type_0".equals(tag)) {
          return new DeliveryCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_service_type is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/box_cell_service_type_small_0".equals(tag)) {
          return new DeliveryCategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_service_type_small is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/box_cell_shimmer_0".equals(tag)) {
          return new ShimmerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_shimmer is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/box_cell_side_menu_credit_0".equals(tag)) {
          return new SideMenuCreditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_side_menu_credit is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/box_cell_side_menu_profile_view_0".equals(tag)) {
          return new SideMenuRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_side_menu_profile_view is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/box_cell_side_menu_view_0".equals(tag)) {
          return new SideMenuRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_side_menu_view is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/box_cell_space_0".equals(tag)) {
          return new ViewWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_space is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/box_cell_terminal_view_0".equals(tag)) {
          return new TerminalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_terminal_view is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/box_cell_topup_orders_0".equals(tag)) {
          return new TopupOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_topup_orders is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/box_cell_transaction_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_cell_transaction is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/box_fragment_add_favorite_address_0".equals(tag)) {
          return new DrariZaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_add_favorite_address is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/box_fragment_favorite_address_list_0".equals(tag)) {
          return new FavoriteAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_favorite_address_list is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/box_fragment_login_0".equals(tag)) {
          return new SignupPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_login is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/box_fragment_main_0".equals(tag)) {
          return new MainFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_main is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/box_fragment_map_0".equals(tag)) {
          return new BoxFragmentMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_map is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/box_fragment_order_details_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_order_details is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/box_fragment_order_list_0".equals(tag)) {
          return new OrderListFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_order_list is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/box_fragment_otp_0".equals(tag)) {
          return new OtpFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_otp is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in 1 to 50. A direct call with 51, for example,
    // returns null here even though 51 is a known layout.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 66, using the same check-then-construct pattern as
   * the first group. getDataBinder sends a number here only when (number - 1) / 50 equals 1.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers at or below 50 match no case here and fall through to the null return below.
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/box_fragment_parent_order_list_0".equals(tag)) {
          return new ParentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_parent_order_list is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/box_fragment_profile_0".equals(tag)) {
          return new ProfileFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_profile is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/box_fragment_rating_0".equals(tag)) {
          return new RatingFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_rating is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/box_fragment_rating_comment_0".equals(tag)) {
          return new RatingCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_rating_comment is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/box_fragment_sale_0".equals(tag)) {
          return new SaleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_sale is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/box_fragment_search_address_0".equals(tag)) {
          return new SearchAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_search_address is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/box_fragment_side_menu_0".equals(tag)) {
          return new SideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_side_menu is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/box_fragment_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_splash is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/box_fragment_top_up_0".equals(tag)) {
          return new TopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_top_up is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/box_fragment_transaction_0".equals(tag)) {
          return new TransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_fragment_transaction is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/box_item_service_type_0".equals(tag)) {
          return new ItemServiceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_item_service_type is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/box_no_result_layout_0".equals(tag)) {
          return new NoResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_no_result_layout is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/box_tab_wallet_0".equals(tag)) {
          return new WalletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_tab_wallet is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/box_timer_view_0".equals(tag)) {
          return new BoxTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for box_timer_view is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/box_view_dorleno_button_0".equals(tag)) {
          // SubmitButtonBindingImpl is built from a View array, so the single root view is wrapped
          // in a one-element array. This lets both getDataBinder overloads share one constructor.
          return new SubmitButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for box_view_dorleno_button is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/box_view_tracking_0".equals(tag)) {
          return new TrackingDriverInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for box_view_tracking is invalid. Received: " + tag);
      }
    }
    // Returned for any number with no case in 51 to 66, for example 50 or 67 passed by a direct
    // caller.
    return null;
  }

  /**
   * Reports the mappers that this one depends on. The list always holds exactly one entry, the
   * base-adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, which the next check turns into a null
    // result.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layouts skip the tag read entirely, so a view without a tag causes no error when its
    // layout does not belong to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, and it is read once and
      // passed down so each case compares the same value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view fails here with a RuntimeException, before any
        // group method runs, so neither group ever sees a null tag from this path.
        throw new RuntimeException("view must have a tag");
      }
      // local ids are handled in groups of 50 per method
      switch ((localizedLayoutId - 1) / 50) {
        // Picks the group method by integer division of (number - 1) by 50. Number 1 gives 0 / 50
        // = 0 and 50 gives 49 / 50 = 0, so both go to group one. Number 51 gives 50 / 50 = 1 and
        // 66 gives 65 / 50 = 1, so both go to group two. Subtracting 1 keeps 50 in the first
        // block. With numbers 1 to 66 no other quotient occurs.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout id is not in layoutIds, and also if the quotient ever matched
    // neither case.
    return null;
  }

  /**
   * Turns a root-view tag string back into its layout resource id through LayoutTagMap. It returns
   * 0 for a null tag or for any tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // HashMap.get returns null for an unknown tag. Testing for null before the Integer is unboxed
    // avoids a NullPointerException and maps the miss to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding whose layout has several root views. Only local number 65 is accepted. A null
   * or empty array returns null, and so does any other known layout after its tag check passes.
   * For that reason a caller cannot use this overload in place of the single-view one for ordinary
   * layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The empty check comes first because the code below reads views[0]. Without it an empty array
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The tags of the remaining views in the
      // array are never examined here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws. This
      // happens even for layouts other than 65 that would otherwise have returned null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is on the local number directly, not on the group quotient, because only one
      // layout is handled in this overload.
      switch(localizedLayoutId) {
        case  65: {
          if ("layout/box_view_dorleno_button_0".equals(tag)) {
            // The whole array, not only the first view, is passed to the constructor.
            // createBindingGroupTwo's case 65 reaches the same constructor with a one-element
            // array.
            return new SubmitButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for box_view_dorleno_button is invalid. Received: " + tag);
        }
      }
    }
    // Returned for a null or empty array, an unknown layout id, or a known layout other than 65.
    return null;
  }

  /**
   * Returns the variable name for a binding-variable id, or null when the id has no entry, because
   * SparseArray.get returns null for a missing key. For example, 0 gives "_all" and 96 gives
   * "yesBtn".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup is a binary search over the sorted keys of the SparseArray. Because the ids here
    // are dense from 0 to 96, any id outside that range returns null.
    String tmpVal = BrIdNameMap.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Holds the reverse of layoutIds, keyed by the tag strings that the case blocks compare against.
   * It has one entry per supported layout, 66 in all. It lives in its own nested class, so it is
   * filled when first used rather than when the outer class loads.
   */
  public static class LayoutTagMap {
    /**
     * An initial capacity of 66 with HashMap's default 0.75 load factor gives a table of 128 slots
     * and a resize threshold of 96. The 66 puts below therefore never trigger a rehash.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(66);
    static {
      // Each key must be character-for-character the same as the literal in the matching case
      // block. If they drift apart, getLayoutId returns a layout id whose case then throws
      // IllegalArgumentException for that very tag. Insertion order has no effect on a HashMap.
      tagToLayoutId.put("layout/box_bottom_sheet_general_message_0", LayoutIds.box_bottom_sheet_general_message);
      tagToLayoutId.put("layout/box_bottomsheet_city_selection_0", LayoutIds.box_bottomsheet_city_selection);
      tagToLayoutId.put("layout/box_bottomsheet_delivery_category_info_0", LayoutIds.box_bottomsheet_delivery_category_info);
      tagToLayoutId.put("layout/box_bottomsheet_detail_completion_0", LayoutIds.box_bottomsheet_detail_completion);
      tagToLayoutId.put("layout/box_bottomsheet_drop_of_terminal_list_0", LayoutIds.box_bottomsheet_drop_of_terminal_list);
      tagToLayoutId.put("layout/box_bottomsheet_edit_terminals_0", LayoutIds.box_bottomsheet_edit_terminals);
      tagToLayoutId.put("layout/box_bottomsheet_favorite_address_title_0", LayoutIds.box_bottomsheet_favorite_address_title);
      tagToLayoutId.put("layout/box_bottomsheet_general_item_selector_0", LayoutIds.box_bottomsheet_general_item_selector);
      tagToLayoutId.put("layout/box_bottomsheet_gps_0", LayoutIds.box_bottomsheet_gps);
      tagToLayoutId.put("layout/box_bottomsheet_order_option_0", LayoutIds.box_bottomsheet_order_option);
      tagToLayoutId.put("layout/box_bottomsheet_select_environment_0", LayoutIds.box_bottomsheet_select_environment);
      tagToLayoutId.put("layout/box_bottomsheet_select_payment_0", LayoutIds.box_bottomsheet_select_payment);
      tagToLayoutId.put("layout/box_bottomsheet_show_signature_0", LayoutIds.box_bottomsheet_show_signature);
      tagToLayoutId.put("layout/box_bottomsheet_signup_input_name_0", LayoutIds.box_bottomsheet_signup_input_name);
      tagToLayoutId.put("layout/box_bottomsheet_terminal_details_0", LayoutIds.box_bottomsheet_terminal_details);
      tagToLayoutId.put("layout/box_bottomsheet_terminal_options_0", LayoutIds.box_bottomsheet_terminal_options);
      tagToLayoutId.put("layout/box_bottomsheet_update_0", LayoutIds.box_bottomsheet_update);
      tagToLayoutId.put("layout/box_bottomsheet_voucher_0", LayoutIds.box_bottomsheet_voucher);
      tagToLayoutId.put("layout/box_bottomsheet_waiting_time_0", LayoutIds.box_bottomsheet_waiting_time);
      tagToLayoutId.put("layout/box_cell_address_favorite_list_0", LayoutIds.box_cell_address_favorite_list);
      tagToLayoutId.put("layout/box_cell_address_favorite_map_0", LayoutIds.box_cell_address_favorite_map);
      tagToLayoutId.put("layout/box_cell_cancelled_order_0", LayoutIds.box_cell_cancelled_order);
      tagToLayoutId.put("layout/box_cell_city_0", LayoutIds.box_cell_city);
      tagToLayoutId.put("layout/box_cell_delivered_order_0", LayoutIds.box_cell_delivered_order);
      tagToLayoutId.put("layout/box_cell_edit_terminal_view_0", LayoutIds.box_cell_edit_terminal_view);
      tagToLayoutId.put("layout/box_cell_feedback_0", LayoutIds.box_cell_feedback);
      tagToLayoutId.put("layout/box_cell_ipg_0", LayoutIds.box_cell_ipg);
      tagToLayoutId.put("layout/box_cell_key_value_view_0", LayoutIds.box_cell_key_value_view);
      tagToLayoutId.put("layout/box_cell_order_type_0", LayoutIds.box_cell_order_type);
      tagToLayoutId.put("layout/box_cell_search_favorite_0", LayoutIds.box_cell_search_favorite);
      tagToLayoutId.put("layout/box_cell_search_result_0", LayoutIds.box_cell_search_result);
      tagToLayoutId.put("layout/box_cell_search_result_title_0", LayoutIds.box_cell_search_result_title);
      tagToLayoutId.put("layout/box_cell_service_type_0", LayoutIds.box_cell_service_type);
      tagToLayoutId.put("layout/box_cell_service_type_small_0", LayoutIds.box_cell_service_type_small);
      tagToLayoutId.put("layout/box_cell_shimmer_0", LayoutIds.box_cell_shimmer);
      tagToLayoutId.put("layout/box_cell_side_menu_credit_0", LayoutIds.box_cell_side_menu_credit);
      tagToLayoutId.put("layout/box_cell_side_menu_profile_view_0", LayoutIds.box_cell_side_menu_profile_view);
      tagToLayoutId.put("layout/box_cell_side_menu_view_0", LayoutIds.box_cell_side_menu_view);
      tagToLayoutId.put("layout/box_cell_space_0", LayoutIds.box_cell_space);
      tagToLayoutId.put("layout/box_cell_terminal_view_0", LayoutIds.box_cell_terminal_view);
      tagToLayoutId.put("layout/box_cell_topup_orders_0", LayoutIds.box_cell_topup_orders);
      tagToLayoutId.put("layout/box_cell_transaction_0", LayoutIds.box_cell_transaction);
      tagToLayoutId.put("layout/box_fragment_add_favorite_address_0", LayoutIds.box_fragment_add_favorite_address);
      tagToLayoutId.put("layout/box_fragment_favorite_address_list_0", LayoutIds.box_fragment_favorite_address_list);
      tagToLayoutId.put("layout/box_fragment_login_0", LayoutIds.box_fragment_login);
      tagToLayoutId.put("layout/box_fragment_main_0", LayoutIds.box_fragment_main);
      tagToLayoutId.put("layout/box_fragment_map_0", LayoutIds.box_fragment_map);
      tagToLayoutId.put("layout/box_fragment_order_details_0", LayoutIds.box_fragment_order_details);
      tagToLayoutId.put("layout/box_fragment_order_list_0", LayoutIds.box_fragment_order_list);
      tagToLayoutId.put("layout/box_fragment_otp_0", LayoutIds.box_fragment_otp);
      tagToLayoutId.put("layout/box_fragment_parent_order_list_0", LayoutIds.box_fragment_parent_order_list);
      tagToLayoutId.put("layout/box_fragment_profile_0", LayoutIds.box_fragment_profile);
      tagToLayoutId.put("layout/box_fragment_rating_0", LayoutIds.box_fragment_rating);
      tagToLayoutId.put("layout/box_fragment_rating_comment_0", LayoutIds.box_fragment_rating_comment);
      tagToLayoutId.put("layout/box_fragment_sale_0", LayoutIds.box_fragment_sale);
      tagToLayoutId.put("layout/box_fragment_search_address_0", LayoutIds.box_fragment_search_address);
      tagToLayoutId.put("layout/box_fragment_side_menu_0", LayoutIds.box_fragment_side_menu);
      tagToLayoutId.put("layout/box_fragment_splash_0", LayoutIds.box_fragment_splash);
      tagToLayoutId.put("layout/box_fragment_top_up_0", LayoutIds.box_fragment_top_up);
      tagToLayoutId.put("layout/box_fragment_transaction_0", LayoutIds.box_fragment_transaction);
      tagToLayoutId.put("layout/box_item_service_type_0", LayoutIds.box_item_service_type);
      tagToLayoutId.put("layout/box_no_result_layout_0", LayoutIds.box_no_result_layout);
      tagToLayoutId.put("layout/box_tab_wallet_0", LayoutIds.box_tab_wallet);
      tagToLayoutId.put("layout/box_timer_view_0", LayoutIds.box_timer_view);
      tagToLayoutId.put("layout/box_view_dorleno_button_0", LayoutIds.box_view_dorleno_button);
      // Pairs the box_view_tracking tag with its resource id, completing the 66 entries that match
      // the 66 local numbers in layoutIds.
      tagToLayoutId.put("layout/box_view_tracking_0", LayoutIds.box_view_tracking);
    }
  }

  /**
   * Maps each binding-variable id to its name. The ids are dense from 0 to 96, 97 entries in all.
   * It lives in its own nested class, so it is filled on first use by convertBrIdToString.
   */
  public static class BrIdNameMap {
    /**
     * The capacity of 97 matches the number of entries put below, ids 0 through 96.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(97);
    static {
      // Id 0 carries the name "_all", and the named variables start at 1.
      brIdToName.put(0,"_all");
      brIdToName.put(1,"address");
      brIdToName.put(2,"appPreferences");
      brIdToName.put(3,"appVersion");
      brIdToName.put(4,"args");
      brIdToName.put(5,"backIconVisibility");
      brIdToName.put(6,"balance");
      brIdToName.put(7,"bodyMessage");
      brIdToName.put(8,"city");
      brIdToName.put(9,"code");
      brIdToName.put(10,"commentHasChanged");
      brIdToName.put(11,"constant");
      brIdToName.put(12,"containChanges");
      brIdToName.put(13,"costOfMerchandise");
      brIdToName.put(14,"currentAddress");
      brIdToName.put(15,"deliveryCategory");
      brIdToName.put(16,"disablePayByReceiver");
      brIdToName.put(17,"enableWalletLoading");
      brIdToName.put(18,"error");
      brIdToName.put(19,"errorMessage");
      brIdToName.put(20,"favoriteAddressItem");
      brIdToName.put(21,"feedback");
      brIdToName.put(22,"fieldOptions");
      brIdToName.put(23,"hasGooglePlayService");
      brIdToName.put(24,"hasStore");
      brIdToName.put(25,"icon");
      brIdToName.put(26,"imAtSource");
      brIdToName.put(27,"ipg");
      brIdToName.put(28,"isCollapse");
      brIdToName.put(29,"isDebug");
      brIdToName.put(30,"isDropOffList");
      brIdToName.put(31,"isEdit");
      brIdToName.put(32,"isEmpty");
      brIdToName.put(33,"isEnable");
      brIdToName.put(34,"isEnableConfirmButton");
      brIdToName.put(35,"isEnableEditButton");
      brIdToName.put(36,"isError");
      brIdToName.put(37,"isLast");
      brIdToName.put(38,"isLoading");
      brIdToName.put(39,"isSelected");
      brIdToName.put(40,"isStandAlone");
      brIdToName.put(41,"isValid");
      brIdToName.put(42,"isValidFormData");
      brIdToName.put(43,"item");
      brIdToName.put(44,"loading");
      brIdToName.put(45,"localeHelper");
      brIdToName.put(46,"message");
      brIdToName.put(47,"motionVal");
      brIdToName.put(48,"nameHasChanged");
      brIdToName.put(49,"needForEdit");
      brIdToName.put(50,"noBtn");
      brIdToName.put(51,"notFoundMessage");
      brIdToName.put(52,"order");
      brIdToName.put(53,"orderItemLoading");
      brIdToName.put(54,"orderListType");
      brIdToName.put(55,"pendingOrder");
      brIdToName.put(56,"phoneNumber");
      brIdToName.put(57,"pricingError");
      brIdToName.put(58,"profile");
      brIdToName.put(59,"progress");
      brIdToName.put(60,"reasonOfMerchandise");
      brIdToName.put(61,"result");
      brIdToName.put(62,"rideItem");
      brIdToName.put(63,"settingItem");
      brIdToName.put(64,"shareLoading");
      brIdToName.put(65,"shareVm");
      // Ids 65, 66 and 67 are three separate entries whose names differ only in spelling and
      // letter case: "shareVm", "sharedVM" and "sharedVm". A lookup by id returns exactly one of
      // these strings.
      brIdToName.put(66,"sharedVM");
      brIdToName.put(67,"sharedVm");
      brIdToName.put(68,"shimmerRes");
      brIdToName.put(69,"showFavoriteAddressList");
      brIdToName.put(70,"showNotFoundView");
      brIdToName.put(71,"showSearch");
      brIdToName.put(72,"signOutItem");
      brIdToName.put(73,"store");
      brIdToName.put(74,"submitLoading");
      brIdToName.put(75,"supportItem");
      brIdToName.put(76,"terminal");
      brIdToName.put(77,"terminalNumber");
      brIdToName.put(78,"text");
      brIdToName.put(79,"timer");
      brIdToName.put(80,"timerUnit");
      brIdToName.put(81,"title");
      brIdToName.put(82,"titleHasChanged");
      brIdToName.put(83,"trackingFragment");
      brIdToName.put(84,"transaction");
      brIdToName.put(85,"transactionItem");
      brIdToName.put(86,"updateIsEnable");
      brIdToName.put(87,"userName");
      brIdToName.put(88,"view");
      brIdToName.put(89,"viewData");
      brIdToName.put(90,"viewVisibilityAction");
      brIdToName.put(91,"visibilityVar");
      brIdToName.put(92,"vm");
      brIdToName.put(93,"wallet");
      brIdToName.put(94,"walletIcon");
      brIdToName.put(95,"width");
      // Id 96 is the last entry. Any higher id returns null from convertBrIdToString.
      brIdToName.put(96,"yesBtn");
    }
  }
}
