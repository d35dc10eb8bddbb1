/*
 * Binds a space cell that holds a single plain view: it clears that view's tag and accepts the
 * view and width variables, but changes no view property. setView and setWidth only store their
 * values, with no dirty bit or rebind request. executeBindings just clears mDirtyFlags, so the
 * only rebind is the one requested by the constructor's invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cells.SpaceCell;
import app.resources.DataBindingIds;

public class ViewWidthBindingImpl extends BoxCellSpaceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all ones until the constructor's invalidateAll sets 0x4, and no setter adds a bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View mboundView2;

    public ViewWidthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, and index 0 is the plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ViewWidthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView2 = (View) bindings[0];
        this.mboundView2.setTag(null);
        setRootTag(root);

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
            setView((SpaceCell) variable);
        } else if (DataBindingIds.width == variableId) {
            // setWidth takes an int, so the Integer is unboxed and a null value throws
            // NullPointerException.
            setWidth((java.lang.Integer) variable);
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
    public void setView(@Nullable SpaceCell view) {
        this.mView = view;
    }

    @Override
    public void setWidth(int width) {
        // Stores the width without a dirty bit, so no rebind is requested and no view reads it.
        this.mWidth = width;
    }

    @Override
    public void executeBindings() {
        // Clears the bits without reading them, so hasPendingBindings turns false and nothing is
        // applied from mWidth.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
