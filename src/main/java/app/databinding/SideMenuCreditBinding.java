/*
 * Fills a side-menu credit row with a fixed credit icon, a formatted balance, and a loading
 * indicator that takes turns with the balance area. setBalance and setIsLoading each set a bit in
 * mDirtyFlags under the object lock, notify listeners and request a rebind. The locale-helper and
 * view setters only store references. executeBindings takes and clears the mask, then updates each
 * group of views only when one of its bits is set: the icon on a full pass, the visibilities on a
 * loading change, and the amount on a balance change.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.view.cell.SideMenuCreditView;

import app.locale.LocaleHelper;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class SideMenuCreditBinding extends SideMenuCreditCellBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Title, arrow and currency views are reached by id in slots 5 to 7. Slots 0 to 4 come
        // from tagged views, and the constructor untags the root and the four bound views.
        viewsWithIds.put(ViewIds.side_menu_row_title_tv, 5);
        viewsWithIds.put(ViewIds.side_menu_row_arrow_iv, 6);
        viewsWithIds.put(ViewIds.side_menu_row_currency_tv, 7);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    // View Binding
    public SideMenuCreditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public SideMenuCreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.valdetia.passenger.view.ValdeTiaLoading) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sideMenuRowIconIv.setTag(null);
        this.sideMenuRowLoading.setTag(null);
        this.sideMenuRowValueLayout.setTag(null);
        this.sideMenuRowValueTv.setTag(null);
        setRootTag(root);
        // The first full pass is what loads the icon, since no setter triggers it. It also sets
        // the amount and the visibilities from the default field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means everything, 0x2 is the balance and 0x8 is loading.
                mDirtyFlags = 0x10L;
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
        // Returns false for other ids. Balance is cast to Long and may be null, while isLoading is
        // unboxed, so a null passed for it throws NullPointerException.
        boolean variableSet = true;
        if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        }
        else if (DataBindingIds.balance == variableId) {
            setBalance((Long) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((SideMenuCreditView) variable);
        }
        else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        // Stores the reference only: no bit is set, no listener is notified and no rebind is
        // requested.
        this.mLocaleHelper = localeHelper;
    }
    @Override
    public void setBalance(@Nullable Long balance) {
        this.mBalance = balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.balance);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable SideMenuCreditView view) {
        this.mView = view;
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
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
            // Clearing in the same locked step keeps a setter called during binding from losing
            // its bit.
            mDirtyFlags = 0;
        }
        java.lang.Long balance = this.mBalance;
        boolean isLoading = this.mIsLoading;
        long longSdkBalance0 = 0;
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable sideMenuRowIconIvAndroidDrawableBoxIcCreditAmount = null;
        android.content.Context sideMenuRowIconIvAndroidContent = null;

        // Mask 0x12 is the balance bit or the full bit. safeUnbox turns a null balance into 0, so
        // setBalance(null) leads to the formatted amount for 0.
        if ((dirtyFlags & 0x12L) != 0) {
                // read balance
                longSdkBalance0 = androidx.databinding.ViewDataBinding.safeUnbox(balance);
        }
        // Mask 0x18 is the loading bit or the full bit. The two values computed below are
        // opposite: loading true shows the indicator and hides the value layout, and loading false
        // does the reverse.
        if ((dirtyFlags & 0x18L) != 0) {
                if((dirtyFlags & 0x18L) != 0) {
                    if(isLoading) {
                            // These branch bits change only the local copy, not the field read by
                            // hasPendingBindings.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read isLoading ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((isLoading) ? (View.VISIBLE) : (View.GONE));
                // read isLoading ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((isLoading) ? (View.GONE) : (View.VISIBLE));
        }
        // The icon depends on no variable, so only the full bit 0x10 loads it. After setBalance
        // alone, 0x2 & 0x10 is zero and the drawable is not fetched again.
        if ((dirtyFlags & 0x10L) != 0) {



                // read @drawable/box_ic_credit_amount
                sideMenuRowIconIvAndroidContent = sideMenuRowIconIv.getContext();
                sideMenuRowIconIvAndroidDrawableBoxIcCreditAmount = androidx.appcompat.content.res.AppCompatResources.getDrawable(sideMenuRowIconIvAndroidContent, app.resources.DrawableIds.box_ic_credit_amount);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindingAdapters.setImageDrawable(this.sideMenuRowIconIv, sideMenuRowIconIvAndroidDrawableBoxIcCreditAmount);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both visibilities are applied in the same pass, so the indicator and the value
            // layout change together.
            this.sideMenuRowLoading.setVisibility(viewVISIBLEViewGONE);
            this.sideMenuRowValueLayout.setVisibility(viewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The adapter receives the unboxed primitive amount, so it is given 0 rather than null
            // when no balance is set.
            CommonBindingAdapters.setFormattedAmount(this.sideMenuRowValueTv, longSdkBalance0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
