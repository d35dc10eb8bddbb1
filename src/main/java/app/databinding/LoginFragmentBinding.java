/*
 * Provides the typed data-binding handle for the login layout, LayoutIds.box_fragment_login. It
 * exposes the mobile input, its text-input layout, the next-step button and the close icon as
 * final references. Instances come from the inflate overloads or from bind on a view already
 * inflated from that layout, and all of them go through ViewDataBinding with the default component
 * unless one is passed. Five bindable variables (loading flag, validity flag, phone number,
 * fragment and shared sign-up view model) are read through plain getters and written through
 * abstract setters that the concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.solvavio.SignupSharedViewModel;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.valdetia.passenger.fragments.login.LoginFragment;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeSignup;

    @NonNull
    public final TextInputEditText etMobile;

    @NonNull
    public final TallanoButton nextStepButton;

    /**
     * Both flags are false until their setters run, and that is the value layout expressions see
     * on a fresh binding.
     */
    @Bindable
    public boolean mIsLoading;

    @Bindable
    public boolean mIsValid;

    /**
     * Starts null and stays null until setPhoneNumber is called; the getter returns null
     * unchanged.
     */
    @Bindable
    public String mPhoneNumber;

    @Bindable
    public LoginFragment mView;

    @Bindable
    public SignupSharedViewModel mVm;

    @NonNull
    public final TallanoTextInputLayout viewSignupRevampInputPhoneNumberTextInputLayout;

    @NonNull
    public final LinearLayout viewWelcomeMainButtonsLayout;

    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeSignup, TextInputEditText etMobile,
            TallanoButton nextStepButton,
            TallanoTextInputLayout viewSignupRevampInputPhoneNumberTextInputLayout,
            LinearLayout viewWelcomeMainButtonsLayout) {
        // Stores each view once; the views cannot be swapped later because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeSignup = closeSignup;
        this.etMobile = etMobile;
        this.nextStepButton = nextStepButton;
        this.viewSignupRevampInputPhoneNumberTextInputLayout = viewSignupRevampInputPhoneNumberTextInputLayout;
        this.viewWelcomeMainButtonsLayout = viewWelcomeMainButtonsLayout;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the caller must attach the
        // returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_login, root, attachToRoot, component);
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_login, null, false, component);
    }

    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding built for box_fragment_login is of this class.
        return (LoginFragmentBinding)bind(component, view, LayoutIds.box_fragment_login);
    }

    public boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Assigning mIsLoading directly instead of calling this setter skips whatever the subclass
     * does on a change.
     */
    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsValid() {
        return mIsValid;
    }

    public abstract void setIsValid(boolean isValid);

    @Nullable
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public abstract void setPhoneNumber(@Nullable String phoneNumber);

    @Nullable
    public LoginFragment getView() {
        return mView;
    }

    public abstract void setView(@Nullable LoginFragment view);

    @Nullable
    public SignupSharedViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable SignupSharedViewModel vm);
}
