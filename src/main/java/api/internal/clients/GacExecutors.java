package api.internal.clients;

import java.util.concurrent.ExecutorService;

/**
 * 应用全局线程池工具类
 */
public final class GacExecutors {

    /**
     * 线程池.
     */
    public final static ExecutorService executor;

    static {
        // Created once at class load; getExecutor always returns this same shared instance.
        executor = t4.i_2.zaa().zac(
                2,
                new m4.c_2("GAC_Executor"),
                2
        );
    }

    /**
     * 获取线程池实例对象.
     *
     * @return 线程池实例对象
     */
    public static ExecutorService getExecutor() {
        return executor;
    }

}
