/*
 * Connection state ApiManager uses while a connection is pending. Enqueued or executed calls run
 * at once against the client registered for their key. The connecting flag records whether connect
 * has started listeners: connect starts every pending listener and returns false, or, when there
 * are none, clears the manager's connection result and returns true. resume and cancelPending act
 * only while connecting, and both reset the flag first.
 */
package api.internal.clients;

import android.os.Bundle;
import android.os.DeadObjectException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.Set;

/**
 * Api 管理器对应的等待连接状态.
 */
public final class PendingConnectionState implements ConnectionState {

    /**
     * 是否正在连接
     */
    public boolean connecting;

    /**
     * 管理器
     */
    public final ApiManager apiManager;


    public PendingConnectionState(ApiManager apiManager) {
        connecting = false;
        this.apiManager = apiManager;
    }

    public static ApiManager getApiManager(PendingConnectionState state) {
        return state.apiManager;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.a_2.b_2,
            R extends com.google.android.gms.common.api.n_2,
            T extends com.google.android.gms.common.api.internal.a_2<R, A>> T enqueue(T task) {
        // Enqueuing is not deferred; the task goes straight through execute.
        return this.execute(task);
    }

    @Override
    public final void cancelPending() {
        if (connecting) {
            connecting = false;

            // Resetting the flag before posting means a repeated cancelPending call posts nothing
            // more.
            apiManager.post(new CancelPendingTask(this, this));
        }
    }

    @Override
    public final <A extends com.google.android.gms.common.api.a_2.b_2,
            T extends com.google.android.gms.common.api.internal.a_2<? extends com.google.android.gms.common.api.n_2, A>> T execute(T task) {
        try {
            // The task is recorded in the call tracker before the client lookup and run.
            apiManager.state.callTracker.addToQueue(task);
            ManagerState manager_state = apiManager.state;
            com.google.android.gms.common.api.a_2.c_2 api_client_key = task.getClientKey();
            com.google.android.gms.common.api.a_2.f client = manager_state.clients
                    .get(api_client_key);

            g4.r_2.checkNotNull(client, "Appropriate Api was not requested.");

            // A disconnected client whose key has a recorded failure gets a failed Status(17)
            // instead of running. A connected client runs even if a failure is recorded.
            if (!client.isConnected() && apiManager.failures.containsKey(task.getClientKey())) {
                task.setFailedResult(new Status(17));
            } else {
                task.run(client);
            }
        } catch (DeadObjectException ignored) {
            // A dead remote object ends this run; a RetryConnection task is posted and the same
            // task is still returned.
            apiManager.post(new RetryConnection(this, this));
        }

        return task;
    }

    @Override
    public final void onConnectionReady() {

    }

    @Override
    public final void onConnectionSuspended(int cause) {
        apiManager.setConnectionResult(null);
        apiManager.tracker.onSuspended(cause, connecting);
    }

    @Override
    public final boolean connect() {
        // A second connect while listeners are starting returns false without starting them again.
        if (connecting) {
            return false;
        }

        Set<ConnectionListener> pendingListeners = apiManager.state.listeners;
        if (pendingListeners != null && !pendingListeners.isEmpty()) {
            this.connecting = true;
            for (ConnectionListener listener : pendingListeners) {
                listener.start();
            }

            return false;
        }

        apiManager.setConnectionResult(null);
        return true;
    }

    public final void resume() {
        if (connecting) {
            connecting = false;
            apiManager.state.callTracker.clear();
            // connect may set connecting again if pending listeners remain.
            this.connect();
        }
    }

    @Override
    public final void onConnectionFailed(e4.a_2 result, com.google.android.gms.common.api.a_2<?> api, boolean enabled) {

    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {

    }
}
