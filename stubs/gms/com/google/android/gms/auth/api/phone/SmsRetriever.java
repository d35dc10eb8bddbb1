// Stand-in for Google Play services SMS Retriever (not the real one): names the broadcast and its
// extras. The SMS arrives as the SMS_RETRIEVED_ACTION broadcast with a Status (EXTRA_STATUS) and
// the text (EXTRA_SMS_MESSAGE), which a test or harness sends.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
