/*
 * Binds a bottom-sheet layout, LayoutIds.box_bottomsheet_gps, to its image view and title text
 * view. Callers either inflate a new view tree or bind one that is already inflated. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the overloads marked
 * deprecated, which do the inflation or binding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

public abstract class BottomsheetGpsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final MaterialTextView dialogTitle;

  /**
   * Keeps both view references after the superclass records the binding component, the root and
   * the count of observed local fields.
   */
  public BottomsheetGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogImage, MaterialTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
  }

  public static BottomsheetGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the gps bottom-sheet layout; a view from another
    // layout yields another binding type and the cast throws.
    return (BottomsheetGpsBinding)bind(component, view, LayoutIds.box_bottomsheet_gps);
  }

  @NonNull
  public static BottomsheetGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomsheetGpsBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_gps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (BottomsheetGpsBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_gps, null, false, component);
  }
}
