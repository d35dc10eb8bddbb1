/*
 * Drives the empty-state part of an order list screen: two messages formatted with an order-list
 * type, and the visibility of the empty-state container, worked out from an empty flag and a
 * loading flag. The setters for type, empty and loading each set their own bit in dirtyFlags under
 * the object lock, notify property listeners and request a rebind. The view-model and view setters
 * only store references. executeBindings snapshots and clears the mask, then rebuilds the text
 * only for the type bit or the full bit, and the visibility only for the empty, loading or full
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.fragments.ongoing.OrderListFragment;
import com.valdetia.passenger.fragments.ongoing.ParentOrderListFragmentVM;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class OrderListFragmentBinding2 extends OrderListFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // The swipe-refresh layout, the list and the image are reached by id in slots 4 to 6.
        // Slots 0 to 3 come from the layout's tagged views, which the constructor untags once they
        // are held in fields.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.swiperefresh, 4);
        viewsWithIds.put(ViewIds.recycler_view, 5);
        viewsWithIds.put(ViewIds.iv_empty_state, 6);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout emptyStateLayout;

    // View Binding
    public OrderListFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public OrderListFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyStateLayout.setTag(null);
        this.orderHistoryEmptyDes.setTag(null);
        this.orderHistoryEmptyTitle.setTag(null);
        setRootTag(root);
        // Forces one full pass so the strings and the visibility are set from the starting field
        // values before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means everything, and it lies inside both masks, 0x21 and 0x34, that
                // executeBindings tests.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. The Boolean casts are unboxed by
        // the primitive setters, so a null for isEmpty or isLoading throws NullPointerException.
        boolean variableSet = true;
        if (DataBindingIds.orderListType == variableId) {
            setOrderListType((String) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((ParentOrderListFragmentVM) variable);
        }
        else if (DataBindingIds.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((OrderListFragment) variable);
        }
        else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderListType(@Nullable String orderListType) {
        this.mOrderListType = orderListType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.orderListType);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ParentOrderListFragmentVM vm) {
        // Stores the reference only: no bit is set, no listener is notified and no rebind is
        // requested.
        this.mVm = vm;
    }
    @Override
    public void setIsEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable OrderListFragment view) {
        this.mView = view;
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            // A change to loading alone touches only the visibility. 0x10 & 0x34 is nonzero while
            // 0x10 & 0x21 is zero, so the strings are not formatted again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the mask under the lock means a setter that runs during binding
            // leaves a new bit for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String orderListType = this.mOrderListType;
        boolean isEmpty = this.mIsEmpty;
        boolean isLoading = this.mIsLoading;
        java.lang.String orderHistoryEmptyTitleAndroidStringOrderListEmptyOrderListType = null;
        int emptyStateLayoutIsEmptyIsLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        boolean isEmptyIsLoading = false;
        java.lang.String orderHistoryEmptyDesAndroidStringOrderListEmptyDescOrderListType = null;

        // Mask 0x21 is the type bit plus the full bit. Each message is rebuilt from its string
        // resource, with the current type passed as the format argument.
        if ((dirtyFlags & 0x21L) != 0) {
                // read @string/box_order_list_empty
                orderHistoryEmptyTitleAndroidStringOrderListEmptyOrderListType = orderHistoryEmptyTitle.getResources().getString(app.resources.StringResources.box_order_list_empty, orderListType);
                // read @string/box_order_list_empty_desc
                orderHistoryEmptyDesAndroidStringOrderListEmptyDescOrderListType = orderHistoryEmptyDes.getResources().getString(app.resources.StringResources.box_order_list_empty_desc, orderListType);
        }
        // Mask 0x34 is the empty bit, the loading bit and the full bit taken together.
        if ((dirtyFlags & 0x34L) != 0) {
            if((dirtyFlags & 0x34L) != 0) {
                // The branch bits set here go only into the local copy, so they never reach the
                // field that hasPendingBindings checks.
                if(isEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isEmpty ? !isLoading : false
                isEmptyIsLoading = ((isEmpty) ? (!isLoading) : (false));
            if((dirtyFlags & 0x34L) != 0) {
                if(isEmptyIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (isEmpty ? !isLoading : false) ? View.VISIBLE : View.GONE
                emptyStateLayoutIsEmptyIsLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE = ((isEmptyIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The container shows only when the list is empty and not loading. Empty true with loading
        // false gives VISIBLE, empty true with loading true gives GONE, and empty false gives GONE
        // whatever loading is.
        if ((dirtyFlags & 0x34L) != 0) {

            this.emptyStateLayout.setVisibility(emptyStateLayoutIsEmptyIsLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE);
        }
        // Both texts are applied together from the values computed above. Outside this mask their
        // locals stay null and are not used.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderHistoryEmptyDes, orderHistoryEmptyDesAndroidStringOrderListEmptyDescOrderListType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderHistoryEmptyTitle, orderHistoryEmptyTitleAndroidStringOrderListEmptyOrderListType);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderListType
        flag 2 (0x4L): isEmpty
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): null
        flag 6 (0x40L): isEmpty ? !isLoading : false is false
        flag 7 (0x80L): isEmpty ? !isLoading : false is true
        flag 8 (0x100L): isEmpty is false
        flag 9 (0x200L): isEmpty is true
    flag mapping end*/
}
