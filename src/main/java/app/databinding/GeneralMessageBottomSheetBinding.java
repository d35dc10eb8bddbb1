/*
 * Declares the typed binding for the general message bottom sheet layout. It holds the two
 * buttons, the loading view and a text view from that layout, plus eight bindable variables: icon,
 * loading flag, message, title, the two button configurations, the sheet and its view model. Every
 * static bind and inflate method resolves to LayoutIds.box_bottom_sheet_general_message and casts
 * the ViewDataBinding result to this type. Getters read the m-prefixed fields directly, while each
 * setter is abstract, so a subclass decides how a new value reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet;
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheetVM;
import com.valdetia.passenger.view.ValdeTiaLoading;

public abstract class GeneralMessageBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnNo;
    @NonNull
    public final AppCompatButton btnYes;
    @NonNull
    public final ValdeTiaLoading loading;
    @NonNull
    public final MaterialTextView rideHistoryItemFirstDestinationDescription;
    /**
     * Holds the icon as a plain int, so getIcon returns 0 until setIcon runs, whereas the
     * object-typed variables below start as null.
     */
    @Bindable
    public int mIcon;
    @Bindable
    public Boolean mIsLoading;
    @Bindable
    public String mMessage;
    @Bindable
    public GeneralMessageBottomSheet.ButtonConfig mNoBtn;
    @Bindable
    public String mTitle;
    @Bindable
    public GeneralMessageBottomSheet mView;
    @Bindable
    public GeneralMessageBottomSheetVM mVm;
    @Bindable
    public GeneralMessageBottomSheet.ButtonConfig mYesBtn;

    /**
     * Registers the binding component, the root and the count of observed local fields with the
     * superclass first, then keeps the view references the subclass found in the layout.
     */
    public GeneralMessageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNo, AppCompatButton btnYes, ValdeTiaLoading loading, MaterialTextView rideHistoryItemFirstDestinationDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.loading = loading;
        this.rideHistoryItemFirstDestinationDescription = rideHistoryItemFirstDestinationDescription;
    }

    /**
     * Uses the default component from DataBindingUtil and lets the two-argument overload do the
     * binding against the message layout.
     */
    public static GeneralMessageBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeneralMessageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated; the cast relies on the message layout id
        // mapping to a subclass of this type.
        return (GeneralMessageBottomSheetBinding) ViewDataBinding.bind(component, view, LayoutIds.box_bottom_sheet_general_message);
    }

    @Deprecated
    @NonNull
    public static GeneralMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the message layout through inflateInternal, passing root, attachToRoot and the
        // component through unchanged.
        return (GeneralMessageBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_bottom_sheet_general_message, root, attachToRoot, component);
    }

    @NonNull
    public static GeneralMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GeneralMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the inflated tree is not added to
        // any container.
        return (GeneralMessageBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_bottom_sheet_general_message, null, false, component);
    }

    /**
     * Getters only read the stored field; storing a value, marking it dirty and requesting a
     * rebind are left to the subclass setters.
     */
    public int getIcon() {
        return this.mIcon;
    }

    public abstract void setIcon(int i);

    @Nullable
    public Boolean getIsLoading() {
        return this.mIsLoading;
    }

    public abstract void setIsLoading(@Nullable Boolean bool);

    @Nullable
    public String getMessage() {
        return this.mMessage;
    }

    public abstract void setMessage(@Nullable String str);

    @Nullable
    public GeneralMessageBottomSheet.ButtonConfig getNoBtn() {
        return this.mNoBtn;
    }

    public abstract void setNoBtn(@Nullable GeneralMessageBottomSheet.ButtonConfig buttonConfig);

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public abstract void setTitle(@Nullable String str);

    @Nullable
    public GeneralMessageBottomSheet getView() {
        return this.mView;
    }

    public abstract void setView(@Nullable GeneralMessageBottomSheet generalMessageBottomSheet);

    @Nullable
    public GeneralMessageBottomSheetVM getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable GeneralMessageBottomSheetVM generalMessageBottomSheetVM);

    @Nullable
    public GeneralMessageBottomSheet.ButtonConfig getYesBtn() {
        return this.mYesBtn;
    }

    public abstract void setYesBtn(@Nullable GeneralMessageBottomSheet.ButtonConfig buttonConfig);
}
