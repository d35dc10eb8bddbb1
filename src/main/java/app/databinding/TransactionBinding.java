/*
 * Binds the transaction list screen, where a single boolean, isEmpty, decides whether the
 * empty-state container or the RecyclerView is visible. Whichever of the two is not chosen is set
 * to GONE. The setters for isLoading, localeHelper, view and vm only store their values, without
 * dirty bits or rebind requests, and executeBindings reads none of them. setIsEmpty sets bit 0x4
 * and invalidateAll sets the full-rebind bit 0x20. executeBindings recomputes both visibilities
 * when either bit is present in the flags it consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class TransactionBinding extends TransactionFragmentBinding  {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
                @Nullable
                public static final SparseIntArray viewsWithIds;

            static {

        // The image, the two empty-state texts and the toolbar carry no expressions, so they are
        // located by id into slots 3 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.iv_empty_state, 3);
        viewsWithIds.put(ViewIds.order_history_empty_title, 4);
        viewsWithIds.put(ViewIds.order_history_empty_des, 5);
        viewsWithIds.put(ViewIds.toolbar, 6);
        
    }
            // views
                @NonNull
                public final ConstraintLayout rootLayout;
                @NonNull
                public final LinearLayout emptyContainer;

    public TransactionBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {

        // Seven slots: 0 root, 1 empty container, 2 recycler view, and 3 to 6 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                                    includedLayouts, viewsWithIds));
                }
    public TransactionBinding(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {

        // Arguments follow the superclass constructor's parameter order, which is why slot 5 comes
        // before slot 4.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (cab.tallano.snappuikit.toolbar.TallanoToolbar) bindings[6]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        // recyclerView is held by the superclass; clearing its tag frees the marker mapBindings
        // used to find it.
        this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // 0x20 falls inside the mask 0x24, so the next pass sets both visibilities
                    // from the current mIsEmpty.
                    dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            // 0x4 is the only bit set by a setter that executeBindings checks.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        // With no dirty bit and no rebind, a new isLoading value changes nothing on screen through
        // this binding.
        this.mIsLoading = isLoading;
    }
    @Override
    public void setLocaleHelper(@Nullable app.locale.LocaleHelper localeHelper) {
        this.mLocaleHelper = localeHelper;
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.transaction.TransactionFragment view) {
        this.mView = view;
    }
    @Override
    public void setVm(@Nullable com.valdetia.passenger.fragments.transaction.TransactionFragmentViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (DataBindingIds.isEmpty == variableId) {
                // The cast unboxes a Boolean, so null throws NullPointerException and a value of
                // another type throws ClassCastException.
                setIsEmpty((boolean) variable);
            }
            else if (DataBindingIds.isLoading == variableId) {
                setIsLoading((boolean) variable);
            }
            else if (DataBindingIds.localeHelper == variableId) {
                setLocaleHelper((app.locale.LocaleHelper) variable);
            }
            else if (DataBindingIds.vm == variableId) {
                setVm((com.valdetia.passenger.fragments.transaction.TransactionFragmentViewModel) variable);
            }
            else if (DataBindingIds.view == variableId) {
                setView((com.valdetia.passenger.fragments.transaction.TransactionFragment) variable);
            }
        else {
            // Unknown ids return false, so the caller knows the variable does not belong to this
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a racing setIsEmpty from being lost; its
            // bit waits for the next pass.
            this.dirtyFlags = 0;
        }
        // mIsEmpty is read once into a local, so both visibilities in this pass come from the same
        // value.
        boolean isEmpty = mIsEmpty;
        int emptyVisibility = 0;
        int listVisibility = 0;

            if ((dirtyFlags & 0x24L) != 0) {
                if((dirtyFlags & 0x24L) != 0) {
                    if(isEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read isEmpty ? View.VISIBLE : View.GONE
                    emptyVisibility = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isEmpty ? View.GONE : View.VISIBLE
                    listVisibility = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Both views are set together from one boolean, so after a pass exactly one of
        // emptyContainer and recyclerView is VISIBLE and the other is GONE.
        if ((dirtyFlags & 0x24L) != 0) {

            this.emptyContainer.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }
    // dirty flags: 0x4 isEmpty, 0x20 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
