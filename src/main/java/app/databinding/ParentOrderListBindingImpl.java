/*
 * Binds the order-list screen. It wires four click targets (back, account, home and a
 * TallanoButton) to the ParentOrderListFragment held in mView, and it shows or hides the home
 * button from isStandAlone. Each click passes a numeric id through a BindingClickListener into
 * _internalCallbackOnClick, which reads mView at click time; the listeners are set once and still
 * reach whatever fragment was set last. Setters record dirty bits under the lock and request a
 * rebind, and executeBindings takes and clears the bits. The constructor maps the views, creates
 * the listeners and calls invalidateAll so that the first pass installs everything.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.BindingClickListener;
import app.locale.LocaleHelper;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

import cab.tallano.snappuikit.TallanoButton;

import com.google.android.material.tabs.TabLayout;
import com.valdetia.passenger.fragments.BaseFragment;
import com.valdetia.passenger.fragments.ongoing.ParentOrderListFragment;
import com.valdetia.passenger.fragments.ongoing.ParentOrderListFragmentVM;

public class ParentOrderListBindingImpl extends ParentOrderListBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id and land at indices 5 to 8 of the nine-slot array; the
        // constructor casts each index to a fixed view type, so the indices and types must stay in
        // step.
        sViewsWithIds.put(ViewIds.action_bar_layout, 5);
        sViewsWithIds.put(ViewIds.tabs, 6);
        sViewsWithIds.put(ViewIds.view_pager, 7);
        sViewsWithIds.put(ViewIds.footer, 8);
    }

    /**
     * Named apart from their click ids: mCallback4 has id 1 (onBackPressed), mCallback5 id 2
     * (goToHome), mCallback6 id 3 (showSideMenu) and mCallback7 id 4 (createOrder).
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TallanoButton mboundView4;

    /**
     * Bits are 0x2 for isStandAlone, 0x8 for the view and 0x10 for a full refresh; the
     * constructor's invalidateAll replaces the -1 start value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ParentOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each BindingClickListener was built with in the constructor, and an
        // id with no case does nothing.
        switch (sourceId) {
            case 1: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                ParentOrderListFragment view = mView;


                // A click that arrives before setView, or after the view is set to null, is
                // ignored rather than throwing.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onBackPressed();
                }
                break;
            }
            case 2: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // Read as BaseFragment because goToHome is called through that type; it is the
                // same mView field the other cases read.
                BaseFragment view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.goToHome();
                }
                break;
            }
            case 3: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                ParentOrderListFragment view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.showSideMenu();
                }
                break;
            }
            case 4: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                ParentOrderListFragment view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.createOrder();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isStandAlone = mIsStandAlone;
        // the home button is only visible when the list is not stand-alone
        boolean isStandAloneInv = false;


        // 0x12 covers isStandAlone (0x2) and a full refresh (0x10). For example,
        // setIsStandAlone(true) sets 0x2, so isStandAloneInv becomes false, and false is passed to
        // setVisibility for home.
        if ((dirtyFlags & 0x12L) != 0) {
            isStandAloneInv = !isStandAlone;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindingAdapters.setVisibility(this.home, isStandAloneInv);
        }
        // Only a full refresh installs the listeners, so they are attached once after
        // construction; later setView calls do not reinstall them, and none is needed because each
        // click reads mView afresh.
        if ((dirtyFlags & 0x10L) != 0) {
            CommonBindingAdapters.setOnClick(this.home, mCallback5, null);
            CommonBindingAdapters.setOnClick(this.ibMainAccount, mCallback6, null);
            CommonBindingAdapters.setOnClick(this.ibMainBack, mCallback4, null);
            CommonBindingAdapters.setOnClick(this.mboundView4, mCallback7, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        }
        else if (DataBindingIds.isStandAlone == variableId) {
            // The Boolean is unboxed into setIsStandAlone(boolean), so passing null for this id
            // throws NullPointerException.
            setIsStandAlone((Boolean) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((ParentOrderListFragmentVM) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((ParentOrderListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        // Stored without a dirty bit or a rebind, as setVm also does, because executeBindings
        // reads neither the locale helper nor the view model.
        mLocaleHelper = localeHelper;
    }
    @Override
    public void setIsStandAlone(boolean isStandAlone) {
        this.mIsStandAlone = isStandAlone;
        synchronized(this) {
            // Marking 0x2 before requestRebind makes the next executeBindings pass recompute the
            // home button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.isStandAlone);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ParentOrderListFragmentVM vm) {
        this.mVm = vm;
    }
    @Override
    public void setView(@Nullable ParentOrderListFragment view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ParentOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 3 are the three image buttons and 5 to 8 the id-mapped views; index 0 (the
        // root ConstraintLayout) and index 4 (the TallanoButton) are kept in this class's own
        // fields.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[1]
            , (TabLayout) bindings[6]
            , (ViewPager2) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TallanoButton) bindings[4];
        this.mboundView4.setTag(null);
        this.home.setTag(null);
        this.ibMainAccount.setTag(null);
        this.ibMainBack.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first executeBindings pass, which invalidateAll
        // schedules and which hands them to the views.
        mCallback7 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
