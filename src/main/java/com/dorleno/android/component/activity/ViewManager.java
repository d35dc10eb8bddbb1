/*
 * Abstract activity base that builds its content view in code: a CoordinatorLayout root holding
 * the subclass's view. The subclass supplies that view either as an object from createViewObject
 * or as a layout id from createViewResource. onCreate(Bundle) must run before setContentView(),
 * since it loads the saved screen size and precomputes pixel spacings. setContentView() then
 * builds the tree and calls onAttached, either at once when a size was saved before, or after the
 * first layout pass that gives the root a nonzero size, which is then saved. Back presses go
 * through the guide first, then the content view if it implements BackPressed. In MainActivity,
 * leaving needs a second press within two seconds.
 */
package com.dorleno.android.component.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.params.CoordinatorParams;
import com.dorleno.android.component.util.GuideInstance;

public abstract class ViewManager<T extends View> extends UtilityManager {
    /**
     * Fixed id given to every created content view, so it can be found inside the root.
     */
    private static final int VIEW_ID = 400000001;
    private View createdView;
    public int toolbar_size;
    public int margin;
    public int medium;
    public int small;
    public int tiny;
    public int line;
    public int big;
    public int large;
    private boolean hasDimen;
    public float[] dimen;
    public boolean isMaterial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dimen = getDimen();
        // The size counts as known only when both stored floats do not sum to zero. For example, a
        // saved 1080 and 1920 passes, while the first-launch default {0, 0} fails.
        hasDimen = dimen != null && dimen.length == 2 && dimen[0] + dimen[1] != 0;
        isMaterial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // Spacing values converted once from dp to pixels for subclasses to use in layouts. For
        // example, margin is 19dp, which is 38 px at density 2.
        toolbar_size = toPx(60f);
        margin = toPx(19f);
        medium = toPx(12f);
        small = toPx(5f);
        tiny = toPx(3f);
        line = toPx(1);
        big = toPx(30f);
        large = toPx(80f);
    }

    public void setContentView() {
        setContentView(system());
    }

    public final View getView() {
        return createdView;
    }

    /**
     * Builds the root and stores it in the system field. When no size is saved, a global layout
     * listener waits for the first pass with a nonzero measured width and height. It removes
     * itself so it runs only once, writes the size into dimen, persists it and then calls
     * onAttached.
     */
    private View system() {
        system = new CoordinatorLayout(this);
        system.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        system.addView(view());
        if (hasDimen) {
            onAttached();
        } else {
            system.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (system.getMeasuredWidth() != 0 && system.getMeasuredHeight() != 0) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                system.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                system.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Falls back to the deprecated removal call if the newer one throws.
                            system.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        dimen[0] = system.getMeasuredWidth();
                        dimen[1] = system.getMeasuredHeight();
                        setDimen(dimen);
                        onAttached();
                    }
                }

            });
        }
        return system;
    }

    /**
     * createViewObject takes priority. Only if it returns null is createViewResource used, and a
     * result of 0 there gives an empty plain View. The view always gets VIEW_ID, match-parent
     * params and, on Lollipop and later, an elevation of 2.
     */
    private View view() {
        createdView = createViewObject();
        if (createdView == null) {
            @LayoutRes int id = createViewResource();
            if (id == 0) {
                createdView = new View(this);
            } else {
                createdView = getViewFromResource(id);
            }
        }
        createdView.setId(VIEW_ID);
        createdView.setLayoutParams(CoordinatorParams.get(-1, -1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createdView.setElevation(2f);
        }
        return createdView;
    }

    /**
     * Does nothing before the content view is built. Each id is looked up inside the content view,
     * and ids that are not found are skipped.
     */
    public final void closeSoftKey(int... viewId) {
        if (createdView == null) return;
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            for (int i : viewId) {
                View focusView = createdView.findViewById(i);
                if (focusView != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
    }

    public final void closeSoftKey(View focusView) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focusView != null && imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    public final void openSoftKey(View focusView) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focusView != null && imm != null) {
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * May return null, in which case createViewResource is consulted.
     */
    public abstract T createViewObject();

    @LayoutRes
    public int createViewResource() {
        return 0;
    }

    public abstract void onCreate();

    /**
     * Called once the root is built and a screen size is available, either saved earlier or just
     * measured.
     */
    public void onAttached() {

    }

    /**
     * Lets the content view consume a back press by returning true.
     */
    public interface BackPressed {
        boolean onBackPressed();
    }

    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (GuideInstance.getInstance().dismiss(this)) return;
        if (createdView != null && createdView instanceof BackPressed && ((BackPressed) createdView).onBackPressed())
            return;
        if (!(this instanceof MainActivity)) {
            super.onBackPressed();
            return;
        }

        // A second press while the flag is still set leaves. The Handler clears the flag after
        // 2000 ms, so later presses start over.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        // Shows a short toast before the flag is cleared two seconds later.
        toast("برای خروج دوباره بازگشت را بزنید", Toast.LENGTH_SHORT);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    public final int color(@ColorRes int id) {
        return getResources().getColor(id);
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars. fullscreenMode is set
     * only on Lollipop and later, and only if setting the flag did not throw.
     */
    public final void setFullScreen() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                fullscreenMode = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final int getNavigationBarSize() {
        return ViewManager.getNavigationBarSize(this);
    }

    /**
     * Compares the usable display size with the real one. A narrower usable width means the bar
     * sits at the side, and the width gap is returned. Otherwise the height gap is returned, for
     * example 1920 - 1794 = 126 px, or 0 if the sizes match.
     */
    public static int getNavigationBarSize(Activity activity) {
        Point appUsableSize = getAppUsableScreenSize(activity);
        Point realScreenSize = getRealScreenSize(activity);

        if ((appUsableSize.x < realScreenSize.x)) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y).x;
        }

        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y).y;
        }

        return new Point().y;
    }

    /**
     * Reads the framework dimension by name and returns 0 if the resource does not exist.
     */
    public int getStatusBarSize() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static Point getAppUsableScreenSize(Activity context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    private static Point getRealScreenSize(Activity context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /**
     * Adds the light-status-bar flag with OR, so other visibility flags stay as they were. The
     * status bar icons then draw dark.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void invertStatusBarTextColor() {
        View decor = getWindow().getDecorView();
        if (decor != null) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * True only after setFullScreen has succeeded on Lollipop or later.
     */
    public final boolean isFullScreen() {
        return fullscreenMode;
    }
}
