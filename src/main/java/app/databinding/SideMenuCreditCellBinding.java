/*
 * Binding for a side menu credit row. It holds an icon, a title, an arrow, a value group with
 * amount and currency text, and a loading indicator. It also holds four bindable values: a loading
 * flag, a locale helper, the row's view and the balance. Setters are abstract for a concrete
 * subclass, and getters return the stored fields unchanged. Static inflate and bind methods tie
 * every instance to the side menu credit cell layout and default to the DataBindingUtil component.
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

import app.locale.LocaleHelper;
import app.resources.LayoutIds;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.ValdeTiaLoading;
import com.valdetia.passenger.view.cell.SideMenuCreditView;

public abstract class SideMenuCreditCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView sideMenuRowArrowIv;

  @NonNull
  public final MaterialTextView sideMenuRowCurrencyTv;

  @NonNull
  public final AppCompatImageView sideMenuRowIconIv;

  @NonNull
  public final ValdeTiaLoading sideMenuRowLoading;

  @NonNull
  public final MaterialTextView sideMenuRowTitleTv;

  @NonNull
  public final LinearLayout sideMenuRowValueLayout;

  @NonNull
  public final MaterialTextView sideMenuRowValueTv;

  /**
   * Reads false until setIsLoading runs.
   */
  @Bindable
  public boolean mIsLoading;

  /**
   * Null until setLocaleHelper runs.
   */
  @Bindable
  public LocaleHelper mLocaleHelper;

  @Bindable
  public SideMenuCreditView mView;

  /**
   * A boxed Long, so null (no balance set) stays distinct from a balance of 0.
   */
  @Bindable
  public Long mBalance;

  public SideMenuCreditCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView sideMenuRowArrowIv, MaterialTextView sideMenuRowCurrencyTv,
      AppCompatImageView sideMenuRowIconIv, ValdeTiaLoading sideMenuRowLoading,
      MaterialTextView sideMenuRowTitleTv, LinearLayout sideMenuRowValueLayout,
      MaterialTextView sideMenuRowValueTv) {
    // Views are stored in declaration order. Two AppCompatImageView and three MaterialTextView
    // arguments share types, so only their position separates them.
    super(_bindingComponent, _root, _localFieldCount);
    this.sideMenuRowArrowIv = sideMenuRowArrowIv;
    this.sideMenuRowCurrencyTv = sideMenuRowCurrencyTv;
    this.sideMenuRowIconIv = sideMenuRowIconIv;
    this.sideMenuRowLoading = sideMenuRowLoading;
    this.sideMenuRowTitleTv = sideMenuRowTitleTv;
    this.sideMenuRowValueLayout = sideMenuRowValueLayout;
    this.sideMenuRowValueTv = sideMenuRowValueTv;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return this.mIsLoading;
  }

  public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

  @Nullable
  public LocaleHelper getLocaleHelper() {
    return this.mLocaleHelper;
  }

  public abstract void setView(@Nullable SideMenuCreditView view);

  @Nullable
  public SideMenuCreditView getView() {
    return this.mView;
  }

  /**
   * Accepts null, which getBalance then returns as null rather than 0.
   */
  public abstract void setBalance(@Nullable Long balance);

  @Nullable
  public Long getBalance() {
    // Callers that unbox this into a long must handle null first, since unboxing null throws
    // NullPointerException.
    return this.mBalance;
  }

  @NonNull
  public static SideMenuCreditCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SideMenuCreditCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the row's root is left for the caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SideMenuCreditCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SideMenuCreditCellBinding>inflateInternal(inflater, LayoutIds.box_cell_side_menu_credit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SideMenuCreditCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root right away.
    return ViewDataBinding.<SideMenuCreditCellBinding>inflateInternal(inflater, LayoutIds.box_cell_side_menu_credit, root, attachToRoot, component);
  }

  public static SideMenuCreditCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideMenuCreditCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (SideMenuCreditCellBinding)bind(component, view, LayoutIds.box_cell_side_menu_credit);
  }
}
