/*
 * Binds the splash screen to three flags (loading, isStandAlone, isDebug), a SplashViewModel and
 * the SplashFragment. The setters OR in bits 0x2 to 0x20 and request a rebind. The view model's
 * errorApiResponse LiveData is observed as local field 0, and its changes set bit 0x1 through
 * onFieldChange. executeBindings works out which loading views, logo, background and retry buttons
 * are visible, adding branch bits above 0x40 to dirtyFlags to choose which derived values to
 * compute. Four click listeners route by source id to the fragment's retry, showChangeInviroment
 * and initSplash methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdetia.passenger.fragments.splash.SplashFragment;

import app.splash.SplashViewModel;

public class SplashBinding extends SplashFragmentBinding implements app.callback.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is found through its binding tag, in slots 0 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener continueSplash2Click;
    @Nullable
    public final android.view.View.OnClickListener retryForStandaloneClick;
    @Nullable
    public final android.view.View.OnClickListener btnChangeEnvironmentClick;
    @Nullable
    public final android.view.View.OnClickListener retryBtnClick;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, for the errorApiResponse LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.valdetia.passenger.view.ValdeTiaLoading) bindings[5]
            , (com.valdetia.passenger.view.ValdeTiaButton) bindings[7]
            , (com.valdetia.passenger.view.ValdeTiaButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (cab.tallano.snappuikit.loading.TallanoLoading) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.bottomLoadingForStandalone.setTag(null);
        this.btnChangeEnvironment.setTag(null);
        this.continueSplash2.setTag(null);
        this.ivLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryBtn.setTag(null);
        this.retryForStandalone.setTag(null);
        this.tallanoGroupLoading.setTag(null);
        this.standaloneAppBackground.setTag(null);
        setRootTag(root);
        // listeners
        continueSplash2Click = new app.callback.BindingClickListener(this, 4);
        retryForStandaloneClick = new app.callback.BindingClickListener(this, 2);
        btnChangeEnvironmentClick = new app.callback.BindingClickListener(this, 3);
        retryBtnClick = new app.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit, above every variable bit from 0x1 to 0x20, and
                // it appears in each mask that executeBindings tests.
                mDirtyFlags = 0x40L;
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
        // Setters for loading, isStandAlone and isDebug take primitive booleans, so a null Boolean
        // under those ids throws on unboxing.
        if (app.resources.DataBindingIds.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.isStandAlone == variableId) {
            setIsStandAlone((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.isDebug == variableId) {
            setIsDebug((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.vm == variableId) {
            setVm((app.splash.SplashViewModel) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.splash.SplashFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.loading);
        super.requestRebind();
    }
    @Override
    public void setIsStandAlone(boolean IsStandAlone) {
        this.mIsStandAlone = IsStandAlone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.isStandAlone);
        super.requestRebind();
    }
    @Override
    public void setIsDebug(boolean IsDebug) {
        this.mIsDebug = IsDebug;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.isDebug);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable SplashViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable SplashFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id returns false and causes no
                // rebind.
                return onErrorApiResponseChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onErrorApiResponseChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorApiResponse, int fieldId) {
        // Only a change reported under the _all id marks bit 0x1; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == app.resources.DataBindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        switch(sourceId) {
            case 1: {
                // viewViewFragment
                com.valdetia.passenger.fragments.splash.SplashFragment viewViewFragment = mView;
                // viewViewFragment != null
                boolean viewViewFragmentJavaLangObjectNull = false;



                viewViewFragmentJavaLangObjectNull = (viewViewFragment) != (null);
                if (viewViewFragmentJavaLangObjectNull) {




                    viewViewFragment.retry();
                }
                break;
            }
            case 2: {
                // viewViewFragment
                com.valdetia.passenger.fragments.splash.SplashFragment viewViewFragment = mView;
                // viewViewFragment != null
                boolean viewViewFragmentJavaLangObjectNull = false;



                viewViewFragmentJavaLangObjectNull = (viewViewFragment) != (null);
                if (viewViewFragmentJavaLangObjectNull) {




                    viewViewFragment.retry();
                }
                break;
            }
            case 3: {
                // viewViewFragment
                com.valdetia.passenger.fragments.splash.SplashFragment viewViewFragment = mView;
                // viewViewFragment != null
                boolean viewViewFragmentJavaLangObjectNull = false;



                viewViewFragmentJavaLangObjectNull = (viewViewFragment) != (null);
                if (viewViewFragmentJavaLangObjectNull) {




                    viewViewFragment.showChangeInviroment();
                }
                break;
            }
            case 4: {
                // viewViewFragment
                com.valdetia.passenger.fragments.splash.SplashFragment viewViewFragment = mView;
                // viewViewFragment != null
                boolean viewViewFragmentJavaLangObjectNull = false;



                viewViewFragmentJavaLangObjectNull = (viewViewFragment) != (null);
                if (viewViewFragmentJavaLangObjectNull) {




                    viewViewFragment.initSplash();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading
        boolean viewDataLoading = mLoading;
        // isStandAlone
        boolean viewDataIsStandAlone = mIsStandAlone;
        // isDebug
        boolean viewDataIsDebug = mIsDebug;
        // vm
        app.splash.SplashViewModel viewData = mVm;
        // isStandAlone ? loading : false
        boolean standAloneLoading = false;
        // !isStandAlone
        boolean notStandAlone = false;
        // vm.errorApiResponse value
        boolean viewDataErrorApiResponse = false;
        // isStandAlone ? vm.errorApiResponse : false
        boolean standAloneError = false;
        // !isStandAlone ? loading : false
        boolean notStandAloneLoading = false;
        // !isStandAlone && vm.errorApiResponse && !loading
        boolean retryBtnVisible = false;

        // 0x57 combines error 0x1, loading 0x2, isStandAlone 0x4, vm 0x10 and all 0x40; 0x55 is
        // the same without loading, and 0x46 is loading, isStandAlone or all.
        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x55L) != 0) {
                // 0x100 and 0x80 record the standalone and non-standalone branches; 0x4000 and
                // 0x2000 below do the same for !isStandAlone.
                dirtyFlags |= viewDataIsStandAlone ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                dirtyFlags |= viewDataIsStandAlone ? 0x10000L : 0x8000L;
            }
            notStandAlone = !viewDataIsStandAlone;
            if ((dirtyFlags & 0x46L) != 0) {
                dirtyFlags |= notStandAlone ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x57L) != 0) {
                dirtyFlags |= notStandAlone ? 0x4000L : 0x2000L;
            }
        }
        // 0x4100 is set when a non-standalone pass hits 0x57 or a standalone pass hits 0x55, the
        // only cases in which the error value is needed.
        if ((dirtyFlags & 0x4100L) != 0) {
            // vm.errorApiResponse
            androidx.lifecycle.LiveData<java.lang.Boolean> viewDataErrorApiResponse1 = null;
            if (viewData != null) {
                // read vm.getErrorApiResponse
                viewDataErrorApiResponse1 = viewData.getErrorApiResponse();
            }
            // Registers the observer on slot 0 in place of any earlier LiveData; when vm is null,
            // null is passed and observation of slot 0 stops.
            updateLiveDataRegistration(0, viewDataErrorApiResponse1);
            // read vm.getErrorApiResponse.getValue()
            viewDataErrorApiResponse = ViewDataBinding.safeUnbox(viewDataErrorApiResponse1 != null ? viewDataErrorApiResponse1.getValue() : null);
        }
        // Example: standalone with error true gives retryForStandalone true; when not standalone
        // it stays false.
        if ((dirtyFlags & 0x55L) != 0 && viewDataIsStandAlone) {
            standAloneError = viewDataErrorApiResponse;
        }
        if ((dirtyFlags & 0x46L) != 0) {
            notStandAloneLoading = notStandAlone ? viewDataLoading : false;
            // Example: loading true and standalone shows only bottomLoadingForStandalone; not
            // standalone shows only the group loading view; loading false hides both.
            standAloneLoading = viewDataIsStandAlone ? viewDataLoading : false;
        }
        if ((dirtyFlags & 0x57L) != 0) {
            // !isStandAlone ? vm.errorApiResponse : false
            if (!notStandAlone) {
                viewDataErrorApiResponse = false;
            }
            // 0x1000 records that the error is true, and it gates retryBtnVisible on the next
            // line.
            dirtyFlags |= viewDataErrorApiResponse ? 0x1000L : 0x800L;
        }
        else {
            viewDataErrorApiResponse = false;
        }
        if ((dirtyFlags & 0x57L) != 0 && viewDataErrorApiResponse && (dirtyFlags & 0x1000L) != 0) {
            // Example: not standalone, error true and loading false shows retryBtn; once loading
            // becomes true it is hidden again.
            retryBtnVisible = !viewDataLoading;
        }
        if ((dirtyFlags & 0x46L) != 0) {
            app.binding.CommonBindingAdapters.setVisibility(this.bottomLoadingForStandalone, standAloneLoading);
            app.binding.CommonBindingAdapters.setVisibility(this.tallanoGroupLoading, notStandAloneLoading);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Both debug-only buttons follow isDebug together.
            app.binding.CommonBindingAdapters.setVisibility(this.btnChangeEnvironment, viewDataIsDebug);
            app.binding.CommonBindingAdapters.setVisibility(this.continueSplash2, viewDataIsDebug);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            app.binding.CommonBindingAdapters.setOnClick(this.btnChangeEnvironment, btnChangeEnvironmentClick, null);
            app.binding.CommonBindingAdapters.setOnClick(this.continueSplash2, continueSplash2Click, null);
            app.binding.CommonBindingAdapters.setOnClick(this.retryBtn, retryBtnClick, null);
            app.binding.CommonBindingAdapters.setOnClick(this.retryForStandalone, retryForStandaloneClick, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The logo and background appear only in standalone mode.
            app.binding.CommonBindingAdapters.setVisibility(this.ivLogo, viewDataIsStandAlone);
            app.binding.CommonBindingAdapters.setVisibility(this.standaloneAppBackground, viewDataIsStandAlone);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            app.binding.CommonBindingAdapters.setVisibility(this.retryBtn, retryBtnVisible);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            app.binding.CommonBindingAdapters.setVisibility(this.retryForStandalone, standAloneError);
        }
    }
}
