/*
 * Forwards background-state changes to the owning ApiConnectionManager by posting them to its
 * handler instead of handling them on the calling thread.
 */
package api.internal.clients;

/**
 * 侦听后台任务状态事件.
 */
public final class BackgroundListener implements BackgroundStateMonitor.OnBackgroundStateChangedListener {

    /**
     * 所属管理器.
     */
    public final ApiConnectionManager owner;

    /**
     * 构造函数.
     *
     * @param owner                   管理器
     */
    public BackgroundListener(ApiConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        ApiConnectionManager manager = this.owner;
        // Both the message and its target come from the same handler, with what = 1 and the boxed
        // background flag as obj.
        ApiConnectionManager.getHandler(manager).sendMessage(ApiConnectionManager.getHandler(manager).obtainMessage(1, background));
    }
}
