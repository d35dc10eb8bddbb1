/*
 * Keeps a timer layout in step with two values: an int progress shown on a circular progress
 * indicator and a unit string shown in a text view. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. invalidateAll, which the constructor runs,
 * sets its own bit so that the first pass writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.BoxTimerView;

public class BoxTimerBindingImpl extends TimerViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers tvTimer so that mapBindings puts it at index 3 of the four-slot array the
        // constructor reads.
        sViewsWithIds.put(ViewIds.tvTimer, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bits are 0x2 for progress, 0x4 for the timer unit and 0x8 for a full refresh; the
     * constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public BoxTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means that a setter running while the views update
        // sets a fresh bit for the next pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        java.lang.String timerUnit = mTimerUnit;

        // 0xa is progress (0x2) or a full refresh (0x8). For example, after only setTimerUnit the
        // flags are 0x4, so this test fails and the indicator is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.orderExpirationTimeProgress.setProgress(progress);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvUnit, timerUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.view == variableId) {
            setView((BoxTimerView) variable);
        }
        else if (DataBindingIds.progress == variableId) {
            // The Integer is unboxed into setProgress(int), so passing null for this id throws
            // NullPointerException.
            setProgress((java.lang.Integer) variable);
        }
        else if (DataBindingIds.timerUnit == variableId) {
            setTimerUnit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable BoxTimerView view) {
        // Stores the view without a dirty bit or a rebind, since executeBindings reads no
        // expression from it.
        this.mView = view;
    }
    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.progress);
        super.requestRebind();
    }
    @Override
    public void setTimerUnit(@Nullable java.lang.String timerUnit) {
        this.mTimerUnit = timerUnit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.timerUnit);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public BoxTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularProgressIndicator) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderExpirationTimeProgress.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so no field change ever
        // triggers a rebind.
        return false;
    }
}
