/*
 * Declares the binding for the box_fragment_profile layout. It exposes the profile form's three
 * text inputs with their TallanoTextInputLayout wrappers, the form container, the coordinator
 * root, the save button and the toolbar. Four @Bindable variables carry a loading flag, a
 * LocaleHelper, the ProfileFragment and its ProfileViewModel. Getters read these straight from the
 * fields, and the abstract setters leave storage and rebinding to a concrete subclass. The static
 * inflate overloads create the hierarchy from the layout id, and bind attaches to a hierarchy
 * already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.locale.LocaleHelper;
import app.resources.LayoutIds;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.valdetia.passenger.fragments.profile.ProfileFragment;

import profile.viewmodel.ProfileViewModel;

public abstract class BoxFragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText profileEmailEditText;

  @NonNull
  public final TallanoTextInputLayout profileEmailEditTextLayout;

  @NonNull
  public final FrameLayout profileFormRoot;

  @NonNull
  public final TextInputEditText profileNameEditText;

  @NonNull
  public final TallanoTextInputLayout profileNameEditTextLayout;

  @NonNull
  public final TextInputEditText profilePhoneEditText;

  @NonNull
  public final TallanoTextInputLayout profilePhoneEditTextLayout;

  @NonNull
  public final CoordinatorLayout profileRoot;

  @NonNull
  public final TallanoButton profileSaveButton;

  @NonNull
  public final TallanoToolbar toolbar;

  /**
   * Declared as a boxed Boolean, so it can be null as well as true or false; code that unboxes the
   * result of getIsLoading must check for null first.
   */
  @Bindable
  public Boolean mIsLoading;

  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public ProfileFragment mView;

  @Bindable
  public ProfileViewModel mVm;

  /**
   * Assigns the ten view references in parameter order after ViewDataBinding has taken the
   * component, root and local field count. Several parameters share a type (three
   * TextInputEditText, three TallanoTextInputLayout), so a caller that swaps them still compiles
   * but binds the wrong widgets.
   */
  public BoxFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText profileEmailEditText,
      TallanoTextInputLayout profileEmailEditTextLayout, FrameLayout profileFormRoot,
      TextInputEditText profileNameEditText, TallanoTextInputLayout profileNameEditTextLayout,
      TextInputEditText profilePhoneEditText, TallanoTextInputLayout profilePhoneEditTextLayout,
      CoordinatorLayout profileRoot, TallanoButton profileSaveButton, TallanoToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEmailEditText = profileEmailEditText;
    this.profileEmailEditTextLayout = profileEmailEditTextLayout;
    this.profileFormRoot = profileFormRoot;
    this.profileNameEditText = profileNameEditText;
    this.profileNameEditTextLayout = profileNameEditTextLayout;
    this.profilePhoneEditText = profilePhoneEditText;
    this.profilePhoneEditTextLayout = profilePhoneEditTextLayout;
    this.profileRoot = profileRoot;
    this.profileSaveButton = profileSaveButton;
    this.toolbar = toolbar;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public ProfileFragment getView() {
    return mView;
  }

  public abstract void setView(@Nullable ProfileFragment view);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ProfileViewModel vm);

  @NonNull
  public static BoxFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and otherwise behaves like the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoxFragmentProfileBinding>inflateInternal(inflater, LayoutIds.box_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static BoxFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so LayoutInflater applies no parent layout
    // params and the caller must add the root itself.
    return ViewDataBinding.<BoxFragmentProfileBinding>inflateInternal(inflater, LayoutIds.box_fragment_profile, null, false, component);
  }

  public static BoxFragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoxFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this type for a view inflated from
    // box_fragment_profile.
    return (BoxFragmentProfileBinding)bind(component, view, LayoutIds.box_fragment_profile);
  }
}
