/*
 * Declares the typed binding for the delivery category info bottom sheet layout: eight non-null
 * view references, two bindable variables (the hosting DeliveryCategoryInfoBottomSheet and the
 * DeliveryCategoriesItem it shows) and static bind and inflate entry points. Every entry point
 * ends in the library's bind or inflateInternal with
 * LayoutIds.box_bottomsheet_delivery_category_info. The overloads without a component argument
 * first fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. The
 * variable setters are abstract, so storing a value and scheduling the view update fall to the
 * implementing class. The getters simply return the fields, which stay null until a setter runs.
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

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.deliveryCategoryInfo.DeliveryCategoryInfoBottomSheet;
import com.valdetia.passenger.data.response.DeliveryCategoriesItem;

import app.resources.LayoutIds;

public abstract class BottomsheetDeliveryCategoryInfoBinding extends ViewDataBinding {

    

@NonNull
    public final MaterialTextView btnSubmit;

@NonNull
    public final LinearLayout footer;

@NonNull
    public final AppCompatImageView ivCheckIcon;

@NonNull
    public final AppCompatImageView ivCheckIcon2;

@NonNull
    public final AppCompatImageView ivClose;

@NonNull
    public final MaterialTextView tvTitle;

@NonNull
    public final MaterialTextView tvValue;

@NonNull
    public final MaterialTextView tvValue2;

/**
 * Public field, so assigning it directly bypasses setView and whatever dirty marking and rebind
 * request the setter performs; go through setView to change it.
 */
@Bindable
    public DeliveryCategoryInfoBottomSheet 
view;
    public abstract void setView(@Nullable DeliveryCategoryInfoBottomSheet view);
    
@Bindable
    public DeliveryCategoriesItem 
deliveryCategory;
    public abstract void setDeliveryCategory(@Nullable DeliveryCategoriesItem deliveryCategory);
    

    /**
     * Stores the views already located by the caller in parameter order, and hands
     * _localFieldCount straight to ViewDataBinding; several parameters share a type, so a swapped
     * argument would compile but point a field at the wrong view.
     */
    public BottomsheetDeliveryCategoryInfoBinding(Object _bindingComponent,
                         View _root,
                         int _localFieldCount , MaterialTextView btnSubmit
 , LinearLayout footer
 , AppCompatImageView ivCheckIcon
 , AppCompatImageView ivCheckIcon2
 , AppCompatImageView ivClose
 , MaterialTextView tvTitle
 , MaterialTextView tvValue
 , MaterialTextView tvValue2
 ) {
        super(_bindingComponent, _root, _localFieldCount);
          this.btnSubmit = btnSubmit;
          this.footer = footer;
          this.ivCheckIcon = ivCheckIcon;
          this.ivCheckIcon2 = ivCheckIcon2;
          this.ivClose = ivClose;
          this.tvTitle = tvTitle;
          this.tvValue = tvValue;
          this.tvValue2 = tvValue2;
          }

    public static BottomsheetDeliveryCategoryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static BottomsheetDeliveryCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable  ViewGroup container,
                                       boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetDeliveryCategoryInfoBinding bind(@NonNull View view,
                                        @Nullable Object bindingComponent) {
        // The cast assumes the library returns a binding of this class for this layout id;
        // bindingComponent may be null.
        return (BottomsheetDeliveryCategoryInfoBinding) bind(bindingComponent, view, LayoutIds.box_bottomsheet_delivery_category_info);
    }

    @Deprecated
    @NonNull
    public static BottomsheetDeliveryCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable  ViewGroup container,
                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomsheetDeliveryCategoryInfoBinding) inflateInternal(inflater, LayoutIds.box_bottomsheet_delivery_category_info, container, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomsheetDeliveryCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the returned root is not attached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetDeliveryCategoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, LayoutInflater has no container from which to build layout params for
        // the root, so none are generated for it.
        return (BottomsheetDeliveryCategoryInfoBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_delivery_category_info, null, false, bindingComponent);
    }
    @Nullable
     public DeliveryCategoryInfoBottomSheet getView() {
         return view;
         }
    @Nullable
     public DeliveryCategoriesItem getDeliveryCategory() {
         return deliveryCategory;
         }
    }
