/*
 * Declares the binding contract for the payment-selection bottom sheet layout. It holds twenty-two
 * final view references, set once by the constructor, and six bindable variables: three loading
 * flags and three object references. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.box_bottomsheet_select_payment and casts the result to this class. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the views. Each getter only
 * returns the field that its setter writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.tab.TallanoTabLayout;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.payment.SelectPaymentBottomSheet;
import com.valdetia.passenger.view.BoxMoneyEditText;

import app.paymentsheet.SelectPaymentViewModel;
import app.resources.LayoutIds;
import app.solvavio.BaseOrderOptionViewModel;

public abstract class SelectPaymentBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final BoxMoneyEditText amount;
    @NonNull
    public final TallanoButton btnEnableWallet;
    @NonNull
    public final TallanoButton btnSubmit;
    @NonNull
    public final AppCompatImageButton decreaseAmount;
    @NonNull
    public final LinearLayout destinationItems;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatImageButton increaseAmount;
    @NonNull
    public final RecyclerView ipgRecyclerView;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final LinearLayout llDropOff;
    @NonNull
    public final LinearLayout llPickup;
    @NonNull
    public final TallanoTabLayout paymentMethodTabLayout;
    @NonNull
    public final MaterialTextView textView3;
    @NonNull
    public final MaterialTextView textView4;
    @NonNull
    public final MaterialTextView textView5;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final LinearLayout viewChargeAmountInputLayout;
    @NonNull
    public final FrameLayout viewPaymentCurrentCreditLayout;
    @NonNull
    public final MaterialTextView viewPaymentCurrentCreditTextView;
    @NonNull
    public final FrameLayout viewPaymentRideCostLayout;
    @NonNull
    public final MaterialTextView viewPaymentRideCostTextView;
    /**
     * mEnableWalletLoading, mLoading and mSubmitLoading are independent flags, so any one can be
     * true while the others are false. Each starts false until its setter runs.
     */
    @Bindable
    public boolean mEnableWalletLoading;
    @Bindable
    public boolean mLoading;
    /**
     * Sits beside mVm so the layout can read from two objects at once. Both stay null until their
     * setters are called, and the layout must cope with that.
     */
    @Bindable
    public BaseOrderOptionViewModel mSharedVM;
    @Bindable
    public boolean mSubmitLoading;
    @Bindable
    public SelectPaymentBottomSheet mView;
    @Bindable
    public SelectPaymentViewModel mVm;

    /**
     * Arguments are matched by position. Six are MaterialTextView and five are LinearLayout, so
     * swapping two of the same type would still compile but would bind each field to the wrong
     * view.
     */
    public SelectPaymentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, BoxMoneyEditText amount, TallanoButton btnEnableWallet, TallanoButton btnSubmit, AppCompatImageButton decreaseAmount, LinearLayout destinationItems, LinearLayout footer, AppCompatImageView imageView2, AppCompatImageButton increaseAmount, RecyclerView ipgRecyclerView, AppCompatImageView ivClose, LinearLayout llDropOff, LinearLayout llPickup, TallanoTabLayout paymentMethodTabLayout, MaterialTextView textView3, MaterialTextView textView4, MaterialTextView textView5, MaterialTextView tvTitle, LinearLayout viewChargeAmountInputLayout, FrameLayout viewPaymentCurrentCreditLayout, MaterialTextView viewPaymentCurrentCreditTextView, FrameLayout viewPaymentRideCostLayout, MaterialTextView viewPaymentRideCostTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.btnEnableWallet = btnEnableWallet;
        this.btnSubmit = btnSubmit;
        this.decreaseAmount = decreaseAmount;
        this.destinationItems = destinationItems;
        this.footer = footer;
        this.imageView2 = imageView2;
        this.increaseAmount = increaseAmount;
        this.ipgRecyclerView = ipgRecyclerView;
        this.ivClose = ivClose;
        this.llDropOff = llDropOff;
        this.llPickup = llPickup;
        this.paymentMethodTabLayout = paymentMethodTabLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvTitle = tvTitle;
        this.viewChargeAmountInputLayout = viewChargeAmountInputLayout;
        this.viewPaymentCurrentCreditLayout = viewPaymentCurrentCreditLayout;
        this.viewPaymentCurrentCreditTextView = viewPaymentCurrentCreditTextView;
        this.viewPaymentRideCostLayout = viewPaymentRideCostLayout;
        this.viewPaymentRideCostTextView = viewPaymentRideCostTextView;
    }

    @NonNull
    public static SelectPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root and attachToRoot behave as in LayoutInflater.inflate:
        // with attachToRoot true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the binding made for this layout id is of another class, the cast throws
        // ClassCastException.
        return (SelectPaymentBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_bottomsheet_select_payment, root, attachToRoot, component);
    }

    @NonNull
    public static SelectPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Use this when the sheet's view will be attached later; no parent is supplied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned binding's root view has no
        // parent.
        return (SelectPaymentBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.box_bottomsheet_select_payment, null, false, component);
    }

    public static SelectPaymentBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectPaymentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of creating a new view tree.
        return (SelectPaymentBottomSheetBinding) ViewDataBinding.bind(component, view, LayoutIds.box_bottomsheet_select_payment);
    }

    /**
     * Each of these getters returns the stored field, with false, or null for object types, until
     * the matching setter has run.
     */
    public boolean getEnableWalletLoading() {
        return mEnableWalletLoading;
    }

    /**
     * Declared abstract so the subclass can record the change and schedule a rebind of the views
     * that depend on this flag.
     */
    public abstract void setEnableWalletLoading(boolean enableWalletLoading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(boolean loading);

    @Nullable
    public BaseOrderOptionViewModel getSharedVM() {
        return mSharedVM;
    }

    public abstract void setSharedVM(@Nullable BaseOrderOptionViewModel sharedVM);

    public boolean getSubmitLoading() {
        return mSubmitLoading;
    }

    public abstract void setSubmitLoading(boolean submitLoading);

    @Nullable
    public SelectPaymentBottomSheet getView() {
        return mView;
    }

    public abstract void setView(@Nullable SelectPaymentBottomSheet view);

    @Nullable
    public SelectPaymentViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable SelectPaymentViewModel vm);
}
