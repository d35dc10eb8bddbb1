/*
 * Drives the order-options bottom sheet. It maps the inflated layout into view fields, sends six
 * click listeners back to the OrderOptionBottomSheet held as the view variable, and copies the
 * shared view model's order form state into texts, switches, an icon and visibilities. Each setter
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and refreshes only the view groups whose bits are set. The order data
 * LiveData is registered in local field slot 0, so a new value returns through onFieldChange as
 * bit 0x1 and causes another pass.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.solvavio.BaseOrderOptionViewModel;
import app.solvavio.OrderFormState;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.orderoption.OrderOptionBottomSheet;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;
import com.valdetia.passenger.data.response.TerminalsItem;

import java.util.List;

public class OrderOptionBottomSheetBindingImpl extends OrderOptionBottomSheetBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 17 to 24; mapBindings uses it to place those views at those
     * indices in the bindings array, and the constructor casts them from there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending work bits: 0x1 order data value, 0x4 shared view model, 0x8 view, 0x10
     * disablePayByReceiver, 0x20 containChanges, 0x40 full refresh. It starts as all ones, so
     * hasPendingBindings reports work before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View mboundView11;
    @NonNull
    public final View mboundView13;
    @NonNull
    public final RelativeLayout mboundView14;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final RelativeLayout mboundView3;
    @NonNull
    public final MaterialTextView mboundView4;
    @NonNull
    public final View mboundView6;
    @NonNull
    public final RelativeLayout mboundView7;
    @NonNull
    public final MaterialTextView mboundView9;
    /**
     * The six listeners are built once in the constructor, each with this binding and a source id
     * that _internalCallbackOnClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback24;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback26;
    @Nullable
    public final View.OnClickListener mCallback29;
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final View.OnClickListener mCallback27;

    static {
        sViewsWithIds.put(ViewIds.tv_title, 17);
        sViewsWithIds.put(ViewIds.countingPrice, 18);
        sViewsWithIds.put(ViewIds.ivLocationIcon, 19);
        sViewsWithIds.put(ViewIds.tvMoreDestinationTitle, 20);
        sViewsWithIds.put(ViewIds.ivWaitingTimeIcon, 21);
        sViewsWithIds.put(ViewIds.ivReturn, 22);
        sViewsWithIds.put(ViewIds.ivPayment, 23);
        sViewsWithIds.put(ViewIds.footerContainer, 24);

    }

    public OrderOptionBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // Sizes the bindings array at 25 slots, enough for index 24, the highest slot in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25,
                sIncludes, sViewsWithIds));
    }

    public OrderOptionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // A local field count of 1 is the single observable slot that the order data LiveData
        // takes. The casts pick the views for the parent's fields by index from the mapped array.
        super(bindingComponent, root, 1
                , (cab.tallano.snappuikit.TallanoButton) bindings[16]
                , (com.valdetia.passenger.view.ValdeTiaCountingTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
                , (cab.tallano.snappuikit.TallanoButton) bindings[5]
                , (cab.tallano.snappuikit.TallanoButton) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.btnSubmit.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payByReceiver.setTag(null);
        this.rootAli.setTag(null);
        this.sbHasReturn.setTag(null);
        this.tvEditDestinations.setTag(null);
        this.tvEditWaitingTime.setTag(null);
        this.tvWaitingTimeTitle.setTag(null);
        // Tags the root with this binding, so the root view can later be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback24 = new BindingClickListener(this, 3);
        mCallback22 = new BindingClickListener(this, 6);
        mCallback26 = new BindingClickListener(this, 4);
        mCallback29 = new BindingClickListener(this, 5);
        mCallback25 = new BindingClickListener(this, 1);
        mCallback27 = new BindingClickListener(this, 2);
        // Schedules the first pass with the full-refresh bit, which is also the only bit that
        // attaches these listeners.
        invalidateAll();
    }

    /**
     * mView is read at click time, so a click after setView(null) does nothing, and a view set
     * later gets clicks without the listeners being attached again. Ids 2 and 3 both open
     * destination editing and ids 4 and 5 both open waiting time, so two views lead to each of
     * those actions.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                OrderOptionBottomSheet view = mView;
                if (view != null) {
                    view.revertAndDismiss();
                }
                break;
            }
            case 2: {
                OrderOptionBottomSheet view = mView;
                if (view != null) {
                    view.editOtherDestinationsClicked();
                }
                break;
            }
            case 3: {
                OrderOptionBottomSheet view = mView;
                if (view != null) {
                    view.editOtherDestinationsClicked();
                }
                break;
            }
            case 4: {
                OrderOptionBottomSheet view = mView;
                if (view != null) {
                    view.onWaitingTimeClicked();
                }
                break;
            }
            case 5: {
                OrderOptionBottomSheet view = mView;
                if (view != null) {
                    view.onWaitingTimeClicked();
                }
                break;
            }
            case 6: {
                OrderOptionBottomSheet view = mView;
                if (view != null) {
                    view.submitClicked();
                }
                break;
            }
        }
    }

    /**
     * True while any dirty bit remains, including the all-ones start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORs, because 0x40 falls inside every mask that executeBindings
            // tests, so this bit alone refreshes every view group.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the LiveData registered in executeBindings, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrderData((MutableLiveData<OrderFormState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeOrderData(MutableLiveData<OrderFormState> OrderData, int fieldId) {
        // Only a whole-object change counts; bit 0x1 makes the next pass read the form state
        // again.
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare. The three boolean variables are
        // unboxed, so passing null for any of them throws NullPointerException.
        boolean variableSet = true;
        if (DataBindingIds.loading == variableId) {
            setLoading((boolean) variable);
        } else if (DataBindingIds.sharedVM == variableId) {
            setSharedVM((BaseOrderOptionViewModel) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((OrderOptionBottomSheet) variable);
        } else if (DataBindingIds.disablePayByReceiver == variableId) {
            setDisablePayByReceiver((boolean) variable);
        } else if (DataBindingIds.containChanges == variableId) {
            setContainChanges((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContainChanges(boolean ContainChanges) {
        this.mContainChanges = ContainChanges;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.containChanges);
        super.requestRebind();
    }

    @Override
    public void setDisablePayByReceiver(boolean DisablePayByReceiver) {
        this.mDisablePayByReceiver = DisablePayByReceiver;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.disablePayByReceiver);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }

    @Override
    public void setView(@Nullable OrderOptionBottomSheet View) {
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setSharedVM(@Nullable BaseOrderOptionViewModel SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.sharedVM);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass marks
        // its work for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseOrderOptionViewModel sharedVM = mSharedVM;
        OrderOptionBottomSheet view = mView;
        boolean disablePayByReceiver = mDisablePayByReceiver;
        boolean containChanges = mContainChanges;
        // 0x45 is full refresh, a new shared view model or a changed order data value; any one of
        // them re-reads the whole form state.
        long orderDataFlags = dirtyFlags & 0x45L;
        String waitingTimeDisplay;
        boolean hasReturn;
        String waitingTimeHint;
        String categoryIcon;
        int waitingTimeVisibility;
        String extraDestinationCount;
        boolean payByReceiverChecked;
        int extraDestinationsVisibility;
        if (orderDataFlags != 0) {
            LiveData orderData;
            if (sharedVM != null) {
                orderData = sharedVM.getOrderData();
            } else {
                orderData = null;
            }
            // Registering here keeps slot 0 on the current model's LiveData; with no model the
            // null moves the registration off the old LiveData.
            updateLiveDataRegistration(0, orderData);
            OrderFormState data;
            if (orderData != null) {
                data = (OrderFormState) orderData.getValue();
            } else {
                data = null;
            }
            int waitingTime;
            List<TerminalsItem> terminals;
            DeliveryCategoriesItem categories;
            // Without a model or a value, every field falls back to null, false or 0, which hides
            // both the waiting-time views and the extra-destination views.
            if (data != null) {
                waitingTimeDisplay = data.getWaitingTimeDisplay();
                hasReturn = data.getHasReturn();
                payByReceiverChecked = data.getPayByReceiver();
                waitingTime = data.getWaitingTime();
                terminals = data.getTerminals();
                // The hint falls back to the localized box_wating_time string, read through the
                // title view's resources.
                waitingTimeHint = data.waitingTimeHintOrDefault(tvWaitingTimeTitle.getResources().getString(StringResources.box_wating_time));
                categories = data.getSelectedDeliveryCategory();
            } else {
                categories = null;
                waitingTimeDisplay = null;
                hasReturn = false;
                waitingTimeHint = null;
                payByReceiverChecked = false;
                waitingTime = 0;
                terminals = null;
            }
            // A waiting time of 0 makes mboundView11, mboundView9 and tvEditWaitingTime GONE; any
            // other value makes them VISIBLE.
            boolean waitingTimeIsEmpty = waitingTime == 0;
            if (orderDataFlags != 0) {
                if (waitingTimeIsEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            int terminalsSize;
            if (terminals != null) {
                terminalsSize = terminals.size();
            } else {
                terminalsSize = 0;
            }
            categoryIcon = categories != null ? categories.getDeliveryCategorySelectedIconItem() : null;
            waitingTimeVisibility = waitingTimeIsEmpty ? View.GONE : View.VISIBLE;
            // the first two terminals are always shown, the rest count as extra destinations
            boolean hasExtraDestinations = terminalsSize > 2;
            // Example: five terminals give 3 and a visible row, and two give 0 with the row GONE.
            // With no terminals the number is -2, but the row is GONE, so that text is never seen.
            int extraDestinationNumber = terminalsSize - 2;
            if ((dirtyFlags & 0x45L) != 0) {
                if (hasExtraDestinations) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            extraDestinationsVisibility = hasExtraDestinations ? View.VISIBLE : View.GONE;
            // The count is formatted into box_extra_destination even when the views that show it
            // are GONE.
            extraDestinationCount = mboundView4.getResources().getString(StringResources.box_extra_destination, Integer.valueOf(extraDestinationNumber));
        } else {
            // These defaults are never applied, because the block that writes the order views
            // below tests the same 0x45 bits.
            categoryIcon = null;
            extraDestinationCount = null;
            payByReceiverChecked = false;
            extraDestinationsVisibility = 0;
            waitingTimeDisplay = null;
            hasReturn = false;
            waitingTimeHint = null;
            waitingTimeVisibility = 0;
        }
        // 0x68 is full refresh, containChanges or view; the edit state is needed for both the
        // close icon and the submit text.
        long editFlags = dirtyFlags & 0x68L;
        boolean isEdit;
        int ivCloseVisibility;
        if (editFlags != 0) {
            if (view != null) {
                // A null view counts as not editing.
                isEdit = view.isEdit();
            } else {
                isEdit = false;
            }
            if (editFlags != 0) {
                if (isEdit) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (isEdit) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // the close button keeps its space but is hidden outside edit mode
            ivCloseVisibility = (dirtyFlags & 0x48L) != 0 && !isEdit ? View.INVISIBLE : View.VISIBLE;
        } else {
            // Placeholder only, because ivClose is written only when 0x48 is set.
            ivCloseVisibility = 0;
            isEdit = false;
        }
        boolean payByReceiverVisible;
        // Only full refresh or a disablePayByReceiver change recompute this; true disables and
        // hides both pay-by-receiver views.
        if ((dirtyFlags & 0x50L) != 0) {
            payByReceiverVisible = !disablePayByReceiver;
        } else {
            payByReceiverVisible = false;
        }
        long buttonTextFlags = dirtyFlags & 0x68L;
        String buttonText;
        if (buttonTextFlags != 0) {
            // changes only count while editing
            if (!isEdit) {
                containChanges = false;
            }
            if (buttonTextFlags != 0) {
                if (containChanges) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            Resources resources;
            int buttonTextId;
            // Example: editing with changes gives box_update; editing without changes, or not
            // editing at all, gives box_close.
            if (containChanges) {
                resources = btnSubmit.getResources();
                buttonTextId = StringResources.box_update;
            } else {
                resources = btnSubmit.getResources();
                buttonTextId = StringResources.box_close;
            }
            buttonText = resources.getString(buttonTextId);
        } else {
            buttonText = null;
        }

        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.btnSubmit, buttonText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on full refresh, because the callback fields are final and never
            // change, so partial passes leave the listeners in place.
            CommonBindingAdapters.setOnClick(this.btnSubmit, mCallback22, null);
            CommonBindingAdapters.setOnClick(this.ivClose, mCallback25, null);
            CommonBindingAdapters.setOnClick(this.mboundView3, mCallback27, null);
            CommonBindingAdapters.setOnClick(this.mboundView7, mCallback26, null);
            CommonBindingAdapters.setOnClick(this.tvEditDestinations, mCallback24, null);
            CommonBindingAdapters.setOnClick(this.tvEditWaitingTime, mCallback29, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The direct setVisibility call runs after the adapter, so the icon ends INVISIBLE
            // outside edit mode and VISIBLE inside it, keeping its layout space.
            CommonBindingAdapters.setVisibility(this.ivClose, isEdit);
            this.ivClose.setVisibility(ivCloseVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView11.setVisibility(waitingTimeVisibility);
            // All order-derived views update together, including when only the LiveData value
            // changed through bit 0x1.
            CommonBindingAdapters.setImageUrl(this.mboundView2, categoryIcon, null, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView4, extraDestinationCount);
            this.mboundView4.setVisibility(extraDestinationsVisibility);
            this.mboundView6.setVisibility(extraDestinationsVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, waitingTimeDisplay);
            this.mboundView9.setVisibility(waitingTimeVisibility);
            CommonBindingAdapters.setChecked(this.payByReceiver, payByReceiverChecked);
            CommonBindingAdapters.setChecked(this.sbHasReturn, hasReturn);
            this.tvEditDestinations.setVisibility(extraDestinationsVisibility);
            this.tvEditWaitingTime.setVisibility(waitingTimeVisibility);
            TextViewBindingAdapter.setText(this.tvWaitingTimeTitle, waitingTimeHint);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both views follow the same flag, so they appear and hide together.
            CommonBindingAdapters.setVisibility(this.mboundView13, payByReceiverVisible);
            CommonBindingAdapters.setVisibility(this.mboundView14, payByReceiverVisible);
        }
    }
}
