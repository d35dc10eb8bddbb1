/*
 * Binds the side menu screen: a profile cell, a credit cell showing a balance and a loading state,
 * six default menu cells, an app version label and a cancel button. Each setter stores its value,
 * ORs its own bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * takes and clears the bits and refreshes only the cells whose bit, or the full-rebind bit 0x1000,
 * is set. Taps on the cancel button and on eight cells go through nine BindingClickListener
 * objects to _internalCallbackOnClick, which calls a fragment method chosen by source id; the
 * constructor's invalidateAll makes the first pass set everything.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.BindingClickListener;
import app.cells.SideMenuCreditBindings;
import app.cells.SideMenuDefaultBindings;
import app.cells.SideMenuProfileBindings;
import app.common.AppConfig;
import app.resources.DataBindingIds;
import app.resources.ViewIds;
import app.sidemenu.SideMenuViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.model.SideMenuItem;
import com.valdetia.passenger.data.response.Profile;
import com.valdetia.passenger.fragments.BaseFragment;
import com.valdetia.passenger.fragments.sideMenu.SideMenuFragment;
import com.valdetia.passenger.view.cell.SideMenuCreditView;
import com.valdetia.passenger.view.cell.SideMenuDefaultView;
import com.valdetia.passenger.view.cell.SideMenuProfileView;

/**
 * Implements ClickCallback so that one method serves all nine click sources.
 */
