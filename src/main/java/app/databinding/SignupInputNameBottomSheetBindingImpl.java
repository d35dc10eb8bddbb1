/*
 * Binds the sign-up name bottom sheet, made of a name field, a submit button and a close icon, to
 * userName, isValidFormData, a SignupSharedViewModel and the SignupInputNameBottomSheet. Most
 * setters store a value, set a dirty bit and request a rebind. executeBindings enables submit from
 * isValidFormData and writes userName into the field; on a full refresh it also installs the click
 * listeners and the text watcher. Edits flow back through the inverse listener into setUserName.
 * Clicks and text changes are routed by source id to the view model or the sheet as they stand at
 * event time, so sharedVM and view drive no view properties.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.BindingClickListener;
import app.callback.OnTextChangedCallback;
import app.resources.DataBindingIds;
import app.resources.ViewIds;
import app.solvavio.SignupSharedViewModel;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.BaseBottomSheet;
import com.valdetia.passenger.bottomsheet.signup.SignupInputNameBottomSheet;

public class SignupInputNameBottomSheetBindingImpl extends SignupInputNameBinding implements BindingClickListener.ClickCallback, OnTextChangedCallback.TextChangedCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions; they take binding slots 4 to 6, after the
     * expression-bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener btnSubmitClickListener;
    // Two-way binding: pushes the edited text back into userName
    public InverseBindingListener etNameInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of etName and stores it through setUserName, which sets bit 2
            // and triggers a rebind that writes the same text back into the field.
            String userNameVal = TextViewBindingAdapter.getTextString(etName);
            SignupInputNameBottomSheetBindingImpl viewModel = SignupInputNameBottomSheetBindingImpl.this;
            String androidDatabindingEtNameuserNamegetValue = viewModel.mUserName;
            if (viewModel != null) {
                viewModel.setUserName(userNameVal);
            }
        }
    };
    // Bit set of bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Close icon listener with source id 1; mboundView2 below is the text change callback with
     * source id 2.
     */
    @Nullable
    public final View.OnClickListener mboundView1;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.tv_title, 4);
        sViewsWithIds.put(ViewIds.tvMobileDescription, 5);
        sViewsWithIds.put(ViewIds.tilPlaque, 6);
    }

    public SignupInputNameBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, 1 the close icon, 2 the name field, 3 the submit button, and 4
        // to 6 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SignupInputNameBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TallanoButton) bindings[3], (AppCompatEditText) bindings[2], (AppCompatImageView) bindings[1], (TextInputLayout) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
        this.btnSubmit.setTag((Object) null);
        this.etName.setTag((Object) null);
        this.ivClose.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(root);
        this.btnSubmitClickListener = new BindingClickListener(this, 3);
        this.mboundView1 = new BindingClickListener(this, 1);
        this.mboundView2 = new OnTextChangedCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the full refresh; it satisfies every mask executeBindings tests (48, 32
            // and 34).
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id; isValidFormData arrives as a Boolean and is unboxed before it
        // is stored.
        if (DataBindingIds.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (DataBindingIds.userName == variableId) {
            setUserName((String) variable);
        } else if (DataBindingIds.sharedVM == variableId) {
            setSharedVM((SignupSharedViewModel) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((SignupInputNameBottomSheet) variable);
        } else if (DataBindingIds.isValidFormData != variableId) {
            return false;
        } else {
            setIsValidFormData(((Boolean) variable).booleanValue());
        }
        return true;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Stores the flag only; no dirty bit is set and no rebind is requested.
        this.mLoading = Loading;
    }

    @Override
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized (this) {
            // Bit 2 makes the next rebind write the name into etName.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(DataBindingIds.userName);
        super.requestRebind();
    }

    @Override
    public void setSharedVM(@Nullable SignupSharedViewModel SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized (this) {
            // Bit 4 is not tested in executeBindings; the submit callback reads mSharedVM at click
            // time instead.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(DataBindingIds.sharedVM);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable SignupInputNameBottomSheet View) {
        this.mView = View;
        synchronized (this) {
            // Bit 8 is not tested in executeBindings either; the close and text callbacks read
            // mView when they fire.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setIsValidFormData(boolean IsValidFormData) {
        this.mIsValidFormData = IsValidFormData;
        synchronized (this) {
            // Bit 16 re-evaluates the submit button's enabled state at the next rebind.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(DataBindingIds.isValidFormData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 is the close icon and hides the sheet; id 3 is submit; any other id does
        // nothing.
        if (sourceId != 1) {
            boolean vmHasView = false;
            if (sourceId == 3) {
                SignupSharedViewModel vm2 = this.mSharedVM;
                // Reads the name at click time, so the text last pushed by the inverse listener is
                // what gets sent; a null view model skips the request.
                String vm22 = this.mUserName;
                if (vm2 != null) {
                    vmHasView = true;
                }
                if (vmHasView) {
                    vm2.requestRegisterOtpCode(vm22);
                }
            }
        } else {
            boolean vmHasView2 = false;
            BaseBottomSheet vm3 = this.mView;
            if (vm3 != null) {
                vmHasView2 = true;
            }
            if (vmHasView2) {
                vm3.hide();
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        // sourceId and the text arguments are ignored; the sheet is only told that the text
        // changed.
        SignupInputNameBottomSheet vm = this.mView;
        boolean vmHasView = vm != null;
        if (vmHasView) {
            vm.onTextChanged();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vmUserName = this.mUserName;
        boolean vmIsValidFormData = this.mIsValidFormData;
        long dirtyFlags2 = dirtyFlags;
        // Mask 48 is isValidFormData or a full refresh. Example: after setIsValidFormData(true)
        // the pending bits are 16, so this block runs and the other two are skipped.
        if ((dirtyFlags2 & 48) != 0) {
            this.btnSubmit.setEnabled(vmIsValidFormData);
        }
        if ((dirtyFlags2 & 32) != 0) {
            CommonBindingAdapters.setOnClick(this.btnSubmit, this.btnSubmitClickListener, null);
            // Installs only the on-change callback and the inverse listener; the before and after
            // text hooks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null, this.mboundView2, (TextViewBindingAdapter.AfterTextChanged) null, this.etNameInverseBindingListener);
            CommonBindingAdapters.setOnClick(this.ivClose, this.mboundView1, null);
        }
        if ((dirtyFlags2 & 34) != 0) {
            // Mask 34 is userName or a full refresh; TextViewBindingAdapter.setText skips the
            // update when the text is unchanged, which stops the inverse listener's write-back
            // from looping.
            TextViewBindingAdapter.setText(this.etName, vmUserName);
        }
    }
}
