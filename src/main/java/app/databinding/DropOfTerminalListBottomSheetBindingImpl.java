/*
 * Binds a bottom sheet layout with a title, a close icon, a footer and a list. It is driven by
 * three variables set through setVariable or the typed setters. The isDropOffList flag chooses
 * which of two string resources the title shows, and a tap on the close icon or on the footer
 * hides the bottom sheet held in mView. Each setter stores its value, ORs a bit into mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and touches only the views that depend on them, and the constructor ends with invalidateAll so
 * the first pass sets both listeners and the title.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.BaseBottomSheet;
import com.valdetia.passenger.bottomsheet.dropOfList.DropOfTerminalListBottomSheet;
import com.valdetia.passenger.bottomsheet.dropOfList.DropOfTerminalListBottomSheetVM;

/**
 * Acts as its own click callback: the two BindingClickListener objects made in the constructor
 * route taps back here with their source ids.
 */
public class DropOfTerminalListBottomSheetBindingImpl extends DropOfTerminalListBottomSheetBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id get fixed slots in the array that mapBindings fills:
        // recyclerView lands in slot 4 and btnSubmit in slot 5, matching the casts handed to the
        // superclass constructor.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        sViewsWithIds.put(ViewIds.btnSubmit, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public DropOfTerminalListBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, covering slots 0 through 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DropOfTerminalListBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; the casts pass the views in slots 5, 3, 1, 4 and 2 in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (MaterialTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x8 bit: every block in executeBindings tests a mask
                // that includes 0x8, so this one bit forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from any setter or invalidateAll until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare. A null isDropOffList throws
        // NullPointerException when the Boolean is unboxed for setIsDropOffList.
        if (DataBindingIds.isDropOffList == variableId) {
            setIsDropOffList((Boolean) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((DropOfTerminalListBottomSheetVM) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((DropOfTerminalListBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDropOffList(boolean IsDropOffList) {
        this.mIsDropOffList = IsDropOffList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.isDropOffList);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable DropOfTerminalListBottomSheetVM Vm) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setView(@Nullable DropOfTerminalListBottomSheet View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x4 marks the view change, but no block in executeBindings tests it, because
            // mView is only read when a click arrives.
            mDirtyFlags |= 0x4L;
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
            // Takes the flags and zeroes them under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDropOffListBoolean = mIsDropOffList;
        String tvTitleAndroidStringBoxOrderTerminalsAndroidStringBoxDestinations = null;

        // Mask 0x9 is the isDropOffList bit 0x1 plus the full-rebind bit 0x8. For example, after
        // only setIsDropOffList(true), dirtyFlags is 0x1, 0x1 & 0x9 is nonzero, and the title
        // becomes box_destinations.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(isDropOffListBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (isDropOffListBoolean) {
                    tvTitleAndroidStringBoxOrderTerminalsAndroidStringBoxDestinations = this.tvTitle.getResources().getString(StringResources.box_destinations);
                } else {
                    tvTitleAndroidStringBoxOrderTerminalsAndroidStringBoxDestinations = this.tvTitle.getResources().getString(StringResources.box_order_terminals);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind because mCallback1 and mCallback2 are
            // final and never change after construction.
            CommonBindingAdapters.setOnClick(this.footer, this.mCallback2, null);
            CommonBindingAdapters.setOnClick(this.ivClose, this.mCallback1, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringBoxOrderTerminalsAndroidStringBoxDestinations);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // Both branches hide the sheet; mView is copied to a local first so the null test and the
        // hide call see the same reference, and a tap with no view set does nothing.
        if (sourceId == 1) {
            // view
            BaseBottomSheet view = mView;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {



                view.hide();
            }
        }
        else if (sourceId == 2) {
            // view
            BaseBottomSheet view = mView;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {



                view.hide();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
