/*
 * Binds a screen layout to six variables and turns two of its taps into calls on the host object.
 * The constructor gathers the layout's views into one array, passes most to the superclass and
 * keeps the scroll container and loading view itself. It then marks a full pass. Setters store a
 * value, set their bit in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and refreshes only the views whose masks match: the subtitle follows args, the timer text
 * follows timer, the loading view follows isLoading, and the click listeners are attached on a
 * full pass. Taps come back through _internalCallbackOnClick, which forwards them to the current
 * mView.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;
import app.resources.DataBindingIds;
import app.resources.StringResources;
import app.resources.ViewIds;

/**
 * Implements ClickCallback so that the two BindingClickListener objects it creates can report taps
 * back to this binding by a numeric source id.
 */
public class OtpFragmentBinding extends FragmentOtpBinding implements BindingClickListener.ClickCallback {

    /**
     * Null means the layout has no included layouts, so mapBindings resolves views from this
     * layout alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots 6 through 10 of the bindings array; slots 0 to 5 are not
     * listed here and are filled from the views' binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.toolbar, 6);
        viewsWithIds.put(ViewIds.enter_otp, 7);
        viewsWithIds.put(ViewIds.phone_number_is_wrong, 8);
        viewsWithIds.put(ViewIds.etOtp, 9);
        viewsWithIds.put(ViewIds.view_have_not_receive_otp, 10);
    }

    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Receives isLoading through CommonBindingAdapters.setVisibility in executeBindings.
     */
    @NonNull
    public final com.valdetia.passenger.view.ValdeTiaLoading loadingView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callbackResend;
    /**
     * Both listeners are built once in the constructor and never replaced, which is why
     * executeBindings attaches them only on a full pass.
     */
    @Nullable
    public final android.view.View.OnClickListener callbackChangePhone;

    /**
     * Sizes the bindings array to 11, one slot for each index from 0 to 10 used by the tags and by
     * viewsWithIds.
     */
    public OtpFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * Each index cast here must name the same slot that mapBindings filled for that view; a view
     * of another type in that slot throws ClassCastException.
     */
    public OtpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (cab.tallano.snappuikit.pinEntry.TallanoPinEntryEditText) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (cab.tallano.snappuikit.toolbar.TallanoToolbar) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        this.scrollView.setTag(null);
        this.loadingView = (com.valdetia.passenger.view.ValdeTiaLoading) bindings[5];
        this.loadingView.setTag(null);
        this.tvOtpTimer.setTag(null);
        this.tvResend.setTag(null);
        this.viewSignupRevampChangePhoneTextview.setTag(null);
        this.viewSignupRevampSubtitleTextview.setTag(null);
        // Passes the constructor parameter root, the layout's root view, so that the binding can
        // later be found from that view.
        setRootTag(root);
        // listeners
        callbackResend = new BindingClickListener(this, 2);
        // Source id 1 selects the clickOnChangePhoneNumber case.
        callbackChangePhone = new BindingClickListener(this, 1);
        // Sets only the full-pass bit, so the first executeBindings fills every bound view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because 0x40 on its own matches every
            // mask in executeBindings (0x41, 0x42, 0x60 and 0x40), so earlier bits would add
            // nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter that sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by id to the typed setter. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id returns false and stores nothing.
        boolean variableSet = true;
        if (DataBindingIds.args == variableId) {
            setArgs((app.otp.OtpFragmentArgs) variable);
        } else if (DataBindingIds.timer == variableId) {
            setTimer((java.lang.String) variable);
        } else if (DataBindingIds.code == variableId) {
            setCode((java.lang.String) variable);
        } else if (DataBindingIds.vm == variableId) {
            setVm((app.otp.OtpViewModel) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.otp.OtpFragment) variable);
        } else if (DataBindingIds.isLoading == variableId) {
            // setIsLoading takes a primitive, so a null Boolean passed with the isLoading id
            // throws NullPointerException on unboxing.
            setIsLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArgs(@Nullable app.otp.OtpFragmentArgs args) {
        this.mArgs = args;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x41, so only the subtitle is rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.args);
        super.requestRebind();
    }

    @Override
    public void setCode(@Nullable java.lang.String code) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mCode.
        this.mCode = code;
    }

    @Override
    public void setTimer(@Nullable java.lang.String timer) {
        this.mTimer = timer;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x42, so only the timer text is reformatted.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.timer);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable app.otp.OtpViewModel vm) {
        // Stored without a dirty bit or a rebind request; executeBindings does not read mVm.
        this.mVm = vm;
    }

    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.otp.OtpFragment view) {
        this.mView = view;
        // Clicks read this.mView when tapped, so a new view takes effect at once. No mask in
        // executeBindings tests 0x10.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            // Bit 0x20 matches only mask 0x60, so only the loading view's visibility is reapplied.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.isLoading);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means that a setter running during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works from one consistent set of values.
        app.otp.OtpFragmentArgs args = this.mArgs;
        java.lang.String timer = this.mTimer;
        boolean isLoading = this.mIsLoading;
        java.lang.String argsPhoneNumber = null;
        java.lang.String subtitleText = null;
        java.lang.String timerText = null;

        // Example: after setArgs alone, dirtyFlags is 0x1. Then 0x1 & 0x41 is nonzero, so the
        // subtitle is rebuilt, while 0x1 & 0x42 and 0x1 & 0x60 are zero, so the timer and loading
        // view keep their current state.
        if ((dirtyFlags & 0x41L) != 0) {
            // With null args, argsPhoneNumber stays null, but the subtitle string is still
            // formatted with it.
            if (args != null) {
                // read args.phoneNumber
                argsPhoneNumber = args.getPhoneNumber();
            }

            // read viewSignupRevampSubtitleTextview.getResources().getString(StringResources.box_signup_revamp_otp_subtitle, argsPhoneNumber)
            subtitleText = viewSignupRevampSubtitleTextview.getResources().getString(StringResources.box_signup_revamp_otp_subtitle, argsPhoneNumber);
        }
        // The string is formatted before any view is touched; it is applied further down under the
        // same 0x42 mask.
        if ((dirtyFlags & 0x42L) != 0) {

            // read tvOtpTimer.getResources().getString(StringResources.box_otp_timer, timer)
            timerText = tvOtpTimer.getResources().getString(StringResources.box_otp_timer, timer);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            CommonBindingAdapters.setVisibility(this.loadingView, isLoading);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtpTimer, timerText);
        }
        // Only the full-pass bit attaches listeners, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingAdapters.setOnClick(this.tvResend, callbackResend, null);
            CommonBindingAdapters.setOnClick(this.viewSignupRevampChangePhoneTextview, callbackChangePhone, null);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewSignupRevampSubtitleTextview, subtitleText);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // A null mView turns either tap into a no-op, and a source id other than 1 or 2 does
        // nothing.
        switch (sourceId) {
            case 1: {
                boolean viewNotNull = false;
                com.valdetia.passenger.fragments.otp.OtpFragment view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.clickOnChangePhoneNumber();
                }
                break;
            }
            case 2: {
                boolean viewNotNull = false;
                com.valdetia.passenger.fragments.otp.OtpFragment view = this.mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {


                    view.resendCode();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): args
        flag 1 (0x2L): timer
        flag 4 (0x10L): view
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
