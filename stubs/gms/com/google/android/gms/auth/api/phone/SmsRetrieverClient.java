// Stand-in for Google Play services SMS Retriever (not the real one): starting the retriever
// always succeeds and records when it was last started; nothing listens for real SMS.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.os.SystemClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    /** Uptime (ms) of the last start, or -1: lets a test see that the app asked for the SMS. */
    public static long lastStartedAt = -1;

    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        lastStartedAt = SystemClock.uptimeMillis();
        return Tasks.forResult(null);
    }
}
