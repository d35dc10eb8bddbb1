/*
 * Exposes the views of a detail-completion bottom sheet: a submit button and its container, a
 * close icon, a title, and labelled input layouts with edit fields for address, description,
 * mobile, name, plaque and unit. Two bindable variables, the sheet itself and a shared
 * BaseOrderOptionViewModel, are declared here with abstract setters, so a concrete subclass
 * decides how a set value reaches the views. Every static inflate and bind helper targets
 * LayoutIds.box_bottomsheet_detail_completion and uses DataBindingUtil's default component when
 * none is passed.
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

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet;

import app.resources.LayoutIds;
import app.solvavio.BaseOrderOptionViewModel;

public abstract class DetailCompletionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TallanoButton btnSubmit;

  @NonNull
  public final LinearLayout btnSubmitContainer;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPlaque;

  @NonNull
  public final TextInputEditText etUnit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TallanoTextInputLayout tilAddress;

  @NonNull
  public final TallanoTextInputLayout tilDescription;

  @NonNull
  public final TallanoTextInputLayout tilMobile;

  @NonNull
  public final TallanoTextInputLayout tilName;

  @NonNull
  public final TallanoTextInputLayout tilPlaque;

  @NonNull
  public final TallanoTextInputLayout tilUnit;

  @NonNull
  public final TextInputEditText tvAddress;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Public and bindable; getView returns this field as is, null included.
   */
  @Bindable
  public DetailCompletionBottomSheet mView;

  /**
   * Its setter is abstract like setView, so what a new view model changes on screen is decided in
   * the subclass.
   */
  @Bindable
  public BaseOrderOptionViewModel mSharedVM;

  /**
   * Six TextInputEditText and six TallanoTextInputLayout parameters share types. Only argument order
   * keeps each field matched to its view, and a swap still compiles.
   */
  public DetailCompletionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TallanoButton btnSubmit, LinearLayout btnSubmitContainer,
      TextInputEditText etDescription, TextInputEditText etMobile, TextInputEditText etName,
      TextInputEditText etPlaque, TextInputEditText etUnit, AppCompatImageView ivClose,
      TallanoTextInputLayout tilAddress, TallanoTextInputLayout tilDescription,
      TallanoTextInputLayout tilMobile, TallanoTextInputLayout tilName, TallanoTextInputLayout tilPlaque,
      TallanoTextInputLayout tilUnit, TextInputEditText tvAddress, MaterialTextView tvTitle) {
    // Runs before any final view field is assigned, so the base constructor cannot see them set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnSubmitContainer = btnSubmitContainer;
    this.etDescription = etDescription;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPlaque = etPlaque;
    this.etUnit = etUnit;
    this.ivClose = ivClose;
    this.tilAddress = tilAddress;
    this.tilDescription = tilDescription;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tilPlaque = tilPlaque;
    this.tilUnit = tilUnit;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable DetailCompletionBottomSheet view);

  @Nullable
  public DetailCompletionBottomSheet getView() {
    return mView;
  }

  public abstract void setSharedVM(@Nullable BaseOrderOptionViewModel sharedVM);

  @Nullable
  public BaseOrderOptionViewModel getSharedVM() {
    // Reads the shared view model slot directly; no lookup or creation happens here.
    return mSharedVM;
  }

  @NonNull
  public static DetailCompletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so the sheet is inflated
    // with a null parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailCompletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; as with LayoutInflater, root still supplies layout
    // parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCompletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls name the same layout id, so every factory here yields views for
    // one layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_bottomsheet_detail_completion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DetailCompletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_bottomsheet_detail_completion, null, false, component);
  }

  public static DetailCompletionBottomSheetBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailCompletionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds; a view from another layout
    // makes this cast fail.
    return (DetailCompletionBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_detail_completion);
  }
}
