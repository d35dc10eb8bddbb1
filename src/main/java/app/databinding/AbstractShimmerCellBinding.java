/*
 * Holds the single image view of the shimmer cell layout and a bindable ShimmerImageCell owner,
 * and offers static inflate and bind entry points for LayoutIds.box_cell_shimmer. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the ones that take it.
 * Those call ViewDataBinding.inflateInternal or bind and cast the result. A concrete subclass
 * implements setView and does any view refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.valdetia.passenger.view.WidthImageView;

/**
 * Abstract; the logic that pushes mView into the layout lives in the subclass that implements
 * setView.
 */
public abstract class AbstractShimmerCellBinding extends androidx.databinding.ViewDataBinding {

        // views
        @NonNull
        public final WidthImageView iv;
    // variables
    @Bindable
    public app.cells.ShimmerImageCell mView;


    //getters

    @Nullable
    public app.cells.ShimmerImageCell getView() {
        // Null until setView runs or the public mView field is written directly.
        return mView;
    }

    public abstract void setView(@Nullable app.cells.ShimmerImageCell view);

    public AbstractShimmerCellBinding(Object bindingComponent,
                                         View root_, int localFieldCount,
                                         WidthImageView iv
                                         ) {
                            super(bindingComponent, root_, localFieldCount);
                        this.iv = iv;
                        }


    @NonNull
        public static AbstractShimmerCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
                return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        @NonNull
        public static AbstractShimmerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
                // A null parent with attachToRoot false returns a detached root view with no
                // layout parameters generated from a parent.
                return (AbstractShimmerCellBinding)androidx.databinding.ViewDataBinding.<AbstractShimmerCellBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_shimmer, null, false, bindingComponent);
            }

    @NonNull
        public static AbstractShimmerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        @NonNull
        public static AbstractShimmerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
                // With a parent supplied, its layout parameters are applied to the inflated root
                // even when attachToRoot is false.
                return (AbstractShimmerCellBinding)androidx.databinding.ViewDataBinding.<AbstractShimmerCellBinding>inflateInternal(inflater, app.resources.LayoutIds.box_cell_shimmer, root, attachToRoot, bindingComponent);
            }

    public static AbstractShimmerCellBinding bind(@NonNull View view) {
                return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

        @Deprecated
        public static AbstractShimmerCellBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
                // Binds an existing view from box_cell_shimmer instead of inflating a new one; the
                // layout id keys the lookup.
                return (AbstractShimmerCellBinding)androidx.databinding.ViewDataBinding.<AbstractShimmerCellBinding>bind(bindingComponent, view, app.resources.LayoutIds.box_cell_shimmer);
            }
}
