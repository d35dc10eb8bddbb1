/*
 * Binds a single row layout to a profile. setProfile stores the profile, sets bit 0x2 and requests
 * a rebind, and executeBindings copies the profile's name into the title text view whenever that
 * bit or the full-pass bit 0x8 is set. The locale helper and view variables are only stored, and
 * no bit or view depends on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class SideMenuRowBinding extends SideMenuProfileViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 are located by view id; slots 0 and 1 are not in this map and come from binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.side_menu_row_loading, 2);
        viewsWithIds.put(ViewIds.side_menu_row_detail_title_tv, 3);
        viewsWithIds.put(ViewIds.side_menu_row_arrow_iv, 4);
        viewsWithIds.put(ViewIds.side_menu_row_badge_tv, 5);
    }

    // views
    @NonNull
    public final RelativeLayout root;

    /**
     * Sizes the array to six slots, indices 0 to 5.
     */
    public SideMenuRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public SideMenuRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.valdetia.passenger.view.ValdeTiaLoading) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.sideMenuRowTitleTv.setTag(null);
        // Passes the constructor parameter root, not the field of the same name assigned just
        // above.
        setRootTag(root);
        // Starts with only bit 0x8 set, so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, because 0x8 alone satisfies the 0xa mask.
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((app.locale.LocaleHelper) variable);
        } else if (DataBindingIds.profile == variableId) {
            setProfile((com.valdetia.passenger.data.response.Profile) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.view.cell.SideMenuProfileView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable app.locale.LocaleHelper localeHelper) {
        // Stored only: no bit is set, no rebind is requested, and executeBindings does not read
        // mLocaleHelper.
        this.mLocaleHelper = localeHelper;
    }

    @Override
    public void setProfile(@Nullable com.valdetia.passenger.data.response.Profile profile) {
        this.mProfile = profile;
        synchronized (this) {
            // Bit 0x2 is the profile half of mask 0xa in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.profile);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.view.cell.SideMenuProfileView view) {
        // Stored only, like the locale helper; executeBindings does not read mView.
        this.mView = view;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (count 0), there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock keeps a setter call made during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.Profile profile = this.mProfile;
        java.lang.String profileName = null;

        // Example: setProfile(p) leaves dirtyFlags at 0x2, and 0x2 & 0xa is 0x2, so the title
        // becomes p's name. With a null profile, the title is set from null instead.
        if ((dirtyFlags & 0xaL) != 0) {
            if (profile != null) {
                // read profile.name
                profileName = profile.getName();
            }
        }
        // Uses the same mask as the block above, which reads the name first; this block then
        // applies it.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sideMenuRowTitleTv, profileName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): profile
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
