/*
 * Binds a favorite-address item whose root is a single text view: the address name becomes its
 * text, the icon becomes its start drawable, and clicks go to the bound cell. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings then takes the bits under
 * the lock, clears them, and updates only the view properties those bits affect. The click
 * listener is created once in the constructor, is attached only when the full-bind bit is set, and
 * looks up the cell only when a click arrives.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.FavoriteAddress;

import app.callback.BindingClickListener;
import app.cells.FavoriteMapCell;
import app.resources.DataBindingIds;

public class FavoriteAddressItemBinding2 extends FavoriteAddressMapCellBinding implements BindingClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public final View.OnClickListener mCallback1;

  @NonNull
  public final MaterialTextView mboundView0;

  // dirty bits: 0x1 icon, 0x2 address, 0x4 view, 0x8 initial bind
  public long mDirtyFlags = -1L;

  public FavoriteAddressItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for one bound view, so the returned array holds only the root text view, at
    // index 0; no includes or id-only views are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public FavoriteAddressItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observable local fields, which is why onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (MaterialTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this layout
    // has a single clickable view.
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the full-bind bit 0x8 is enough to refresh everything, because every mask
        // tested in executeBindings includes 0x8.
        mDirtyFlags = 8;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (DataBindingIds.icon == variableId) {
      setIcon((Drawable) variable);
    }
    else if (DataBindingIds.address == variableId) {
      setAddress((FavoriteAddress) variable);
    }
    else if (DataBindingIds.view == variableId) {
      setView((FavoriteMapCell) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.icon);
    super.requestRebind();
  }

  @Override
  public void setAddress(@Nullable FavoriteAddress Address) {
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.address);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable FavoriteMapCell View) {
    this.mView = View;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.view);
    // Bit 0x4 appears in no mask in executeBindings; a new cell takes effect because the click
    // callback reads mView at click time.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are cleared under the same lock the setters use, so a bit a setter sets during a
      // bind is kept for the next pass.
      mDirtyFlags = 0;
    }
    Drawable iconDrawable = mIcon;
    FavoriteAddress addressAddress = mAddress;
    java.lang.String addressName = null;

    // Mask 0xa means the address changed or a full bind is due; a null address leaves the name
    // null, and null is passed on as the text. Example: after only setAddress the flags are 0x2,
    // so 0x2 & 0xa is nonzero and the text updates, while 0x2 & 0x9 and 0x2 & 0x8 are zero, so the
    // drawable and the listener are left alone.
    if ((dirtyFlags & 0xaL) != 0) {

        if (addressAddress != null) {
            addressName = addressAddress.getName();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setDrawableStart(this.mboundView0, iconDrawable);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView0, addressName);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listener is attached only under 0x8, so ordinary variable changes never attach it
        // again.
        CommonBindingAdapters.setOnClick(this.mboundView0, mCallback1, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean viewJavaLangObjectNull = false;
    FavoriteMapCell view = mView;

    // The cell can be null if a click arrives before setView has run or after it was set to null,
    // so the click is dropped in that case.
    viewJavaLangObjectNull = (view) != (null);
    if (viewJavaLangObjectNull) {

      view.onClick();
    }
  }
}
