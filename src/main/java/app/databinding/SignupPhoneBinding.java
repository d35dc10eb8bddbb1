/*
 * Binds the phone-number step of signup to a SignupSharedViewModel, a LoginFragment and three
 * plain values: phone number, loading and valid. Each setter ORs in its own dirty bit (vm 0x1,
 * view 0x2, phone 0x4, loading 0x8, valid 0x10) and requests a rebind. executeBindings then
 * updates only the views whose masks contain a changed bit or the full-invalidate bit 0x20. Typing
 * in etMobile flows back through mobileInverseListener into setPhoneNumber, and the next button
 * sends that stored number to requestOtpCode. The close icon pops the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.fragments.login.LoginFragment;

import app.solvavio.SignupSharedViewModel;

public class SignupPhoneBinding extends LoginFragmentBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 and 5 hold views that have no binding expressions; they are passed on to the
        // parent class unchanged.
        sViewsWithIds.put(app.resources.ViewIds.view_welcome_main_buttons_layout, 4);
        sViewsWithIds.put(app.resources.ViewIds.view_signup_revamp_input_phone_number_text_input_layout, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeSignupClick;
    @Nullable
    public final android.view.View.OnClickListener nextStepClick;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mobileInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phoneNumber
            //         is setPhoneNumber(etMobile text)
            java.lang.String mobileText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // Going through the setter instead of writing mPhoneNumber directly also marks the
            // value dirty and notifies listeners of phoneNumber.
            SignupPhoneBinding.this.setPhoneNumber(mobileText);
    }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x20.
     */
    public long mDirtyFlags = -1L;


    public SignupPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SignupPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed; values enter only through the setters below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (cab.tallano.snappuikit.TallanoButton) bindings[3]
            , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.closeSignup.setTag(null);
        this.etMobile.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextStepButton.setTag(null);
        setRootTag(root);
        // listeners
        closeSignupClick = new app.callback.BindingClickListener(this, 1);
        nextStepClick = new app.callback.BindingClickListener(this, 2);
        // Must follow the listener creation, because the first executeBindings installs these
        // listeners and mobileInverseListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // setIsLoading and setIsValid take primitive booleans, so a null Boolean passed under
        // those ids throws NullPointerException when unboxed.
        boolean variableSet = true;
        if (app.resources.DataBindingIds.vm == variableId) {
            setVm((app.solvavio.SignupSharedViewModel) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.login.LoginFragment) variable);
        }
        else if (app.resources.DataBindingIds.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (app.resources.DataBindingIds.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.isValid == variableId) {
            setIsValid((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SignupSharedViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable LoginFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        // Called both by setVariable and by the inverse listener on each edit, so every keystroke
        // schedules a rebind.
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.phoneNumber);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsValid(boolean IsValid) {
        this.mIsValid = IsValid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.isValid);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        switch(sourceId) {
            case 1: {
                // view
                com.valdetia.passenger.fragments.login.LoginFragment viewFragment = mView;
                // view != null
                boolean viewFragmentJavaLangObjectNull = false;



                viewFragmentJavaLangObjectNull = (viewFragment) != (null);
                if (viewFragmentJavaLangObjectNull) {




                    viewFragment.popFragment();
                }
                break;
            }
            case 2: {
                // viewModel
                app.solvavio.SignupSharedViewModel viewModel = mVm;
                // phoneNumber
                java.lang.String viewModelPhoneNumber = mPhoneNumber;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestOtpCode(viewModelPhoneNumber);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // phoneNumber
        java.lang.String viewDataPhoneNumber = mPhoneNumber;
        // isLoading
        boolean viewDataIsLoading = mIsLoading;
        // isValid
        boolean viewDataIsValid = mIsValid;
        // !isLoading
        boolean viewDataIsLoadingIsLoadingBooleanFalse = false;


        // 0x28 covers a loading change (0x8) and a full invalidation (0x20).
        if((dirtyFlags & 0x28L) != 0) {
            // Example: if isLoading is true, the field gets false and is disabled, so the number
            // cannot be edited while loading is set.
            viewDataIsLoadingIsLoadingBooleanFalse = !viewDataIsLoading;
        }
        // The click listeners and the text watcher never change, so they are installed only on a
        // full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            app.binding.CommonBindingAdapters.setOnClick(this.closeSignup, closeSignupClick, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null,mobileInverseListener);
            app.binding.CommonBindingAdapters.setOnClick(this.nextStepButton, nextStepClick, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.etMobile.setEnabled(viewDataIsLoadingIsLoadingBooleanFalse);
        }
        // 0x24 covers a phone-number change or a full invalidation; this also writes back the text
        // that the inverse listener just read.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, viewDataPhoneNumber);
        }
        // 0x30 covers a change to isValid or a full invalidation. Example: isValid false disables
        // the next button, so requestOtpCode cannot be reached from it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.nextStepButton.setEnabled(viewDataIsValid);
        }
    }
}
