/*
 * Binder interface with one call, onResult, that carries a Status. Stub.asInterface returns the
 * in-process implementation when the binder's local interface is a StatusCallback, and otherwise
 * wraps the binder in a StatusCallbackProxy. On the receiving side, Stub's a method handles code 1
 * by passing the result of t4.c_2.zaa over the data parcel and Status.CREATOR to onResult.
 */
package api.internal.clients;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Binder 状态回调.
 */
public interface StatusCallback extends IInterface {

    /**
     * 结果回调.
     *
     * @param status 状态
     */
    void onResult(@NonNull Status status) throws RemoteException;

    /**
     * BinderStub.
     */
    abstract class Stub extends t4.b_2 implements StatusCallback {

        /**
         * 构造函数.
         */
        public Stub() {
            // asInterface queries this same descriptor string, so the two must match for a local
            // implementation to be found.
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @NonNull
        public static StatusCallback asInterface(@NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if (localInterface instanceof StatusCallback) {
                return (StatusCallback) localInterface;
            }
            return new StatusCallbackProxy(iBinder);
        }

        @Override
        public final boolean a(int code,
                               @NonNull Parcel data,
                               @NonNull Parcel reply,
                               int flags) throws RemoteException {
            if (code == 1) {
                this.onResult(t4.c_2.zaa(data, Status.CREATOR));
                return true;
            }

            // Any code other than 1 is reported as not handled.
            return false;
        }

        @Override
        public abstract void onResult(@NonNull Status status) throws RemoteException;
    }
}
