/*
 * Shows one ride order on a details screen. The setters for the order, the map visibility action
 * and the fragment store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later reads the order to fill texts, images, visibility and the rating. Order fields are copied
 * into locals only when the order bit or the full-rebind bit is set, and the map image also reacts
 * to the visibility action. Clicks on the support button and the rate label return through
 * _internalCallbackOnClick, which forwards them to whichever fragment was set last.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.DrawableIds;
import app.resources.StringResources;

import com.valdetia.passenger.data.response.DeliveryCategoriesItem;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.data.response.PaymentType;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.view.cell.KeyValueView;
import com.valdetia.passenger.view.cell.TerminalView;

/**
 * Implementing the listener interface lets the two OnClickListener instances call back into this
 * binding with their source ids.
 */
public class OrderDetailsBinding extends FragmentOrderDetailsBinding implements app.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id rather than by tag, land in slots 19 to 26, and only reach
        // the parent constructor.
        sViewsWithIds.put(app.resources.ViewIds.root_ll, 19);
        sViewsWithIds.put(app.resources.ViewIds.materialTextView, 20);
        sViewsWithIds.put(app.resources.ViewIds.divider_details, 21);
        sViewsWithIds.put(app.resources.ViewIds.llDropOffTerminalContainer, 22);
        sViewsWithIds.put(app.resources.ViewIds.rideDetailsOrigin4, 23);
        sViewsWithIds.put(app.resources.ViewIds.rideHistoryDetailItemArrow4, 24);
        sViewsWithIds.put(app.resources.ViewIds.rideHistoryDetailItemCheck4, 25);
        sViewsWithIds.put(app.resources.ViewIds.hasReturnText, 26);
    }
    // 0x2: viewVisibilityAction changed, 0x4: view changed, 0x10: order changed, 0x40: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rideDetailsLayout;
    @NonNull
    public final KeyValueView payableAmountView;
    @NonNull
    public final KeyValueView voucherCodeView;
    @NonNull
    public final KeyValueView paymentTypeView;
    @NonNull
    public final KeyValueView paymentTerminalView;
    @NonNull
    public final KeyValueView roundTripView;
    @NonNull
    public final KeyValueView waitingTimeView;
    @NonNull
    public final KeyValueView orderDateView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView rateLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener supportClickListener;
    @Nullable
    public final android.view.View.OnClickListener addReviewClickListener;

    public OrderDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 slots cover indexes 0 to 26: 0 is the root, 1 to 18 are the views bound below,
        // and 19 to 26 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent declares, so a layout whose view at a slot has
        // another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (TerminalView) bindings[9]
            , (cab.tallano.snappuikit.toolbar.TallanoToolbar) bindings[1]
            , (android.widget.RatingBar) bindings[6]
            );
        this.callSupportBtn.setTag(null);
        this.categoryTypeName.setTag(null);
        this.detailsMap.setTag(null);
        this.driverImg.setTag(null);
        this.driverName.setTag(null);
        this.ivCarImag.setTag(null);
        // Views the parent does not declare are kept as fields of this class, and their mapping
        // tags are cleared like the others.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rideDetailsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.rideDetailsLayout.setTag(null);
        this.payableAmountView = (KeyValueView) bindings[11];
        this.payableAmountView.setTag(null);
        this.voucherCodeView = (KeyValueView) bindings[12];
        this.voucherCodeView.setTag(null);
        this.paymentTypeView = (KeyValueView) bindings[13];
        this.paymentTypeView.setTag(null);
        this.paymentTerminalView = (KeyValueView) bindings[14];
        this.paymentTerminalView.setTag(null);
        this.roundTripView = (KeyValueView) bindings[15];
        this.roundTripView.setTag(null);
        this.waitingTimeView = (KeyValueView) bindings[16];
        this.waitingTimeView.setTag(null);
        this.orderDateView = (KeyValueView) bindings[17];
        this.orderDateView.setTag(null);
        this.rateLabel = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.rateLabel.setTag(null);
        this.terminalViewPickup.setTag(null);
        this.toolbar.setTag(null);
        this.viewRideHistoryDetailsRateRatingBar.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        supportClickListener = new app.callback.OnClickListener(this, 1);
        addReviewClickListener = new app.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass wires the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone covers everything, because executeBindings tests it in the 0x52 mask,
                // the 0x50 mask and its own listener block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is matched and its value cast to the setter's type, so a value of the wrong type
        // throws ClassCastException, and an unknown id returns false.
        if (app.resources.DataBindingIds.vm == variableId) {
            setVm((app.orderdetails.OrderDetailsVM) variable);
        }
        else if (app.resources.DataBindingIds.viewVisibilityAction == variableId) {
            setViewVisibilityAction((java.lang.Integer) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.orderDetails.OrderDetailsFragment) variable);
        }
        else if (app.resources.DataBindingIds.shareLoading == variableId) {
            setShareLoading((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.order == variableId) {
            setOrder((com.valdetia.passenger.data.response.OrderResponseModel) variable);
        }
        else if (app.resources.DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((app.locale.LocaleHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.orderdetails.OrderDetailsVM Vm) {
        // Only stores the value: unlike setOrder it sets no dirty bit and requests no rebind, so
        // on its own it never schedules executeBindings.
        this.mVm = Vm;
    }
    @Override
    public void setViewVisibilityAction(@Nullable java.lang.Integer viewVisibilityAction) {
        this.mViewVisibilityAction = viewVisibilityAction;
        synchronized(this) {
            // Bit 0x2 only falls in the 0x52 mask, so a new action reloads the map image alone and
            // leaves the order-derived views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.viewVisibilityAction);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.orderDetails.OrderDetailsFragment View) {
        this.mView = View;
        synchronized(this) {
            // No block in executeBindings tests 0x4. The fragment is read from mView when a click
            // arrives, so a later setView still applies to the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setShareLoading(boolean ShareLoading) {
        // Like setVm, this only stores the value and schedules no rebind.
        this.mShareLoading = ShareLoading;
    }
    @Override
    public void setOrder(@Nullable com.valdetia.passenger.data.response.OrderResponseModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x10 falls in both the 0x52 and 0x50 masks, so a new order refreshes the map
            // image and every order-derived view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.order);
        super.requestRebind();
    }
    @Override
    public void setLocaleHelper(@Nullable app.locale.LocaleHelper LocaleHelper) {
        this.mLocaleHelper = LocaleHelper;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and requests another rebind, so its change is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewVisibilityAction = mViewVisibilityAction;
        OrderResponseModel order = mOrder;

        // Each default is only applied by a block guarded by the same mask that computes it, so a
        // skipped computation never overwrites a view with a default.
        int viewVisibilityActionValue = 0;
        java.lang.String mapUrl = null;
        java.lang.String deliveryCategoryDisplayTitle = null;
        java.lang.String driverImageUrl = null;
        java.lang.String orderDriverName = null;
        java.lang.String voucher = null;
        java.lang.String deliveryFareFormatted = null;
        TerminalsItem pickupTerminal = null;
        java.lang.String createdAtJalali = null;
        java.lang.String categoryIconUrl = null;
        boolean hasVoucher = false;
        boolean hasOrderRating = false;
        boolean orderRatingIsNull = false;
        float orderRatingValue = 0.0F;
        java.lang.String toolbarTitle = null;
        java.lang.String waitingTimeString = null;
        java.lang.String roundTripString = null;
        java.lang.String paymentTypeString = null;
        java.lang.String paymentTerminalString = null;
        int roundTripVisibility = 0;
        int waitingTimeVisibility = 0;

        // 0x52 combines the order, visibility-action and full-rebind bits, which are the inputs of
        // the map image.
        if ((dirtyFlags & 0x52L) != 0) {
            // safeUnbox turns a null action into 0.
            viewVisibilityActionValue = safeUnbox(viewVisibilityAction);
            // With a null order the map URL stays null while the action value still reaches the
            // image call.
            if (order != null) {
                mapUrl = order.getMapUrl();
            }
            // Only the order bit or the full-rebind bit reaches the order fields, so a change that
            // only sets the visibility action skips this block.
            if ((dirtyFlags & 0x50L) != 0) {
                PaymentType paymentType = null;
                int waitingTime = 0;
                java.lang.Integer paymentParty = null;
                java.lang.Float orderRating = null;
                DeliveryCategoriesItem selectedDeliveryCategory = null;
                java.lang.String detailsFormatDate = null;
                boolean hasReturn = false;
                // A null order leaves every local at the defaults above. For example, a null
                // payment type is not CASH, so the payment text becomes box_credit, and a null
                // party unboxes to 0, so the terminal text becomes box_dropoff.
                if (order != null) {
                    deliveryCategoryDisplayTitle = order.getDeliveryCategoryDisplayTitle();
                    paymentType = order.getPaymentType();
                    waitingTime = order.getWaitingTime();
                    paymentParty = order.getPaymentParty();
                    driverImageUrl = order.getDriverImageUrl();
                    orderDriverName = order.getDriverName();
                    voucher = order.getVoucher();
                    orderRating = order.getOrderRating();
                    deliveryFareFormatted = order.deliveryFareFormatted();
                    pickupTerminal = order.getPickupTerminal();
                    selectedDeliveryCategory = order.getSelectedDeliveryCategory();
                    createdAtJalali = order.getCreatedAtJalali();
                    detailsFormatDate = order.getGetDetailsFormatDate();
                    hasReturn = order.getHasReturn();
                }
                if (hasReturn) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                // This is a reference comparison, so only the CASH constant selects box_cash, and
                // any other type or null selects box_credit.
                boolean isCash = (paymentType == PaymentType.CASH);
                // Zero and negative times both hide the row. A time of 5 shows the row with 5
                // formatted into box_fillable_min, and 0 hides it while the string is still built.
                boolean hasWaitingTime = (waitingTime > 0);
                waitingTimeString = waitingTimeView.getResources().getString(StringResources.box_fillable_min, java.lang.Integer.valueOf(waitingTime));
                int paymentPartyValue = safeUnbox(paymentParty);
                hasVoucher = (voucher != null);
                hasOrderRating = (orderRating != null);
                // A null rating unboxes to 0.0 for the bar, while hasOrderRating and
                // orderRatingIsNull record whether a rating exists.
                orderRatingValue = safeUnbox(orderRating);
                orderRatingIsNull = (orderRating == null);
                toolbarTitle = toolbar.getResources().getString(StringResources.box_ride_history_title, detailsFormatDate);
                // hasReturn sets the same visibility on both the round-trip row and the whole
                // rideDetailsLayout below, so without a return both are GONE.
                roundTripVisibility = ((hasReturn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                roundTripString = roundTripView.getResources().getString(hasReturn ? StringResources.box_has_it : StringResources.box_does_not_have);
                if (isCash) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (hasWaitingTime) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // A missing selected category leaves the car image URL null.
                categoryIconUrl = ((selectedDeliveryCategory != null) ? (selectedDeliveryCategory.getDeliveryCategorySelectedIconItem()) : (null));
                paymentTypeString = paymentTypeView.getResources().getString(isCash ? StringResources.box_cash : StringResources.box_credit);
                waitingTimeVisibility = ((hasWaitingTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // payment party 1 means the fare is paid at pickup
                boolean isPickupPayment = (paymentPartyValue == 1);
                // Any other value, including a null party unboxed to 0, selects the drop-off text.
                if (isPickupPayment) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                paymentTerminalString = paymentTerminalView.getResources().getString(isPickupPayment ? StringResources.box_pickup : StringResources.box_dropoff);
            }
        }
        // The listeners and the voucher gravity depend on no variable, so they are only set on the
        // full pass.
        if ((dirtyFlags & 0x40L) != 0) {
            // The support button gets the listener with source id 2, which calls
            // supportItemClicked, and the rate label gets id 1, which calls addReview.
            CommonBindingAdapters.setOnClick(callSupportBtn, addReviewClickListener, null);
            KeyValueView.setValueGravity(voucherCodeView, java.lang.Boolean.TRUE);
            CommonBindingAdapters.setOnClick(rateLabel, supportClickListener, null);
        }
        // All order-derived values are applied together, and each key label is read again from
        // resources on every pass.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(categoryTypeName, deliveryCategoryDisplayTitle);
            CommonBindingAdapters.setCircleImageUrl(driverImg, driverImageUrl, AppCompatResources.getDrawable(driverImg.getContext(), DrawableIds.box_default_avatar));
            TextViewBindingAdapter.setText(this.driverName, orderDriverName);
            CommonBindingAdapters.setImageUrl(ivCarImag, categoryIconUrl, null, 0, 0);
            rideDetailsLayout.setVisibility(roundTripVisibility);
            KeyValueView.setKeyValue(payableAmountView, payableAmountView.getResources().getString(StringResources.box_payable_amount), deliveryFareFormatted);
            CommonBindingAdapters.setVisibility(voucherCodeView, hasVoucher);
            KeyValueView.setKeyValue(voucherCodeView, voucherCodeView.getResources().getString(StringResources.box_voucher_code), voucher);
            KeyValueView.setKeyValue(paymentTypeView, paymentTypeView.getResources().getString(StringResources.box_payment_type), paymentTypeString);
            KeyValueView.setKeyValue(paymentTerminalView, paymentTerminalView.getResources().getString(StringResources.box_payment_terminal), paymentTerminalString);
            roundTripView.setVisibility(roundTripVisibility);
            KeyValueView.setKeyValue(roundTripView, roundTripView.getResources().getString(StringResources.box_round_trip), roundTripString);
            waitingTimeView.setVisibility(waitingTimeVisibility);
            KeyValueView.setKeyValue(waitingTimeView, waitingTimeView.getResources().getString(StringResources.box_waiting_time), waitingTimeString);
            KeyValueView.setKeyValue(orderDateView, orderDateView.getResources().getString(StringResources.box_order_date), createdAtJalali);
            // The rate label and the rating bar receive opposite flags, so exactly one of them
            // gets true. With a null rating the bar also gets a value of 0.0.
            CommonBindingAdapters.setVisibility(rateLabel, orderRatingIsNull);
            TerminalView.setTerminal(terminalViewPickup, pickupTerminal, false, 10);
            toolbar.setTitle(toolbarTitle);
            CommonBindingAdapters.setVisibility(viewRideHistoryDetailsRateRatingBar, hasOrderRating);
            RatingBarBindingAdapter.setRating(viewRideHistoryDetailsRateRatingBar, orderRatingValue);
        }
        // This uses the wider 0x52 mask, so a change that only sets the visibility action reaches
        // this call alone.
        if ((dirtyFlags & 0x52L) != 0) {
            CommonBindingAdapters.setImageUrlChangeVisibilityOnError(detailsMap, mapUrl, viewVisibilityActionValue, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mView is read when the click happens rather than at bind time, so the current fragment
        // receives it, and a null fragment drops the click.
        com.valdetia.passenger.fragments.orderDetails.OrderDetailsFragment view = mView;
        boolean viewNotNull = false;

        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                viewNotNull = (view != null);
                if (viewNotNull) {
                    view.addReview();
                }
                break;
            }
            case 2: {
                viewNotNull = (view != null);
                if (viewNotNull) {
                    view.supportItemClicked();
                }
                break;
            }
        }
    }

}
