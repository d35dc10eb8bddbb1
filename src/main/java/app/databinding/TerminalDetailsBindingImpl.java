/*
 * Binds the terminal-details bottom sheet to two variables. A BaseOrderOptionViewModel's current
 * TerminalsItem supplies the form text, and a DetailCompletionBottomSheet supplies the title and
 * handles user actions. Setters mark bits in dirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the affected views, with bit 0x4 also
 * attaching every listener. Edits flow back the other way: text watchers run the inverse
 * listeners, which copy each field into the current terminal, and click and text-change callbacks
 * are routed by numeric id to methods on the sheet.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.data.response.TerminalsItem;

import app.callback.BindingClickListener;
import app.callback.OnTextChangedCallback;
import app.resources.ViewIds;
import app.solvavio.BaseOrderOptionViewModel;

/**
 * Implements both callback interfaces so that the OnTextChangedCallback and BindingClickListener
 * objects made in the constructor can call back into this binding with their source id.
 */
public class TerminalDetailsBindingImpl extends DetailCompletionBottomSheetBinding implements OnTextChangedCallback.TextChangedCallback, BindingClickListener.ClickCallback  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to their slots in the bindings array;
     * slots 11 to 16 follow the root and bound views in slots 0 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tilName, 11);
        sViewsWithIds.put(ViewIds.tilAddress, 12);
        sViewsWithIds.put(ViewIds.tilPlaque, 13);
        sViewsWithIds.put(ViewIds.tilUnit, 14);
        sViewsWithIds.put(ViewIds.tilDescription, 15);
        sViewsWithIds.put(ViewIds.btnSubmitContainer, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mobileTextWatcher;
    /**
     * The listener fields are final and built once in the constructor, so the views keep the same
     * instances across rebinds.
     */
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged nameTextWatcher;
    @Nullable
    public final android.view.View.OnClickListener endIconClickListener;
    /**
     * Runs after each text change in etDescription, reading the text and writing it into the
     * current terminal.
     */
    public androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sharedVM.currentTerminal.comment
            String descriptionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // sharedVM.currentTerminal.setComment(value)
            BaseOrderOptionViewModel sharedVMContactPhoneNumber = mSharedVM;

            boolean sharedVMJavaLangObjectNull = false;

            boolean sharedVMJavaLangObjectSharedVMSetComment = false;
            TerminalsItem sharedVMCurrentTerminal = null;

            // The two null checks mean an edit made while no view model or no current terminal is
            // set is dropped, not stored.
            sharedVMJavaLangObjectNull = (sharedVMContactPhoneNumber) != (null);
            if (sharedVMJavaLangObjectNull) {

                // getCurrentTerminal is read at each change, so the edit goes to whichever
                // terminal is current at that moment, not necessarily the one shown at the last
                // rebind.
                sharedVMCurrentTerminal = sharedVMContactPhoneNumber.getCurrentTerminal();

                sharedVMJavaLangObjectSharedVMSetComment = (sharedVMCurrentTerminal) != (null);
                if (sharedVMJavaLangObjectSharedVMSetComment) {




                    sharedVMCurrentTerminal.setComment(((java.lang.String) (descriptionValue)));
                }
            }
        }
    };
    /**
     * Attached to etMobile together with mobileTextWatcher, so one edit both updates the terminal
     * and reaches the sheet's onMobileTextChanged.
     */
    public androidx.databinding.InverseBindingListener mobileListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sharedVM.currentTerminal.contactPhoneNumber
            String mobileValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // sharedVM.currentTerminal.setContactPhoneNumber(value)
            BaseOrderOptionViewModel sharedVMContactPhoneNumber = mSharedVM;

            boolean sharedVMJavaLangObjectNull = false;

            boolean sharedVMJavaLangObjectSharedVMSetContactPhoneNumber = false;
            TerminalsItem sharedVMCurrentTerminal = null;

            sharedVMJavaLangObjectNull = (sharedVMContactPhoneNumber) != (null);
            if (sharedVMJavaLangObjectNull) {

                sharedVMCurrentTerminal = sharedVMContactPhoneNumber.getCurrentTerminal();

                sharedVMJavaLangObjectSharedVMSetContactPhoneNumber = (sharedVMCurrentTerminal) != (null);
                if (sharedVMJavaLangObjectSharedVMSetContactPhoneNumber) {




                    sharedVMCurrentTerminal.setContactPhoneNumber(((java.lang.String) (mobileValue)));
                }
            }
        }
    };
    /**
     * Attached to etName together with nameTextWatcher, so a name edit reaches both the terminal
     * and the sheet's onNameTextChanged.
     */
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sharedVM.currentTerminal.contactName
            String nameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // sharedVM.currentTerminal.setContactName(value)
            BaseOrderOptionViewModel sharedVMContactName = mSharedVM;

            boolean sharedVMJavaLangObjectNull = false;

            boolean sharedVMJavaLangObjectSharedVMSetContactName = false;
            TerminalsItem sharedVMCurrentTerminal = null;

            sharedVMJavaLangObjectNull = (sharedVMContactName) != (null);
            if (sharedVMJavaLangObjectNull) {

                sharedVMCurrentTerminal = sharedVMContactName.getCurrentTerminal();

                sharedVMJavaLangObjectSharedVMSetContactName = (sharedVMCurrentTerminal) != (null);
                if (sharedVMJavaLangObjectSharedVMSetContactName) {




                    sharedVMCurrentTerminal.setContactName(((java.lang.String) (nameValue)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener plateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sharedVM.currentTerminal.plate
            String plateValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPlaque);
            // sharedVM.currentTerminal.setPlate(value)
            BaseOrderOptionViewModel sharedVMPlate = mSharedVM;

            boolean sharedVMJavaLangObjectNull = false;

            boolean sharedVMJavaLangObjectSharedVMSetPlate = false;
            TerminalsItem sharedVMCurrentTerminal = null;

            sharedVMJavaLangObjectNull = (sharedVMPlate) != (null);
            if (sharedVMJavaLangObjectNull) {

                sharedVMCurrentTerminal = sharedVMPlate.getCurrentTerminal();

                sharedVMJavaLangObjectSharedVMSetPlate = (sharedVMCurrentTerminal) != (null);
                if (sharedVMJavaLangObjectSharedVMSetPlate) {




                    sharedVMCurrentTerminal.setPlate(((java.lang.String) (plateValue)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener unitListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sharedVM.currentTerminal.unit
            String unitValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUnit);
            // sharedVM.currentTerminal.setUnit(value)
            BaseOrderOptionViewModel sharedVMUnit = mSharedVM;

            boolean sharedVMJavaLangObjectNull = false;

            boolean sharedVMJavaLangObjectSharedVMSetUnit = false;
            TerminalsItem sharedVMCurrentTerminal = null;

            sharedVMJavaLangObjectNull = (sharedVMUnit) != (null);
            if (sharedVMJavaLangObjectNull) {

                sharedVMCurrentTerminal = sharedVMUnit.getCurrentTerminal();

                sharedVMJavaLangObjectSharedVMSetUnit = (sharedVMCurrentTerminal) != (null);
                if (sharedVMJavaLangObjectSharedVMSetUnit) {




                    sharedVMCurrentTerminal.setUnit(((java.lang.String) (unitValue)));
                }
            }
        }
    };
    /**
     * Listens on tvAddress, so it fires whenever that view's text changes, including when
     * executeBindings sets it.
     */
    public androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sharedVM.currentTerminal.address
            String addressValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddress);
            // sharedVM.currentTerminal.setAddress(value)
            BaseOrderOptionViewModel sharedVMAddress = mSharedVM;

            boolean sharedVMJavaLangObjectNull = false;

            boolean sharedVMJavaLangObjectSharedVMSetAddress = false;
            TerminalsItem sharedVMCurrentTerminal = null;

            sharedVMJavaLangObjectNull = (sharedVMAddress) != (null);
            if (sharedVMJavaLangObjectNull) {

                sharedVMCurrentTerminal = sharedVMAddress.getCurrentTerminal();

                sharedVMJavaLangObjectSharedVMSetAddress = (sharedVMCurrentTerminal) != (null);
                if (sharedVMJavaLangObjectSharedVMSetAddress) {




                    sharedVMCurrentTerminal.setAddress(((java.lang.String) (addressValue)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 sharedVM, 0x2 view, 0x4 full rebind that also attaches listeners.
     * The -1L start marks everything dirty until invalidateAll in the constructor narrows it to
     * 0x4.
     */
    public long dirtyFlags = -1L;

    public TerminalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 17 covers the root in slot 0, ten bound views in slots 1 to 10 and the six
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public TerminalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, matching onFieldChange, which reacts to no observable
        // changes.
        super(bindingComponent, root, 0
                , (cab.tallano.snappuikit.TallanoButton) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[12]
                , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[15]
                , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[4]
                , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[11]
                , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[13]
                , (cab.tallano.snappuikit.textfield.TallanoTextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                );
        // mapBindings found these views by their tags; clearing the tags afterwards leaves them as
        // plain views.
        this.btnSubmit.setTag(null);
        this.etDescription.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etPlaque.setTag(null);
        this.etUnit.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tilMobile.setTag(null);
        this.tvAddress.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mobileTextWatcher = new OnTextChangedCallback(this, 4);
        // The numbers are source ids: 1 close, 2 name text, 3 mobile end icon, 4 mobile text, 5
        // submit; each matches a case in the callback methods at the end.
        submitClickListener = new BindingClickListener(this, 5);
        closeClickListener = new BindingClickListener(this, 1);
        nameTextWatcher = new OnTextChangedCallback(this, 2);
        endIconClickListener = new BindingClickListener(this, 3);
        // Schedules the first binding pass; until it runs the fields show no model data and no
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in; 0x4 lies inside both the 0x5 and 0x6
                // masks, so the next pass redoes every block: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the sharedVM and view ids, telling a generic caller whether this
        // layout uses the variable; a value of the wrong type fails the cast with
        // ClassCastException.
        if (app.resources.DataBindingIds.sharedVM == variableId) {
            setSharedVM((app.solvavio.BaseOrderOptionViewModel) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVM(@Nullable app.solvavio.BaseOrderOptionViewModel SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized(this) {
            // Bit 0x1 selects the text-field block (mask 0x5) but not the title block (mask 0x6):
            // with dirtyFlags 0x1, 0x1 & 0x6 = 0, so the title is left as it is.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.sharedVM);
        // Property listeners are told of the change before the rebind is requested.
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 refreshes only the title: 0x2 & 0x5 = 0, so the form text is not reread from
            // the view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so a change inside the view model or terminal does
        // not trigger a rebind; the text refreshes only when setSharedVM or invalidateAll runs.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sharedVMCurrentTerminalContactName = null;
        java.lang.String titleText = null;
        app.solvavio.BaseOrderOptionViewModel sharedVM = this.mSharedVM;
        java.lang.String sharedVMCurrentTerminalPlate = null;
        java.lang.String viewTitle = null;
        java.lang.String sharedVMCurrentTerminalUnit = null;
        com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet view = this.mView;
        java.lang.String sharedVMCurrentTerminalComment = null;
        com.valdetia.passenger.data.response.TerminalsItem sharedVMCurrentTerminal = null;
        java.lang.String sharedVMCurrentTerminalAddress = null;
        java.lang.String sharedVMCurrentTerminalContactPhoneNumber = null;
        android.content.res.Resources titleResources = null;

        // Reads the terminal only when the view model changed or a full rebind is pending; a null
        // view model or terminal leaves all six strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (sharedVM != null) {
                    // read sharedVM.currentTerminal
                    sharedVMCurrentTerminal = sharedVM.getCurrentTerminal();
                }


                if (sharedVMCurrentTerminal != null) {
                    // read sharedVM.currentTerminal.unit
                    sharedVMCurrentTerminalUnit = sharedVMCurrentTerminal.getUnit();
                    // read sharedVM.currentTerminal.address
                    sharedVMCurrentTerminalAddress = sharedVMCurrentTerminal.getAddress();
                    // read sharedVM.currentTerminal.contactPhoneNumber
                    sharedVMCurrentTerminalContactPhoneNumber = sharedVMCurrentTerminal.getContactPhoneNumber();
                    // read sharedVM.currentTerminal.contactName
                    sharedVMCurrentTerminalContactName = sharedVMCurrentTerminal.getContactName();
                    // read sharedVM.currentTerminal.comment
                    sharedVMCurrentTerminalComment = sharedVMCurrentTerminal.getComment();
                    // read sharedVM.currentTerminal.plate
                    sharedVMCurrentTerminalPlate = sharedVMCurrentTerminal.getPlate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view set, viewTitle stays null and is still passed as the format
                // argument below.
                if (view != null) {
                    // read view.title()
                    viewTitle = view.title();
                }


                // read tvTitle.resources
                titleResources = tvTitle.getResources();


                // read tvTitle.resources.getString(box_enter_terminal_details, view.title())
                titleText = ((android.content.res.Resources)titleResources).getString(app.resources.StringResources.box_enter_terminal_details, viewTitle);
        }
        // Only the full-rebind bit attaches listeners, so they are set after invalidateAll and not
        // on every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            CommonBindingAdapters.setOnClick(this.btnSubmit, submitClickListener, null);
            // The InverseBindingListener passed last is called after each text change, which is
            // how typing reaches descriptionListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
            // mobileTextWatcher takes the onTextChanged slot, so the sheet sees each mobile edit
            // as it happens, alongside the inverse write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mobileTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, nameTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPlaque, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, plateListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUnit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitListener);
            CommonBindingAdapters.setOnClick(this.ivClose, closeClickListener, null);
            // The end icon of tilMobile goes to source id 3, which calls selectContact.
            ViewBindingAdapters.setEndIconOnClickListener(this.tilMobile, endIconClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressListener);
        }
        // This block runs after the listener block, so setting text here fires watchers already
        // attached: the inverse listeners write the same values back, and the mobile and name
        // callbacks reach the sheet.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged, which stops these write-backs from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, sharedVMCurrentTerminalComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, sharedVMCurrentTerminalContactPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, sharedVMCurrentTerminalContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPlaque, sharedVMCurrentTerminalPlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUnit, sharedVMCurrentTerminalUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, sharedVMCurrentTerminalAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the 0x6 mask, so the title refreshes on a view change or a full rebind but not
            // on a view-model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Dispatches by the source id given to each OnTextChangedCallback, and ids not listed are
        // ignored; callbackArg_0 is the current text, and the other three are the start, before
        // and count values of the change.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                // A callback arriving while no sheet is set is dropped.
                if (viewJavaLangObjectNull) {




                    view.onMobileTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches clicks by BindingClickListener source id: 5 submit, 1 close, 3 mobile end
        // icon.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.terminalDetailsConfirmed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // The close control only hides the sheet through the view; no view-model state
                    // is touched here.
                    view.hide();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.selectContact();
                }
                break;
            }
        }
    }
}
