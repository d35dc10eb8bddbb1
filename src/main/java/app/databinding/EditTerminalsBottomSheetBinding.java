/*
 * Declares the typed data-binding handle for the edit-terminals bottom sheet layout,
 * LayoutIds.box_bottomsheet_edit_terminals. Callers get an instance either from one of the inflate
 * overloads or from bind on a view that is already inflated. Every one of those paths ends in
 * ViewDataBinding, which builds the binding for that layout id. The final fields expose the
 * layout's views, while mView and mSharedVM are the two bindable variables, whose setters the
 * concrete subclass implements.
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
import app.solvavio.BaseOrderOptionViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.orderoption.EditTerminalsBottomSheet;

public abstract class EditTerminalsBottomSheetBinding extends ViewDataBinding {
    /**
     * This btnSubmit is a MaterialTextView, unlike the TallanoButton in the waiting-time sheet. Code
     * handling both sheets must treat it as a View.
     */
    @NonNull
    public final MaterialTextView btnSubmit;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final AppCompatImageView ivClose;

    @Bindable
    public EditTerminalsBottomSheet mView;

    @Bindable
    public BaseOrderOptionViewModel mSharedVM;

    @NonNull
    public final LinearLayout terminalItems;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Each view arrives already resolved from the layout and is stored once; _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    public EditTerminalsBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialTextView btnSubmit, LinearLayout footer,
            AppCompatImageView ivClose, LinearLayout terminalItems, MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.footer = footer;
        this.ivClose = ivClose;
        this.terminalItems = terminalItems;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static EditTerminalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent, so the root view gets no
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditTerminalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static EditTerminalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params to the new root view.
        return ViewDataBinding.<EditTerminalsBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_edit_terminals, root, attachToRoot, component);
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static EditTerminalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<EditTerminalsBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_edit_terminals, null, false, component);
    }

    public static EditTerminalsBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    public static EditTerminalsBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the binding built for this layout id is of this class.
        return (EditTerminalsBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_edit_terminals);
    }

    @Nullable
    public EditTerminalsBottomSheet getView() {
        // Returns whatever is stored in mView; writing the public field directly skips setView and
        // anything that setter triggers.
        return mView;
    }

    public abstract void setView(@Nullable EditTerminalsBottomSheet view);

    @Nullable
    public BaseOrderOptionViewModel getSharedVM() {
        return mSharedVM;
    }

    public abstract void setSharedVM(@Nullable BaseOrderOptionViewModel sharedVM);
}
