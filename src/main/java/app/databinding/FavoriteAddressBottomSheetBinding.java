/*
 * Gives typed access to the twenty views of the favorite-address bottom sheet and to nine bindable
 * values: the address, the shared view model, the host sheet, and the edit, validity and changed
 * flags. Instances come only from the static bind and inflate methods. These route through
 * ViewDataBinding with one layout id and cast the result to this class, and the constructor stores
 * each view once. Setters are abstract, so a concrete subclass decides how a new value reaches the
 * views; each getter returns its m-prefixed field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.solvavio.FavoriteAddressSharedViewModel;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.valdetia.passenger.bottomsheet.favoriteAddressOption.FavoriteAddressBottomSheet;
import com.valdetia.passenger.data.response.FavoriteAddress;

public abstract class FavoriteAddressBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final TallanoButton btnSubmit;

  @NonNull
  public final TextInputEditText etAddressTitle;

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
  public final TallanoButton favoriteAddressDetailsDeleteButton;

  @NonNull
  public final TallanoToolbar favoriteAddressDetailsToolbar;

  @NonNull
  public final TallanoButton favoriteAddressDetailsUpdateButton;

  /**
   * Holds the form's scrolling container; the text inputs and buttons above and below are separate
   * fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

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

  /**
   * This is a TallanoTextInputLayout container, not a text view. Text is read and written through
   * the TextInputEditText fields.
   */
  @NonNull
  public final TallanoTextInputLayout title;

  @NonNull
  public final TextInputEditText tvAddress;

  @NonNull
  public final View viewFavoriteAddressDetailsButtonDivider;

  /**
   * Null until setAddress has run, so getAddress on a freshly inflated sheet returns null.
   */
  @Bindable
  public FavoriteAddress mAddress;

  /**
   * mCommentHasChanged, mIsEdit, mNameHasChanged and mTitleHasChanged are Boolean objects. Each is
   * null before its setter runs, and unboxing that null in Java, as in if (getIsEdit()), throws
   * NullPointerException.
   */
  @Bindable
  public Boolean mCommentHasChanged;

  @Bindable
  public Boolean mIsEdit;

  /**
   * Primitive, unlike the Boolean flags, so it starts as false and can never be null.
   */
  @Bindable
  public boolean mIsValidFormData;

  @Bindable
  public Boolean mNameHasChanged;

  /**
   * Null until setSharedVM runs; getSharedVM simply returns this field.
   */
  @Bindable
  public FavoriteAddressSharedViewModel mSharedVM;

  @Bindable
  public Boolean mTitleHasChanged;

  /**
   * Starts as false, like mIsValidFormData, until setUpdateIsEnable runs.
   */
  @Bindable
  public boolean mUpdateIsEnable;

  /**
   * The host sheet, reachable by the layout's bound values; null until setView runs.
   */
  @Bindable
  public FavoriteAddressBottomSheet mView;

  /**
   * The seven TextInputEditText, seven TallanoTextInputLayout and three TallanoButton arguments are
   * matched to fields only by position. A reordering compiles but binds, for example, the name
   * field to the mobile input.
   */
  public FavoriteAddressBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TallanoButton btnSubmit, TextInputEditText etAddressTitle,
      TextInputEditText etDescription, TextInputEditText etMobile, TextInputEditText etName,
      TextInputEditText etPlaque, TextInputEditText etUnit,
      TallanoButton favoriteAddressDetailsDeleteButton, TallanoToolbar favoriteAddressDetailsToolbar,
      TallanoButton favoriteAddressDetailsUpdateButton, NestedScrollView nestedScrollView,
      TallanoTextInputLayout tilAddress, TallanoTextInputLayout tilDescription,
      TallanoTextInputLayout tilMobile, TallanoTextInputLayout tilName, TallanoTextInputLayout tilPlaque,
      TallanoTextInputLayout tilUnit, TallanoTextInputLayout title, TextInputEditText tvAddress,
      View viewFavoriteAddressDetailsButtonDivider) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding, which tracks changes for that many fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAddressTitle = etAddressTitle;
    this.etDescription = etDescription;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPlaque = etPlaque;
    this.etUnit = etUnit;
    this.favoriteAddressDetailsDeleteButton = favoriteAddressDetailsDeleteButton;
    this.favoriteAddressDetailsToolbar = favoriteAddressDetailsToolbar;
    this.favoriteAddressDetailsUpdateButton = favoriteAddressDetailsUpdateButton;
    this.nestedScrollView = nestedScrollView;
    this.tilAddress = tilAddress;
    this.tilDescription = tilDescription;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tilPlaque = tilPlaque;
    this.tilUnit = tilUnit;
    this.title = title;
    this.tvAddress = tvAddress;
    this.viewFavoriteAddressDetailsButtonDivider = viewFavoriteAddressDetailsButtonDivider;
  }

  /**
   * Abstract, so the body that applies the value lives in a concrete subclass; getView only reads
   * mView.
   */
  public abstract void setView(@Nullable FavoriteAddressBottomSheet view);

  @Nullable
  public FavoriteAddressBottomSheet getView() {
    return mView;
  }

  public abstract void setSharedVM(@Nullable FavoriteAddressSharedViewModel sharedVM);

  @Nullable
  public FavoriteAddressSharedViewModel getSharedVM() {
    return mSharedVM;
  }

  public abstract void setIsValidFormData(boolean isValidFormData);

  public boolean getIsValidFormData() {
    return mIsValidFormData;
  }

  public abstract void setUpdateIsEnable(boolean updateIsEnable);

  public boolean getUpdateIsEnable() {
    return mUpdateIsEnable;
  }

  /**
   * Takes null; getAddress reads mAddress without any check of its own.
   */
  public abstract void setAddress(@Nullable FavoriteAddress address);

  @Nullable
  public FavoriteAddress getAddress() {
    return mAddress;
  }

  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  public abstract void setNameHasChanged(@Nullable Boolean nameHasChanged);

  @Nullable
  public Boolean getNameHasChanged() {
    return mNameHasChanged;
  }

  public abstract void setTitleHasChanged(@Nullable Boolean titleHasChanged);

  @Nullable
  public Boolean getTitleHasChanged() {
    return mTitleHasChanged;
  }

  public abstract void setCommentHasChanged(@Nullable Boolean commentHasChanged);

  @Nullable
  public Boolean getCommentHasChanged() {
    return mCommentHasChanged;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds, which is null when none was
   * set, then defers to the two-argument overload.
   */
  public static FavoriteAddressBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FavoriteAddressBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for this layout id. The cast means that
    // id must map to this class; otherwise a ClassCastException is thrown.
    return (FavoriteAddressBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_favorite_address_title);
  }

  @NonNull
  public static FavoriteAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, standard LayoutInflater rules take layout
    // params from root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FavoriteAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every bind and inflate path here, so all of them yield the
    // same binding type.
    return (FavoriteAddressBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_favorite_address_title, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FavoriteAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false explicitly matches the three-argument form called with a null root.
    return (FavoriteAddressBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_favorite_address_title, null, false, component);
  }
}
