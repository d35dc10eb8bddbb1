/*
 * Exposes the views of an address search screen: a search field, a toolbar, one list for favorites
 * and one for results, a Group for the not-found state, and a nested NoResultLayoutBinding. Eight
 * bindable variables cover field options, four Boolean flags, a not-found message, the fragment
 * and its SearchAddressViewModel; their setters are abstract and the getters return the fields as
 * they are. Every inflate and bind helper targets LayoutIds.box_fragment_search_address.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cab.tallano.snappuikit.searchfield.SearchField;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.valdetia.passenger.data.model.SearchFieldOptions;
import com.valdetia.passenger.fragments.search.SearchAddressFragment;

import app.resources.LayoutIds;
import app.search.SearchAddressViewModel;

public abstract class SearchAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SearchField edtSearch;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together, so the not-found
   * state is switched through this one view.
   */
  @NonNull
  public final Group grShowNotFoundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TallanoToolbar toolbar;

  /**
   * A nested binding for an included layout rather than a single view; its own views are reached
   * through it.
   */
  @NonNull
  public final NoResultLayoutBinding viNotFound;

  @Bindable
  public SearchFieldOptions mFieldOptions;

  /**
   * Boxed Boolean: null is a third state beside true and false, and the getter passes it back
   * unchanged.
   */
  @Bindable
  public Boolean mHasGooglePlayService;

  @Bindable
  public Boolean mIsLoading;

  @Bindable
  public String mNotFoundMessage;

  @Bindable
  public Boolean mShowNotFoundView;

  @Bindable
  public Boolean mShowSearch;

  @Bindable
  public SearchAddressFragment mView;

  @Bindable
  public SearchAddressViewModel mVm;

  public SearchAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchField edtSearch, RecyclerView favoriteRecyclerView,
      Group grShowNotFoundView, RecyclerView recyclerView, TallanoToolbar toolbar,
      NoResultLayoutBinding viNotFound) {
    // The base class receives component, root and local field count before the six view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    // favoriteRecyclerView and recyclerView share a type, so only argument order keeps them apart.
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.grShowNotFoundView = grShowNotFoundView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viNotFound = viNotFound;
  }

  public abstract void setFieldOptions(@Nullable SearchFieldOptions fieldOptions);

  @Nullable
  public SearchFieldOptions getFieldOptions() {
    return mFieldOptions;
  }

  public abstract void setHasGooglePlayService(@Nullable Boolean hasGooglePlayService);

  @Nullable
  public Boolean getHasGooglePlayService() {
    return mHasGooglePlayService;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setNotFoundMessage(@Nullable String notFoundMessage);

  @Nullable
  public String getNotFoundMessage() {
    // May be null; no default message is substituted here.
    return mNotFoundMessage;
  }

  public abstract void setShowNotFoundView(@Nullable Boolean showNotFoundView);

  @Nullable
  public Boolean getShowNotFoundView() {
    return mShowNotFoundView;
  }

  public abstract void setShowSearch(@Nullable Boolean showSearch);

  @Nullable
  public Boolean getShowSearch() {
    return mShowSearch;
  }

  public abstract void setView(@Nullable SearchAddressFragment view);

  @Nullable
  public SearchAddressFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable SearchAddressViewModel vm);

  @Nullable
  public SearchAddressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument overload with the default component: inflated with a null parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls use the same layout id, so all factories produce the same view
    // tree.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_fragment_search_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_fragment_search_address, null, false, component);
  }

  public static SearchAddressFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAddressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library creates; a view from a different layout
    // makes the cast fail.
    return (SearchAddressFragmentBinding)bind(component, view, LayoutIds.box_fragment_search_address);
  }
}
