/*
 * Exposes the views of a map screen: a map view inside a root ConstraintLayout, a pin image with a
 * centre dot and shadow, a search field for the current terminal with a spacer, a background view,
 * and back, submit and my-location buttons. Five bindable variables are declared, a
 * FavoriteAddress, a Resource for the current address, a LocaleHelper, a DrariZaFragment and a
 * DrariZaFragmentVM, each with an abstract setter and a plain getter. All inflate and bind helpers
 * target LayoutIds.box_fragment_add_favorite_address and use DataBindingUtil's default component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cab.tallano.mapmodule.view.TallanoMapView;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.searchfield.SearchField;

import com.valdetia.passenger.data.model.Resource;
import com.valdetia.passenger.data.response.FavoriteAddress;
import com.valdetia.passenger.fragments.drariZa.DrariZaFragment;

import drariza.DrariZaFragmentVM;
import app.resources.LayoutIds;
import app.locale.LocaleHelper;

public abstract class DrariZaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TallanoButton backBtn;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView boxPinView;

  @NonNull
  public final SearchField currentTerminal;

  @NonNull
  public final Space currentTerminalWithMarginTop;

  @NonNull
  public final ConstraintLayout mapRootView;

  /**
   * Final like every view field here, so this map view stays the same object for the life of the
   * binding.
   */
  @NonNull
  public final TallanoMapView mapView;

  @NonNull
  public final TallanoButton myLocationButton;

  @NonNull
  public final TallanoButton submitBtn;

  @NonNull
  public final AppCompatImageView viewFavoriteAddAddressCenterDotIv;

  @NonNull
  public final AppCompatImageView viewFavoriteAddAddressCenterShadowIv;

  @Bindable
  public FavoriteAddress mAddress;

  @Bindable
  public Resource mCurrentAddress;

  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public DrariZaFragment mView;

  @Bindable
  public DrariZaFragmentVM mVm;

  /**
   * The view arguments arrive in the same order as the fields. Swapping two of the same type
   * (three TallanoButtons, three AppCompatImageViews) still compiles but wires the wrong view.
   */
  public DrariZaFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TallanoButton backBtn, View background, AppCompatImageView boxPinView,
      SearchField currentTerminal, Space currentTerminalWithMarginTop,
      ConstraintLayout mapRootView, TallanoMapView mapView, TallanoButton myLocationButton,
      TallanoButton submitBtn, AppCompatImageView viewFavoriteAddAddressCenterDotIv,
      AppCompatImageView viewFavoriteAddAddressCenterShadowIv) {
    // The base class gets component, root and local field count before any of the eleven view
    // fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.background = background;
    this.boxPinView = boxPinView;
    this.currentTerminal = currentTerminal;
    this.currentTerminalWithMarginTop = currentTerminalWithMarginTop;
    this.mapRootView = mapRootView;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
    this.submitBtn = submitBtn;
    this.viewFavoriteAddAddressCenterDotIv = viewFavoriteAddAddressCenterDotIv;
    this.viewFavoriteAddAddressCenterShadowIv = viewFavoriteAddAddressCenterShadowIv;
  }

  public abstract void setAddress(@Nullable FavoriteAddress address);

  @Nullable
  public FavoriteAddress getAddress() {
    // Each getter in this class returns its field unchanged, null until a value is set; none of
    // them requests a rebind.
    return mAddress;
  }

  public abstract void setCurrentAddress(@Nullable Resource currentAddress);

  @Nullable
  public Resource getCurrentAddress() {
    return mCurrentAddress;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setView(@Nullable DrariZaFragment view);

  @Nullable
  public DrariZaFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable DrariZaFragmentVM vm);

  @Nullable
  public DrariZaFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static DrariZaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the layout is inflated without a parent and the returned
    // root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrariZaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot with the default component; with attachToRoot true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrariZaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call and the next both use box_fragment_add_favorite_address, which keeps every factory
    // on one layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_fragment_add_favorite_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrariZaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_fragment_add_favorite_address, null, false, component);
  }

  public static DrariZaFragmentBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrariZaFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class the library builds; a view from a different layout
    // makes this cast throw.
    return (DrariZaFragmentBinding)bind(component, view, LayoutIds.box_fragment_add_favorite_address);
  }
}
