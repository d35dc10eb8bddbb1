/*
 * Binds a signature sheet layout to a terminal item and to the sheet screen. setTerminal is the
 * only setter that sets a dirty bit and schedules a rebind. executeBindings then writes the title
 * and loads the image from the terminal, and on the construction pass it attaches one shared
 * listener to the close icon and the submit button. Clicks reach the screen stored by setView
 * through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.CommonBindingAdapters;
import app.callback.BindingClickListener;
import app.resources.DataBindingIds;

import com.valdetia.passenger.bottomsheet.signature.ShowSignatureBottomSheet;
import com.valdetia.passenger.bottomsheet.signature.ShowSignatureBottomSheetVM;
import com.valdetia.passenger.data.response.TerminalsItem;

/**
 * Binds the signature sheet: the title is the package handler's name, the image the handler's
 * signature, and the close icon and the button hide the sheet.
 */
public class SignatureBottomSheetBinding extends BoxBottomsheetShowSignatureBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: terminal, bit 1: view, bit 2: vm, bit 3: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView signatureImage;
    /**
     * One listener, id 1, shared by both controls that close the sheet.
     */
    @NonNull
    public final View.OnClickListener mCallback1;

    public SignatureBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 go to the base class, and 5 is the signature image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SignatureBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signatureImage = (ImageView) bindings[5];
        this.signatureImage.setTag(null);
        this.btnSubmit.setTag(null);
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Construction bit 0x8. Both masks in executeBindings include it, so a full pass sets
            // the title, the image and the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no nested binding here, so the flags alone decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only terminal triggers a rebind. view and vm are just stored.
        if (DataBindingIds.terminal == variableId) {
            setTerminal((TerminalsItem) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((ShowSignatureBottomSheet) variable);
        } else if (DataBindingIds.vm == variableId) {
            setVm((ShowSignatureBottomSheetVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTerminal(@Nullable TerminalsItem terminal) {
        this.mTerminal = terminal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.terminal);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable ShowSignatureBottomSheet view) {
        // Read when a click arrives, so no rebind is needed.
        this.mView = view;
    }

    @Override
    public void setVm(@Nullable ShowSignatureBottomSheetVM vm) {
        this.mVm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A null terminal gives a null title and a null URL for
        // the image adapter.
        TerminalsItem terminal = this.mTerminal;
        // 0x9 is the terminal bit plus the construction bit. For example, setTerminal alone leaves
        // 0x1, which runs this block but not the listener block.
        if ((dirtyFlags & 0x9L) != 0) {
            String name = terminal != null ? terminal.getPackageHandlerName() : null;
            String signatureUrl = terminal != null ? terminal.getPackageHandlerSignatureUrl() : null;
            TextViewBindingAdapter.setText(this.tvTitle, name);
            CommonBindingAdapters.setImageUrl(this.signatureImage, signatureUrl, null, 0, 0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingAdapters.setOnClick(this.ivClose, mCallback1, null);
            CommonBindingAdapters.setOnClick(this.btnSubmit, mCallback1, null);
        }
    }

    /**
     * sourceId is not checked because only one listener exists. With no screen set, the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShowSignatureBottomSheet view = this.mView;
        if (view != null) {
            view.hide();
        }
    }
}
