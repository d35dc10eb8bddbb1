/*
 * Binds the general item selector bottom sheet. It fills the title and the submit-button text from
 * the sheet's current item info, and routes the close icon, the footer and the submit button to
 * the sheet. Each click listener carries a source id (1 close, 2 footer, 3 submit) that
 * _internalCallbackOnClick switches on, and mView is read at tap time. setView marks bit 0x2 and
 * requests a rebind. executeBindings consumes the bits, recomputes both texts when 0x2 or the
 * full-rebind bit 0x4 is present, and attaches the listeners only on a full rebind. The
 * constructor ends with invalidateAll so the first pass does all of this.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheet;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class GeneralItemSelectorBinding extends GeneralItemSelectorBottomSheetBinding implements BindingClickListener.ClickCallback {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
                @Nullable
                public static final SparseIntArray viewsWithIds;

            static {

        // The number picker has no binding expression, so it is located by its id and placed in
        // slot 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.itemPicker, 5);
        
    }
            // views
                @NonNull
                public final LinearLayout rootLayout;
                        // listeners
                        @Nullable
                        public final android.view.View.OnClickListener submitClickListener;
                        @Nullable
                        public final android.view.View.OnClickListener closeClickListener;
                        @Nullable
                        public final android.view.View.OnClickListener footerClickListener;

    public GeneralItemSelectorBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {

        // Six slots: 0 root, 1 close icon, 2 title, 3 footer, 4 submit button and 5 number picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                                    includedLayouts, viewsWithIds));
                }
    public GeneralItemSelectorBinding(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {

        // Slots are passed in the superclass constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (LinearLayout) bindings[3]
                , (cab.tallano.snappdialog.custom_views.PersianNumberPicker) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                );
        // These views are already held by the superclass; clearing their tags frees the markers
        // mapBindings used to find them.
        this.btnSubmit.setTag(null);
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new app.callback.BindingClickListener(this, 3);
        closeClickListener = new app.callback.BindingClickListener(this, 1);
        footerClickListener = new app.callback.BindingClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // All three blocks in executeBindings test masks that include 0x4, so this
                    // assignment forces both texts and all three listeners to be set on the next
                    // pass.
                    dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left by setView or invalidateAll means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // this listener method is used for listeners implement in this class.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                final GeneralItemSelectorBottomSheet sheet = mView;
                final boolean hasView = (sheet != null);
                if (hasView) {

                    // submit is reached only when a sheet is bound; with mView null the tap is
                    // ignored.
                    sheet.submit();
                }
                break;
            }
            case 1: {
                // The bound sheet is also used as a BaseBottomSheet here, so the close and footer
                // cases run the same hide() call.
                final com.valdetia.passenger.bottomsheet.BaseBottomSheet sheet = mView;
                final boolean hasView = (sheet != null);
                if (hasView) {

                    sheet.hide();
                }
                break;
            }
            case 2: {
                final com.valdetia.passenger.bottomsheet.BaseBottomSheet sheet = mView;
                final boolean hasView = (sheet != null);
                if (hasView) {

                    sheet.hide();
                }
                break;
            }
        }
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheet view) {
        this.mView = view;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheetVM vm) {
        // Only stores the value: there is no dirty bit, no property notification and no rebind.
        // executeBindings never reads mVm, so a new view model refreshes nothing here.
        this.mVm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local observable fields, so no field change can arrive.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (DataBindingIds.vm == variableId) {
                setVm((com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheetVM) variable);
            }
            else if (DataBindingIds.view == variableId) {
                setView((com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheet) variable);
            }
        else {
            // Returning false tells the caller that neither vm nor view matched variableId.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a concurrent setView is not lost;
            // its bit lands in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataInfoTitleString = null;
        app.bottomsheet.model.GeneralSelectableItemInfo dataInfo = null;
        java.lang.String dataInfoButtonStrGetRootContext = null;
        com.valdetia.passenger.bottomsheet.generalitemselector.GeneralItemSelectorBottomSheet view = mView;
        
            if ((dirtyFlags & 0x6L) != 0) {
                   // A missing sheet or missing item info leaves both strings null, so the button
                   // and the title are set to null text.
                   if(view != null) {
                        // read view.getDataInfo()
                        dataInfo = view.getDataInfo();
                   }
                if (dataInfo != null) {
                    // read dataInfo.buttonStr(getRoot().getContext())
                    dataInfoButtonStrGetRootContext = dataInfo.buttonStr(getRoot().getContext());
                    // read dataInfo.getTitleString()
                    dataInfoTitleString = dataInfo.getTitleString();
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, dataInfoButtonStrGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataInfoTitleString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are fixed objects, so they are attached on a full rebind and not again
            // on setView.
            CommonBindingAdapters.setOnClick(this.btnSubmit, submitClickListener, null);
            CommonBindingAdapters.setOnClick(this.footer, footerClickListener, null);
            CommonBindingAdapters.setOnClick(this.ivClose, closeClickListener, null);
        }
    }
    // dirty flags: 0x2 view, 0x4 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
