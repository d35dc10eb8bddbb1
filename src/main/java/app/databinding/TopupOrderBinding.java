/*
 * Binds a top-up order card: from an order it fills the status text, payment message, delivery
 * fare amount and drop-off terminal. It gives the title an icon, color and string chosen by
 * whether the payment type is cash. Setters store a value and set its bit in mDirtyFlags.
 * executeBindings takes and clears the pending bits under the lock and rewrites all order-driven
 * views when the order or invalidate-all bit is set; it attaches the click listener to rootLayout
 * only on invalidate-all. Clicks call changePaymentType() on the cell held as view.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.cells.TopupOrdersCell;
import app.resources.ColorRes2;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.resources.StringResources;
import app.resources.ViewIds;

public class TopupOrderBinding extends TopupOrdersCellBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 7, the divider, is the only view found by id.
        viewsWithIds.put(ViewIds.divider, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView amountView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener changePaymentListener;

    public TopupOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public TopupOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView handed to the base class as topupOrder; rootLayout is slot 1, a
        // LinearLayout, and is the view that receives the click listener.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.view.View) bindings[7]
                , (com.valdetia.passenger.view.cell.TerminalView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.appCompatTextView2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.titleView.setTag(null);
        this.amountView = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.amountView.setTag(null);
        this.terminalView.setTag(null);
        this.textView2.setTag(null);
        this.topupOrder.setTag(null);
        setRootTag(root);
        // listeners
        changePaymentListener = new app.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and 0x4 tests, so the first pass fills the order views and
            // attaches the listener. Assigning folds any pending setter bits into it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A matched id with an object of the wrong type throws ClassCastException at the cast;
        // unknown ids return false.
        boolean variableSet = true;
        if (DataBindingIds.view == variableId) {
            setView((TopupOrdersCell) variable);
        } else if (DataBindingIds.order == variableId) {
            setOrder((com.valdetia.passenger.data.response.OrderResponseModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable TopupOrdersCell view) {
        this.mView = view;
        synchronized (this) {
            // 0x1 is outside both masks used by executeBindings, so a new view changes nothing on
            // screen; it is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable com.valdetia.passenger.data.response.OrderResponseModel order) {
        this.mOrder = order;
        synchronized (this) {
            // Example: setOrder(o) alone leaves 0x2, which passes 0x6 but not 0x4, so every order
            // view is refreshed and the listener is left in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally; the base constructor was given 0 as its count of observed
        // fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass marks a fresh rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.OrderResponseModel order = this.mOrder;
        int orderPaymentTypeMessage = 0;
        com.valdetia.passenger.data.response.TerminalsItem orderDropOffTerminal = null;
        java.lang.String orderStatusText = null;
        long orderDeliveryFareValue = 0L;
        android.graphics.drawable.Drawable titleViewDrawableStart = null;
        int titleViewTextColor = 0;
        java.lang.String titleText = null;

        // 0x6 joins the order bit 0x2 and the invalidate-all bit 0x4; when neither is set, the
        // same mask skips the view updates, so the defaults are not applied.
        if ((dirtyFlags & 0x6L) != 0) {
            com.valdetia.passenger.data.response.PaymentType orderPaymentType = null;
            java.lang.Long orderDeliveryFare = null;

                // With a null order the payment type stays null and fails the cash test, the fare
                // unboxes to 0, and the status text and drop-off terminal stay null.
                if (order != null) {
                    // read order.getPaymentType()
                    orderPaymentType = order.getPaymentType();
                    // read order.getDeliveryFare()
                    orderDeliveryFare = order.getDeliveryFare();
                    // read order.getPaymentTypeMessage()
                    orderPaymentTypeMessage = order.getPaymentTypeMessage();
                    // read order.getDropOffTerminal()
                    orderDropOffTerminal = order.getDropOffTerminal();
                    // read order.getStatusText()
                    orderStatusText = order.getStatusText();
                }


                // read order.paymentType == PaymentType.CASH
                boolean orderPaymentTypeCash = (orderPaymentType) == (com.valdetia.passenger.data.response.PaymentType.CASH);


                // read safeUnbox(order.deliveryFare)
                orderDeliveryFareValue = androidx.databinding.ViewDataBinding.safeUnbox(orderDeliveryFare);
            // A cash order records branch bits 0x10, 0x40 and 0x100, and any other type records
            // 0x8, 0x20 and 0x80, one per derived title value. These go into the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderPaymentTypeCash) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read order.paymentType == PaymentType.CASH ? box_icn_round_trip_24_green : box_icn_round_trip_24_red
                titleViewDrawableStart = ((orderPaymentTypeCash) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.box_icn_round_trip_24_green)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.box_icn_round_trip_24_red)));


                // read order.paymentType == PaymentType.CASH ? box_colorAccentDeep : box_error_red
                titleViewTextColor = ((orderPaymentTypeCash) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleView, ColorRes2.box_colorAccentDeep)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleView, ColorRes2.box_error_red)));


                // read order.paymentType == PaymentType.CASH ? box_change_top_credit : box_change_top_cash
                titleText = ((orderPaymentTypeCash) ? (titleView.getResources().getString(StringResources.box_change_top_credit)) : (titleView.getResources().getString(StringResources.box_change_top_cash)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView2, orderStatusText);
            // Example: a cash order gets box_change_top_credit in box_colorAccentDeep with the
            // green round-trip icon. Any other type, null included, gets box_change_top_cash in
            // box_error_red with the red icon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleViewTextColor);
            ViewBindingAdapters.setDrawableStartCompat(this.titleView, titleViewDrawableStart);
            // The fare arrives as a primitive long because safeUnbox maps a null Long to 0, so a
            // missing fare is formatted as 0.
            CommonBindingAdapters.setFormattedAmountWithCurrency(this.amountView, orderDeliveryFareValue);
            // The drop-off terminal is passed with the fixed arguments true and 1.
            com.valdetia.passenger.view.cell.TerminalView.setTerminal(this.terminalView, orderDropOffTerminal, true, 1);
            // setText(int) treats the payment message value as a string resource id.
            this.textView2.setText(orderPaymentTypeMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only through invalidateAll(), since neither setter raises 0x4.
            CommonBindingAdapters.setOnClick(this.rootLayout, this.changePaymentListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        TopupOrdersCell view = this.mView;
        // view != null
        boolean viewNotNull = (view) != (null);
        // sourceId is not checked, so any callback calls changePaymentType() when a view is set
        // and does nothing otherwise.
        if(viewNotNull) {
            // view.changePaymentType()
            view.changePaymentType();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): order
        flag 2 (0x4L): invalidate all
        flags 3-8 (0x8L-0x100L): order.paymentType == PaymentType.CASH branches
    flag mapping end*/
}
