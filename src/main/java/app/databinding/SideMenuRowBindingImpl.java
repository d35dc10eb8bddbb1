/*
 * Implements the side-menu row binding. It finds the row's five views, keeps a dirty-bit mask of
 * pending work, and in executeBindings copies the current SideMenuItem's title, icon and chevron
 * flag into the views. invalidateAll and setItem set bits and call requestRebind; executeBindings
 * takes a snapshot of the mask under the lock, clears it, and updates the views when bit 0x10 or
 * 0x2 was set. The other variables are stored but never read while binding.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.model.SideMenuItem;
import com.valdetia.passenger.view.cell.SideMenuDefaultView;

import app.locale.LocaleHelper;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class SideMenuRowBindingImpl extends SideMenuRowBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mRootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the badge is found by its view id, at slot 4 of the mapped array. The other views
        // carry binding tags that mapBindings uses to place them at slots 0 to 3.
        sViewsWithIds.put(ViewIds.side_menu_row_badge_tv, 4);
    }

    public SideMenuRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into an array, so indices 0 to 4 are valid: 0 root, 1 icon, 2 title,
        // 3 arrow, 4 badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SideMenuRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (AppCompatImageView) objects[3], (MaterialTextView) objects[4], (AppCompatImageView) objects[1], (MaterialTextView) objects[2]);
        this.mRootLayout = (RelativeLayout) objects[0];
        // Clears the binding tags that mapBindings used to find these views. The badge, which was
        // found by id, needs no clearing.
        this.mRootLayout.setTag(null);
        this.sideMenuRowArrowIv.setTag(null);
        this.sideMenuRowIconIv.setTag(null);
        this.sideMenuRowTitleTv.setTag(null);
        this.setRootTag(view);
        // Turns the initial -1 mask into 16, so the first executeBindings fills the views even
        // before any item is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10. executeBindings tests 0x12, which includes
            // 0x10, so one full refresh follows.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.localeHelper == variableId) {
            this.setLocaleHelper((LocaleHelper) variable);
        } else if (DataBindingIds.item == variableId) {
            this.setItem((SideMenuItem) variable);
        } else if (DataBindingIds.isLast == variableId) {
            this.setIsLast((Boolean) variable);
        } else if (DataBindingIds.view != variableId) {
            variableSet = false;
        } else {
            this.setView((SideMenuDefaultView) variable);
        }
        return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        this.mLocaleHelper = localeHelper;
    }

    @Override
    public void setItem(@Nullable SideMenuItem item) {
        (this).mItem = item;
        synchronized (this) {
            // Bit 0x2 is one of the two bits in the 0x12 mask, so the next pass rereads the item.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(DataBindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setIsLast(@Nullable Boolean isLast) {
        this.mIsLast = isLast;
    }

    @Override
    public void setView(@Nullable SideMenuDefaultView view) {
        this.mView = view;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long fieldsChange;
        SideMenuItem item;
        boolean enableChevron = false;
        int _icon = 0;
        int _title = 0;
        int enableChevronVisibility = 0;
        synchronized (this) {
            // Reading and clearing the mask under the lock means a setItem that runs during this
            // pass sets 0x2 again and triggers another pass, rather than being lost.
            fieldsChange = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        item = this.mItem;

        if ((fieldsChange & 0x12L) != 0L) {

            if (item != null) {
                // read item.title
                _title = item.getTitle();
                // read item.enableChevron
                enableChevron = item.getEnableChevron();
                // read item.icon
                _icon = item.getIcon();
            }
            if ((fieldsChange & 0x12L) != 0L) {
                if (enableChevron) {
                    fieldsChange |= 64L;
                } else {
                    fieldsChange |= 32L;
                }
            }

            // An enabled chevron maps to View.VISIBLE (0); otherwise it maps to View.GONE (8),
            // which also covers a null item.
            enableChevronVisibility = enableChevron ? 0 : 8;
        }
        if ((fieldsChange & 0x12L) != 0L) {
            this.sideMenuRowArrowIv.setVisibility(enableChevronVisibility);
            CommonBindingAdapters.setImageDrawable(this.sideMenuRowIconIv, _icon);
            CommonBindingAdapters.setText(this.sideMenuRowTitleTv, _title);
        }
    }
}
