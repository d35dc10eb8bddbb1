/*
 * Implements the delivery category info sheet binding: it finds its views once through
 * mapBindings, keeps dirty bits for its two variables plus a full-refresh bit, and on
 * executeBindings copies the category's selected icon URL, description and name into ivIcon,
 * tvDescription and tvTitle. Clicks on ivClose and footer arrive through BindingClickListener
 * objects that call back into _internalCallbackOnClick with ids 1 and 2, which hide the current
 * view variable. Setters set a bit under the object lock and request a rebind; executeBindings
 * takes and clears the bits under the same lock, so a change made during a pass schedules another.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;

public class BottomsheetDeliveryCategoryInfoBindingImpl extends BottomsheetDeliveryCategoryInfoBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id fixes the array slot its view lands in, and the second constructor's casts must
        // agree: slot 10 is read as btnSubmit, 6 and 8 as image views, 7 and 9 as text views;
        // moving a slot here without the matching cast can throw ClassCastException or bind the
        // wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivCheckIcon, 6);
        sViewsWithIds.put(ViewIds.tvValue, 7);
        sViewsWithIds.put(ViewIds.ivCheckIcon2, 8);
        sViewsWithIds.put(ViewIds.tvValue2, 9);
        sViewsWithIds.put(ViewIds.btnSubmit, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final MaterialTextView tvDescription;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public BottomsheetDeliveryCategoryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: slots 0 to 5 hold the views whose tags the next
        // constructor clears (root, ivClose, tvTitle, ivIcon, tvDescription, footer), slots 6 to
        // 10 the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BottomsheetDeliveryCategoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Tags are cleared on the views mapped from slots 0 to 5 once their references are held;
        // setRootTag then associates the root view with this binding.
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.tvDescription = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and requests the first pass,
        // which sets the click listeners and, through the 0x5 mask, the category texts and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full refresh because both checks in
                // executeBindings include it (masks 0x5 and 0x4); the view bit 0x2 drives no view
                // update anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setView, even though that bit
            // changes no view in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.deliveryCategory == variableId) {
            setDeliveryCategory((com.valdetia.passenger.data.response.DeliveryCategoriesItem) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.deliveryCategoryInfo.DeliveryCategoryInfoBottomSheet) variable);
        }
        else {
            // Unknown ids leave both variables untouched and report false so the caller can tell
            // the id was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeliveryCategory(@Nullable com.valdetia.passenger.data.response.DeliveryCategoriesItem deliveryCategory) {
        this.deliveryCategory = deliveryCategory;
        synchronized(this) {
            // Example: a setDeliveryCategory after the first pass leaves mDirtyFlags at 0x1; 0x1 &
            // 0x5 is non-zero, so icon and texts refresh, while 0x1 & 0x4 is zero, so listeners
            // are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.deliveryCategory);
        super.requestRebind();
    }
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.deliveryCategoryInfo.DeliveryCategoryInfoBottomSheet view) {
        this.view = view;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so setView alone refreshes nothing; the
            // new sheet is read only when a click arrives.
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
            // Taking and zeroing the bits in one locked step means a setter running during this
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryCategorySelectedIconItem = null;
        java.lang.String descriptionDeliveryCategoryDescription = null;
        java.lang.String TVTitleDCName = null;
        // Read once into a local so all three strings below come from the same object even if
        // setDeliveryCategory runs meanwhile.
        com.valdetia.passenger.data.response.DeliveryCategoriesItem deliveryCategory = this.deliveryCategory;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null category all three strings stay null and are still applied below:
                // title and description receive null text and the icon receives a null URL
                // together with the transparent placeholder drawable.
                if (deliveryCategory != null) {
                    // read deliveryCategory.deliveryCategorySelectedIconItem
                    deliveryCategorySelectedIconItem = deliveryCategory.getDeliveryCategorySelectedIconItem();
                    // read deliveryCategory.description
                    descriptionDeliveryCategoryDescription = deliveryCategory.getDescription();
                    // read deliveryCategory.name
                    TVTitleDCName = deliveryCategory.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            CommonBindingAdapters.setOnClick(this.footer, mCallback2, null);
            CommonBindingAdapters.setOnClick(this.ivClose, mCallback1, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The placeholder drawable is resolved from ivIcon's context on every pass through
            // this block.
            CommonBindingAdapters.setImageUrl(this.ivIcon, deliveryCategorySelectedIconItem, AppCompatResources.getDrawable(this.ivIcon.getContext(), DrawableIds.box_palceholder_transparent), 0, 0);
            TextViewBindingAdapter.setText(this.tvDescription, descriptionDeliveryCategoryDescription);
            TextViewBindingAdapter.setText(this.tvTitle, TVTitleDCName);
        }
    }
    // callback impls: 1 closes from ivClose, 2 closes from the footer
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other id does nothing, and when no view variable is set the click is ignored rather
        // than failing.
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            // view
            com.valdetia.passenger.bottomsheet.deliveryCategoryInfo.DeliveryCategoryInfoBottomSheet view = this.view;
            // view != null
            boolean viewJavaLangObjectNull = false;


            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




                view.hide();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryCategory
        flag 1 (0x2L): view
        flag 2 (0x4L): click listeners, set on invalidateAll
    flag mapping end*/
}
