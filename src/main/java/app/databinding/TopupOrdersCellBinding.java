/*
 * Abstract binding for the top-up order cell layout: it holds a card, a terminal view, a divider,
 * a MaterialTextView and a plain TextView. It also carries two bindable variables: the
 * OrderResponseModel shown and the owning TopupOrdersCell. Both setters are abstract and both
 * getters return the stored fields. The static factories all resolve to
 * LayoutIds.box_cell_topup_orders, fill in DataBindingUtil's default component when none is
 * passed, and cast the base class result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cells.TopupOrdersCell;
import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.view.cell.TerminalView;

public abstract class TopupOrdersCellBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView appCompatTextView2;

  /**
   * Typed as plain View, so only generic view operations such as visibility apply.
   */
  @NonNull
  public final View divider;

  /**
   * A project view type held like any other child; the binding keeps only the reference.
   */
  @NonNull
  public final TerminalView terminalView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CardView topupOrder;

  /**
   * The order data for this cell; null until setOrder stores one through the subclass.
   */
  @Bindable
  public OrderResponseModel mOrder;

  @Bindable
  public TopupOrdersCell mView;

  /**
   * Parameters arrive in alphabetical order, matching the field order above, and must be passed in
   * that sequence.
   */
  public TopupOrdersCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView appCompatTextView2, View divider, TerminalView terminalView,
      TextView textView2, CardView topupOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView2 = appCompatTextView2;
    this.divider = divider;
    this.terminalView = terminalView;
    this.textView2 = textView2;
    this.topupOrder = topupOrder;
  }

  /**
   * Abstract, so reusing a cell for a different order needs this setter called again for the new
   * values to reach the views.
   */
  public abstract void setOrder(@Nullable OrderResponseModel Order);

  public abstract void setView(@Nullable TopupOrdersCell View);

  @Nullable
  public OrderResponseModel getOrder() {
    return mOrder;
  }

  @Nullable
  public TopupOrdersCell getView() {
    return mView;
  }

  public static TopupOrdersCellBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy with the default component instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopupOrdersCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopupOrdersCellBinding) bind(component, view, LayoutIds.box_cell_topup_orders);
  }

  @NonNull
  public static TopupOrdersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopupOrdersCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopupOrdersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TopupOrdersCellBinding)inflateInternal(inflater, LayoutIds.box_cell_topup_orders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopupOrdersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the inflated cell is returned unattached with no
    // parent layout params.
    return (TopupOrdersCellBinding)inflateInternal(inflater, LayoutIds.box_cell_topup_orders, null, false, component);
  }
}