public class SideMenuBindingImpl extends SideMenuFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven views reached only by id fill slots 11 to 17 of the array mapBindings builds;
        // slots 0 to 10 hold the views touched by bindings.
        sViewsWithIds.put(ViewIds.side_menu_appbar, 11);
        sViewsWithIds.put(ViewIds.side_menu_toolbar, 12);
        sViewsWithIds.put(ViewIds.view_side_menu_scroll_view, 13);
        sViewsWithIds.put(ViewIds.rl_container, 14);
        sViewsWithIds.put(ViewIds.ll_container, 15);
        sViewsWithIds.put(ViewIds.side_menu_footer_space, 16);
        sViewsWithIds.put(ViewIds.side_menu_footer_iv, 17);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final MaterialTextView mboundView10;
    @NonNull
    public final SideMenuProfileView mboundView2;
    @NonNull
    public final SideMenuCreditView mboundView3;
    @NonNull
    public final SideMenuDefaultView mboundView4;
    @NonNull
    public final SideMenuDefaultView mboundView5;
    @NonNull
    public final SideMenuDefaultView mboundView6;
    @NonNull
    public final SideMenuDefaultView mboundView7;
    @NonNull
    public final SideMenuDefaultView mboundView8;
    @NonNull
    public final SideMenuDefaultView mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public SideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public SideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, matching onFieldChange, then the id-mapped views and the
        // cancel button from slot 1, in the order the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[14]
            , (AppBarLayout) bindings[11]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageView) bindings[17]
            , (Space) bindings[16]
            , (Toolbar) bindings[12]
            , (NestedScrollView) bindings[13]
            );
        // Slot 2 is the profile cell and 3 the credit cell. Slots 4 to 9 are the default cells for
        // rides, transactions, favorite addresses, support, settings and sign-out, and slot 10 is
        // the version label, as executeBindings shows.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (SideMenuProfileView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SideMenuCreditView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SideMenuDefaultView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SideMenuDefaultView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SideMenuDefaultView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SideMenuDefaultView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SideMenuDefaultView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (SideMenuDefaultView) bindings[9];
        this.mboundView9.setTag(null);
        this.sideMenuCancelIb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 7);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1000 is set, and every block in executeBindings tests a mask that
                // contains it, so this one bit reruns every binding and rereads
                // AppConfig.isStandAlone.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the first setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A null isLoading throws
        // NullPointerException when unboxed, while a null balance is accepted and later shown as
        // 0.
        if (DataBindingIds.profile == variableId) {
            setProfile((Profile) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((SideMenuViewModel) variable);
        }
        else if (DataBindingIds.settingItem == variableId) {
            setSettingItem((SideMenuItem) variable);
        }
        else if (DataBindingIds.supportItem == variableId) {
            setSupportItem((SideMenuItem) variable);
        }
        else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (DataBindingIds.appVersion == variableId) {
            setAppVersion((String) variable);
        }
        else if (DataBindingIds.balance == variableId) {
            setBalance((Long) variable);
        }
        else if (DataBindingIds.transactionItem == variableId) {
            setTransactionItem((SideMenuItem) variable);
        }
        else if (DataBindingIds.rideItem == variableId) {
            setRideItem((SideMenuItem) variable);
        }
        else if (DataBindingIds.signOutItem == variableId) {
            setSignOutItem((SideMenuItem) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((SideMenuFragment) variable);
        }
        else if (DataBindingIds.favoriteAddressItem == variableId) {
            setFavoriteAddressItem((SideMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Bit layout: profile 0x1, settingItem 0x4, supportItem 0x8, isLoading 0x10,
            // appVersion 0x20, balance 0x40, transactionItem 0x80, rideItem 0x100, signOutItem
            // 0x200, view 0x400, favoriteAddressItem 0x800. executeBindings pairs each bit with
            // 0x1000 to form its mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.profile);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable SideMenuViewModel Vm) {
        // Stores the model only: there is no bit for it and no rebind, and executeBindings does
        // not read mVm.
        this.mVm = Vm;
    }
    @Override
    public void setSettingItem(@Nullable SideMenuItem SettingItem) {
        this.mSettingItem = SettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.settingItem);
        super.requestRebind();
    }
    @Override
    public void setSupportItem(@Nullable SideMenuItem SupportItem) {
        this.mSupportItem = SupportItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.supportItem);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setAppVersion(@Nullable String AppVersion) {
        this.mAppVersion = AppVersion;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.appVersion);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable Long Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(DataBindingIds.balance);
        super.requestRebind();
    }
    @Override
    public void setTransactionItem(@Nullable SideMenuItem TransactionItem) {
        this.mTransactionItem = TransactionItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(DataBindingIds.transactionItem);
        super.requestRebind();
    }
    @Override
    public void setRideItem(@Nullable SideMenuItem RideItem) {
        this.mRideItem = RideItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(DataBindingIds.rideItem);
        super.requestRebind();
    }
    @Override
    public void setSignOutItem(@Nullable SideMenuItem SignOutItem) {
        this.mSignOutItem = SignOutItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(DataBindingIds.signOutItem);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable SideMenuFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x400 drives no block in executeBindings; mView is only read when a click comes
            // in.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setFavoriteAddressItem(@Nullable SideMenuItem FavoriteAddressItem) {
        this.mFavoriteAddressItem = FavoriteAddressItem;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(DataBindingIds.favoriteAddressItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass marks its bit
            // for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Profile profile = this.mProfile;
        SideMenuItem settingItem = this.mSettingItem;
        SideMenuItem supportItem = this.mSupportItem;
        boolean isLoading = this.mIsLoading;
        String appVersion = this.mAppVersion;
        Long balance = this.mBalance;
        long balanceJavaLangObjectNull = 0;
        SideMenuItem transactionItem = this.mTransactionItem;
        SideMenuItem rideItem = this.mRideItem;
        SideMenuItem signOutItem = this.mSignOutItem;
        SideMenuItem favoriteAddressItem = this.mFavoriteAddressItem;
        int isStandAloneViewGone = 0;
        // The stand-alone check runs only on a full rebind, so a change in AppConfig shows only
        // after invalidateAll. When stand-alone, the sign-out cell is VISIBLE; otherwise it is
        // GONE.
        if ((dirtyFlags & 0x1000L) != 0) {
            boolean isStandAlone = AppConfig.isStandAlone();
            if (isStandAlone) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }


                isStandAloneViewGone = isStandAlone ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x1040L) != 0) {
            // safeUnbox turns a null Long into 0, so a cleared balance shows as 0 instead of
            // throwing. For example, setBalance(null) sets bit 0x40, 0x40 & 0x1040 matches, and
            // the credit cell receives 0.
            balanceJavaLangObjectNull = ViewDataBinding.safeUnbox(balance);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, appVersion);
        }
        // Each mask is one variable's bit plus 0x1000; for instance, 0x1001 reruns the profile
        // binding after setProfile or a full rebind.
        if ((dirtyFlags & 0x1001L) != 0) {

            SideMenuProfileBindings.setProfile(this.mboundView2, profile);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are final and attached only on a full rebind. The sign-out cell's
            // visibility is set in the same block because it depends only on the stand-alone check
            // made under the same bit.
            CommonBindingAdapters.setOnClick(this.mboundView2, this.mCallback2, null);
            CommonBindingAdapters.setOnClick(this.mboundView3, this.mCallback3, null);
            CommonBindingAdapters.setOnClick(this.mboundView4, this.mCallback4, null);
            CommonBindingAdapters.setOnClick(this.mboundView5, this.mCallback5, null);
            CommonBindingAdapters.setOnClick(this.mboundView6, this.mCallback6, null);
            CommonBindingAdapters.setOnClick(this.mboundView7, this.mCallback7, null);
            CommonBindingAdapters.setOnClick(this.mboundView8, this.mCallback8, null);
            this.mboundView9.setVisibility(isStandAloneViewGone);
            CommonBindingAdapters.setOnClick(this.mboundView9, this.mCallback9, null);
            CommonBindingAdapters.setOnClick(this.sideMenuCancelIb, this.mCallback1, null);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            // The credit cell always gets a primitive long from the unbox step above, never null.
            SideMenuCreditBindings.setBalance(this.mboundView3, balanceJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // isLoading and balance reach the credit cell through separate masks, so a change to
            // one does not refresh the other.
            SideMenuCreditBindings.isLoading(this.mboundView3, isLoading);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            SideMenuDefaultBindings.setMenuItem(this.mboundView4, rideItem);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            SideMenuDefaultBindings.setMenuItem(this.mboundView5, transactionItem);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            SideMenuDefaultBindings.setMenuItem(this.mboundView6, favoriteAddressItem);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            SideMenuDefaultBindings.setMenuItem(this.mboundView7, supportItem);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            SideMenuDefaultBindings.setMenuItem(this.mboundView8, settingItem);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            SideMenuDefaultBindings.setMenuItem(this.mboundView9, signOutItem);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // Each case copies mView to a local, tests it and calls one fragment method, so a tap
        // before a view is set, or after it is set to null, does nothing. Case 1 uses the
        // BaseFragment type because navigateUp is reached through that supertype.
        switch (sourceId) {
            case 1: {
                BaseFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.navigateUp();
                }
                break;
            }
            case 2: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.profileItemClicked();
                }
                break;
            }
            case 3: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.creditItemClicked();
                }
                break;
            }
            case 4: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // Source 4 is mboundView4, the cell bound to rideItem; source 5 is the
                    // transaction cell and 6 the favorite address cell.
                    view.ridesItemClicked();
                }
                break;
            }
            case 5: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.transactionItemClicked();
                }
                break;
            }
            case 6: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.addressItemClicked();
                }
                break;
            }
            case 7: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.supportItemClicked();
                }
                break;
            }
            case 8: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.settingItemClicked();
                }
                break;
            }
            case 9: {
                SideMenuFragment view = mView;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.signOutItemClicked();
                }
                break;
            }
            // Ids outside 1 to 9 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
