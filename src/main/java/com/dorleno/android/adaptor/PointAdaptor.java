/*
 * Shows a list of Points as fixed-height rows built in code, each with a dot on the right, the
 * point's address text, and edit and delete buttons on the left. onBindViewHolder colors the dot
 * by position, hides delete for the first two positions and falls back to fixed text when a point
 * has no address. It also marks editable points in red with a shake animation. Button taps go to
 * the CallBack with the bound Point.
 */
package com.dorleno.android.adaptor;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppButton;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.Point;

import java.util.ArrayList;

public class PointAdaptor extends RecyclerView.Adapter<PointAdaptor.Holder> {

    private MainActivity context;
    private ArrayList<Point> list;
    private int size;
    private CallBack callBack;
    /**
     * Side of the delete button, from toPx(48), slightly larger than the toPx(45) size used for
     * the row height and the edit button.
     */
    private int deleteSize;

    public PointAdaptor(MainActivity context, ArrayList<Point> list, CallBack callBack) {

        this.callBack = callBack;
        this.context = context;
        this.list = list;

        this.size = context.toPx(45);
        this.deleteSize = context.toPx(48);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(itemView());
    }

    private View itemView() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(LinearParams.get(-1, size));

        layout.addView(btn(DELETE));
        layout.addView(btn(EDIT));
        layout.addView(image());
        layout.addView(addressTitle());

        return layout;
    }

    /**
     * These act both as view ids and as the keys that choose layout, background and label in btn.
     * They must differ from PIN and ADDRESS, because Holder finds each view by id.
     */
    private static final int DELETE = 851472;
    private static final int EDIT = 851471;

    private View btn(int id) {
        AppButton btn = new AppButton(context);
        btn.setId(id);

        if (id == DELETE) {
            // Delete sits right of EDIT, centered vertically, with a negative context.medium as
            // its first margin entry.
            btn.setLayoutParams(RelativeParams.get(deleteSize, deleteSize, new int[]{-context.medium, 0, 0, 0}, new long[]{RelativeLayout.RIGHT_OF, EDIT, RelativeLayout.CENTER_VERTICAL}));
        } else {
            // Edit is anchored to the parent's left edge and is size pixels square, matching the
            // row height.
            btn.setLayoutParams(RelativeParams.get(size, size, new long[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL}));
        }
        // Any id other than EDIT gets the remove image and the other label, so only DELETE and
        // EDIT are expected here.
        btn.setBackgroundResource(id == EDIT ? R.mipmap.request_point_edit : R.mipmap.request_point_remove);
        btn.setWord(id == EDIT ? "ویرایش" : "حذف");

        return btn;
    }

    private static final int PIN = 851470;

    private View image() {
        View img = new View(context);
        img.setId(PIN);
        // A plain View with a toPx(10) square size serves as the dot; onBindViewHolder picks its
        // circle drawable per row.
        img.setLayoutParams(RelativeParams.get(context.toPx(10), context.toPx(10), new int[]{context.medium, 0, context.medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));

        return img;
    }

    private static final int ADDRESS = 851473;

    private View addressTitle() {
        AppText tv = new AppText(context);
        tv.setId(ADDRESS);
        // The text fills the space between the dot on the right and the delete button,
        // right-aligned and cut to two lines with an ellipsis.
        tv.setLayoutParams(RelativeParams.get(-1, -2, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, PIN, RelativeLayout.RIGHT_OF, DELETE}));
        tv.setGravity(Gravity.RIGHT);
        tv.setTextColor(context.getResources().getColor(R.color.text_color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);

        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final Point point = list.get(i);
        // A null entry returns before any listener, visibility or text is set for this row.
        if (point == null) return;

        // The first point gets the green dot, and every later point gets the primary-colored one.
        if (i == 0) {
            holder.pin.setBackgroundResource(R.drawable.circle_green);
        } else {
            holder.pin.setBackgroundResource(R.drawable.circle_primery);
        }

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onEdit(point);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onDelete(point);
            }
        });

        // Delete is offered only from index 2 on. With three points, for example, only the third
        // row shows it, and the first two can only be edited.
        if (i >= 2) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        // Both the GeoLocation and its address text are checked, so a point missing either one
        // shows the fixed placeholder text.
        if (point.getGeoLocation() != null && point.getGeoLocation().getAddressText() != null) {
            holder.address.setText(point.getGeoLocation().getAddressText());
        } else {
            holder.address.setText("بدون نشانی مشخص");
        }

        // A new Animation is loaded on each bind, but it starts only for editable points.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);

        // Editable points turn red and shake. The else branch restores the normal color, because a
        // recycled row may previously have been red.
        if (point.isEditable()) {
            holder.address.setTextColor(context.getResources().getColor(R.color.red));
            holder.address.startAnimation(animation);
        } else {
            holder.address.setTextColor(context.getResources().getColor(R.color.text_color));
        }

    }

    public static class Holder extends RecyclerView.ViewHolder {

        /**
         * These fields are private, but PointAdaptor's own methods can still read them because
         * Holder is nested in it; that is how onBindViewHolder reaches them.
         */
        private AppText address;
        private View delete, edit, pin;

        public Holder(View itemView) {
            super(itemView);

            address = (AppText) itemView.findViewById(ADDRESS);
            delete = itemView.findViewById(DELETE);
            edit = itemView.findViewById(EDIT);
            pin = itemView.findViewById(PIN);

        }

    }

    public interface CallBack {
        void onEdit(Point point);
        void onDelete(Point point);
    }

}
