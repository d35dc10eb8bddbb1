package com.dorleno.android.view.main.detail;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorleno.android.R;

/**
 * The main screen's tab bar: one label per FooterItem, in the order of list, drawn over the
 * pages. select() marks the item and tells the CallBack.
 */
public class FooterBar extends LinearLayout {

    public enum FooterItem {REQUEST, LIST, PROFILE}

    public static final FooterItem[] list = FooterItem.values();
    private static final String[] titles = {"درخواست", "سفارش‌ها", "پروفایل"};

    public interface CallBack {
        void onSelect(FooterItem item);
    }

    private final CallBack callBack;
    private final TextView[] items = new TextView[list.length];

    public FooterBar(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.white);
        // Above MainView's pager (elevation 3), whose pages leave a toolbar_size band for the bar.
        setElevation(8);
        for (final FooterItem item : list) {
            TextView tv = new TextView(context);
            tv.setText(titles[item.ordinal()]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tv.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            items[item.ordinal()] = tv;
            addView(tv);
        }
    }

    public void select(FooterItem item) {
        for (FooterItem i : list)
            items[i.ordinal()].setTextColor(getResources().getColor(i == item ? R.color.colorAccent : R.color.text_color_light_gray));
        callBack.onSelect(item);
    }
}
