package com.lorredex.push;

/** Lifecycle events of the push service. */
public enum ServiceStateEvent {
    STARTED, STOPPED
}
