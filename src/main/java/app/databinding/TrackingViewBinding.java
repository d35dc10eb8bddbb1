/*
 * Binds the order-tracking layout box_view_tracking, holding references to its call button, expand
 * controls, driver and plate containers, text views and a RatingBar. It also carries seven
 * bindable values: SessionPrefs, a collapse flag, a motion value, the OrderResponseModel, the
 * TrackingFragment, the TrackingView and an int visibility value. The constructor stores each view
 * once in a final field. Each value has an abstract setter left to a subclass and a getter that
 * reads the public field directly. Instances come from inflate or bind, whose short overloads add
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.SessionPrefs;
import app.resources.LayoutIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.fragments.tracking.TrackingFragment;
import com.valdetia.passenger.fragments.tracking.TrackingView;

public abstract class TrackingViewBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and is set only by the constructor.
   */
  @NonNull
  public final FloatingActionButton call;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout driverInfoContainer;

  @NonNull
  public final CardView expandIcon;

  @NonNull
  public final AppCompatImageView imageViewExpand;

  @NonNull
  public final LinearLayout plateNumber;

  @NonNull
  public final MaterialTextView shareButton;

  @NonNull
  public final RelativeLayout topItems;

  @NonNull
  public final MaterialTextView tvDeliveryCategory;

  @NonNull
  public final MaterialTextView tvDriverState;

  @NonNull
  public final MaterialTextView tvOrderId;

  @NonNull
  public final RatingBar viewRideHistoryDetailsRateRatingBar;

  @Bindable
  public SessionPrefs mAppPreferences;

  /**
   * Primitive boolean: it reads false until setIsCollapse runs.
   */
  @Bindable
  public boolean mIsCollapse;

  /**
   * Boxed Float, so getMotionVal returns null until a value is set. Unboxing it to a float before
   * then throws NullPointerException.
   */
  @Bindable
  public Float mMotionVal;

  @Bindable
  public OrderResponseModel mOrder;

  @Bindable
  public TrackingFragment mTrackingFragment;

  @Bindable
  public TrackingView mView;

  /**
   * Primitive int, so getVisibilityVar returns 0 until setVisibilityVar stores another value.
   */
  @Bindable
  public int mVisibilityVar;

  /**
   * Arguments are positional, and several share a type. driverInfoContainer and plateNumber are
   * both LinearLayout, and shareButton, tvDeliveryCategory, tvDriverState and tvOrderId are all
   * MaterialTextView. A reordered call compiles but stores the wrong views.
   */
  public TrackingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton call, View divider, LinearLayout driverInfoContainer,
      CardView expandIcon, AppCompatImageView imageViewExpand, LinearLayout plateNumber,
      MaterialTextView shareButton, RelativeLayout topItems, MaterialTextView tvDeliveryCategory,
      MaterialTextView tvDriverState, MaterialTextView tvOrderId,
      RatingBar viewRideHistoryDetailsRateRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.divider = divider;
    this.driverInfoContainer = driverInfoContainer;
    this.expandIcon = expandIcon;
    this.imageViewExpand = imageViewExpand;
    this.plateNumber = plateNumber;
    this.shareButton = shareButton;
    this.topItems = topItems;
    this.tvDeliveryCategory = tvDeliveryCategory;
    this.tvDriverState = tvDriverState;
    this.tvOrderId = tvOrderId;
    this.viewRideHistoryDetailsRateRatingBar = viewRideHistoryDetailsRateRatingBar;
  }

  public abstract void setAppPreferences(@Nullable SessionPrefs appPreferences);

  @Nullable
  public SessionPrefs getAppPreferences() {
    return mAppPreferences;
  }

  /**
   * Takes a primitive, so a caller holding a Boolean must unbox it, and a null Boolean throws
   * before the call.
   */
  public abstract void setIsCollapse(boolean isCollapse);

  public boolean getIsCollapse() {
    return mIsCollapse;
  }

  public abstract void setMotionVal(@Nullable Float motionVal);

  @Nullable
  public Float getMotionVal() {
    return mMotionVal;
  }

  public abstract void setOrder(@Nullable OrderResponseModel order);

  @Nullable
  public OrderResponseModel getOrder() {
    return mOrder;
  }

  public abstract void setTrackingFragment(@Nullable TrackingFragment trackingFragment);

  @Nullable
  public TrackingFragment getTrackingFragment() {
    return mTrackingFragment;
  }

  public abstract void setView(@Nullable TrackingView view);

  @Nullable
  public TrackingView getView() {
    return mView;
  }

  public abstract void setVisibilityVar(int visibilityVar);

  public int getVisibilityVar() {
    // Reads the public field directly, so a value assigned to mVisibilityVar without the setter is
    // still returned here.
    return mVisibilityVar;
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated layout to root.
    // With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TrackingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id box_view_tracking picks which layout inflateInternal loads, and the type
    // argument sets the returned binding type.
    return ViewDataBinding.<TrackingViewBinding>inflateInternal(inflater, LayoutIds.box_view_tracking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackingViewBinding>inflateInternal(inflater, LayoutIds.box_view_tracking, null, false, component);
  }

  @Deprecated
  public static TrackingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this class. The view should come from
    // box_view_tracking, since that id is passed alongside it.
    return (TrackingViewBinding)bind(component, view, LayoutIds.box_view_tracking);
  }
}
