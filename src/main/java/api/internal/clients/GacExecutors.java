/*
 * Holds one ExecutorService built once in the static initializer with threads from a
 * NamedThreadFactory named "GAC_Executor". getExecutor returns that same instance, so work from
 * all callers shares it.
 */
package api.internal.clients;

import java.util.concurrent.ExecutorService;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

/**
 * 应用全局线程池工具类
 */
public final class GacExecutors {

    /**
     * 线程池.
     */
    public final static ExecutorService executor;

    static {
        executor = com.google.android.gms.internal.base.zam.zacv().zaa(
                2,
                new NamedThreadFactory("GAC_Executor"),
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
