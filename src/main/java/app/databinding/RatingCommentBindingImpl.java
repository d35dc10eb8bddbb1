/*
 * Connects the rating comment screen's views to a RateOrderViewModel, a RatingCommentFragment and
 * an isEdit flag. Setters record a dirty bit and request a rebind. executeBindings later reads and
 * clears those bits under a lock and updates only the views whose inputs changed: a non-empty
 * comment LiveData enables the submit button, isEdit picks the button label, and a full refresh
 * wires the text watcher and click listeners. Clicks and text edits arrive through numbered
 * callbacks that forward to the fragment only when it is set. The comment LiveData is observed in
 * local slot 0, and its changes come back through onFieldChange.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cab.tallano.snappuikit.TallanoButton;

import com.valdetia.passenger.fragments.BaseFragment;
import com.valdetia.passenger.fragments.rateComment.RatingCommentFragment;

import app.solvavio.RateOrderViewModel;
import rating.RatingCommentViewModel;
import app.locale.LocaleHelper;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

public class RatingCommentBindingImpl extends RatingCommentFragmentBinding implements app.callback.BindingClickListener.ClickCallback, app.callback.OnTextChangedCallback.TextChangedCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the toolbar and linearLayout2 view ids to slots 4 and 5 of the array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.toolbar, 4);
        viewIdMap.put(ViewIds.linearLayout2, 5);
    }

    /**
     * Bit set of pending updates: 0x1 comment value, 0x4 sharedVM, 0x10 view, 0x20 isEdit, 0x40
     * full refresh. It starts at -1 so everything counts as pending until the constructor's
     * invalidateAll sets it to 0x40.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TallanoButton submitButton;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged commentTextWatcher;

    public RatingCommentBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects six views under root into an array by slot, and the other
        // constructor casts them by index.
        this(component, root, mapBindings(component, root, 6, includedLayouts, viewIdMap));
    }

    public RatingCommentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 1 is the single observed LiveData, the comment, in slot 0. Slots 2, 5,
        // 0, 1 and 4 go to superclass fields, while slot 3, the submit button, is kept here.
        super(component, root, 1, (AppCompatEditText) bindings[2],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[0],
                (AppCompatImageButton) bindings[1],
                (ConstraintLayout) bindings[4]
        );
        this.comment.setTag(null);
        this.mainLayout.setTag(null);
        this.submitButton = (TallanoButton) bindings[3];
        this.submitButton.setTag(null);
        this.sideMenuCancelIb.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the root
        // view.
        setRootTag(root);
        // The numbers 1, 2 and 3 are callback ids. The _internalCallback methods switch on them to
        // tell cancel, text change and submit apart.
        this.submitClickListener = new app.callback.BindingClickListener(this, 3);
        this.cancelClickListener = new app.callback.BindingClickListener(this, 1);
        this.commentTextWatcher = new app.callback.OnTextChangedCallback(this, 2);
        // Sets only the 0x40 bit, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Cancel (1) and submit (3) both end in navigateUp. mView is read once into a local, so
        // the null check and the call use the same reference, and a click with no fragment set
        // does nothing.
        switch (sourceId) {
            case 1: {
                BaseFragment viewVmView = this.mView;
                boolean viewVmJavaLangObjectNull = (viewVmView) != (null);
                if (viewVmJavaLangObjectNull) {
                    viewVmView.navigateUp();
                }
                break;
            }
            case 3: {
                BaseFragment viewView = this.mView;
                boolean viewJavaLangObjectNull = (viewView) != (null);
                if (viewJavaLangObjectNull) {
                    viewView.navigateUp();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Only the comment field registers a text callback, so sourceId is not checked. The new
        // text is forwarded, and the start, before and count arguments are dropped.
        RatingCommentFragment vmView = this.mView;
        boolean vmJavaLangObjectNull = (vmView) != (null);
        if (vmJavaLangObjectNull) {
            vmView.onTextChanged(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the comment LiveData registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onCommentChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onCommentChanged(MutableLiveData<String> viewModelComment, int fieldId) {
        // LiveData emissions arrive with DataBindingIds._all. That case sets bit 0x1 and returns
        // true so a rebind is scheduled; other field ids are ignored.
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the same lock the setters use, so a bit set while
        // bindings run is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RateOrderViewModel sharedVM = this.mSharedVM;
        boolean isEdit = this.mIsEdit;
        boolean commentNotEmpty = false;
        String boxSubmitBoxSendComment1;

        // 0x45 covers full refresh, a sharedVM change and a comment change. Re-reading the
        // LiveData here moves the slot-0 observation to the current sharedVM's comment.
        if ((dirtyFlags & 0x45L) != 0) {
            LiveData<String> sharedVMComment = null;
            if (sharedVM != null) {
                // read sharedVM.comment
                sharedVMComment = sharedVM.getComment();
            }
            updateLiveDataRegistration(0, sharedVMComment);

            String sharedVMCommentGetValue = null;
            if (sharedVMComment != null) {
                // read sharedVM.comment.value
                sharedVMCommentGetValue = sharedVMComment.getValue();
            }

            // A null value counts as length 0 and leaves the button disabled; for example, "ok"
            // gives length 2, which is greater than 0, so the button is enabled.
            if ((sharedVMCommentGetValue != null ? sharedVMCommentGetValue.length() : 0) > 0) {
                commentNotEmpty = true;
            }
        }
        // 0x60 is full refresh or an isEdit change. For example, setIsEdit(true) sets only 0x20,
        // which skips the 0x45 block but selects the box_submit_change label here.
        long dirtyFlagsFlag2064 = dirtyFlags & 0x60L;
        if (dirtyFlagsFlag2064 != 0) {
            if ((dirtyFlagsFlag2064) != 0) {
                // marks which button text was chosen
                if (isEdit) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            boxSubmitBoxSendComment1 = (isEdit) ? this.submitButton.getResources().getString(StringResources.box_submit_change) : this.submitButton.getResources().getString(StringResources.box_send_comment);
        } else {
            boxSubmitBoxSendComment1 = null;
        }
        // Listeners are attached only on a full refresh, because they are final fields that never
        // change after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) this.commentTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            CommonBindingAdapters.setOnClick(this.submitButton, this.submitClickListener, null);
            CommonBindingAdapters.setOnClick(this.sideMenuCancelIb, this.cancelClickListener, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.submitButton.setEnabled(commentNotEmpty);
        }
        // Uses the same mask as the label choice, so the null from the else branch is never
        // applied to the button.
        if ((dirtyFlagsFlag2064) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, boxSubmitBoxSendComment1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any
            // rebinding setter or comment change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so callers learn this layout has no such variable. isEdit must
        // be a non-null Boolean because it is unboxed for setIsEdit.
        if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        } else if (DataBindingIds.sharedVM == variableId) {
            setSharedVM((RateOrderViewModel) variable);
        } else if (DataBindingIds.vm == variableId) {
            setVm((RatingCommentViewModel) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((RatingCommentFragment) variable);
        } else if (DataBindingIds.isEdit == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        // Stores the value without a dirty bit or rebind, so changing it refreshes no view.
        this.mLocaleHelper = localeHelper;
    }

    @Override
    public void setSharedVM(@Nullable RateOrderViewModel sharedVM) {
        this.mSharedVM = sharedVM;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.sharedVM);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable RatingCommentFragment view) {
        this.mView = view;
        synchronized (this) {
            // No mask in executeBindings tests 0x10; the callbacks read mView when they fire, so a
            // new fragment takes effect without redrawing.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable RatingCommentViewModel vm) {
        // Like setLocaleHelper, this only stores the value, and executeBindings never reads mVm.
        this.mVm = vm;
    }

    @Override
    public void setIsEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.isEdit);
        super.requestRebind();
    }
}
