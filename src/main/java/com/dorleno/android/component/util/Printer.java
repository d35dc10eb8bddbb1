/*
 * Writes a line to the Android log at the wtf level, with address as the tag.
 */
package com.dorleno.android.component.util;

import android.content.Context;
import android.util.Log;

public class Printer {

    /**
     * The context is never read, and any throwable from logging is printed and swallowed.
     */
    public static void writeData(Context ignoredContext, String address, String line) {
        try {
            Log.wtf(address, line);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

}
