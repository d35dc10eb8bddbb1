/*
 * Declares the view handles and bindable variables for the side menu fragment layout, plus the
 * static factories that inflate or bind it. The eight view fields are fixed once by the
 * constructor. The variables cover a balance, an app version string, a loading flag, a profile,
 * six SideMenuItem entries, the fragment and its view model. Getters return the stored fields,
 * while writes go only through abstract setters that a concrete subclass implements. Every factory
 * uses the same layout id, and the overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valdetia.passenger.data.model.SideMenuItem;
import com.valdetia.passenger.data.response.Profile;
import com.valdetia.passenger.fragments.sideMenu.SideMenuFragment;

import app.resources.LayoutIds;
import app.sidemenu.SideMenuViewModel;

/**
 * A concrete subclass must call the constructor with the looked-up views and implement every
 * setter.
 */
public abstract class SideMenuFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final AppBarLayout sideMenuAppbar;

    @NonNull
    public final AppCompatImageButton sideMenuCancelIb;

    @NonNull
    public final AppCompatImageView sideMenuFooterIv;

    @NonNull
    public final Space sideMenuFooterSpace;

    @NonNull
    public final Toolbar sideMenuToolbar;

    @NonNull
    public final NestedScrollView viewSideMenuScrollView;

    /**
     * Boxed, so it starts null and can be set back to null, unlike mIsLoading, which is primitive
     * and starts false.
     */
    @Bindable
    public Long mBalance;

    @Bindable
    public String mAppVersion;

    @Bindable
    public boolean mIsLoading;

    @Bindable
    public Profile mProfile;

    /**
     * Each of the six menu entries is its own variable, so each can be set or replaced on its own.
     */
    @Bindable
    public SideMenuItem mRideItem;

    @Bindable
    public SideMenuItem mTransactionItem;

    @Bindable
    public SideMenuItem mFavoriteAddressItem;

    @Bindable
    public SideMenuItem mSupportItem;

    @Bindable
    public SideMenuItem mSettingItem;

    @Bindable
    public SideMenuItem mSignOutItem;

    /**
     * The fragment is held as a plain variable and is not observed, so it is only read again when
     * a setter marks it changed.
     */
    @Bindable
    public SideMenuFragment mView;

    @Bindable
    public SideMenuViewModel mVm;

    public SideMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContainer, RelativeLayout rlContainer, AppBarLayout sideMenuAppbar,
            AppCompatImageButton sideMenuCancelIb, AppCompatImageView sideMenuFooterIv,
            Space sideMenuFooterSpace, Toolbar sideMenuToolbar, NestedScrollView viewSideMenuScrollView) {
        // The subclass supplies the local field count, which is the number of observable slots the
        // base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.rlContainer = rlContainer;
        this.sideMenuAppbar = sideMenuAppbar;
        this.sideMenuCancelIb = sideMenuCancelIb;
        this.sideMenuFooterIv = sideMenuFooterIv;
        this.sideMenuFooterSpace = sideMenuFooterSpace;
        this.sideMenuToolbar = sideMenuToolbar;
        this.viewSideMenuScrollView = viewSideMenuScrollView;
    }

    @Deprecated
    public static SideMenuFragmentBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast assumes root was inflated from box_fragment_side_menu, whose binding is this
        // type.
        return (SideMenuFragmentBinding)bind(component, root, LayoutIds.box_fragment_side_menu);
    }

    public static SideMenuFragmentBinding bind(@NonNull View root) {
        // getDefaultComponent returns the component the app registered, or null if none was set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the layout params for the new view, and with attachToRoot true
        // the view is also added to root.
        return (SideMenuFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_side_menu, root, attachToRoot, component);
    }

    @NonNull
    public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload, but the component is taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the hierarchy detached, with no layout
        // params from a parent, for callers that attach it themselves.
        return (SideMenuFragmentBinding)inflateInternal(inflater, LayoutIds.box_fragment_side_menu, null, false, component);
    }

    @NonNull
    public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Long getBalance() {
        return mBalance;
    }

    /**
     * Abstract so the subclass can record which variable changed, while getBalance only returns
     * the stored field.
     */
    public abstract void setBalance(@Nullable Long balance);

    @Nullable
    public String getAppVersion() {
        return mAppVersion;
    }

    public abstract void setAppVersion(@Nullable String appVersion);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsLoading(boolean isLoading);

    @Nullable
    public Profile getProfile() {
        return mProfile;
    }

    /**
     * The profile is nullable, so whatever reads it must handle the unset case.
     */
    public abstract void setProfile(@Nullable Profile profile);

    @Nullable
    public SideMenuItem getRideItem() {
        return mRideItem;
    }

    public abstract void setRideItem(@Nullable SideMenuItem rideItem);

    @Nullable
    public SideMenuItem getTransactionItem() {
        return mTransactionItem;
    }

    public abstract void setTransactionItem(@Nullable SideMenuItem transactionItem);

    @Nullable
    public SideMenuItem getFavoriteAddressItem() {
        return mFavoriteAddressItem;
    }

    public abstract void setFavoriteAddressItem(@Nullable SideMenuItem favoriteAddressItem);

    @Nullable
    public SideMenuItem getSupportItem() {
        return mSupportItem;
    }

    public abstract void setSupportItem(@Nullable SideMenuItem supportItem);

    @Nullable
    public SideMenuItem getSettingItem() {
        return mSettingItem;
    }

    public abstract void setSettingItem(@Nullable SideMenuItem settingItem);

    @Nullable
    public SideMenuItem getSignOutItem() {
        return mSignOutItem;
    }

    public abstract void setSignOutItem(@Nullable SideMenuItem signOutItem);

    /**
     * getView returns the bound fragment variable, not a view of the layout; the inflated root
     * comes from getRoot.
     */
    @Nullable
    public SideMenuFragment getView() {
        return mView;
    }

    public abstract void setView(@Nullable SideMenuFragment view);

    @Nullable
    public SideMenuViewModel getVm() {
        return mVm;
    }

    /**
     * All fourteen setters are abstract, so this class alone never schedules a rebind.
     */
    public abstract void setVm(@Nullable SideMenuViewModel vm);
}
