/*
 * Binds one IPG list item, a row layout and an image view, to an IpgItem and an IpgCell. Setting
 * ipg or view stores the value, sets a dirty bit (1 for ipg, 2 for view, 4 for a full refresh) and
 * requests a rebind. executeBindings then takes and clears those bits under a lock. When the item
 * changes, it sets the row alpha and the image background from the selected flag and loads the
 * item's icon. The click listener is attached only on a full refresh and forwards clicks to
 * whichever IpgCell is set when the click happens.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.cells.IpgCell;

import com.valdetia.passenger.data.response.IpgItem;

public class IpgItemBindingImpl extends IpgCellBinding implements BindingClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bit set of bindings that still have to be re-evaluated
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    /**
     * Built once with this binding as its callback and source id 1; executeBindings attaches it to
     * the row on a full refresh.
     */
    @Nullable
    public final View.OnClickListener mboundView11;

    public IpgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views out of the root into the bindings array: slot 0 is the row and slot 1 is
        // the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public IpgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tag of each bound view once the view is held in a field.
        linearLayout.setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.mboundView1 = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        setRootTag(root);
        this.mboundView11 = new BindingClickListener(this, 1);
        // Marks a full refresh and schedules the first executeBindings run, so a new row is filled
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell this layout has no such variable; an
        // object of the wrong type for a known id fails in the cast.
        if (DataBindingIds.ipg == variableId) {
            setIpg((IpgItem) variable);
        } else if (DataBindingIds.view != variableId) {
            return false;
        } else {
            setView((IpgCell) variable);
        }
        return true;
    }

    @Override
    public void setIpg(@Nullable IpgItem Ipg) {
        this.mIpg = Ipg;
        synchronized (this) {
            // Bit 1 makes the next executeBindings recompute alpha, background and icon from the
            // item.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(DataBindingIds.ipg);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable IpgCell View) {
        // No block in executeBindings tests bit 2. The click callback reads this.mView when the
        // click happens, so a new view takes effect without a rebind.
        this.mView = View;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because the row holds the only listener; a null view at click time
        // makes the click a no-op.
        IpgCell vm = this.mView;
        boolean vmHasView = vm != null;
        if (vmHasView) {
            vm.onClick();
        }
    }

    @Override
    public void executeBindings() {
        Drawable androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1AndroidAttrPlaceholder;
        float floatVar;
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step, so a setter that runs during
            // this pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IpgItem vmIpg = this.mIpg;
        int androidDatabindingMboundView0SdkInt2 = 0;
        Boolean vmSelected = null;
        String vmIpgICON = null;
        Drawable androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1Ic_shape_bg_border_green_button = null;
        // Mask 5 means the item changed or a full refresh is pending; the view bit 2 alone skips
        // every view update here.
        long dirtyFlags2 = dirtyFlags & 5;
        if (dirtyFlags2 != 0) {
            if (vmIpg != null) {
                vmIpgICON = vmIpg.getIcon();
                vmSelected = vmIpg.getSelected();
            }
            // A null item or a null selected flag unboxes to false, so the row is drawn as
            // unselected.
            boolean vmIpgSelectedBoolean0 = ViewDataBinding.safeUnbox(vmSelected);
            if (dirtyFlags2 != 0) {
                // These extra bits only live in the local copy and do not overlap masks 5 or 4, so
                // they change no branch below.
                dirtyFlags |= vmIpgSelectedBoolean0 ? 16 : 8;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags = vmIpgSelectedBoolean0 ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            // Example: selected true gives alpha 1.0 and the selected border drawable; false or
            // null gives alpha 0.5 and the plain button border.
            if (vmIpgSelectedBoolean0) {
                floatVar = 1.0f;
            } else {
                floatVar = 0.5f;
            }
            if (vmIpgSelectedBoolean0) {
                androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1Ic_shape_bg_border_green_button = AppCompatResources.getDrawable(this.mboundView1.getContext(), DrawableIds.box_shape_bg_border_green_list_item_selected);
            } else {
                androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1Ic_shape_bg_border_green_button = AppCompatResources.getDrawable(this.mboundView1.getContext(), DrawableIds.box_shape_bg_border_green_button);
            }
            androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1AndroidAttrPlaceholder = androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1Ic_shape_bg_border_green_button;
        } else {
            // These defaults are never applied, because the block below that would use them also
            // requires mask 5.
            androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1AndroidAttrPlaceholder = null;
            floatVar = 0.0f;
        }
        long j = dirtyFlags & 5;
        if (j != 0) {
            androidDatabindingMboundView0SdkInt2 = ViewDataBinding.getBuildSdkInt();
            // The row alpha is only set when the build SDK reported by ViewDataBinding is 11 or
            // higher.
            if (androidDatabindingMboundView0SdkInt2 >= 11) {
                this.mboundView0.setAlpha(floatVar);
            }
            ViewBindingAdapter.setBackground(this.mboundView1, androidxAppCompatContentResResourcesGetDrawableIconGetContextMboundView1AndroidAttrPlaceholder);
            AppCompatImageView appCompatImageView = this.mboundView1;
            // Loads the item's icon string into the image with a curved placeholder drawable; a
            // null item passes a null icon.
            CommonBindingAdapters.setImageUrl(appCompatImageView, vmIpgICON, AppCompatResources.getDrawable(appCompatImageView.getContext(), DrawableIds.box_bg_address_placeholder_curved), 8, 0);
        }
        if ((dirtyFlags & 4) != 0) {
            // The click listener is attached only on a full refresh, since the listener object
            // never changes after construction.
            CommonBindingAdapters.setOnClick(this.mboundView0, this.mboundView11, null);
        }
    }
}
