/*
 * Declares the typed data-binding handle for the waiting-time bottom sheet,
 * LayoutIds.box_bottomsheet_waiting_time. It exposes the sheet's submit button, footer, number
 * picker, close icon and title. The only bindable variable is the owning WaitingTimeBottomSheet.
 * WaitingTimeBottomSheetBindingImpl implements setView and derives the title and the click wiring
 * from that variable. Instances come from the inflate overloads or from bind, each passing the
 * layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import cab.tallano.snappdialog.custom_views.PersianNumberPicker;
import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.orderoption.WaitingTimeBottomSheet;

public abstract class WaitingTimeBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final TallanoButton btnSubmit;

    @NonNull
    public final LinearLayout footer;

    /**
     * The picker is held here but no layout expression reads it; the implementation lists it only
     * as a view with an id.
     */
    @NonNull
    public final PersianNumberPicker itemPicker;

    @NonNull
    public final AppCompatImageView ivClose;

    @Bindable
    public WaitingTimeBottomSheet mView;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * The parameter order must match the casts in WaitingTimeBottomSheetBindingImpl's constructor,
     * which pass its slots 4, 3, 5, 1 and 2 in that order.
     */
    public WaitingTimeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TallanoButton btnSubmit, LinearLayout footer, PersianNumberPicker itemPicker,
            AppCompatImageView ivClose, MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.footer = footer;
        this.itemPicker = itemPicker;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static WaitingTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WaitingTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static WaitingTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout params.
        return ViewDataBinding.<WaitingTimeBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_waiting_time, root, attachToRoot, component);
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static WaitingTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WaitingTimeBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_waiting_time, null, false, component);
    }

    public static WaitingTimeBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    public static WaitingTimeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding made for this layout id is of this class.
        return (WaitingTimeBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_waiting_time);
    }

    @Nullable
    public WaitingTimeBottomSheet getView() {
        // Reads the field set by setView, which is null until a sheet is bound.
        return mView;
    }

    public abstract void setView(@Nullable WaitingTimeBottomSheet view);
}
