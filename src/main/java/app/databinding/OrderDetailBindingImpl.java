/*
 * Binds one order card: setting the order or the action handler marks dirty bits and schedules a
 * rebind, and executeBindings then reads the order once, derives texts, colors and visibilities,
 * and pushes them into the card's views. Bit 0x1 tracks the action handler, 0x2 the order and 0x4
 * a full invalidation. Only 0x2 or 0x4 refreshes the views, and only 0x4 attaches the click
 * listeners. Six click listeners route through _internalCallbackOnClick by source id to the action
 * handler as it stands at click time. The dirty flags are read and written only while synchronized
 * on this object.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;
import com.valdetia.passenger.data.response.ExperimentType;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.data.response.OrderStatus;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.view.BoxTimerView;
import com.valdetia.passenger.view.cell.TerminalView;

import app.BR;
import app.R;
import app.callback.BindingClickListener;
import app.cells.OrderActionsCell;
import app.view2.TimerBindingAdapter;

/**
 * Owns the dirty-flag state and the view references that the superclass does not hold. It also
 * acts as the single click callback target for all six listeners. The field initializer sets
 * mDirtyFlags to -1, and the constructor's invalidateAll call replaces that with 0x4 before any
 * binding pass runs.
 */
public class OrderDetailBindingImpl extends OrderTypeCellBinding implements BindingClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no bound expression to their slots in the bindings array, so
     * mapBindings can still place them there. The static block fills slots 27 to 37.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView mboundView0;
    /**
     * Shown only for orders with more than one drop-off; tapping it opens the drop-off terminal
     * list through callback 4.
     */
    @NonNull
    public final ConstraintLayout multiDropOffLayout;
    /**
     * Visible only when the order has a return leg, and it shares that visibility with
     * rideDetailsOriginToDestination3.
     */
    @NonNull
    public final ConstraintLayout returnLayout;
    @NonNull
    public final MaterialTextView orderNumberText;
    /**
     * Container for both the options button and the cancel button. It is visible when either
     * action is allowed.
     */
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout editButtonLayout;
    /**
     * Label of the options button; both its text and its start drawable depend on the
     * waiting-navigation experiment and on pending status.
     */
    @NonNull
    public final MaterialTextView mboundView24;
    /**
     * Shows the order option badge count, and it is hidden when the count is zero or less.
     */
    @NonNull
    public final MaterialTextView mboundView25;
    @NonNull
    public final LinearLayout cancelLayout;
    /**
     * Driver avatar, loaded as a circle from the order's image URL with a default avatar as
     * placeholder. It is hidden while the order is pending.
     */
    @NonNull
    public final AppCompatImageView mboundView4;
    @NonNull
    public final MaterialTextView mboundView5;
    /**
     * Tapping it calls callWithDriver through callback 2, and it is hidden while the order is
     * pending, like the other driver views.
     */
    @NonNull
    public final FloatingActionButton mboundView7;
    /**
     * Has no binding of its own apart from sharing the driver visibility, so it is hidden while
     * the order is pending.
     */
    @NonNull
    public final RelativeLayout mboundView8;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Each callback field holds a listener built with its numeric suffix as the source id, and
     * that id selects the matching case in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;

    static {
        // Slots 27 to 37 sit after the bound views in slots 0 to 26, which is why the constructor
        // asks mapBindings for 38 slots.
        sViewsWithIds.put(R.id.top_items, 27);
        sViewsWithIds.put(R.id.barrierStatusEnd, 28);
        sViewsWithIds.put(R.id.changePaymentTypeDivider, 29);
        sViewsWithIds.put(R.id.rideDetailsOrigin3, 30);
        sViewsWithIds.put(R.id.rideHistoryDetailItemArrow3, 31);
        sViewsWithIds.put(R.id.rideDetailsComment3, 32);
        sViewsWithIds.put(R.id.rideDetailsOrigin4, 33);
        sViewsWithIds.put(R.id.rideHistoryDetailItemArrow4, 34);
        sViewsWithIds.put(R.id.rideHistoryDetailItemCheck4, 35);
        sViewsWithIds.put(R.id.hasReturnText, 36);
        sViewsWithIds.put(R.id.ic_info, 37);
    }

    /**
     * Scans the root view once into a 38-slot array, which holds slots 0 to 37, and passes it to
     * the array constructor.
     */
    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the shared views to the superclass. The 0 passed
     * to the superclass means no observable fields are tracked. The remaining views are then
     * stored here, and the listeners are created before the first full invalidation.
     */
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[11]
            , (Barrier) bindings[28]
            , (View) bindings[29]
            , (TerminalView) bindings[15]
            , (MaterialTextView) bindings[36]
            , (AppCompatImageView) bindings[37]
            , (TerminalView) bindings[14]
            , (LinearLayout) bindings[9]
            , (MaterialTextView) bindings[32]
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[33]
            , (View) bindings[17]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[35]
            , (MaterialTextView) bindings[18]
            , (BoxTimerView) bindings[3]
            , (ConstraintLayout) bindings[27]
            , (TallanoButton) bindings[2]
            , (TallanoButton) bindings[13]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[20]
            );
        // The tags that mapBindings used to locate each bound view are cleared, leaving the view
        // tags free. setRootTag then ties the root to this binding.
        this.badge.setTag(null);
        this.dropOffTerminalView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.multiDropOffLayout = (ConstraintLayout) bindings[16];
        this.multiDropOffLayout.setTag(null);
        this.returnLayout = (ConstraintLayout) bindings[19];
        this.returnLayout.setTag(null);
        this.orderNumberText = (MaterialTextView) bindings[21];
        this.orderNumberText.setTag(null);
        this.editLayout = (LinearLayout) bindings[22];
        this.editLayout.setTag(null);
        this.editButtonLayout = (LinearLayout) bindings[23];
        this.editButtonLayout.setTag(null);
        this.mboundView24 = (MaterialTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (MaterialTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.cancelLayout = (LinearLayout) bindings[26];
        this.cancelLayout.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (FloatingActionButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pickUpTerminalView.setTag(null);
        this.plateNumber.setTag(null);
        this.rideDetailsOriginToDestination3.setTag(null);
        this.terminalExtraDropOffText.setTag(null);
        this.timerView.setTag(null);
        this.tracing.setTag(null);
        this.tvChange.setTag(null);
        this.tvCommentTitle.setTag(null);
        this.tvDeliveryCategory.setTag(null);
        this.tvDriverState.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        // Sets bit 0x4 so that the first pass fills every view and attaches the click listeners,
        // even if no order is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x4 alone. This is enough because bit 0x4 passes both the
        // refresh check on mask 0x6 and the listener check on 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setView alone, even though that
            // bit by itself changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave the binding untouched and return false, so the caller can
        // tell that this layout does not declare the variable.
        if (BR.view == variableId) {
            setView((OrderActionsCell) variable);
        }
        else if (BR.order == variableId) {
            setOrder((OrderResponseModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable OrderActionsCell view) {
        // The handler is only read when a click happens, so replacing it takes effect on the next
        // click without waiting for the rebind.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        // Schedules a binding pass rather than binding immediately, so several setter calls in a
        // row collapse into one executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable OrderResponseModel order) {
        // Bit 0x2 makes the next pass recompute every order-derived value. Changes made inside the
        // same order object are not observed, so setOrder must be called again to show them.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, so a setter called during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderResponseModel order = this.mOrder;
        // A non-zero value means that the order changed or a full invalidation is pending; a
        // handler change alone yields 0 and skips all view updates.
        long orderDirty = dirtyFlags & 0x6L;
        boolean orderCanEdit;
        boolean orderCanCancel;
        double orderTotalAllocationSeconds;
        String orderDriverPlateNumber;
        String orderDate;
        String orderImageUrl;
        String orderDriverName;
        String orderSelectedDeliveryCategoryName;
        String orderStatusText;
        double orderRemainAllocationSeconds;
        long orderDeliveryFareValue;
        int timerVisibility;
        String orderOptionBadgeCountString;
        int tracingVisibility;
        String orderCommentTitle;
        int cancelVisibility;
        String dropOffCountText;
        String orderNumberString;
        boolean hasOrderOptionBadge;
        boolean commentTitleMissing;
        int cardBackgroundColor;
        TerminalsItem orderDropOffTerminal;
        int dropOffTerminalVisibility;
        int returnVisibility;
        int badgeColor;
        boolean orderStatusPending;
        TerminalsItem orderPickupTerminal;
        boolean orderHasNoReturn;
        int editVisibility;
        int multiDropOffVisibility;
        int driverVisibility;

        if (orderDirty != 0L) {
            Boolean orderHasDriver;
            int dropOffCount;
            String orderId;
            DeliveryCategoriesItem orderSelectedDeliveryCategory;
            Long orderDeliveryFare;
            boolean orderIsMoreThanOneDropOff;
            boolean orderHasReturn;
            int orderOptionBadgeCount;
            OrderStatus orderStatus;

            // A null order falls back to false, 0 and null for every value. As a result the card
            // shows the non-pending style, with the accent background, visible driver views and an
            // invisible timer.
            if (order != null) {
                orderHasDriver = order.getHasDriver();
                orderTotalAllocationSeconds = order.getTotalAllocationSeconds();
                dropOffCount = order.getDropOffCount();
                orderDropOffTerminal = order.getDropOffTerminal();
                orderDriverPlateNumber = order.getDriverPlateNumber();
                orderDate = order.getComputedDate();
                orderImageUrl = order.getDriverImageUrl();
                orderDriverName = order.getDriverName();
                orderId = order.getId();
                orderOptionBadgeCount = order.getOrderOptionBadgeCount();
                orderPickupTerminal = order.getPickupTerminal();
                orderSelectedDeliveryCategory = order.getSelectedDeliveryCategory();
                orderStatus = order.getStatus();
                orderCommentTitle = order.getCommentTitle();
                orderDeliveryFare = order.getDeliveryFare();
                orderCanEdit = order.getCanEdit();
                orderStatusText = order.getStatusText();
                orderCanCancel = order.getCanCancel();
                orderIsMoreThanOneDropOff = order.isMoreThanOneDropOff();
                orderRemainAllocationSeconds = order.getRemainAllocationSeconds();
                orderHasReturn = order.getHasReturn();
            } else {
                orderHasDriver = null;
                dropOffCount = 0;
                orderStatus = null;
                orderCommentTitle = null;
                orderOptionBadgeCount = 0;
                orderPickupTerminal = null;
                orderTotalAllocationSeconds = 0.0;
                orderDropOffTerminal = null;
                orderDriverPlateNumber = null;
                orderDate = null;
                orderImageUrl = null;
                orderDriverName = null;
                orderId = null;
                orderSelectedDeliveryCategory = null;
                orderDeliveryFare = null;
                orderCanEdit = false;
                orderStatusText = null;
                orderCanCancel = false;
                orderIsMoreThanOneDropOff = false;
                orderRemainAllocationSeconds = 0.0;
                orderHasReturn = false;
            }
            // These branch bits record which side of each condition was taken. Of them, only 0x10
            // (comment title missing) and 0x100000 (status pending) gate later work in this
            // method.
            if (orderDirty != 0L) {
                if(orderCanEdit) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderCanCancel) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderIsMoreThanOneDropOff) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderHasReturn) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // safeUnbox turns a null hasDriver into false, which hides the tracing view.
            boolean orderHasDriverValue = ViewDataBinding.safeUnbox(orderHasDriver);
            // Formats the drop-off count into a string resource; with a null order the count is 0.
            dropOffCountText = terminalExtraDropOffText.getResources().getString(R.string.box_dropoff_count, dropOffCount);
            orderNumberString = orderNumberText.getResources().getString(R.string.box_order_number, orderId);
            // The count is always turned into text, for example 0 becomes "0". Visibility is
            // controlled separately by hasOrderOptionBadge, so a zero count is set as text but
            // hidden.
            orderOptionBadgeCountString = "" + orderOptionBadgeCount;
            hasOrderOptionBadge = orderOptionBadgeCount > 0;
            // Compared by reference against the PENDING constant, so a null status counts as not
            // pending.
            orderStatusPending = orderStatus == OrderStatus.PENDING;
            commentTitleMissing = orderCommentTitle == null;
            // A null fare becomes 0 and is still formatted as an amount with currency.
            orderDeliveryFareValue = ViewDataBinding.safeUnbox(orderDeliveryFare);
            editVisibility = orderCanEdit ? View.VISIBLE : View.GONE;
            cancelVisibility = orderCanCancel ? View.VISIBLE : View.GONE;
            // The single drop-off terminal view and the multi drop-off layout use opposite
            // visibilities, so exactly one of them is shown.
            dropOffTerminalVisibility = orderIsMoreThanOneDropOff ? View.GONE : View.VISIBLE;
            multiDropOffVisibility = orderIsMoreThanOneDropOff ? View.VISIBLE : View.GONE;
            orderHasNoReturn = !orderHasReturn;
            returnVisibility = orderHasReturn ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderHasDriverValue) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusPending) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Bit 0x10 is set only when the comment title is null, and it is what allows the
                // payment summary to be fetched further down.
                if(commentTitleMissing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            orderSelectedDeliveryCategoryName = orderSelectedDeliveryCategory != null ? orderSelectedDeliveryCategory.getName() : null;
            tracingVisibility = orderHasDriverValue ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the timer's space in the layout when the order is
            // not pending.
            timerVisibility = orderStatusPending ? View.VISIBLE : View.INVISIBLE;
            // Pending orders get the carbon gray background, and every other status, including a
            // null order, gets the deep accent color.
            cardBackgroundColor = orderStatusPending ? ViewDataBinding.getColorFromResource(mboundView0, R.color.box_carbon_gray)
                    : ViewDataBinding.getColorFromResource(mboundView0, R.color.box_colorAccentDeep);
            // Driver details are hidden only while pending, which is the opposite of the timer's
            // visibility.
            driverVisibility = orderStatusPending ? View.GONE : View.VISIBLE;
            // The badge is tinted red when a comment title exists and transparent when it is null.
            badgeColor = ViewDataBinding.getColorFromResource(badge,
                    commentTitleMissing ? R.color.box_transparent : R.color.box_error_red);
        } else {
            // These defaults only fill the variables; the view updates below run under the same
            // 0x6 condition, so these values are never applied.
            badgeColor = 0;
            orderDropOffTerminal = null;
            orderNumberString = null;
            returnVisibility = 0;
            hasOrderOptionBadge = false;
            orderHasNoReturn = false;
            orderStatusPending = false;
            commentTitleMissing = false;
            multiDropOffVisibility = 0;
            editVisibility = 0;
            dropOffTerminalVisibility = 0;
            cardBackgroundColor = 0;
            orderCommentTitle = null;
            tracingVisibility = 0;
            dropOffCountText = null;
            orderPickupTerminal = null;
            orderImageUrl = null;
            driverVisibility = 0;
            cancelVisibility = 0;
            orderOptionBadgeCountString = null;
            orderCanEdit = false;
            orderCanCancel = false;
            orderTotalAllocationSeconds = 0.0;
            orderRemainAllocationSeconds = 0.0;
            orderDriverPlateNumber = null;
            orderDate = null;
            orderDriverName = null;
            orderSelectedDeliveryCategoryName = null;
            orderStatusText = null;
            orderDeliveryFareValue = 0L;
            timerVisibility = 0;
        }
        String orderPaymentSummary;
        // The payment summary is fetched only when the comment title is missing and an order
        // exists. When the title is present, the summary stays null because the title is shown
        // instead.
        if ((dirtyFlags & 0x10L) != 0 && order != null) {
            orderPaymentSummary = order.getPaymentSummary();
        } else {
            orderPaymentSummary = null;
        }
        long orderDirtyAfterSummary = dirtyFlags & 0x6L;
        int editLayoutVisibility;
        if (orderDirtyAfterSummary != 0L) {
            // For example, with canEdit false and canCancel true, the outer edit layout is
            // visible, the edit button is hidden and the cancel button is visible.
            boolean orderCanEditOrCancel = orderCanEdit || orderCanCancel;
            if (orderDirtyAfterSummary != 0L) {
                if(orderCanEditOrCancel) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            editLayoutVisibility = orderCanEditOrCancel ? View.VISIBLE : View.GONE;
        } else {
            editLayoutVisibility = 0;
        }
        boolean navigateToWaiting;
        // The experiment flag is read only when bit 0x100000 was set this pass, which happens only
        // for a pending order. In every other case the flag stays false.
        if ((dirtyFlags & 0x100000L) != 0) {
            navigateToWaiting = ExperimentType.Waiting.INSTANCE.getNavigateToWaiting();
        } else {
            navigateToWaiting = false;
        }
        long orderDirtyAfterWaiting = dirtyFlags & 0x6L;
        Drawable actionDrawable;
        String actionText;
        String commentTitleText;
        if (orderDirtyAfterWaiting != 0L) {
            // the comment title wins over the payment summary when present
            commentTitleText = commentTitleMissing ? orderPaymentSummary : orderCommentTitle;
            // Ensures that the tracking label never appears for an order that is not pending,
            // whatever the experiment reports.
            if (!orderStatusPending) {
                navigateToWaiting = false;
            }
            if (orderDirtyAfterWaiting != 0L) {
                if(navigateToWaiting) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // With waiting navigation the label reads as tracking and has no icon; otherwise it
            // shows the order option text with the filter icon. Either way, a tap on the button
            // still calls onOrderOptionsClick.
            actionDrawable = navigateToWaiting ? null
                    : AppCompatResources.getDrawable(this.mboundView24.getContext(), R.drawable.box_ic_filter);
            if (navigateToWaiting) {
                actionText = this.mboundView24.getResources().getString(R.string.box_tracking);
            } else {
                actionText = this.mboundView24.getResources().getString(R.string.box_order_option);
            }
        } else {
            actionText = null;
            actionDrawable = null;
            commentTitleText = null;
        }

        // All view writes happen in this single block, so nothing is applied when only the action
        // handler changed.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setAppBackgroundTint(this.badge, badgeColor);
            this.dropOffTerminalView.setVisibility(dropOffTerminalVisibility);
            // The drop-off terminal receives the inverted return flag, while the pickup terminal
            // below always receives false.
            TerminalView.setTerminal(this.dropOffTerminalView, orderDropOffTerminal, orderHasNoReturn, 1);
            this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
            this.multiDropOffLayout.setVisibility(multiDropOffVisibility);
            this.returnLayout.setVisibility(returnVisibility);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberString);
            this.editLayout.setVisibility(editLayoutVisibility);
            this.editButtonLayout.setVisibility(editVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, actionText);
            ViewBindingAdapters.setDrawableStartCompat(this.mboundView24, actionDrawable);
            // Takes a boolean rather than a visibility constant; it is true only when the badge
            // count is above zero.
            CommonBindingAdapters.setVisibility(this.mboundView25, hasOrderOptionBadge);
            TextViewBindingAdapter.setText(this.mboundView25, orderOptionBadgeCountString);
            this.cancelLayout.setVisibility(cancelVisibility);
            this.mboundView4.setVisibility(driverVisibility);
            AppCompatImageView driverImageView = this.mboundView4;
            // The default avatar is passed as a placeholder and is used with a null or empty image
            // URL.
            CommonBindingAdapters.setCircleImageUrl(driverImageView, orderImageUrl,
                    AppCompatResources.getDrawable(driverImageView.getContext(), R.drawable.box_default_avatar));
            TextViewBindingAdapter.setText(this.mboundView5, orderDriverName);
            this.mboundView5.setVisibility(driverVisibility);
            this.mboundView7.setVisibility(driverVisibility);
            this.mboundView8.setVisibility(driverVisibility);
            TerminalView.setTerminal(this.pickUpTerminalView, orderPickupTerminal, false, 1);
            CommonBindingAdapters.setPlateNumber(this.plateNumber, orderDriverPlateNumber);
            this.rideDetailsOriginToDestination3.setVisibility(returnVisibility);
            TextViewBindingAdapter.setText(this.terminalExtraDropOffText, dropOffCountText);
            this.timerView.setVisibility(timerVisibility);
            // Receives both the total and the remaining allocation seconds, so the timer can show
            // progress as well as time left. Both values are 0.0 when the order is null.
            TimerBindingAdapter.setTotalTimeSeconds(this.timerView, orderTotalAllocationSeconds, orderRemainAllocationSeconds);
            this.tracing.setVisibility(tracingVisibility);
            TextViewBindingAdapter.setText(this.tvCommentTitle, commentTitleText);
            TextViewBindingAdapter.setText(this.tvDeliveryCategory, orderSelectedDeliveryCategoryName);
            TextViewBindingAdapter.setText(this.tvDriverState, orderStatusText);
            CommonBindingAdapters.setFormattedAmountWithCurrency(this.tvPrice, orderDeliveryFareValue);
            TextViewBindingAdapter.setText(this.tvTime, orderDate);
        }
        // Listeners are attached only under the full-invalidation bit, which setView and setOrder
        // never set, so this runs on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapters.setOnClick(this.multiDropOffLayout, this.mCallback4, null);
            CommonBindingAdapters.setOnClick(this.editButtonLayout, this.mCallback5, null);
            CommonBindingAdapters.setOnClick(this.cancelLayout, this.mCallback6, null);
            CommonBindingAdapters.setOnClick(this.mboundView7, this.mCallback2, null);
            CommonBindingAdapters.setOnClick(this.tracing, this.mCallback1, null);
            CommonBindingAdapters.setOnClick(this.tvChange, this.mCallback3, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is read at click time, and each case does nothing when it is null. The ids
        // map to views as follows: 1 is tracing, 2 is the call button, 3 is tvChange, 4 is the
        // multi drop-off layout, 5 is the options button and 6 is the cancel layout.
        switch(sourceId) {
            case 1: {
                OrderActionsCell view1 = mView;
                if (view1 != null) {
                    view1.navigateToTracking();
                }
                break;
            }
            case 2: {
                OrderActionsCell view1 = mView;
                if (view1 != null) {
                    view1.callWithDriver();
                }
                break;
            }
            case 3: {
                OrderActionsCell view1 = mView;
                if (view1 != null) {
                    view1.showChangePaymentType();
                }
                break;
            }
            case 4: {
                OrderActionsCell view1 = mView;
                if (view1 != null) {
                    view1.showDropOfTerminalList();
                }
                break;
            }
            case 5: {
                OrderActionsCell view1 = mView;
                if (view1 != null) {
                    view1.onOrderOptionsClick();
                }
                break;
            }
            case 6: {
                OrderActionsCell view1 = mView;
                // The current order is passed as it is, so cancelOrder can receive null if no
                // order was set or it was cleared.
                OrderResponseModel order1 = mOrder;
                if (view1 != null) {
                    view1.cancelOrder(order1);
                }
                break;
            }
            default:
                break;
        }
    }
}
