/*
 * Declares the binding contract for the box_bottomsheet_show_signature layout. It holds final
 * references to the layout's submit text, footer row, close icon and title, plus three @Bindable
 * variables for a terminal item, the bottom sheet and its view model. Getters read those fields
 * directly, while the setters are abstract, so a concrete subclass decides how a new value is
 * stored and rebound. Callers get an instance from the static inflate overloads, which build the
 * view hierarchy, or from bind, which wraps a view that already exists; each path ends in
 * ViewDataBinding with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.signature.ShowSignatureBottomSheet;
import com.valdetia.passenger.bottomsheet.signature.ShowSignatureBottomSheetVM;
import com.valdetia.passenger.data.response.TerminalsItem;

public abstract class BoxBottomsheetShowSignatureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnSubmit;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Nothing in this class assigns it, so it starts as null, and getTerminal returns the field as
   * is; readers must handle null.
   */
  @Bindable
  public TerminalsItem mTerminal;

  @Bindable
  public ShowSignatureBottomSheet mView;

  @Bindable
  public ShowSignatureBottomSheetVM mVm;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then keeps the
   * four views supplied by the caller; being final, they are never reassigned.
   */
  public BoxBottomsheetShowSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnSubmit, LinearLayout footer,
      AppCompatImageView ivClose, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.footer = footer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public TerminalsItem getTerminal() {
    return mTerminal;
  }

  public abstract void setTerminal(@Nullable TerminalsItem terminal);

  @Nullable
  public ShowSignatureBottomSheet getView() {
    return mView;
  }

  public abstract void setView(@Nullable ShowSignatureBottomSheet view);

  @Nullable
  public ShowSignatureBottomSheetVM getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ShowSignatureBottomSheetVM vm);

  @NonNull
  public static BoxBottomsheetShowSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one, then follows the
    // four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxBottomsheetShowSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoxBottomsheetShowSignatureBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_show_signature, root, attachToRoot, component);
  }

  @NonNull
  public static BoxBottomsheetShowSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoxBottomsheetShowSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached to no ViewGroup and the
    // caller must add it to a container itself.
    return ViewDataBinding.<BoxBottomsheetShowSignatureBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_show_signature, null, false, component);
  }

  public static BoxBottomsheetShowSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoxBottomsheetShowSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view is expected to be the
    // root of a box_bottomsheet_show_signature layout.
    return (BoxBottomsheetShowSignatureBinding)bind(component, view, LayoutIds.box_bottomsheet_show_signature);
  }
}
