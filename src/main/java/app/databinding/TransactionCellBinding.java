/*
 * Binds a transaction cell layout, LayoutIds.box_cell_transaction, to a Transaction, a wallet icon
 * string, the owning TransactionCell and two loading flags. The constructor keeps the eight
 * located child views in public final fields for direct access. Each bindable value sits in an
 * m-prefixed field that a plain getter reads and an abstract setter writes; the setter is
 * implemented by a subclass, which can refresh just the views tied to that value. The static
 * inflate and bind factories all pass the same layout id to ViewDataBinding, so every instance
 * matches these view fields.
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

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.Transaction;

import app.cells.TransactionCell;
import app.resources.LayoutIds;

public abstract class TransactionCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout financialTransactionBaseView;

  @NonNull
  public final MaterialTextView financialTransactionDateTextView;

  @NonNull
  public final MaterialTextView financialTransactionDescTextView;

  @NonNull
  public final MaterialTextView financialTransactionIdTextView;

  @NonNull
  public final MaterialTextView financialTransactionTimeTextView;

  @NonNull
  public final MaterialTextView financialTransactionValueTextView;

  @NonNull
  public final AppCompatImageView ivTransactionType;

  @NonNull
  public final View vDateTimeDivider;

  /**
   * Primitive flags default to false, so until setLoading or setOrderItemLoading runs, both
   * getters report false.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mOrderItemLoading;

  /**
   * Reference values start as null, and each getter returns whatever was last stored in its field.
   */
  @Bindable
  public Transaction mTransaction;

  @Bindable
  public String mWalletIcon;

  @Bindable
  public TransactionCell mView;

  /**
   * Parameters map one to one onto the view fields in the same order; _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  public TransactionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout financialTransactionBaseView,
      MaterialTextView financialTransactionDateTextView,
      MaterialTextView financialTransactionDescTextView,
      MaterialTextView financialTransactionIdTextView,
      MaterialTextView financialTransactionTimeTextView,
      MaterialTextView financialTransactionValueTextView, AppCompatImageView ivTransactionType,
      View vDateTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.financialTransactionBaseView = financialTransactionBaseView;
    this.financialTransactionDateTextView = financialTransactionDateTextView;
    this.financialTransactionDescTextView = financialTransactionDescTextView;
    this.financialTransactionIdTextView = financialTransactionIdTextView;
    this.financialTransactionTimeTextView = financialTransactionTimeTextView;
    this.financialTransactionValueTextView = financialTransactionValueTextView;
    this.ivTransactionType = ivTransactionType;
    this.vDateTimeDivider = vDateTimeDivider;
  }

  /**
   * getLoading reads mLoading, so an implementation must store the flag there for the getter to
   * match; the other setters pair with their fields in the same way.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setOrderItemLoading(boolean orderItemLoading);

  public boolean getOrderItemLoading() {
    return mOrderItemLoading;
  }

  public abstract void setTransaction(@Nullable Transaction transaction);

  @Nullable
  public Transaction getTransaction() {
    return mTransaction;
  }

  /**
   * The icon arrives as a String and is kept as given; getWalletIcon returns it unchanged.
   */
  public abstract void setWalletIcon(@Nullable String walletIcon);

  @Nullable
  public String getWalletIcon() {
    return mWalletIcon;
  }

  public abstract void setView(@Nullable TransactionCell view);

  @Nullable
  public TransactionCell getView() {
    return mView;
  }

  /**
   * Supplies DataBindingUtil's default component to the four-argument overload, which does the
   * actual inflation.
   */
  @NonNull
  public static TransactionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; it should be the root of box_cell_transaction, since
   * that id is passed on below.
   */
  public static TransactionCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionCellBinding>inflateInternal(inflater, LayoutIds.box_cell_transaction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is returned unattached and without
    // parent layout parameters.
    return ViewDataBinding.<TransactionCellBinding>inflateInternal(inflater, LayoutIds.box_cell_transaction, null, false, component);
  }

  @Deprecated
  public static TransactionCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransactionCellBinding)bind(component, view, LayoutIds.box_cell_transaction);
  }
}
