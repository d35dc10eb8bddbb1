/*
 * Binds a rating screen layout to its variables: the constructor maps 22 views from the root,
 * creates two click listeners and schedules the first bind. Setters and the observed
 * user-select-rate LiveData record change bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The single observed Boolean drives two opposite visibilities, and clicks are
 * routed by source id to whatever view object is current at click time.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;

public class RatingFragmentBinding2 extends RatingFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to slots 5 through 21 of the bindings array; slots 0 to 4 are not
     * listed here, and the constructor clears the tags of all five.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.toolbar, 5);
        sViewsWithIds.put(app.resources.ViewIds.driverInfoCell, 6);
        sViewsWithIds.put(app.resources.ViewIds.rideAddressCell, 7);
        sViewsWithIds.put(app.resources.ViewIds.rideDateCell, 8);
        sViewsWithIds.put(app.resources.ViewIds.divider, 9);
        sViewsWithIds.put(app.resources.ViewIds.rideTitleTextView, 10);
        sViewsWithIds.put(app.resources.ViewIds.rideQualityTextView, 11);
        sViewsWithIds.put(app.resources.ViewIds.emojiRatingBar, 12);
        sViewsWithIds.put(app.resources.ViewIds.confidentialFeedbackTitleTextView, 13);
        sViewsWithIds.put(app.resources.ViewIds.contentView, 14);
        sViewsWithIds.put(app.resources.ViewIds.view_ride_rating_feedback_tab_layout_divider, 15);
        sViewsWithIds.put(app.resources.ViewIds.recyclerView, 16);
        sViewsWithIds.put(app.resources.ViewIds.view_ride_rating_feedback_button_area, 17);
        sViewsWithIds.put(app.resources.ViewIds.appBar, 18);
        sViewsWithIds.put(app.resources.ViewIds.collapsing_toolbar, 19);
        sViewsWithIds.put(app.resources.ViewIds.emojiRatingBar2, 20);
        sViewsWithIds.put(app.resources.ViewIds.rateTabLayout, 21);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Sends source id 1 to _internalCallbackOnClick and is attached to the leave-comment chip;
     * mCallback3 sends id 2 and is attached to the submit button.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public RatingFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22-slot array is indexed by the numbers in sViewsWithIds, and the second constructor
        // reads each view from its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public RatingFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; slot 0 is the user-select-rate LiveData
        // registered in executeBindings. Each cast must match the view type found in that slot, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[9]
            , (cab.tallano.snappuikit.cell.IconCell) bindings[6]
            , (cab.tallano.snappuikit.rating.EmojiRatingBar) bindings[12]
            , (cab.tallano.snappuikit.rating.EmojiRatingBar) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (cab.tallano.snappuikit.tab.TallanoTabLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (cab.tallano.snappuikit.cell.IconCell) bindings[7]
            , (cab.tallano.snappuikit.cell.IconCell) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (cab.tallano.snappuikit.toolbar.TallanoToolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (cab.tallano.snappuikit.TallanoButton) bindings[4]
            , (android.view.View) bindings[15]
            );
        // Clears the tags on the views in slots 0 to 4 once they are held in fields.
        this.leaveCommentChip.setTag(null);
        this.mainLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView.setTag(null);
        this.viewRideRatingFeedbackSubmitFeedbackBtn.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 2);
        // Sets the initial-binding bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: only bit 0x20 remains, and every mask in
                // executeBindings includes 0x20, so each binding block runs again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial-binding bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources.DataBindingIds.sharedVM == variableId) {
            setSharedVM((app.solvavio.RateOrderViewModel) variable);
        }
        else if (app.resources.DataBindingIds.vm == variableId) {
            setVm((rating2.RatingFragmentVM) variable);
        }
        else if (app.resources.DataBindingIds.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.rating.RatingFragment) variable);
        }
        else {
            // Unknown ids leave every field unchanged and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVM(@Nullable app.solvavio.RateOrderViewModel SharedVM) {
        this.mSharedVM = SharedVM;
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
        this.mIsLoading = isLoading;
    }
    @Override
    public void setVm(@Nullable rating2.RatingFragmentVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 makes executeBindings read vm.userSelectRate again and move the slot 0
            // LiveData registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.rating.RatingFragment view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is observed, matching the field count of 1 given to the superclass.
            case 0 :
                return onUserSelectRateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserSelectRateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> UserSelectRate, int fieldId) {
        // Only the whole-object id marks bit 0x1; any other field id returns false and changes
        // nothing.
        if (fieldId == app.resources.DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass stay
            // in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmUserSelectRateAndroidxLifecycleLiveDataValueAndroidxLifecycleLiveDataGetValue = null;
        int vmUserSelectRateViewVISIBLEViewINVISIBLE = 0;
        int vmUserSelectRateViewVISIBLEViewGONEViewVISIBLE = 0;
        rating2.RatingFragmentVM vm = this.mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUserSelectRateAndroidxLifecycleLiveDataValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmUserSelectRate = null;

        // Mask 0x25 is 0x1 | 0x4 | 0x20: the LiveData value, vm or the initial bind.
        if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.userSelectRate
                    vmUserSelectRate = vm.getUserSelectRate();
                }
                // Points slot 0 at the current LiveData, or at null when vm or its LiveData is
                // null, so later value changes arrive through onFieldChange.
                updateLiveDataRegistration(0, vmUserSelectRate);


                if (vmUserSelectRate != null) {
                    // read vm.userSelectRate.getValue()
                    vmUserSelectRateAndroidxLifecycleLiveDataValueAndroidxLifecycleLiveDataGetValue = vmUserSelectRate.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.userSelectRate.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmUserSelectRateAndroidxLifecycleLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmUserSelectRateAndroidxLifecycleLiveDataValueAndroidxLifecycleLiveDataGetValue);
            if((dirtyFlags & 0x25L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmUserSelectRateAndroidxLifecycleLiveDataValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.userSelectRate.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmUserSelectRateViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmUserSelectRateAndroidxLifecycleLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.userSelectRate.getValue()) ? View.GONE : View.VISIBLE
                    vmUserSelectRateViewVISIBLEViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmUserSelectRateAndroidxLifecycleLiveDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only the initial bind attaches listeners; the listener objects never change afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

                CommonBindingAdapters.setOnClick(this.leaveCommentChip, mCallback2, null);
                CommonBindingAdapters.setOnClick(this.viewRideRatingFeedbackSubmitFeedbackBtn, mCallback3, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Example: a true value gives coordinatorLayout VISIBLE and nestedScrollView GONE. A
            // false or null value, a null LiveData or a null vm all unbox to false and give
            // INVISIBLE and VISIBLE.
            this.coordinatorLayout.setVisibility(vmUserSelectRateViewVISIBLEViewINVISIBLE);
            this.nestedScrollView.setVisibility(vmUserSelectRateViewVISIBLEViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        com.valdetia.passenger.fragments.rating.RatingFragment view = null;
        // view
        com.valdetia.passenger.fragments.rating.RatingFragment view1 = null;
        // view != null
        boolean viewJavaLangObjectNull1 = false;


        // mView is read at click time, so a view set later takes effect without a rebind, and a
        // null view makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // view
                view1 = this.mView;
                // view != null
                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {



                    // Reached from the leave-comment chip, whose listener was built with id 1.
                    view1.addComment();
                }
                break;
            }
            case 2: {
                // view
                view = this.mView;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    // Reached from the submit button, whose listener was built with id 2.
                    view.submitOrderRate();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.userSelectRate
        0x4L: vm
        0x10L: view
        0x20L: initial binding
    */
}
