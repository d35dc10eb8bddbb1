/*
 * Declares the binding for a button layout that exposes an AppCompatButton and a RelativeLayout.
 * It has @Bindable slots for enabled and loading flags, the button text and the owning
 * ValdeTiaButton. Getters return the fields directly, and the abstract setters are where a
 * subclass stores values and schedules rebinding. Instances come from the static inflate
 * overloads, which build the layout, or from bind, which wraps an existing root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.valdetia.passenger.view.ValdeTiaButton;

/**
 * Base binding for the box_view_dorleno_button layout. It exposes the button and the loading
 * container.
 */
public abstract class BoxViewValdeTiaButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final RelativeLayout loading;

  /**
   * Both flags are primitives, so they read as false until a setter runs, and getIsEnable and
   * getIsLoading never return null.
   */
  @Bindable
  public boolean mIsEnable;

  @Bindable
  public boolean mIsLoading;

  /**
   * A null text is allowed here and comes back unchanged from getText.
   */
  @Bindable
  public String mText;

  @Bindable
  public ValdeTiaButton mView;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps the button and
   * loading container given by the caller.
   */
  public BoxViewValdeTiaButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn, RelativeLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.loading = loading;
  }

  public boolean getIsEnable() {
    return mIsEnable;
  }

  public abstract void setIsEnable(boolean isEnable);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoading(boolean isLoading);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public ValdeTiaButton getView() {
    return mView;
  }

  public abstract void setView(@Nullable ValdeTiaButton view);

  @NonNull
  public static BoxViewValdeTiaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and then follows the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxViewValdeTiaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates box_view_dorleno_button and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<BoxViewValdeTiaButtonBinding>inflateInternal(inflater, LayoutIds.box_view_dorleno_button, root, attachToRoot, component);
  }

  @NonNull
  public static BoxViewValdeTiaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxViewValdeTiaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<BoxViewValdeTiaButtonBinding>inflateInternal(inflater, LayoutIds.box_view_dorleno_button, null, false, component);
  }

  public static BoxViewValdeTiaButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoxViewValdeTiaButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a box_view_dorleno_button layout.
    return (BoxViewValdeTiaButtonBinding)bind(component, view, LayoutIds.box_view_dorleno_button);
  }
}
