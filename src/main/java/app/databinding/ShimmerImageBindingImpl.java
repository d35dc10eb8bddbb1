/*
 * Binds a shimmer image layout with a ShimmerFrameLayout at its root and a WidthImageView inside
 * it, and accepts one variable, a ShimmerImageCell. No view reads that variable, so the binding
 * keeps only dirty-flag bookkeeping. The constructor invalidates, setView just stores the cell,
 * and executeBindings clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cells.ShimmerImageCell;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdetia.passenger.view.WidthImageView;

public class ShimmerImageBindingImpl extends AbstractShimmerCellBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.iv, 1);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    public ShimmerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the root frame and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public ShimmerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WidthImageView) bindings[1]
            );
        this.shimmerFrame = (ShimmerFrameLayout) bindings[0];
        this.shimmerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; it leaves hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable belongs to this layout; any other id returns false.
        if (DataBindingIds.view == variableId) {
            setView((ShimmerImageCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable ShimmerImageCell View) {
        // Storing the cell raises no dirty bit and requests no rebind, because nothing in
        // executeBindings reads it.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which ends the pending state left by the constructor's
            // invalidation.
            mDirtyFlags = 0;
        }
    }
}
