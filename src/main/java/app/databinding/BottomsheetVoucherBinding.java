/*
 * Declares the typed binding for the voucher bottom sheet layout. Final fields hold the nine views
 * that layout exposes. Five @Bindable variables carry the error text, the loading flag, two view
 * models and the VoucherBottomSheet object. Callers get an instance through the static inflate or
 * bind methods. Each of these resolves against the layout id box_bottomsheet_voucher and uses the
 * data-binding default component unless a component is passed. A concrete subclass implements the
 * abstract setters, and the getters return the stored field without further work.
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

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.voucher.VoucherBottomSheet;

import app.solvavio.BaseOrderOptionViewModel;
import app.voucher.VoucherViewModel;

/**
 * Abstract: this class fixes the view fields and the factory methods, and a subclass supplies the
 * setters and the binding logic.
 */
public abstract class BottomsheetVoucherBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from its arguments and never change
   * afterwards.
   */
  @NonNull
  public final TextInputEditText etVoucher;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TallanoTextInputLayout tilVoucher;

  @NonNull
  public final AppCompatButton viewDeleteVoucher;

  @NonNull
  public final View viewPromoButtonDivider;

  @NonNull
  public final AppCompatImageView viewPromoDialogServiceTypeImage;

  @NonNull
  public final MaterialTextView viewPromoTextViewDesc;

  @NonNull
  public final MaterialTextView viewPromoTextViewTitle;

  @NonNull
  public final TallanoButton voucherSubmitBtn;

  @Bindable
  public String mErrorMessage;

  @Bindable
  public boolean mLoading;

  @Bindable
  public BaseOrderOptionViewModel mShareVm;

  @Bindable
  public VoucherBottomSheet mView;

  @Bindable
  public VoucherViewModel mVm;

  public BottomsheetVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etVoucher, LinearLayout footer, TallanoTextInputLayout tilVoucher,
      AppCompatButton viewDeleteVoucher, View viewPromoButtonDivider,
      AppCompatImageView viewPromoDialogServiceTypeImage, MaterialTextView viewPromoTextViewDesc,
      MaterialTextView viewPromoTextViewTitle, TallanoButton voucherSubmitBtn) {
    // The super call comes first and records the binding component, the root view and the count of
    // observed local fields; the views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etVoucher = etVoucher;
    this.footer = footer;
    this.tilVoucher = tilVoucher;
    this.viewDeleteVoucher = viewDeleteVoucher;
    this.viewPromoButtonDivider = viewPromoButtonDivider;
    this.viewPromoDialogServiceTypeImage = viewPromoDialogServiceTypeImage;
    this.viewPromoTextViewDesc = viewPromoTextViewDesc;
    this.viewPromoTextViewTitle = viewPromoTextViewTitle;
    this.voucherSubmitBtn = voucherSubmitBtn;
  }

  /**
   * Implemented by the subclass; getErrorMessage below reads the field back, so before any call it
   * returns null.
   */
  public abstract void setErrorMessage(@Nullable String errorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setShareVm(@Nullable BaseOrderOptionViewModel shareVm);

  @Nullable
  public BaseOrderOptionViewModel getShareVm() {
    return mShareVm;
  }

  public abstract void setView(@Nullable VoucherBottomSheet view);

  @Nullable
  public VoucherBottomSheet getView() {
    return mView;
  }

  public abstract void setVm(@Nullable VoucherViewModel vm);

  @Nullable
  public VoucherViewModel getVm() {
    return mVm;
  }

  /**
   * Convenience overload that forwards to the four-argument form, filling in the default binding
   * component.
   */
  @NonNull
  public static BottomsheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the fixed id and binds it; with attachToRoot false the parent only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<BottomsheetVoucherBinding>inflateInternal(inflater, app.resources.LayoutIds.box_bottomsheet_voucher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<BottomsheetVoucherBinding>inflateInternal(inflater, app.resources.LayoutIds.box_bottomsheet_voucher, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static BottomsheetVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from box_bottomsheet_voucher; the cast assumes the binding
    // built for that layout id is this type.
    return (BottomsheetVoucherBinding)bind(component, view, app.resources.LayoutIds.box_bottomsheet_voucher);
  }
}
