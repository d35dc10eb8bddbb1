/*
 * Lists GeoModel results as rows built in code: an icon on the right, the address text in the
 * middle and a small fixed label on the left. Each row is at least size pixels high but can grow
 * for two-line text. onBindViewHolder sets the address and picks the icon by whether the entry
 * came from search. It also makes a tap on the whole row report the GeoModel to the CallBack.
 */
package com.dorleno.android.adaptor;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.GeoModel;

import java.util.ArrayList;

public class SearchAdaptor extends RecyclerView.Adapter<SearchAdaptor.Holder> {

    private MainActivity context;
    private ArrayList<GeoModel> list;
    private CallBack callBack;
    /**
     * Minimum row height in pixels, from toPx(55); the icon is also sized from it.
     */
    private int size;

    public SearchAdaptor(MainActivity context, ArrayList<GeoModel> list, CallBack callBack) {
        this.size = context.toPx(55);
        this.callBack = callBack;
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(createView());
    }

    /**
     * TV, ICON and DETAIL must differ within a row, because the text's layout rules and the Holder
     * both refer to them by id.
     */
    private static final int ICON = 851472;
    private static final int TV = 851471;

    private View createView() {
        RelativeLayout layout = new RelativeLayout(context);
        // Wrap-content height plus the minimum height below means one-line rows stay at size while
        // two-line addresses make the row taller.
        layout.setLayoutParams(LinearParams.get(-1, -2));
        layout.setMinimumHeight(size);
        layout.setBackgroundResource(context.getBackground());

        layout.addView(detail());
        layout.addView(icon());
        layout.addView(text());

        return layout;
    }

    private View icon() {
        // The icon is 40 percent of size: with size 110 px, s = 44 px. The 0.8 scale below then
        // draws it at 80 percent of that without changing the space it takes in layout.
        int s = (int) ((4.0f * size) / 10);

        View icon = new View(context);
        icon.setId(ICON);
        icon.setLayoutParams(RelativeParams.get(s, s, new int[]{context.medium, 0, context.medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));
        icon.setScaleX(.8f);
        icon.setScaleY(.8f);

        return icon;
    }

    private View text() {
        AppText tv = new AppText(context);
        tv.setId(TV);
        tv.setMaxLines(2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.DKGRAY);
        // Without margins, the text is bounded by the icon on the right and the DETAIL label on
        // the left, and it is cut with an ellipsis after two lines.
        tv.setLayoutParams(RelativeParams.get(-1, -2, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, ICON, RelativeLayout.RIGHT_OF, DETAIL}));

        return tv;
    }

    private static final int DETAIL = 42875;

    private View detail() {
        AppText text = new AppText(context);
        text.setId(DETAIL);
        text.setTextColor(0xffcccccc);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        // A single line keeps the label from wrapping and squeezing the address text beside it.
        text.setSingleLine();
        text.setLayoutParams(RelativeParams.get(-2, -2, new int[]{context.medium, 0, context.medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT}));
        text.setText("انتخاب");

        return text;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final GeoModel geoModel = list.get(i);
        holder.textView.setTextColor(Color.DKGRAY);
        holder.textView.setText(geoModel.getAddressText());

        // Search results get their own icon, and every other entry uses the same bookmark image
        // BookmarkAdaptor shows for nicknames.
        if (geoModel.isFromSearch()) {
            holder.iconView.setBackgroundResource(R.mipmap.bookmark_from_search);
        } else {
            holder.iconView.setBackgroundResource(R.mipmap.bookmark_enable);
        }

        // The listener covers the whole row, so a tap anywhere, including on the label, selects
        // the entry. It is replaced on every bind, so recycled rows report the current GeoModel.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onSelect(geoModel);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        AppText textView;
        View iconView;
        View rowLayout;

        Holder(View itemView) {
            super(itemView);

            // The item view itself is kept so onBindViewHolder can attach the row-wide click
            // listener.
            rowLayout = itemView;
            iconView = itemView.findViewById(ICON);
            textView = (AppText) itemView.findViewById(TV);

        }

    }

    public interface CallBack {
        void onSelect(GeoModel geoModel);
    }

}
