/*
 * Holds the image, title and body views of the no-result layout plus a bindable body message.
 * Static factories either inflate that layout or wrap an already inflated view of it. The setter
 * is abstract, so a concrete subclass decides how a new message reaches the views, and the getter
 * only returns the stored field.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NoResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgNotFoundImage;

  @NonNull
  public final MaterialTextView tvNoResultBody;

  @NonNull
  public final MaterialTextView tvNoResultTitle;

  @Bindable
  public String mBodyMessage;

  public NoResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgNotFoundImage, MaterialTextView tvNoResultBody,
      MaterialTextView tvNoResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views arrive already looked up and are stored unchanged, in the order they are declared.
    this.imgNotFoundImage = imgNotFoundImage;
    this.tvNoResultBody = tvNoResultBody;
    this.tvNoResultTitle = tvNoResultTitle;
  }

  public abstract void setBodyMessage(@Nullable String bodyMessage);

  @Nullable
  public String getBodyMessage() {
    return this.mBodyMessage;
  }

  @NonNull
  public static NoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoResultLayoutBinding>inflateInternal(inflater, LayoutIds.box_no_result_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoResultLayoutBinding>inflateInternal(inflater, LayoutIds.box_no_result_layout, root, attachToRoot, component);
  }

  public static NoResultLayoutBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (NoResultLayoutBinding)bind(component, view, LayoutIds.box_no_result_layout);
  }
}
