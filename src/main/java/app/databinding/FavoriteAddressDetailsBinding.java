/*
 * Binds a favorite-address form to its views. It fills seven text fields from the shared view
 * model's address, shows either the submit button or the delete and update buttons depending on
 * the edit flag, and routes text edits and clicks to the bottom sheet. Setters record which inputs
 * changed as bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and updates only the view groups whose bits are set. Edits to the
 * description also flow back into the shared address through addressCommentListener.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.valdetia.passenger.bottomsheet.favoriteAddressOption.FavoriteAddressBottomSheet;
import com.valdetia.passenger.data.response.FavoriteAddress;

import app.callback.BindingClickListener;
import app.callback.OnTextChangedCallback;
import app.resources.DataBindingIds;
import app.resources.ViewIds;
import app.solvavio.FavoriteAddressSharedViewModel;

public class FavoriteAddressDetailsBinding extends FavoriteAddressBottomSheetBinding implements OnTextChangedCallback.TextChangedCallback, BindingClickListener.ClickCallback {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;


    static {
        // Maps the ids of views that carry no binding expression to slots 13 to 20 of the 21-slot
        // bindings array. Slots 0 to 12 hold the views whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.favorite_address_details_toolbar, 13);
        viewsWithIds.put(ViewIds.nestedScrollView, 14);
        viewsWithIds.put(ViewIds.title, 15);
        viewsWithIds.put(ViewIds.tilName, 16);
        viewsWithIds.put(ViewIds.tilAddress, 17);
        viewsWithIds.put(ViewIds.tilPlaque, 18);
        viewsWithIds.put(ViewIds.tilUnit, 19);
        viewsWithIds.put(ViewIds.tilDescription, 20);
    }

    /**
     * Each listener is built once in the constructor with a numeric source id. That id, not the
     * field, decides which switch case in the callback methods runs.
     */
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged tvAddressTextWatcher;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged etAddressTitleTextWatcher;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged etPlaqueTextWatcher;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged etNameTextWatcher;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged etUnitTextWatcher;
    @Nullable
    public final android.view.View.OnClickListener endIconClickListener;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged etMobileTextWatcher;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged etDescriptionTextWatcher;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener updateClickListener;

    @NonNull
    public final LinearLayout rootLayout;

    // bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;

    /**
     * Collects the root's views into a 21-slot array and delegates, so every slot index used in
     * the casts below must match these mapped positions.
     */
    public FavoriteAddressDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    public FavoriteAddressDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the parent in its constructor's parameter order. Two casts of the same
        // type can be swapped and still compile, but each field would then point at the wrong
        // view.
        super(bindingComponent, root, 0, (TallanoButton) bindings[12], (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[8], (TextInputEditText) bindings[4], (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[6], (TextInputEditText) bindings[7], (TallanoButton) bindings[9]
                , (TallanoToolbar) bindings[13], (TallanoButton) bindings[10], (NestedScrollView) bindings[14]
                , (TallanoTextInputLayout) bindings[17], (TallanoTextInputLayout) bindings[20]
                , (TallanoTextInputLayout) bindings[3], (TallanoTextInputLayout) bindings[16]
                , (TallanoTextInputLayout) bindings[18], (TallanoTextInputLayout) bindings[19]
                , (TallanoTextInputLayout) bindings[15], (TextInputEditText) bindings[5]
                , (android.view.View) bindings[11]);

        // Clears the tags once the views are mapped into the bindings array.
        this.btnSubmit.setTag(null);
        this.etAddressTitle.setTag(null);
        this.etDescription.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etPlaque.setTag(null);
        this.etUnit.setTag(null);
        this.favoriteAddressDetailsDeleteButton.setTag(null);
        this.favoriteAddressDetailsUpdateButton.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tilMobile.setTag(null);
        this.tvAddress.setTag(null);
        this.viewFavoriteAddressDetailsButtonDivider.setTag(null);

        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Source ids for text changes are 1 title, 2 name, 4 mobile, 5 address, 6 plaque, 7 unit
        // and 8 description. Click ids are 3 end icon, 9 delete, 10 update and 11 submit. Each
        // must match a case in the callback switches.
        this.tvAddressTextWatcher = new OnTextChangedCallback(this, 5);
        this.etAddressTitleTextWatcher = new OnTextChangedCallback(this, 1);
        this.deleteClickListener = new BindingClickListener(this, 9);
        this.etPlaqueTextWatcher = new OnTextChangedCallback(this, 6);
        this.etNameTextWatcher = new OnTextChangedCallback(this, 2);
        this.etUnitTextWatcher = new OnTextChangedCallback(this, 7);
        this.endIconClickListener = new BindingClickListener(this, 3);
        this.submitClickListener = new BindingClickListener(this, 11);
        this.updateClickListener = new BindingClickListener(this, 10);
        this.etMobileTextWatcher = new OnTextChangedCallback(this, 4);
        this.etDescriptionTextWatcher = new OnTextChangedCallback(this, 8);
        // Sets the full-rebind bit and schedules the first bind, which attaches the listeners and
        // fills the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x200. Every branch in executeBindings tests 0x200 together
            // with its own bit, so this single bit triggers every update, including the listener
            // setup.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including setView's 0x10, which no branch of
            // executeBindings tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.sharedVM == variableId) {
            setSharedVM((FavoriteAddressSharedViewModel) variable);
        } else if (DataBindingIds.commentHasChanged == variableId) {
            setCommentHasChanged((Boolean) variable);
        } else if (DataBindingIds.address == variableId) {
            setAddress((FavoriteAddress) variable);
        } else if (DataBindingIds.nameHasChanged == variableId) {
            setNameHasChanged((Boolean) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((FavoriteAddressBottomSheet) variable);
        } else if (DataBindingIds.updateIsEnable == variableId) {
            setUpdateIsEnable((Boolean) variable);
        } else if (DataBindingIds.titleHasChanged == variableId) {
            setTitleHasChanged((Boolean) variable);
        } else if (DataBindingIds.isValidFormData == variableId) {
            setIsValidFormData((Boolean) variable);
        } else if (DataBindingIds.isEdit == variableId) {
            setIsEdit((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void setAddress(@Nullable FavoriteAddress Address) {
        this.mAddress = Address;
    }

    @Override
    public void setCommentHasChanged(@Nullable Boolean CommentHasChanged) {
        this.mCommentHasChanged = CommentHasChanged;
    }

    @Override
    public void setIsEdit(@Nullable Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(DataBindingIds.isEdit);
        super.requestRebind();
    }

    @Override
    public void setIsValidFormData(boolean IsValidFormData) {
        this.mIsValidFormData = IsValidFormData;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(DataBindingIds.isValidFormData);
        super.requestRebind();
    }

    @Override
    public void setNameHasChanged(@Nullable Boolean NameHasChanged) {
        this.mNameHasChanged = NameHasChanged;
    }

    @Override
    public void setView(@Nullable FavoriteAddressBottomSheet View) {
        this.mView = View;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setSharedVM(@Nullable FavoriteAddressSharedViewModel SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.sharedVM);
        super.requestRebind();
    }

    @Override
    public void setTitleHasChanged(@Nullable Boolean TitleHasChanged) {
        this.mTitleHasChanged = TitleHasChanged;
    }

    @Override
    public void setUpdateIsEnable(boolean UpdateIsEnable) {
        this.mUpdateIsEnable = UpdateIsEnable;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressAddress = null;
        String addressComment = null;
        FavoriteAddress address = null;
        FavoriteAddressSharedViewModel sharedVM = this.mSharedVM;
        // The local named updateIsEnable holds mIsValidFormData; it decides whether btnSubmit is
        // enabled.
        boolean updateIsEnable = this.mIsValidFormData;
        String addressPlate = null;
        String addressContactPhoneNumber = null;
        String addressContactName = null;
        String addressUnit = null;
        Boolean isEdit = this.mIsEdit;
        String addressName = null;
        int isEditIsEditViewGONEViewVISIBLE = 0;
        int isEditIsEditViewGONEViewVISIBLE1 = 0;

        // Mask 0x201 means the view model changed or a full rebind is due. A null view model or a
        // null address leaves every string null, so each field receives null text.
        if ((dirtyFlags & 0x201L) != 0) {
            if (sharedVM != null)
                address = sharedVM.getAddress();
            if (address != null) {
                addressPlate = address.getPlate();
                addressName = address.getName();
                addressUnit = address.getUnit();
                addressComment = address.getComment();
                addressAddress = address.getAddress();
                addressContactName = address.getContactName();
                addressContactPhoneNumber = address.getContactPhoneNumber();
            }
        }

        if ((dirtyFlags & 0x300L) != 0) {
            // safeUnbox turns null into false. With isEdit null, btnSubmit and the divider become
            // VISIBLE, and the delete and update buttons become GONE.
            boolean isEdit_isEditViewGONE = ViewDataBinding.safeUnbox(isEdit);
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= isEdit_isEditViewGONE ? 0x800L : 0x400L;

                dirtyFlags |= isEdit_isEditViewGONE ? 0x2000L : 0x1000L;
            }
            isEditIsEditViewGONEViewVISIBLE = isEdit_isEditViewGONE ? View.GONE : View.VISIBLE;

            isEditIsEditViewGONEViewVISIBLE1 = isEdit_isEditViewGONE ? View.VISIBLE : View.GONE;
        }


        // Mask 0x280 means the validity flag changed or a full rebind is due.
        if ((dirtyFlags & 0x280L) != 0) this.btnSubmit.setEnabled(updateIsEnable);


        // With isEdit true, btnSubmit and the divider are hidden and the delete and update buttons
        // are shown. With false it is the reverse.
        if ((dirtyFlags & 0x300L) != 0) {
            // setting view's visibility
            this.btnSubmit.setVisibility(isEditIsEditViewGONEViewVISIBLE);
            // setting delete button's visibility
            this.favoriteAddressDetailsDeleteButton.setVisibility(isEditIsEditViewGONEViewVISIBLE1);
            // setting update button's visibility
            this.favoriteAddressDetailsUpdateButton.setVisibility(isEditIsEditViewGONEViewVISIBLE1);
            // setting divider visibility
            this.viewFavoriteAddressDetailsButtonDivider.setVisibility(isEditIsEditViewGONEViewVISIBLE);
        }

        // Runs only when 0x200 is set, which happens at construction or after invalidateAll.
        // Listeners are therefore attached once, not on every setter call.
        if ((dirtyFlags & 0x200L) != 0) {
            // setting click listener
            CommonBindingAdapters.setOnClick(this.btnSubmit, submitClickListener, null);

            // setting text watcher
            TextViewBindingAdapter.setTextWatcher(this.etAddressTitle, null, etAddressTitleTextWatcher, null, null);

            // etDescription is the only field given an inverse listener, so only its edits are
            // written back into the shared address.
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, etDescriptionTextWatcher, null, this.addressCommentListener);

            // setting text watcher
            TextViewBindingAdapter.setTextWatcher(this.etMobile, null, etMobileTextWatcher, null, null);

            // setting text watcher
            TextViewBindingAdapter.setTextWatcher(this.etName, null, etNameTextWatcher, null, null);

            // setting text watcher
            TextViewBindingAdapter.setTextWatcher(this.etPlaque, null, etPlaqueTextWatcher, null, null);

            // setting text watcher
            TextViewBindingAdapter.setTextWatcher(this.etUnit, null, etUnitTextWatcher, null, null);

            // setting click listener
            CommonBindingAdapters.setOnClick(this.favoriteAddressDetailsDeleteButton, deleteClickListener, null);

            // setting click listener
            CommonBindingAdapters.setOnClick(this.favoriteAddressDetailsUpdateButton, updateClickListener, null);

            // setting click listener
            ViewBindingAdapters.setEndIconOnClickListener(this.tilMobile, endIconClickListener);

            // setting text watcher
            TextViewBindingAdapter.setTextWatcher(this.tvAddress, null, tvAddressTextWatcher, null, null);
        }

        // Setting text here fires the watchers attached above. The bottom-sheet text callbacks and
        // addressCommentListener therefore also run during a bind whenever the shown text changes.
        if ((dirtyFlags & 0x201L) != 0) {
            // setting text
            TextViewBindingAdapter.setText(this.etAddressTitle, addressName);
            // setting description
            TextViewBindingAdapter.setText(this.etDescription, addressComment);
            // setting number
            TextViewBindingAdapter.setText(this.etMobile, addressContactPhoneNumber);
            // setting name
            TextViewBindingAdapter.setText(this.etName, addressContactName);
            // setting etPlaque
            TextViewBindingAdapter.setText(this.etPlaque, addressPlate);
            // setting etUnit
            TextViewBindingAdapter.setText(this.etUnit, addressUnit);
            // setting address
            TextViewBindingAdapter.setText(this.tvAddress, addressAddress);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
        switch (sourceId) {
            case 1: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onTitleAddressChanged(text);
                }
                break;
            }
            case 2: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onNameTextChanged(text);
                }
                break;
            }
            case 4: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onMobileTextChanged(text);
                }
                break;
            }
            case 5: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onAddressChanged(text);
                }
                break;
            }
            case 6: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onPlaqueChanged(text);
                }
                break;
            }
            case 7: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onUnitChanged(text);
                }
                break;
            }
            case 8: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.onCommentChanged(text);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            case 3: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.selectContact();
                }
                break;
            }
            case 9: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.displayDeleteDialog();
                }
                break;
            }
            case 10: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.submitTitle();
                }
                break;
            }
            case 11: {
                FavoriteAddressBottomSheet bottomSheet = this.mView;
                boolean hasBottomSheet = bottomSheet != null;
                if (hasBottomSheet) {
                    bottomSheet.submitTitle();
                }
                break;
            }
        }
    }

    /**
     * Inverse listener for etDescription: whenever its text changes, the new text is copied into
     * the comment of the shared view model's address.
     */
    public InverseBindingListener addressCommentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current field text as a String before the write-back.
            String description = TextViewBindingAdapter.getTextString(etDescription);

            FavoriteAddressSharedViewModel sharedViewModel = mSharedVM;
            boolean hasSharedViewModel = sharedViewModel != null;

            if (hasSharedViewModel) {
                // Writes into the object returned by getAddress. If the view model or its address
                // is null, the edit is not stored.
                FavoriteAddress favoriteAddress = sharedViewModel.getAddress();
                boolean hasAddress = favoriteAddress != null;
                if (hasAddress) {
                    favoriteAddress.setComment(description);
                }
            }
        }
    };

}
