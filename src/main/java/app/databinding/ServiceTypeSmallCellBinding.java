/*
 * Abstract binding for the small service-type cell layout. It exposes two text views and holds the
 * bindable delivery category, shimmer resource and cell view, with the setters left to a subclass.
 * The static inflate and bind helpers all target the same layout id, and the shorter overloads
 * fill in the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;

import app.cells.DeliveryCategoryCell2;
import app.resources.LayoutIds;

public abstract class ServiceTypeSmallCellBinding extends ViewDataBinding {

    /**
     * Text views are received from the subclass constructor and never reassigned.
     */
    @NonNull
    public final MaterialTextView deliveryCategoryDescription;

    @NonNull
    public final MaterialTextView tvDCName;

    @Bindable
    public DeliveryCategoriesItem mDeliveryCategory;

    /**
     * Defaults to 0 until setShimmerRes runs. Being an int, it has no null state.
     */
    @Bindable
    public int mShimmerRes;

    @Bindable
    public DeliveryCategoryCell2 mView;

    /**
     * Stores the two text views after the parent constructor has set up the root and the local
     * field count.
     */
    public ServiceTypeSmallCellBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView deliveryCategoryDescription, MaterialTextView tvDCName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryCategoryDescription = deliveryCategoryDescription;
        this.tvDCName = tvDCName;
    }

    /**
     * A subclass implements this setter and stores the value in mDeliveryCategory, which
     * getDeliveryCategory returns.
     */
    public abstract void setDeliveryCategory(@Nullable DeliveryCategoriesItem DeliveryCategory);

    @Nullable
    public DeliveryCategoriesItem getDeliveryCategory() {
        return this.mDeliveryCategory;
    }

    public abstract void setShimmerRes(int ShimmerRes);

    public int getShimmerRes() {
        return this.mShimmerRes;
    }

    public abstract void setView(@Nullable DeliveryCategoryCell2 View);

    @Nullable
    public DeliveryCategoryCell2 getView() {
        return this.mView;
    }

    @NonNull
    public static ServiceTypeSmallCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServiceTypeSmallCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view to this layout, using the default component.
     */
    public static ServiceTypeSmallCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServiceTypeSmallCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so every inflate path yields this binding
        // type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_service_type_small, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ServiceTypeSmallCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.box_cell_service_type_small, null, false, component);
    }

    @Deprecated
    public static ServiceTypeSmallCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (ServiceTypeSmallCellBinding) ViewDataBinding.bind(component, view, LayoutIds.box_cell_service_type_small);
    }
}
