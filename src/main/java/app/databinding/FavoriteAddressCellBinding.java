/*
 * Binds one favorite-address list cell. It keeps references to the cell's eight views and two
 * bindable values: the address shown and the cell object that owns the row. Every factory method
 * binds or inflates against the same cell layout id and casts the result to this class; the
 * constructor only stores the views it is given. setView and setAddress are abstract and supplied
 * by a concrete subclass, while the getters read mView and mAddress directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cells.FavoriteAddressCell;
import app.resources.LayoutIds;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.FavoriteAddress;

public abstract class FavoriteAddressCellBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView cellFavoriteAddressAreaIcon;

  @NonNull
  public final ConstraintLayout cellFavoriteAddressContainer;

  @NonNull
  public final TallanoButton cellFavoriteAddressEditBtn;

  @NonNull
  public final AppCompatImageView cellFavoriteAddressMap;

  @NonNull
  public final AppCompatImageView cellFavoriteAddressTitleIcon;

  @NonNull
  public final MaterialTextView cellFavoriteAddressTitleTv;

  @NonNull
  public final LinearLayout linearLayoutPhoneNumber;

  @NonNull
  public final MaterialTextView tvAddressValue;

  /**
   * Null until setAddress runs, so getAddress returns null for a cell that has not yet been given
   * data.
   */
  @Bindable
  public FavoriteAddress mAddress;

  /**
   * The cell object owning this row; null until setView is called.
   */
  @Bindable
  public FavoriteAddressCell mView;

  /**
   * Views are matched only by position. Three arguments share the type AppCompatImageView and two
   * share MaterialTextView, so a swapped order still compiles but points, for example,
   * cellFavoriteAddressMap at the area icon.
   */
  public FavoriteAddressCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cellFavoriteAddressAreaIcon, ConstraintLayout cellFavoriteAddressContainer,
      TallanoButton cellFavoriteAddressEditBtn, AppCompatImageView cellFavoriteAddressMap,
      AppCompatImageView cellFavoriteAddressTitleIcon,
      MaterialTextView cellFavoriteAddressTitleTv, LinearLayout linearLayoutPhoneNumber,
      MaterialTextView tvAddressValue) {
    // Registers the component, root view and observed-field count with ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellFavoriteAddressAreaIcon = cellFavoriteAddressAreaIcon;
    this.cellFavoriteAddressContainer = cellFavoriteAddressContainer;
    this.cellFavoriteAddressEditBtn = cellFavoriteAddressEditBtn;
    this.cellFavoriteAddressMap = cellFavoriteAddressMap;
    this.cellFavoriteAddressTitleIcon = cellFavoriteAddressTitleIcon;
    this.cellFavoriteAddressTitleTv = cellFavoriteAddressTitleTv;
    this.linearLayoutPhoneNumber = linearLayoutPhoneNumber;
    this.tvAddressValue = tvAddressValue;
  }

  public abstract void setView(@Nullable FavoriteAddressCell view);

  @Nullable
  public FavoriteAddressCell getView() {
    return mView;
  }

  public abstract void setAddress(@Nullable FavoriteAddress address);

  @Nullable
  public FavoriteAddress getAddress() {
    return mAddress;
  }

  /**
   * Relies on the default component from DataBindingUtil, which may be null if none was set.
   */
  public static FavoriteAddressCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FavoriteAddressCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for the cell layout id; a view from another
    // layout would not yield this type.
    return (FavoriteAddressCellBinding)bind(component, view, LayoutIds.box_cell_address_favorite_list);
  }

  @NonNull
  public static FavoriteAddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent list as root with attachToRoot false gives the row that parent's layout
    // params without adding it, per LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FavoriteAddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FavoriteAddressCellBinding)inflateInternal(inflater, LayoutIds.box_cell_address_favorite_list, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteAddressCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied here, so the row is inflated detached and without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FavoriteAddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit null root and false match the three-argument form with a null root.
    return (FavoriteAddressCellBinding)inflateInternal(inflater, LayoutIds.box_cell_address_favorite_list, null, false, component);
  }
}
