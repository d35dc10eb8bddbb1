/*
 * Binds the top-up screen's views to a view model and a fragment. LiveData values are observed:
 * selected orders, amount, ongoing orders, total price, remaining time and the selected wallet.
 * Each change sets a bit in a shared dirty mask, and executeBindings later reads that mask to
 * recompute only the view properties that depend on the changed inputs. The setters for vm, view
 * and loading also set bits and request a rebind, while invalidateAll sets one bit that every
 * rebind mask contains. Clicks go through a single callback keyed by a small integer and reach
 * methods on the fragment or view model. Every method that touches the dirty mask does so under
 * the object's lock.
 */
package databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BindingClickListener;
import app.databinding.TopUpFragmentBinding;
import app.locale.LocaleHelper;
import resources.ColorResources;
import app.resources.DataBindingIds;
import app.resources.DimenResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import topup.TopUpFragmentVM;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.tab.TallanoTabLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.OrderResponseModel;
import com.valdetia.passenger.data.response.WalletStatus;
import com.valdetia.passenger.data.response.WalletsItem;
import com.valdetia.passenger.fragments.BaseFragment;
import com.valdetia.passenger.fragments.topUp.TopUpFragment;
import com.valdetia.passenger.view.BoxMoneyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Wires the layout's views to view-model LiveData and fragment actions. It tracks pending work in
 * the bit mask mDirtyFlags and applies it in executeBindings.
 */
