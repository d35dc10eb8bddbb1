/*
 * Receives a service-binding report for one API and applies it to a manager held only through a
 * weak reference, so the listener does not keep the manager reachable. Each report compares the
 * current looper with the looper of the manager's handler and takes the manager's lock. Only while
 * the manager's state check for 0 passes does it go on: a failed result is passed on with the
 * stored API and enabled flag, and sign-in starts if the manager requires it.
 */
package api.internal.clients;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 连接报告接收器.
 */
public final class ConnectionReportListener implements g4.c_2.c_3 {

    public final WeakReference<ViewDataBindingBase2> managerRef;

    /**
     * 待检测的 Api.
     */
    public final com.google.android.gms.common.api.a_2<?> api;

    public final boolean enabled;

    /**
     * 构造函数.
     *
     * @param manager 待监听的管理器
     * @param api     待检测的 Api
     * @param enabled 是否激活
     */
    public ConnectionReportListener(ViewDataBindingBase2 manager, com.google.android.gms.common.api.a_2<?> api, boolean enabled) {
        this.managerRef = new WeakReference<>(manager);
        this.api = api;
        this.enabled = enabled;
    }

    @Override
    public final void onReportServiceBinding(@NonNull e4.a_2 connectionResult) {
       ViewDataBindingBase2 manager = this.managerRef.get();
        // If the manager has been collected, the report is dropped.
        if (manager == null) {
            return;
        }

        g4.r_2.checkState(Looper.myLooper() == ViewDataBindingBase2.getHandlerHolder(manager).handler.getLooper(),
                "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        ViewDataBindingBase2.getLock(manager).lock();

        try {
            if (!ViewDataBindingBase2.isStateValid(manager, 0)) {
                return;
            }

            if (!connectionResult.isSuccess()) {
                ViewDataBindingBase2.handleConnectionResult(manager, connectionResult, api, enabled);
            }

            if (ViewDataBindingBase2.isSignInRequired(manager)) {
                ViewDataBindingBase2.startSignIn(manager);
            }
        } finally {
            // Unlocking in finally releases the lock on every path, including the early return
            // when the state check fails.
            ViewDataBindingBase2.getLock(manager).unlock();
        }
    }

    public static boolean isEnabled(ConnectionReportListener listener) {
        return listener.enabled;
    }

}
