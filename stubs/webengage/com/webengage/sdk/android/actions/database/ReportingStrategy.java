// Stand-in for the WebEngage SDK (not the real one): when events would be sent (none are).
package com.webengage.sdk.android.actions.database;

public enum ReportingStrategy { BUFFER, FORCE_SYNC }
