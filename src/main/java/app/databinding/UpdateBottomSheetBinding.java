/*
 * Declares the abstract binding for the update bottom sheet layout. It holds five view references
 * and two bindable variables, the UpdateBottomSheet and the VersionViewModel, which subclasses set
 * through setView and setVm. The static inflate and bind helpers fill in DataBindingUtil's default
 * component and pass layout LayoutIds.box_bottomsheet_update to ViewDataBinding's inflateInternal
 * or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.version.VersionViewModel;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.update.UpdateBottomSheet;

public abstract class UpdateBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TallanoButton btnCancel;

  @NonNull
  public final TallanoButton btnSubmit;

  @NonNull
  public final LinearLayout btnSubmitParent;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialTextView rideHistoryItemFirstDestinationDescription;

  @Bindable
  public UpdateBottomSheet mView;

  @Bindable
  public VersionViewModel mVm;

  public UpdateBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TallanoButton btnCancel, TallanoButton btnSubmit, LinearLayout btnSubmitParent,
      AppCompatImageButton closeButton, MaterialTextView rideHistoryItemFirstDestinationDescription) {
    // The local field count goes to ViewDataBinding. The views are stored exactly as the caller
    // passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnSubmitParent = btnSubmitParent;
    this.closeButton = closeButton;
    this.rideHistoryItemFirstDestinationDescription = rideHistoryItemFirstDestinationDescription;
  }

  @Nullable
  public UpdateBottomSheet getView() {
    return mView;
  }

  @Nullable
  public VersionViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable UpdateBottomSheet view);

  public abstract void setVm(@Nullable VersionViewModel vm);

  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UpdateBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflateInternal together with this layout id.
    return ViewDataBinding.<UpdateBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<UpdateBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_update, null, false, component);
  }

  @Deprecated
  public static UpdateBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this layout id and casts the result to this type.
    return (UpdateBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_update);
  }
}
