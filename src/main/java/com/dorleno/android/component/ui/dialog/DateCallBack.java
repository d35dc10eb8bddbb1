/*
 * Callback that delivers a chosen date, time and language; ANIM_TIME is a shared constant.
 */
package com.dorleno.android.component.ui.dialog;

import com.dorleno.android.component.BaseApplication;

public interface DateCallBack {
    long ANIM_TIME = 250;

    void onResult(int[] date, int[] time, BaseApplication.Language language);
}
