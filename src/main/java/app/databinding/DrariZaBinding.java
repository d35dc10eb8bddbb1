/*
 * Binds a layout with a map view, a search field and three buttons to a DrariZaFragmentVM and a
 * DrariZaFragment. The constructor hands the located views to the superclass and builds four click
 * listeners. Each listener calls _internalCallbackOnClick with its id, which forwards to a
 * fragment method when a fragment is set. setVm and setView set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object's lock, observes the view
 * model's reverse-location LiveData and writes its data, or a fallback string, into the
 * currentTerminal field; changes to that LiveData return through onFieldChange as bit 0x1.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click callback so the four BindingClickListener instances made in the constructor
 * can call back into _internalCallbackOnClick with their source ids.
 */
public class DrariZaBinding extends DrariZaFragmentBinding implements app.callback.BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings fills slots only from the layout's bound views and from
     * sViewsWithIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts view ids in slots 5 to 10 of the bindings array; slots 0 to 4 hold the views the
        // layout marks for binding, which is why 11 slots are allocated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.map_view, 5);
        sViewsWithIds.put(app.resources.ViewIds.currentTerminalWithMarginTop, 6);
        sViewsWithIds.put(app.resources.ViewIds.background, 7);
        sViewsWithIds.put(app.resources.ViewIds.boxPinView, 8);
        sViewsWithIds.put(app.resources.ViewIds.view_favorite_add_address_center_shadow_iv, 9);
        sViewsWithIds.put(app.resources.ViewIds.view_favorite_add_address_center_dot_iv, 10);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitListener;
    @Nullable
    public final android.view.View.OnClickListener myLocationListener;
    @Nullable
    public final android.view.View.OnClickListener backListener;
    @Nullable
    public final android.view.View.OnClickListener searchListener;

    public DrariZaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates the 11-entry bindings array, indices 0 to 10, where 10 is the highest slot put
        // in sViewsWithIds, and passes it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DrariZaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only local id 0, the reverse-location
        // LiveData, is used, matching the single case in onFieldChange. Each cast picks one view's
        // slot; for example slot 5 holds the view whose map_view id was put in sViewsWithIds.
        super(bindingComponent, root, 1
            , (cab.tallano.snappuikit.TallanoButton) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (cab.tallano.snappuikit.searchfield.SearchField) bindings[3]
            , (android.widget.Space) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cab.tallano.mapmodule.view.TallanoMapView) bindings[5]
            , (cab.tallano.snappuikit.TallanoButton) bindings[2]
            , (cab.tallano.snappuikit.TallanoButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these five views; setRootTag then ties the
        // root view to this binding.
        this.backBtn.setTag(null);
        this.currentTerminal.setTag(null);
        this.mapRootView.setTag(null);
        this.myLocationButton.setTag(null);
        this.submitBtn.setTag(null);
        setRootTag(root);
        // listeners
        submitListener = new app.callback.BindingClickListener(this, 4);
        myLocationListener = new app.callback.BindingClickListener(this, 2);
        backListener = new app.callback.BindingClickListener(this, 1);
        searchListener = new app.callback.BindingClickListener(this, 3);
        // Comes after the listeners are assigned, so the first executeBindings pass, which sees
        // 0x40, attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because both masks executeBindings
                // tests, 0x45 and 0x40, include it, so the next pass recomputes the text and
                // reattaches every click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 from setView, until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id falls through to false, so the caller can tell that this layout has no
        // such variable; no field is changed in that case.
        boolean variableSet = true;
        if (app.resources.DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((app.locale.LocaleHelper) variable);
        }
        else if (app.resources.DataBindingIds.vm == variableId) {
            setVm((drariza.DrariZaFragmentVM) variable);
        }
        else if (app.resources.DataBindingIds.address == variableId) {
            setAddress((com.valdetia.passenger.data.response.FavoriteAddress) variable);
        }
        else if (app.resources.DataBindingIds.currentAddress == variableId) {
            setCurrentAddress((com.valdetia.passenger.data.model.Resource) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.drariZa.DrariZaFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocaleHelper(@Nullable app.locale.LocaleHelper LocaleHelper) {
        // Only stores the value; no dirty bit is set and no rebind is requested. setAddress and
        // setCurrentAddress do the same.
        this.mLocaleHelper = LocaleHelper;
    }
    @Override
    public void setVm(@Nullable drariza.DrariZaFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is inside the 0x45 mask, so the next pass reads vm.getReverseLocation() again
            // and re-registers the LiveData. The lock keeps this OR from being lost to the
            // snapshot and clear in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.valdetia.passenger.data.response.FavoriteAddress Address) {
        this.mAddress = Address;
    }
    @Override
    public void setCurrentAddress(@Nullable com.valdetia.passenger.data.model.Resource CurrentAddress) {
        this.mCurrentAddress = CurrentAddress;
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.drariZa.DrariZaFragment View) {
        this.mView = View;
        synchronized(this) {
            // No branch of executeBindings reads 0x20. The click handlers read this.mView when they
            // fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the reverse-location LiveData registered in executeBindings; any other id
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onReverseLocationChanged((androidx.lifecycle.LiveData<com.valdetia.passenger.data.model.Resource<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    public final boolean onReverseLocationChanged(androidx.lifecycle.LiveData<com.valdetia.passenger.data.model.Resource<java.lang.String>> ViewmReverseLocation, int fieldId) {
        // Only a whole-object notification (_all) is handled, and a specific field id returns
        // false. On _all, bit 0x1, which is in the 0x45 mask, makes the next pass recompute the
        // search field text.
        if (fieldId == app.resources.DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters take, so a bit set while this
        // pass runs is kept for the next pass and not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmReverseLocationData = null;
        boolean vmReverseLocationDataSuccess = false;
        androidx.lifecycle.LiveData<com.valdetia.passenger.data.model.Resource<java.lang.String>> vmReverseLocation = null;
        com.valdetia.passenger.data.model.Resource<java.lang.String> vmReverseLocationValue = null;
        drariza.DrariZaFragmentVM vm = this.mVm;
        // dirtyOne keeps the original 0x45 bits before 0x80 or 0x100 is ORed in below, and later
        // decides whether the text is written.
        long dirtyOne = dirtyFlags & 0x45L;
        if ((dirtyFlags & 0x45L) != 0) {
        
            if (vm != null) {
                // read vm.reverseLocation
                vmReverseLocation = vm.getReverseLocation();
            }
            // Registers the current LiveData as local field 0 on every 0x45 pass, passing null
            // when vm is null, so that its value updates come back through onFieldChange.
            updateLiveDataRegistration(0, vmReverseLocation);

            if (vmReverseLocation != null) {
                // read vm.reverseLocation.getValue()
                vmReverseLocationValue = vmReverseLocation.getValue();
            }


                // A null vm, a null LiveData or a null value all leave success false, which
                // selects the fallback string below.
                if (vmReverseLocationValue != null) {
                    // read vm.reverseLocation.Value.success
                    vmReverseLocationDataSuccess = vmReverseLocationValue.isSuccess();
                }
            // Records the branch taken, 0x100 for success and 0x80 otherwise; only 0x100 is
            // tested, to decide whether the data is read.
            if (dirtyOne != 0) {
                if (vmReverseLocationDataSuccess) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (vmReverseLocationValue != null) {
                // read vm.reverseLocation.Value.data
                vmReverseLocationData = vmReverseLocationValue.getData();
            }
        }
        // Text for the search field. Example: a value with success true and data "Main St" gives
        // "Main St"; success false, or no value yet, gives the box_where_are_you string from the
        // field's resources; success with null data gives null.
        java.lang.String vmReverseLocationDataCurrentTerminalAndroidStringBox_where_are_youCurrentTerminalAndroidStringCurrent_terminalVmReverseLocationDataJavaLangObjectNull = null;
        if ((dirtyFlags & 0x45L) != 0) {
            if (vmReverseLocationDataSuccess) {
                    vmReverseLocationDataCurrentTerminalAndroidStringBox_where_are_youCurrentTerminalAndroidStringCurrent_terminalVmReverseLocationDataJavaLangObjectNull = vmReverseLocationData;
            }
            else {
                    vmReverseLocationDataCurrentTerminalAndroidStringBox_where_are_youCurrentTerminalAndroidStringCurrent_terminalVmReverseLocationDataJavaLangObjectNull = currentTerminal.getResources().getString(app.resources.StringResources.box_where_are_you);
            }
        }
        // 0x40 comes only from invalidateAll, so listeners are attached on the constructor's first
        // pass and after later full invalidations, not on each vm or data change.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingAdapters.setOnClick(this.backBtn, backListener, null);
            ViewBindingAdapters.setOnEditTextClick(this.currentTerminal, searchListener);
            CommonBindingAdapters.setOnClick(this.myLocationButton, myLocationListener, null);
            CommonBindingAdapters.setOnClick(this.submitBtn, submitListener, null);
        }
        // Uses the saved 0x45 bits, so the text is written on every pass where the vm, its
        // LiveData or a full invalidation was dirty, even if the string is unchanged.
        if (dirtyOne != 0) {
            this.currentTerminal.setText(vmReverseLocationDataCurrentTerminalAndroidStringBox_where_are_youCurrentTerminalAndroidStringCurrent_terminalVmReverseLocationDataJavaLangObjectNull);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to BindingClickListener in the constructor. Each case copies
        // mView into a local before the null check, so the check and the call see the same object;
        // with no fragment set, the click does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.fragments.drariZa.DrariZaFragment view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.submit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.fragments.drariZa.DrariZaFragment view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.showMyLocation(true);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.fragments.drariZa.DrariZaFragment view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.navigateUp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.valdetia.passenger.fragments.drariZa.DrariZaFragment view = this.mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.navigateToSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.reverseLocation
        flag 2 (0x4L): vm
        flag 5 (0x20L): view
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.reverseLocation.getValue().success == false
        flag 8 (0x100L): vm.reverseLocation.getValue().success == true
    flag mapping end*/
}
