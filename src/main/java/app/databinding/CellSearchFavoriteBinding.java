/*
 * Holds the views of one favorite-address search cell, an icon and an address text, together with
 * two bindable variables, a FavoriteAddress and a FavoriteAddressView, whose setters are abstract
 * and left to a concrete subclass. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with LayoutIds.box_cell_search_favorite, and falls back to
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.FavoriteAddress;

import app.cells.FavoriteAddressView;
import app.resources.LayoutIds;

public abstract class CellSearchFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvAddress;

  @Bindable
  public FavoriteAddress mAddress;

  @Bindable
  public FavoriteAddressView mView;

  public CellSearchFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, MaterialTextView tvAddress) {
    // The base class takes the binding component, root and local field count first, and only then
    // are the final view fields assigned, each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
  }

  public abstract void setAddress(@Nullable FavoriteAddress address);

  @Nullable
  public FavoriteAddress getAddress() {
    // Returns the field as it stands, null until something sets it; reading it triggers no rebind.
    return mAddress;
  }

  public abstract void setView(@Nullable FavoriteAddressView view);

  @Nullable
  public FavoriteAddressView getView() {
    return mView;
  }

  @NonNull
  public static CellSearchFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflate, which inflates with a null parent and attachToRoot
    // false, so the returned root is not yet attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSearchFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSearchFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_search_favorite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellSearchFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_search_favorite, null, false, component);
  }

  public static CellSearchFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSearchFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this layout; a view
    // inflated from another layout makes this cast fail.
    return (CellSearchFavoriteBinding)bind(component, view, LayoutIds.box_cell_search_favorite);
  }
}
