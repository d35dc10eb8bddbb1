/*
 * Keeps typed handles to the views of the cancelled-order cell layout, plus two bindable values:
 * the CancelledOrderView that owns the cell and the OrderResponseModel it shows. Callers get an
 * instance through the static inflate or bind methods. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those hand
 * LayoutIds.box_cell_cancelled_order to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result. Subclasses supply setView and setOrder, which store the values and decide
 * how the views are refreshed, while the getters here only read the fields back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.cell.TerminalView;

/**
 * Abstract because the per-variable setters and the rebinding work belong to a concrete subclass;
 * this type fixes the set of views and the variable names that the layout's expressions refer to.
 */
public abstract class AbstractCancelledOrderCellBinding extends androidx.databinding.ViewDataBinding {

        // views
        @NonNull
        public final TerminalView dropOffTerminalView;
        @NonNull
        public final MaterialTextView hasReturnText;
        @NonNull
        public final AppCompatImageView icInfo;
        @NonNull
        public final AppCompatImageView ivCarImag;
        @NonNull
        public final TerminalView pickUpTerminalView;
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
        public final MaterialTextView tvDriverState;
        @NonNull
        public final MaterialTextView tvPrice;
        @NonNull
        public final MaterialTextView tvTime;
    // variables
    @Bindable
    public app.cells.CancelledOrderView mView;
    @Bindable
    public com.valdetia.passenger.data.response.OrderResponseModel mOrder;


    //getters

    @Nullable
    public app.cells.CancelledOrderView getView() {
        // Returns whatever was last stored, which is null until a setter or a direct field write
        // runs, hence @Nullable.
        return mView;
    }
    @Nullable
    public com.valdetia.passenger.data.response.OrderResponseModel getOrder() {
        return mOrder;
    }

    /**
     * Both setters accept null, so implementations must cope with a cleared owner or a cleared
     * order.
     */
    public abstract void setView(@Nullable app.cells.CancelledOrderView view);
    public abstract void setOrder(@Nullable com.valdetia.passenger.data.response.OrderResponseModel order);

    /**
     * localFieldCount is passed to the ViewDataBinding base as the number of observable local
     * fields the subclass tracks; the remaining arguments arrive in the same order as the fields
     * they fill.
     */
    public AbstractCancelledOrderCellBinding(Object bindingComponent,
                                                View root_, int localFieldCount,
                                                TerminalView dropOffTerminalView,
                                                MaterialTextView hasReturnText,
                                                AppCompatImageView icInfo,
                                                AppCompatImageView ivCarImag,
                                                TerminalView pickUpTerminalView,
                                                MaterialTextView rideDetailsComment3,
                                                AppCompatImageView rideDetailsOrigin3,
                                                AppCompatImageView rideDetailsOrigin4,
                                                View rideDetailsOriginToDestination3,
                                                AppCompatImageView rideHistoryDetailItemArrow3,
                                                AppCompatImageView rideHistoryDetailItemArrow4,
                                                AppCompatImageView rideHistoryDetailItemCheck4,
                                                MaterialTextView terminalExtraDropOffText,
                                                MaterialTextView tvDriverState,
                                                MaterialTextView tvPrice,
                                                MaterialTextView tvTime
                                                ) {
                            super(bindingComponent, root_, localFieldCount);
                        this.dropOffTerminalView = dropOffTerminalView;
                        this.hasReturnText = hasReturnText;
                        this.icInfo = icInfo;
                        this.ivCarImag = ivCarImag;
                        this.pickUpTerminalView = pickUpTerminalView;
                        this.rideDetailsComment3 = rideDetailsComment3;
                        this.rideDetailsOrigin3 = rideDetailsOrigin3;
                        this.rideDetailsOrigin4 = rideDetailsOrigin4;
                        this.rideDetailsOriginToDestination3 = rideDetailsOriginToDestination3;
                        this.rideHistoryDetailItemArrow3 = rideHistoryDetailItemArrow3;
                        this.rideHistoryDetailItemArrow4 = rideHistoryDetailItemArrow4;
                        this.rideHistoryDetailItemCheck4 = rideHistoryDetailItemCheck4;
                        this.terminalExtraDropOffText = terminalExtraDropOffText;
                        this.tvDriverState = tvDriverState;
                        this.tvPrice = tvPrice;
                        this.tvTime = tvTime;
                        }


    /**
     * Convenience overload: the cell comes back without a parent and uses the default binding
     * component.
     */
    @NonNull
        public static AbstractCancelledOrderCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
                return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        @NonNull
        public static AbstractCancelledOrderCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
                // A null parent with attachToRoot false means the root view is returned detached,
                // and its layout parameters are not generated from any parent.
                return (AbstractCancelledOrderCellBinding)androidx.databinding.ViewDataBinding.<AbstractCancelledOrderCellBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_cancelled_order, null, false, bindingComponent);
            }

    /**
     * Supplying the parent lets the inflater apply the layout's width and height parameters even
     * when attachToRoot is false.
     */
    @NonNull
        public static AbstractCancelledOrderCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        @NonNull
        public static AbstractCancelledOrderCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
                // The cast is unchecked at compile time; it succeeds when the binding created for
                // box_cell_cancelled_order is of this type.
                return (AbstractCancelledOrderCellBinding)androidx.databinding.ViewDataBinding.<AbstractCancelledOrderCellBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_cancelled_order, root, attachToRoot, bindingComponent);
            }

    /**
     * Wraps a cell view that is already inflated instead of inflating a new one.
     */
    public static AbstractCancelledOrderCellBinding bind(@NonNull View view) {
                return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        public static AbstractCancelledOrderCellBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
                // The lookup is keyed on box_cell_cancelled_order, so the view passed in is
                // expected to come from that layout.
                return (AbstractCancelledOrderCellBinding)androidx.databinding.ViewDataBinding.<AbstractCancelledOrderCellBinding>bind(bindingComponent, view, app.resources.LayoutIds.box_cell_cancelled_order);
            }
}
