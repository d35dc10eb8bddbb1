/*
 * Runs one API call: doExecute obtains a consumer from the stored callback via
 * ApiMethod.Callback.getConsumer and gives it the client and task source. The listener key,
 * required features, auto-resolve flag and method value go unchanged to the DeliveryCategoryView
 * superclass.
 */
package api.internal.clients;

import android.os.RemoteException;

/**
 * 执行 Api 方法调用.
 */
public final class ApiExecution extends DeliveryCategoryView<com.google.android.gms.common.api.a_2.b_2, Void> {

    /**
     * 待处理的回调.
     */
    public final ApiMethod.Callback callback;

    /**
     * 构造函数.
     *
     * @param callback     待处理的回调
     * @param requiredFeatures 当前 Api 需求的特性
     * @param autoResolveMissingFeatures 是否解决缺失的特性
     */
    public ApiExecution(ApiMethod.Callback callback,
                        ListenerKey listenerKey,
                        e4.c_2[] requiredFeatures,
                        boolean autoResolveMissingFeatures,
                        int method) {
        super(listenerKey, requiredFeatures, autoResolveMissingFeatures, method);
        this.callback = callback;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.a_2.b_2 client,
                                g5.l_2<Void> taskSource) throws RemoteException {
       // doExecute never touches taskSource itself, so completing the Void task is left entirely
       // to the consumer.
       ApiMethod.Callback.getConsumer(callback).accept(client, taskSource);
    }

}
