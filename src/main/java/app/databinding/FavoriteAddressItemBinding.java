/*
 * Binds a favorite-address list cell: executeBindings writes the address name into tvAddress and
 * attaches one click listener to the container. setView sets bit 0x1, setAddress sets 0x2 and
 * invalidateAll sets 0x4, and each requests a rebind. The name is rewritten when 0x2 or 0x4 is
 * set, while the listener is attached only on 0x4 passes. A click goes through
 * _internalCallbackOnClick to onClick on the current FavoriteAddressView, if one is set. No
 * observable fields are registered, so onFieldChange always returns false.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FavoriteAddressItemBinding extends CellSearchFavoriteBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, in slot 2; slots 0 and 1, the container and tvAddress,
        // come from the layout's bound views, giving the 3 entries passed to mapBindings.
        sViewsWithIds.put(app.resources.ViewIds.ivIcon, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public FavoriteAddressItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FavoriteAddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests, 0x6 and 0x4, so a full pass rewrites
                // the text and reattaches the listener.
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
        if (app.resources.DataBindingIds.view == variableId) {
            setView((app.cells.FavoriteAddressView) variable);
        }
        else if (app.resources.DataBindingIds.address == variableId) {
            setAddress((com.valdetia.passenger.data.response.FavoriteAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable app.cells.FavoriteAddressView View) {
        this.mView = View;
        synchronized(this) {
            // No branch of executeBindings reads 0x1. Clicks read this.mView when they fire, so a
            // new view takes effect without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.valdetia.passenger.data.response.FavoriteAddress Address) {
        this.mAddress = Address;
        synchronized(this) {
            // 0x2 drives only the text update; the click listener is not reattached for a new
            // address.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.address);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the setters' lock, so a bit set during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.FavoriteAddress address = this.mAddress;
        java.lang.String addressName = null;
        long dirtyOne = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x6L) != 0) {
                // A null address leaves addressName null, and null is passed to the text view.
                // Example: an address named "Home" gives tvAddress the text "Home".
                if (address != null) {
                    // read address.name
                    addressName = address.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapters.setOnClick(this.container, clickListener, null);
        }
        if (dirtyOne != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        app.cells.FavoriteAddressView view = this.mView;



        // Uses the local copy of mView, so the null check and the call see the same object; with
        // no view set, the click is dropped.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): address
        flag 2 (0x4L): null
    flag mapping end*/
}
