/*
 * Declares the typed binding for the sale screen layout LayoutIds.box_fragment_sale: twenty-one
 * non-null view references, ten bindable variables and static bind and inflate entry points. The
 * variables are the host SaleFragment, a LocaleHelper, five boolean states, cost and reason
 * strings and a Store. Their setters are abstract, so storing values and scheduling the view
 * update fall to the implementing class, and the getters just return the fields. The overloads
 * that take no component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call the library's bind or inflateInternal with the fixed layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdetia.passenger.data.response.Store;
import com.valdetia.passenger.fragments.saleOfMerchandise.SaleFragment;
import com.valdetia.passenger.view.PrefixEditText;

import app.locale.LocaleHelper;
import app.resources.LayoutIds;

public abstract class FragmentSaleBinding extends ViewDataBinding {

    

@NonNull
    public final LinearLayout buttonFrameConfirm;

@NonNull
    public final LinearLayout buttonFrameEdit;

@NonNull
    public final TextView editStore;

@NonNull
    public final PrefixEditText editTextIban;

@NonNull
    public final AppCompatEditText editTextNationalId;

@NonNull
    public final AppCompatEditText editTextStoreName;

@NonNull
    public final TextView ibanLabel;

@NonNull
    public final TextView ibanValue;

@NonNull
    public final TextView invoiceHint;

@NonNull
    public final TextView nationalIdLabel;

@NonNull
    public final TextView nationalIdValue;

@NonNull
    public final CoordinatorLayout profileRoot;

@NonNull
    public final AppBarLayout rideHistoryAppBar;

@NonNull
    public final TextView storeLabel;

@NonNull
    public final TextView storeName;

@NonNull
    public final TextView termsConditions;

@NonNull
    public final TextInputEditText textInputEditTextSaleMerchandiseCost;

@NonNull
    public final TextInputEditText textInputEditTextSaleMerchandiseReason;

@NonNull
    public final TextInputLayout textInputLayoutSaleMerchandiesCost;

@NonNull
    public final TextInputLayout textInputLayoutSaleMerchandiseReason;

@NonNull
    public final Toolbar toolbar;

/**
 * localeHelper and view are public while the other eight variables are protected, so outside code
 * can assign these two directly, bypassing their setters and any rebind they would request.
 */
@Bindable
    public LocaleHelper 
localeHelper;
    public abstract void setLocaleHelper(@Nullable LocaleHelper localeHelper);
    
@Bindable
    public SaleFragment 
view;
    public abstract void setView(@Nullable SaleFragment view);
    
/**
 * Starts as false, the Java default, until setHasStore runs; needForEdit, isEnableEditButton,
 * isEnableConfirmButton and isLoading start false the same way.
 */
@Bindable
    protected boolean 
hasStore;
    public abstract void setHasStore(boolean hasStore);
    
@Bindable
    protected boolean 
needForEdit;
    public abstract void setNeedForEdit(boolean needForEdit);
    
@Bindable
    protected boolean 
isEnableEditButton;
    public abstract void setIsEnableEditButton(boolean isEnableEditButton);
    
@Bindable
    protected boolean 
isEnableConfirmButton;
    public abstract void setIsEnableConfirmButton(boolean isEnableConfirmButton);
    
@Bindable
    protected boolean 
isLoading;
    public abstract void setIsLoading(boolean isLoading);
    
/**
 * Held as a String, not a number; no numeric parsing or validation is done in this class, and it
 * is null until set.
 */
@Bindable
    protected String 
costOfMerchandise;
    public abstract void setCostOfMerchandise(@Nullable String costOfMerchandise);
    
@Bindable
    protected String 
reasonOfMerchandise;
    public abstract void setReasonOfMerchandise(@Nullable String reasonOfMerchandise);
    
@Bindable
    protected Store 
