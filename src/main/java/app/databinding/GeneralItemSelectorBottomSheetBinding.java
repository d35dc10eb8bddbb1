/*
 * Abstract binding for the general item selector bottom sheet layout. It holds final references to
 * that layout's button, footer, picker, close icon and title, plus two bindable variables for the
 * sheet and its view model. A concrete subclass implements the setters. The static methods inflate
 * the layout, or bind an existing view to it, using either the default binding component or one
 * passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cab.tallano.snappdialog.custom_views.PersianNumberPicker;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheet;
import com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheetVM;

import app.resources.LayoutIds;

public abstract class GeneralItemSelectorBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final PersianNumberPicker itemPicker;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Written by the subclass's setView; the getter returns whatever was stored last, or null before
   * any set.
   */
  @Bindable
  public GeneralItemSelectorBottomSheet mView;

  @Bindable
  public GeneralItemSelectorBottomSheetVM mVm;

  /**
   * The view references arrive already resolved from the inflated layout and are assigned once.
   * The arguments are positional, so a subclass must pass them in exactly this order.
   */
  public GeneralItemSelectorBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, LinearLayout footer,
      PersianNumberPicker itemPicker, AppCompatImageView ivClose, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.footer = footer;
    this.itemPicker = itemPicker;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable GeneralItemSelectorBottomSheet view);

  @Nullable
  public GeneralItemSelectorBottomSheet getView() {
    return mView;
  }

  public abstract void setVm(@Nullable GeneralItemSelectorBottomSheetVM vm);

  @Nullable
  public GeneralItemSelectorBottomSheetVM getVm() {
    return mVm;
  }

  @NonNull
  public static GeneralItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one. With attachToRoot true the inflated
    // root is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneralItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GeneralItemSelectorBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of the selector layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it; the type
    // argument assumes that layout is bound to this class.
    return ViewDataBinding.<GeneralItemSelectorBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_general_item_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GeneralItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralItemSelectorBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_general_item_selector, null, false, component);
  }

  @Deprecated
  public static GeneralItemSelectorBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the selector layout.
    return (GeneralItemSelectorBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_general_item_selector);
  }
}
