/*
 * Binds the terminal details bottom sheet: from a terminal item it fills the status, contact name,
 * address, phone, comment and title views. It shows or hides the contact, comment and signature
 * parts from the item's flags, and routes close, footer, signature and phone clicks to the bottom
 * sheet object held as view. Setters store a value and set its bit in mDirtyFlags. executeBindings
 * takes and clears the pending bits under the lock and rewrites every terminal-driven view when
 * the terminal or invalidate-all bit is set; it attaches the four click listeners only on
 * invalidate-all.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

public class TerminalDetailsBottomSheetBinding2 extends TerminalDetailsBottomSheetBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only slot 12 is found by view id; slots 0 to 11 hold views this class or its base class
        // binds.
        viewsWithIds.put(ViewIds.btnSubmit, 12);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialTextView commentView;
    @NonNull
    public final MaterialTextView statusView;
    @NonNull
    public final MaterialTextView signatureView;
    @NonNull
    public final MaterialTextView contactNameView;
    @NonNull
    public final MaterialTextView addressView;
    @NonNull
    public final View contactDivider;
    @NonNull
    public final MaterialTextView phoneView;
    @NonNull
    public final View commentDivider;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener footerClickListener;
    @Nullable
    public final android.view.View.OnClickListener signatureClickListener;
    @Nullable
    public final android.view.View.OnClickListener callClickListener;
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    public TerminalDetailsBottomSheetBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public TerminalDetailsBottomSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets slot 12, the footer LinearLayout at 11, the close image at 1 and the
        // title at 2; the remaining slots go into this class's own fields below.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.footer.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentView = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.commentView.setTag(null);
        this.statusView = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.statusView.setTag(null);
        this.signatureView = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.signatureView.setTag(null);
        this.contactNameView = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.contactNameView.setTag(null);
        this.addressView = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.addressView.setTag(null);
        this.contactDivider = (android.view.View) bindings[7];
        this.contactDivider.setTag(null);
        this.phoneView = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.phoneView.setTag(null);
        this.commentDivider = (android.view.View) bindings[9];
        this.commentDivider.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        footerClickListener = new app.callback.BindingClickListener(this, 4);
        signatureClickListener = new app.callback.BindingClickListener(this, 2);
        callClickListener = new app.callback.BindingClickListener(this, 3);
        closeClickListener = new app.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both the 0x9 and 0x8 tests, so the first pass after construction fills
            // every terminal view and attaches the listeners. Assigning rather than OR-ing folds
            // any pending setter bits into it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A matched id with an object of the wrong type throws ClassCastException at the cast;
        // unknown ids return false and store nothing.
        boolean variableSet = true;
        if (DataBindingIds.terminal == variableId) {
            setTerminal((com.valdetia.passenger.data.response.TerminalsItem) variable);
        } else if (DataBindingIds.vm == variableId) {
            setVm((com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheetVM) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTerminal(@Nullable com.valdetia.passenger.data.response.TerminalsItem terminal) {
        this.mTerminal = terminal;
        synchronized (this) {
            // Example: setTerminal(t) alone leaves 0x1, which passes 0x9 but not 0x8, so texts and
            // visibilities are refreshed while the click listeners are left in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.terminal);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet view) {
        this.mView = view;
        synchronized (this) {
            // 0x4 falls in neither mask used by executeBindings, so a new view changes nothing on
            // screen; it is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheetVM vm) {
        // Stores the reference only: no flag is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally; the base constructor was given 0 as its count of observed
        // fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass marks a fresh rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same terminal object.
        com.valdetia.passenger.data.response.TerminalsItem terminal = this.mTerminal;
        // These defaults are not applied when the 0x9 test fails, because the same mask guards the
        // view updates below.
        java.lang.String terminalContactName = null;
        java.lang.String terminalVerboseAddress = null;
        java.lang.String terminalStatusText = null;
        java.lang.String titleText = null;
        int commentVisibility = 0;
        int contactVisibility = 0;
        java.lang.String terminalContactPhoneNumber = null;
        java.lang.String terminalComment = null;
        int signatureVisibility = 0;

        // 0x9 joins the terminal bit 0x1 and the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean terminalHasContact = false;
            boolean terminalPickUpTerminalType = false;
            boolean terminalHasComment = false;
            boolean terminalNeedShowSignature = false;

                // With a null terminal every string stays null and every flag stays false. The
                // contact, comment and signature views then become GONE, the texts are set to
                // null, and the title takes the drop-off string.
                if (terminal != null) {
                    // read terminal.hasContact()
                    terminalHasContact = terminal.hasContact();
                    // read terminal.isPickUpTerminalType()
                    terminalPickUpTerminalType = terminal.isPickUpTerminalType();
                    // read terminal.getContactName()
                    terminalContactName = terminal.getContactName();
                    // read terminal.hasComment()
                    terminalHasComment = terminal.hasComment();
                    // read terminal.getVerboseAddress()
                    terminalVerboseAddress = terminal.getVerboseAddress();
                    // read terminal.needShowSignature()
                    terminalNeedShowSignature = terminal.needShowSignature();
                    // read terminal.getContactPhoneNumber()
                    terminalContactPhoneNumber = terminal.getContactPhoneNumber();
                    // read terminal.getComment()
                    terminalComment = terminal.getComment();
                    // read terminal.getStatusText()
                    terminalStatusText = terminal.getStatusText();
                }
            // Each of the four booleans drives one result below: hasContact sets the contact
            // visibility, isPickUpTerminalType the title, hasComment the comment visibility and
            // needShowSignature the signature visibility. The branch bits recorded here go into
            // the local copy only.
            if((dirtyFlags & 0x9L) != 0) {
                if(terminalHasContact) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(terminalPickUpTerminalType) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(terminalHasComment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(terminalNeedShowSignature) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read terminal.hasContact() ? View.VISIBLE : View.GONE
                contactVisibility = ((terminalHasContact) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read terminal.isPickUpTerminalType() ? box_pick_up_details : box_drop_off_details
                titleText = ((terminalPickUpTerminalType) ? (tvTitle.getResources().getString(StringResources.box_pick_up_details)) : (tvTitle.getResources().getString(StringResources.box_drop_off_details)));


                // read terminal.hasComment() ? View.VISIBLE : View.GONE
                commentVisibility = ((terminalHasComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read terminal.needShowSignature() ? View.VISIBLE : View.GONE
                signatureVisibility = ((terminalNeedShowSignature) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Reached only through invalidateAll(), since no setter raises 0x8.
            CommonBindingAdapters.setOnClick(this.footer, this.footerClickListener, null);
            CommonBindingAdapters.setOnClick(this.ivClose, this.closeClickListener, null);
            CommonBindingAdapters.setOnClick(this.signatureView, this.signatureClickListener, null);
            CommonBindingAdapters.setOnClick(this.phoneView, this.callClickListener, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // contactVisibility is shared by contactDivider and phoneView, and commentVisibility
            // by commentView and commentDivider, so each pair shows or hides together. statusView,
            // contactNameView and addressView get text only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, terminalComment);
            this.commentView.setVisibility(commentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, terminalStatusText);
            this.signatureView.setVisibility(signatureVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameView, terminalContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, terminalVerboseAddress);
            this.contactDivider.setVisibility(contactVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, terminalContactPhoneNumber);
            this.phoneView.setVisibility(contactVisibility);
            this.commentDivider.setVisibility(commentVisibility);
            // The title text comes from tvTitle's resources: box_pick_up_details for a pick-up
            // terminal, box_drop_off_details otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet view = this.mView;
        // view != null
        boolean viewNotNull = (view) != (null);

        // A null view, or an id outside 1 to 4, makes the click do nothing.
        switch(sourceId) {
            case 1: {
                if(viewNotNull) {
                    // view.hide()
                    view.hide();
                }
                break;
            }
            // The footer (id 4) closes the sheet the same way as the close icon (id 1).
            case 4: {
                if(viewNotNull) {
                    // view.hide()
                    view.hide();
                }
                break;
            }
            // signatureView, the source of id 2, is GONE whenever needShowSignature() is false.
            case 2: {
                if(viewNotNull) {
                    // view.showSignature()
                    view.showSignature();
                }
                break;
            }
            // phoneView, the source of id 3, is hidden together with the contact divider when the
            // terminal has no contact.
            case 3: {
                if(viewNotNull) {
                    // view.callTerminal()
                    view.callTerminal();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminal
        flag 1 (0x2L): vm
        flag 2 (0x4L): view
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): terminal.hasComment() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): terminal.hasComment() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): terminal.hasContact() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): terminal.hasContact() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): terminal.isPickUpTerminalType() ? box_pick_up_details : box_drop_off_details
        flag 9 (0x200L): terminal.isPickUpTerminalType() ? box_pick_up_details : box_drop_off_details
        flag 10 (0x400L): terminal.needShowSignature() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): terminal.needShowSignature() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
