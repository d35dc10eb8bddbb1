/*
 * Declares the binding contract for the timer view layout: a circular progress indicator, a timer
 * text and a unit text, plus three bindable variables. Every inflate and bind overload goes
 * through ViewDataBinding with LayoutIds.box_timer_view and casts the result to this class. The
 * setters are abstract, so the subclass controls how a new progress value or unit reaches the
 * views; each getter only returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.BoxTimerView;

import app.resources.LayoutIds;

public abstract class TimerViewBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressIndicator orderExpirationTimeProgress;
    @NonNull
    public final MaterialTextView tvTimer;
    @NonNull
    public final MaterialTextView tvUnit;
    /**
     * A plain int that starts at 0 until setProgress runs. Nothing here limits its range.
     */
    @Bindable
    public int mProgress;
    /**
     * Nullable text, null until setTimerUnit runs.
     */
    @Bindable
    public String mTimerUnit;
    @Bindable
    public BoxTimerView mView;

    /**
     * The three views must come in indicator, timer text, unit text order; they are stored without
     * checks.
     */
    public TimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressIndicator orderExpirationTimeProgress, MaterialTextView tvTimer, MaterialTextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderExpirationTimeProgress = orderExpirationTimeProgress;
        this.tvTimer = tvTimer;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static TimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding made for this layout id is not a
        // TimerViewBinding.
        return (TimerViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_timer_view, root, attachToRoot, component);
    }

    @NonNull
    public static TimerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the caller is responsible for attaching
        // the returned root view.
        return (TimerViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_timer_view, null, false, component);
    }

    public static TimerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout, for example when a custom view inflates
        // the layout itself.
        return (TimerViewBinding) ViewDataBinding.bind(component, view, LayoutIds.box_timer_view);
    }

    public int getProgress() {
        return mProgress;
    }

    public abstract void setProgress(int progress);

    @Nullable
    public String getTimerUnit() {
        return mTimerUnit;
    }

    public abstract void setTimerUnit(@Nullable String timerUnit);

    @Nullable
    public BoxTimerView getView() {
        return mView;
    }

    public abstract void setView(@Nullable BoxTimerView view);
}
