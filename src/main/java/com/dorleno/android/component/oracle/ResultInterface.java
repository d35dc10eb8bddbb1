package com.dorleno.android.component.oracle;

/**
 * Callback of one Api call: onBefore when it is queued, then onResult with the response body, or
 * onError with the server's message, or onConnection when the server cannot be reached. onRetry
 * is what the connection prompt's retry button runs.
 */
public interface ResultInterface {
    void onBefore();

    void onResult(String result);

    void onError(String error);

    void onConnection();

    void onRetry();
}
