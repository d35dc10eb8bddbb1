/*
 * Keeps the update bottom sheet's views in step with a VersionViewModel and forwards three button
 * clicks to an UpdateBottomSheet. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * under the object lock and request a rebind; executeBindings later takes and clears the bits,
 * re-reads just the values those bits cover and pushes them to the views. Bit 0x1 is the isForce
 * LiveData, 0x2 versionData, 0x4 the view model, 0x8 the sheet and 0x10 a full invalidate. Clicks
 * reach _internalCallbackOnClick through BindingClickListener with a fixed source id.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.update.UpdateBottomSheet;
import com.valdetia.passenger.data.response.CheckVersionData;

import app.resources.BR;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.version.VersionViewModel;
import app.callback.BindingClickListener;

public class UpdateBottomSheetBinding2 extends UpdateBottomSheetBinding implements BindingClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts two view ids into slots 5 and 6 of the bindings array; the constructor casts slot 5 to
    // MaterialTextView and slot 6 to LinearLayout, so these numbers must match those casts.
    sViewsWithIds.put(ViewIds.rideHistoryItemFirstDestinationDescription, 5);
    sViewsWithIds.put(ViewIds.btn_submit_parent, 6);
  }

  @Nullable
  public final View.OnClickListener mboxBottomSheetUpdateSheetCancelandroidViewViewOnClickListener;

  @Nullable
  public final View.OnClickListener mboxBottomSheetUpdateSheetCloseandroidViewViewOnClickListener;

  @Nullable
  public final View.OnClickListener mboxBottomSheetUpdateSheetSubmit1androidViewViewOnClickListener;

  @NonNull
  public final RelativeLayout mboxRoot;

  @NonNull
  public final MaterialTextView mboxViewBottomSheetUpdateSheetMessage;

  public UpdateBottomSheetBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public UpdateBottomSheetBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (TallanoButton) bindings[4]
        , (TallanoButton) bindings[3]
        , (LinearLayout) bindings[6]
        , (AppCompatImageButton) bindings[1]
        , (MaterialTextView) bindings[5]
        );
    // Tags are cleared once mapBindings has located the views; btnCancel, btnSubmit and
    // closeButton are already set by the super call.
    this.btnCancel.setTag(null);
    this.btnSubmit.setTag(null);
    this.closeButton.setTag(null);
    this.mboxRoot = (RelativeLayout) bindings[0];
    this.mboxRoot.setTag(null);
    this.mboxViewBottomSheetUpdateSheetMessage = (MaterialTextView) bindings[2];
    this.mboxViewBottomSheetUpdateSheetMessage.setTag(null);
    setRootTag(root);
    // listeners
    mboxBottomSheetUpdateSheetSubmit1androidViewViewOnClickListener = new BindingClickListener(this, 2);
    mboxBottomSheetUpdateSheetCancelandroidViewViewOnClickListener = new BindingClickListener(this, 3);
    mboxBottomSheetUpdateSheetCloseandroidViewViewOnClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 falls under the listener test and under both masks 0x15
        // and 0x16, so the next pass rebuilds every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts, so setView alone reports pending bindings although
      // executeBindings makes no view change for bit 0x8.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only vm and view are handled; any other id changes nothing and returns false.
    if (BR.vm == variableId) {
      setVm((VersionViewModel) variable);
    }
    else if (BR.view == variableId) {
      setView((UpdateBottomSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable VersionViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x4 lies in both 0x15 and 0x16, so a new view model re-reads isForce and versionData and
      // re-registers both LiveData slots.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable UpdateBottomSheet View) {
    this.mView = View;
    synchronized(this) {
      // No mask in executeBindings includes 0x8; the sheet is read only when a click arrives, so
      // setting it alone updates no views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIsForce((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVersionData((MutableLiveData<CheckVersionData>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIsForce(LiveData<Boolean> isForce, int fieldId) {
    // Only a whole-object change (BR._all) marks 0x1 and returns true; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVersionData(MutableLiveData<CheckVersionData> versionData, int fieldId) {
    // Same rule with bit 0x2, which only mask 0x16 covers, so a new CheckVersionData rebuilds the
    // message text alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits for
      // a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<Boolean> vmIsForce = null;
    java.lang.String vmVersionDataMessage = null;
    java.lang.String vmIsForceBoolBtnCancelAndroidStringBoxExitBtnCancelAndroidStringBoxCancel = null;
    int vmIsForceBoolGoneVISIBLE = 0;
    androidx.lifecycle.LiveData<com.valdetia.passenger.data.response.CheckVersionData> vmVersionData = null;
    java.lang.Boolean vmIsForceGetValue = null;
    com.valdetia.passenger.data.response.CheckVersionData vmVersionDataGetValue = null;

    VersionViewModel vm = mVm;

    if ((dirtyFlags & 0x17L) != 0) {


        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                  // read vm.isForce
                  vmIsForce = vm.isForce();
                }
                updateLiveDataRegistration(0, vmIsForce);

                // read vm.isForce.getValue()
                vmIsForceGetValue = (vmIsForce != null) ? vmIsForce.getValue() : null;

                // read safeUnbox(vm.isForce.getValue())
                boolean androidDatabindingAdapterBooleanUnboxedVmIsForceGetValue = false;
                // safeUnbox turns null into false. Example: isForce holding true gives the
                // box_exit label and a GONE close button; null or false gives box_Cancel and
                // VISIBLE.
                androidDatabindingAdapterBooleanUnboxedVmIsForceGetValue = ViewDataBinding.safeUnbox(vmIsForceGetValue);
                if((dirtyFlags & 0x15L) != 0) {
                        if(androidDatabindingAdapterBooleanUnboxedVmIsForceGetValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                }
                // read safeUnbox(vm.isForce.getValue()) ? @string/box_exit : @string/box_Cancel
                vmIsForceBoolBtnCancelAndroidStringBoxExitBtnCancelAndroidStringBoxCancel = ((androidDatabindingAdapterBooleanUnboxedVmIsForceGetValue) ? (btnCancel.getResources().getString(StringResources.box_exit)) : (btnCancel.getResources().getString(StringResources.box_Cancel)));
                // read safeUnbox(vm.isForce.getValue()) ? View.GONE : View.VISIBLE
                vmIsForceBoolGoneVISIBLE = ((androidDatabindingAdapterBooleanUnboxedVmIsForceGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Entered on 0x2, 0x4 or 0x10; a null vm, LiveData or CheckVersionData leaves the message
        // null, and that null is what gets set as the text.
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                  // read vm.versionData
                  vmVersionData = vm.getVersionData();
                }
                updateLiveDataRegistration(1, vmVersionData);

                // read vm.versionData.getValue()
                vmVersionDataGetValue = (vmVersionData != null) ? vmVersionData.getValue() : null;

                if (vmVersionDataGetValue != null) {
                  // read vm.versionData.getValue().message
                  vmVersionDataMessage = vmVersionDataGetValue.getMessage();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x15L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, vmIsForceBoolBtnCancelAndroidStringBoxExitBtnCancelAndroidStringBoxCancel);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // The listeners are fixed objects, so they are attached only on a full invalidate (0x10)
      // rather than on every data change.
      CommonBindingAdapters.setOnClick(this.btnCancel, (android.view.View.OnClickListener) mboxBottomSheetUpdateSheetCancelandroidViewViewOnClickListener, null);
      CommonBindingAdapters.setOnClick(this.btnSubmit, (android.view.View.OnClickListener) mboxBottomSheetUpdateSheetSubmit1androidViewViewOnClickListener, null);
      CommonBindingAdapters.setOnClick(this.closeButton, (android.view.View.OnClickListener) mboxBottomSheetUpdateSheetCloseandroidViewViewOnClickListener, null);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      this.closeButton.setVisibility(vmIsForceBoolGoneVISIBLE);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      // Example: versionData posting a new value sets 0x2, so of the blocks after the batch only
      // this message update runs.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboxViewBottomSheetUpdateSheetMessage, vmVersionDataMessage);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // view != null
    boolean viewJavaLangObjectNull = false;
    // view != null
    viewJavaLangObjectNull = (mView) != (null);
    // A null mView drops the click; the field is read at click time, so whichever sheet was set
    // last receives it, and source ids other than 1, 2 and 3 do nothing.
    if (viewJavaLangObjectNull) {
      switch(sourceId) {
        case 3: {
          // view.cancel()
          mView.cancel();
          break;
        }
        case 1: {
          // view.closeClick()
          mView.closeClick();
          break;
        }
        case 2: {
          // view.onUpdateButtonClick()
          mView.onUpdateButtonClick();
          break;
        }
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
