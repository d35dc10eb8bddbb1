/*
 * Holds the views of the side-menu profile row layout: a title, a detail title, a badge, an arrow
 * icon and a loading indicator. It also keeps three bindable values, a LocaleHelper, a Profile and
 * a SideMenuProfileView. Each static inflate and bind method ends in a call keyed on
 * box_cell_side_menu_profile_view and returns this typed binding. The setters are abstract and
 * left to a concrete subclass, and the getters read the stored fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.ValdeTiaLoading;

public abstract class SideMenuProfileViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView sideMenuRowArrowIv;

    @NonNull
    public final MaterialTextView sideMenuRowBadgeTv;

    @NonNull
    public final MaterialTextView sideMenuRowDetailTitleTv;

    @NonNull
    public final ValdeTiaLoading sideMenuRowLoading;

    @NonNull
    public final MaterialTextView sideMenuRowTitleTv;
    @Bindable
    public app.locale.LocaleHelper mLocaleHelper;
    @Bindable
    public com.valdetia.passenger.data.response.Profile mProfile;
    @Bindable
    public com.valdetia.passenger.view.cell.SideMenuProfileView mView;

    /**
     * Stores the five child views in parameter order; the base class gets the component, the root
     * and the count of observable local fields.
     */
    public SideMenuProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView sideMenuRowArrowIv
            , MaterialTextView sideMenuRowBadgeTv
            , MaterialTextView sideMenuRowDetailTitleTv
            , ValdeTiaLoading sideMenuRowLoading
            , MaterialTextView sideMenuRowTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sideMenuRowArrowIv = sideMenuRowArrowIv;
        this.sideMenuRowBadgeTv = sideMenuRowBadgeTv;
        this.sideMenuRowDetailTitleTv = sideMenuRowDetailTitleTv;
        this.sideMenuRowLoading = sideMenuRowLoading;
        this.sideMenuRowTitleTv = sideMenuRowTitleTv;
    }

    public abstract void setLocaleHelper(@Nullable app.locale.LocaleHelper localeHelper);

    /**
     * Each getter returns its field as last stored, or null until a value is set.
     */
    @Nullable
    public app.locale.LocaleHelper getLocaleHelper() {
        return mLocaleHelper;
    }

    public abstract void setProfile(@Nullable com.valdetia.passenger.data.response.Profile profile);

    @Nullable
    public com.valdetia.passenger.data.response.Profile getProfile() {
        return mProfile;
    }

    public abstract void setView(@Nullable com.valdetia.passenger.view.cell.SideMenuProfileView view);

    @Nullable
    public com.valdetia.passenger.view.cell.SideMenuProfileView getView() {
        return mView;
    }

    /**
     * Uses the default component; root gives the layout parameters and becomes the parent only
     * when attachToRoot is true.
     */
    @NonNull
    public static SideMenuProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SideMenuProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SideMenuProfileViewBinding>inflateInternal(inflater, LayoutIds.box_cell_side_menu_profile_view, root, attachToRoot, component);
    }

    @NonNull
    public static SideMenuProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the delegate passes null and false, so the caller must add the
        // row to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SideMenuProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SideMenuProfileViewBinding>inflateInternal(inflater, LayoutIds.box_cell_side_menu_profile_view, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast in the component variant relies on that view coming
     * from box_cell_side_menu_profile_view.
     */
    public static SideMenuProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SideMenuProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SideMenuProfileViewBinding)bind(component, view, LayoutIds.box_cell_side_menu_profile_view);
    }
}
