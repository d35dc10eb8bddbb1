/*
 * Wires the map screen's layout to its state and its click handlers. The array constructor
 * receives the views that mapBindings gathered into 52 slots. It passes most of them to the base
 * class, keeps slots 50 and 51 itself, clears their tags, and creates seventeen listeners that
 * route back through _internalCallbackOnClick by source id. Four of the setters set a dirty bit
 * and request a rebind, and executeBindings then updates only the views whose bits are set. The
 * construction bit also makes that pass attach the listeners, and the inflated tracking stub's
 * binding is rebound and checked for pending work along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import app.callback.BindingClickListener;
import app.locale.LocaleHelper;
import app.map2.MapFragmentVM;
import app.resources.DataBindingIds;
import app.resources.ViewIds;
import app.solvavio.BaseOrderOptionViewModel;

import com.valdetia.passenger.fragments.map.MapFragment;

/**
 * Binds the map screen (and the tracking screen, which shows the same layout). Field i of the
 * base class sits in slot i, except the root (slot 0) and the tracking stub (slot 44, by id). The
 * flags drive visibility and loading; every button's click goes to the screen.
 */
public class BoxFragmentMapBinding extends MapFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings resolves none.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings uses this to place the tracking stub in slot 44. The constructor wraps that
     * ViewStub in a ViewStubProxy and skips it when clearing tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.trackingStub, 44);
    }
    // bit 0: showFavoriteAddressList, bit 1: isLoading, bit 2: pricingError, bit 3: pendingOrder,
    // bit 4: initial bind
    public long mDirtyFlags = -1L;
    /**
     * Index i carries source id i + 1, so mCallbacks[0] reports id 1 (back) and mCallbacks[16]
     * reports id 17 (payment).
     */
    @NonNull
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[17];
    // the order form's voucher and payment buttons (slots 50 and 51)
    @NonNull
    public final View voucherBtn, paymentBtn;

    /**
     * Gathers 52 views, slots 0 to 51, from the inflated tree and hands them to the array
     * constructor.
     */
    public BoxFragmentMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    public BoxFragmentMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (cab.tallano.snappuikit.TallanoButton) bindings[1]
            , (View) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (View) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (cab.tallano.snappuikit.TallanoButton) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (cab.tallano.snappuikit.TallanoButton) bindings[15]
            , (cab.tallano.snappuikit.TallanoButton) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (cab.tallano.snappuikit.searchfield.SearchField) bindings[18]
            , (android.widget.Space) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (ConstraintLayout) bindings[0]
            , (cab.tallano.mapmodule.view.TallanoMapView) bindings[29]
            , (com.valdetia.passenger.view.BoxTouchLimitedMotionLayout) bindings[30]
            , (View) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (View) bindings[33]
            , (com.valdetia.passenger.view.ValdeTiaCountingTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (cab.tallano.snappuikit.TallanoButton) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (cab.tallano.snappuikit.TallanoButton) bindings[40]
            , (cab.tallano.snappuikit.TallanoButton) bindings[41]
            , (View) bindings[42]
            , (com.valdetia.passenger.view.BoxMaxHeightRecyclerView) bindings[43]
            , new ViewStubProxy((ViewStub) bindings[44])
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (cab.tallano.snappuikit.TallanoButton) bindings[48]
            , (ConstraintLayout) bindings[49]
            );
        this.voucherBtn = (View) bindings[50];
        this.paymentBtn = (View) bindings[51];
        // Drops the tags mapBindings used to find each view. Slot 44 holds the ViewStub owned by
        // the proxy, and empty slots are skipped.
        for (int i = 0; i < bindings.length; i++) {
            if (i != 44 && bindings[i] != null) ((View) bindings[i]).setTag(null);
        }
        // Ties the stub to this binding, so the binding created when the stub inflates has this
        // one as its container.
        this.trackingStub.setContainingBinding(this);
        // Tags the root with this binding, so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // Source ids start at 1 to match the cases in _internalCallbackOnClick. For example, index
        // 4 gives id 5, the submit button.
        for (int i = 0; i < mCallbacks.length; i++) {
            mCallbacks[i] = new BindingClickListener(this, i + 1);
        }
        // Sets only the construction bit, so the first executeBindings refreshes every flag-driven
        // view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough because every mask in executeBindings also tests it. For
            // example, 0x11 & 0x10 is nonzero, so every block reruns.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the inflated tracking layout. Before inflation getBinding
        // is null, and only this binding's flags count.
        return this.trackingStub.getBinding() != null && this.trackingStub.getBinding().hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false only for an id this layout has no variable for, which tells the caller
        // that nothing was set.
        if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((MapFragment) variable);
        } else if (DataBindingIds.vm == variableId) {
            setVm((MapFragmentVM) variable);
        } else if (DataBindingIds.motionVal == variableId) {
            setMotionVal((Float) variable);
        } else if (DataBindingIds.sharedVm == variableId) {
            setSharedVm((BaseOrderOptionViewModel) variable);
        } else if (DataBindingIds.showFavoriteAddressList == variableId) {
            setShowFavoriteAddressList((Boolean) variable);
        } else if (DataBindingIds.pricingError == variableId) {
            setPricingError((boolean) variable);
        } else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((boolean) variable);
        } else if (DataBindingIds.imAtSource == variableId) {
            setImAtSource((boolean) variable);
        } else if (DataBindingIds.pendingOrder == variableId) {
            setPendingOrder((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Like setMotionVal, setSharedVm and setImAtSource, this only stores the value. No dirty bit
     * is set, and executeBindings reads none of these fields.
     */
    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        this.mLocaleHelper = localeHelper;
    }

    /**
     * mView is read when a click arrives, so a new screen takes effect on the next click without a
     * rebind.
     */
    @Override
    public void setView(@Nullable MapFragment view) {
        this.mView = view;
    }

    /**
     * mVm is read only by the handler for source id 9.
     */
    @Override
    public void setVm(@Nullable MapFragmentVM vm) {
        this.mVm = vm;
    }

    @Override
    public void setMotionVal(@Nullable Float motionVal) {
        this.mMotionVal = motionVal;
    }

    @Override
    public void setSharedVm(@Nullable BaseOrderOptionViewModel sharedVm) {
        this.mSharedVm = sharedVm;
    }

    @Override
    public void setImAtSource(boolean imAtSource) {
        this.mImAtSource = imAtSource;
    }

    @Override
    public void setShowFavoriteAddressList(@Nullable Boolean showFavoriteAddressList) {
        this.mShowFavoriteAddressList = showFavoriteAddressList;
        // executeBindings tests Boolean.TRUE.equals, so null counts as false and the favorite list
        // is hidden.
        dirty(0x1L, DataBindingIds.showFavoriteAddressList);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        dirty(0x2L, DataBindingIds.isLoading);
    }

    @Override
    public void setPricingError(boolean pricingError) {
        this.mPricingError = pricingError;
        dirty(0x4L, DataBindingIds.pricingError);
    }

    @Override
    public void setPendingOrder(boolean pendingOrder) {
        this.mPendingOrder = pendingOrder;
        dirty(0x8L, DataBindingIds.pendingOrder);
    }

    /**
     * Sets the bit under the same lock executeBindings takes to read and clear the flags. A bit
     * set while a rebind runs is therefore kept for the next pass. Observers of the property are
     * notified before the rebind is requested.
     */
    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step. A setter that runs afterwards sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one variable's bit with the construction bit 0x10. For example, after
        // setIsLoading alone the flags are 0x2, so only the 0x12 block runs and only the submit
        // button's loading state changes.
        if ((dirtyFlags & 0x11L) != 0) {
            CommonBindingAdapters.setVisibility(this.favoriteAddressRecyclerView, Boolean.TRUE.equals(mShowFavoriteAddressList));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindingAdapters.setTallanoButtonLoading(this.submitBtn, mIsLoading);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both price views hide together while pricingError is true.
            CommonBindingAdapters.setVisibility(this.pricingCounting, !mPricingError);
            CommonBindingAdapters.setVisibility(this.pricingRial, !mPricingError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CommonBindingAdapters.setVisibility(this.waitingContainer, mPendingOrder);
        }
        // Listeners are attached only on the construction or invalidateAll pass. The listener
        // objects never change, so flag updates need not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            // Array position fixes each view's source id: position i gets mCallbacks[i], which is
            // id i + 1, so these 14 views take ids 1 to 14. Reordering them changes which handler
            // runs.
            View[] clickable = {backBtn, profileBtn, favoriteBtn, viewMainFooterMyLocationBtn, submitBtn, pricingBg,
                tvPaymentDetails, selectPassengerButton, saleMerchandise, boxPinView, box, cancelBtn, createNewOrder,
                createNewOrderBtn};
            for (int i = 0; i < clickable.length; i++) {
                CommonBindingAdapters.setOnClick(clickable[i], mCallbacks[i], null);
            }
            // The search field takes id 15 through its edit-text click adapter.
            ViewBindingAdapters.setOnEditTextClick(this.currentTerminal, mCallbacks[14]);
            CommonBindingAdapters.setOnClick(voucherBtn, mCallbacks[15], null);
            CommonBindingAdapters.setOnClick(paymentBtn, mCallbacks[16], null);
        }
        // The inflated tracking layout is rebound in the same pass. Before inflation there is
        // nothing to run.
        if (this.trackingStub.getBinding() != null) {
            executeBindingsOn(this.trackingStub.getBinding());
        }
    }

    // The ids follow the order of the clickable views above; 15 is the search field, 16 and 17 the voucher and payment buttons.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time. With no screen set, the click is dropped.
        MapFragment view = this.mView;
        if (view == null) {
            return;
        }
        switch (sourceId) {
            case 1: view.onBackClicked(); break;
            case 2: view.onProfileClicked(); break;
            case 3: view.onFavoriteAddressBtnClicked(); break;
            case 4: view.showMyLocation(); break;
            case 5: view.ctaClick(); break;
            case 6: view.clickPricing(); break;
            case 7: view.showOrderOptionFromView(); break;
            case 8: view.changeImAtSource(); break;
            // This id calls into the view model rather than the screen, and does nothing when no
            // view model is set.
            case 9:
                if (this.mVm != null) this.mVm.getStore();
                break;
            case 10: view.onMapPinClick(); break;
            case 11: view.onWaitingGifClicked(); break;
            case 12: view.cancelOrderWaiting(); break;
            case 13: view.createNewOrder(); break;
            case 14: view.cancelOrder(); break;
            case 15: view.navigateToSearch(); break;
            case 16: view.showVoucher(); break;
            case 17: view.showPaymentMethod(); break;
        }
    }
}
