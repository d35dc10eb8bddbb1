/*
 * Binds a feedback cell whose only view is a text view: the view shows the text of the bound
 * Feedback and forwards taps to the bound FeedbackCell. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the parts they cover. The click listener is attached on a full refresh
 * only and looks up the cell when a tap arrives, so changing the cell later needs no rebind.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.Feedback;

import app.callback.BindingClickListener;
import app.cells.FeedbackCell;
import app.resources.DataBindingIds;

public class FeedbackBindingImpl extends BoxCellFeedbackBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits are 0x1 for the cell, 0x2 for the feedback and 0x4 for a full refresh;
     * the constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener mCallback10;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, and index 0 holds the text view that is handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[0]);
        this.text.setTag(null);
        setRootTag(root);

        // Tap events come back to _internalCallbackOnClick with source id 1.
        this.mCallback10 = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (DataBindingIds.view == variableId) {
            setView((FeedbackCell) variable);
        } else if (DataBindingIds.feedback == variableId) {
            setFeedback((Feedback) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setView(@Nullable FeedbackCell view) {
        this.mView = view;
        synchronized (this) {
            // No block in executeBindings tests bit 0x1 on its own, because the click handler
            // reads this.mView when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setFeedback(@Nullable Feedback feedback) {
        this.mFeedback = feedback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.feedback);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits inside one lock means a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackFeedback = null;
        Feedback feedback = this.mFeedback;

        // Mask 0x6 covers a new feedback or a full refresh. For example, setFeedback after the
        // first bind leaves only 0x2, which updates the text but skips the 0x4 listener step.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null feedback leaves feedbackFeedback null, so the text view is set to null
                // text.
                if (feedback != null) {
                    // read feedback.feedback
                    feedbackFeedback = feedback.getFeedback();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.text, feedbackFeedback);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapters.setOnClick(this.text, mCallback10, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // cell != null
        boolean viewJavaLangObjectNull = false;
        // The field is copied once so the null test and the call use the same cell even if setView
        // runs meanwhile; a tap with no cell does nothing.
        FeedbackCell cell = this.mView;

        viewJavaLangObjectNull = (cell) != (null);
        if (viewJavaLangObjectNull) {
            cell.onClick();
        }
    }
}
