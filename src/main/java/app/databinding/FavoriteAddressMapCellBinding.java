/*
 * Abstract binding for the favorite-address map cell layout. It holds the bindable address, icon
 * and cell view; the setters are left to a subclass and the getters return the stored fields. The
 * static inflate and bind helpers all use the same layout id, and the overloads without a
 * component pass the default binding component.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.data.response.FavoriteAddress;

import app.cells.FavoriteMapCell;
import app.resources.LayoutIds;

public abstract class FavoriteAddressMapCellBinding extends ViewDataBinding {

    @Bindable
    public FavoriteAddress mAddress;

    @Bindable
    public Drawable mIcon;

    @Bindable
    public FavoriteMapCell mView;

    public FavoriteAddressMapCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass implements this setter and stores the value in mAddress, which getAddress
     * returns.
     */
    public abstract void setAddress(@Nullable FavoriteAddress Address);

    @Nullable
    public FavoriteAddress getAddress() {
        return this.mAddress;
    }

    public abstract void setIcon(@Nullable Drawable Icon);

    @Nullable
    public Drawable getIcon() {
        return this.mIcon;
    }

    public abstract void setView(@Nullable FavoriteMapCell View);

    @Nullable
    public FavoriteMapCell getView() {
        return this.mView;
    }

    /**
     * Delegates to the four-argument overload with the default component, which inflates
     * box_cell_address_favorite_map.
     */
    @NonNull
    public static FavoriteAddressMapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteAddressMapCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view to this layout, using the default component.
     */
    public static FavoriteAddressMapCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteAddressMapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so every inflate path yields this binding
        // type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_address_favorite_map, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FavoriteAddressMapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_address_favorite_map, null, false, component);
    }

    @Deprecated
    public static FavoriteAddressMapCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (FavoriteAddressMapCellBinding) ViewDataBinding.bind(component, view, LayoutIds.box_cell_address_favorite_map);
    }
}
