/*
 * Declares what a screen controller exposes: its presenter, router and view, its parent interactor
 * and controller, back-press removal hooks, and context, resource and navigation accessors, so
 * other code can drive a controller without knowing its concrete class.
 */
package cab.tallano.arch.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

/**
 * Extending LifecycleOwner and ActivityResultCaller lets callers observe the controller's
 * lifecycle and register result launchers through this same reference.
 */
public interface BaseController extends LifecycleOwner, ActivityResultCaller {
    BasePresenter getControllerPresenter();

    BaseRouter getControllerRouter();

    BaseView getControllerView();

    Class<? extends BaseInteractor> getInteractorClass();

    BaseInteractor getParentInteractor();

    BaseController getParentController();

    boolean hasParent();

    void removeFromBackPress();

    void removeAllFromBackPress();

    void doRemoveFromBackPressed();

    /**
     * From here down the methods match androidx Fragment's public signatures, so a Fragment
     * subclass satisfies them by inheritance.
     */
    String getString(@StringRes int resId);

    String getString(@StringRes int resId, @Nullable Object... formatArgs);

    Bundle getArguments();

    NavController getNavigationController();

    NavController getOvertheMapNavigationController();

    Context getContext();

    Activity requireActivity();

    Activity getActivity();

    Bundle requireArguments();

    Resources getResources();

    CharSequence getText(@StringRes int resId);

    FragmentManager getChildFragmentManager();

    LifecycleOwner getViewLifecycleOwner();

    Fragment getParentFragment();

    void startActivityForResult(@NonNull Intent intent, int requestCode);

    void startActivityForResult(@NonNull Intent intent, int requestCode, @Nullable Bundle options);
}
