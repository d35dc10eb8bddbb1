/*
 * Binds the city selection bottom sheet layout: it captures the layout's views, wires the close
 * and retry buttons to the bottom sheet object held as view, and makes the recycler view invisible
 * while isError is true. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the pending bits under the object lock and updates only what
 * those bits cover. Click listeners are attached only when the invalidate-all bit is set, and
 * clicks reach the view's hide() or reload() through _internalCallbackOnClick.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class CitySelectionBottomSheetBinding2 extends CitySelectionBottomSheetBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Slots 4 and 5 of the bindings array are filled by view id; slots 0 to 3 hold the views
        // this class binds.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.relativeLayout2, 4);
        viewsWithIds.put(ViewIds.tv_title, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    public CitySelectionBottomSheetBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public CitySelectionBottomSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets slot 3 as the retry button, 1 as the close image, 2 as the recycler
        // view, and 4 and 5 as the id-mapped views; slot 0, the root ConstraintLayout, is kept in
        // rootLayout.
        super(bindingComponent, root, 0
                , (com.valdetia.passenger.view.ValdeTiaButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
        this.btnretry.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new app.callback.BindingClickListener(this, 2);
        // Each listener's number selects a case in _internalCallbackOnClick: 2 calls reload() and
        // 1 calls hide().
        closeClickListener = new app.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing folds any pending 0x1 or 0x2 bits into 0x4. That bit
            // passes both the 0x6 and 0x4 tests, so the next pass sets the recycler visibility and
            // attaches both listeners.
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
        boolean variableSet = true;
        // A matched id with an object of the wrong type throws ClassCastException at the cast. A
        // null isError throws NullPointerException when the Boolean is unboxed for setIsError, and
        // any other id returns false.
        if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.cityselection.CitySelectionBottomSheet) variable);
        } else if (DataBindingIds.isError == variableId) {
            setIsError((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.cityselection.CitySelectionBottomSheet view) {
        this.mView = view;
        synchronized (this) {
            // 0x1 is outside the 0x6 and 0x4 masks, so a new view alone changes nothing on screen;
            // the view is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setIsError(boolean isError) {
        this.mIsError = isError;
        synchronized (this) {
            // Example: setIsError(true) alone leaves 0x2, which passes 0x6 but not 0x4, so only
            // the recycler view is rewritten, to INVISIBLE, and the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.isError);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally; the base constructor was given 0 as its count of observed
        // fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks a fresh rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recyclerViewVisibility = 0;
        boolean isError = this.mIsError;

        // 0x6 joins isError and invalidate-all; when neither is set, the same mask skips
        // setVisibility below, so the default 0 is not applied.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isError ? View.INVISIBLE : View.VISIBLE
                recyclerViewVisibility = ((isError) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapters.setOnClick(this.btnretry, this.retryClickListener, null);
            CommonBindingAdapters.setOnClick(this.ivClose, this.closeClickListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        com.valdetia.passenger.bottomsheet.cityselection.CitySelectionBottomSheet view = this.mView;
        // view != null
        boolean viewNotNull = (view) != (null);
        // A null view, or an id other than 1 or 2, makes the click do nothing.
        switch(sourceId) {
            case 1: {
                if(viewNotNull) {
                    // view.hide()
                    view.hide();
                }
                break;
            }
            case 2: {
                if(viewNotNull) {
                    // view.reload()
                    view.reload();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): isError
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): isError ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): isError ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
