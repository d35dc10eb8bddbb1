/*
 * Declares the typed binding for one search-result cell. Five final view fields cover two icons
 * and the address, title and distance texts. Two @Bindable variables hold the GeoSearchItem shown
 * and the SearchResultCell owning the row. The static inflate and bind methods all resolve against
 * box_cell_search_result, and the abstract setters leave storage and rebinding to a concrete
 * subclass.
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

import app.cells.SearchResultCell;
import app.geo.GeoSearchItem;

/**
 * Abstract: only the view fields and factory methods are fixed here.
 */
public abstract class CellSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFavoriteIcon;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvAddressTitle;

  @NonNull
  public final MaterialTextView tvDistance;

  @Bindable
  public GeoSearchItem mResult;

  @Bindable
  public SearchResultCell mView;

  /**
   * Views are stored after the super call and stay fixed for the binding's lifetime; only mResult
   * and mView change.
   */
  public CellSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFavoriteIcon, AppCompatImageView ivTime, MaterialTextView tvAddress,
      MaterialTextView tvAddressTitle, MaterialTextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.ivTime = ivTime;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDistance = tvDistance;
  }

  /**
   * Abstract; getResult returns whatever the subclass last stored in mResult, which is null before
   * any call.
   */
  public abstract void setResult(@Nullable GeoSearchItem result);

  @Nullable
  public GeoSearchItem getResult() {
    return mResult;
  }

  public abstract void setView(@Nullable SearchResultCell view);

  @Nullable
  public SearchResultCell getView() {
    return mView;
  }

  /**
   * The parent only supplies layout parameters when attachToRoot is false; the default binding
   * component is filled in.
   */
  @NonNull
  public static CellSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSearchResultBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_search_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the row gets no layout parameters from a container.
    return ViewDataBinding.<CellSearchResultBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_search_result, null, false, component);
  }

  public static CellSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from box_cell_search_result instead of inflating a new one.
    return (CellSearchResultBinding)bind(component, view, app.resources.LayoutIds.box_cell_search_result);
  }
}
