/*
 * Binds one delivery-category list row: the category's icon, name, description and selected state
 * go into six views, and two click listeners forward taps to the row's cell object. Setters store
 * a variable, set its bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and writes only the views whose inputs changed. Bit 0x1 marks the category,
 * 0x2 the cell, and 0x4 a full rebind that also attaches the listeners. The constructor must run
 * invalidateAll last, after every view field and listener exists, so the first pass binds
 * everything.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;

/**
 * Implements the click callback so both BindingClickListener instances can route taps back here by
 * number; mDeliveryCategory and mView are not declared in this class, so they come from the
 * superclass.
 */
public class DeliveryCategoryItemBinding extends ServiceTypeCellBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView nameTv;
    @NonNull
    public final MaterialTextView descriptionTv;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final AppCompatImageView checkIcon;
    // dirty flags
    public long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    public final View.OnClickListener containerClickListener;
    @Nullable
    public final View.OnClickListener buttonClickListener;

    public DeliveryCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a six-slot array, one slot per view. With no included layouts and
        // no id table, every slot comes from a view tagged in the layout, and the next constructor
        // reads slots 0 to 5 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public DeliveryCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave this view for binding lookup; setRootTag below then tags
        // the root with this binding.
        this.container.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameTv = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.nameTv.setTag(null);
        this.descriptionTv = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.descriptionTv.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.actionButton.setTag(null);
        this.checkIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        containerClickListener = new BindingClickListener(this, 1);
        buttonClickListener = new BindingClickListener(this, 2);
        // Runs last so the first pass sees flag 0x4 and binds data and listeners with every field
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x4 alone is enough: every block in
            // executeBindings tests a mask that contains it, either 0x5 or 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong class makes the cast throw ClassCastException.
        if (DataBindingIds.deliveryCategory == variableId) {
            setDeliveryCategory((com.valdetia.passenger.data.response.DeliveryCategoriesItem) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((app.cells.DeliveryCategoryCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryCategory(@Nullable com.valdetia.passenger.data.response.DeliveryCategoriesItem DeliveryCategory) {
        this.mDeliveryCategory = DeliveryCategory;
        synchronized(this) {
            // Bit 0x1 selects the data block in executeBindings; this lock pairs with the one that
            // reads and clears the flags there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.deliveryCategory);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable app.cells.DeliveryCategoryCell View) {
        this.mView = View;
        synchronized(this) {
            // No block in executeBindings tests 0x2. Clicks read this.mView at click time, so
            // replacing view needs no rebind.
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
            // Copies and then clears the flags under the lock, so a setter that runs while binding
            // is in progress sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.DeliveryCategoriesItem deliveryCategory = this.mDeliveryCategory;
        java.lang.String deliveryCategoryDeliveryCategoryIcon = null;
        android.graphics.drawable.Drawable containerBackgroundContextDrawableContainerContextDrawableBoxShapeBgBorderGrayListItemUnselectedBoxShapeBgBorderGreenListItemSelected = null;
        java.lang.String deliveryCategoryDescription = null;
        boolean deliveryCategorySelected = false;
        java.lang.String deliveryCategoryName = null;
        android.graphics.drawable.Drawable checkIconDrawableCheckIconContextDrawableCartBoxIcRadioOff = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null category every value keeps its default: null texts and icon URL, and
                // selected false, which picks the unselected drawables below.
                if (deliveryCategory != null) {
                    // read deliveryCategory.DeliveryCategoryIcon
                    deliveryCategoryDeliveryCategoryIcon = deliveryCategory.getDeliveryCategoryIcon();
                    // read deliveryCategory.Description
                    deliveryCategoryDescription = deliveryCategory.getDescription();
                    // read deliveryCategory.Name
                    deliveryCategoryName = deliveryCategory.getName();
                    // read deliveryCategory.Selected
                    deliveryCategorySelected = deliveryCategory.getSelected();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (deliveryCategorySelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // check icon for the selection state
                checkIconDrawableCheckIconContextDrawableCartBoxIcRadioOff = AppCompatResources.getDrawable(this.checkIcon.getContext(), deliveryCategorySelected ? DrawableIds.box_ic_sb_check_circle : DrawableIds.box_radio_off);
                // container background for the selection state
                containerBackgroundContextDrawableContainerContextDrawableBoxShapeBgBorderGrayListItemUnselectedBoxShapeBgBorderGreenListItemSelected = AppCompatResources.getDrawable(this.container.getContext(), deliveryCategorySelected ? DrawableIds.box_shape_bg_border_green_list_item_selected : DrawableIds.box_shape_bg_border_gray_list_item_unselected);
        }
        // Example: a new category with selected true sets only 0x1, so this block applies the
        // green-bordered background and check-circle icon and rewrites the texts and icon, while
        // the listener block below is skipped because 0x4 is clear.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerBackgroundContextDrawableContainerContextDrawableBoxShapeBgBorderGrayListItemUnselectedBoxShapeBgBorderGreenListItemSelected);
            CommonBindingAdapters.setImageUrl(this.iconImage, deliveryCategoryDeliveryCategoryIcon, AppCompatResources.getDrawable(this.iconImage.getContext(), DrawableIds.box_palceholder_transparent), 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, deliveryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, deliveryCategoryDescription);
            CommonBindingAdapters.setImageDrawable(this.checkIcon, checkIconDrawableCheckIconContextDrawableCartBoxIcRadioOff);
        }
        // Only a full rebind attaches the listeners; ordinary data changes leave the listeners
        // already set in place.
        if ((dirtyFlags & 0x4L) != 0) {

            CommonBindingAdapters.setOnClick(this.container, containerClickListener, null);
            CommonBindingAdapters.setOnClick(this.actionButton, buttonClickListener, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        app.cells.DeliveryCategoryCell view = null;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Source 1 comes from the row container and calls the cell's onClick; source 2 comes from
        // the action button and asks for the category info. A null cell or an unmatched id makes
        // the tap do nothing.
        switch(sourceId) {
            case 1: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onClick();
                }
                break;
            }
            case 2: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.showDeliveryCategoryInfo();
                }
                break;
            }
        }
    }
}
