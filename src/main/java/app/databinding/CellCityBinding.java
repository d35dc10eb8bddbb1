/*
 * Declares the binding contract for a city cell layout. It holds a city, a selected flag and a
 * cell view as bindable fields, and a concrete subclass supplies the setters that store them and
 * schedule rebinding. Every inflate overload ends in inflateInternal with the box_cell_city
 * layout. Both bind overloads attach to a view already inflated from that layout. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CellCityBinding extends ViewDataBinding {

    // variables
    @Bindable public com.valdetia.passenger.data.response.City mCity;
    @Bindable public boolean mIsSelected;
    @Bindable public app.cells.CityView mView;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    public CellCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setCity(@Nullable com.valdetia.passenger.data.response.City City);
    @Nullable
    public com.valdetia.passenger.data.response.City getCity() {
        return mCity;
    }
    public abstract void setIsSelected(boolean IsSelected);
    public boolean getIsSelected() {
        return mIsSelected;
    }
    public abstract void setView(@Nullable app.cells.CityView View);
    @Nullable
    public app.cells.CityView getView() {
        return mView;
    }
    @NonNull
    public static CellCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attach flag are passed through unchanged, so a caller that passes false
        // gets a view that is not yet added to the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CellCityBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_city, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CellCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CellCityBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_city, root, attachToRoot, bindingComponent);
    }
    public static CellCityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellCityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from box_cell_city, since bind looks
        // that layout id up to choose the binding class.
        return (CellCityBinding)bind(bindingComponent, view, app.resources.LayoutIds.box_cell_city);
    }
}
