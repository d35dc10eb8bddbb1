package com.lorredex.push;

/** Device events the push service reacts to. */
public enum DeviceEvent {
    DeviceIdChange
}
