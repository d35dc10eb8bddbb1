/*
 * Shows the domain choice screen: the activity only builds a ChoiceDomainView and sets it as
 * content, with no user check or status bar styling.
 */
package com.dorleno.android.activity;

import android.view.View;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.view.ChoiceDomainView;

public class ChoiceDomainActivity extends BaseActivity {

    public ChoiceDomainView choiceDomainView;

    @Override
    public View createViewObject() {
        choiceDomainView = new ChoiceDomainView(this);
        return choiceDomainView;
    }

    @Override
    public void onCreate() {
        setContentView();
    }
}
