// Stand-in for the WebEngage SDK (not the real one): the analytics handle, which the app only
// fetches; nothing is tracked.
package com.webengage.sdk.android;

public final class Analytics {
    Analytics() {
    }
}
