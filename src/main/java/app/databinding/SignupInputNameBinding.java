/*
 * Binds the sign-up name-entry bottom sheet layout box_bottomsheet_signup_input_name. It keeps
 * references to the submit button, name field, close icon, text-input wrapper and two text views.
 * It also carries five bindable values: two primitive flags for form validity and loading, a
 * SignupSharedViewModel, the entered user name and the SignupInputNameBottomSheet. Getters read
 * the public fields back, while the abstract setters leave applying new values to a subclass.
 * Instances come from inflate or bind, and the short forms supply DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.solvavio.SignupSharedViewModel;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.signup.SignupInputNameBottomSheet;

public abstract class SignupInputNameBinding extends ViewDataBinding {
  @NonNull
  public final TallanoButton btnSubmit;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout tilPlaque;

  @NonNull
  public final MaterialTextView tvMobileDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Primitive boolean, so it reads false until setIsValidFormData is called and can never be null,
   * unlike the object-typed values below.
   */
  @Bindable
  public boolean mIsValidFormData;

  /**
   * Also primitive: getLoading returns false until setLoading stores a value.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public SignupSharedViewModel mSharedVM;

  /**
   * Nullable String, and getUserName returns null until setUserName stores a value.
   */
  @Bindable
  public String mUserName;

  @Bindable
  public SignupInputNameBottomSheet mView;

  /**
   * tvMobileDescription and tvTitle are both MaterialTextView. Swapping those two arguments still
   * compiles, but wires each field to the other view.
   */
  public SignupInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TallanoButton btnSubmit, AppCompatEditText etName, AppCompatImageView ivClose,
      TextInputLayout tilPlaque, MaterialTextView tvMobileDescription, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tilPlaque = tilPlaque;
    this.tvMobileDescription = tvMobileDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes a primitive, so a caller holding a Boolean must unbox it first, and a null Boolean
   * throws before this call is reached.
   */
  public abstract void setIsValidFormData(boolean isValidFormData);

  public boolean getIsValidFormData() {
    return mIsValidFormData;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setSharedVM(@Nullable SignupSharedViewModel sharedVM);

  @Nullable
  public SignupSharedViewModel getSharedVM() {
    return mSharedVM;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setView(@Nullable SignupInputNameBottomSheet view);

  @Nullable
  public SignupInputNameBottomSheet getView() {
    return mView;
  }

  @NonNull
  public static SignupInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SignupInputNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id box_bottomsheet_signup_input_name picks which layout inflateInternal loads,
    // and the type argument sets the returned binding type.
    return ViewDataBinding.<SignupInputNameBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_signup_input_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignupInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignupInputNameBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_signup_input_name, null, false, component);
  }

  @Deprecated
  public static SignupInputNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this class. The layout id passed with the view
    // ties the result to the name-entry layout.
    return (SignupInputNameBinding)bind(component, view, LayoutIds.box_bottomsheet_signup_input_name);
  }
}
