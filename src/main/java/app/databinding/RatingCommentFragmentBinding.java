/*
 * Abstract binding for the rating comment fragment layout: it exposes the comment edit field, two
 * linear layouts, a cancel image button and a toolbar. It also carries five bindable variables: an
 * edit flag, a locale helper, a shared rate-order view model, the fragment and the fragment's own
 * view model. Each variable has an abstract setter and a getter that returns its field as stored.
 * The static factories all resolve to LayoutIds.box_fragment_rating_comment, using
 * DataBindingUtil's default component unless one is passed, and cast the base class result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.locale.LocaleHelper;
import app.resources.LayoutIds;
import app.solvavio.RateOrderViewModel;
import rating.RatingCommentViewModel;

import com.valdetia.passenger.fragments.rateComment.RatingCommentFragment;

public abstract class RatingCommentFragmentBinding extends ViewDataBinding {

  /**
   * The only editable field in this binding; reading the typed comment goes through this view.
   */
  @NonNull
  public final AppCompatEditText comment;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Defaults to false until setIsEdit is called on the subclass.
   */
  @Bindable
  public boolean mIsEdit;

  @Bindable
  public LocaleHelper mLocaleHelper;

  /**
   * Kept apart from mVm: this is the RateOrderViewModel type, while mVm is the fragment's own
   * RatingCommentViewModel.
   */
  @Bindable
  public RateOrderViewModel mSharedVM;

  @Bindable
  public RatingCommentFragment mView;

  @Bindable
  public RatingCommentViewModel mVm;

  @NonNull
  public final AppCompatImageButton sideMenuCancelIb;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The view parameters come in alphabetical order, not layout order, so callers must pass them in
   * exactly this sequence.
   */
  public RatingCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText comment, LinearLayout linearLayout2, LinearLayout mainLayout,
      AppCompatImageButton sideMenuCancelIb, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.linearLayout2 = linearLayout2;
    this.mainLayout = mainLayout;
    this.sideMenuCancelIb = sideMenuCancelIb;
    this.toolbar = toolbar;
  }

  /**
   * All five setters are abstract, so any effect on the views beyond storing a value depends on
   * the subclass.
   */
  public abstract void setIsEdit(boolean IsEdit);

  public abstract void setLocaleHelper(@Nullable LocaleHelper LocaleHelper);

  public abstract void setSharedVM(@Nullable RateOrderViewModel SharedVM);

  public abstract void setView(@Nullable RatingCommentFragment View);

  public abstract void setVm(@Nullable RatingCommentViewModel Vm);

  public boolean getIsEdit() {
    return mIsEdit;
  }

  /**
   * Each nullable getter returns null until its variable has been set.
   */
  @Nullable
  public LocaleHelper getLocaleHelper() {
    return mLocaleHelper;
  }

  @Nullable
  public RateOrderViewModel getSharedVM() {
    return mSharedVM;
  }

  @Nullable
  public RatingCommentFragment getView() {
    return mView;
  }

  @Nullable
  public RatingCommentViewModel getVm() {
    return mVm;
  }

  public static RatingCommentFragmentBinding bind(@NonNull View view) {
    // Binds an existing hierarchy instead of inflating one; the layout id check happens in the
    // deprecated overload it calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingCommentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingCommentFragmentBinding) bind(component, view, LayoutIds.box_fragment_rating_comment);
  }

  @NonNull
  public static RatingCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routed through the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RatingCommentFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_rating_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RatingCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag: the caller gets an unattached root that has no parent
    // layout params.
    return (RatingCommentFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_rating_comment, null, false, component);
  }
}
