/*
 * Holds references to the views of the rating screen layout box_fragment_rating, plus four
 * bindable values: a loading flag, a shared RateOrderViewModel, the RatingFragment and a
 * RatingFragmentVM. The constructor stores each view once in a final field, so the references stay
 * fixed for the binding's lifetime. Each value has an abstract setter for a subclass to implement
 * and a getter that reads the public field back. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept a
 * component explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.solvavio.RateOrderViewModel;
import rating2.RatingFragmentVM;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.cell.IconCell;
import cab.tallano.snappuikit.rating.EmojiRatingBar;
import cab.tallano.snappuikit.tab.TallanoTabLayout;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.rating.RatingFragment;

public abstract class RatingFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and is assigned exactly once in the
   * constructor. Several fields share a type, so pick them by name, not by type.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialTextView confidentialFeedbackTitleTextView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final IconCell driverInfoCell;

  @NonNull
  public final EmojiRatingBar emojiRatingBar;

  @NonNull
  public final EmojiRatingBar emojiRatingBar2;

  @NonNull
  public final Chip leaveCommentChip;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TallanoTabLayout rateTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IconCell rideAddressCell;

  @NonNull
  public final IconCell rideDateCell;

  @NonNull
  public final MaterialTextView rideQualityTextView;

  @NonNull
  public final MaterialTextView rideTitleTextView;

  @NonNull
  public final TallanoToolbar toolbar;

  @NonNull
  public final LinearLayout viewRideRatingFeedbackButtonArea;

  @NonNull
  public final TallanoButton viewRideRatingFeedbackSubmitFeedbackBtn;

  @NonNull
  public final View viewRideRatingFeedbackTabLayoutDivider;

  /**
   * Boxed Boolean, so getIsLoading returns null before setIsLoading runs or after it is given
   * null. Unboxing that null directly throws NullPointerException.
   */
  @Bindable
  public Boolean mIsLoading;

  @Bindable
  public RateOrderViewModel mSharedVM;

  @Bindable
  public RatingFragment mView;

  @Bindable
  public RatingFragmentVM mVm;

  /**
   * Arguments are positional. Three IconCell, three MaterialTextView, two ConstraintLayout, two
   * View, two EmojiRatingBar and two TallanoButton-adjacent slots repeat types, so a reordered call
   * compiles but wires the wrong views.
   */
  public RatingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      MaterialTextView confidentialFeedbackTitleTextView, ConstraintLayout contentView, View divider,
      IconCell driverInfoCell, EmojiRatingBar emojiRatingBar, EmojiRatingBar emojiRatingBar2,
      Chip leaveCommentChip, ConstraintLayout mainLayout, NestedScrollView nestedScrollView,
      TallanoTabLayout rateTabLayout, RecyclerView recyclerView, IconCell rideAddressCell,
      IconCell rideDateCell, MaterialTextView rideQualityTextView,
      MaterialTextView rideTitleTextView, TallanoToolbar toolbar,
      LinearLayout viewRideRatingFeedbackButtonArea,
      TallanoButton viewRideRatingFeedbackSubmitFeedbackBtn,
      View viewRideRatingFeedbackTabLayoutDivider) {
    // The superclass call must come first in Java. After it, every final view field has to be
    // assigned here, because none can be set later.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.confidentialFeedbackTitleTextView = confidentialFeedbackTitleTextView;
    this.contentView = contentView;
    this.divider = divider;
    this.driverInfoCell = driverInfoCell;
    this.emojiRatingBar = emojiRatingBar;
    this.emojiRatingBar2 = emojiRatingBar2;
    this.leaveCommentChip = leaveCommentChip;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.rateTabLayout = rateTabLayout;
    this.recyclerView = recyclerView;
    this.rideAddressCell = rideAddressCell;
    this.rideDateCell = rideDateCell;
    this.rideQualityTextView = rideQualityTextView;
    this.rideTitleTextView = rideTitleTextView;
    this.toolbar = toolbar;
    this.viewRideRatingFeedbackButtonArea = viewRideRatingFeedbackButtonArea;
    this.viewRideRatingFeedbackSubmitFeedbackBtn = viewRideRatingFeedbackSubmitFeedbackBtn;
    this.viewRideRatingFeedbackTabLayoutDivider = viewRideRatingFeedbackTabLayoutDivider;
  }

  /**
   * Abstract: storing the flag and refreshing bound views are left to the concrete subclass, and
   * this class only fixes the signature.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    // Reads the public field directly, so a value written to mIsLoading without the setter is
    // still returned here.
    return mIsLoading;
  }

  public abstract void setSharedVM(@Nullable RateOrderViewModel sharedVM);

  @Nullable
  public RateOrderViewModel getSharedVM() {
    return mSharedVM;
  }

  public abstract void setView(@Nullable RatingFragment view);

  @Nullable
  public RatingFragment getView() {
    return mView;
  }

  public abstract void setVm(@Nullable RatingFragmentVM vm);

  @Nullable
  public RatingFragmentVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true and a non-null root, LayoutInflater adds the inflated layout to root.
   * With false, root only supplies layout parameters.
   */
  @NonNull
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from box_fragment_rating and binds it with the default component
   * instead of inflating a new one.
   */
  public static RatingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id box_fragment_rating picks which layout inflateInternal loads, and the type
    // argument tells it to return this binding type.
    return ViewDataBinding.<RatingFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the root view comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.<RatingFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_rating, null, false, component);
  }

  @Deprecated
  public static RatingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast down to this class. The layout id passed with the view
    // is what ties the result to box_fragment_rating.
    return (RatingFragmentBinding)bind(component, view, LayoutIds.box_fragment_rating);
  }
}
