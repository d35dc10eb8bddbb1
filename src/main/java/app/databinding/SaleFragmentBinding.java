/*
 * Binds the sale-of-merchandise screen. The constructor maps the inflated views from a 25-slot
 * array, clears their tags, creates three click listeners and calls invalidateAll. Each variable
 * setter stores its value in an inherited field, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears that mask and writes only the affected values
 * into views: store text, button states and the swap between the sale panel and the store-editing
 * panel. Clicks return through _internalCallbackOnClick, which routes by listener id to the bound
 * SaleFragment. mDirtyFlags is guarded by synchronized blocks in the setters, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdetia.passenger.data.response.Store;
import com.valdetia.passenger.fragments.saleOfMerchandise.SaleFragment;
import com.valdetia.passenger.view.PrefixEditText;
import com.valdetia.passenger.view.ValdeTiaButton;

import app.view2.ButtonBindingAdapter;
import app.callback.BindingClickListener;
import app.locale.LocaleHelper;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

/**
 * Serves as the ClickCallback of its own BindingClickListener instances, so each button click
 * arrives in _internalCallbackOnClick carrying the id given when that listener was built.
 */
public class SaleFragmentBinding extends FragmentSaleBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.store_label, 16);
        sViewsWithIds.put(ViewIds.national_id_label, 17);
        sViewsWithIds.put(ViewIds.iban_label, 18);
        sViewsWithIds.put(ViewIds.text_input_layout_sale_merchandies_cost, 19);
        sViewsWithIds.put(ViewIds.textInputLayout_sale_merchandise_reason, 20);
        sViewsWithIds.put(ViewIds.invoice_hint, 21);
        sViewsWithIds.put(ViewIds.terms_conditions, 22);
        sViewsWithIds.put(ViewIds.rideHistoryAppBar, 23);
        sViewsWithIds.put(ViewIds.toolbar, 24);
    }

    // views
    @NonNull
    public final NestedScrollView saleScrollView;
    @NonNull
    public final ValdeTiaButton storeSubmitButton;
    @NonNull
    public final ValdeTiaButton confirmButton;
    @NonNull
    public final NestedScrollView editStoreScrollView;
    // listeners
    @Nullable
    public final View.OnClickListener storeSubmitClickListener;
    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener editStoreClickListener;
    /**
     * Pending-change mask: 0x1 cost, 0x2 isLoading, 0x4 isEnableConfirmButton, 0x8 view, 0x10
     * isEnableEditButton, 0x20 store, 0x80 reason, 0x100 needForEdit, 0x200 hasStore, 0x400 full
     * invalidation. It starts with every bit set, and the constructor's invalidateAll replaces
     * that with 0x400.
     */
    public long mDirtyFlags = -1L;

    public SaleFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-element array, with indexes 16 to 24 placed through
        // sViewsWithIds, and the second constructor then casts each slot to its view type.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 25,
                        sIncludes, sViewsWithIds));
    }

    public SaleFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view held at that index, or construction throws
        // ClassCastException. The local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[3]
                , (PrefixEditText) bindings[11]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (AppBarLayout) bindings[23]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[20]
                , (Toolbar) bindings[24]
        );
        // The views have already been located by the time these tags are cleared, and the binding
        // now holds direct references to them.
        this.buttonFrameConfirm.setTag(null);
        this.buttonFrameEdit.setTag(null);
        this.editStore.setTag(null);
        this.editTextIban.setTag("IR");
        this.editTextNationalId.setTag(null);
        this.editTextStoreName.setTag(null);
        this.ibanValue.setTag(null);
        this.saleScrollView = (NestedScrollView) bindings[1];
        this.saleScrollView.setTag(null);
        this.storeSubmitButton = (ValdeTiaButton) bindings[13];
        this.storeSubmitButton.setTag(null);
        this.confirmButton = (ValdeTiaButton) bindings[15];
        this.confirmButton.setTag(null);
        this.editStoreScrollView = (NestedScrollView) bindings[8];
        this.editStoreScrollView.setTag(null);
        this.nationalIdValue.setTag(null);
        this.profileRoot.setTag(null);
        this.storeName.setTag(null);
        this.textInputEditTextSaleMerchandiseCost.setTag(null);
        this.textInputEditTextSaleMerchandiseReason.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        storeSubmitClickListener = new BindingClickListener(this, 2);
        confirmClickListener = new BindingClickListener(this, 3);
        editStoreClickListener = new BindingClickListener(this, 1);
        // Called last, so the first pass runs with every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is included in every mask that executeBindings tests, so the next pass
            // rewrites all views and attaches the click listeners. Any bits that were already
            // pending are covered by it.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. executeBindings clears the mask at its start, so this
            // turns false once a pass begins, unless a setter runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id. The boolean casts unbox, so passing null for isLoading,
        // isEnableConfirmButton, isEnableEditButton, needForEdit or hasStore throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (DataBindingIds.costOfMerchandise == variableId) {
            setCostOfMerchandise((String) variable);
        } else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((boolean) variable);
        } else if (DataBindingIds.isEnableConfirmButton == variableId) {
            setIsEnableConfirmButton((boolean) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((SaleFragment) variable);
        } else if (DataBindingIds.isEnableEditButton == variableId) {
            setIsEnableEditButton((boolean) variable);
        } else if (DataBindingIds.store == variableId) {
            setStore((Store) variable);
        } else if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        } else if (DataBindingIds.reasonOfMerchandise == variableId) {
            setReasonOfMerchandise((String) variable);
        } else if (DataBindingIds.needForEdit == variableId) {
            setNeedForEdit((boolean) variable);
        } else if (DataBindingIds.hasStore == variableId) {
            setHasStore((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCostOfMerchandise(@Nullable String costOfMerchandise) {
        // Every setter follows the same order: store the value, OR its bit under the lock, notify
        // property observers, then request a rebind; the views change only when executeBindings
        // runs. Bit 0x1 is tested through mask 0x401, which refreshes the cost edit text.
        this.costOfMerchandise = costOfMerchandise;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.costOfMerchandise);
        super.requestRebind();
    }
    @Override
    public void setIsEnableConfirmButton(boolean isEnableConfirmButton) {
        // Bit 0x4 reaches only the confirm button's enabled state, through mask 0x404.
        this.isEnableConfirmButton = isEnableConfirmButton;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.isEnableConfirmButton);
        super.requestRebind();
    }
    @Override
    public void setIsEnableEditButton(boolean isEnableEditButton) {
        // Bit 0x10 belongs to mask 0x412, so a change here recomputes the store submit button's
        // enabled state together with isLoading.
        this.isEnableEditButton = isEnableEditButton;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.isEnableEditButton);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        // Bit 0x2 drives two things: the confirm button's loading state through mask 0x402, and
        // the store submit button's enabled state through mask 0x412.
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        // The value is only stored. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.localeHelper = localeHelper;
    }
    @Override
    public void setNeedForEdit(boolean needForEdit) {
        this.needForEdit = needForEdit;
        synchronized (this) {
            // Bit 0x100 falls under mask 0x500, which switches visibility between the two scroll
            // panels and their button frames.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(DataBindingIds.needForEdit);
        super.requestRebind();
    }
    @Override
    public void setHasStore(boolean hasStore) {
        this.hasStore = hasStore;
        synchronized (this) {
            // No mask tested in executeBindings contains 0x200. hasStore is read only when the
            // store submit button is clicked, where it chooses between editing and creating a
            // store.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(DataBindingIds.hasStore);
        super.requestRebind();
    }
    @Override
    public void setReasonOfMerchandise(@Nullable String reasonOfMerchandise) {
        this.reasonOfMerchandise = reasonOfMerchandise;
        synchronized (this) {
            // Bit 0x80 is tested through mask 0x480, which refreshes only the reason edit text.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(DataBindingIds.reasonOfMerchandise);
        super.requestRebind();
    }
    @Override
    public void setStore(@Nullable Store store) {
        this.store = store;
        synchronized (this) {
            // Bit 0x20 is tested through mask 0x420, which re-reads four store values and writes
            // them into six text views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.store);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable SaleFragment view) {
        this.view = view;
        synchronized (this) {
            // No tested mask contains bit 0x8. The fragment is used only at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock, then copying the fields into locals,
            // means a setter called during the pass marks bits for the next pass instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety

        // fields
        String costOfMerchandise = this.costOfMerchandise;
        boolean isLoading = this.isLoading;
        boolean isEnableConfirmButton = this.isEnableConfirmButton;
        boolean isEnableEditButton = this.isEnableEditButton;
        Store store = this.store;
        String reasonOfMerchandise = this.reasonOfMerchandise;
        boolean needForEdit = this.needForEdit;
        // variables
        int needForEditViewVISIBLEViewGONE = 0;
        String storeNationalCode = null;
        String storeName = null;
        String storeIbanWithoutIdentity = null;
        String storeIbanNumber = null;
        int needForEditViewGONEViewVISIBLE = 0;

        // Records isEnableEditButton above the variable bits, as 0x10000 when true and 0x8000 when
        // false. The storeSubmitEnabled check below reads 0x10000.
        if ((dirtyFlags & 0x412L) != 0) {
            if (isEnableEditButton) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }
        // With a null store, the four strings stay null and all six text views below receive null.
        if ((dirtyFlags & 0x420L) != 0 && store != null) {
            storeName = store.getName();
            storeIbanNumber = store.getIbanNumber();
            storeNationalCode = store.getNationalCode();
            storeIbanWithoutIdentity = store.getIbanWithoutIdentity();
        }
        if ((dirtyFlags & 0x500L) != 0) {
            if (needForEdit) {
                dirtyFlags |= 0x1000L | 0x4000L;
            } else {
                dirtyFlags |= 0x800L | 0x2000L;
            }
            // When needForEdit is true, the edit frame and edit scroll view become VISIBLE while
            // the confirm frame and sale scroll view become GONE. When it is false the reverse
            // happens, so exactly one panel shows.
            needForEditViewVISIBLEViewGONE = needForEdit ? View.VISIBLE : View.GONE;
            needForEditViewGONEViewVISIBLE = needForEdit ? View.GONE : View.VISIBLE;
        }
        // Example: with isEnableEditButton true, isLoading false and bit 0x10 dirty, mask 0x412
        // matches and 0x10000 was set above, so storeSubmitEnabled is true. A later
        // setIsLoading(true) recomputes it as false.
        long storeSubmitDirtyFlags = dirtyFlags & 0x412L;
        // the store button is enabled only while the edit button is enabled and nothing is loading
        boolean storeSubmitEnabled = storeSubmitDirtyFlags != 0 && isEnableEditButton
                && (dirtyFlags & 0x10000L) != 0 && !isLoading;
        // batch finished

        if ((dirtyFlags & 0x500L) != 0) {
            // saleScrollView and buttonFrameConfirm share one visibility value, and
            // editStoreScrollView and buttonFrameEdit share the other.
            this.buttonFrameConfirm.setVisibility(needForEditViewGONEViewVISIBLE);
            this.buttonFrameEdit.setVisibility(needForEditViewVISIBLEViewGONE);
            this.saleScrollView.setVisibility(needForEditViewGONEViewVISIBLE);
            this.editStoreScrollView.setVisibility(needForEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // This runs only when 0x400 is set, which means after invalidateAll. The listener
            // fields are final, so later passes keep the listeners attached here.
            CommonBindingAdapters.setOnClick(this.editStore, editStoreClickListener, null);
            CommonBindingAdapters.setOnClick(this.storeSubmitButton, storeSubmitClickListener, null);
            CommonBindingAdapters.setOnClick(this.confirmButton, confirmClickListener, null);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // editTextIban receives the IBAN without its identity part, while ibanValue shows the
            // full IBAN number. The name and the national code each fill one display text and one
            // edit field.
            TextViewBindingAdapter.setText(this.editTextIban, storeIbanWithoutIdentity);
            TextViewBindingAdapter.setText(this.editTextNationalId, storeNationalCode);
            TextViewBindingAdapter.setText(this.editTextStoreName, storeName);
            TextViewBindingAdapter.setText(this.ibanValue, storeIbanNumber);
            TextViewBindingAdapter.setText(this.nationalIdValue, storeNationalCode);
            TextViewBindingAdapter.setText(this.storeName, storeName);
        }
        if (storeSubmitDirtyFlags != 0) {
            ButtonBindingAdapter.setButtonEnableStatus(this.storeSubmitButton, storeSubmitEnabled);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            ButtonBindingAdapter.setButtonEnableStatus(this.confirmButton, isEnableConfirmButton);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The confirm button's enabled state and loading state are applied by separate calls,
            // so isEnableConfirmButton and isLoading can each update the button without
            // recomputing the other.
            ButtonBindingAdapter.setButtonLoadingStatus(this.confirmButton, isLoading);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.textInputEditTextSaleMerchandiseCost, costOfMerchandise);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.textInputEditTextSaleMerchandiseReason, reasonOfMerchandise);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId matches the ids assigned in the constructor, and any other value does nothing.
        switch(sourceId) {
        case 1:
        {
            // view != null
            boolean viewJavaLangObjectNull1 = (view) != (null);
            // view
            SaleFragment view = this.view;


            // The null check and the call both read the view field. While no fragment is bound,
            // the click is dropped.
            if (viewJavaLangObjectNull1) {


                // view.clickOnEditStore()
                view.clickOnEditStore();
            }
            break;
        }
        case 2:
        {
            // view != null
            boolean androidxDatabindingViewDataBindingSafeUnboxHasStore = false;
            // hasStore is read at click time: true calls clickOnButtonEditStore and false calls
            // clickOnButtonCreateStore. Either call is skipped while no fragment is bound.
            boolean viewJavaLangObjectNull1 = (view) != (null);
            // view
            SaleFragment view = this.view;
            // androidx.databinding.ViewDataBinding.safeUnbox(hasStore)
            androidxDatabindingViewDataBindingSafeUnboxHasStore = ViewDataBinding.safeUnbox(hasStore);


            // androidx.databinding.ViewDataBinding.safeUnbox(hasStore) ? view.clickOnButtonEditStore() : view.clickOnButtonCreateStore()
            if (androidxDatabindingViewDataBindingSafeUnboxHasStore) {


                if (viewJavaLangObjectNull1) {
                    // view.clickOnButtonEditStore()
                    view.clickOnButtonEditStore();
                }
            } else {


                if (viewJavaLangObjectNull1) {
                    // view.clickOnButtonCreateStore()
                    view.clickOnButtonCreateStore();
                }
            }
            break;
        }
        case 3:
        {
            // view != null
            boolean viewJavaLangObjectNull1 = (view) != (null);
            // view
            SaleFragment view = this.view;


            // The confirm button forwards to clickOnButtonConfirm, but only when a fragment is
            // bound.
            if (viewJavaLangObjectNull1) {


                // view.clickOnButtonConfirm()
                view.clickOnButtonConfirm();
            }
            break;
        }
        }
    }
}
