/*
 * Binding for the service-type cell layout that exposes no view fields, only two bindable values:
 * a DeliveryCategoriesItem and the DeliveryCategoryCell that hosts it. Any view in the layout is
 * reached through getRoot(). Every bind and inflate method uses one layout id and casts the result
 * to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cells.DeliveryCategoryCell;
import app.resources.LayoutIds;

import com.valdetia.passenger.data.response.DeliveryCategoriesItem;

public abstract class ServiceTypeCellBinding extends ViewDataBinding {

  /**
   * Null until setDeliveryCategory runs, so getDeliveryCategory returns null for a fresh cell.
   */
  @Bindable
  public DeliveryCategoriesItem mDeliveryCategory;

  @Bindable
  public DeliveryCategoryCell mView;

  /**
   * Only forwards to ViewDataBinding; with no view arguments there is nothing else to store.
   */
  public ServiceTypeCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable DeliveryCategoryCell view);

  @Nullable
  public DeliveryCategoryCell getView() {
    return mView;
  }

  public abstract void setDeliveryCategory(@Nullable DeliveryCategoriesItem deliveryCategory);

  @Nullable
  public DeliveryCategoriesItem getDeliveryCategory() {
    return mDeliveryCategory;
  }

  /**
   * Uses DataBindingUtil's default component, which is null if none has been set.
   */
  public static ServiceTypeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ServiceTypeCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the service-type layout id to map to this class; otherwise
    // ClassCastException is thrown.
    return (ServiceTypeCellBinding)bind(component, view, LayoutIds.box_cell_service_type);
  }

  @NonNull
  public static ServiceTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params, per LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ServiceTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ServiceTypeCellBinding)inflateInternal(inflater, LayoutIds.box_cell_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ServiceTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false make the view detached, the same as the three-argument form with a null
    // root.
    return (ServiceTypeCellBinding)inflateInternal(inflater, LayoutIds.box_cell_service_type, null, false, component);
  }
}
