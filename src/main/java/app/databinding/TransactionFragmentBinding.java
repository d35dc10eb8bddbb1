/*
 * Declares the view handles and bindable variables of the transaction list screen: an empty-state
 * image, two empty-state texts, the list and the toolbar. Its variables are the fragment, the view
 * model, the locale helper, and the loading and empty flags. A concrete binding implements the
 * abstract setters, and the getters return the stored fields. The static methods inflate the
 * transaction layout, or bind an existing view to it, with the default component or one passed in.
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
import com.valdetia.passenger.fragments.transaction.TransactionFragment;
import com.valdetia.passenger.fragments.transaction.TransactionFragmentViewModel;

import app.locale.LocaleHelper;
import app.resources.LayoutIds;

public abstract class TransactionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final MaterialTextView orderHistoryEmptyDes;

  @NonNull
  public final MaterialTextView orderHistoryEmptyTitle;

  /**
   * Exposed as a plain field; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TallanoToolbar toolbar;

  @Bindable
  public TransactionFragment mView;

  /**
   * Primitive, so it reads false until setIsLoading has been called; mIsEmpty behaves the same.
   */
  @Bindable
  public boolean mIsLoading;

  @Bindable
  public LocaleHelper mLocaleHelper;

  /**
   * Null until setVm has been called; the getter simply returns this field.
   */
  @Bindable
  public TransactionFragmentViewModel mVm;

  @Bindable
  public boolean mIsEmpty;

  /**
   * Arguments are positional. The two MaterialTextView parameters sit next to each other,
   * description before title, so swapping them would compile and wire the wrong texts.
   */
  public TransactionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyState, MaterialTextView orderHistoryEmptyDes,
      MaterialTextView orderHistoryEmptyTitle, RecyclerView recyclerView,
      TallanoToolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyState = ivEmptyState;
    this.orderHistoryEmptyDes = orderHistoryEmptyDes;
    this.orderHistoryEmptyTitle = orderHistoryEmptyTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setView(@Nullable TransactionFragment view);

  @Nullable
  public TransactionFragment getView() {
    return mView;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setVm(@Nullable TransactionFragmentViewModel vm);

  @Nullable
  public TransactionFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static TransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated root is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TransactionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the transaction layout by its id and returns the binding for it;
    // the type argument assumes that layout is bound to this class.
    return ViewDataBinding.<TransactionFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_transaction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_transaction, null, false, component);
  }

  @Deprecated
  public static TransactionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of the transaction layout.
    return (TransactionFragmentBinding)bind(component, view, LayoutIds.box_fragment_transaction);
  }
}
