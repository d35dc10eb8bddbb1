/*
 * Declares the view handles and bindable variables of the map screen layout, and the static entry
 * points that inflate that layout or bind an existing view to it. The constructor receives every
 * view in one positional call and stores each in a final field, so the view references never
 * change after construction. Each variable has an abstract setter for the concrete binding to
 * implement and a getter that returns the stored field. This base class itself never triggers a
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cab.tallano.mapmodule.view.TallanoMapView;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.searchfield.SearchField;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.map.MapFragment;
import com.valdetia.passenger.view.BoxMaxHeightRecyclerView;
import com.valdetia.passenger.view.BoxTouchLimitedMotionLayout;
import com.valdetia.passenger.view.ValdeTiaCountingTextView;

import app.locale.LocaleHelper;
import app.map2.MapFragmentVM;
import app.resources.LayoutIds;
import app.solvavio.BaseOrderOptionViewModel;

public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TallanoButton backBtn;

  @NonNull
  public final View background;

  /**
   * Barriers are invisible ConstraintLayout helpers whose position follows the edges of the views
   * they reference; the three here are held like any other view.
   */
  @NonNull
  public final Barrier backgroundBottom;

  @NonNull
  public final Barrier backgroundOrServiceErrorTop;

  @NonNull
  public final Barrier backgroundTop;

  @NonNull
  public final View blowCTADivider;

  @NonNull
  public final LottieAnimationView box;

  @NonNull
  public final AppCompatImageView boxPinView;

  @NonNull
  public final FrameLayout cancel;

  @NonNull
  public final TallanoButton cancelBtn;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final View cancelLayoutBottomOverlay;

  @NonNull
  public final View cancelOrderDivider;

  @NonNull
  public final View collapsedCancelLayoutTop;

  @NonNull
  public final TallanoButton createNewOrder;

  @NonNull
  public final TallanoButton createNewOrderBtn;

  @NonNull
  public final LinearLayout ctoMotion;

  @NonNull
  public final SearchField currentTerminal;

  @NonNull
  public final Space currentTerminalWithMarginTop;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTracking;

  @NonNull
  public final LinearLayout driverCardParent;

  @NonNull
  public final HorizontalScrollView favoriteAddressRecyclerView;

  @NonNull
  public final LinearLayout favoriteAddressRecyclerViewContent;

  @NonNull
  public final AppCompatImageView favoriteBtn;

  @NonNull
  public final MaterialTextView findingNearestValdetia;

  @NonNull
  public final ConstraintLayout mapRootView;

  /**
   * Exposed as a plain field; nothing in this class calls into the map view.
   */
  @NonNull
  public final TallanoMapView mapView;

  @NonNull
  public final BoxTouchLimitedMotionLayout motionLayout;

  @NonNull
  public final View motionLayoutTouchArea;

  @NonNull
  public final LinearLayout orderCTA;

  @NonNull
  public final View pricingBg;

  @NonNull
  public final ValdeTiaCountingTextView pricingCounting;

  @NonNull
  public final MaterialTextView pricingRial;

  @NonNull
  public final TallanoButton profileBtn;

  @NonNull
  public final RecyclerView recyclerViewDeliveryCategory;

  @NonNull
  public final AppCompatButton saleMerchandise;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing it changes all of them at once.
   */
  @NonNull
  public final Group selectDeliveryCategory;

  @NonNull
  public final TallanoButton selectPassengerButton;

  @NonNull
  public final TallanoButton submitBtn;

  @NonNull
  public final View submitBtnLine;

  @NonNull
  public final BoxMaxHeightRecyclerView trackingRecyclerView;

  /**
   * Held through a ViewStubProxy because the stub's real view exists only after inflation; until
   * then the proxy's root and binding are null.
   */
  @NonNull
  public final ViewStubProxy trackingStub;

  @NonNull
  public final MaterialTextView tvPaymentDetails;

  @NonNull
  public final AppCompatImageView viewFavoriteAddAddressCenterDotIv;

  @NonNull
  public final AppCompatImageView viewFavoriteAddAddressCenterShadowIv;

  @NonNull
  public final TallanoButton viewMainFooterMyLocationBtn;

  @NonNull
  public final ConstraintLayout waitingContainer;

  /**
   * Reference-typed variables stay null until their setter runs.
   */
  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public MapFragment mView;

  @Bindable
  public MapFragmentVM mVm;

  /**
   * Boxed Float, so null is a state distinct from 0f; unboxing it without a null check would throw
   * a NullPointerException.
   */
  @Bindable
  public Float mMotionVal;

  @Bindable
  public BaseOrderOptionViewModel mSharedVm;

  /**
   * Boxed Boolean with three states, null, true and false, unlike the primitive flags that follow.
   */
  @Bindable
  public Boolean mShowFavoriteAddressList;

  /**
   * The primitive flags start as false and can never be null.
   */
  @Bindable
  public boolean mPricingError;

  @Bindable
  public boolean mIsLoading;

  @Bindable
  public boolean mImAtSource;

  @Bindable
  public boolean mPendingOrder;

  /**
   * Parameters follow the field order, which is alphabetical by name. Many share a type such as
   * View or TallanoButton, so passing two of them in the wrong order would still compile and wire
   * the wrong views.
   */
  public MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TallanoButton backBtn, View background, Barrier backgroundBottom,
      Barrier backgroundOrServiceErrorTop, Barrier backgroundTop, View blowCTADivider,
      LottieAnimationView box, AppCompatImageView boxPinView, FrameLayout cancel,
      TallanoButton cancelBtn, ConstraintLayout cancelLayout, View cancelLayoutBottomOverlay,
      View cancelOrderDivider, View collapsedCancelLayoutTop, TallanoButton createNewOrder,
      TallanoButton createNewOrderBtn, LinearLayout ctoMotion, SearchField currentTerminal,
      Space currentTerminalWithMarginTop, View divider, View divider2, View dividerTracking,
      LinearLayout driverCardParent, HorizontalScrollView favoriteAddressRecyclerView,
      LinearLayout favoriteAddressRecyclerViewContent, AppCompatImageView favoriteBtn,
      MaterialTextView findingNearestValdetia, ConstraintLayout mapRootView, TallanoMapView mapView,
      BoxTouchLimitedMotionLayout motionLayout, View motionLayoutTouchArea,
      LinearLayout orderCTA, View pricingBg, ValdeTiaCountingTextView pricingCounting,
      MaterialTextView pricingRial, TallanoButton profileBtn,
      RecyclerView recyclerViewDeliveryCategory, AppCompatButton saleMerchandise,
      Group selectDeliveryCategory, TallanoButton selectPassengerButton, TallanoButton submitBtn,
      View submitBtnLine, BoxMaxHeightRecyclerView trackingRecyclerView,
      ViewStubProxy trackingStub, MaterialTextView tvPaymentDetails,
      AppCompatImageView viewFavoriteAddAddressCenterDotIv,
      AppCompatImageView viewFavoriteAddAddressCenterShadowIv,
      TallanoButton viewMainFooterMyLocationBtn, ConstraintLayout waitingContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.background = background;
    this.backgroundBottom = backgroundBottom;
    this.backgroundOrServiceErrorTop = backgroundOrServiceErrorTop;
    this.backgroundTop = backgroundTop;
    this.blowCTADivider = blowCTADivider;
    this.box = box;
    this.boxPinView = boxPinView;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.cancelLayout = cancelLayout;
    this.cancelLayoutBottomOverlay = cancelLayoutBottomOverlay;
    this.cancelOrderDivider = cancelOrderDivider;
    this.collapsedCancelLayoutTop = collapsedCancelLayoutTop;
    this.createNewOrder = createNewOrder;
    this.createNewOrderBtn = createNewOrderBtn;
    this.ctoMotion = ctoMotion;
    this.currentTerminal = currentTerminal;
    this.currentTerminalWithMarginTop = currentTerminalWithMarginTop;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerTracking = dividerTracking;
    this.driverCardParent = driverCardParent;
    this.favoriteAddressRecyclerView = favoriteAddressRecyclerView;
    this.favoriteAddressRecyclerViewContent = favoriteAddressRecyclerViewContent;
    this.favoriteBtn = favoriteBtn;
    this.findingNearestValdetia = findingNearestValdetia;
    this.mapRootView = mapRootView;
    this.mapView = mapView;
    this.motionLayout = motionLayout;
    this.motionLayoutTouchArea = motionLayoutTouchArea;
    this.orderCTA = orderCTA;
    this.pricingBg = pricingBg;
    this.pricingCounting = pricingCounting;
    this.pricingRial = pricingRial;
    this.profileBtn = profileBtn;
    this.recyclerViewDeliveryCategory = recyclerViewDeliveryCategory;
    this.saleMerchandise = saleMerchandise;
    this.selectDeliveryCategory = selectDeliveryCategory;
    this.selectPassengerButton = selectPassengerButton;
    this.submitBtn = submitBtn;
    this.submitBtnLine = submitBtnLine;
    this.trackingRecyclerView = trackingRecyclerView;
    this.trackingStub = trackingStub;
    this.tvPaymentDetails = tvPaymentDetails;
    this.viewFavoriteAddAddressCenterDotIv = viewFavoriteAddAddressCenterDotIv;
    this.viewFavoriteAddAddressCenterShadowIv = viewFavoriteAddAddressCenterShadowIv;
    this.viewMainFooterMyLocationBtn = viewMainFooterMyLocationBtn;
    this.waitingContainer = waitingContainer;
  }

  /**
   * Each abstract setter is implemented by the concrete binding for this layout; the getters here
   * only return the field that setter stores into.
   */
  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setView(@Nullable MapFragment view);

  @Nullable
  public MapFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable MapFragmentVM vm);

  @Nullable
  public MapFragmentVM getVm() {
    return mVm;
  }

  public abstract void setMotionVal(@Nullable Float motionVal);

  /**
   * Returns null until setMotionVal has been called.
   */
  @Nullable
  public Float getMotionVal() {
    return mMotionVal;
  }

  public abstract void setSharedVm(@Nullable BaseOrderOptionViewModel sharedVm);

  @Nullable
  public BaseOrderOptionViewModel getSharedVm() {
    return mSharedVm;
  }

  public abstract void setShowFavoriteAddressList(@Nullable Boolean showFavoriteAddressList);

  @Nullable
  public Boolean getShowFavoriteAddressList() {
    return mShowFavoriteAddressList;
  }

  public abstract void setPricingError(boolean pricingError);

  /**
   * Returns false until setPricingError has been called, because the field is primitive.
   */
  public boolean getPricingError() {
    return mPricingError;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setImAtSource(boolean imAtSource);

  public boolean getImAtSource() {
    return mImAtSource;
  }

  public abstract void setPendingOrder(boolean pendingOrder);

  public boolean getPendingOrder() {
    return mPendingOrder;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated root is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the map layout by its id and returns the binding for it; the type
    // argument assumes that layout is bound to this class.
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_map, null, false, component);
  }

  @Deprecated
  public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of the map layout.
    return (MapFragmentBinding)bind(component, view, LayoutIds.box_fragment_map);
  }
}
