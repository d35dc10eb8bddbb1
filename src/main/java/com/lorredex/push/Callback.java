package com.lorredex.push;

/** Outcome of a push operation (subscribe, publish). */
public interface Callback<T> {
    void onSuccess(T value);

    void onFailure(Throwable error);
}
