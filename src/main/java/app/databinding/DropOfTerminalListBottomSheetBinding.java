/*
 * Declares the typed view handles and bindable variables for the drop-off terminal list bottom
 * sheet layout. It also provides static factories that either inflate that layout or bind a root
 * that is already inflated. Every factory ends in the library's bind or inflateInternal with the
 * same layout id, and the overloads without a component pass DataBindingUtil's default one. The
 * five view fields are filled once by the constructor that a concrete subclass calls. The three
 * variables are read through the getters here but written only through the abstract setters, so
 * the subclass decides how a change is recorded and rebound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.dropOfList.DropOfTerminalListBottomSheet;
import com.valdetia.passenger.bottomsheet.dropOfList.DropOfTerminalListBottomSheetVM;

import app.resources.LayoutIds;

public abstract class DropOfTerminalListBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView btnSubmit;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Primitive, so it reads false until setIsDropOffList is called, while mView and mVm start
     * null.
     */
    @Bindable
    public boolean mIsDropOffList;

    @Bindable
    public DropOfTerminalListBottomSheet mView;

    @Bindable
    public DropOfTerminalListBottomSheetVM mVm;

    public DropOfTerminalListBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialTextView btnSubmit, LinearLayout footer,
            AppCompatImageView ivClose, RecyclerView recyclerView, MaterialTextView tvTitle) {
        // The subclass chooses the local field count, which is the number of observable slots the
        // base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.footer = footer;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Deprecated
    public static DropOfTerminalListBottomSheetBinding bind(@NonNull View root,
            @Nullable Object component) {
        // The cast assumes root was inflated from this layout, so that the library's binding for
        // it is this type.
        return (DropOfTerminalListBottomSheetBinding)bind(component, root, LayoutIds.box_bottomsheet_drop_of_terminal_list);
    }

    public static DropOfTerminalListBottomSheetBinding bind(@NonNull View root) {
        // getDefaultComponent returns whatever component the app registered, or null if none was
        // set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DropOfTerminalListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the layout params for the new view, and attachToRoot decides
        // whether the view is also added to it.
        return (DropOfTerminalListBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_drop_of_terminal_list, root, attachToRoot, component);
    }

    @NonNull
    public static DropOfTerminalListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DropOfTerminalListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the hierarchy detached and without layout
        // params from a parent.
        return (DropOfTerminalListBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_drop_of_terminal_list, null, false, component);
    }

    @NonNull
    public static DropOfTerminalListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public boolean getIsDropOffList() {
        return mIsDropOffList;
    }

    /**
     * Writes go through the subclass so it can record the change, while getIsDropOffList only
     * returns the stored field.
     */
    public abstract void setIsDropOffList(boolean isDropOffList);

    @Nullable
    public DropOfTerminalListBottomSheet getView() {
        return mView;
    }

    public abstract void setView(@Nullable DropOfTerminalListBottomSheet view);

    @Nullable
    public DropOfTerminalListBottomSheetVM getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable DropOfTerminalListBottomSheetVM vm);
}
