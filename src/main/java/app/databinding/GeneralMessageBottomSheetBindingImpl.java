/*
 * Concrete binding for a general message bottom sheet that pushes a title, a message, two optional
 * buttons and a loading state into six located views. Setters store a variable, set its bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * that mask and rewrites only the views whose bits are set. Bit 0x100 stands for a full refresh;
 * constructing the binding sets it, so the first pass fills every view. The isLoading state also
 * decides whether the yes button shows its text, so the two inputs are combined there.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.DataBindingIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet;
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheetVM;

public class GeneralMessageBottomSheetBindingImpl extends GeneralMessageBottomSheetBinding {

  /**
   * Both tables are null, so mapBindings gets no include or id table to work from.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final MaterialTextView mboundView1;
  /**
   * Pending-change mask: 0x2 noBtn, 0x4 isLoading, 0x8 yesBtn, 0x20 message, 0x40 title, 0x100
   * everything. Bits 0x200 to 0x1000 appear only in executeBindings' local copy. It starts at -1
   * and the constructor's invalidateAll sets it to exactly 0x100.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = null;
    sIncludes = null;
  }

  public GeneralMessageBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns six views, indexes 0 to 5, which the next constructor splits between
    // base and local fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public GeneralMessageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order matters: 3 is the no button, 4 the yes button, 5 the loading view and 2 the
    // message text; 0 and 1 are held below.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton)bindings[3], (androidx.appcompat.widget.AppCompatButton)bindings[4], (com.valdetia.passenger.view.ValdeTiaLoading)bindings[5], (com.google.android.material.textview.MaterialTextView)bindings[2]);
    // Clearing the tags removes the markers used to find these views, leaving their tags free.
    this.btnNo.setTag(null);
    this.btnYes.setTag(null);
    this.loading.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.rideHistoryItemFirstDestinationDescription.setTag(null);
    setRootTag(root);
    // Queues the first full pass so every view is written even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x100 alone is enough, because every block in executeBindings
        // also tests that bit.
        mDirtyFlags = 0x100L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false so a caller can tell that this layout has no such variable.
    boolean variableSet = true;
    if (DataBindingIds.vm == variableId) {
      setVm((GeneralMessageBottomSheetVM) variable);
    }
    else if (DataBindingIds.noBtn == variableId) {
      setNoBtn((GeneralMessageBottomSheet.ButtonConfig) variable);
    }
    else if (DataBindingIds.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (DataBindingIds.yesBtn == variableId) {
      setYesBtn((GeneralMessageBottomSheet.ButtonConfig) variable);
    }
    else if (DataBindingIds.icon == variableId) {
      // The Integer is unboxed when setIcon is called, so a null icon throws NullPointerException
      // here.
      setIcon((Integer) variable);
    }
    else if (DataBindingIds.message == variableId) {
      setMessage((String) variable);
    }
    else if (DataBindingIds.title == variableId) {
      setTitle((String) variable);
    }
    else if (DataBindingIds.view == variableId) {
      setView((GeneralMessageBottomSheet) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable GeneralMessageBottomSheetVM Vm) {
    // Vm, icon and view are only stored, with no dirty bit or rebind, because executeBindings
    // reads none of them.
    this.mVm = Vm;
  }

  @Override
  public void setNoBtn(@Nullable GeneralMessageBottomSheet.ButtonConfig NoBtn) {
    this.mNoBtn = NoBtn;
    synchronized(this) {
        // Marks the bit before notifying and rebinding, so the scheduled pass sees this change.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.noBtn);
    super.requestRebind();
  }

  @Override
  public void setIcon(int Icon) {
    this.mIcon = Icon;
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.isLoading);
    super.requestRebind();
  }

  @Override
  public void setYesBtn(@Nullable GeneralMessageBottomSheet.ButtonConfig YesBtn) {
    this.mYesBtn = YesBtn;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.yesBtn);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(DataBindingIds.message);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(DataBindingIds.title);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable GeneralMessageBottomSheet View) {
    this.mView = View;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were passed to the base class, so no observed field can report a change
    // and every id returns false.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the mask under the lock means a setter that runs during this pass sets
    // a fresh bit and queues another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GeneralMessageBottomSheet.ButtonConfig noBtn = mNoBtn;
    java.lang.Boolean isLoading = mIsLoading;
    GeneralMessageBottomSheet.ButtonConfig yesBtn = mYesBtn;
    java.lang.String message = mMessage;
    java.lang.String title = mTitle;
    int noBtnDrawable = 0;
    int noBtnTextColor = 0;
    int noBtnVisibility = 0;
    java.lang.String noBtnText = null;
    android.view.View.OnClickListener noBtnClick = null;
    boolean isLoadingSafeUnbox = false;
    int yesBtnDrawable = 0;
    int yesBtnTextColor = 0;
    android.view.View.OnClickListener yesBtnClick = null;
    java.lang.String yesBtnText = null;
    java.lang.String yesBtnTextOrEmpty = null;

    // Runs on a noBtn change or a full refresh. A null noBtn leaves drawable and color 0, text and
    // click null, and hides the button with GONE.
    if ((dirtyFlags & 0x102L) != 0) {

      if (noBtn != null) {
        // read noBtn.drawable
        noBtnDrawable = noBtn.getDrawable();
        // read noBtn.textColor
        noBtnTextColor = noBtn.getTextColor();
        // read noBtn.text
        noBtnText = noBtn.getText();
        // read noBtn.click
        noBtnClick = noBtn.getClick();
      }

      // read noBtn == null
      boolean noBtnIsNull = (noBtn) == (null);
      // The 0x200 and 0x400 branch bits go into the local mask only; no later test in this method
      // reads them.
      if((dirtyFlags & 0x102L) != 0) {
        if(noBtnIsNull) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

      // read noBtn == null ? View.GONE : View.VISIBLE
      noBtnVisibility = ((noBtnIsNull) ? (View.GONE) : (View.VISIBLE));
    }
    // safeUnbox maps a null Boolean to false, so an unset isLoading behaves as not loading; 0x800
    // then marks false and 0x1000 true.
    if ((dirtyFlags & 0x10cL) != 0) {

      // read isLoading
      isLoadingSafeUnbox = ViewDataBinding.safeUnbox(isLoading);
      if((dirtyFlags & 0x10cL) != 0) {
        if(isLoadingSafeUnbox) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
    }
    // Drawable, color and click depend on yesBtn alone; its text is read separately because it
    // also depends on isLoading.
    if ((dirtyFlags & 0x108L) != 0) {

            if(yesBtn != null) {
              // read yesBtn.drawable
              yesBtnDrawable = yesBtn.getDrawable();
              // read yesBtn.textColor
              yesBtnTextColor = yesBtn.getTextColor();
              // read yesBtn.click
              yesBtnClick = yesBtn.getClick();
            }
    }
    // The text is read only when not loading. Example: isLoading true and yesBtn set gives 0x1000
    // and not 0x800, so yesBtnText stays null.
    if ((dirtyFlags & 0x800L) != 0) {
      if(yesBtn != null) {
        // read yesBtn.text
        yesBtnText = yesBtn.getText();
      }
    }
    // Example: not loading with yesBtn text "OK" yields "OK"; loading yields "" whatever the
    // button text.
    if ((dirtyFlags & 0x10cL) != 0) {
      // read isLoading ? "" : yesBtn.text
      yesBtnTextOrEmpty = ((isLoadingSafeUnbox) ? ("") : (yesBtnText));
    }

    if ((dirtyFlags & 0x102L) != 0) {
        // Background, text, color, visibility and click are all written together, so a null noBtn
        // resets every one of them.
        CommonBindingAdapters.setBackground(this.btnNo, noBtnDrawable);

        TextViewBindingAdapter.setText(this.btnNo, noBtnText);

        this.btnNo.setTextColor(noBtnTextColor);

        this.btnNo.setVisibility(noBtnVisibility);

        CommonBindingAdapters.setOnClick(this.btnNo, noBtnClick, null);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        CommonBindingAdapters.setBackground(this.btnYes, yesBtnDrawable);

        this.btnYes.setTextColor(yesBtnTextColor);

        CommonBindingAdapters.setOnClick(this.btnYes, yesBtnClick, null);
    }
    // Yes text is rewritten when either yesBtn or isLoading changes, because both feed
    // yesBtnTextOrEmpty.
    if ((dirtyFlags & 0x10cL) != 0) {
        TextViewBindingAdapter.setText(this.btnYes, yesBtnTextOrEmpty);
    }
    // The loading view follows isLoading only; a yesBtn change alone (0x8) leaves it untouched.
    if ((dirtyFlags & 0x104L) != 0) {
        CommonBindingAdapters.setVisibility(this.loading, isLoadingSafeUnbox);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        // The title goes to view index 1 and the message, below, to view index 2.
        TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        TextViewBindingAdapter.setText(this.rideHistoryItemFirstDestinationDescription, message);
    }
  }
}
