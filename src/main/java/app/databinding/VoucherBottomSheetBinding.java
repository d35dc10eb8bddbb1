/*
 * Binds the voucher entry bottom sheet. The edit text shows the view model's voucher code and
 * writes edits back to it. The delete control's visibility follows whether the shared order view
 * model holds a code, and the submit button's enabled and loading states follow loading, validity
 * and editability. Setters and LiveData observers set bits in mDirtyFlags, and executeBindings
 * consumes those bits to update only the affected views. Bits 0x1, 0x2 and 0x4 track the three
 * observed LiveData values, 0x8 loading, 0x10 vm, 0x40 shareVm, 0x80 view and 0x100 a full
 * refresh.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.voucher.VoucherBottomSheet;
import com.valdetia.passenger.data.model.Resource;

import app.resources.DataBindingIds;
import app.resources.ViewIds;
import app.solvavio.BaseOrderOptionViewModel;
import app.voucher.VoucherViewModel;

public class VoucherBottomSheetBinding extends BottomsheetVoucherBinding implements app.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These six views have ids but no expressions, so they take indices 4 to 9, after the root
        // and the three tagged views.
        sViewsWithIds.put(ViewIds.view_promo_dialog_service_type_image, 4);
        sViewsWithIds.put(ViewIds.view_promo_text_view_title, 5);
        sViewsWithIds.put(ViewIds.view_promo_text_view_desc, 6);
        sViewsWithIds.put(ViewIds.tilVoucher, 7);
        sViewsWithIds.put(ViewIds.footer, 8);
        sViewsWithIds.put(ViewIds.view_promo_button_divider, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the delete control and mCallback2 the submit button, and they are told
     * apart by the ids 1 and 2 given at construction.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    // Inverse binding: writes the edited text back to vm.voucherCode
    public InverseBindingListener voucherInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of etVoucher; executeBindings attaches this listener on a
            // full refresh.
            String text = TextViewBindingAdapter.getTextString(etVoucher);
            // localize variables for thread safety
            VoucherViewModel vm = mVm;
            // If vm or its voucherCode is null the edit is dropped. While that LiveData is
            // observed as slot 1, a write marks bit 0x2, and the next pass sets the same text
            // back, which the text adapter skips when the text is unchanged.
            if (vm != null) {
                MutableLiveData<String> vmVoucherCode = vm.getVoucherCode();
                if (vmVoucherCode != null) {
                    vmVoucherCode.setValue(text);
                }
            }
        }
    };
    // Bits of the bindings that still have to be refreshed
    public long mDirtyFlags = -1L;

    public VoucherBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the three bound views at 1 to 3, and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public VoucherBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, which are the LiveData slots 0, 1 and 2 that executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[1]
            , (LinearLayout) bindings[8]
            , (TallanoTextInputLayout) bindings[7]
            , (AppCompatButton) bindings[2]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (TallanoButton) bindings[3]
            );
        this.etVoucher.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers the mapping step used to find these views.
        this.rootLayout.setTag(null);
        this.viewDeleteVoucher.setTag(null);
        this.voucherSubmitBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.callback.OnClickListener(this, 1);
        mCallback2 = new app.callback.OnClickListener(this, 2);
        // This runs after both callbacks exist, because the full refresh attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every view-update check in executeBindings
                // includes 0x100.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        if (DataBindingIds.loading == variableId) {
            // The Boolean is unboxed for setLoading, so passing null for loading throws a
            // NullPointerException.
            setLoading((Boolean) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((VoucherViewModel) variable);
        }
        else if (DataBindingIds.errorMessage == variableId) {
            setErrorMessage((String) variable);
        }
        else if (DataBindingIds.shareVm == variableId) {
            setShareVm((BaseOrderOptionViewModel) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((VoucherBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.loading);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable VoucherViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        this.mErrorMessage = errorMessage;
    }
    @Override
    public void setShareVm(@Nullable BaseOrderOptionViewModel shareVm) {
        this.mShareVm = shareVm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(DataBindingIds.shareVm);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable VoucherBottomSheet view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 is shareVm's voucher code,
        // 1 is vm's voucher code and 2 is vm's validity.
        switch (localFieldId) {
            case 0 :
                return onChangeResult((MutableLiveData<Resource<String>>) object, fieldId);
            case 1 :
                return onChangeVoucherCode((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeValidVoucherCode((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeResult(MutableLiveData<Resource<String>> result, int fieldId) {
        // Only a whole-value change, the id that LiveData reports, marks the bit, and returning
        // true makes the base class schedule a rebind.
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVoucherCode(MutableLiveData<String> voucherCode, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValidVoucherCode(LiveData<Boolean> validVoucherCode, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        VoucherViewModel vm = mVm;
        BaseOrderOptionViewModel shareVm = mShareVm;
        VoucherBottomSheet view = mView;
        boolean submitEnabled = false;
        // !loading
        boolean notLoading = false;
        // vm.voucherCode.getValue()
        String vmVoucherCodeGetValue = null;
        // shareVm.voucherCode.getValue().getData() is empty ? View.INVISIBLE : View.VISIBLE
        int deleteVoucherVisibility = 0;
        // view.isEditable()
        boolean viewIsEditable = false;
        // safeUnbox(vm.isValidVoucherCode().getValue())
        boolean validVoucherCode = false;

        // 0x19c joins full refresh, view, vm, loading and validity, which are the inputs of
        // submit's enabled state. Bit 0x4000 marks that loading is off and 0x2000 that it is on,
        // so validity is read only when not loading.
        if ((dirtyFlags & 0x19cL) != 0) {
            notLoading = !loading;
            if (notLoading) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // 0x112 joins full refresh, vm and vm's voucher code. Registering slot 1 again moves the
        // observer to the current vm's LiveData, or drops it when vm is null.
        if ((dirtyFlags & 0x112L) != 0) {
                MutableLiveData<String> vmVoucherCode = null;
                if (vm != null) {
                    vmVoucherCode = vm.getVoucherCode();
                }
                updateLiveDataRegistration(1, vmVoucherCode);

                if (vmVoucherCode != null) {
                    vmVoucherCodeGetValue = vmVoucherCode.getValue();
                }
        }
        // 0x141 joins full refresh, shareVm and its voucher code. For example, a Resource with
        // data "AB12" gives VISIBLE, while a null Resource, null data or an empty string gives
        // INVISIBLE, which keeps the control's space.
        if ((dirtyFlags & 0x141L) != 0) {
                LiveData<Resource<String>> shareVmVoucherCode = null;
                if (shareVm != null) {
                    shareVmVoucherCode = shareVm.getVoucherCode();
                }
                updateLiveDataRegistration(0, shareVmVoucherCode);

                Resource<String> shareVmVoucherCodeGetValue = null;
                if (shareVmVoucherCode != null) {
                    shareVmVoucherCodeGetValue = shareVmVoucherCode.getValue();
                }

                boolean hasVoucherCode = !TextUtils.isEmpty(shareVmVoucherCodeGetValue != null ? shareVmVoucherCodeGetValue.getData() : null);
                if (hasVoucherCode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            deleteVoucherVisibility = hasVoucherCode ? View.VISIBLE : View.INVISIBLE;
        }
        // Editability is read when view changes or on a full refresh, and it drives the delete
        // control's enabled state.
        if ((dirtyFlags & 0x180L) != 0 && view != null) {
                viewIsEditable = view.isEditable();
        }
        // This step runs only on the not-loading branch, so while loading, validity is not read
        // and stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
                LiveData<Boolean> vmIsValidVoucherCode = null;
                if (vm != null) {
                    vmIsValidVoucherCode = vm.isValidVoucherCode();
                }
                updateLiveDataRegistration(2, vmIsValidVoucherCode);

                // safeUnbox turns a missing value into false.
                validVoucherCode = ViewDataBinding.safeUnbox(vmIsValidVoucherCode != null ? vmIsValidVoucherCode.getValue() : null);
        }
        if ((dirtyFlags & 0x19cL) != 0) {
            // the voucher counts as valid only while not loading
            if (!notLoading) {
                validVoucherCode = false;
            }
            // Bit 0x1000 marks the valid branch, which is the only one that needs editability for
            // submit, so isEditable is read below even when view itself did not change.
            if (validVoucherCode) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        else {
            validVoucherCode = false;
        }
        if ((dirtyFlags & 0x1000L) != 0 && view != null) {
                viewIsEditable = view.isEditable();
        }
        // Example: loading false, validity true and isEditable true give submitEnabled true. With
        // loading true, validity is forced to false and the button is disabled.
        long submitDirtyFlags = dirtyFlags & 0x19cL;
        if (submitDirtyFlags != 0 && validVoucherCode) {
            submitEnabled = viewIsEditable;
        }

        if((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.etVoucher, vmVoucherCodeGetValue);
        }
        if((dirtyFlags & 0x100L) != 0) {
            // The text watcher and both click handlers are attached only on a full refresh. They
            // read mVm and mView when they fire, so later variable changes need no reattachment.
            TextViewBindingAdapter.setTextWatcher(this.etVoucher, null, null, null, voucherInputListener);
            CommonBindingAdapters.setOnClick(this.viewDeleteVoucher, mCallback1, null);
            CommonBindingAdapters.setOnClick(this.voucherSubmitBtn, mCallback2, null);
        }
        if((dirtyFlags & 0x180L) != 0) {
            this.viewDeleteVoucher.setEnabled(viewIsEditable);
        }
        if((dirtyFlags & 0x141L) != 0) {
            this.viewDeleteVoucher.setVisibility(deleteVoucherVisibility);
        }
        if(submitDirtyFlags != 0) {
            this.voucherSubmitBtn.setEnabled(submitEnabled);
        }
        // 0x108 joins full refresh and loading, so the button's loading state follows setLoading
        // directly.
        if((dirtyFlags & 0x108L) != 0) {
            CommonBindingAdapters.setTallanoButtonLoading(this.voucherSubmitBtn, loading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // localize variables for thread safety
        VoucherBottomSheet view = mView;

        // sourceId is the id given to each listener in the constructor: 1 for the delete control
        // and 2 for submit. A click is ignored while view is null.
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.deleteVoucher();
                }
                break;
            }
            case 2: {
                if (view != null) {
                    view.submitVoucher();
                }
                break;
            }
        }
    }
}
