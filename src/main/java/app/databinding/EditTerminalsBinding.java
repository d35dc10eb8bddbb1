/*
 * Binds the edit-terminals bottom sheet layout. The constructor maps six view slots from the root,
 * keeps the root layout and creates two click listeners, each tagged with a source id that routes
 * back into _internalCallbackOnClick. One dirty-flag word records pending work: invalidateAll sets
 * bit 0x4, and executeBindings attaches both listeners to the footer and close icon only when that
 * bit is set. A click acts on the bottom sheet held in mView, so a click does nothing until
 * setView has supplied one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.bottomsheet.orderoption.EditTerminalsBottomSheet;

import app.solvavio.BaseOrderOptionViewModel;

public class EditTerminalsBinding extends EditTerminalsBottomSheetBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.resources.ViewIds.tv_title, 3);
        sViewsWithIds.put(app.resources.ViewIds.terminal_items, 4);
        sViewsWithIds.put(app.resources.ViewIds.btnSubmit, 5);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener ivCloseClick;
    @Nullable
    public final android.view.View.OnClickListener footerClick;


    public EditTerminalsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EditTerminalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the binding tags left on these views once mapBindings has found them.
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        ivCloseClick = new app.callback.BindingClickListener(this, 1);
        footerClick = new app.callback.BindingClickListener(this, 2);
        // Must run after both listeners exist, because the first executeBindings passes them to
        // setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a wrong type under a known id fails at the cast.
        boolean variableSet = true;
        if (app.resources.DataBindingIds.sharedVM == variableId) {
            setSharedVM((app.solvavio.BaseOrderOptionViewModel) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.orderoption.EditTerminalsBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVM(@Nullable BaseOrderOptionViewModel SharedVM) {
        this.mSharedVM = SharedVM;
    }
    @Override
    public void setView(@Nullable EditTerminalsBottomSheet View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 marks the view as changed; executeBindings only checks 0x4, so this rebind
            // pass updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        switch(sourceId) {
            case 1: {
                // viewViewFragment
                com.valdetia.passenger.bottomsheet.orderoption.EditTerminalsBottomSheet viewViewFragment = mView;
                // viewViewFragment != null
                boolean viewViewFragmentJavaLangObjectNull = false;



                viewViewFragmentJavaLangObjectNull = (viewViewFragment) != (null);
                if (viewViewFragmentJavaLangObjectNull) {




                    viewViewFragment.hide();
                }
                break;
            }
            case 2: {
                // viewViewFragment
                com.valdetia.passenger.bottomsheet.orderoption.EditTerminalsBottomSheet viewViewFragment = mView;
                // viewViewFragment != null
                boolean viewViewFragmentJavaLangObjectNull = false;



                viewViewFragmentJavaLangObjectNull = (viewViewFragment) != (null);
                if (viewViewFragmentJavaLangObjectNull) {




                    viewViewFragment.addExtraDestination();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            app.binding.CommonBindingAdapters.setOnClick(this.footer, footerClick, null);
            app.binding.CommonBindingAdapters.setOnClick(this.ivClose, ivCloseClick, null);
        }
    }
}
