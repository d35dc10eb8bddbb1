/*
 * Gives typed access to the views of the OTP entry screen and declares six bindable variables:
 * navigation arguments, the entered code, a loading flag, timer text, the OtpFragment and its
 * OtpViewModel. A caller creates it with inflate or with bind on an existing view of
 * LayoutIds.box_fragment_otp. State is then pushed in through the abstract setters, which the
 * concrete subclass implements. Each getter returns the field that its setter last wrote, so
 * reading before any set gives null, or false for mIsLoading.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.otp.OtpFragmentArgs;
import app.otp.OtpViewModel;
import app.resources.LayoutIds;

import cab.tallano.snappuikit.pinEntry.TallanoPinEntryEditText;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.otp.OtpFragment;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView enterOtp;

  @NonNull
  public final TallanoPinEntryEditText etOtp;

  @NonNull
  public final MaterialTextView phoneNumberIsWrong;

  @NonNull
  public final TallanoToolbar toolbar;

  @NonNull
  public final MaterialTextView tvOtpTimer;

  @NonNull
  public final AppCompatButton tvResend;

  @NonNull
  public final MaterialTextView viewHaveNotReceiveOtp;

  @NonNull
  public final MaterialTextView viewSignupRevampChangePhoneTextview;

  @NonNull
  public final MaterialTextView viewSignupRevampSubtitleTextview;

  @Bindable
  public OtpFragmentArgs mArgs;

  @Bindable
  public String mCode;

  /**
   * Primitive, so unlike the other variables it has no null state; it reads false until
   * setIsLoading is called.
   */
  @Bindable
  public boolean mIsLoading;

  @Bindable
  public String mTimer;

  @Bindable
  public OtpFragment mView;

  @Bindable
  public OtpViewModel mVm;

  /**
   * The nine views are fixed at construction, and only the bindable variables change afterwards;
   * the superclass receives the component, root and local field count first.
   */
  public FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView enterOtp, TallanoPinEntryEditText etOtp, MaterialTextView phoneNumberIsWrong,
      TallanoToolbar toolbar, MaterialTextView tvOtpTimer, AppCompatButton tvResend,
      MaterialTextView viewHaveNotReceiveOtp, MaterialTextView viewSignupRevampChangePhoneTextview,
      MaterialTextView viewSignupRevampSubtitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterOtp = enterOtp;
    this.etOtp = etOtp;
    this.phoneNumberIsWrong = phoneNumberIsWrong;
    this.toolbar = toolbar;
    this.tvOtpTimer = tvOtpTimer;
    this.tvResend = tvResend;
    this.viewHaveNotReceiveOtp = viewHaveNotReceiveOtp;
    this.viewSignupRevampChangePhoneTextview = viewSignupRevampChangePhoneTextview;
    this.viewSignupRevampSubtitleTextview = viewSignupRevampSubtitleTextview;
  }

  public abstract void setArgs(@Nullable OtpFragmentArgs args);

  @Nullable
  public OtpFragmentArgs getArgs() {
    return mArgs;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  /**
   * Takes a primitive, so callers clear the flag by passing false rather than null.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The timer arrives as a ready String; nothing in this binding formats it.
   */
  public abstract void setTimer(@Nullable String timer);

  @Nullable
  public String getTimer() {
    return mTimer;
  }

  public abstract void setView(@Nullable OtpFragment view);

  @Nullable
  public OtpFragment getView() {
    return mView;
  }

  /**
   * The view model and the fragment are separate variables, and setting one leaves the other
   * unchanged.
   */
  public abstract void setVm(@Nullable OtpViewModel vm);

  @Nullable
  public OtpViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and honours attachToRoot as LayoutInflater does.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, tying LayoutIds.box_fragment_otp to this binding type.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, LayoutIds.box_fragment_otp, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, LayoutIds.box_fragment_otp, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (FragmentOtpBinding)bind(component, view, LayoutIds.box_fragment_otp);
  }
}
