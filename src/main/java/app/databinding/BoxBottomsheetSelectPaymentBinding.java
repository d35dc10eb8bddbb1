/*
 * Data binding for the payment bottom sheet. Setters store variables and mark dirty bits, and
 * executeBindings applies only the dirty parts to the views. Clicks come back through seven
 * BindingClickListeners to _internalCallbackOnClick. The submit button's text comes from the
 * sheet's ctaText LiveData, which is registered as local field 0, so its changes set bit 0 and
 * lead to a rebind. The initial bind (bit 7) is part of every mask, so the first pass sets every
 * view property and wires the click listeners once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.CommonBindingAdapters;
import app.callback.BindingClickListener;
import app.paymentsheet.SelectPaymentViewModel;
import app.resources.DataBindingIds;
import app.solvavio.BaseOrderOptionViewModel;

import com.valdetia.passenger.bottomsheet.payment.SelectPaymentBottomSheet;
import com.valdetia.passenger.data.model.PaymentMethod;

/**
 * Binds the payment sheet: the buttons' loading states, the submit button's text (the view's
 * ctaText), and the clicks: close, submit, amount steps, pay at pick-up or drop-off, enable the
 * selected wallet.
 */
public class BoxBottomsheetSelectPaymentBinding extends SelectPaymentBottomSheetBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: view.ctaText, bit 1: enableWalletLoading, bit 2: loading, bit 3: submitLoading,
    // bit 4: view, bit 5: sharedVM, bit 6: vm, bit 7: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * One listener per clickable view at indexes 0–6; each carries source id index+1, which
     * _internalCallbackOnClick dispatches on.
     */
    @NonNull
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[7];

    public BoxBottomsheetSelectPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 23 views into the array by position: index 0 is the
        // root layout, and 1–22 fill the superclass's fields in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public BoxBottomsheetSelectPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the ctaText LiveData at id
        // 0.
        super(bindingComponent, root, 1
            , (com.valdetia.passenger.view.BoxMoneyEditText) bindings[1]
            , (cab.tallano.snappuikit.TallanoButton) bindings[2]
            , (cab.tallano.snappuikit.TallanoButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (cab.tallano.snappuikit.tab.TallanoTabLayout) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views; setRootTag then ties the root to
        // this binding.
        for (int i = 0; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        for (int i = 0; i < mCallbacks.length; i++) {
            // Source ids start at 1, so mCallbacks[0] is id 1 (close) and mCallbacks[6] is id 7
            // (enable wallet).
            mCallbacks[i] = new BindingClickListener(this, i + 1);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with bit 7 alone loses nothing, because every branch of
            // executeBindings tests bit 7.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not use. A value of the wrong type fails the
        // cast.
        if (DataBindingIds.enableWalletLoading == variableId) {
            setEnableWalletLoading((boolean) variable);
        } else if (DataBindingIds.loading == variableId) {
            setLoading((boolean) variable);
        } else if (DataBindingIds.submitLoading == variableId) {
            setSubmitLoading((boolean) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((SelectPaymentBottomSheet) variable);
        } else if (DataBindingIds.sharedVM == variableId) {
            setSharedVM((BaseOrderOptionViewModel) variable);
        } else if (DataBindingIds.vm == variableId) {
            setVm((SelectPaymentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnableWalletLoading(boolean enableWalletLoading) {
        this.mEnableWalletLoading = enableWalletLoading;
        dirty(0x2L, DataBindingIds.enableWalletLoading);
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        dirty(0x4L, DataBindingIds.loading);
    }

    @Override
    public void setSubmitLoading(boolean submitLoading) {
        this.mSubmitLoading = submitLoading;
        dirty(0x8L, DataBindingIds.submitLoading);
    }

    @Override
    public void setView(@Nullable SelectPaymentBottomSheet view) {
        this.mView = view;
        dirty(0x10L, DataBindingIds.view);
    }

    /**
     * Only stored: no bit is marked and no rebind is requested, since executeBindings never reads
     * sharedVM.
     */
    @Override
    public void setSharedVM(@Nullable BaseOrderOptionViewModel sharedVM) {
        this.mSharedVM = sharedVM;
    }

    @Override
    public void setVm(@Nullable SelectPaymentViewModel vm) {
        // vm is read only when a click arrives, so storing it is enough.
        this.mVm = vm;
    }

    /**
     * Shared by the four setters whose values the views read. It marks the bit under the lock,
     * tells property listeners, then schedules a rebind that will run executeBindings.
     */
    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ctaText (local field 0) is observed; a change to it marks bit 0 so the next pass
        // reads its value again. Returning true tells the base class a rebind is needed.
        if (localFieldId == 0 && fieldId == DataBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter running during the pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the button's loading state first (stopping it puts back the text it had), then its text
        if ((dirtyFlags & 0x88L) != 0) {
            CommonBindingAdapters.setTallanoButtonLoading(this.btnSubmit, mSubmitLoading);
        }
        // Mask 0x84 is bit 2 (loading) plus the initial bind; the button is disabled while loading
        // is true.
        if ((dirtyFlags & 0x84L) != 0) {
            this.btnSubmit.setEnabled(!mLoading);
        }
        // Mask 0x99 is bits 0, 3, 4 and 7: the text changed, submit loading changed (which put
        // back the old text, so it is set again), the sheet view changed, or this is the first
        // bind.
        if ((dirtyFlags & 0x99L) != 0) {
            SelectPaymentBottomSheet view = this.mView;
            LiveData<String> ctaText = view != null ? view.getCtaText() : null;
            // Registering on each pass moves the observer to the new view's ctaText when the view
            // is swapped, and a null view drops it.
            updateLiveDataRegistration(0, ctaText);
            String text = ctaText != null ? ctaText.getValue() : null;
            // A null value leaves the button's current text in place instead of blanking it.
            if (text != null) {
                TextViewBindingAdapter.setText(this.btnSubmit, text);
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            CommonBindingAdapters.setTallanoButtonLoading(this.btnEnableWallet, mEnableWalletLoading);
        }
        // Listeners are set once at the initial bind; they read mView and mVm at click time, so
        // later variable changes need no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {
            CommonBindingAdapters.setOnClick(this.ivClose, mCallbacks[0], null);
            CommonBindingAdapters.setOnClick(this.btnSubmit, mCallbacks[1], null);
            CommonBindingAdapters.setOnClick(this.increaseAmount, mCallbacks[2], null);
            CommonBindingAdapters.setOnClick(this.decreaseAmount, mCallbacks[3], null);
            CommonBindingAdapters.setOnClick(this.llPickup, mCallbacks[4], null);
            CommonBindingAdapters.setOnClick(this.llDropOff, mCallbacks[5], null);
            CommonBindingAdapters.setOnClick(this.btnEnableWallet, mCallbacks[6], null);
        }
    }

    // 1 close, 2 submit, 3 and 4 amount steps, 5 pay at pick-up, 6 pay at drop-off, 7 enable wallet
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields once into locals, so the checks and the calls below use the same
        // objects.
        SelectPaymentBottomSheet view = this.mView;
        SelectPaymentViewModel vm = this.mVm;
        // Ids 1–4 need only the sheet view and are dropped when it is null; ids 5–6 need only the
        // view model; id 7 needs both.
        if (sourceId <= 4 && view != null) {
            if (sourceId == 1) view.revertAndDismiss();
            else if (sourceId == 2) view.submit();
            else if (sourceId == 3) view.increaseAmount();
            else view.decreaseAmount();
        } else if ((sourceId == 5 || sourceId == 6) && vm != null) {
            if (sourceId == 5) vm.setPaymentByPickup();
            else vm.setPaymentByDropOff();
        } else if (sourceId == 7 && view != null && vm != null) {
            // Enables the wallet only when a method is selected and it has a wallet type; a null
            // selection or a null type makes the click do nothing.
            PaymentMethod selected = vm.getSelectedPaymentMethod().getValue();
            if (selected != null && selected.getWalletType() != null) {
                view.enableWallet(selected.getWalletType());
            }
        }
    }
}
