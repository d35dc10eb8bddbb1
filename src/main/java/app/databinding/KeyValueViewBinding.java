/*
 * Abstract binding for the key/value cell layout: it holds two text views, one for the key and one
 * for the value, and a bindable reference to the owning KeyValueView. Every static bind and
 * inflate overload ends in a base class call with LayoutIds.box_cell_key_value_view, supplies
 * DataBindingUtil's default component when none is passed, and casts the result to this type.
 * setView is abstract, so a subclass handles how the view variable is applied.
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

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.cell.KeyValueView;

public abstract class KeyValueViewBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView tvKey;

  @NonNull
  public final MaterialTextView tvValue;

  /**
   * getView returns this as stored; it is null until a view is set.
   */
  @Bindable
  public KeyValueView mView;

  public KeyValueViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvKey, MaterialTextView tvValue) {
    // The component, root and local field count go to ViewDataBinding unchanged; only the two text
    // views are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  public abstract void setView(@Nullable KeyValueView View);

  @Nullable
  public KeyValueView getView() {
    return mView;
  }

  public static KeyValueViewBinding bind(@NonNull View view) {
    // The two-argument overload is deprecated, so callers are meant to use this one with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyValueViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeyValueViewBinding) bind(component, view, LayoutIds.box_cell_key_value_view);
  }

  @NonNull
  public static KeyValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (KeyValueViewBinding)inflateInternal(inflater, LayoutIds.box_cell_key_value_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KeyValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the hierarchy unattached, with no layout params
    // taken from a parent.
    return (KeyValueViewBinding)inflateInternal(inflater, LayoutIds.box_cell_key_value_view, null, false, component);
  }
}
