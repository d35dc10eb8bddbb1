/*
 * Binds a button layout with two roots, an AppCompatButton and a RelativeLayout loading view.
 * isEnable sets the button's enabled state, text sets its label, and isLoading shows one of the
 * two views and hides the other. The setters for these three store the value, set their bit in
 * mDirtyFlags and request a rebind, and executeBindings applies only the parts whose bits are set;
 * setView just stores the ValdeTiaButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdetia.passenger.view.ValdeTiaButton;

import app.resources.DataBindingIds;

public class SubmitButtonBindingImpl extends BoxViewValdeTiaButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits are 0x2 for isEnable, 0x4 for text, 0x8 for isLoading and 0x10 for a
     * full refresh; the constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public SubmitButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Because the layout has several roots, mapBindings searches all of them, and two slots
        // hold the button (0) and the loading view (1).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    public SubmitButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatButton) bindings[0]
            , (RelativeLayout) bindings[1]
            );
        this.btn.setTag(null);
        this.loading.setTag(null);
        // Tags every root, not just the first one passed to the superclass.
        setRootTag(roots);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            setView((ValdeTiaButton) variable);
        } else if (DataBindingIds.isEnable == variableId) {
            // isEnable and isLoading are cast to primitive boolean, so a null value throws
            // NullPointerException on unboxing.
            setIsEnable((boolean) variable);
        } else if (DataBindingIds.text == variableId) {
            setText((java.lang.String) variable);
        } else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((boolean) variable);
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
    public void setView(@Nullable ValdeTiaButton view) {
        // Only stores the view, with no dirty bit or rebind, and executeBindings never reads it.
        this.mView = view;
    }
    @Override
    public void setIsEnable(boolean isEnable) {
        this.mIsEnable = isEnable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.isEnable);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.text);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits under one lock keeps a change made during binding pending
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEnable = this.mIsEnable;
        java.lang.String text = this.mText;
        boolean isLoading = this.mIsLoading;
        int btnVisibility = 0;
        int loadingVisibility = 0;

        // Mask 0x18 matches an isLoading change or a full refresh. For example, isLoading true
        // gives btn GONE and loading VISIBLE, and false gives the reverse, so exactly one of the
        // two views shows.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // the button hides while the loading view shows
                btnVisibility = isLoading ? View.GONE : View.VISIBLE;
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // Mask 0x12 matches an isEnable change or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            this.btn.setEnabled(isEnable);
        }
        // Mask 0x14 matches a text change or a full refresh, and a null text is handed on to the
        // adapter as is.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.btn, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.btn.setVisibility(btnVisibility);
            this.loading.setVisibility(loadingVisibility);
        }
    }
}
