/*
 * Kinds of order action, with toArray returning a new array of all four in declaration order.
 */
package app.common;

public enum OrderAction {
    Unknown,
    CREATE,
    CANCEL,
    ACCEPT;

    public static final OrderAction[] toArray() {
        return new OrderAction[]{Unknown, CREATE, CANCEL, ACCEPT};
    }
}
