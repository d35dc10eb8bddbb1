/*
 * Groups one listener registration: the register method, its matching unregister method and a
 * Runnable that clears the listener. FeatureAvailabilityTask looks holders up by key. It checks
 * the register method's state and features, and on removal calls the unregister method and clears
 * the register method's listener.
 */
package api.internal.clients;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

/**
 * 注册任务.
 */
public final class RegistrationHolder {

    /**
     * 待处理的注册方法.
     */
    public final RegisterListenerMethod<Api.AnyClient, ?> registerMethod;

    /**
     * 待处理的解除注册方法.
     */
    public final UnregisterListenerMethod<Api.AnyClient, ?> unregisterMethod;

    /**
     * 待处理的清除监听方法.
     */
    public final Runnable clearListenerTask;

    public RegistrationHolder(@NonNull RegisterListenerMethod<Api.AnyClient, ?> registerMethod,
                              @NonNull UnregisterListenerMethod<Api.AnyClient, ?> unregisterMethod,
                              @NonNull Runnable clearListenerTask) {
        this.registerMethod = registerMethod;
        this.unregisterMethod = unregisterMethod;
        this.clearListenerTask = clearListenerTask;
    }
}
