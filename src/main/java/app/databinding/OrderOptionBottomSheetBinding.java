/*
 * Binding for the order option bottom sheet. Its fields hold the submit, edit and close buttons, a
 * price counter, icons, two switches and titles. It also holds five bindable values: change,
 * loading and pay-by-receiver flags, a shared option view model, and the sheet itself. Setters are
 * abstract and left to a concrete subclass, and getters return the stored fields. Static inflate
 * methods build the sheet layout, and bind wraps an existing view of it; all of them default to
 * the DataBindingUtil component.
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
import app.solvavio.BaseOrderOptionViewModel;
import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.orderoption.OrderOptionBottomSheet;
import com.valdetia.passenger.view.ValdeTiaCountingTextView;

public abstract class OrderOptionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TallanoButton btnSubmit;

  @NonNull
  public final ValdeTiaCountingTextView countingPrice;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final AppCompatImageView ivWaitingTimeIcon;

  /**
   * One of two SwitchMaterial fields, along with sbHasReturn.
   */
  @NonNull
  public final SwitchMaterial payByReceiver;

  @NonNull
  public final LinearLayout rootAli;

  @NonNull
  public final SwitchMaterial sbHasReturn;

  @NonNull
  public final TallanoButton tvEditDestinations;

  @NonNull
  public final TallanoButton tvEditWaitingTime;

  @NonNull
  public final MaterialTextView tvMoreDestinationTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvWaitingTimeTitle;

  /**
   * The booleans start false and the references null until their setters run.
   */
  @Bindable
  public boolean mContainChanges;

  /**
   * Stored as set, and the getter does not combine it with any other flag.
   */
  @Bindable
  public boolean mDisablePayByReceiver;

  @Bindable
  public boolean mLoading;

  /**
   * Nullable. It is typed to the base option view model, so any subclass of it can be bound here.
   */
  @Bindable
  public BaseOrderOptionViewModel mSharedVM;

  @Bindable
  public OrderOptionBottomSheet mView;

  /**
   * Views are taken in the order the fields are declared. Several arguments share a type
   * (AppCompatImageView, TallanoButton, SwitchMaterial), so swapping two of them still compiles but
   * wires the wrong views.
   */
  public OrderOptionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TallanoButton btnSubmit, ValdeTiaCountingTextView countingPrice,
      LinearLayout footerContainer, AppCompatImageView ivClose, AppCompatImageView ivLocationIcon,
      AppCompatImageView ivPayment, AppCompatImageView ivReturn,
      AppCompatImageView ivWaitingTimeIcon, SwitchMaterial payByReceiver, LinearLayout rootAli,
      SwitchMaterial sbHasReturn, TallanoButton tvEditDestinations, TallanoButton tvEditWaitingTime,
      MaterialTextView tvMoreDestinationTitle, MaterialTextView tvTitle,
      MaterialTextView tvWaitingTimeTitle) {
    // Each view is stored once in a final field, so replacing a view means building a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.countingPrice = countingPrice;
    this.footerContainer = footerContainer;
    this.ivClose = ivClose;
    this.ivLocationIcon = ivLocationIcon;
    this.ivPayment = ivPayment;
    this.ivReturn = ivReturn;
    this.ivWaitingTimeIcon = ivWaitingTimeIcon;
    this.payByReceiver = payByReceiver;
    this.rootAli = rootAli;
    this.sbHasReturn = sbHasReturn;
    this.tvEditDestinations = tvEditDestinations;
    this.tvEditWaitingTime = tvEditWaitingTime;
    this.tvMoreDestinationTitle = tvMoreDestinationTitle;
    this.tvTitle = tvTitle;
    this.tvWaitingTimeTitle = tvWaitingTimeTitle;
  }

  public abstract void setContainChanges(boolean containChanges);

  public boolean getContainChanges() {
    return this.mContainChanges;
  }

  public abstract void setDisablePayByReceiver(boolean disablePayByReceiver);

  public boolean getDisablePayByReceiver() {
    return this.mDisablePayByReceiver;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return this.mLoading;
  }

  public abstract void setSharedVM(@Nullable BaseOrderOptionViewModel sharedVM);

  @Nullable
  public BaseOrderOptionViewModel getSharedVM() {
    return this.mSharedVM;
  }

  public abstract void setView(@Nullable OrderOptionBottomSheet view);

  @Nullable
  public OrderOptionBottomSheet getView() {
    // Returns the bound sheet, not the inflated root, which getRoot gives.
    return this.mView;
  }

  @NonNull
  public static OrderOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderOptionBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_order_option, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root immediately.
    return ViewDataBinding.<OrderOptionBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_order_option, root, attachToRoot, component);
  }

  public static OrderOptionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderOptionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (OrderOptionBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_order_option);
  }
}
