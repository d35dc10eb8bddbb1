/*
 * Binds one terminal row, made of a type icon, a check mark, a connector view and the row itself,
 * to a TerminalsItem, an isLast flag and a TerminalView. Each setter stores its value, sets a
 * dirty bit (1 terminal, 2 isLast, 4 view, 8 full refresh) and requests a rebind. executeBindings
 * groups its work by mask: a terminal change picks the icon and the check mark state, isLast hides
 * the connector, and a view change makes the row clickable only while the view has a callback.
 * Clicks go to the TerminalView set at click time.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.view.cell.TerminalView;

public class TerminalItemBindingImpl extends TerminalViewBinding implements BindingClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be re-evaluated
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Row listener with source id 1; executeBindings attaches it whenever the view changed or a
     * full refresh is pending.
     */
    @Nullable
    public final View.OnClickListener mboundView01;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.ivInfo, 4);
        sViewsWithIds.put(ViewIds.terminalContactName, 5);
        sViewsWithIds.put(ViewIds.terminalAddress, 6);
    }

    public TerminalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root layout, 1 the type icon, 2 the connector view, 3 the check mark,
        // and 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TerminalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (AppCompatImageView) bindings[1], (View) bindings[2]);
        this.ivCheck.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.terminalTypeIcon.setTag((Object) null);
        this.terminalTypeIconToDestination.setTag((Object) null);
        setRootTag(root);
        this.mboundView01 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 satisfies masks 9, 10 and 12, so the first pass applies every binding.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id fails in the cast.
        if (DataBindingIds.terminal == variableId) {
            setTerminal((TerminalsItem) variable);
        } else if (DataBindingIds.isLast == variableId) {
            setIsLast((Boolean) variable);
        } else if (DataBindingIds.view != variableId) {
            return false;
        } else {
            setView((TerminalView) variable);
        }
        return true;
    }

    @Override
    public void setTerminal(@Nullable TerminalsItem Terminal) {
        this.mTerminal = Terminal;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(DataBindingIds.terminal);
        super.requestRebind();
    }

    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(DataBindingIds.isLast);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable TerminalView View) {
        this.mView = View;
        synchronized (this) {
            this.mDirtyFlags |= 4;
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
        // sourceId is ignored; a null view at click time drops the click.
        TerminalView vm = this.mView;
        boolean vmHasView = vm != null;
        if (vmHasView) {
            vm.onClick();
        }
    }

    @Override
    public void executeBindings() {
        Drawable androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_shape_bg_border_green_button;
        int androidDatabindingViewViewsIsLastUnboxIsLastVISIBLEGONE;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TerminalsItem vmTerminal = this.mTerminal;
        Boolean vmIsLast = this.mIsLast;
        TerminalView vm = this.mView;
        boolean vmTerminalPickUpTerminalTypeBoolean0 = false;
        boolean vmHasView = false;
        boolean vmTerminalTerminalProcessedBoolean = false;
        boolean vmCallbackIsNull = false;
        boolean vmHasCallback = false;
        Drawable androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_location_current = null;
        // Mask 9 means the terminal changed or a full refresh is pending.
        long dirtyFlags2 = dirtyFlags & 9;
        if (dirtyFlags2 != 0) {
            // A null terminal leaves both flags false, which selects the box_ic_location icon and
            // hides the check mark.
            if (vmTerminal != null) {
                vmTerminalPickUpTerminalTypeBoolean0 = vmTerminal.isPickUpTerminalType();
            }
            if (vmTerminal != null) {
                vmTerminalTerminalProcessedBoolean = vmTerminal.terminalProcessed();
            }
            if (dirtyFlags2 != 0) {
                // These bits stay in the local copy and lie outside masks 9, 10 and 12, so they
                // affect no branch below.
                dirtyFlags |= vmTerminalPickUpTerminalTypeBoolean0 ? 512 : 256;
            }
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= vmTerminalTerminalProcessedBoolean ? 2048 : 1024;
            }
            // The icon depends only on the pick-up type: box_location_current for pick-up
            // terminals, box_ic_location for the rest.
            if (vmTerminalPickUpTerminalTypeBoolean0) {
                androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_shape_bg_border_green_button = AppCompatResources.getDrawable(this.terminalTypeIcon.getContext(), DrawableIds.box_location_current);
            } else {
                androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_shape_bg_border_green_button = AppCompatResources.getDrawable(this.terminalTypeIcon.getContext(), DrawableIds.box_ic_location);
            }
            // Both branches pass the same drawable on; the processed flag only sets vmHasView,
            // which here means the check mark is hidden.
            if (vmTerminalTerminalProcessedBoolean) {
                androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_location_current = androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_shape_bg_border_green_button;
                vmHasView = false;
            } else {
                androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_location_current = androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_shape_bg_border_green_button;
                vmHasView = true;
            }
        }
        long dirtyFlags3 = dirtyFlags & 10;
        if (dirtyFlags3 != 0) {
            // A null isLast unboxes to false, so the connector stays visible.
            boolean vmIsLastSafeUnboxIsLast = ViewDataBinding.safeUnbox(vmIsLast);
            if (dirtyFlags3 != 0) {
                dirtyFlags |= vmIsLastSafeUnboxIsLast ? 32 : 16;
            }
            // Example: isLast true gives 8 (View.GONE) and removes the connector; false or null
            // gives 0 (View.VISIBLE).
            androidDatabindingViewViewsIsLastUnboxIsLastVISIBLEGONE = vmIsLastSafeUnboxIsLast ? 8 : 0;
        } else {
            androidDatabindingViewViewsIsLastUnboxIsLastVISIBLEGONE = 0;
        }
        long dirtyFlags4 = dirtyFlags & 12;
        if (dirtyFlags4 != 0) {
            // A null view is treated the same as a view whose callback is null.
            if ((vm != null ? vm.getCallback() : null) == null) {
                vmCallbackIsNull = true;
            }
            if (dirtyFlags4 != 0) {
                dirtyFlags |= vmCallbackIsNull ? 128 : 64;
            }
            // The row is only clickable while the view has a callback
            vmHasCallback = !vmCallbackIsNull;
        }
        if ((dirtyFlags & 9) != 0) {
            // 4 is View.INVISIBLE, so an unprocessed terminal hides the check mark but keeps its
            // space. Example: processed true with pick-up false shows the check mark (0, VISIBLE)
            // next to box_ic_location.
            this.ivCheck.setVisibility(vmHasView ? 4 : 0);
            CommonBindingAdapters.setImageDrawable(this.terminalTypeIcon, androidxAppCompatContentResResourcesGetDrawableTerminalTypeIconGetContextTerminalTypeIconBox_location_current);
        }
        if ((dirtyFlags & 12) != 0) {
            this.mboundView0.setFocusable(vmHasCallback);
            // ViewBindingAdapter.setOnClick sets the listener and passes vmHasCallback as the
            // clickable state, which matches the focusable state set just above.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mboundView01, vmHasCallback);
        }
        if ((dirtyFlags & 10) != 0) {
            // Runs for isLast changes or a full refresh and applies the GONE or VISIBLE value
            // chosen above.
            this.terminalTypeIconToDestination.setVisibility(androidDatabindingViewViewsIsLastUnboxIsLastVISIBLEGONE);
        }
    }
}
