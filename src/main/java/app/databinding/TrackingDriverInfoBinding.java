/*
 * Binds a tracking panel layout to an order, a motion value, a visibility and a collapse flag, and
 * sends its button clicks to a view or fragment. The constructor collects 17 views, keeps five of
 * them itself and hands the rest to the superclass, then schedules the first bind. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings clears
 * those bits under the lock, derives texts, a rating, a scale and visibilities from the fields,
 * and writes to the views only when one of their bits or the initial bit is set. Clicks read the
 * current fields when they happen.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;

public class TrackingDriverInfoBinding extends TrackingViewBinding implements BindingClickListener.ClickCallback {

    /**
     * Stays null because no included layouts are passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slots 14 to 16 are found through resource IDs; the constructor clears the tags of the
     * remaining views it uses.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.expand_icon, 14);
        sViewsWithIds.put(app.resources.ViewIds.top_items, 15);
        sViewsWithIds.put(app.resources.ViewIds.divider, 16);
    }
    // views
    @NonNull
    public final com.valdetia.passenger.fragments.tracking.TrackingView trackingView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton createOrderButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout driverInfoLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView driverImageView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView driverNameTextView;
    /**
     * Sends id 2, attached to the call button; mCallback3 sends id 3 for the share button and
     * mCallback1 sends id 1 for the create-order button.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TrackingDriverInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces a 17-slot array, slots 0 to 16, that the second constructor indexes directly.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public TrackingDriverInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false. Each cast must
        // match the view type in that slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.RatingBar) bindings[8]
            );
        this.call.setTag(null);
        this.driverInfoContainer.setTag(null);
        this.imageViewExpand.setTag(null);
        // These five views live in this class rather than the superclass, so they are assigned
        // here from slots 0, 1, 11, 6 and 7.
        this.trackingView = (com.valdetia.passenger.fragments.tracking.TrackingView) bindings[0];
        this.trackingView.setTag(null);
        this.createOrderButton = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[1];
        this.createOrderButton.setTag(null);
        this.driverInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.driverInfoLayout.setTag(null);
        this.driverImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.driverImageView.setTag(null);
        this.driverNameTextView = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.driverNameTextView.setTag(null);
        this.plateNumber.setTag(null);
        this.shareButton.setTag(null);
        this.tvDeliveryCategory.setTag(null);
        this.tvDriverState.setTag(null);
        this.tvOrderId.setTag(null);
        this.viewRideHistoryDetailsRateRatingBar.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the initial bit 0x80; every mask in executeBindings includes it, so
                // the first pass updates every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources.DataBindingIds.visibilityVar == variableId) {
            // The Integer is unboxed to call setVisibilityVar(int), so a null value throws
            // NullPointerException; setIsCollapse(boolean) below has the same rule.
            setVisibilityVar((java.lang.Integer) variable);
        }
        else if (app.resources.DataBindingIds.motionVal == variableId) {
            setMotionVal((java.lang.Float) variable);
        }
        else if (app.resources.DataBindingIds.appPreferences == variableId) {
            setAppPreferences((app.common.SessionPrefs) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.tracking.TrackingView) variable);
        }
        else if (app.resources.DataBindingIds.order == variableId) {
            setOrder((com.valdetia.passenger.data.response.OrderResponseModel) variable);
        }
        else if (app.resources.DataBindingIds.trackingFragment == variableId) {
            setTrackingFragment((com.valdetia.passenger.fragments.tracking.TrackingFragment) variable);
        }
        else if (app.resources.DataBindingIds.isCollapse == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids change nothing and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibilityVar(int VisibilityVar) {
        this.mVisibilityVar = VisibilityVar;
        synchronized(this) {
            // Bit 0x1 reaches only the trackingView visibility block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.visibilityVar);
        super.requestRebind();
    }
    @Override
    public void setMotionVal(@Nullable java.lang.Float mot) {
        this.mMotionVal = mot;
        synchronized(this) {
            // Bit 0x2 reaches only the expand-icon scale block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.motionVal);
        super.requestRebind();
    }
    @Override
    public void setAppPreferences(@Nullable app.common.SessionPrefs appPreferences) {
        this.mAppPreferences = appPreferences;
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.tracking.TrackingView view) {
        this.mView = view;
        synchronized(this) {
            // No block in executeBindings tests 0x8; the click handler reads mView directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.valdetia.passenger.data.response.OrderResponseModel order) {
        this.mOrder = order;
        synchronized(this) {
            // Bit 0x10 refreshes every order-derived text, image and rating.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.order);
        super.requestRebind();
    }
    @Override
    public void setTrackingFragment(@Nullable com.valdetia.passenger.fragments.tracking.TrackingFragment trackingFragment) {
        this.mTrackingFragment = trackingFragment;
        synchronized(this) {
            // No block in executeBindings tests 0x20; the share and create-order clicks read
            // mTrackingFragment directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.trackingFragment);
        super.requestRebind();
    }
    @Override
    public void setIsCollapse(boolean IsCollapse) {
        this.mIsCollapse = IsCollapse;
        synchronized(this) {
            // Bit 0x40 refreshes the two collapse-driven visibilities.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.isCollapse);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityVar = this.mVisibilityVar;
        float androidxDatabindingViewDataBindingSafeUnboxMotionValAndroidxDatabindingViewDataBindingSafeUnboxMotionVal_ = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxMotionValAndroidxDatabindingViewDataBindingSafeUnboxMotionVal = 0f;
        float expandIconRotation = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxMotionVal = 0f;
        java.lang.Float motionVal = this.mMotionVal;
        java.lang.String OrderdriverPlateNumber = null;
        com.valdetia.passenger.data.response.OrderResponseModel order = this.mOrder;
        float orderDriverRatingJavaLangFloatfloatValue = 0f;
        int isCollapseViewGONEViewVISIBLE = 0;
        java.lang.String orderDeliverySelectedDeliveryCategoryNameOrderGrammerStr = null;
        java.lang.String orderDriverName = null;
        boolean isCollapse = this.mIsCollapse;
        java.lang.String orderDeliverySelectedDeliveryCategoryName = null;
        com.valdetia.passenger.data.response.DeliveryCategoriesItem orderSelectedDeliveryCategory = null;
        java.lang.String orderId = null;
        java.lang.Float orderDriverRating_ = null;
        java.lang.String orderDriverImage = null;
        java.lang.String orderGrammerStatus = null;

        // Mask 0x82 is motionVal or the initial bind. The scale is 1 - 2 × motionVal: 0 gives 1,
        // 0.5 gives 0, 1 gives -1, so the icon shrinks and then flips; a null motionVal unboxes to
        // 0 and gives 1.
        if ((dirtyFlags & 0x82L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(motionVal)
            androidxDatabindingViewDataBindingSafeUnboxMotionVal = androidx.databinding.ViewDataBinding.safeUnbox(motionVal);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(motionVal) * 2f
                    androidxDatabindingViewDataBindingSafeUnboxMotionValAndroidxDatabindingViewDataBindingSafeUnboxMotionVal = ((androidxDatabindingViewDataBindingSafeUnboxMotionVal) * (2f));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(motionVal) * 2f - 1
                    androidxDatabindingViewDataBindingSafeUnboxMotionValAndroidxDatabindingViewDataBindingSafeUnboxMotionVal_ = ((androidxDatabindingViewDataBindingSafeUnboxMotionValAndroidxDatabindingViewDataBindingSafeUnboxMotionVal) - (1));
                    // read -(androidx.databinding.ViewDataBinding.safeUnbox(motionVal) * 2f - 1)
                    expandIconRotation = -(androidxDatabindingViewDataBindingSafeUnboxMotionValAndroidxDatabindingViewDataBindingSafeUnboxMotionVal_);
        }
        // Mask 0x90 is order or the initial bind. With a null order every string stays null and
        // the rating unboxes to 0.
        if ((dirtyFlags & 0x90L) != 0) {

                // read (order) ? (order.getDriverRating()) : (null)
                orderDriverRating_ = ((order != null) ? (order.getDriverRating()) : (null));


                // read androidx.databinding.ViewDataBinding.safeUnbox((order) ? (order.getDriverRating()) : (null))
                orderDriverRatingJavaLangFloatfloatValue = androidx.databinding.ViewDataBinding.safeUnbox(orderDriverRating_);

            // Reads all order fields in one place, so the view writes below use one snapshot of
            // the order.
            if (order != null) {
                // read order.getStatusText()
                orderGrammerStatus = order.getStatusText();
                // read order.getDriverPlateNumber()
                OrderdriverPlateNumber = order.getDriverPlateNumber();
                // read order.getDriverImageUrl()
                orderDriverImage = order.getDriverImageUrl();
                // read order.getDriverName()
                orderDriverName = order.getDriverName();
                // read order.getId()
                orderId = order.getId();
                // read order.getSelectedDeliveryCategory()
                orderSelectedDeliveryCategory = order.getSelectedDeliveryCategory();
            }


            // A null category leaves the category text null instead of throwing.
            if(orderSelectedDeliveryCategory != null) {
                // read order.getSelectedDeliveryCategory().getName()
                orderDeliverySelectedDeliveryCategoryName = orderSelectedDeliveryCategory.getName();
            }


                    // read ("#") + (order.getId())
                    orderDeliverySelectedDeliveryCategoryNameOrderGrammerStr = ("#") + (orderId);
        }
        // Mask 0xc0 is isCollapse or the initial bind; true gives GONE and false gives VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {



                if ((dirtyFlags & 0xc0L) != 0) {
                    if(isCollapse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read isCollapse ? View.GONE : View.VISIBLE
                    isCollapseViewGONEViewVISIBLE = ((isCollapse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the initial bind attaches listeners; the three listener objects never change.
        if ((dirtyFlags & 0x80L) != 0) {

                CommonBindingAdapters.setOnClick(this.call, mCallback2, null);
                CommonBindingAdapters.setOnClick(this.createOrderButton, mCallback1, null);
                CommonBindingAdapters.setOnClick(this.shareButton, mCallback3, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both containers always share one visibility, so they hide and show together.
            this.driverInfoContainer.setVisibility(isCollapseViewGONEViewVISIBLE);
            this.driverInfoLayout.setVisibility(isCollapseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // setScaleY needs API 11

                if(getBuildSdkInt() >= 11) {
                        // Skipped below API 11, leaving the icon's scale unchanged there.
                        this.imageViewExpand.setScaleY(expandIconRotation);
                }
        }
        // Mask 0x81 is visibilityVar or the initial bind; the int is passed through unchanged.
        if ((dirtyFlags & 0x81L) != 0) {

                this.trackingView.setVisibility(visibilityVar);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                // The drawable fetched from the view's context is passed as the fallback image
                // alongside the URL.
                CommonBindingAdapters.setCircleImageUrl(this.driverImageView, orderDriverImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.driverImageView.getContext(), app.resources.DrawableIds.box_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverNameTextView, orderDriverName);
                CommonBindingAdapters.setPlateNumber(this.plateNumber, OrderdriverPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryCategory, orderDeliverySelectedDeliveryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriverState, orderGrammerStatus);
            // Java string concatenation turns an id of "42" into "#42", and a null id, including
            // one from a null order, into "#null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderDeliverySelectedDeliveryCategoryNameOrderGrammerStr);
            // A null rating is shown as 0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.viewRideHistoryDetailsRateRatingBar, orderDriverRatingJavaLangFloatfloatValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // order
        com.valdetia.passenger.data.response.OrderResponseModel order = null;
        // trackingFragment
        com.valdetia.passenger.fragments.tracking.TrackingFragment trackingFragment = null;
        // view
        com.valdetia.passenger.fragments.tracking.TrackingView view1 = null;
        // order != null
        boolean orderJavaLangObjectNull = false;
        // trackingFragment
        com.valdetia.passenger.fragments.tracking.TrackingFragment trackingFragment1 = null;
        // trackingFragment != null
        boolean viewJavaLangObjectNull1 = false;


        // The ids come from the listeners built in the constructor: 2 call, 3 share, 1 create
        // order. Fields are read at click time, and a null target makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // view
                view1 = this.mView;
                // order
                order = this.mOrder;
                // order != null
                orderJavaLangObjectNull = (order) != (null);
                // view != null
                viewJavaLangObjectNull = (view1) != (null);
                // Calling needs both an order for the phone number and a view to place the call.
                if ((orderJavaLangObjectNull) && (viewJavaLangObjectNull)) {



                    view1.callWithDriver(order.getDriverPhoneNumber());
                }
                break;
            }
            case 3: {
                // trackingFragment
                trackingFragment1 = this.mTrackingFragment;
                // trackingFragment != null
                viewJavaLangObjectNull1 = (trackingFragment1) != (null);
                // Sharing needs only the fragment.
                if (viewJavaLangObjectNull1) {



                    trackingFragment1.shareClicked();
                }
                break;
            }
            case 1: {
                // trackingFragment
                trackingFragment = this.mTrackingFragment;
                // trackingFragment != null
                viewJavaLangObjectNull = (trackingFragment) != (null);
                // The flag named for the view is reused here to hold the fragment's null check.
                if (viewJavaLangObjectNull) {



                    trackingFragment.createNewOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: visibilityVar
        0x2L: motionVal
        0x8L: view
        0x10L: order
        0x20L: trackingFragment
        0x40L: isCollapse
        0x80L: initial binding
    */
}
