/*
 * Swipe-to-refresh layout whose progress spinner cycles through the accent and primary colours,
 * set once when it is built.
 */
package com.dorleno.android.view.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dorleno.android.R;

/**
 * Pull-to-refresh frame in the app's colours.
 */
public class AppSwipeRefresh extends SwipeRefreshLayout {

    public AppSwipeRefresh(Context context) {
        super(context);
        setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }
}
