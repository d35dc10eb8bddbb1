package api.internal.clients;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * 生命周期回调宿主.
 */
public interface LifecycleCallbackHost {
    /**
     * 添加生命周期回调.
     *
     * @param tag              tag
     * @param lifecycleCallback 接收到的新的回调
     */
    void addCallback(@NonNull String tag, @NonNull LifecycleCallback lifecycleCallback);

    /**
     * 根据 tag 获取对应生命周期回调.
     *
     * @param tag   tag
     * @param clazz 生命周期回调对应的 Class 对象
     * @return 获取到的生命周期回调
     */
    @Nullable
    <T extends LifecycleCallback> T getCallbackOrNull(@NonNull String tag, @NonNull Class<T> clazz);

    /**
     * May return null, so callers must check before using the activity.
     */
    @Nullable
    Activity getLifecycleActivity();

    /**
     * The code is the request code used to match the result when it comes back.
     */
    void startActivityForResult(@NonNull Intent intent, int code);

    /**
     * 判断当前是否已启动.
     *
     * @return 返回 true 表示已经启动
     */
    boolean isStarted();

    /**
     * 判断当前是否已经创建.
     *
     * @return 返回 true 表示已被创建
     */
    boolean isCreated();

}
