/*
 * Binds a list-item layout, LayoutIds.box_item_service_type, whose only referenced view is a
 * ServiceTypeCell. The bind and inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads marked deprecated, which do the work and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import cab.tallano.snappuikit.serviceTypeCell.ServiceTypeCell;

public abstract class ItemServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ServiceTypeCell serviceTypeCell;

  /**
   * Keeps the cell reference after the superclass stores the component, the root and the observed
   * field count.
   */
  public ItemServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ServiceTypeCell serviceTypeCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceTypeCell = serviceTypeCell;
  }

  public static ItemServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // A view not inflated from the service-type layout yields another binding type, and the cast
    // throws.
    return (ItemServiceTypeBinding)bind(component, view, LayoutIds.box_item_service_type);
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemServiceTypeBinding)inflateInternal(inflater, LayoutIds.box_item_service_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // container.
    return (ItemServiceTypeBinding)inflateInternal(inflater, LayoutIds.box_item_service_type, null, false, component);
  }
}
