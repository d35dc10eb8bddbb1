package com.lorredex.push;

/** Build flags of the push client. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
