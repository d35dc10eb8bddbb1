/*
 * Binds one search-result row to a SearchResultCellModel. setViewData stores the model, sets dirty
 * bit 0x1 and requests a rebind; executeBindings then reads the model's title, engine name and
 * show-power-by flag and writes them to three text views. The engine name and the power-by label
 * are shown or hidden together by that flag. invalidateAll sets bit 0x2 so that the same update
 * runs without a new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cells.SearchResultCellModel;

public class SearchEngineBinding extends SearchResultTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this layout uses is found through its binding tag, filling slots 0
     * to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchEngineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchEngineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so a change made inside the model appears only after
        // another setViewData or invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEngineName.setTag(null);
        this.tvPowerByTitle.setTag(null);
        this.tvSearchResultTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2, together with the 0x1 bit from setViewData, forms the 0x3 mask that
                // executeBindings tests.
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
        // Any id other than viewData returns false and leaves the binding unchanged.
        if (app.resources.DataBindingIds.viewData == variableId) {
            setViewData((app.cells.SearchResultCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable SearchResultCellModel ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewData
        app.cells.SearchResultCellModel viewData = this.mViewData;
        // read viewData.getShowPowerBy
        boolean viewDataShowPowerBy = false;
        // read viewData.getSearchEngineName
        String viewDataSearchEngineName = null;
        // read viewData.getTitle
        String viewDataTitle = null;
        // viewData.showPowerBy ? VISIBLE : GONE
        int viewDataViewShowPowerBy = View.GONE;

        // 0x3 covers a model change (0x1) and a full invalidation (0x2); if neither bit is set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: both texts become null and both labels
                // become GONE.
                if (viewData != null) {
                    // read viewData.getShowPowerBy
                    viewDataShowPowerBy = viewData.getShowPowerBy();
                    // read viewData.getSearchEngineName
                    viewDataSearchEngineName = viewData.getSearchEngineName();
                    // read viewData.getTitle
                    viewDataTitle = viewData.getTitle();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataShowPowerBy) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // viewData.showPowerBy ? VISIBLE : GONE
                viewDataViewShowPowerBy = (viewDataShowPowerBy) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvEngineName, viewDataSearchEngineName);
            this.tvEngineName.setVisibility(viewDataViewShowPowerBy);
            this.tvPowerByTitle.setVisibility(viewDataViewShowPowerBy);
            TextViewBindingAdapter.setText(this.tvSearchResultTitle, viewDataTitle);
        }
    }
}
