/*
 * Removes one listener registration, found by key in a request's registration map, and reports
 * through a Boolean task source. canExecute and getRequiredFeatures only look the key up.
 * removeRegistration takes the entry out of the map, unregisters through its unregister method and
 * clears the register method's listener. If the key is missing, it sets the result to false
 * instead.
 */
package api.internal.clients;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 移除注册并设置任务结果.
 */
public final class FeatureAvailabilityTask extends ApiCallTask<Boolean> {

    /**
     * 待检测注册的 Key.
     */
    public final ListenerKey.Key<?> key;

    /**
     * 构造函数.
     *
     * @param key        注册 Key
     * @param taskSource 任务源
     */
    public FeatureAvailabilityTask(ListenerKey.Key<?> key, g5.l_2<Boolean> taskSource) {
        super(4, taskSource);
        this.key = key;
    }

    @Override
    public final boolean canExecute(ApiRequest<?> dataMapStatus) {
        RegistrationHolder holder = dataMapStatus.getRegistrations().get(key);

        // A missing registration and an inactive one both make the task not executable.
        return holder != null && holder.registerMethod.isActive();
    }

    /**
     * 获取当前所需特性值
     *
     * @param dataMapStatus 数据映射状态
     * @return 需要的特性列表
     */
    @Override
    @Nullable
    public final e4.c_2[] getRequiredFeatures(ApiRequest<?> dataMapStatus) {
        RegistrationHolder holder = dataMapStatus.getRegistrations().get(key);
        if (holder == null) {
            // With no registration there is no feature list, so null is returned.
            return null;
        }

        return holder.registerMethod.getRequiredFeatures();
    }

    /**
     * 移除注册.
     *
     * @param dataMapStatus 数据映射状态
     */
    @Override
    public final void removeRegistration(ApiRequest<?> dataMapStatus) throws RemoteException {
        RegistrationHolder holder = dataMapStatus.getRegistrations().remove(key);
        if (holder != null) {
            // Here taskSource is handed to the unregister method, which is left to complete it.
            holder.unregisterMethod.doUnregister(dataMapStatus.getClient(), taskSource);
            holder.registerMethod.clearListener();
        } else {
            // 注册不存在
            taskSource.trySetResult(Boolean.FALSE);
        }
    }

    /**
     * 任务完成回调.
     *
     * @param status 结果回调
     */
    @Override
    public final void onComplete(@NonNull ResultHolder status, boolean success) {
        // FeatureAvailabilityTask 不需要任务完成之后进行操作
    }
}
