/*
 * Binds a favorite address screen whose empty-state container is shown or hidden from the isEmpty
 * flag, and whose button forwards taps to the fragment in mView. Setters for isEmpty and view OR a
 * bit into mDirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears the bits and updates only what they cover. The constructor calls invalidateAll, so the
 * first pass both sets the container's visibility and wires the button's single listener.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BindingClickListener;
import app.locale.LocaleHelper;
import app.resources.DataBindingIds;
import app.resources.ViewIds;
import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.favoriteAddressList.FavoriteAddressListFragment;

/**
 * Binds the favorite address list layout. isEmpty drives the empty-state container, and the button
 * click goes to the fragment's drariZa.
 */
public class FavoriteAddressListBindingImpl extends FavoriteAddressListBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 3 to 7 in the array mapBindings fills; the
        // superclass constructor casts them from those slots.
        sViewsWithIds.put(ViewIds.iv_empty_state, 3);
        sViewsWithIds.put(ViewIds.order_history_empty_title, 4);
        sViewsWithIds.put(ViewIds.order_history_empty_des, 5);
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.recyclerView, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TallanoButton mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FavoriteAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 2 for the views with bindings below, 3 to 7 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FavoriteAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (RecyclerView) bindings[7]
            , (TallanoToolbar) bindings[6]
            );
        // Slot 1 is the container whose visibility follows isEmpty and slot 2 the button wired to
        // mCallback1; their tags are cleared once mapBindings has found them.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TallanoButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit every block of executeBindings includes in its mask, so setting
                // it alone reruns all bindings.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Returns false for undeclared ids. A null isEmpty throws NullPointerException when the
        // Boolean is unboxed for setIsEmpty.
        if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        }
        else if (DataBindingIds.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((FavoriteAddressListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable LocaleHelper LocaleHelper) {
        // Stores the helper only; no dirty bit or rebind follows, and executeBindings does not
        // read it.
        this.mLocaleHelper = LocaleHelper;
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x2 is the one executeBindings tests, through mask 0xa, to refresh the
            // container.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable FavoriteAddressListFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x4 reaches no block in executeBindings; the fragment is read only when the
            // button is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.view);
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
            // Copying and clearing under the lock keeps a setter that runs during the pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        int isEmptyBoolean = 0;
        // Mask 0xa is isEmpty's 0x2 plus the full-rebind 0x8. For example, setIsEmpty(false) alone
        // leaves dirtyFlags at 0x2, which matches, and the container is set to GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // Visible only when the list is empty. The default of 0 is never applied, since
                // the setVisibility call below is guarded by the same mask as this assignment.
                if(!isEmpty) {
                        isEmptyBoolean = View.GONE;
                }
                else {
                        isEmptyBoolean = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(isEmptyBoolean);
        }
        // The listener is final, so it is attached once, on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingAdapters.setOnClick(this.mboundView2, mCallback1, null);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        FavoriteAddressListFragment view = mView;



        // With a single listener there is no source id to branch on; each tap reaches the fragment
        // if one has been set and is dropped otherwise.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.drariZa();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
