/*
 * Binds the top-up fragment layout. It holds twenty-three view references, among them a money
 * input, increase and decrease buttons, submit and enable-wallet buttons, a payment-method tab
 * layout and two RecyclerViews. It also holds six bindable values: the fragment, its view model, a
 * locale helper and three loading flags. bind and inflate resolve one layout id through
 * ViewDataBinding and cast to this class. Setters are abstract and come from a concrete subclass,
 * while the getters read the m-prefixed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.tab.TallanoTabLayout;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.topUp.TopUpFragment;
import com.valdetia.passenger.view.BoxMoneyEditText;

import app.locale.LocaleHelper;
import topup.TopUpFragmentVM;

public abstract class TopUpFragmentBinding extends ViewDataBinding {

  @NonNull
  public final BoxMoneyEditText amount;

  @NonNull
  public final MaterialTextView appCompatTextView;

  @NonNull
  public final MaterialTextView appCompatTextView7;

  @NonNull
  public final TallanoButton btnEnableWallet;

  @NonNull
  public final TallanoButton btnSubmit;

  @NonNull
  public final MaterialTextView currencyLabel;

  @NonNull
  public final TallanoButton decreaseAmount;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final AppCompatImageButton ibMainBack;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TallanoButton increaseAmount;

  @NonNull
  public final RecyclerView ipgRecyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TallanoTabLayout paymentMethodTabLayout;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A ConstraintLayout from the layout, separate from the View that ViewDataBinding.getRoot()
   * returns from the constructor's _root argument. The two are distinct references and need not be
   * the same view. The static inflate methods' ViewGroup root parameter is unrelated to this
   * field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final LinearLayout viewChargeAmountInputLayout;

  @NonNull
  public final ConstraintLayout viewUpConfig;

  /**
   * mEnableWalletLoading, mLoading and mSubmitLoading are independent primitives, each false until
   * its own setter runs; setting one leaves the others unchanged.
   */
  @Bindable
  public boolean mEnableWalletLoading;

  @Bindable
  public boolean mLoading;

  /**
   * Null until setLocaleHelper runs, as are mView and mVm until their setters run.
   */
  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public boolean mSubmitLoading;

  @Bindable
  public TopUpFragment mView;

  @Bindable
  public TopUpFragmentVM mVm;

  /**
   * Arguments are matched only by position, and many share a type: four TallanoButton, seven
   * MaterialTextView, two RecyclerView, two LinearLayout and two ConstraintLayout. Swapping
   * increaseAmount and decreaseAmount, for instance, still compiles but reverses which button each
   * field names.
   */
  public TopUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxMoneyEditText amount, MaterialTextView appCompatTextView,
      MaterialTextView appCompatTextView7, TallanoButton btnEnableWallet, TallanoButton btnSubmit,
      MaterialTextView currencyLabel, TallanoButton decreaseAmount, FrameLayout footer,
      AppCompatImageButton ibMainBack, AppCompatImageView imageView2, TallanoButton increaseAmount,
      RecyclerView ipgRecyclerView, LinearLayout linearLayout,
      TallanoTabLayout paymentMethodTabLayout, RecyclerView recyclerView2,
      RelativeLayout relativeLayout, ConstraintLayout root, MaterialTextView textView,
      MaterialTextView textView3, MaterialTextView textView4, MaterialTextView textView5,
      LinearLayout viewChargeAmountInputLayout, ConstraintLayout viewUpConfig) {
    // Hands the component, root view and observed-field count to ViewDataBinding before the
    // twenty-three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView7 = appCompatTextView7;
    this.btnEnableWallet = btnEnableWallet;
    this.btnSubmit = btnSubmit;
    this.currencyLabel = currencyLabel;
    this.decreaseAmount = decreaseAmount;
    this.footer = footer;
    this.ibMainBack = ibMainBack;
    this.imageView2 = imageView2;
    this.increaseAmount = increaseAmount;
    this.ipgRecyclerView = ipgRecyclerView;
    this.linearLayout = linearLayout;
    this.paymentMethodTabLayout = paymentMethodTabLayout;
    this.recyclerView2 = recyclerView2;
    this.relativeLayout = relativeLayout;
    this.root = root;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.viewChargeAmountInputLayout = viewChargeAmountInputLayout;
    this.viewUpConfig = viewUpConfig;
  }

  public abstract void setView(@Nullable TopUpFragment view);

  @Nullable
  public TopUpFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable TopUpFragmentVM vm);

  @Nullable
  public TopUpFragmentVM getVm() {
    return mVm;
  }

  public abstract void setEnableWalletLoading(boolean enableWalletLoading);

  public boolean getEnableWalletLoading() {
    return mEnableWalletLoading;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setSubmitLoading(boolean submitLoading);

  public boolean getSubmitLoading() {
    return mSubmitLoading;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  public static TopUpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TopUpFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the top-up layout id to map to this class, else ClassCastException.
    return (TopUpFragmentBinding)bind(component, view, LayoutIds.box_fragment_top_up);
  }

  @NonNull
  public static TopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends its layout params, per LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TopUpFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static TopUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the fragment view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit null root and false match the three-argument form with a null root.
    return (TopUpFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_top_up, null, false, component);
  }
}
