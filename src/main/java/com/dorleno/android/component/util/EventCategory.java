/*
 * Declares two event categories, NETWORK_ERROR and VIEW_ACTION.
 */
package com.dorleno.android.component.util;

public enum EventCategory {
    NETWORK_ERROR,
    VIEW_ACTION
}
