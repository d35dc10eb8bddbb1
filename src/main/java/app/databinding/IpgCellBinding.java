/*
 * Ties the layout box_cell_ipg to two bindable values: an IpgItem and the IpgCell that owns the
 * view. Callers get an instance from inflate, or wrap an already inflated view with bind. Each
 * short overload adds DataBindingUtil's default component and forwards to the overload that takes
 * a component. Values live in public fields that the getters read back, and the abstract setters
 * leave applying them to a subclass.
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

import app.cells.IpgCell;
import app.resources.LayoutIds;

import com.valdetia.passenger.data.response.IpgItem;

public abstract class IpgCellBinding extends ViewDataBinding {
  @Bindable
  public IpgItem mIpg;

  @Bindable
  public IpgCell mView;

  /**
   * Only forwards to ViewDataBinding: no view references are stored, so the two bindable values
   * are the class's only state.
   */
  public IpgCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIpg(@Nullable IpgItem ipg);

  @Nullable
  public IpgItem getIpg() {
    // Reads the field directly, so a value written straight into the public mIpg is returned even
    // though setIpg never ran.
    return mIpg;
  }

  public abstract void setView(@Nullable IpgCell view);

  @Nullable
  public IpgCell getView() {
    return mView;
  }

  @NonNull
  public static IpgCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IpgCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IpgCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IpgCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IpgCellBinding>inflateInternal(inflater, LayoutIds.box_cell_ipg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IpgCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IpgCellBinding>inflateInternal(inflater, LayoutIds.box_cell_ipg, null, false, component);
  }

  @Deprecated
  public static IpgCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (IpgCellBinding)bind(component, view, LayoutIds.box_cell_ipg);
  }
}
