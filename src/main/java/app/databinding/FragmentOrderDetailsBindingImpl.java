/*
 * Binds a cancelled-order card to two variables, a CancelledOrderView and an OrderResponseModel,
 * and uses a bit mask of dirty flags to decide which views to refresh. Setters store a value,
 * raise its bit and request a rebind. executeBindings then takes and clears the mask under the
 * object lock, derives texts, visibilities and terminals from the order, and writes them to the
 * views. Two BindingClickListener instances route clicks through _internalCallbackOnClick with
 * source ids 1 and 2, which call into the current view object. The constructor maps the inflated
 * tree into 22 slots, clears the tags on the bound views, and invalidates everything so the first
 * pass binds every view and attaches both listeners.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cells.CancelledOrderView;
import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.view.cell.TerminalView;

/**
 * Implements BindingClickListener.ClickCallback so the listeners created in the constructor can
 * call back into this binding with their source id.
 */
public class FragmentOrderDetailsBindingImpl extends AbstractCancelledOrderCellBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 14 to 21; the
     * constructor also reads the lower slots by index.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.rideDetailsOrigin3, 14);
        viewsWithIds.put(ViewIds.rideHistoryDetailItemArrow3, 15);
        viewsWithIds.put(ViewIds.rideDetailsComment3, 16);
        viewsWithIds.put(ViewIds.rideDetailsOrigin4, 17);
        viewsWithIds.put(ViewIds.rideHistoryDetailItemArrow4, 18);
        viewsWithIds.put(ViewIds.rideHistoryDetailItemCheck4, 19);
        viewsWithIds.put(ViewIds.hasReturnText, 20);
        viewsWithIds.put(ViewIds.ic_info, 21);
    }
    // dirty bits: 0x1 view, 0x2 order, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView mboundView0;
    /**
     * Views kept only here because the order data writes to them: mboundView7 is the drop-off
     * count row and takes the first click listener, and mboundView13 takes the second.
     */
    @NonNull
    public final ConstraintLayout mboundView10;
    @NonNull
    public final MaterialTextView mboundView12;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final MaterialTextView mboundView3;
    @NonNull
    public final ConstraintLayout mboundView7;
    /**
     * Created once in the constructor and attached on an invalidate-all pass; source 1 opens the
     * drop-off terminal list and source 2 recreates the order.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FragmentOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 22 slots, one for each index from 0 to 21 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    public FragmentOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields.
        super(bindingComponent, root, 0
            , (TerminalView) bindings[6]
            , (MaterialTextView) bindings[20]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[4]
            , (TerminalView) bindings[5]
            , (MaterialTextView) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[17]
            , (View) bindings[8]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[19]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[11]
            );
        // Clears the tag each bound view carried in the layout, now that it has been mapped to a
        // slot.
        this.dropOffTerminalView.setTag(null);
        this.ivCarImag.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (MaterialTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.pickUpTerminalView.setTag(null);
        this.rideDetailsOriginToDestination3.setTag(null);
        this.terminalExtraDropOffText.setTag(null);
        this.tvDriverState.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so that a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in, since 0x4 alone passes all three masks in
                // executeBindings: 0x4 & 0x7, 0x4 & 0x6 and 0x4 & 0x4 are all non-zero.
                mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last setter or
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view and order variables belong to this layout; any other id returns false, so
        // the caller knows the value was not applied.
        if (DataBindingIds.view == variableId) {
            // The cast throws if an object of another type is passed under the view id.
            setView((CancelledOrderView) variable);
        }
        else if (DataBindingIds.order == variableId) {
            setOrder((OrderResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable CancelledOrderView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 passes only the 0x7 mask in executeBindings, so a new view refreshes the
            // driver-state text but none of the order-derived views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable OrderResponseModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 passes both the 0x6 and 0x7 masks, so a new order rebuilds the order-derived
            // views and the driver-state text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle and the result
        // is always false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CancelledOrderView view = this.mView;
                boolean viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // Source 1 comes from mCallback1, which is attached to the drop-off count row;
                    // nothing happens while no view is set.
                    view.showDropOfTerminalList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CancelledOrderView view = this.mView;
                OrderResponseModel order = this.mOrder;
                boolean viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // The order is passed even when it is null; only a missing view stops the
                    // call.
                    view.recreateOrder(order);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step. A setter that runs during this pass
            // then raises a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelledOrderView view = this.mView;
        OrderResponseModel order = this.mOrder;
        String driverStateText = null;
        String paymentSummary = null;
        String dropOffCountText = null;
        int returnVisibility = 0;
        int dropOffTerminalVisibility = 0;
        String orderNumberText = null;
        String categoryIconUrl = null;
        int dropOffCountVisibility = 0;
        boolean showDropOffReturn = false;
        TerminalsItem dropOffTerminal = null;
        String computedDate = null;
        TerminalsItem pickupTerminal = null;
        long deliveryFare = 0L;
        // Example: after setView alone the mask is 0x1, which passes 0x7 but not 0x6. Only
        // driverStateText is computed, and the order-derived locals keep their defaults without
        // being written to views.
        if ((dirtyFlags & 0x7L) != 0) {
            String cancelByText = view != null ? view.getCancelByText() : null;
            String statusText = (order != null ? order.getStatusText() : null) + " ";
            // Joins the order's status text, a space and the view's cancel-by text.
            driverStateText = statusText + cancelByText;
            if ((dirtyFlags & 0x6L) != 0) {
                Long orderDeliveryFare = null;
                int dropOffCount = 0;
                boolean moreThanOneDropOff = false;
                boolean hasReturn = false;
                String orderId = null;
                DeliveryCategoriesItem selectedDeliveryCategory = null;
                // With no order, the locals keep their defaults: count 0, no extra drop-offs, no
                // return, and null texts, terminals and id.
                if (order != null) {
                    orderDeliveryFare = order.getDeliveryFare();
                    paymentSummary = order.getPaymentSummary();
                    dropOffCount = order.getDropOffCount();
                    dropOffTerminal = order.getDropOffTerminal();
                    computedDate = order.getComputedDate();
                    moreThanOneDropOff = order.isMoreThanOneDropOff();
                    hasReturn = order.getHasReturn();
                    orderId = order.getId();
                    pickupTerminal = order.getPickupTerminal();
                    selectedDeliveryCategory = order.getSelectedDeliveryCategory();
                }
                if (moreThanOneDropOff) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                if (hasReturn) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                // safeUnbox turns a missing fare into 0, so the price view gets zero instead of a
                // null unboxing failure.
                deliveryFare = ViewDataBinding.safeUnbox(orderDeliveryFare);
                // Resolves box_dropoff_count against the resources of terminalExtraDropOffText and
                // passes the drop-off count as its format argument.
                dropOffCountText = this.terminalExtraDropOffText.getResources().getString(StringResources.box_dropoff_count, Integer.valueOf(dropOffCount));
                // Example: with more than one drop-off, the single drop-off terminal view is
                // hidden and the count row mboundView7 is shown; with one or none it is the other
                // way round.
                dropOffTerminalVisibility = moreThanOneDropOff ? View.GONE : View.VISIBLE;
                dropOffCountVisibility = moreThanOneDropOff ? View.VISIBLE : View.GONE;
                // With a return, mboundView10 and rideDetailsOriginToDestination3 are shown and
                // the drop-off terminal gets false as its flag; without one, both are hidden and
                // the flag is true.
                returnVisibility = hasReturn ? View.VISIBLE : View.GONE;
                showDropOffReturn = !hasReturn;
                // The order id is the format argument, so it is null when no order is set.
                orderNumberText = this.mboundView12.getResources().getString(StringResources.box_order_number, orderId);
                if (selectedDeliveryCategory != null) {
                    // The icon URL stays null when the order has no selected delivery category.
                    categoryIconUrl = selectedDeliveryCategory.getDeliveryCategorySelectedIconItem();
                }
            }
        }
        // Runs for a new order or a full invalidation; a view change alone leaves these views as
        // they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.dropOffTerminalView.setVisibility(dropOffTerminalVisibility);
            TerminalView.setTerminal(this.dropOffTerminalView, dropOffTerminal, showDropOffReturn, 1);
            CommonBindingAdapters.setImageUrl(this.ivCarImag, categoryIconUrl, null, 0, 0);
            this.mboundView10.setVisibility(returnVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, orderNumberText);
            TextViewBindingAdapter.setText(this.mboundView3, paymentSummary);
            this.mboundView7.setVisibility(dropOffCountVisibility);
            TerminalView.setTerminal(this.pickUpTerminalView, pickupTerminal, false, 1);
            this.rideDetailsOriginToDestination3.setVisibility(returnVisibility);
            TextViewBindingAdapter.setText(this.terminalExtraDropOffText, dropOffCountText);
            CommonBindingAdapters.setFormattedAmountWithCurrency(this.tvPrice, deliveryFare);
            TextViewBindingAdapter.setText(this.tvTime, computedDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on an invalidate-all pass, such as the one the constructor schedules,
            // so later variable changes do not reattach the listeners.
            CommonBindingAdapters.setOnClick(this.mboundView13, mCallback2, null);
            CommonBindingAdapters.setOnClick(this.mboundView7, mCallback1, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written last, whenever any of the three bits is set.
            TextViewBindingAdapter.setText(this.tvDriverState, driverStateText);
        }
    }
}
