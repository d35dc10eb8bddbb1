/*
 * Binds a profile form: name and e-mail come from the ProfileViewModel, while address, postal code
 * and phone come from the Profile held in its profile LiveData. Typing in any of the five fields
 * is written back through the matching InverseBindingListener. The save button is enabled from
 * vm.formValid and calls the fragment's updateProfile on click, and isLoading disables four of the
 * text fields. Setters and the two LiveData observations mark bits in mDirtyFlags, and
 * executeBindings takes and clears them and re-reads only the values whose masks match; local
 * field ids 0 and 1 carry the LiveData changes to bits 0x1 and 0x2.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cab.tallano.snappuikit.TallanoButton;
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.valdetia.passenger.data.response.Profile;
import com.valdetia.passenger.fragments.profile.ProfileFragment;

import app.callback.BindingClickListener;
import app.locale.LocaleHelper;
import app.resources.ColorIds;
import app.resources.DataBindingIds;
import app.resources.ViewIds;
import profile.viewmodel.ProfileViewModel;

public class ProfileFormBindingImpl extends BoxFragmentProfileBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound expressions, and each is mapped to its slot in the
        // bindings array passed to the constructor; slots 0 to 6 are found through layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.profile_form_root, 8);
        sViewsWithIds.put(ViewIds.profile_name_edit_text_layout, 9);
        sViewsWithIds.put(ViewIds.profile_phone_edit_text_layout, 10);
        sViewsWithIds.put(ViewIds.profile_email_edit_text_layout, 11);
    }

    /**
     * Pending-change bits are 0x1 for the formValid value, 0x2 for the profile value, 0x4 for vm,
     * 0x8 for isLoading, 0x10 for the fragment and 0x40 for a full refresh; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x40.
     */
    public long mDirtyFlags = -1L;
    // address input
    @NonNull
    public final TextInputEditText mboundView4;
    // postal code input
    @NonNull
    public final TextInputEditText mboundView5;

    /**
     * Click listener for the save button; it calls back into _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback14;

    public ProfileFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, the highest being 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, namely the formValid and profile LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[3]
            , (TallanoTextInputLayout) bindings[11]
            , (FrameLayout) bindings[8]
            , (TextInputEditText) bindings[1]
            , (TallanoTextInputLayout) bindings[9]
            , (TextInputEditText) bindings[2]
            , (TallanoTextInputLayout) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (TallanoButton) bindings[6]
            , (TallanoToolbar) bindings[7]
            );
        // The address and postal code fields are kept in this class, while every other view is
        // handed to the superclass above.
        this.mboundView4 = (TextInputEditText) bindings[4];
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.profileEmailEditText.setTag(null);
        this.profileNameEditText.setTag(null);
        this.profilePhoneEditText.setTag(null);
        this.profileRoot.setTag(null);
        this.profileSaveButton.setTag(null);
        setRootTag(root);

        this.mCallback14 = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone matches every mask tested in executeBindings, so a full refresh re-reads
            // every value and also installs the text watchers and click listener, which only this
            // bit triggers.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Any id this layout does not declare makes the method return false without storing
        // anything.
        if (DataBindingIds.vm == variableId) {
            setVm((ProfileViewModel) variable);
        } else if (DataBindingIds.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((ProfileFragment) variable);
        } else if (DataBindingIds.localeHelper == variableId) {
            setLocaleHelper((LocaleHelper) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.formValid and 1 is vm.profile, the same slots given to
        // updateLiveDataRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 : {
                return onChangeFormValid((LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1 : {
                return onChangeProfile((MutableLiveData<Profile>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeFormValid(LiveData<java.lang.Boolean> FormValid, int fieldId) {
        // A LiveData change arrives with the _all id; it sets bit 0x1 and returns true so a rebind
        // follows, while other ids are ignored.
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfile(MutableLiveData<Profile> Profile, int fieldId) {
        // Same as onChangeFormValid but marks bit 0x2, which the 0x46 mask picks up to re-read the
        // profile fields.
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            // Bit 0x8 falls only in the 0x48 mask, so a new loading state touches just the enabled
            // state of four fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable ProfileFragment view) {
        this.mView = view;
        synchronized (this) {
            // Bit 0x10 is in no mask of executeBindings, since the click handler reads mView when
            // a tap arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ProfileViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x4 is in the 0x44, 0x45 and 0x46 masks, so a new view model re-reads name and
            // e-mail, formValid and profile, and moves both LiveData observations to the new
            // model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under one lock keeps a change made during binding
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel vm = this.mVm;
        java.lang.Boolean isLoading = this.mIsLoading;
        java.lang.String profileEmailVmProfileEmail = null;
        java.lang.String vmProfileName = null;
        boolean textUtilsIsEmptyVmProfileEmail = false;
        LiveData<Profile> vmProfile = null;
        int profileEmailEditTextAndroidColorBoxGrayLightProfileEmailEditTextAndroidColorBoxCarbonGray = 0;
        LiveData<java.lang.Boolean> vmFormValid = null;
        java.lang.Boolean isLoadingNot = null;
        java.lang.Boolean vmFormValidGetValue = null;
        Profile vmProfileGetValue = null;
        java.lang.String vmProfileGetValueAddress = null;
        boolean vmFormValidGetValueBoolean = false;
        boolean javaLangBooleanIsLoadingNot = false;
        java.lang.String vmProfileGetValuePhoneNumber = null;
        java.lang.String vmProfileGetValuePostalCode = null;

        // Mask 0x47 matches a change of vm, of either LiveData value, or a full refresh; the inner
        // blocks narrow this per value.
        if ((dirtyFlags & 0x47L) != 0) {
            // Name and e-mail depend only on vm under mask 0x44, so a new profile LiveData value
            // (0x2) leaves those two fields untouched.
            if ((dirtyFlags & 0x44L) != 0) {

                    // With a null vm, e-mail and name stay null, and TextUtils.isEmpty(null) is
                    // true; an empty e-mail picks the carbon gray colour, while a non-empty one
                    // picks gray light.
                    if (vm != null) {
                        // read vm.profileEmail
                        profileEmailVmProfileEmail = vm.getProfileEmail();
                        // read vm.profileName
                        vmProfileName = vm.getProfileName();
                    }

                    // read android.text.TextUtils.isEmpty(vm.profileEmail)
                    textUtilsIsEmptyVmProfileEmail = TextUtils.isEmpty(profileEmailVmProfileEmail);
                if((dirtyFlags & 0x44L) != 0) {
                    if(textUtilsIsEmptyVmProfileEmail) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read TextUtils.isEmpty(vm.profileEmail) ? box_carbon_gray : box_gray_light
                    profileEmailEditTextAndroidColorBoxGrayLightProfileEmailEditTextAndroidColorBoxCarbonGray = textUtilsIsEmptyVmProfileEmail ? getColorFromResource(profileEmailEditText, ColorIds.box_carbon_gray) : getColorFromResource(profileEmailEditText, ColorIds.box_gray_light);
            }
            // Mask 0x45 re-reads formValid when its value changes or vm is replaced.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.formValid
                        vmFormValid = vm.isFormValid();
                    }
                // Observes vmFormValid as local field 0 so later values reach onChangeFormValid;
                // with a null vm it registers null, dropping any earlier observation.
                updateLiveDataRegistration(0, vmFormValid);

                // safeUnbox turns a missing LiveData or a null value into false, so the save
                // button stays disabled until formValid holds true.
                if (vmFormValid != null) {
                    // read vm.formValid.getValue()
                    vmFormValidGetValue = vmFormValid.getValue();
                }

                // read safeUnbox(vm.formValid.getValue())
                vmFormValidGetValueBoolean = ViewDataBinding.safeUnbox(vmFormValidGetValue);
            }
            // Mask 0x46 re-reads the profile fields when the profile value changes or vm is
            // replaced.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (vm != null) {
                        // read vm.profile
                        vmProfile = vm.getProfile();
                    }
                // Observes the profile LiveData as local field 1 so later values reach
                // onChangeProfile.
                updateLiveDataRegistration(1, vmProfile);

                if (vmProfile != null) {
                    // read vm.profile.getValue()
                    vmProfileGetValue = vmProfile.getValue();
                }

                // A null vm, LiveData or value leaves address, phone and postal code null, so
                // those fields are set to null text.
                if (vmProfileGetValue != null) {
                    // read vm.profile.getValue().address
                    vmProfileGetValueAddress = vmProfileGetValue.getAddress();
                    // read vm.profile.getValue().phoneNumber
                    vmProfileGetValuePhoneNumber = vmProfileGetValue.getPhoneNumber();
                    // read vm.profile.getValue().postalCode
                    vmProfileGetValuePostalCode = vmProfileGetValue.getPostalCode();
                }
            }
        }
        // Mask 0x48 matches an isLoading change or a full refresh. A null isLoading unboxes to
        // false, so the fields stay enabled; for example, TRUE gives isLoadingNot false and
        // disables them.
        if ((dirtyFlags & 0x48L) != 0) {
            // read !safeUnbox(isLoading)
            isLoadingNot = !ViewDataBinding.safeUnbox(isLoading);
            // read safeUnbox(!safeUnbox(isLoading))
            javaLangBooleanIsLoadingNot = ViewDataBinding.safeUnbox(isLoadingNot);
        }
        // The e-mail field is left out here, because its enabled state depends only on whether an
        // e-mail exists, in the 0x44 block below.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView4.setEnabled(javaLangBooleanIsLoadingNot);
            this.mboundView5.setEnabled(javaLangBooleanIsLoadingNot);
            this.profileNameEditText.setEnabled(javaLangBooleanIsLoadingNot);
            this.profilePhoneEditText.setEnabled(javaLangBooleanIsLoadingNot);
        }
        // Name is set in the 0x44 block from vm rather than from the Profile, so only these three
        // fields follow the profile LiveData.
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmProfileGetValueAddress);
            TextViewBindingAdapter.setText(this.mboundView5, vmProfileGetValuePostalCode);
            TextViewBindingAdapter.setText(this.profilePhoneEditText, vmProfileGetValuePhoneNumber);
        }
        // Only a full refresh attaches the watchers and the click listener. The last
        // setTextWatcher argument routes each text change to the matching inverse listener, which
        // writes it back to the model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, addressEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.profileEmailEditText, null, null, null, profileEmailEditTextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.profileNameEditText, null, null, null, profileNameEditTextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.profilePhoneEditText, null, null, null, profilePhoneEditTextandroidTextAttrChanged);
            CommonBindingAdapters.setOnClick(this.profileSaveButton, mCallback14, null);
        }
        // Runs on a vm change or a full refresh, and the text colour follows the same emptiness
        // test computed above.
        if ((dirtyFlags & 0x44L) != 0) {
            // the e-mail can only be edited while none is set
            this.profileEmailEditText.setEnabled(textUtilsIsEmptyVmProfileEmail);
            TextViewBindingAdapter.setText(this.profileEmailEditText, profileEmailVmProfileEmail);
            this.profileEmailEditText.setTextColor(profileEmailEditTextAndroidColorBoxGrayLightProfileEmailEditTextAndroidColorBoxCarbonGray);
            TextViewBindingAdapter.setText(this.profileNameEditText, vmProfileName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Uses the unboxed formValid value, where null gives false.
            this.profileSaveButton.setEnabled(vmFormValidGetValueBoolean);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // fragment != null
        boolean viewJavaLangObjectNull1 = false;
        // Copying the field once makes the null test and the call use the same fragment; a tap
        // with no fragment does nothing.
        ProfileFragment fragment = this.mView;

        viewJavaLangObjectNull1 = (fragment) != (null);
        if (viewJavaLangObjectNull1) {
            fragment.updateProfile();
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener addressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the address field's text into the current Profile value in place, without posting
        // a new LiveData value; if vm, its profile LiveData or that value is null, the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of vm.profile.getValue().address
            //         is vm.profile.getValue().setAddress((java.lang.String) callbackArg_0)
            // vm.profile.getValue()
            Profile vmProfileGetValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileViewModel vm = ProfileFormBindingImpl.this.mVm;
            // vm.profile
            LiveData<Profile> vmProfile = null;
            // vm.profile != null
            boolean vmProfileJavaLangObjectNull = false;
            // vm.profile.getValue() != null
            boolean vmProfileGetValueJavaLangObjectNull = false;
            // The text is read as a String before the vm, profile and value chain is walked.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProfile = vm.getProfile();

                vmProfileJavaLangObjectNull = (vmProfile) != (null);
                if (vmProfileJavaLangObjectNull) {

                    vmProfileGetValue = vmProfile.getValue();

                    vmProfileGetValueJavaLangObjectNull = (vmProfileGetValue) != (null);
                    if (vmProfileGetValueJavaLangObjectNull) {

                        vmProfileGetValue.setAddress(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Follows the same chain as the address listener, but reads the postal code field and
        // calls setPostalCode.
        @Override
        public void onChange() {
            // Inverse of vm.profile.getValue().postalCode
            //         is vm.profile.getValue().setPostalCode((java.lang.String) callbackArg_0)
            // vm.profile.getValue()
            Profile vmProfileGetValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileViewModel vm = ProfileFormBindingImpl.this.mVm;
            // vm.profile
            LiveData<Profile> vmProfile = null;
            // vm.profile != null
            boolean vmProfileJavaLangObjectNull = false;
            // vm.profile.getValue() != null
            boolean vmProfileGetValueJavaLangObjectNull = false;
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProfile = vm.getProfile();

                vmProfileJavaLangObjectNull = (vmProfile) != (null);
                if (vmProfileJavaLangObjectNull) {

                    vmProfileGetValue = vmProfile.getValue();

                    vmProfileGetValueJavaLangObjectNull = (vmProfileGetValue) != (null);
                    if (vmProfileGetValueJavaLangObjectNull) {

                        vmProfileGetValue.setPostalCode(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public InverseBindingListener profileEmailEditTextAndroidTextAttrChanged = new InverseBindingListener() {
        // The e-mail goes straight to the view model, and the edit is dropped only when vm is
        // null.
        @Override
        public void onChange() {
            // Inverse of vm.profileEmail
            //         is vm.setProfileEmail((String) callbackArg_0)
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileViewModel vm = ProfileFormBindingImpl.this.mVm;
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(profileEmailEditText);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setProfileEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener profileNameEditTextAndroidTextAttrChanged = new InverseBindingListener() {
        // Writes the name field through vm.setProfileName, and the edit is dropped only when vm is
        // null.
        @Override
        public void onChange() {
            // Inverse of vm.profileName
            //         is vm.setProfileName((String) callbackArg_0)
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileViewModel vm = ProfileFormBindingImpl.this.mVm;
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(profileNameEditText);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setProfileName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener profilePhoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the phone field into the current Profile value in place; any null link in vm, the
        // profile LiveData or the value drops the edit.
        @Override
        public void onChange() {
            // Inverse of vm.profile.getValue().phoneNumber
            //         is vm.profile.getValue().setPhoneNumber((java.lang.String) callbackArg_0)
            // vm.profile.getValue()
            Profile vmProfileGetValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileViewModel vm = ProfileFormBindingImpl.this.mVm;
            // vm.profile
            LiveData<Profile> vmProfile = null;
            // vm.profile != null
            boolean vmProfileJavaLangObjectNull = false;
            // vm.profile.getValue() != null
            boolean vmProfileGetValueJavaLangObjectNull = false;
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(profilePhoneEditText);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmProfile = vm.getProfile();

                vmProfileJavaLangObjectNull = (vmProfile) != (null);
                if (vmProfileJavaLangObjectNull) {

                    vmProfileGetValue = vmProfile.getValue();

                    vmProfileGetValueJavaLangObjectNull = (vmProfileGetValue) != (null);
                    if (vmProfileGetValueJavaLangObjectNull) {

                        vmProfileGetValue.setPhoneNumber(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    @Override
    public void setLocaleHelper(@Nullable LocaleHelper localeHelper) {
        // Only stores the helper: no dirty bit, property notification or rebind follows, and
        // executeBindings never reads it.
        this.mLocaleHelper = localeHelper;
    }
}