store;
    public abstract void setStore(@Nullable Store store);
    

    /**
     * Assigns the views in parameter order; nine parameters are TextView and several other types
     * appear twice, so a swapped argument compiles but points a field at the wrong view.
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    public FragmentSaleBinding(Object _bindingComponent,
                         View _root,
                         int _localFieldCount , LinearLayout buttonFrameConfirm
 , LinearLayout buttonFrameEdit
 , TextView editStore
 , PrefixEditText editTextIban
 , AppCompatEditText editTextNationalId
 , AppCompatEditText editTextStoreName
 , TextView ibanLabel
 , TextView ibanValue
 , TextView invoiceHint
 , TextView nationalIdLabel
 , TextView nationalIdValue
 , CoordinatorLayout profileRoot
 , AppBarLayout rideHistoryAppBar
 , TextView storeLabel
 , TextView storeName
 , TextView termsConditions
 , TextInputEditText textInputEditTextSaleMerchandiseCost
 , TextInputEditText textInputEditTextSaleMerchandiseReason
 , TextInputLayout textInputLayoutSaleMerchandiesCost
 , TextInputLayout textInputLayoutSaleMerchandiseReason
 , Toolbar toolbar
 ) {
        super(_bindingComponent, _root, _localFieldCount);
          this.buttonFrameConfirm = buttonFrameConfirm;
          this.buttonFrameEdit = buttonFrameEdit;
          this.editStore = editStore;
          this.editTextIban = editTextIban;
          this.editTextNationalId = editTextNationalId;
          this.editTextStoreName = editTextStoreName;
          this.ibanLabel = ibanLabel;
          this.ibanValue = ibanValue;
          this.invoiceHint = invoiceHint;
          this.nationalIdLabel = nationalIdLabel;
          this.nationalIdValue = nationalIdValue;
          this.profileRoot = profileRoot;
          this.rideHistoryAppBar = rideHistoryAppBar;
          this.storeLabel = storeLabel;
          this.storeName = storeName;
          this.termsConditions = termsConditions;
          this.textInputEditTextSaleMerchandiseCost = textInputEditTextSaleMerchandiseCost;
          this.textInputEditTextSaleMerchandiseReason = textInputEditTextSaleMerchandiseReason;
          this.textInputLayoutSaleMerchandiesCost = textInputLayoutSaleMerchandiesCost;
          this.textInputLayoutSaleMerchandiseReason = textInputLayoutSaleMerchandiseReason;
          this.toolbar = toolbar;
          }

    /**
     * The view must come from box_fragment_sale for the cast in the two-argument overload to hold.
     */
    public static FragmentSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable  ViewGroup container,
                                       boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to container; with false, container is
        // only used to build the root's layout params.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSaleBinding bind(@NonNull View view,
                                        @Nullable Object bindingComponent) {
        return (FragmentSaleBinding) bind(bindingComponent, view, LayoutIds.box_fragment_sale);
    }

    @Deprecated
    @NonNull
    public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable  ViewGroup container,
                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSaleBinding) inflateInternal(inflater, LayoutIds.box_fragment_sale, container, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root is returned unattached
        // and without container-derived layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSaleBinding)inflateInternal(inflater, LayoutIds.box_fragment_sale, null, false, bindingComponent);
    }
    @Nullable
     public LocaleHelper getLocaleHelper() {
         return localeHelper;
         }
    @Nullable
     public SaleFragment getView() {
         return view;
         }
     /**
      * Boolean getters keep the get prefix (getIsLoading, not isLoading) because the field names
      * themselves already start with is, as in isLoading.
      */
     public  boolean getHasStore() {
         return hasStore;
         }
     public  boolean getNeedForEdit() {
         return needForEdit;
         }
     public  boolean getIsEnableEditButton() {
         return isEnableEditButton;
         }
     public  boolean getIsEnableConfirmButton() {
         return isEnableConfirmButton;
         }
     public  boolean getIsLoading() {
         return isLoading;
         }
    @Nullable
     public String getCostOfMerchandise() {
         return costOfMerchandise;
         }
    @Nullable
     public String getReasonOfMerchandise() {
         return reasonOfMerchandise;
         }
    /**
     * Returns null until setStore is called with a value, so callers must handle a missing store.
     */
    @Nullable
     public Store getStore() {
         return store;
         }
    }
