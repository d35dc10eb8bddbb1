/*
 * Binds one favorite-address card: the address's map image, name, contact phone and contact name
 * go into views, and one edit listener forwards taps to the cell object. The superclass receives
 * eight views and holds mAddress and mView, while this class adds the card container and two text
 * views. Setters mark bits in mDirtyFlags (0x1 address, 0x2 cell) and request a rebind.
 * executeBindings clears the flags and rewrites the views, and 0x4 means a full rebind that also
 * sets the listener.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;

public class FavoriteAddressCellBinding2 extends FavoriteAddressCellBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 6 to 10 are views found by their resource id rather than a binding tag. The
        // numbers are their positions in the array mapBindings returns, and the constructor reads
        // them by these same indexes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.cell_favorite_address_container, 6);
        viewsWithIds.put(ViewIds.cell_favorite_address_title_icon, 7);
        viewsWithIds.put(ViewIds.cell_favorite_address_area_icon, 8);
        viewsWithIds.put(ViewIds.tvAddressValue, 9);
        viewsWithIds.put(ViewIds.linearLayout_phoneNumber, 10);
    }
    // views
    @NonNull
    public final CardView container;
    @NonNull
    public final MaterialTextView phoneNumberTv;
    @NonNull
    public final MaterialTextView contactNameTv;
    // dirty flags
    public long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    public final View.OnClickListener editClickListener;

    public FavoriteAddressCellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the tagged views 0 to 5 and the id-mapped views 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    public FavoriteAddressCellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its eight views straight from the slots. Only the three bound ones,
        // plus the three fields below, have their tags cleared, because the id-mapped slots were
        // found by id rather than by tag.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (cab.tallano.snappuikit.TallanoButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
        );
        this.cellFavoriteAddressEditBtn.setTag(null);
        this.cellFavoriteAddressMap.setTag(null);
        this.cellFavoriteAddressTitleTv.setTag(null);
        this.container = (androidx.cardview.widget.CardView) bindings[0];
        this.container.setTag(null);
        this.phoneNumberTv = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.phoneNumberTv.setTag(null);
        this.contactNameTv = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.contactNameTv.setTag(null);
        setRootTag(root);
        // listeners
        editClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers every block, since both masks in executeBindings, 0x5 and 0x4,
            // include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        if (DataBindingIds.address == variableId) {
            setAddress((com.valdetia.passenger.data.response.FavoriteAddress) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((app.cells.FavoriteAddressCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.valdetia.passenger.data.response.FavoriteAddress Address) {
        this.mAddress = Address;
        synchronized(this) {
            // 0x1 is the address bit, caught by the 0x5 mask that guards all the data work in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.address);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable app.cells.FavoriteAddressCell View) {
        this.mView = View;
        synchronized(this) {
            // No block in executeBindings tests 0x2. Clicks read this.mView when they happen, so a
            // new view takes effect without a rebind.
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
            // Takes and clears the flags in one locked step, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.FavoriteAddress address = this.mAddress;
        java.lang.String addressContactName = null;
        java.lang.String addressMapUrl = null;
        java.lang.String addressName = null;
        java.lang.String addressContactPhoneNumber = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null address leaves all four values null, and null then reaches the image
                // adapter and the three text setters. mapUrl() is a method call, run again on
                // every pass where 0x1 or 0x4 is set.
                if (address != null) {
                    // read address.ContactName
                    addressContactName = address.getContactName();
                    // read address.mapUrl()
                    addressMapUrl = address.mapUrl();
                    // read address.Name
                    addressName = address.getName();
                    // read address.ContactPhoneNumber
                    addressContactPhoneNumber = address.getContactPhoneNumber();
                }
        }
        // The edit listener is attached only on a full rebind; a change to the address alone skips
        // this.
        if ((dirtyFlags & 0x4L) != 0) {

            CommonBindingAdapters.setOnClick(this.cellFavoriteAddressEditBtn, editClickListener, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setAddress with a new address sets 0x1. Because 0x1 & 0x5 is nonzero, the
            // image, title, phone and contact name are rewritten; because 0x1 & 0x4 is zero, the
            // listener stays as it was.
            CommonBindingAdapters.setImageUrl(this.cellFavoriteAddressMap, addressMapUrl, AppCompatResources.getDrawable(this.cellFavoriteAddressMap.getContext(), DrawableIds.box_bg_address_placeholder_curved), 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellFavoriteAddressTitleTv, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTv, addressContactPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameTv, addressContactName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        app.cells.FavoriteAddressCell view = null;



        // The sourceId is not checked because this class has one listener: every callback reads
        // the current mView and, when a cell is set, calls addressOptionClicked.
        view = this.mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.addressOptionClicked();
        }
    }
}
