/*
 * Wraps the object whose lifecycle is followed. Only the Activity constructor stores a target,
 * after a non-null check; the ContextWrapper constructor always throws
 * UnsupportedOperationException. The two type checks let callers test for Activity or
 * FragmentActivity before calling the matching getter.
 */
package api.internal.clients;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

/**
 * 生命周期目标.
 */
public class LifecycleTarget {

    /**
     * 目标.
     */
    public final Object target;

    public LifecycleTarget(@NonNull Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.target = activity;
    }

    public LifecycleTarget(@NonNull ContextWrapper ctxWrapper) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public final Activity getActivity() {
        return (Activity) target;
    }

    @NonNull
    public final FragmentActivity getFragmentActivity() {
        // The cast throws ClassCastException unless isFragmentActivity returns true.
        return (FragmentActivity) target;
    }

    public final boolean isActivity() {
        return target instanceof Activity;
    }

    public final boolean isFragmentActivity() {
        return target instanceof FragmentActivity;
    }
}
