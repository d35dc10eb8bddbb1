/*
 * Binds the order-cell layout identified by LayoutIds.box_cell_order_type to an OrderResponseModel
 * and an OrderActionsCell. The constructor receives the child views already located and keeps them
 * in public final fields, so callers reach views directly instead of searching by id. The two
 * bindable values are stored in mOrder and mView. Their getters read those fields, while the
 * setters are abstract and left to a concrete subclass, which also decides what to refresh.
 * Instances come from the static inflate and bind factories, which all pass that one layout id to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.view.BoxTimerView;
import com.valdetia.passenger.view.cell.TerminalView;

import app.cells.OrderActionsCell;
import app.resources.LayoutIds;

public abstract class OrderTypeCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final Barrier barrierStatusEnd;

  @NonNull
  public final View changePaymentTypeDivider;

  @NonNull
  public final TerminalView dropOffTerminalView;

  @NonNull
  public final MaterialTextView hasReturnText;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final TerminalView pickUpTerminalView;

  @NonNull
  public final LinearLayout plateNumber;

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
  public final BoxTimerView timerView;

  @NonNull
  public final ConstraintLayout topItems;

  @NonNull
  public final TallanoButton tracing;

  @NonNull
  public final TallanoButton tvChange;

  @NonNull
  public final MaterialTextView tvCommentTitle;

  @NonNull
  public final MaterialTextView tvDeliveryCategory;

  @NonNull
  public final MaterialTextView tvDriverState;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Current order shown by the cell; it is null until a setter stores one, and getOrder returns it
   * as stored.
   */
  @Bindable
  public OrderResponseModel mOrder;

  /**
   * Cell object that the layout can call back into; getView returns it as stored.
   */
  @Bindable
  public OrderActionsCell mView;

  /**
   * Views arrive in parameter order and map one to one onto the fields above. _localFieldCount is
   * passed straight to ViewDataBinding as the number of observed local fields the subclass uses.
   */
  public OrderTypeCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badge, Barrier barrierStatusEnd, View changePaymentTypeDivider,
      TerminalView dropOffTerminalView, MaterialTextView hasReturnText, AppCompatImageView icInfo,
      TerminalView pickUpTerminalView, LinearLayout plateNumber,
      MaterialTextView rideDetailsComment3, AppCompatImageView rideDetailsOrigin3,
      AppCompatImageView rideDetailsOrigin4, View rideDetailsOriginToDestination3,
      AppCompatImageView rideHistoryDetailItemArrow3,
      AppCompatImageView rideHistoryDetailItemArrow4,
      AppCompatImageView rideHistoryDetailItemCheck4, MaterialTextView terminalExtraDropOffText,
      BoxTimerView timerView, ConstraintLayout topItems, TallanoButton tracing,
      TallanoButton tvChange, MaterialTextView tvCommentTitle, MaterialTextView tvDeliveryCategory,
      MaterialTextView tvDriverState, MaterialTextView tvPrice, MaterialTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.barrierStatusEnd = barrierStatusEnd;
    this.changePaymentTypeDivider = changePaymentTypeDivider;
    this.dropOffTerminalView = dropOffTerminalView;
    this.hasReturnText = hasReturnText;
    this.icInfo = icInfo;
    this.pickUpTerminalView = pickUpTerminalView;
    this.plateNumber = plateNumber;
    this.rideDetailsComment3 = rideDetailsComment3;
    this.rideDetailsOrigin3 = rideDetailsOrigin3;
    this.rideDetailsOrigin4 = rideDetailsOrigin4;
    this.rideDetailsOriginToDestination3 = rideDetailsOriginToDestination3;
    this.rideHistoryDetailItemArrow3 = rideHistoryDetailItemArrow3;
    this.rideHistoryDetailItemArrow4 = rideHistoryDetailItemArrow4;
    this.rideHistoryDetailItemCheck4 = rideHistoryDetailItemCheck4;
    this.terminalExtraDropOffText = terminalExtraDropOffText;
    this.timerView = timerView;
    this.topItems = topItems;
    this.tracing = tracing;
    this.tvChange = tvChange;
    this.tvCommentTitle = tvCommentTitle;
    this.tvDeliveryCategory = tvDeliveryCategory;
    this.tvDriverState = tvDriverState;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  /**
   * getOrder reads mOrder, so an implementation has to write that field for the getter to reflect
   * the value set here.
   */
  public abstract void setOrder(@Nullable OrderResponseModel order);

  @Nullable
  public OrderResponseModel getOrder() {
    return mOrder;
  }

  /**
   * As with setOrder, getView reads mView, so an implementation must store the argument there.
   */
  public abstract void setView(@Nullable OrderActionsCell view);

  @Nullable
  public OrderActionsCell getView() {
    return mView;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload. When root is given,
   * it supplies the layout parameters for the inflated view.
   */
  @NonNull
  public static OrderTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, going through the two-argument component overload, so the result is
   * returned unattached.
   */
  @NonNull
  public static OrderTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view using the default component; the view should be the root of
   * box_cell_order_type, because that id is what the two-argument bind passes on.
   */
  public static OrderTypeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, and the fixed layout id keeps the
    // returned object in step with this class's view fields.
    return ViewDataBinding.<OrderTypeCellBinding>inflateInternal(inflater, LayoutIds.box_cell_order_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderTypeCellBinding>inflateInternal(inflater, LayoutIds.box_cell_order_type, null, false, component);
  }

  @Deprecated
  public static OrderTypeCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the ViewDataBinding bind call returns the base binding type.
    return (OrderTypeCellBinding)bind(component, view, LayoutIds.box_cell_order_type);
  }
}
