/*
 * Holds the views of the delivered-order cell layout and two bindable values, an
 * OrderResponseModel and a DeliveredOrderView, so a cell can be filled from one order. Each static
 * inflate and bind method ends in a call keyed on the layout box_cell_delivered_order, and each
 * returns this typed binding with its view fields set. The bindable values are set through the
 * abstract setters, which a concrete subclass must implement, and the getters only read the stored
 * fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.cells.DeliveredOrderView;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.view.cell.TerminalView;

public abstract class CellDeliveredOrderBinding extends ViewDataBinding {

    @NonNull
    public final TerminalView dropOffTerminalView;

    @NonNull
    public final MaterialTextView hasReturnText;

    @NonNull
    public final AppCompatImageView icInfo;

    @NonNull
    public final AppCompatImageView ivChevron;

    @NonNull
    public final AppCompatImageView ivClubIcon;

    @NonNull
    public final TerminalView pickUpTerminalView;

    @NonNull
    public final TallanoButton rateRide;

    @NonNull
    public final MaterialTextView rideDetailsComment3;

    @NonNull
    public final AppCompatImageView rideDetailsOrigin3;

    @NonNull
    public final AppCompatImageView rideDetailsOrigin4;

    @NonNull
    public final View rideDetailsOriginToDestination3;

    @NonNull
    public final AppCompatImageView rideHistoryDetailItemArrow3;

    @NonNull
    public final AppCompatImageView rideHistoryDetailItemArrow4;

    @NonNull
    public final AppCompatImageView rideHistoryDetailItemCheck4;

    @NonNull
    public final MaterialTextView terminalExtraDropOffText;

    @NonNull
    public final MaterialTextView tvPrice;

    @NonNull
    public final MaterialTextView tvTime;

    @NonNull
    public final RatingBar viewRideHistoryDetailsRateRatingBar;
    /**
     * Read back by getView, so getView returns this DeliveredOrderView and not one of the layout's
     * views.
     */
    @Bindable
    public DeliveredOrderView mViewModel;
    @Bindable
    public OrderResponseModel mOrder;

    /**
     * Stores each child view into its final field in parameter order; the base class receives the
     * binding component, the layout root and the number of observable local fields it has to
     * track. The field annotations require every view argument to be non-null.
     */
    public CellDeliveredOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TerminalView dropOffTerminalView
            , MaterialTextView hasReturnText
            , AppCompatImageView icInfo
            , AppCompatImageView ivChevron
            , AppCompatImageView ivClubIcon
            , TerminalView pickUpTerminalView
            , TallanoButton rateRide
            , MaterialTextView rideDetailsComment3
            , AppCompatImageView rideDetailsOrigin3
            , AppCompatImageView rideDetailsOrigin4
            , View rideDetailsOriginToDestination3
            , AppCompatImageView rideHistoryDetailItemArrow3
            , AppCompatImageView rideHistoryDetailItemArrow4
            , AppCompatImageView rideHistoryDetailItemCheck4
            , MaterialTextView terminalExtraDropOffText
            , MaterialTextView tvPrice
            , MaterialTextView tvTime
            , RatingBar viewRideHistoryDetailsRateRatingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropOffTerminalView = dropOffTerminalView;
        this.hasReturnText = hasReturnText;
        this.icInfo = icInfo;
        this.ivChevron = ivChevron;
        this.ivClubIcon = ivClubIcon;
        this.pickUpTerminalView = pickUpTerminalView;
        this.rateRide = rateRide;
        this.rideDetailsComment3 = rideDetailsComment3;
        this.rideDetailsOrigin3 = rideDetailsOrigin3;
        this.rideDetailsOrigin4 = rideDetailsOrigin4;
        this.rideDetailsOriginToDestination3 = rideDetailsOriginToDestination3;
        this.rideHistoryDetailItemArrow3 = rideHistoryDetailItemArrow3;
        this.rideHistoryDetailItemArrow4 = rideHistoryDetailItemArrow4;
        this.rideHistoryDetailItemCheck4 = rideHistoryDetailItemCheck4;
        this.terminalExtraDropOffText = terminalExtraDropOffText;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.viewRideHistoryDetailsRateRatingBar = viewRideHistoryDetailsRateRatingBar;
    }

    public abstract void setOrder(@Nullable OrderResponseModel order);

    /**
     * Returns the order last stored in mOrder, or null before any order is set.
     */
    @Nullable
    public OrderResponseModel getOrder() {
        return mOrder;
    }

    public abstract void setView(@Nullable DeliveredOrderView view);

    @Nullable
    public DeliveredOrderView getView() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. Following LayoutInflater rules, root supplies the layout
     * parameters and becomes the cell's parent only when attachToRoot is true.
     */
    @NonNull
    public static CellDeliveredOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellDeliveredOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking inflate methods end in inflateInternal with
        // box_cell_delivered_order, so a layout passed in any other way never reaches this binding
        // type.
        return ViewDataBinding.<CellDeliveredOrderBinding>inflateInternal(inflater, LayoutIds.box_cell_delivered_order, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent: the delegate passes null and false, so the cell comes back
     * detached and the caller has to add it to a container.
     */
    @NonNull
    public static CellDeliveredOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellDeliveredOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CellDeliveredOrderBinding>inflateInternal(inflater, LayoutIds.box_cell_delivered_order, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; the cast in the component variant relies on that
     * view coming from box_cell_delivered_order.
     */
    public static CellDeliveredOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellDeliveredOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CellDeliveredOrderBinding)bind(component, view, LayoutIds.box_cell_delivered_order);
    }
}
