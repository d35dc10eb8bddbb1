/*
 * Declares the binding contract for an order-details screen: final references to its views, plus
 * six bindable variables (a locale helper, the order, a share-loading flag, the fragment, a
 * visibility action code and a view model). Getters return the stored fields directly. The setters
 * are abstract, so an implementing class decides how a new value marks bindings dirty and
 * schedules a rebind. The static bind and inflate helpers tie instances to
 * LayoutIds.box_fragment_order_details and send the short overloads through the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.locale.LocaleHelper;
import app.orderdetails.OrderDetailsVM;
import app.resources.LayoutIds;

import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.fragments.orderDetails.OrderDetailsFragment;
import com.valdetia.passenger.view.cell.TerminalView;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton callSupportBtn;

  @NonNull
  public final MaterialTextView categoryTypeName;

  @NonNull
  public final AppCompatImageView detailsMap;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final AppCompatImageView driverImg;

  @NonNull
  public final MaterialTextView driverName;

  @NonNull
  public final MaterialTextView hasReturnText;

  @NonNull
  public final AppCompatImageView ivCarImag;

  @NonNull
  public final LinearLayout llDropOffTerminalContainer;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final AppCompatImageView rideDetailsOrigin4;

  @NonNull
  public final AppCompatImageView rideHistoryDetailItemArrow4;

  @NonNull
  public final AppCompatImageView rideHistoryDetailItemCheck4;

  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TerminalView terminalViewPickup;

  @NonNull
  public final TallanoToolbar toolbar;

  @NonNull
  public final RatingBar viewRideHistoryDetailsRateRatingBar;

  /**
   * Bindable variables are written only through the abstract setters; reading them through the
   * getters does not run pending bindings.
   */
  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public OrderResponseModel mOrder;

  /**
   * A primitive, so it reads false until set, while the other variables read null.
   */
  @Bindable
  public boolean mShareLoading;

  @Bindable
  public OrderDetailsFragment mView;

  /**
   * Boxed so that it can be null, which means no action code has been set yet.
   */
  @Bindable
  public Integer mViewVisibilityAction;

  @Bindable
  public OrderDetailsVM mVm;

  /**
   * Only assigns the view references; no variable is set here, so every bindable field starts as
   * null or false.
   */
  public FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton callSupportBtn, MaterialTextView categoryTypeName,
      AppCompatImageView detailsMap, View dividerDetails, AppCompatImageView driverImg,
      MaterialTextView driverName, MaterialTextView hasReturnText, AppCompatImageView ivCarImag,
      LinearLayout llDropOffTerminalContainer, MaterialTextView materialTextView,
      AppCompatImageView rideDetailsOrigin4, AppCompatImageView rideHistoryDetailItemArrow4,
      AppCompatImageView rideHistoryDetailItemCheck4, ConstraintLayout rootLl,
      TerminalView terminalViewPickup, TallanoToolbar toolbar, RatingBar viewRideHistoryDetailsRateRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callSupportBtn = callSupportBtn;
    this.categoryTypeName = categoryTypeName;
    this.detailsMap = detailsMap;
    this.dividerDetails = dividerDetails;
    this.driverImg = driverImg;
    this.driverName = driverName;
    this.hasReturnText = hasReturnText;
    this.ivCarImag = ivCarImag;
    this.llDropOffTerminalContainer = llDropOffTerminalContainer;
    this.materialTextView = materialTextView;
    this.rideDetailsOrigin4 = rideDetailsOrigin4;
    this.rideHistoryDetailItemArrow4 = rideHistoryDetailItemArrow4;
    this.rideHistoryDetailItemCheck4 = rideHistoryDetailItemCheck4;
    this.rootLl = rootLl;
    this.terminalViewPickup = terminalViewPickup;
    this.toolbar = toolbar;
    this.viewRideHistoryDetailsRateRatingBar = viewRideHistoryDetailsRateRatingBar;
  }

  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is created for this layout; a view inflated from any other layout
    // makes the cast throw.
    return (FragmentOrderDetailsBinding)bind(component, view, LayoutIds.box_fragment_order_details);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOrderDetailsBinding)inflateInternal(inflater, LayoutIds.box_fragment_order_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated unattached and the caller must place
    // the root.
    return (FragmentOrderDetailsBinding)inflateInternal(inflater, LayoutIds.box_fragment_order_details, null, false, component);
  }

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  @Nullable
  public OrderResponseModel getOrder() {
    return mOrder;
  }

  public boolean getShareLoading() {
    return mShareLoading;
  }

  /**
   * Returns the fragment variable, not the root view; the root comes from the superclass's
   * getRoot().
   */
  @Nullable
  public OrderDetailsFragment getView() {
    return mView;
  }

  @Nullable
  public Integer getViewVisibilityAction() {
    return mViewVisibilityAction;
  }

  @Nullable
  public OrderDetailsVM getVm() {
    return mVm;
  }

  /**
   * Each setter is left abstract; the implementing class chooses which dirty bit it raises and
   * whether it requests a rebind.
   */
  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  public abstract void setOrder(@Nullable OrderResponseModel order);

  public abstract void setShareLoading(boolean shareLoading);

  public abstract void setView(@Nullable OrderDetailsFragment view);

  public abstract void setViewVisibilityAction(@Nullable Integer viewVisibilityAction);

  public abstract void setVm(@Nullable OrderDetailsVM vm);
}
