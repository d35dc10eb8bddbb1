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

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.model.SideMenuItem;
import com.valdetia.passenger.view.cell.SideMenuDefaultView;

import app.locale.LocaleHelper;
import app.resources.LayoutIds;

/**
 * Declares the binding contract for one side-menu row: arrow and icon images, a badge text and a
 * title text, plus four bindable variables. The layout is LayoutIds.box_cell_side_menu_view, and
 * every inflate and bind overload resolves through ViewDataBinding with that id.
 * SideMenuRowBindingImpl in this document implements the abstract setters, and there only setItem
 * schedules a view update.
 */
public abstract class SideMenuRowBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView sideMenuRowArrowIv;
    @NonNull
    public final MaterialTextView sideMenuRowBadgeTv;
    @NonNull
    public final AppCompatImageView sideMenuRowIconIv;
    @NonNull
    public final MaterialTextView sideMenuRowTitleTv;
    /**
     * A boxed Boolean, so three states are possible: true, false and null, which is both the
     * default and what a null passed to setIsLast stores.
     */
    @Bindable
    public Boolean mIsLast;
    /**
     * Supplies the title, icon and chevron flag that SideMenuRowBindingImpl.executeBindings reads.
     * A null item leaves the title and icon at 0 and hides the arrow.
     */
    @Bindable
    public SideMenuItem mItem;
    @Bindable
    public LocaleHelper mLocaleHelper;
    @Bindable
    public SideMenuDefaultView mView;

    /**
     * The four views must arrive in arrow, badge, icon, title order; SideMenuRowBindingImpl passes
     * objects[3], [4], [1], [2] for them.
     */
    public SideMenuRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sideMenuRowArrowIv, MaterialTextView sideMenuRowBadgeTv, AppCompatImageView sideMenuRowIconIv, MaterialTextView sideMenuRowTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sideMenuRowArrowIv = sideMenuRowArrowIv;
        this.sideMenuRowBadgeTv = sideMenuRowBadgeTv;
        this.sideMenuRowIconIv = sideMenuRowIconIv;
        this.sideMenuRowTitleTv = sideMenuRowTitleTv;
    }

    @NonNull
    public static SideMenuRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SideMenuRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding made for this layout id. The cast fails with ClassCastException if
        // that binding is not a SideMenuRowBinding2.
        return (SideMenuRowBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_side_menu_view, root, attachToRoot, component);
    }

    @NonNull
    public static SideMenuRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SideMenuRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, which suits a row that a list or container will attach later.
        return (SideMenuRowBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_side_menu_view, null, false, component);
    }

    public static SideMenuRowBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SideMenuRowBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing row view inflated from this layout, which is the form to use when the
        // view is recycled.
        return (SideMenuRowBinding2) ViewDataBinding.bind(component, view, LayoutIds.box_cell_side_menu_view);
    }

    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }

    /**
     * SideMenuRowBindingImpl only stores this value. It sets no dirty bit and does not request a
     * rebind.
     */
    public abstract void setIsLast(@Nullable Boolean isLast);

    @Nullable
    public SideMenuItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable SideMenuItem item);

    @Nullable
    public LocaleHelper getLocaleHelper() {
        return mLocaleHelper;
    }

    public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);

    @Nullable
    public SideMenuDefaultView getView() {
        return mView;
    }

    public abstract void setView(@Nullable SideMenuDefaultView view);
}
