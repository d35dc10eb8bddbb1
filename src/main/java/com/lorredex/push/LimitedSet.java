package com.lorredex.push;

import java.util.Iterator;
import java.util.LinkedHashSet;

/** A set that keeps at most its limit of entries, dropping the oldest first. */
class LimitedSet<E> extends LinkedHashSet<E> {
    private final int limit;

    LimitedSet(int limit) {
        this.limit = limit;
    }

    @Override
    public synchronized boolean add(E e) {
        boolean added = super.add(e);
        Iterator<E> it = iterator();
        while (size() > limit) {
            it.next();
            it.remove();
        }
        return added;
    }
}
