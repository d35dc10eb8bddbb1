/*
 * Fills a delivered-order card from an OrderResponseModel and routes its five click targets to a
 * DeliveredOrderView. Each setter stores the order or view, marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock; when the
 * order bit or the full-rebind bit is set, it reads the order's fields once and pushes text,
 * images, visibility and rating into the views. Click listeners are attached only on a full
 * rebind, and each one calls back into _internalCallbackOnClick with its own source id, which
 * reads the current view and order at click time. The constructor resolves all views from the
 * mapped array, creates the listeners and ends with invalidateAll so the first pass binds
 * everything.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.BindingClickListener;
import app.cells.DeliveredOrderView;
import app.resources.DrawableIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.view.cell.TerminalView;

public class RideDetailsItemBinding extends CellDeliveredOrderBinding implements BindingClickListener.ClickCallback {

    /**
     * Always null, because this layout has no included layouts; mapBindings receives it as such.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared by all instances, because the layout and its view ids are the same for each card.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final AppCompatImageView driverImage;
    @NonNull
    public final ConstraintLayout dropOffLayout;
    @NonNull
    public final ConstraintLayout hasReturnLayout;
    @NonNull
    public final MaterialTextView orderNumberText;
    @NonNull
    public final MaterialTextView recreateText;
    @NonNull
    public final MaterialTextView detailsText;
    @NonNull
    public final MaterialTextView driverNameText;
    @NonNull
    public final MaterialTextView deliveryTitleText;
    @NonNull
    public final MaterialTextView paymentSummaryText;
    @NonNull
    public final RelativeLayout tallanoClubLayout;
    /**
     * One listener per click target, created once in the constructor with a source id and attached
     * only during a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback9;
    // Bit 1: view changed, bit 2: order changed, bit 4: full rebind.
    public long mDirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each listed view id is given a slot number that the array constructor reads back; for
        // example, ViewIds.ic_info lands in slot 28, which becomes the third view passed to the
        // superclass.
        sparseIntArray.put(ViewIds.iv_club_icon, 19);
        sViewsWithIds.put(ViewIds.iv_chevron, 20);
        sViewsWithIds.put(ViewIds.rideDetailsOrigin3, 21);
        sViewsWithIds.put(ViewIds.rideHistoryDetailItemArrow3, 22);
        sViewsWithIds.put(ViewIds.rideDetailsComment3, 23);
        sViewsWithIds.put(ViewIds.rideDetailsOrigin4, 24);
        sViewsWithIds.put(ViewIds.rideHistoryDetailItemArrow4, 25);
        sViewsWithIds.put(ViewIds.rideHistoryDetailItemCheck4, 26);
        sViewsWithIds.put(ViewIds.hasReturnText, 27);
        sViewsWithIds.put(ViewIds.ic_info, 28);
    }

    /**
     * Resolves the layout into a 29-slot array (indices 0 to 28, the highest slot read by the
     * other constructor), then delegates to it.
     */
    public RideDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The pending bits are copied and cleared while holding the lock, so a setter that runs
        // during this pass sets its bit on the cleared field and schedules another pass instead of
        // being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads mOrder once, so every view in this pass reflects the same order object.
        OrderResponseModel order = this.mOrder;
        String deliveryCategoryDisplayTitle;
        String paymentSummary;
        TerminalsItem terminalPickUp;
        String drpNumber;
        int hasReturnLayoutVisibility;
        int dropoffTerminalViewVisibility;
        int dropoffLayoutVisibility;
        String orderNumber;
        TerminalsItem terminalDrop;
        String computedDate;
        float orderRating;
        String driverImageUrl;
        String driverName;
        boolean isRateable;
        boolean isOneWay;
        long deliveryFare;
        boolean isRated;
        // Mask 6 covers the order bit 2 and the full-rebind bit 4; a change to the view alone (bit
        // 1) skips all of this, because none of these values come from the view.
        if ((dirtyFlags & 6) != 0) {
            Long deliveryFare2;
            int drpCount;
            boolean moreThanOneDropoff;
            Float orderRating2;
            boolean hasReturn;
            String orderId;
            if (order != null) {
                deliveryCategoryDisplayTitle = order.getDeliveryCategoryDisplayTitle();
                deliveryFare2 = order.getDeliveryFare();
                paymentSummary = order.getPaymentSummary();
                drpCount = order.getDropOffCount();
                terminalDrop = order.getDropOffTerminal();
                computedDate = order.getComputedDate();
                moreThanOneDropoff = order.isMoreThanOneDropOff();
                driverImageUrl = order.getDriverImageUrl();
                driverName = order.getDriverName();
                orderRating2 = order.getOrderRating();
                hasReturn = order.getHasReturn();
                orderId = order.getId();
                terminalPickUp = order.getPickupTerminal();
            } else {
                terminalPickUp = null;
                deliveryCategoryDisplayTitle = null;
                deliveryFare2 = null;
                paymentSummary = null;
                drpCount = 0;
                terminalDrop = null;
                computedDate = null;
                moreThanOneDropoff = false;
                driverImageUrl = null;
                driverName = null;
                orderRating2 = null;
                hasReturn = false;
                orderId = null;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= moreThanOneDropoff ? 16 | 256 : 8 | 128;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasReturn ? 64 : 32;
            }
            // safeUnbox turns a null fare into 0, so a missing fare still reaches the price
            // formatter.
            deliveryFare = ViewDataBinding.safeUnbox(deliveryFare2);
            Resources resources = this.terminalExtraDropOffText.getResources();
            // The count is substituted into box_dropoff_count; for example, 3 dropoffs give the
            // string with 3, and no order gives 0.
            drpNumber = resources.getString(StringResources.box_dropoff_count, new Object[]{Integer.valueOf(drpCount)});
            // 8 is View.GONE and 0 is View.VISIBLE: the return layout starts hidden and is shown
            // only when hasReturn is true.
            hasReturnLayoutVisibility = 8;
            // The single-dropoff terminal view and the multi-dropoff layout exclude each other:
            // with more than one dropoff the layout shows and the terminal view hides, otherwise
            // the reverse.
            dropoffTerminalViewVisibility = moreThanOneDropoff ? 8 : 0;
            dropoffLayoutVisibility = moreThanOneDropoff ? 0 : 8;
            // A null rating means unrated, which shows the rate button and hides the rating bar; a
            // rating such as 4.5 flips both, showing the bar at 4.5 and hiding the button.
            orderRating = ViewDataBinding.safeUnbox(orderRating2);
            isRated = orderRating2 != null;
            isRateable = orderRating2 == null;
            if (hasReturn) {
                hasReturnLayoutVisibility = 0;
            }
            // The inverse of hasReturn, handed to the dropoff TerminalView; the pickup view always
            // gets false.
            isOneWay = !hasReturn;
            Resources resources2 = this.orderNumberText.getResources();
            // The order id, possibly null, fills the box_order_number format.
            orderNumber = resources2.getString(StringResources.box_order_number, new Object[]{orderId});
        } else {
            terminalPickUp = null;
            orderNumber = null;
            terminalDrop = null;
            computedDate = null;
            isOneWay = false;
            deliveryCategoryDisplayTitle = null;
            drpNumber = null;
            driverImageUrl = null;
            hasReturnLayoutVisibility = 0;
            dropoffTerminalViewVisibility = 0;
            paymentSummary = null;
            dropoffLayoutVisibility = 0;
            orderRating = 0.0f;
            driverName = null;
            isRateable = false;
            deliveryFare = 0L;
            isRated = false;
        }
        // Applies every order-derived value together, after all of them have been computed above.
        if ((dirtyFlags & 6) != 0) {
            this.dropOffTerminalView.setVisibility(dropoffTerminalViewVisibility);
            TerminalView.setTerminal(this.dropOffTerminalView, terminalDrop, isOneWay, 1);
            AppCompatImageView appCompatImageView = this.driverImage;
            // Loads the driver photo as a circle, falling back to the default avatar drawable
            // resolved from the image view's own context.
            CommonBindingAdapters.setCircleImageUrl(appCompatImageView, driverImageUrl, AppCompatResources.getDrawable(appCompatImageView.getContext(), DrawableIds.box_default_avatar));
            this.dropOffLayout.setVisibility(dropoffLayoutVisibility);
            this.hasReturnLayout.setVisibility(hasReturnLayoutVisibility);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
            TextViewBindingAdapter.setText(this.driverNameText, driverName);
            TextViewBindingAdapter.setText(this.deliveryTitleText, deliveryCategoryDisplayTitle);
            TextViewBindingAdapter.setText(this.paymentSummaryText, paymentSummary);
            TerminalView.setTerminal(this.pickUpTerminalView, terminalPickUp, false, 1);
            CommonBindingAdapters.setVisibility(this.rateRide, isRateable);
            // The origin-to-destination row shares the return layout's visibility, so both appear
            // only for orders with a return.
            this.rideDetailsOriginToDestination3.setVisibility(hasReturnLayoutVisibility);
            TextViewBindingAdapter.setText(this.terminalExtraDropOffText, drpNumber);
            // The fare goes in as a long, and is 0 when the order has none.
            CommonBindingAdapters.setFormattedAmountWithCurrency(this.tvPrice, deliveryFare);
            TextViewBindingAdapter.setText(this.tvTime, computedDate);
            CommonBindingAdapters.setVisibility(this.viewRideHistoryDetailsRateRatingBar, isRated);
            RatingBarBindingAdapter.setRating(this.viewRideHistoryDetailsRateRatingBar, orderRating);
        }
        // Listeners are attached only on a full rebind; because they read mViewModel and mOrder
        // when clicked, a later setView or setOrder needs no reattachment.
        if ((dirtyFlags & 4) != 0) {
            CommonBindingAdapters.setOnClick(this.dropOffLayout, this.mCallback11, null);
            CommonBindingAdapters.setOnClick(this.recreateText, this.mCallback12, null);
            CommonBindingAdapters.setOnClick(this.detailsText, this.mCallback13, null);
            CommonBindingAdapters.setOnClick(this.tallanoClubLayout, this.mCallback10, null);
            CommonBindingAdapters.setOnClick(this.rateRide, this.mCallback9, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the -1 from the constructor before invalidateAll
        // replaces it.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already triggers both the order block
            // and listener attachment, so any earlier pending bits add nothing.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by variable id: view and order are cast and stored, and any other id returns
        // false, telling the caller that this layout has no such variable; a value of the wrong
        // type throws ClassCastException.
        if (app.resources.DataBindingIds.view == variableId) {
            setView((DeliveredOrderView) variable);
        } else if (app.resources.DataBindingIds.order != variableId) {
            return false;
        } else {
            setOrder((OrderResponseModel) variable);
        }
        return true;
    }

    @Override
    public void setOrder(@Nullable OrderResponseModel Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.order);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable DeliveredOrderView View) {
        this.mViewModel = View;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each source id matches the listener built with it in the constructor: 1 is the rate
        // button (addReview), 2 the club layout (onTallanoClubClicked), 3 the dropoff layout
        // (showDropOfTerminalList), 4 the recreate text (recreateOrder) and 5 the details text
        // (showOrderDetails).
        switch (sourceId) {
            case 1:
                DeliveredOrderView viewModel = this.mViewModel;
                OrderResponseModel order2 = this.mOrder;
                // With no view set, the click is dropped; the order is passed on even when it is
                // null.
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.addReview(order2);
                    return;
                }
                return;
            case 2:
                DeliveredOrderView viewModel2 = this.mViewModel;
                OrderResponseModel order3 = this.mOrder;
                if ((viewModel2 != null ? 1 : 0) != 0) {
                    viewModel2.onTallanoClubClicked(order3);
                    return;
                }
                return;
            case 3:
                DeliveredOrderView viewModel3 = this.mViewModel;
                // This is the only case that does not pass the order.
                boolean viewModelNotNull3 = (viewModel3 != null ? 1 : 0) != 0;
                if (viewModelNotNull3) {
                    viewModel3.showDropOfTerminalList();
                    return;
                }
                return;
            case 4:
                DeliveredOrderView viewModel4 = this.mViewModel;
                OrderResponseModel order5 = this.mOrder;
                if ((viewModel4 != null ? 1 : 0) != 0) {
                    viewModel4.recreateOrder(order5);
                    return;
                }
                return;
            case 5:
                DeliveredOrderView viewModel5 = this.mViewModel;
                OrderResponseModel order6 = this.mOrder;
                if ((viewModel5 != null ? 1 : 0) != 0) {
                    viewModel5.showOrderDetails(order6);
                    return;
                }
                return;
            // Any other source id does nothing.
            default:
                return;
        }
    }

    public RideDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the view types in the order the superclass constructor expects; the 0
        // is the local field count, which matches onFieldChange observing nothing.
        super(bindingComponent, root, 0, (TerminalView) bindings[10], (MaterialTextView) bindings[27], (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[19], (TerminalView) bindings[9], (TallanoButton) bindings[5], (MaterialTextView) bindings[23], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[24], (View) bindings[12], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[26], (MaterialTextView) bindings[13], (MaterialTextView) bindings[6], (MaterialTextView) bindings[15], (RatingBar) bindings[4]);
        // All bits are set until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the tag each bound view carried from the layout, so later getTag calls on these
        // views return null.
        this.dropOffTerminalView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.cardRoot = cardView;
        cardView.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.driverImage = appCompatImageView;
        appCompatImageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
        this.dropOffLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[14];
        this.hasReturnLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[16];
        this.orderNumberText = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) bindings[17];
        this.recreateText = materialTextView2;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) bindings[18];
        this.detailsText = materialTextView3;
        materialTextView3.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) bindings[2];
        this.driverNameText = materialTextView4;
        materialTextView4.setTag(null);
        MaterialTextView materialTextView5 = (MaterialTextView) bindings[3];
        this.deliveryTitleText = materialTextView5;
        materialTextView5.setTag(null);
        MaterialTextView materialTextView6 = (MaterialTextView) bindings[7];
        this.paymentSummaryText = materialTextView6;
        materialTextView6.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[8];
        this.tallanoClubLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.pickUpTerminalView.setTag(null);
        this.rateRide.setTag(null);
        this.rideDetailsOriginToDestination3.setTag(null);
        this.terminalExtraDropOffText.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.viewRideHistoryDetailsRateRatingBar.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Source ids 1 to 5 here are the case labels in _internalCallbackOnClick.
        this.mCallback9 = new BindingClickListener(this, 1);
        this.mCallback10 = new BindingClickListener(this, 2);
        this.mCallback11 = new BindingClickListener(this, 3);
        this.mCallback12 = new BindingClickListener(this, 4);
        this.mCallback13 = new BindingClickListener(this, 5);
        // Runs last, so the first executeBindings binds every view and attaches the listeners
        // created just above.
        invalidateAll();
    }
}
