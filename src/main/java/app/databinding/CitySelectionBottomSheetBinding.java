/*
 * Abstract data-binding holder for the city selection bottom sheet layout. It keeps typed
 * references to its retry button, close icon, list, container and title, plus two bindable
 * variables: an error flag and the sheet object. The static bind and inflate overloads all resolve
 * to LayoutIds.box_bottomsheet_city_selection, fill in DataBindingUtil's default component when
 * none is given, and cast the base class result to this type. The setters are abstract, so a
 * subclass decides how each variable reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.cityselection.CitySelectionBottomSheet;
import com.valdetia.passenger.view.ValdeTiaButton;

public abstract class CitySelectionBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final ValdeTiaButton btnretry;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Plain boolean, so it reads false until a value is set; getIsError returns it as stored.
   */
  @Bindable
  public boolean mIsError;

  /**
   * Nullable; getView returns whatever was last stored, or null before any set.
   */
  @Bindable
  public CitySelectionBottomSheet mView;

  /**
   * The views arrive already located; _localFieldCount goes to ViewDataBinding unchanged,
   * alongside the component and root.
   */
  public CitySelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ValdeTiaButton btnretry, AppCompatImageView ivClose,
      RecyclerView recyclerView, RelativeLayout relativeLayout2, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnretry = btnretry;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.relativeLayout2 = relativeLayout2;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsError(boolean IsError);

  public abstract void setView(@Nullable CitySelectionBottomSheet View);

  public boolean getIsError() {
    return mIsError;
  }

  @Nullable
  public CitySelectionBottomSheet getView() {
    return mView;
  }

  /**
   * For a view that is already inflated: it binds that hierarchy instead of inflating a new one.
   */
  public static CitySelectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CitySelectionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets the base class check and build the binding for this specific
    // layout before the cast.
    return (CitySelectionBottomSheetBinding) bind(component, view, LayoutIds.box_bottomsheet_city_selection);
  }

  @NonNull
  public static CitySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CitySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CitySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CitySelectionBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_city_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CitySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the hierarchy is left unattached and gets no layout
    // params from a parent.
    return (CitySelectionBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_city_selection, null, false, component);
  }
}
