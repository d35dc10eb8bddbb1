/*
 * Holds typed references to the views of the environment-selection bottom sheet layout, plus two
 * bindable variables: a ServerConfig and the owning SelectEnvironmentBottomSheet. Callers get an
 * instance in one of two ways: the static inflate methods build the view tree from
 * LayoutIds.box_bottomsheet_select_environment, and bind attaches to a view already inflated from
 * that layout. The concrete subclass supplies setConstant and setView, and the getters here only
 * return whatever those setters last stored in mConstant and mView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.ServerConfig;
import app.resources.LayoutIds;

import com.google.android.material.textfield.TextInputLayout;
import com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet;
import com.valdetia.passenger.view.ValdeTiaButton;

public abstract class BottomSheetSelectEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline boxGuideline2;

  @NonNull
  public final TextView boxTextview;

  @NonNull
  public final Button btnProd;

  @NonNull
  public final Button btnQa;

  @NonNull
  public final ValdeTiaButton btnSubmit;

  @NonNull
  public final Button buttonD;

  @NonNull
  public final Button buttonDevops;

  @NonNull
  public final Button buttonLabBox;

  @NonNull
  public final Button buttonOf;

  @NonNull
  public final Button buttonStg;

  @NonNull
  public final Button buttonUnitC;

  @NonNull
  public final AppCompatEditText edtProxy;

  @NonNull
  public final AppCompatEditText edtUrl;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextInputLayout tilProxy;

  @NonNull
  public final TextInputLayout tilUrl;

  /**
   * Last value stored by setConstant; it stays null until a value is set, because the constructor
   * never assigns it.
   */
  @Bindable
  public ServerConfig mConstant;

  @Bindable
  public SelectEnvironmentBottomSheet mView;

  /**
   * Receives every view already resolved from the layout and keeps each in a final field, so the
   * view references never change for the life of the binding; the first three arguments go
   * straight to ViewDataBinding.
   */
  public BottomSheetSelectEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline boxGuideline2, TextView boxTextview, Button btnProd,
      Button btnQa, ValdeTiaButton btnSubmit, Button buttonD, Button buttonDevops,
      Button buttonLabBox, Button buttonOf, Button buttonStg, Button buttonUnitC,
      AppCompatEditText edtProxy, AppCompatEditText edtUrl, LinearLayout footer,
      TextInputLayout tilProxy, TextInputLayout tilUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxGuideline2 = boxGuideline2;
    this.boxTextview = boxTextview;
    this.btnProd = btnProd;
    this.btnQa = btnQa;
    this.btnSubmit = btnSubmit;
    this.buttonD = buttonD;
    this.buttonDevops = buttonDevops;
    this.buttonLabBox = buttonLabBox;
    this.buttonOf = buttonOf;
    this.buttonStg = buttonStg;
    this.buttonUnitC = buttonUnitC;
    this.edtProxy = edtProxy;
    this.edtUrl = edtUrl;
    this.footer = footer;
    this.tilProxy = tilProxy;
    this.tilUrl = tilUrl;
  }

  /**
   * Abstract, so the concrete binding decides how a new config reaches the views; getConstant only
   * reads the field back.
   */
  public abstract void setConstant(@Nullable ServerConfig constant);

  @Nullable
  public ServerConfig getConstant() {
    return mConstant;
  }

  public abstract void setView(@Nullable SelectEnvironmentBottomSheet view);

  @Nullable
  public SelectEnvironmentBottomSheet getView() {
    return mView;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, pairing this layout id with this binding type through the
    // generic argument.
    return ViewDataBinding.<BottomSheetSelectEnvironmentBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_select_environment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static BottomSheetSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectEnvironmentBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_select_environment, null, false, component);
  }

  /**
   * For a view inflated from this layout elsewhere; the layout id passed below selects which
   * binding is built for it.
   */
  public static BottomSheetSelectEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectEnvironmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the layout id maps to this binding type.
    return (BottomSheetSelectEnvironmentBinding)bind(component, view, LayoutIds.box_bottomsheet_select_environment);
  }
}
