/*
 * Binds a delivery category item to its cell. It shows a shimmer placeholder while the category
 * reports isShimmer and loads the category icon string through CommonBindingAdapters.setImageUrl.
 * The icon sits over a selected or unselected oval drawable, and taps on the item container are
 * forwarded to DeliveryCategoryCell2.onClick. Each setter stores its variable, ORs a bit into
 * dirtyFlags under the object's lock, announces the property change and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step and touches only the views
 * whose inputs changed. The constructor fills the view fields from the array built by mapBindings,
 * then calls invalidateAll so the first pass sets everything, including the click listener.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;

import app.callback.BindingClickListener;
import app.cells.DeliveryCategoryCell2;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;

public class DeliveryCategoryItemBinding2 extends ServiceTypeSmallCellBinding implements BindingClickListener.ClickCallback {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
                @Nullable
                public static final SparseIntArray viewsWithIds;

            static {

        // Views without binding expressions are located by id: tvDCName lands in slot 5 and
        // deliveryCategoryDescription in slot 6 of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tvDCName, 5);
        viewsWithIds.put(ViewIds.deliveryCategoryDescription, 6);
        
    }
            // views
                @NonNull
                public final FrameLayout rootLayout;
                @NonNull
                public final ShimmerFrameLayout shimmerLayout;
                @NonNull
                public final AppCompatImageView imageView;
                @NonNull
                public final LinearLayout itemContainer;
                @NonNull
                public final AppCompatImageView iconView;
                        // listeners
                        @Nullable
                        public final android.view.View.OnClickListener clickListener;

    public DeliveryCategoryItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {

        // Seven slots: 0 to 4 hold the tagged views assigned below, and 5 and 6 the two id-mapped
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                                    includedLayouts, viewsWithIds));
                }
    public DeliveryCategoryItemBinding2(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {

        // The two text views are passed in the superclass constructor's parameter order, slot 6
        // before slot 5, not in slot order.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, which frees the
        // tag for other use.
        this.rootLayout.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[1];
        this.shimmerLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.itemContainer = (LinearLayout) bindings[3];
        this.itemContainer.setTag(null);
        this.iconView = (AppCompatImageView) bindings[4];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.callback.BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs: 0x8 is the full-rebind bit, and every block in
                    // executeBindings tests a mask containing it (0x9, 0xc, 0x8), so the next pass
                    // refreshes all views.
                    dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone 0x2 from setView that no block
            // in executeBindings acts on.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // this listener method is used for listeners implement in this class.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mView is read at tap time rather than captured at bind time, so after setView the next
        // tap calls the new cell without any view update. With no cell set, the tap is dropped.
        final DeliveryCategoryCell2 cell = mView;
        final boolean hasView = (cell != null);
        if (hasView) {

            cell.onClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is registered
        // and there is no field change to react to.
        return false;
    }

    @Override
    public void setDeliveryCategory(@Nullable DeliveryCategoriesItem DeliveryCategory) {
        this.mDeliveryCategory = DeliveryCategory;
        synchronized(this) {
            // Bit 0x1 sends the next pass through the icon, background and visibility block (mask
            // 0x9).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.deliveryCategory);
        super.requestRebind();
    }
    @Override
    public void setShimmerRes(int shimmerRes) {
        this.mShimmerRes = shimmerRes;
        synchronized(this) {
            // Bit 0x4 re-applies the shimmer drawable (mask 0xc) without touching the category
            // views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.shimmerRes);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable app.cells.DeliveryCategoryCell2 view) {
        this.mView = view;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings; its only effect is to make
            // hasPendingBindings report true until the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (DataBindingIds.deliveryCategory == variableId) {
                setDeliveryCategory((DeliveryCategoriesItem) variable);
            }
            else if (DataBindingIds.view == variableId) {
                setView((app.cells.DeliveryCategoryCell2) variable);
            }
            else if (DataBindingIds.shimmerRes == variableId) {
                // The cast unboxes an Integer, so null throws NullPointerException and a value of
                // another type throws ClassCastException.
                setShimmerRes((int) variable);
            }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // this pass sets its bit for the following pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String deliveryCategoryIcon = null;
        Drawable iconBackground = null;
        DeliveryCategoriesItem deliveryCategory = mDeliveryCategory;
        boolean deliveryCategorySelected = false;
        int containerVisibility = 0;
        boolean deliveryCategoryIsShimmer = false;
        int shimmerVisibility = 0;
        int shimmerRes = mShimmerRes;
        
            if ((dirtyFlags & 0x9L) != 0) {
                    // With a null category the defaults stand: no icon string, not selected and
                    // not shimmering. The item therefore hides the shimmer, shows the container
                    // and gets the unselected oval.
                    if (deliveryCategory != null) {
                        deliveryCategoryIcon = deliveryCategory.getDeliveryCategoryIcon();
                        deliveryCategorySelected = deliveryCategory.getSelected();
                        deliveryCategoryIsShimmer = deliveryCategory.isShimmer();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(deliveryCategoryIsShimmer) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(deliveryCategorySelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // the shimmer is shown while loading; the item keeps its space but is hidden
                    shimmerVisibility = ((deliveryCategoryIsShimmer) ? (View.VISIBLE) : (View.GONE));
                    // Example: isShimmer false and selected true give shimmer GONE, container
                    // VISIBLE and the green selected oval; isShimmer true and selected false give
                    // shimmer VISIBLE, container INVISIBLE and the gray unselected oval.
                    containerVisibility = ((deliveryCategoryIsShimmer) ? (View.INVISIBLE) : (View.VISIBLE));
                    // Each drawable is loaded through the icon view's context, so it resolves with
                    // that view's theme.
                    iconBackground = ((deliveryCategorySelected) ? (AppCompatResources.getDrawable(iconView.getContext(), DrawableIds.box_shape_bg_oval_border_green_list_item_selected)) : (AppCompatResources.getDrawable(iconView.getContext(), DrawableIds.box_shape_bg_oval_border_gray_list_item_unselected)));
            }
        if ((dirtyFlags & 0x9L) != 0) {

            this.shimmerLayout.setVisibility(shimmerVisibility);
            this.itemContainer.setVisibility(containerVisibility);
            ViewBindingAdapter.setBackground(this.iconView, iconBackground);
            // Runs on the same bits as the background, so any category change reloads the icon
            // too; a null category passes a null icon string along with the transparent
            // placeholder drawable.
            CommonBindingAdapters.setImageUrl(this.iconView, deliveryCategoryIcon, AppCompatResources.getDrawable(this.iconView.getContext(), DrawableIds.box_palceholder_transparent), 0, 0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when setShimmerRes was called or on a full rebind, passing the resource int
            // unchanged to the adapter.
            CommonBindingAdapters.setImageDrawable(this.imageView, shimmerRes);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind (bit 0x8) because the listener object never changes
            // after construction.
            CommonBindingAdapters.setOnClick(this.itemContainer, clickListener, null);
        }
    }
    // dirty flags: 0x1 deliveryCategory, 0x2 view, 0x4 shimmerRes, 0x8 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
