package api.internal.clients;

import androidx.annotation.NonNull;

/**
 * 注册任务.
 */
public final class RegistrationHolder {

    /**
     * 待处理的注册方法.
     */
    public final DeliveryCategoryView<com.google.android.gms.common.api.a_2.b_2, ?> registerMethod;

    /**
     * 待处理的解除注册方法.
     */
    public final UnregisterMethod<com.google.android.gms.common.api.a_2.b_2, ?> unregisterMethod;

    /**
     * 待处理的清除监听方法.
     */
    public final Runnable clearListenerTask;

    /**
     * Groups the register, unregister and clear-listener steps for one key. All three are
     * required; removal uses the register and unregister methods.
     */
    public RegistrationHolder(@NonNull DeliveryCategoryView<com.google.android.gms.common.api.a_2.b_2, ?> registerMethod,
                              @NonNull UnregisterMethod<com.google.android.gms.common.api.a_2.b_2, ?> unregisterMethod,
                              @NonNull Runnable clearListenerTask) {
        this.registerMethod = registerMethod;
        this.unregisterMethod = unregisterMethod;
        this.clearListenerTask = clearListenerTask;
    }
}
