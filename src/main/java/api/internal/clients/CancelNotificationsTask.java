/*
 * Runnable that asks the manager's availability helper to cancel availability-error notifications
 * for the manager's notification key. Both values are read from the manager when it runs, not at
 * construction.
 */
package api.internal.clients;

public final class CancelNotificationsTask implements Runnable {

    /**
     * 管理器.
     */
    public final ViewDataBindingBase2 manager;

    public CancelNotificationsTask(ViewDataBindingBase2 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ViewDataBindingBase2.getAvailabilityHelper(manager)
                .cancelAvailabilityErrorNotifications(ViewDataBindingBase2.getNotificationKey(manager));
    }

}
