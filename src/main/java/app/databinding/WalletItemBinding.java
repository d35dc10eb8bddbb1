/*
 * Binds a list item's icon to a wallet. setWallet stores the wallet, sets bit 0x2 and requests a
 * rebind. executeBindings reads the wallet's icon URL and passes it to
 * CommonBindingAdapters.setImageUrl when that bit or the full-pass bit 0x8 is set. setIsSelected
 * and setView only store their values.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class WalletItemBinding extends TabWalletBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only tvTitle, in slot 2, is located by id; slots 0 and 1 are not in this map and come from
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tvTitle, 2);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout root;

    /**
     * Sizes the array to three slots, indices 0 to 2.
     */
    public WalletItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.ivIcon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Receives the constructor parameter root; the field of the same name was assigned from
        // bindings[0] just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies mask 0xa, so a full pass reloads the icon.
            mDirtyFlags = 0x8L;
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
        // setIsSelected takes a primitive, so a null Boolean passed with the isSelected id throws
        // NullPointerException on unboxing. Unknown ids return false.
        boolean variableSet = true;
        if (DataBindingIds.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        } else if (DataBindingIds.wallet == variableId) {
            setWallet((com.valdetia.passenger.data.response.WalletsItem) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((app.cells.WalletCell) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        // Stored only: no dirty bit, no rebind, and executeBindings does not read mIsSelected.
        this.mIsSelected = isSelected;
    }

    @Override
    public void setWallet(@Nullable com.valdetia.passenger.data.response.WalletsItem wallet) {
        this.mWallet = wallet;
        synchronized (this) {
            // Bit 0x2 is the wallet half of mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.wallet);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable app.cells.WalletCell view) {
        this.mView = view;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock keeps a bit set during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.WalletsItem wallet = this.mWallet;
        com.valdetia.passenger.data.response.WalletIcon icon = null;
        java.lang.String url = null;

        // Example: setWallet(w) where w's icon is null leaves dirtyFlags at 0x2. Then 0x2 & 0xa is
        // nonzero, icon is null, url stays null, and setImageUrl receives null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (wallet != null) {
                // read wallet.icon
                icon = wallet.getIcon();
            }

            if (icon != null) {
                // read wallet.icon.url
                url = icon.getUrl();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on every matching pass, even when url is null; what a null url does is left to
            // CommonBindingAdapters.
            CommonBindingAdapters.setImageUrl(this.ivIcon, url, null, 0, 0);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): wallet
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
