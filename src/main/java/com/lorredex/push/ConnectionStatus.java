package com.lorredex.push;

/** State of the push connection, posted on the event bus when it changes. */
public enum ConnectionStatus {
    NOT_INITIALIZED, CONNECTING, CONNECTED, DISCONNECTED
}
