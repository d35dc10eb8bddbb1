/*
 * Implements the waiting-time sheet binding: it resolves the layout's six views, wires three click
 * listeners back to the bound WaitingTimeBottomSheet, and fills the title from that sheet's
 * selected delivery category. mDirtyFlags tracks changes, with bit 1 meaning setView ran and bit 2
 * meaning a full rebind. setView and invalidateAll set these bits and request a rebind.
 * executeBindings then snapshots and clears the flags, and updates only what the set bits cover.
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

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import cab.tallano.snappdialog.custom_views.PersianNumberPicker;
import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.BaseBottomSheet;
import com.valdetia.passenger.bottomsheet.orderoption.WaitingTimeBottomSheet;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;

public class WaitingTimeBottomSheetBindingImpl extends WaitingTimeBottomSheetBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The picker has an id but no expressions, so it is only located and placed in slot 5 of
        // the six-slot array.
        sViewsWithIds.put(ViewIds.itemPicker, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;

    @Nullable
    public final View.OnClickListener mCallback11;

    @Nullable
    public final View.OnClickListener mCallback12;

    @Nullable
    public final View.OnClickListener mCallback13;
    public long mDirtyFlags = -1L;

    public WaitingTimeBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Slots are 0 root LinearLayout, 1 close icon, 2 title, 3 footer, 4 submit button and 5
        // picker, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WaitingTimeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TallanoButton) bindings[4], (LinearLayout) bindings[3], (PersianNumberPicker) bindings[5], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
        // Clears the tags on the bound views after mapping; setRootTag then links the root view
        // back to this binding.
        this.btnSubmit.setTag(null);
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        this.mCallback12 = new BindingClickListener(this, 2);
        this.mCallback13 = new BindingClickListener(this, 3);
        this.mCallback11 = new BindingClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings both sets the title and attaches
        // all three listeners; ids 1 to 3 above are the source ids used for clicks.
        invalidateAll();
    }

    // Source ids: 1 = close icon, 2 = footer, 3 = submit button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null mView makes every branch return without action, and any id other than 1, 2 or 3
        // does nothing.
        boolean whenNull = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    WaitingTimeBottomSheet waitingTimeBottomSheet = this.mView;
                    if (waitingTimeBottomSheet != null) {
                        whenNull = true;
                    }
                    if (whenNull) {
                        waitingTimeBottomSheet.submitWaitingTime();
                        return;
                    }
                    return;
                }
                return;
            }
            BaseBottomSheet baseBottomSheet = this.mView;
            if (baseBottomSheet != null) {
                whenNull = true;
            }
            if (whenNull) {
                baseBottomSheet.hide();
                return;
            }
            return;
        }
        BaseBottomSheet baseBottomSheet2 = this.mView;
        if (baseBottomSheet2 != null) {
            whenNull = true;
        }
        if (whenNull) {
            baseBottomSheet2.hide();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String tvTitleAndroidStringBoxWatingTimeObject = null;
        // Reads and clears the flags together, so a setView that arrives during this run sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WaitingTimeBottomSheet waitingTimeBottomSheet = this.mView;
        String tvTitleAndroidStringBoxWatingTime = null;
        // Either bit recomputes the title. For example, a dirty value of 2 after invalidateAll
        // gives 2 & 3 = 2, and a dirty value of 1 after setView gives 1.
        long j = 3 & dirtyFlags;
        if (j != 0) {
            // If the sheet or its selected category is null, the title stays null; otherwise the
            // category's waitingTimeHintOrDefault receives the StringResources.box_wating_time
            // text as its default.
            DeliveryCategoriesItem deliveryCategoriesItem = waitingTimeBottomSheet != null ? waitingTimeBottomSheet.getSelectedDeliveryCategory() : null;
            if (deliveryCategoriesItem != null) {
                tvTitleAndroidStringBoxWatingTimeObject = deliveryCategoriesItem.waitingTimeHintOrDefault(this.tvTitle.getResources().getString(StringResources.box_wating_time));
                tvTitleAndroidStringBoxWatingTime = tvTitleAndroidStringBoxWatingTimeObject;
            }
        }
        // The listeners never change, so they are attached only on a full rebind; after setView
        // alone, 1 & 2 = 0 and this block is skipped.
        if ((dirtyFlags & 2) != 0) {
            CommonBindingAdapters.setOnClick(this.btnSubmit, this.mCallback13, null);
            CommonBindingAdapters.setOnClick(this.footer, this.mCallback12, null);
            CommonBindingAdapters.setOnClick(this.ivClose, this.mCallback11, null);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringBoxWatingTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            boolean z = true;
            if (j == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id except DataBindingIds.view; a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (DataBindingIds.view == variableId) {
            setView((WaitingTimeBottomSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable WaitingTimeBottomSheet view) {
        this.mView = view;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyPropertyChanged informs this binding's observers, and requestRebind schedules
        // executeBindings to pick up bit 1.
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
