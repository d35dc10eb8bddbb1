/*
 * Defines the binding for the box_cell_feedback layout. It holds the layout's single text view
 * plus @Bindable slots for a Feedback item and the FeedbackCell that owns the row. Getters return
 * the fields directly, while the abstract setters leave storage and rebinding to a concrete
 * subclass. The static inflate overloads build a new view tree from the layout id, and bind wraps
 * an existing one; both go through ViewDataBinding.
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

import app.cells.FeedbackCell;
import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.Feedback;

public abstract class BoxCellFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView text;

  @Bindable
  public Feedback mFeedback;

  @Bindable
  public FeedbackCell mView;

  /**
   * Keeps the text view given by the caller; the binding component, root and local field count go
   * straight to ViewDataBinding.
   */
  public BoxCellFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @Nullable
  public Feedback getFeedback() {
    return mFeedback;
  }

  public abstract void setFeedback(@Nullable Feedback feedback);

  @Nullable
  public FeedbackCell getView() {
    return mView;
  }

  public abstract void setView(@Nullable FeedbackCell view);

  @NonNull
  public static BoxCellFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxCellFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoxCellFeedbackBinding>inflateInternal(inflater, LayoutIds.box_cell_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static BoxCellFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and that overload inflates without a parent, so the
    // result comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxCellFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoxCellFeedbackBinding>inflateInternal(inflater, LayoutIds.box_cell_feedback, null, false, component);
  }

  public static BoxCellFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoxCellFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding result to this type; the view is expected to be the root of
    // box_cell_feedback.
    return (BoxCellFeedbackBinding)bind(component, view, LayoutIds.box_cell_feedback);
  }
}