public class TopUpBinding extends TopUpFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has nothing extra
     * to inflate.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no expression. Each maps to its slot in the 35-entry
     * bindings array, so mapBindings can still place them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 29 to 34 are reserved here. The constructor later casts these slots to the base
        // class's plain view fields.
        sIncludes = null;
        // views with ids but without bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a fixed bindings index. Changing an index without also
        // changing the matching cast in the constructor would hand the wrong view to that field.
        sViewsWithIds.put(ViewIds.relativeLayout, 29);
        sViewsWithIds.put(ViewIds.root, 30);
        sViewsWithIds.put(ViewIds.paymentMethodTabLayout, 31);
        sViewsWithIds.put(ViewIds.currency_label, 32);
        sViewsWithIds.put(ViewIds.imageView2, 33);
        sViewsWithIds.put(ViewIds.ipgRecyclerView, 34);
    }
    // views
    @NonNull
    public final RelativeLayout mainLayout;
    /**
     * Slot 10. The amount editor block, shown only while the selected wallet is ACTIVE.
     */
    @NonNull
    public final ConstraintLayout amountLayout;
    /**
     * Slot 11. Shows the wallet balance title. Its color is green-accent when the balance covers
     * the total and error red when it does not.
     */
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Slot 12. Shows the selected wallet's balance, formatted by
     * CommonBindingAdapters.setFormattedAmount.
     */
    @NonNull
    public final MaterialTextView balanceText;
    /**
     * Slot 13. The unavailable-wallet panel, visible when the wallet status is
     * TEMPORARY_UNAVAILABLE or PERMANENT_UNAVAILABLE.
     */
    @NonNull
    public final ConstraintLayout walletLayout;
    /**
     * Slot 17. The retry link. It is shown only for a temporarily unavailable wallet whose
     * remaining time has reached zero, and it is wired to fetchWalletsListener.
     */
    @NonNull
    public final MaterialTextView retryText;
    /**
     * Slot 2. Set to View.GONE while loading is true and to visible otherwise.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Slot 23. The note that is visible only when the wallet balance is strictly greater than a
     * non-zero total price.
     */
    @NonNull
    public final MaterialTextView noteText;
    /**
     * Slot 26. The loading animation, whose visibility follows the loading flag, the opposite of
     * scrollView.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    /**
     * Slot 7. The footer for batched payment, hidden (View.GONE) when the total price is zero or
     * less.
     */
    @NonNull
    public final RelativeLayout batchFooter;
    /**
     * Slot 8. The formatted count of selected orders.
     */
    @NonNull
    public final MaterialTextView batchCountText;
    /**
     * Slot 9. The total price with currency.
     */
    @NonNull
    public final MaterialTextView batchTotalText;

    /**
     * Bits 0x1 to 0x80 mark the eight observed LiveData fields, in the same order as
     * onFieldChange. Bit 0x100 is vm, 0x800 is view, 0x1000 is loading and 0x4000 means rebind
     * everything. Higher bits are only set on the local copy inside executeBindings. The
     * constructor replaces the initial value through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // OnClickListener
    @Nullable
    public final View.OnClickListener decreaseListener;
    /**
     * Source id 6, which calls fragment.submit().
     */
    @Nullable
    public final View.OnClickListener submitListener;
    /**
     * Source id 3, which enables the selected wallet's type through the fragment.
     */
    @Nullable
    public final View.OnClickListener enableWalletListener;
    /**
     * Source id 4, which calls fragment.increaseAmount().
     */
    @Nullable
    public final View.OnClickListener increaseListener;
    /**
     * Source id 1, which navigates up from the fragment.
     */
    @Nullable
    public final View.OnClickListener backListener;
    /**
     * Source id 2, which asks the view model to fetch wallets again. It is attached to retryText.
     */
    @Nullable
    public final View.OnClickListener fetchWalletsListener;

    /**
     * Lets mapBindings walk the inflated tree and fill a 35-slot array. Tagged views and the ids
     * in sViewsWithIds each land at a fixed index. The work is then handed to the array
     * constructor.
     */
    public TopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each bindings slot to its view type. The count 8 passed to super is the number of
     * observable local fields, which matches cases 0 to 7 in onFieldChange.
     */
    public TopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (BoxMoneyEditText) bindings[24]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[19]
            , (TallanoButton) bindings[20]
            , (TallanoButton) bindings[28]
            , (MaterialTextView) bindings[32]
            , (TallanoButton) bindings[25]
            , (FrameLayout) bindings[27]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageView) bindings[33]
            , (TallanoButton) bindings[22]
            , (RecyclerView) bindings[34]
            , (LinearLayout) bindings[6]
            , (TallanoTabLayout) bindings[31]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[29]
            , (ConstraintLayout) bindings[30]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[16]
            , (LinearLayout) bindings[21]
            , (ConstraintLayout) bindings[18]
            );
        // Clearing each view's tag removes the marker that was used to find it in the tree, so the
        // tag is free for other use once binding is set up.
        this.amount.setTag(null);
        this.appCompatTextView.setTag(null);
        this.appCompatTextView7.setTag(null);
        this.btnEnableWallet.setTag(null);
        this.btnSubmit.setTag(null);
        this.decreaseAmount.setTag(null);
        this.footer.setTag(null);
        this.ibMainBack.setTag(null);
        this.increaseAmount.setTag(null);
        this.linearLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.amountLayout = (ConstraintLayout) bindings[10];
        this.amountLayout.setTag(null);
        this.titleText = (MaterialTextView) bindings[11];
        this.titleText.setTag(null);
        this.balanceText = (MaterialTextView) bindings[12];
        this.balanceText.setTag(null);
        this.walletLayout = (ConstraintLayout) bindings[13];
        this.walletLayout.setTag(null);
        this.retryText = (MaterialTextView) bindings[17];
        this.retryText.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.noteText = (MaterialTextView) bindings[23];
        this.noteText.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[26];
        this.loadingAnimation.setTag(null);
        this.batchFooter = (RelativeLayout) bindings[7];
        this.batchFooter.setTag(null);
        this.batchCountText = (MaterialTextView) bindings[8];
        this.batchCountText.setTag(null);
        this.batchTotalText = (MaterialTextView) bindings[9];
        this.batchTotalText.setTag(null);
        this.recyclerView2.setTag(null);
        this.textView.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.viewChargeAmountInputLayout.setTag(null);
        this.viewUpConfig.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.decreaseListener = new BindingClickListener(this, 5);
        this.submitListener = new BindingClickListener(this, 6);
        this.enableWalletListener = new BindingClickListener(this, 3);
        this.increaseListener = new BindingClickListener(this, 4);
        this.backListener = new BindingClickListener(this, 1);
        this.fetchWalletsListener = new BindingClickListener(this, 2);
        // Marks every binding dirty and schedules the first executeBindings pass. Nothing is drawn
        // from the view model until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask rather than OR-ing it in. This is enough because 0x4000 is part of
        // every mask executeBindings tests, so each block runs.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations made
        // before the next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one input changed since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings. For
        // example, index 4 is the total price LiveData, and a change to it sets bit 0x10. Unknown
        // ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onSelectedOrdersChanged((MutableLiveData<ArrayList<OrderResponseModel>>) object, fieldId);
            case 1 :
                return onAmountChanged((MutableLiveData<Long>) object, fieldId);
            case 2 :
                return onHasOngoingOrderChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onOngoingOrdersChanged((MutableLiveData<List<OrderResponseModel>>) object, fieldId);
            case 4 :
                return onTotalPriceChanged((LiveData<Long>) object, fieldId);
            case 5 :
                return onHasAmountChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onRemainingTimeChanged((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onSelectedWalletChanged((MutableLiveData<WalletsItem>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedOrdersChanged(MutableLiveData<ArrayList<OrderResponseModel>> ViewModelSelectedOrders, int fieldId) {
        // Reacts only to whole-value changes (DataBindingIds._all) and ignores any other field id.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. That bit lies inside the selected-orders mask 0x4103, so an amount change
     * re-evaluates the submit button state.
     */
    public final boolean onAmountChanged(MutableLiveData<Long> ViewModelAmount, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives the title text and size, the list margin and the visibility of
     * the ongoing-order list.
     */
    public final boolean onHasOngoingOrderChanged(LiveData<Boolean> ViewModelHasOngoingOrder, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which only refreshes the batch payment description.
     */
    public final boolean onOngoingOrdersChanged(MutableLiveData<List<OrderResponseModel>> ViewModelOngoingOrders, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10. This bit is in the balance mask 0x4190 as well as the footer mask 0x4110,
     * because both the comparison with the balance and the footer depend on the total.
     */
    public final boolean onTotalPriceChanged(LiveData<Long> ViewModelTotalPrice, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which only re-evaluates whether the decrease button is enabled.
     */
    public final boolean onHasAmountChanged(LiveData<Boolean> ViewModelHasAmount, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40. This bit falls inside the wallet-status mask 0x41c0, so the retry and
     * countdown visibility are recomputed.
     */
    public final boolean onRemainingTimeChanged(MutableLiveData<Integer> ViewModelRemainingTimeSeconds, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which refreshes every wallet-derived text, color and visibility.
     */
    public final boolean onSelectedWalletChanged(MutableLiveData<WalletsItem> ViewModelSelectedWallet, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The field is stored before the bit is set, so the scheduled pass reads the new value.
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1000 lines up with the loading mask 0x5000 in executeBindings.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(DataBindingIds.loading);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set and no rebind is requested here.
     */
    @Override
    public void setSubmitLoading(boolean submitLoading) {
        // For this id, setVariable casts the incoming object to Boolean and passes it to a
        // primitive parameter, so the value must not be null.
        this.mSubmitLoading = submitLoading;
    }
    @Override
    public void setEnableWalletLoading(boolean enableWalletLoading) {
        this.mEnableWalletLoading = enableWalletLoading;
    }
    @Override
    public void setView(@Nullable TopUpFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x800 records that the fragment changed. The click callbacks read mView when
            // they run.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable TopUpFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is part of every LiveData mask (0x41xx), so a new view model makes every
            // LiveData be fetched from it and registered again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(DataBindingIds.vm);
        super.requestRebind();
    }
    /**
     * Only stores the helper. It does not schedule a rebind.
     */
    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        this.mLocaleHelper = localeHelper;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each known variable id to its typed setter and returns false for any other id,
        // which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (DataBindingIds.vm == variableId) {
            setVm((TopUpFragmentVM) variable);
        }
        else if (DataBindingIds.submitLoading == variableId) {
            // The Boolean casts for this id and for the two below unbox into primitive setter
            // parameters, so a null value for them fails.
            setSubmitLoading((Boolean) variable);
        }
        else if (DataBindingIds.enableWalletLoading == variableId) {
            setEnableWalletLoading((Boolean) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((TopUpFragment) variable);
        }
        else if (DataBindingIds.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock. A change that arrives while
        // views are being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TopUpFragmentVM vm = this.mVm;
        boolean loading = this.mLoading;
        // View.GONE
        int hiddenVisibility = 8;
        float linearLayoutTopMargin = 0.0F;
        String batchedOrderCountText;
        boolean hasSelectedOrders;
        WalletStatus walletStatus;
        String remainingTimeText;
        String description;
        String unavailableTitle;
        long walletBalance;
        boolean walletInactive;
        String unavailableText;
        Integer remainingTimeSecondsValue;
        boolean balanceExceedsTotal;
        boolean totalExceedsBalance;
        int batchFooterVisibility;
        String topUpTitle;
        LiveData remainingTimeSeconds;
        int balanceTitleColor;
        boolean temporarilyUnavailable;
        boolean showTopUpTitle;
        float topUpTitleSize;
        long missingAmount;
        String balanceTitle;
        String batchPayDescription;
        boolean hasAmount;
        long totalPrice;
        boolean hasOngoingOrder;
        boolean walletActive;
        // 0x41ff covers all eight LiveData bits, the vm bit and the rebind-all bit. If none of
        // them is set, every derived value keeps its default from the branch at the end.
        if ((dirtyFlags & 0x41ffL) != 0L) {
            // The selected-orders block also runs on an amount change (0x2), because the
            // amount-driven submit state below is only read when this block marks the list as
            // empty.
            long selectedOrdersDirty = dirtyFlags & 0x4103L;
            if (selectedOrdersDirty != 0L) {
                LiveData selectedOrders;
                if (vm != null) {
                    selectedOrders = vm.getSelectedOrders();
                } else {
                    selectedOrders = null;
                }
                // Moves observation to the current LiveData, or stops it when vm is null, so later
                // changes reach onSelectedOrdersChanged.
                updateLiveDataRegistration(0, selectedOrders);
                ArrayList selectedOrdersValue;
                if (selectedOrders != null) {
                    selectedOrdersValue = (ArrayList) selectedOrders.getValue();
                } else {
                    selectedOrdersValue = null;
                }
                int selectedOrdersCount;
                if (selectedOrdersValue != null) {
                    selectedOrdersCount = selectedOrdersValue.size();
                } else {
                    selectedOrdersCount = 0;
                }
                // A missing list or a null value counts as zero orders. For example, an empty list
                // gives hasSelectedOrders false.
                hasSelectedOrders = selectedOrdersCount > 0;
                if (selectedOrdersDirty != 0L) {
                    // Records which branch applies on the local mask. Bit 0x4000000 means orders
                    // are selected. Bit 0x2000000 means none are, and it later gates reading the
                    // amount.
                    if (hasSelectedOrders) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The count string is rebuilt only for a selected-orders, vm or rebind-all change,
                // not for an amount change alone. Three orders pass 3 into the format string.
                if ((dirtyFlags & 0x4101L) != 0L) {
                    batchedOrderCountText = batchCountText.getResources().getString(StringResources.box_batched_order_count, Integer.valueOf(selectedOrdersCount));
                } else {
                    batchedOrderCountText = null;
                }
            } else {
                batchedOrderCountText = null;
                hasSelectedOrders = false;
            }
            long ongoingOrderDirty = dirtyFlags & 0x4104L;
            if (ongoingOrderDirty != 0L) {
                LiveData<Boolean> hasOngoingOrderData;
                if (vm != null) {
                    hasOngoingOrderData = vm.getHasOngoingOrder();
                } else {
                    hasOngoingOrderData = null;
                }
                updateLiveDataRegistration(2, hasOngoingOrderData);
                // safeUnbox maps a null Boolean to false, so a missing value reads as no ongoing
                // order.
                hasOngoingOrder = ViewDataBinding.safeUnbox(hasOngoingOrderData != null ? hasOngoingOrderData.getValue() : null);
                if (ongoingOrderDirty != 0L) {
                    if (hasOngoingOrder) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x100000000L | 0x1000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x80000000L | 0x800000000L;
                    }
                }
                boolean noOngoingOrder = !hasOngoingOrder;
                // With an ongoing order the title switches to the smart top-up text with a small
                // font and a tiny top margin for the list. Without one it uses the add-credit
                // title, an extra-extra-large font and a very large margin.
                topUpTitle = appCompatTextView.getResources()
                        .getString(hasOngoingOrder ? StringResources.box_smart_top_up : StringResources.box_top_up_add_credit_title);
                linearLayoutTopMargin = linearLayout.getResources()
                        .getDimension(hasOngoingOrder ? DimenResources.box_margin_tiny : DimenResources.box_margin_very_large);
                topUpTitleSize = appCompatTextView.getResources()
                        .getDimension(hasOngoingOrder ? DimenResources.box_font_size_small : DimenResources.box_font_size_extra_extra_large);
                // The title shows only when there is no ongoing order.
                showTopUpTitle = ViewDataBinding.safeUnbox(Boolean.valueOf(noOngoingOrder));
            } else {
                hasOngoingOrder = false;
                showTopUpTitle = false;
                topUpTitle = null;
                topUpTitleSize = 0.0F;
            }
            if ((dirtyFlags & 0x4108L) != 0L) {
                LiveData ongoingOrdersList;
                if (vm != null) {
                    ongoingOrdersList = vm.getOngoingOrdersList();
                } else {
                    ongoingOrdersList = null;
                }
                updateLiveDataRegistration(3, ongoingOrdersList);
                List ongoingOrdersValue;
                if (ongoingOrdersList != null) {
                    ongoingOrdersValue = (List) ongoingOrdersList.getValue();
                } else {
                    ongoingOrdersValue = null;
                }
                // A null list counts as zero. The count is formatted into the batch payment
                // description.
                int ongoingOrdersCount = ongoingOrdersValue != null ? ongoingOrdersValue.size() : 0;
                batchPayDescription = textView.getResources().getString(StringResources.box_batch_pay_desc, Integer.valueOf(ongoingOrdersCount));
            } else {
                batchPayDescription = null;
            }
            // Total price is read on a total, wallet, vm or rebind-all change, because the wallet
            // comparison below needs it even when only the wallet changed.
            if ((dirtyFlags & 0x4190L) != 0L) {
                LiveData<Long> totalPriceData;
                if (vm != null) {
                    totalPriceData = vm.getTotalPrice();
                } else {
                    totalPriceData = null;
                }
                updateLiveDataRegistration(4, totalPriceData);
                // A null total reads as 0 through safeUnbox.
                totalPrice = ViewDataBinding.safeUnbox(totalPriceData != null ? totalPriceData.getValue() : null);
                long totalPriceDirty = dirtyFlags & 0x4110L;
                if (totalPriceDirty != 0L) {
                    boolean hasTotalPrice = totalPrice > 0L;
                    if (totalPriceDirty != 0L) {
                        dirtyFlags |= hasTotalPrice ? 0x400000000L : 0x200000000L;
                    }
                    // A total of 0 or less hides the footer (8, View.GONE). Any positive total
                    // shows it (0, View.VISIBLE).
                    if (!hasTotalPrice) {
                        batchFooterVisibility = 8;
                    } else {
                        batchFooterVisibility = 0;
                    }
                } else {
                    batchFooterVisibility = 0;
                }
            } else {
                batchFooterVisibility = 0;
                totalPrice = 0L;
            }
            if ((dirtyFlags & 0x4120L) != 0L) {
                LiveData<Boolean> hasAmountData;
                if (vm != null) {
                    hasAmountData = vm.getHasAmount();
                } else {
                    hasAmountData = null;
                }
                updateLiveDataRegistration(5, hasAmountData);
                hasAmount = ViewDataBinding.safeUnbox(hasAmountData != null ? hasAmountData.getValue() : null);
            } else {
                hasAmount = false;
            }
            // Also registers the remaining-time observer. Its raw value is turned into text with
            // toString, and a null value gives null text.
            if ((dirtyFlags & 0x4140L) != 0L) {
                if (vm != null) {
                    remainingTimeSeconds = vm.getRemainingTimeSeconds();
                } else {
                    remainingTimeSeconds = null;
                }
                updateLiveDataRegistration(6, remainingTimeSeconds);
                if (remainingTimeSeconds != null) {
                    remainingTimeSecondsValue = (Integer) remainingTimeSeconds.getValue();
                } else {
                    remainingTimeSecondsValue = null;
                }
                if (remainingTimeSecondsValue != null) {
                    remainingTimeText = remainingTimeSecondsValue.toString();
                } else {
                    remainingTimeText = null;
                }
            } else {
                remainingTimeSeconds = null;
                remainingTimeSecondsValue = null;
                remainingTimeText = null;
            }
            // The wallet block runs on changes to the wallet, total price or remaining time, as
            // well as vm and rebind-all, because each of its three inner sections depends on a
            // different subset of these.
            if ((dirtyFlags & 0x41d0L) != 0L) {
                LiveData selectedWallet;
                if (vm != null) {
                    selectedWallet = vm.getSelectedWallet();
                } else {
                    selectedWallet = null;
                }
                updateLiveDataRegistration(7, selectedWallet);
                WalletsItem selectedWalletValue;
                if (selectedWallet != null) {
                    selectedWalletValue = (WalletsItem) selectedWallet.getValue();
                } else {
                    selectedWalletValue = null;
                }
                // Wallet texts come straight from the selected wallet. With no wallet, all of them
                // become null and the balance title is formatted with a null name.
                if ((dirtyFlags & 0x4180L) != 0L) {
                    String walletName;
                    if (selectedWalletValue != null) {
                        unavailableText = selectedWalletValue.getUnavailableText();
                        description = selectedWalletValue.getDescription();
                        unavailableTitle = selectedWalletValue.getUnavailableTitle();
                        walletName = selectedWalletValue.getName();
                    } else {
                        unavailableText = null;
                        description = null;
                        unavailableTitle = null;
                        walletName = null;
                    }
                    balanceTitle = titleText.getResources().getString(StringResources.box_wallet_balance_title, walletName);
                } else {
                    balanceTitle = null;
                    unavailableText = null;
                    description = null;
                    unavailableTitle = null;
                }
                long balanceDirty = dirtyFlags & 0x4190L;
                if (balanceDirty != 0L) {
                    // A missing wallet or balance counts as 0.
                    walletBalance = ViewDataBinding.safeUnbox(selectedWalletValue != null ? selectedWalletValue.getBalance() : null);
                    // For example, a balance of 30000 against a total of 50000 gives
                    // balanceCoversTotal false, totalExceedsBalance true and balanceExceedsTotal
                    // false, with 20000 missing. A balance of 60000 against the same total gives
                    // the opposite.
                    boolean balanceCoversTotal = walletBalance >= totalPrice;
                    totalExceedsBalance = totalPrice > walletBalance;
                    long totalMinusBalance = totalPrice - walletBalance;
                    balanceExceedsTotal = walletBalance > totalPrice;
                    if (balanceDirty != 0L) {
                        // These branch bits are consumed below. 0x200000 allows showAmount only
                        // for a zero total, and 0x100000 allows showNote for a non-zero total.
                        dirtyFlags |= balanceCoversTotal ? 0x10000L : 0x8000L;
                    }
                    if ((dirtyFlags & 0x4190L) != 0L) {
                        if (totalExceedsBalance) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x4190L) != 0L) {
                        if (balanceExceedsTotal) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    // The title turns error red only when the balance is below the total. Equal
                    // values keep the accent color.
                    balanceTitleColor = ViewDataBinding.getColorFromResource(titleText,
                            balanceCoversTotal ? ColorResources.box_colorAccentDeep : ColorResources.box_error_red);
                    // Can be negative when the balance exceeds the total. In that case the amount
                    // field is hidden anyway, because showAmount stays false unless the total is
                    // 0.
                    missingAmount = ViewDataBinding.safeUnbox(Long.valueOf(totalMinusBalance));
                } else {
                    balanceTitleColor = 0;
                    balanceExceedsTotal = false;
                    totalExceedsBalance = false;
                    walletBalance = 0L;
                    missingAmount = 0L;
                }
                // Status is re-read on remaining-time changes too (0x40 is in 0x41c0), because the
                // countdown and retry visibility depend on it.
                long statusDirty = dirtyFlags & 0x41c0L;
                if (statusDirty != 0L) {
                    if (selectedWalletValue != null) {
                        walletStatus = selectedWalletValue.getStatus();
                    } else {
                        walletStatus = null;
                    }
                    // Active and inactive are compared only for wallet, vm or rebind-all changes.
                    // A remaining-time tick leaves both false, but the views that use them are not
                    // updated on such a tick.
                    if ((dirtyFlags & 0x4180L) != 0L) {
                        walletActive = walletStatus == WalletStatus.ACTIVE;
                        walletInactive = walletStatus == WalletStatus.INACTIVE;
                    } else {
                        walletInactive = false;
                        walletActive = false;
                    }
                    // A null status yields false here and for every other status comparison.
                    temporarilyUnavailable = walletStatus == WalletStatus.TEMPORARY_UNAVAILABLE;
                    if (statusDirty != 0L) {
                        // Bits 0x40000 and 0x1000000 allow the remaining-time read and the retry
                        // and countdown checks below. A wallet that is not temporarily unavailable
                        // sets the opposite pair instead.
                        if (temporarilyUnavailable) {
                            dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x4180L) != 0L) {
                        if (temporarilyUnavailable) {
                            // Bit 0x2000000000 marks a wallet that is not temporarily unavailable,
                            // and only then is the permanent status checked.
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                } else {
                    walletStatus = null;
                    walletActive = false;
                    walletInactive = false;
                    temporarilyUnavailable = false;
                }
            } else {
                walletStatus = null;
                temporarilyUnavailable = false;
                balanceExceedsTotal = false;
                unavailableText = null;
                walletActive = false;
                balanceTitle = null;
                walletBalance = 0L;
                description = null;
                unavailableTitle = null;
                walletInactive = false;
                balanceTitleColor = 0;
                missingAmount = 0L;
                totalExceedsBalance = false;
            }
        } else {
            walletStatus = null;
            showTopUpTitle = false;
            temporarilyUnavailable = false;
            totalPrice = 0L;
            topUpTitleSize = 0.0F;
            balanceTitleColor = 0;
            missingAmount = 0L;
            balanceExceedsTotal = false;
            hasOngoingOrder = false;
            batchPayDescription = null;
            batchedOrderCountText = null;
            remainingTimeSeconds = null;
            batchFooterVisibility = 0;
            remainingTimeSecondsValue = null;
            hasAmount = false;
            unavailableText = null;
            walletActive = false;
            balanceTitle = null;
            topUpTitle = null;
            linearLayoutTopMargin = 0.0F;
            hasSelectedOrders = false;
            totalExceedsBalance = false;
            walletBalance = 0L;
            remainingTimeText = null;
            description = null;
            unavailableTitle = null;
            walletInactive = false;
        }
        // 0x5000 combines the loading bit and the rebind-all bit.
        long loadingDirty = dirtyFlags & 0x5000L;
        int scrollViewVisibility;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                dirtyFlags |= loading ? 0x40000000L : 0x20000000L;
            }
            // The scroll content and the loading animation take opposite visibilities. loading
            // true gives View.GONE here.
            scrollViewVisibility = !loading ? 0 : hiddenVisibility;
        } else {
            scrollViewVisibility = 0;
        }
        // the amount is only read when there are no selected orders
        boolean submitEnabled;
        // The amount is read only when the selected-orders list is empty. For example, no orders
        // and an amount of 500 give submitEnabled true, while an amount of 0 or null gives false.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData amountData;
            if (vm != null) {
                amountData = vm.getAmount();
            } else {
                amountData = null;
            }
            // Registration for the amount happens only here. While orders are selected this block
            // is skipped and the amount observer is not refreshed.
            updateLiveDataRegistration(1, amountData);
            if (ViewDataBinding.safeUnbox(amountData != null ? (Long) amountData.getValue() : null) != 0L) {
                submitEnabled = true;
            } else {
                submitEnabled = false;
            }
        } else {
            submitEnabled = false;
        }
        boolean permanentlyUnavailable;
        // A null status or any other status gives false.
        if ((dirtyFlags & 0x2000000000L) != 0L && walletStatus == WalletStatus.PERMANENT_UNAVAILABLE) {
            permanentlyUnavailable = true;
        } else {
            permanentlyUnavailable = false;
        }
        // showAmount starts true only for a zero total when the total does not exceed the balance.
        // Later it is forced true whenever the total exceeds the balance.
        boolean showAmount = (dirtyFlags & 0x200000L) != 0L && totalPrice == 0L;
        boolean showNote = (dirtyFlags & 0x100000L) != 0L && totalPrice != 0L;
        boolean showRemainingTime;
        boolean showRetry;
        // Runs only when the wallet is temporarily unavailable. For example, 45 seconds left gives
        // showRemainingTime true and showRetry false, while 0 seconds gives the reverse.
        if ((dirtyFlags & 0x1040000L) != 0L) {
            // Fetches and registers remaining time again from vm, because this branch can run when
            // the earlier remaining-time block did not.
            LiveData remainingTimeData = vm != null ? vm.getRemainingTimeSeconds() : remainingTimeSeconds;
            updateLiveDataRegistration(6, remainingTimeData);
            // A null value unboxes to 0, which shows retry rather than the countdown.
            int remainingSeconds = ViewDataBinding.safeUnbox(remainingTimeData != null ? (Integer) remainingTimeData.getValue() : remainingTimeSecondsValue);
            showRemainingTime = (dirtyFlags & 0x1000000L) != 0L && remainingSeconds > 0;
            showRetry = (dirtyFlags & 0x40000L) != 0L && remainingSeconds == 0;
        } else {
            showRetry = false;
            showRemainingTime = false;
        }
        long walletStatusFlags = dirtyFlags & 0x41c0L;
        // Both views are forced hidden unless the wallet is temporarily unavailable, and also when
        // no wallet-status input changed.
        if (walletStatusFlags != 0L) {
            if (!temporarilyUnavailable) {
                showRetry = false;
            }
            if (!temporarilyUnavailable) {
                showRemainingTime = false;
            }
        } else {
            showRetry = false;
            showRemainingTime = false;
        }
        long priceFlags = dirtyFlags & 0x4190L;
        // The note needs a balance strictly above a non-zero total. The amount field also shows
        // whenever the total exceeds the balance, with the missing amount in it.
        if (priceFlags != 0L) {
            if (!balanceExceedsTotal) {
                showNote = false;
            }
            if (totalExceedsBalance) {
                showAmount = true;
            }
        } else {
            showAmount = false;
            showNote = false;
        }
        long selectedOrdersFlags = dirtyFlags & 0x4103L;
        // Selected orders always enable submit. Without them, submit depends on a non-zero amount,
        // as computed above.
        if (selectedOrdersFlags != 0L) {
            if (hasSelectedOrders) {
                submitEnabled = true;
            }
        } else {
            submitEnabled = false;
        }
        long walletFlags = dirtyFlags & 0x4180L;
        // The unavailable panel shows for a temporarily or a permanently unavailable wallet, and
        // only when a wallet-related input changed.
        boolean showUnavailable = walletFlags != 0L ? temporarilyUnavailable ? true : permanentlyUnavailable : false;
        if (priceFlags != 0L) {
            // The amount field receives the missing amount, the total minus the balance.
            CommonBindingAdapters.setAmount(this.amount, missingAmount);
            CommonBindingAdapters.setVisibility(this.amount, showAmount);
            titleText.setTextColor(balanceTitleColor);
            CommonBindingAdapters.setVisibility(noteText, showNote);
        }
        // Every view that depends on an ongoing order is updated together under 0x4104.
        if ((dirtyFlags & 0x4104L) != 0L) {
            CommonBindingAdapters.setVisibility(appCompatTextView, showTopUpTitle);
            TextViewBindingAdapter.setText(appCompatTextView, topUpTitle);
            TextViewBindingAdapter.setTextSize(appCompatTextView, topUpTitleSize);
            CommonBindingAdapters.setTopMargin(linearLayout, linearLayoutTopMargin);
            CommonBindingAdapters.setVisibility(recyclerView2, hasOngoingOrder);
            CommonBindingAdapters.setVisibility(textView, hasOngoingOrder);
        }
        if (walletFlags != 0L) {
            TextViewBindingAdapter.setText(appCompatTextView7, description);
            // An ACTIVE wallet shows the footer, the amount layout and the charge input. An
            // INACTIVE wallet shows viewUpConfig instead.
            CommonBindingAdapters.setVisibility(footer, walletActive);
            CommonBindingAdapters.setVisibility(amountLayout, walletActive);
            TextViewBindingAdapter.setText(titleText, balanceTitle);
            CommonBindingAdapters.setFormattedAmount(balanceText, walletBalance);
            CommonBindingAdapters.setVisibility(walletLayout, showUnavailable);
            TextViewBindingAdapter.setText(textView3, unavailableTitle);
            TextViewBindingAdapter.setText(textView4, unavailableText);
            CommonBindingAdapters.setVisibility(viewChargeAmountInputLayout, walletActive);
            CommonBindingAdapters.setVisibility(viewUpConfig, walletInactive);
        }
        // Listeners are attached only on a full rebind, since they are final and never change
        // after construction.
        if ((dirtyFlags & 0x4000L) != 0L) {
            CommonBindingAdapters.setOnClick(btnEnableWallet, enableWalletListener, null);
            CommonBindingAdapters.setOnClick(btnSubmit, submitListener, null);
            CommonBindingAdapters.setOnClick(decreaseAmount, decreaseListener, null);
            CommonBindingAdapters.setOnClick(ibMainBack, backListener, null);
            CommonBindingAdapters.setOnClick(increaseAmount, increaseListener, null);
            CommonBindingAdapters.setOnClick(retryText, fetchWalletsListener, null);
        }
        // Writes the value only when the selected-orders mask matched, so the button keeps its
        // previous enabled state on unrelated passes.
        if (selectedOrdersFlags != 0L) {
            btnSubmit.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x4120L) != 0L) {
            // Decrease is enabled only while the view model reports an amount. A null value
            // disables it.
            decreaseAmount.setEnabled(hasAmount);
        }
        // Retry and the countdown share one mask, so they are always updated together and never
        // show at the same time.
        if (walletStatusFlags != 0L) {
            CommonBindingAdapters.setVisibility(retryText, showRetry);
            CommonBindingAdapters.setVisibility(textView5, showRemainingTime);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            // Uses the visibility computed above: 0 when not loading and View.GONE while loading.
            scrollView.setVisibility(scrollViewVisibility);
            CommonBindingAdapters.setVisibility(loadingAnimation, loading);
        }
        if ((dirtyFlags & 0x4110L) != 0L) {
            batchFooter.setVisibility(batchFooterVisibility);
            // Applied together with the footer visibility, so the total text and the footer change
            // in the same pass.
            CommonBindingAdapters.setFormattedAmountWithCurrency(batchTotalText, totalPrice);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            TextViewBindingAdapter.setText(batchCountText, batchedOrderCountText);
        }
        if ((dirtyFlags & 0x4108L) != 0L) {
            TextViewBindingAdapter.setText(textView, batchPayDescription);
        }
        if ((dirtyFlags & 0x4140L) != 0L) {
            // Writes the raw seconds as text. It runs on every remaining-time tick, even when
            // textView5 is hidden.
            TextViewBindingAdapter.setText(textView5, remainingTimeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Back button: calls navigateUp on the current fragment.
            case 1 : {
                // localize variables for thread safety
                BaseFragment fragment = this.mView;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateUp();
                }
                break;
            }
            // Retry text: asks the view model to fetch wallets again.
            case 2 : {
                // localize variables for thread safety
                TopUpFragmentVM vm = this.mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.fetchWallets();
                }
                break;
            }
            // Enable-wallet button: it needs the fragment, the view model, its selected-wallet
            // LiveData and that LiveData's current value, and it passes the wallet's type to the
            // fragment. If any of these is null, the click is ignored.
            case 3 : {
                // localize variables for thread safety
                TopUpFragmentVM vm = this.mVm;
                TopUpFragment fragment = this.mView;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                boolean vmJavaLangObjectNull = (vm) != (null);
                if ((fragmentJavaLangObjectNull) && ((vmJavaLangObjectNull))) {
                    LiveData vmSelectedWallet = vm.getSelectedWallet();
                    boolean vmSelectedWalletJavaLangObjectNull = (vmSelectedWallet) != (null);
                    if (vmSelectedWalletJavaLangObjectNull) {
                        WalletsItem vmSelectedWalletValue = (WalletsItem) vmSelectedWallet.getValue();
                        boolean vmSelectedWalletValueJavaLangObjectNull = (vmSelectedWalletValue) != (null);
                        if (vmSelectedWalletValueJavaLangObjectNull) {
                            fragment.enableWallet(vmSelectedWalletValue.getType());
                        }
                    }
                }
                break;
            }
            // Increase button: the fragment changes the amount, and the change returns here
            // through the amount LiveData.
            case 4 : {
                // localize variables for thread safety
                TopUpFragment fragment = this.mView;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.increaseAmount();
                }
                break;
            }
            // Decrease button: same route as increase. The button is only enabled while hasAmount
            // is true.
            case 5 : {
                // localize variables for thread safety
                TopUpFragment fragment = this.mView;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.decreaseAmount();
                }
                break;
            }
            // Submit button: enabled by selected orders or by a non-zero amount, as computed in
            // executeBindings.
            case 6 : {
                // localize variables for thread safety
                TopUpFragment fragment = this.mView;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submit();
                }
                break;
            }
        }
    }
}
