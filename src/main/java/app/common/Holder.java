/*
 * Mutable one-value box whose public field, getter and setter all read and write the same slot.
 */
package app.common;

public final class Holder<T> {

    public T copy;

    public Holder(T copy) {
        this.copy = copy;
    }

    public final T getCopy() {
        return copy;
    }

    public final void setCopy(T copy) {
        this.copy = copy;
    }
}
