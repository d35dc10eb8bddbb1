/*
 * Declares the binding contract for the parent order-list layout. It holds final references to the
 * layout's views, which the constructor receives once, plus four bindable variables whose setters
 * a subclass must supply. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.box_fragment_parent_order_list and casts the result to this type. Callers get an
 * instance from inflate or bind, then assign the variables through the setters; each getter only
 * reads back the field its setter writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdetia.passenger.fragments.ongoing.ParentOrderListFragment;
import com.valdetia.passenger.fragments.ongoing.ParentOrderListFragmentVM;

import app.locale.LocaleHelper;
import app.resources.LayoutIds;

public abstract class ParentOrderListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBarLayout;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final AppCompatImageButton home;
    @NonNull
    public final AppCompatImageButton ibMainAccount;
    @NonNull
    public final AppCompatImageButton ibMainBack;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Stays false until setIsStandAlone runs; getIsStandAlone reads it directly.
     */
    @Bindable
    public boolean mIsStandAlone;
    @Bindable
    public LocaleHelper mLocaleHelper;
    @Bindable
    public ParentOrderListFragment mView;
    @Bindable
    public ParentOrderListFragmentVM mVm;

    /**
     * Each view argument is stored as given, so it must already be the matching view from the
     * inflated layout; _localFieldCount is passed to the superclass unchanged.
     */
    public ParentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout actionBarLayout, LinearLayout footer, AppCompatImageButton home, AppCompatImageButton ibMainAccount, AppCompatImageButton ibMainBack, TabLayout tabs, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarLayout = actionBarLayout;
        this.footer = footer;
        this.home = home;
        this.ibMainAccount = ibMainAccount;
        this.ibMainBack = ibMainBack;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ParentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() so callers that have no component of
        // their own need not use the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater. A null root inflates the layout detached. The
        // cast throws ClassCastException if the binding made for this layout id is not a
        // ParentOrderListBinding.
        return (ParentOrderListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_fragment_parent_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static ParentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument inflate with a null root and attachToRoot false, so the
        // new root view is never added to a parent.
        return (ParentOrderListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_fragment_parent_order_list, null, false, component);
    }

    public static ParentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ParentOrderListBinding) ViewDataBinding.bind(component, view, LayoutIds.box_fragment_parent_order_list);
    }

    public boolean getIsStandAlone() {
        return mIsStandAlone;
    }

    public abstract void setIsStandAlone(boolean isStandAlone);

    @Nullable
    public LocaleHelper getLocaleHelper() {
        return mLocaleHelper;
    }

    public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

    @Nullable
    public ParentOrderListFragment getView() {
        return mView;
    }

    public abstract void setView(@Nullable ParentOrderListFragment view);

    @Nullable
    public ParentOrderListFragmentVM getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable ParentOrderListFragmentVM vm);
}
