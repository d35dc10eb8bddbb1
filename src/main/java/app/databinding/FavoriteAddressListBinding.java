/*
 * Declares the typed binding for the favorite-address list screen. Final fields hold the
 * empty-state image and its two texts, the RecyclerView and the toolbar. Three @Bindable variables
 * carry the isEmpty flag, a LocaleHelper and the owning FavoriteAddressListFragment. Instances
 * come from the static inflate or bind methods, which all use box_fragment_favorite_address_list
 * and the default binding component unless one is given. The setters are abstract, so a concrete
 * subclass stores each value and the getters read it back.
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
import androidx.recyclerview.widget.RecyclerView;

import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.favoriteAddressList.FavoriteAddressListFragment;

import app.locale.LocaleHelper;

/**
 * Abstract: a subclass supplies setter bodies and the work of applying variables to the views.
 */
public abstract class FavoriteAddressListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final MaterialTextView orderHistoryEmptyDes;

  @NonNull
  public final MaterialTextView orderHistoryEmptyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TallanoToolbar toolbar;

  /**
   * mIsEmpty starts false, and mLocaleHelper and mView start null, until their setters run.
   */
  @Bindable
  public boolean mIsEmpty;

  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public FavoriteAddressListFragment mView;

  /**
   * The five views arrive as constructor arguments and are stored once, after the super call.
   */
  public FavoriteAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyState, MaterialTextView orderHistoryEmptyDes,
      MaterialTextView orderHistoryEmptyTitle, RecyclerView recyclerView, TallanoToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyState = ivEmptyState;
    this.orderHistoryEmptyDes = orderHistoryEmptyDes;
    this.orderHistoryEmptyTitle = orderHistoryEmptyTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract; getIsEmpty reads back the stored flag, so a binding whose setter never ran reports
   * false.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setView(@Nullable FavoriteAddressListFragment view);

  @Nullable
  public FavoriteAddressListFragment getView() {
    return mView;
  }

  @NonNull
  public static FavoriteAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single-argument form: no parent, not attached, default binding component.
   */
  @NonNull
  public static FavoriteAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its fixed id and returns the binding built for it; with attachToRoot
    // true the new view is added to that parent at once.
    return ViewDataBinding.<FavoriteAddressListBinding>inflateInternal(inflater, app.resources.LayoutIds.box_fragment_favorite_address_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteAddressListBinding>inflateInternal(inflater, app.resources.LayoutIds.box_fragment_favorite_address_list, null, false, component);
  }

  public static FavoriteAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from box_fragment_favorite_address_list instead of inflating
    // again.
    return (FavoriteAddressListBinding)bind(component, view, app.resources.LayoutIds.box_fragment_favorite_address_list);
  }
}
