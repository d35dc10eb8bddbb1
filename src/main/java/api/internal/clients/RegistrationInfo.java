package api.internal.clients;

/**
 * 存放注册信息.
 */
public final class RegistrationInfo {

    /**
     * 注册处理结果持有者.
     */
    public final ApiRegistration registration;

    /**
     * 注册索引.
     */
    public final int index;

    /**
     * Api 实例.
     */
    public final com.google.android.gms.common.api.e_2<?> api;

    /**
     * 构造函数.
     *
     * @param registration 注册处理结果持有者
     * @param index        注册索引
     * @param api          Api 实例
     */
    public RegistrationInfo(ApiRegistration registration,
                            int index,
                            com.google.android.gms.common.api.e_2<?> api) {
        // Immutable holder: all three fields are final and stored exactly as given, with no null
        // checks.
        this.registration = registration;
        this.index = index;
        this.api = api;
    }

}
