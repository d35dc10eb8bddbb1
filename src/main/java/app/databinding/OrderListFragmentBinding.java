/*
 * Describes the order list screen's binding. It holds an empty-state image with title and
 * description, and a recycler view inside a swipe-to-refresh container. It also holds five
 * bindable values: emptiness, loading, list type, the hosting fragment and its view model. Each
 * value has an abstract setter for a concrete subclass to implement and a getter that returns the
 * stored field. The static inflate and bind methods tie every instance to the fragment order list
 * layout id and default to the DataBindingUtil component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutIds;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.ongoing.OrderListFragment;
import com.valdetia.passenger.fragments.ongoing.ParentOrderListFragmentVM;

public abstract class OrderListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final MaterialTextView orderHistoryEmptyDes;

  @NonNull
  public final MaterialTextView orderHistoryEmptyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The booleans read false until their setters run, and the reference fields read null.
   */
  @Bindable
  public boolean mIsEmpty;

  @Bindable
  public boolean mIsLoading;

  /**
   * Nullable. getOrderListType hands back exactly what was last stored.
   */
  @Bindable
  public String mOrderListType;

  @Bindable
  public OrderListFragment mView;

  @Bindable
  public ParentOrderListFragmentVM mVm;

  public OrderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyState, MaterialTextView orderHistoryEmptyDes,
      MaterialTextView orderHistoryEmptyTitle, RecyclerView recyclerView,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as given. They are final, so a different view needs a new binding.
    this.ivEmptyState = ivEmptyState;
    this.orderHistoryEmptyDes = orderHistoryEmptyDes;
    this.orderHistoryEmptyTitle = orderHistoryEmptyTitle;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return this.mIsEmpty;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return this.mIsLoading;
  }

  public abstract void setOrderListType(@Nullable String orderListType);

  @Nullable
  public String getOrderListType() {
    return this.mOrderListType;
  }

  /**
   * Pairs with getView below, which returns the bound fragment, not a view of the layout. getRoot
   * gives the inflated root.
   */
  public abstract void setView(@Nullable OrderListFragment view);

  @Nullable
  public OrderListFragment getView() {
    return this.mView;
  }

  public abstract void setVm(@Nullable ParentOrderListFragmentVM vm);

  @Nullable
  public ParentOrderListFragmentVM getVm() {
    return this.mVm;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_order_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once.
    return ViewDataBinding.<OrderListFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_order_list, root, attachToRoot, component);
  }

  public static OrderListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (OrderListFragmentBinding)bind(component, view, LayoutIds.box_fragment_order_list);
  }
}
