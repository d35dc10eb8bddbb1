/*
 * Implements the terminal option sheet binding on top of TerminalOptionBottomSheetBinding: it maps
 * eight view slots, shows the terminal's address, picks a title string and shows or hides the
 * remove row from two flags of the TerminalsItem, and wires the edit row, remove row and hide
 * button to the current TerminalOptionBottomSheet. Setters store mTerminal or mView, set a dirty
 * bit under the object lock and request a rebind; executeBindings clears the bits and updates only
 * what they cover. Click ids 1, 2 and 3 call editTerminal, removeTerminal and hide, each skipped
 * when no view is set.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

public class BottomsheetTerminalOptionBindingImpl extends TerminalOptionBottomSheetBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 6 and 7, which the second constructor passes with slot 1 to the
        // superclass; the remaining slots 0 and 2 to 5 are assigned in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivEdit, 6);
        sViewsWithIds.put(ViewIds.ivIcon, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialTextView tvAddress;
    @NonNull
    public final RelativeLayout editLayout;
    @NonNull
    public final RelativeLayout removeLayout;
    @NonNull
    public final AppCompatButton hideButton;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;

    public BottomsheetTerminalOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root layout, 1 passed to the superclass, 2 to 5 the address text,
        // edit row, remove row and hide button, 6 and 7 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BottomsheetTerminalOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Tags are cleared on each view mapped from the layout once its reference is held,
        // including tvTitle, which the superclass declares.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.tvAddress.setTag(null);
        this.editLayout = (android.widget.RelativeLayout) bindings[3];
        this.editLayout.setTag(null);
        this.removeLayout = (android.widget.RelativeLayout) bindings[4];
        this.removeLayout.setTag(null);
        this.hideButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.hideButton.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x5 check (terminal-driven text and visibility) and
                // the 0x4 check (listeners), so it works as a full refresh.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.terminal == variableId) {
            setTerminal((com.valdetia.passenger.data.response.TerminalsItem) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.terminalOptions.TerminalOptionBottomSheet) variable);
        }
        else {
            // Ids other than terminal and view change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTerminal(@Nullable com.valdetia.passenger.data.response.TerminalsItem terminal) {
        this.mTerminal = terminal;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x5, so a new terminal re-reads address, title and remove
            // visibility but does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.terminal);
        super.requestRebind();
    }
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.terminalOptions.TerminalOptionBottomSheet view) {
        this.mView = view;
        synchronized(this) {
            // Bit 0x2 matches no check in executeBindings; a new sheet only matters when a click
            // handler reads mView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and zeroed under the lock so a setter called meanwhile schedules
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        boolean terminalPickUpTerminalType = false;
        java.lang.String terminalAddress = null;
        java.lang.String tvTitleAndroidStringBoxPickUpDetailsTvTitleAndroidStringBoxDropOffDetails = null;
        // Local copy so every read below uses one TerminalsItem; if it is null both booleans stay
        // false and the address stays null.
        com.valdetia.passenger.data.response.TerminalsItem terminal = this.mTerminal;
        int removeLayoutVisibility = 0;
        boolean terminalLocalPickUpTerminalType = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (terminal != null) {
                    // read terminal.localPickUpTerminalType
                    terminalLocalPickUpTerminalType = terminal.isLocalPickUpTerminalType();
                    // read terminal.address
                    terminalAddress = terminal.getAddress();
                    // read terminal.pickUpTerminalType
                    terminalPickUpTerminalType = terminal.isPickUpTerminalType();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (terminalLocalPickUpTerminalType) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (terminalPickUpTerminalType) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read terminal.localPickUpTerminalType ? @string/box_pick_up_details : @string/box_drop_off_details
                tvTitleAndroidStringBoxPickUpDetailsTvTitleAndroidStringBoxDropOffDetails = ((terminalLocalPickUpTerminalType) ? (tvTitle.getResources().getString(StringResources.box_pick_up_details)) : (tvTitle.getResources().getString(StringResources.box_drop_off_details)));

                // pick-up terminals cannot be removed
                removeLayoutVisibility = ((terminalPickUpTerminalType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked case: localPickUpTerminalType true and pickUpTerminalType false give the
        // box_pick_up_details title and a visible remove row; a null terminal gives
        // box_drop_off_details, a visible remove row and null address text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, terminalAddress);
            // Visibility follows pickUpTerminalType, not the localPickUpTerminalType flag that
            // chose the title, so title and remove row can disagree for one terminal.
            this.removeLayout.setVisibility(removeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringBoxPickUpDetailsTvTitleAndroidStringBoxDropOffDetails);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only in a pass carrying 0x4, which the constructor's
            // invalidateAll requests; a terminal change alone does not touch them.
            CommonBindingAdapters.setOnClick(this.editLayout, this.mCallback4, null);
            CommonBindingAdapters.setOnClick(this.removeLayout, this.mCallback5, null);
            CommonBindingAdapters.setOnClick(this.hideButton, this.mCallback6, null);
        }
    }
    // callback impls: 1 edits, 2 removes, 3 closes the sheet
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.valdetia.passenger.bottomsheet.terminalOptions.TerminalOptionBottomSheet view = this.mView;
        // view != null
        boolean viewJavaLangObjectNull = false;


        viewJavaLangObjectNull = (view) != (null);
        // mView is read at click time, so a sheet set after binding is still reached; ids other
        // than 1, 2 and 3 fall through with no effect.
        if (sourceId == 1) {
            if (viewJavaLangObjectNull) {
                view.editTerminal();
            }
        } else if (sourceId == 2) {
            if (viewJavaLangObjectNull) {
                view.removeTerminal();
            }
        } else if (sourceId == 3) {
            if (viewJavaLangObjectNull) {
                view.hide();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminal
        flag 1 (0x2L): view
        flag 2 (0x4L): click listeners, set on invalidateAll
        flag 3 (0x8L): terminal.localPickUpTerminalType is false
        flag 4 (0x10L): terminal.localPickUpTerminalType is true
        flag 5 (0x20L): terminal.pickUpTerminalType is false
        flag 6 (0x40L): terminal.pickUpTerminalType is true
    flag mapping end*/
}
