package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stands in for com.valdetia.passenger.DataBinderMapperImpl while that mapper cannot compile (it names
 * every binding class, and some are not built yet): the same layout-to-binding table, by class name,
 * building only the bindings that are built. Delete it once that mapper is in the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] BINDINGS = {
      "box_bottom_sheet_general_message", "app.databinding.GeneralMessageBottomSheetBindingImpl",
      "box_bottomsheet_city_selection", "app.databinding.CitySelectionBottomSheetBinding2",
      "box_bottomsheet_delivery_category_info", "app.databinding.BottomsheetDeliveryCategoryInfoBindingImpl",
      "box_bottomsheet_detail_completion", "app.databinding.TerminalDetailsBindingImpl",
      "box_bottomsheet_drop_of_terminal_list", "app.databinding.DropOfTerminalListBottomSheetBindingImpl",
      "box_bottomsheet_edit_terminals", "app.databinding.EditTerminalsBinding",
      "box_bottomsheet_favorite_address_title", "app.databinding.FavoriteAddressDetailsBinding",
      "box_bottomsheet_general_item_selector", "app.databinding.GeneralItemSelectorBinding",
      "box_bottomsheet_gps", "app.databinding.ImageTitleDialogBinding",
      "box_bottomsheet_order_option", "app.databinding.OrderOptionBottomSheetBindingImpl",
      "box_bottomsheet_select_environment", "app.databinding.SelectEnvironmentBottomSheetBinding",
      "box_bottomsheet_select_payment", "app.databinding.BoxBottomsheetSelectPaymentBinding",
      "box_bottomsheet_show_signature", "app.databinding.SignatureBottomSheetBinding",
      "box_bottomsheet_signup_input_name", "app.databinding.SignupInputNameBottomSheetBindingImpl",
      "box_bottomsheet_terminal_details", "app.databinding.TerminalDetailsBottomSheetBinding2",
      "box_bottomsheet_terminal_options", "app.databinding.BottomsheetTerminalOptionBindingImpl",
      "box_bottomsheet_update", "app.databinding.UpdateBottomSheetBinding2",
      "box_bottomsheet_voucher", "app.databinding.VoucherBottomSheetBinding",
      "box_bottomsheet_waiting_time", "app.databinding.WaitingTimeBottomSheetBindingImpl",
      "box_cell_address_favorite_list", "app.databinding.FavoriteAddressCellBinding2",
      "box_cell_address_favorite_map", "app.databinding.FavoriteAddressItemBinding2",
      "box_cell_cancelled_order", "app.databinding.FragmentOrderDetailsBindingImpl",
      "box_cell_city", "app.databinding.CityItemBinding",
      "box_cell_delivered_order", "app.databinding.RideDetailsItemBinding",
      "box_cell_edit_terminal_view", "app.databinding.BoxCellEditTerminalViewBinding",
      "box_cell_feedback", "app.databinding.FeedbackBindingImpl",
      "box_cell_ipg", "app.databinding.IpgItemBindingImpl",
      "box_cell_key_value_view", "app.databinding.KeyValueViewBinding2",
      "box_cell_order_type", "app.databinding.OrderDetailBindingImpl",
      "box_cell_search_favorite", "app.databinding.FavoriteAddressItemBinding",
      "box_cell_search_result", "app.databinding.LocationItemBinding",
      "box_cell_search_result_title", "app.databinding.SearchEngineBinding",
      "box_cell_service_type", "app.databinding.DeliveryCategoryItemBinding",
      "box_cell_service_type_small", "app.databinding.DeliveryCategoryItemBinding2",
      "box_cell_shimmer", "app.databinding.ShimmerImageBindingImpl",
      "box_cell_side_menu_credit", "app.databinding.SideMenuCreditBinding",
      "box_cell_side_menu_profile_view", "app.databinding.SideMenuRowBinding",
      "box_cell_side_menu_view", "app.databinding.SideMenuRowBindingImpl",
      "box_cell_space", "app.databinding.ViewWidthBindingImpl",
      "box_cell_terminal_view", "app.databinding.TerminalItemBindingImpl",
      "box_cell_topup_orders", "app.databinding.TopupOrderBinding",
      "box_cell_transaction", "app.databinding.TransactionItemBinding",
      "box_fragment_add_favorite_address", "app.databinding.DrariZaBinding",
      "box_fragment_favorite_address_list", "app.databinding.FavoriteAddressListBindingImpl",
      "box_fragment_login", "app.databinding.SignupPhoneBinding",
      "box_fragment_main", "app.databinding.MainFragmentBinding2",
      "box_fragment_map", "app.databinding.BoxFragmentMapBinding",
      "box_fragment_order_details", "app.databinding.OrderDetailsBinding",
      "box_fragment_order_list", "app.databinding.OrderListFragmentBinding2",
      "box_fragment_otp", "app.databinding.OtpFragmentBinding",
      "box_fragment_parent_order_list", "app.databinding.ParentOrderListBindingImpl",
      "box_fragment_profile", "app.databinding.ProfileFormBindingImpl",
      "box_fragment_rating", "app.databinding.RatingFragmentBinding2",
      "box_fragment_rating_comment", "app.databinding.RatingCommentBindingImpl",
      "box_fragment_sale", "app.databinding.SaleFragmentBinding",
      "box_fragment_search_address", "app.databinding.SearchAddressBinding",
      "box_fragment_side_menu", "app.databinding.SideMenuBindingImpl",
      "box_fragment_splash", "app.databinding.SplashBinding",
      "box_fragment_top_up", "databinding.TopUpBinding",
      "box_fragment_transaction", "app.databinding.TransactionBinding",
      "box_item_service_type", "app.databinding.ItemServiceTypeBindingImpl",
      "box_no_result_layout", "app.databinding.NoResultBinding",
      "box_tab_wallet", "app.databinding.WalletItemBinding",
      "box_timer_view", "app.databinding.BoxTimerBindingImpl",
      "box_view_dorleno_button", "app.databinding.SubmitButtonBindingImpl",
      "box_view_tracking", "app.databinding.TrackingDriverInfoBinding",
  };
  private static final HashMap<String, String> byLayout = new HashMap<>();

  static {
    for (int i = 0; i < BINDINGS.length; i += 2) byLayout.put(BINDINGS[i], BINDINGS[i + 1]);
  }

  private static ViewDataBinding build(DataBindingComponent component, Object root, Class<?> type, Object tag) {
    String name = tag instanceof String ? ((String) tag).replaceFirst("^layout[^/]*/(.*)_0$", "$1") : null;
    String binding = byLayout.get(name);
    if (binding == null) return null;
    try {
      Class<?> c = Class.forName(binding);
      try {
        return (ViewDataBinding) c.getConstructor(DataBindingComponent.class, type).newInstance(component, root);
      } catch (NoSuchMethodException e) {
        return (ViewDataBinding) c.getConstructor(DataBindingComponent.class, View[].class)
            .newInstance(component, new View[]{(View) root});
      }
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return build(component, view, View.class, view.getTag());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return views == null || views.length == 0 ? null : build(component, views, View[].class, views[0].getTag());
  }

  @Override
  public int getLayoutId(String tag) {
    String name = tag == null ? null : tag.replaceFirst("^layout[^/]*/(.*)_0$", "$1");
    if (!byLayout.containsKey(name)) return 0;
    try {
      return com.valdetia.passenger.R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
