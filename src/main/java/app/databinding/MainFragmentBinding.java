/*
 * Gives the main fragment's layout typed access to seven views (two text views, four image buttons
 * and a RecyclerView) and eight bindable values. These are the fragment, its view model, a locale
 * helper, the city, and four flags for loading, error, stand-alone mode and back-icon visibility.
 * bind and inflate resolve the single main layout id through ViewDataBinding and cast to this
 * class. Setters are abstract and supplied by a concrete subclass, and the getters read the
 * matching m-prefixed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragmentViewModel;
import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.City;
import com.valdetia.passenger.fragments.main.MainFragment;

import app.locale.LocaleHelper;

public abstract class MainFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView appCompatTextView5;

  @NonNull
  public final MaterialTextView appCompatTextView6;

  @NonNull
  public final AppCompatImageButton home;

  @NonNull
  public final AppCompatImageButton ibMainAccount;

  @NonNull
  public final AppCompatImageButton ibMainBack;

  @NonNull
  public final AppCompatImageButton ibMainTime;

  /**
   * The list view of this layout; its adapter is not set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four boolean flags in this class are primitives, so each reads false until its setter
   * runs; mCity, mLocaleHelper, mView and mVm read null until set.
   */
  @Bindable
  public boolean mBackIconVisibility;

  @Bindable
  public City mCity;

  @Bindable
  public boolean mError;

  @Bindable
  public boolean mIsLoading;

  @Bindable
  public boolean mIsStandAlone;

  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public MainFragment mView;

  @Bindable
  public MainFragmentViewModel mVm;

  /**
   * The four AppCompatImageButton arguments in a row are told apart only by position. Swapping
   * home and ibMainBack still compiles but rewires which button each field names.
   */
  public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView appCompatTextView5, MaterialTextView appCompatTextView6,
      AppCompatImageButton home, AppCompatImageButton ibMainAccount,
      AppCompatImageButton ibMainBack, AppCompatImageButton ibMainTime,
      RecyclerView recyclerView) {
    // Passes the component, root view and observed-field count up to ViewDataBinding before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.home = home;
    this.ibMainAccount = ibMainAccount;
    this.ibMainBack = ibMainBack;
    this.ibMainTime = ibMainTime;
    this.recyclerView = recyclerView;
  }

  public abstract void setView(@Nullable MainFragment view);

  @Nullable
  public MainFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable MainFragmentViewModel vm);

  @Nullable
  public MainFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setError(boolean error);

  public boolean getError() {
    return mError;
  }

  /**
   * Takes null; getCity then returns whatever mCity holds, with no check of its own.
   */
  public abstract void setCity(@Nullable City city);

  @Nullable
  public City getCity() {
    return mCity;
  }

  public abstract void setIsStandAlone(boolean isStandAlone);

  public boolean getIsStandAlone() {
    return mIsStandAlone;
  }

  public abstract void setBackIconVisibility(boolean backIconVisibility);

  public boolean getBackIconVisibility() {
    return mBackIconVisibility;
  }

  /**
   * Falls back to DataBindingUtil's default component, which may be null.
   */
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the main layout id to map to this binding class; a mismatch throws
    // ClassCastException.
    return (MainFragmentBinding)bind(component, view, LayoutIds.box_fragment_main);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply: with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit null root and false behave like the three-argument form with a null root.
    return (MainFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_main, null, false, component);
  }
}
