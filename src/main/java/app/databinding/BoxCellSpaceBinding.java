/*
 * Defines the binding for box_cell_space, a layout that exposes no view references here. It has
 * only @Bindable slots for an int width and the owning SpaceCell. Values are read back through
 * plain getters and written through abstract setters that a subclass implements. The static
 * inflate and bind overloads produce instances for the box_cell_space layout id, with inflate
 * building a new tree and bind wrapping an existing root.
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

import app.cells.SpaceCell;
import app.resources.LayoutIds;

public abstract class BoxCellSpaceBinding extends ViewDataBinding {
  /**
   * It is a primitive, so it reads as 0 rather than null until a value is set, and getWidth can
   * never return null.
   */
  @Bindable
  public int mWidth;

  @Bindable
  public SpaceCell mView;

  /**
   * Passes everything to ViewDataBinding and stores nothing itself, since this layout exposes no
   * views to the class.
   */
  public BoxCellSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public int getWidth() {
    return mWidth;
  }

  public abstract void setWidth(int width);

  @Nullable
  public SpaceCell getView() {
    return mView;
  }

  public abstract void setView(@Nullable SpaceCell view);

  @NonNull
  public static BoxCellSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxCellSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoxCellSpaceBinding>inflateInternal(inflater, LayoutIds.box_cell_space, root, attachToRoot, component);
  }

  @NonNull
  public static BoxCellSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxCellSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoxCellSpaceBinding>inflateInternal(inflater, LayoutIds.box_cell_space, null, false, component);
  }

  public static BoxCellSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoxCellSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that ViewDataBinding returns for this layout id to this
    // type.
    return (BoxCellSpaceBinding)bind(component, view, LayoutIds.box_cell_space);
  }
}
