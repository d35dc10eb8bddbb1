/*
 * Declares the typed data-binding handle for the splash layout, LayoutIds.box_fragment_splash. It
 * exposes the logo, the retry controls, the loading indicators, the environment-switch button, the
 * continue button and a background view. Three boolean bindables (debug, standalone, loading),
 * plus the fragment and its SplashViewModel, are the variables the layout's expressions read. Each
 * variable has a plain getter and an abstract setter implemented by the concrete subclass.
 * Instances come from the inflate overloads or from bind, and all of these hand the layout id to
 * ViewDataBinding together with the default component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.splash.SplashViewModel;

import cab.tallano.snappuikit.loading.TallanoLoading;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.fragments.splash.SplashFragment;
import com.valdetia.passenger.view.ValdeTiaButton;
import com.valdetia.passenger.view.ValdeTiaLoading;

public abstract class SplashFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ValdeTiaLoading bottomLoadingForStandalone;

    @NonNull
    public final ValdeTiaButton btnChangeEnvironment;

    @NonNull
    public final ValdeTiaButton continueSplash2;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialTextView retryBtn;

    @NonNull
    public final MaterialTextView retryForStandalone;

    @NonNull
    public final TallanoLoading tallanoGroupLoading;

    /**
     * Typed only as View, so only View methods are available through this field, whatever element
     * the layout places there.
     */
    @NonNull
    public final View standaloneAppBackground;

    /**
     * All three flags are false until their setters run, and that is what the layout sees on a
     * fresh binding.
     */
    @Bindable
    public boolean mIsDebug;

    @Bindable
    public boolean mIsStandAlone;

    @Bindable
    public boolean mLoading;

    @Bindable
    public SplashFragment mView;

    @Bindable
    public SplashViewModel mVm;

    public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ValdeTiaLoading bottomLoadingForStandalone,
            ValdeTiaButton btnChangeEnvironment, ValdeTiaButton continueSplash2,
            AppCompatImageView ivLogo, MaterialTextView retryBtn,
            MaterialTextView retryForStandalone, TallanoLoading tallanoGroupLoading,
            View standaloneAppBackground) {
        // The eight view references are stored once and never reassigned, because the fields are
        // final.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLoadingForStandalone = bottomLoadingForStandalone;
        this.btnChangeEnvironment = btnChangeEnvironment;
        this.continueSplash2 = continueSplash2;
        this.ivLogo = ivLogo;
        this.retryBtn = retryBtn;
        this.retryForStandalone = retryForStandalone;
        this.tallanoGroupLoading = tallanoGroupLoading;
        this.standaloneAppBackground = standaloneAppBackground;
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the caller attaches the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends its layout
        // params.
        return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_splash, root, attachToRoot, component);
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, LayoutIds.box_fragment_splash, null, false, component);
    }

    public static SplashFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding made for box_fragment_splash is of this class.
        return (SplashFragmentBinding)bind(component, view, LayoutIds.box_fragment_splash);
    }

    public boolean getIsDebug() {
        return mIsDebug;
    }

    /**
     * Writing mIsDebug directly instead of calling this setter skips whatever the subclass does on
     * a change.
     */
    public abstract void setIsDebug(boolean isDebug);

    public boolean getIsStandAlone() {
        return mIsStandAlone;
    }

    public abstract void setIsStandAlone(boolean isStandAlone);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(boolean loading);

    @Nullable
    public SplashFragment getView() {
        return mView;
    }

    public abstract void setView(@Nullable SplashFragment view);

    @Nullable
    public SplashViewModel getVm() {
        // Null until setVm is called.
        return mVm;
    }

    public abstract void setVm(@Nullable SplashViewModel vm);
}
