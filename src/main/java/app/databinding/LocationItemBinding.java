/*
 * Binds one search-result row: a GeoSearchItem fills three text views, and a click on the row goes
 * to the SearchResultCell set as view. Each setter stores its variable, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Bit 0x1 stands for result, 0x2 for view and 0x4 for
 * a full refresh, which the constructor triggers through invalidateAll so that the first pass sets
 * every view.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.cells.SearchResultCell;
import app.geo.GeoSearchItem;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class LocationItemBinding extends CellSearchResultBinding implements app.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids but no binding expressions, yet they still get slots at indices 4
        // and 5 so the constructor can pass them to the superclass.
        sViewsWithIds.put(ViewIds.ivTime, 4);
        sViewsWithIds.put(ViewIds.ivFavoriteIcon, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    // Bits of the bindings that still have to be refreshed
    public long mDirtyFlags = -1L;

    public LocationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array: the root at index 0 plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the mapping step used to find these views.
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressTitle.setTag(null);
        this.tvDistance.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.callback.OnClickListener(this, 1);
        // This must come after mCallback1 is created, because the full refresh installs it as the
        // row's click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already makes both update steps in
                // executeBindings run.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (DataBindingIds.result == variableId) {
            setResult((GeoSearchItem) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((SearchResultCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable GeoSearchItem result) {
        this.mResult = result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.result);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable SearchResultCell view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.view);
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
            // The bits are cleared inside the lock, so a setter that runs during this pass sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        GeoSearchItem result = mResult;
        // 0x5 joins the result bit and the full-refresh bit. For example, after only setResult the
        // flags are 0x1, so the texts update but the click handler is not reattached.
        long resultDirtyFlags = dirtyFlags & 0x5L;
        // result != null ? result.getTitle() : null
        String resultTitle = null;
        // result != null ? result.getFormattedDistance() : null
        String resultFormattedDistance = null;
        // result != null ? result.getAddress() : null
        String resultAddress = null;

        // With a null result the three strings stay null, so a rebind after setResult(null) clears
        // all three text views.
        if (resultDirtyFlags != 0 && result != null) {
                resultTitle = result.getTitle();
                resultFormattedDistance = result.getFormattedDistance();
                resultAddress = result.getAddress();
        }

        if((dirtyFlags & 0x4L) != 0) {
            // The handler reads mView when a click happens, so it is installed only once, on a
            // full refresh.
            CommonBindingAdapters.setOnClick(this.rootLayout, mCallback1, null);
        }
        if(resultDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, resultAddress);
            TextViewBindingAdapter.setText(this.tvAddressTitle, resultTitle);
            TextViewBindingAdapter.setText(this.tvDistance, resultFormattedDistance);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // localize variables for thread safety
        SearchResultCell view = mView;

        // mView is read at click time, so a later setView takes effect without a rebind, and a
        // click is ignored while no view is set.
        if (view != null) {
            view.onClick();
        }
    }
}
