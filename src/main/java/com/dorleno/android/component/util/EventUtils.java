/*
 * Forwards an event name and its bundle to the tracker that the application instance holds.
 */
package com.dorleno.android.component.util;

import android.os.Bundle;

import com.dorleno.android.Application;

public class EventUtils {

    public static void AddEventToFirebase(String eventName, Bundle bundle) {
        Application.getApplicationInstance().getTrackerInstance().logEvent(eventName, bundle);
    }
}
