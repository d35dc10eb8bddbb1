/*
 * Binds a bottom sheet of nine buttons to a host object. The constructor collects the views,
 * clears their tags, creates one BindingClickListener per button with source ids 1 to 9, and
 * requests a full pass. executeBindings attaches those listeners only when the full-pass bit 0x4
 * is set; the constant and view setters set their own bits, but no view depends on them. On a tap,
 * _internalCallbackOnClick either gives the current mView a fixed URL string through setUrl (ids 1
 * to 8) or calls submit (id 9).
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

/**
 * Implements ClickCallback so that all nine listeners report back to this object, told apart only
 * by their source id.
 */
public class SelectEnvironmentBottomSheetBinding extends BottomSheetSelectEnvironmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 10 to 16 are located by view id; slots 0 to 9 hold the root and the buttons, which are
     * not in this map.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.box_textview, 10);
        viewsWithIds.put(ViewIds.box_guideline2, 11);
        viewsWithIds.put(ViewIds.til_url, 12);
        viewsWithIds.put(ViewIds.edt_url, 13);
        viewsWithIds.put(ViewIds.til_proxy, 14);
        viewsWithIds.put(ViewIds.edt_proxy, 15);
        viewsWithIds.put(ViewIds.footer, 16);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callbackOf;
    /**
     * Each listener is created once in the constructor with its own source id and is never
     * replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener callbackQa;
    @Nullable
    public final android.view.View.OnClickListener callbackSubmit;
    @Nullable
    public final android.view.View.OnClickListener callbackDevops;
    @Nullable
    public final android.view.View.OnClickListener callbackLabBox;
    @Nullable
    public final android.view.View.OnClickListener callbackProd;
    @Nullable
    public final android.view.View.OnClickListener callbackUnitC;
    @Nullable
    public final android.view.View.OnClickListener callbackD;
    @Nullable
    public final android.view.View.OnClickListener callbackStg;

    /**
     * Sizes the array to 17 slots, indices 0 through 16, up to the highest index in viewsWithIds.
     */
    public SelectEnvironmentBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    public SelectEnvironmentBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot that mapBindings filled; a view of another type
        // there throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[1]
                , (com.valdetia.passenger.view.ValdeTiaButton) bindings[9]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        );
        this.btnProd.setTag(null);
        this.btnQa.setTag(null);
        this.btnSubmit.setTag(null);
        this.buttonD.setTag(null);
        this.buttonDevops.setTag(null);
        this.buttonLabBox.setTag(null);
        this.buttonOf.setTag(null);
        this.buttonStg.setTag(null);
        this.buttonUnitC.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Receives the constructor parameter root, not the field of the same name assigned just
        // above.
        setRootTag(root);
        // listeners
        callbackOf = new BindingClickListener(this, 3);
        // Source ids do not follow field order; the id alone chooses the case in
        // _internalCallbackOnClick, so callbackQa's 1 runs case 1 and callbackSubmit's 9 runs the
        // submit case.
        callbackQa = new BindingClickListener(this, 1);
        callbackSubmit = new BindingClickListener(this, 9);
        callbackDevops = new BindingClickListener(this, 7);
        callbackLabBox = new BindingClickListener(this, 5);
        callbackProd = new BindingClickListener(this, 4);
        callbackUnitC = new BindingClickListener(this, 2);
        callbackD = new BindingClickListener(this, 8);
        callbackStg = new BindingClickListener(this, 6);
        // Sets only bit 0x4, the one bit that executeBindings tests, so the first pass attaches
        // all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x4 alone triggers everything executeBindings
            // does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and stores nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (DataBindingIds.constant == variableId) {
            setConstant((app.common.ServerConfig) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConstant(@Nullable app.common.ServerConfig constant) {
        this.mConstant = constant;
        // Sets bit 0x1, but executeBindings tests only 0x4, so the rebind requested here changes
        // no view, and mConstant is not read elsewhere in this class.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.constant);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view) {
        this.mView = view;
        // Bit 0x2 also matches no mask in executeBindings; the new mView is picked up by the next
        // tap, not by this rebind.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a bit set by a concurrent setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setView alone, dirtyFlags is 0x2, and 0x2 & 0x4 is zero, so the pass does
        // nothing. After invalidateAll it is 0x4, and every button gets its listener.
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapters.setOnClick(this.btnProd, callbackProd, null);
            CommonBindingAdapters.setOnClick(this.btnQa, callbackQa, null);
            CommonBindingAdapters.setOnClick(this.btnSubmit, callbackSubmit, null);
            CommonBindingAdapters.setOnClick(this.buttonD, callbackD, null);
            CommonBindingAdapters.setOnClick(this.buttonDevops, callbackDevops, null);
            CommonBindingAdapters.setOnClick(this.buttonLabBox, callbackLabBox, null);
            CommonBindingAdapters.setOnClick(this.buttonOf, callbackOf, null);
            CommonBindingAdapters.setOnClick(this.buttonStg, callbackStg, null);
            CommonBindingAdapters.setOnClick(this.buttonUnitC, callbackUnitC, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // Each case reads this.mView at tap time, and a null view makes the tap do nothing. An id
        // with no case does nothing.
        switch (sourceId) {
            // Id 1 comes from callbackQa, attached to btnQa, and passes its fixed URL string to
            // setUrl.
            case 1: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://staging-101.apps.internal.example/");
                }
                break;
            }
            // Id 2 comes from callbackUnitC, attached to buttonUnitC, and passes its own fixed URL
            // string.
            case 2: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://staging-102.apps.internal.example/");
                }
                break;
            }
            // Id 3 comes from callbackOf on buttonOf.
            case 3: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://staging-104.apps.internal.example/");
                }
                break;
            }
            // Id 4 comes from callbackProd on btnProd.
            case 4: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://client.service.example/");
                }
                break;
            }
            // Id 5 comes from callbackLabBox on buttonLabBox.
            case 5: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://staging-105.apps.internal.example/");
                }
                break;
            }
            // Id 6 comes from callbackStg on buttonStg.
            case 6: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://client-stg.service.example/");
                }
                break;
            }
            // Id 7 comes from callbackDevops on buttonDevops.
            case 7: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://staging-100.apps.internal.example/");
                }
                break;
            }
            // Id 8 comes from callbackD on buttonD.
            case 8: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.setUrl("https://staging-103.apps.internal.example/");
                }
                break;
            }
            // Id 9 comes from callbackSubmit on btnSubmit and is the only case that sets no URL;
            // it calls submit instead.
            case 9: {
                boolean viewNotNull = false;
                com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constant
        flag 1 (0x2L): view
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
