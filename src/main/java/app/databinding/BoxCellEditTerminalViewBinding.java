/*
 * Data binding for one terminal row of the edit list. The setters for isLast, terminal and
 * terminalNumber mark dirty bits and schedule a rebind, and executeBindings updates only the views
 * those bits affect. The one options listener sends the row's terminal to the view's callback. The
 * binding observes no fields, and the initial bind (bit 4) is part of every mask, so the first
 * pass sets every bound view.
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

import app.binding.CommonBindingAdapters;
import app.callback.BindingClickListener;
import app.cells.TerminalView2;
import app.resources.DataBindingIds;

import com.valdetia.passenger.data.response.TerminalsItem;

/**
 * Binds one terminal row of the edit sheet: its number and address, the line to the next terminal
 * (hidden on the last one), and the options icon, whose click goes to the view's callback.
 */
public class BoxCellEditTerminalViewBinding extends TerminalCellEditBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: isLast, bit 1: terminal, bit 2: terminalNumber, bit 3: view, bit 4: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Source id 1; ivOptions is the only clickable view, so _internalCallbackOnClick does not look
     * at the id.
     */
    @NonNull
    public final View.OnClickListener mCallback1;

    public BoxCellEditTerminalViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 views by position: 0 is the root, and 1–6 fill the
        // superclass's fields in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public BoxCellEditTerminalViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears each view's layout tag, then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.ivOptions.setTag(null);
        this.terminalAddress.setTag(null);
        this.terminalContactName.setTag(null);
        this.terminalTypeIcon.setTag(null);
        this.terminalTypeIconToDestination.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough: every branch of executeBindings tests it, so the next pass
            // rebinds the whole row.
            mDirtyFlags = 0x10L;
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
        // Unknown ids return false; the casts are to boxed types, so null values pass through.
        if (DataBindingIds.isLast == variableId) {
            setIsLast((Boolean) variable);
        } else if (DataBindingIds.terminal == variableId) {
            setTerminal((TerminalsItem) variable);
        } else if (DataBindingIds.terminalNumber == variableId) {
            setTerminalNumber((Integer) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((TerminalView2) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same pattern in the three setters the views read: store the value, mark the bit under the
     * lock, tell listeners, schedule a rebind.
     */
    @Override
    public void setIsLast(@Nullable Boolean isLast) {
        this.mIsLast = isLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.isLast);
        super.requestRebind();
    }

    @Override
    public void setTerminal(@Nullable TerminalsItem terminal) {
        this.mTerminal = terminal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.terminal);
        super.requestRebind();
    }

    @Override
    public void setTerminalNumber(@Nullable Integer terminalNumber) {
        this.mTerminalNumber = terminalNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.terminalNumber);
        super.requestRebind();
    }

    /**
     * Only stored: the view is read at click time, so no bit and no rebind are needed.
     */
    @Override
    public void setView(@Nullable TerminalView2 view) {
        this.mView = view;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so setters that run during the pass count
        // toward the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only Boolean.TRUE hides the connector and the divider; null or false gives VISIBLE.
            int lineVisibility = Boolean.TRUE.equals(this.mIsLast) ? View.GONE : View.VISIBLE;
            this.terminalTypeIconToDestination.setVisibility(lineVisibility);
            this.divider.setVisibility(lineVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TerminalsItem terminal = this.mTerminal;
            // A null terminal passes null, which empties the address text.
            TextViewBindingAdapter.setText(this.terminalAddress, terminal != null ? terminal.getAddress() : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            Integer number = this.mTerminalNumber;
            // The number shows as its decimal text, so 3 becomes "3"; null clears it.
            TextViewBindingAdapter.setText(this.terminalTypeIcon, number != null ? String.valueOf(number) : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Wired once at the initial bind; the listener looks up the view and the terminal when
            // clicked.
            CommonBindingAdapters.setOnClick(this.ivOptions, mCallback1, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Does nothing unless the view, the terminal and the view's callback are all set; when
        // they are, the callback gets the row's terminal.
        TerminalView2 view = this.mView;
        TerminalsItem terminal = this.mTerminal;
        if (view != null && terminal != null && view.getCallback() != null) {
            view.getCallback().invoke(terminal);
        }
    }
}
