/*
 * Runnable whose run does nothing; INSTANCE is one shared instance.
 */
package api.internal.clients;

/**
 * 空操作执行线程.
 */
public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {

    }
}
