/*
 * Binds the main screen. It shows the city name in a header, and toggles the content, loading
 * shimmer, error text, bottom bar, home button and back button from four booleans. Seven click
 * listeners forward taps to the screen's fragment. Each flagged setter stores its value, sets one
 * bit in mDirtyFlags (0x1 city, 0x4 loading, 0x8 fragment, 0x10 error, 0x40 stand-alone, 0x80
 * back-icon visibility) and requests a rebind, while 0x100 is the full-rebind bit. executeBindings
 * copies and clears those bits, then tests combined masks so each view is updated only when one of
 * its inputs changed.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.view.ValdeTiaButton;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class MainFragmentBinding2 extends MainFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 11 and 12 are views reached through their resource ids rather than binding tags;
        // slots 0 to 10 are tagged.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.appCompatTextView6, 11);
        viewsWithIds.put(ViewIds.recycler_view, 12);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final MaterialTextView errorTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final ValdeTiaButton retryButton;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmer;
    // dirty flags
    public long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    public final android.view.View.OnClickListener cityListClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;
    @Nullable
    public final android.view.View.OnClickListener profileClickListener;
    @Nullable
    public final android.view.View.OnClickListener orderListClickListener;
    @Nullable
    public final android.view.View.OnClickListener homeClickListener;
    @Nullable
    public final android.view.View.OnClickListener timeClickListener;

    public MainFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 10 from binding tags and 11 to 12 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public MainFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives seven views, including the id-mapped slots 11 and 12. Only the
        // five bound ones among them have their tags cleared below.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        );
        this.appCompatTextView5.setTag(null);
        this.home.setTag(null);
        this.ibMainAccount.setTag(null);
        this.ibMainBack.setTag(null);
        this.ibMainTime.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.errorTv = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.errorTv.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.retryButton = (ValdeTiaButton) bindings[8];
        this.retryButton.setTag(null);
        this.loadingShimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[9];
        this.loadingShimmer.setTag(null);
        setRootTag(root);
        // listeners
        cityListClickListener = new BindingClickListener(this, 5);
        backClickListener = new BindingClickListener(this, 1);
        retryClickListener = new BindingClickListener(this, 6);
        profileClickListener = new BindingClickListener(this, 2);
        orderListClickListener = new BindingClickListener(this, 7);
        homeClickListener = new BindingClickListener(this, 3);
        timeClickListener = new BindingClickListener(this, 4);
        // Called after all views and listeners are assigned, so the first pass, driven by 0x100,
        // binds every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x100, so this single bit reruns all
            // blocks.
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (DataBindingIds.city == variableId) {
            setCity((com.valdetia.passenger.data.response.City) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((app.main.MainFragmentViewModel) variable);
        }
        else if (DataBindingIds.isLoading == variableId) {
            // The boolean variables are unboxed here, so null throws NullPointerException and any
            // value that is not a Boolean throws ClassCastException.
            setIsLoading((boolean) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.main.MainFragment) variable);
        }
        else if (DataBindingIds.error == variableId) {
            setError((boolean) variable);
        }
        else if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((app.locale.LocaleHelper) variable);
        }
        else if (DataBindingIds.isStandAlone == variableId) {
            setIsStandAlone((boolean) variable);
        }
        else if (DataBindingIds.backIconVisibility == variableId) {
            setBackIconVisibility((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable com.valdetia.passenger.data.response.City City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.city);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable app.main.MainFragmentViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.main.MainFragment View) {
        this.mView = View;
        synchronized(this) {
            // No block tests 0x8. Clicks read this.mView when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setError(boolean Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.error);
        super.requestRebind();
    }
    @Override
    public void setLocaleHelper(@Nullable app.locale.LocaleHelper LocaleHelper) {
        this.mLocaleHelper = LocaleHelper;
    }
    @Override
    public void setIsStandAlone(boolean IsStandAlone) {
        this.mIsStandAlone = IsStandAlone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(DataBindingIds.isStandAlone);
        super.requestRebind();
    }
    @Override
    public void setBackIconVisibility(boolean BackIconVisibility) {
        this.mBackIconVisibility = BackIconVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(DataBindingIds.backIconVisibility);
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
            // Copying and clearing under the lock keeps setter calls that arrive mid-pass; their
            // bits survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.response.City city = this.mCity;
        boolean isLoading = this.mIsLoading;
        boolean error = this.mError;
        boolean isStandAlone = this.mIsStandAlone;
        boolean backIconVisibility = this.mBackIconVisibility;
        java.lang.String cityCityName = null;
        boolean cityCityNameNull = false;
        int isLoadingContentLayoutBooleanViewVISIBLEViewGONE = 0;
        boolean notLoading = false;
        int errorTvBooleanViewGONEViewVISIBLE = 0;
        int ibMainBackBooleanViewVISIBLEViewGONE = 0;
        boolean notError = false;

        // 0x101 means the city changed or a full rebind is due. A null city leaves the name null,
        // and the null test then picks the empty-string branch when the text is built below.
        if ((dirtyFlags & 0x101L) != 0) {



                if (city != null) {
                    // read city.CityName
                    cityCityName = city.getCityName();
                }
                // read city.CityName == null
                cityCityNameNull = cityCityName == null;
            if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= cityCityNameNull ? 0x40000L : 0x20000L;
            }
        }
        // 0x114 runs when loading, error or a full rebind is dirty, because the bottom bar depends
        // on both loading and error.
        if ((dirtyFlags & 0x114L) != 0) {
                // The loading bit is tested again inside this block, so an error-only pass (0x10)
                // computes VISIBLE for the content. That value is never applied, because
                // contentLayout is written only under 0x104.
                if ((dirtyFlags & 0x104L) != 0) {
                        dirtyFlags |= isLoading ? 0x400L : 0x200L;
                }
                // read (isLoading) ? (View.GONE) : (View.VISIBLE)
                isLoadingContentLayoutBooleanViewVISIBLEViewGONE = ((dirtyFlags & 0x104L) != 0 && isLoading) ? android.view.View.GONE : android.view.View.VISIBLE;
                notLoading = !isLoading;
            if ((dirtyFlags & 0x114L) != 0) {
                    // This local bit decides below whether notError needs computing: 0x10000 means
                    // not loading, 0x8000 means loading.
                    dirtyFlags |= notLoading ? 0x10000L : 0x8000L;
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                    dirtyFlags |= error ? 0x4000L : 0x2000L;
            }
                // read (error) ? (View.VISIBLE) : (View.GONE)
                errorTvBooleanViewGONEViewVISIBLE = (error) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // the home button shows only when not stand-alone
        boolean homeVisible = ((dirtyFlags & 0x140L) != 0) ? !isStandAlone : false;
        // Back button: VISIBLE when requested, otherwise INVISIBLE, so the hidden button keeps its
        // space in the layout.
        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= backIconVisibility ? 0x1000L : 0x800L;
            }
                // read (backIconVisibility) ? (View.VISIBLE) : (View.INVISIBLE)
                ibMainBackBooleanViewVISIBLEViewGONE = backIconVisibility ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The error flag matters for the bottom bar only when not loading. Example: isLoading
        // false and error true set 0x10000, notError becomes false, and the bar hides. With
        // isLoading true this block is skipped, and the bar hides because notLoading is false.
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                    dirtyFlags |= error ? 0x4000L : 0x2000L;
            }
                notError = !error;
        }
        // The name always carries a leading space: a city name "Oslo" gives " Oslo", and a null
        // city or name gives a single space. When 0x101 is clear the text stays null and is never
        // applied.
        java.lang.String cityNameText = ((dirtyFlags & 0x101L) != 0) ? " " + (cityCityNameNull ? "" : cityCityName) : null;
        // the bottom layout shows only when neither loading nor failed
        boolean bottomLayoutVisible = ((dirtyFlags & 0x114L) != 0) ? (notLoading ? notError : false) : false;
        // Each apply block below reuses the mask its value was computed under, so a view is
        // written only in passes where that value was actually built.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView5, cityNameText);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            CommonBindingAdapters.setVisibility(this.home, homeVisible);
        }
        // Listeners are attached only on a full rebind, and each of the seven clickable views gets
        // its own listener here.
        if ((dirtyFlags & 0x100L) != 0) {

            CommonBindingAdapters.setOnClick(this.home, this.homeClickListener, null);
            CommonBindingAdapters.setOnClick(this.ibMainAccount, this.profileClickListener, null);
            CommonBindingAdapters.setOnClick(this.ibMainBack, this.backClickListener, null);
            CommonBindingAdapters.setOnClick(this.ibMainTime, this.timeClickListener, null);
            CommonBindingAdapters.setOnClick(this.errorTv, this.orderListClickListener, null);
            CommonBindingAdapters.setOnClick(this.contentLayout, this.cityListClickListener, null);
            CommonBindingAdapters.setOnClick(this.retryButton, this.retryClickListener, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.ibMainBack.setVisibility(ibMainBackBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            CommonBindingAdapters.setVisibility(this.bottomLayout, bottomLayoutVisible);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.errorTv.setVisibility(errorTvBooleanViewGONEViewVISIBLE);
        }
        // Content layout and shimmer are updated together: loading true sets the content to GONE
        // and hands true to the shimmer's visibility adapter.
        if ((dirtyFlags & 0x104L) != 0) {

            this.contentLayout.setVisibility(isLoadingContentLayoutBooleanViewVISIBLEViewGONE);
            CommonBindingAdapters.setVisibility(this.loadingShimmer, isLoading);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.valdetia.passenger.fragments.main.MainFragment view = null;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Each case reads mView at click time and does nothing if it is null; ids outside 1 to 7
        // match no case and are ignored. The ids follow the numbers given to the listeners in the
        // constructor: 1 back, 2 account, 3 home, 4 the time button, 5 the content layout.
        switch(sourceId) {
            case 1: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.back();
                }
                break;
            }
            case 2: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.navigateToProfile();
                }
                break;
            }
            case 3: {

                // The home case uses a BaseFragment reference, which compiles only because the
                // fragment type is a subtype of it, so goToHome is reached through that supertype.
                com.valdetia.passenger.fragments.BaseFragment view1 = this.mView;

                viewJavaLangObjectNull = (view1) != (null);
                if (viewJavaLangObjectNull) {


                    view1.goToHome();
                }
                break;
            }
            case 4: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.navigateToOrderList();
                }
                break;
            }
            case 5: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.showCityList();
                }
                break;
            }
            case 6: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.selectedVehicle();
                }
                break;
            }
            case 7: {

                view = this.mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.retry();
                }
                break;
            }
        }
    }
}
