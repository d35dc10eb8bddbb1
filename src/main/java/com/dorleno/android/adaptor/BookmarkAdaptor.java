/*
 * Shows each saved Address in a RecyclerView as a white card built entirely in code, with rows for
 * nickname, address, name and phone number, followed by a divider and a bar of delete and edit
 * actions. createView, box, item, icon, text and functions assemble the view tree, and each child
 * the Holder needs later gets one of the private integer ids so findViewById can locate it again.
 * onBindViewHolder fills the four text rows from the Address at the bound position and wires the
 * two action labels to the CallBack, handing that Address back.
 */
package com.dorleno.android.adaptor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.Address;

import java.util.ArrayList;

public class BookmarkAdaptor extends RecyclerView.Adapter<BookmarkAdaptor.Holder> {

    /**
     * Besides being the Context for every view, the activity supplies the dimensions read here
     * (medium, small, line, toolbar_size), the toPx conversion and the background resource
     * returned by getBackground.
     */
    private BookmarkActivity context;
    private ArrayList<Address> list;
    /**
     * Height in pixels of each info row, taken from toPx(45) once in the constructor; the icon
     * size is derived from it.
     */
    private int size;
    private CallBack callBack;

    public BookmarkAdaptor(BookmarkActivity context, ArrayList<Address> list, CallBack callBack) {
        this.size = context.toPx(45);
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
        // The view type argument is ignored because every row uses the same card layout, so any
        // recycled card can hold any Address.
        return new Holder(createView());
    }

    private View createView() {
        CardView card = new CardView(context);
        int w = context.medium;
        int bottom = context.small;
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the card spans the list
        // width and grows with its content. context.small is the last margin entry and
        // context.medium is each of the other three.
        card.setLayoutParams(LinearParams.get(-1, -2, new int[]{w, w, w, bottom}));
        card.setCardElevation(3);
        card.setRadius(context.toPx(5));
        card.setCardBackgroundColor(0xffffffff);
        card.addView(box());
        return card;
    }

    private View box() {
        LinearLayout v = new LinearLayout(context);
        v.setOrientation(LinearLayout.VERTICAL);
        v.setLayoutParams(FrameParams.get(-1, -2));

        // The order of these calls fixes the vertical order on the card. Holder does not depend on
        // it, because it looks each row up by id.
        v.addView(item(NICKNAME));
        v.addView(item(ADDRESS));
        v.addView(item(NAME));
        v.addView(item(PHONE));
        v.addView(line());
        v.addView(functions());

        return v;
    }

    /**
     * Each row is a RelativeLayout with the icon pinned right and the text filling the space to
     * its left. The text view takes the row's id, while the icon always takes ICON.
     */
    private View item(int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(LinearParams.get(-1, size));

        layout.addView(icon(id));
        layout.addView(text(id));

        return layout;
    }

    /**
     * These serve as view ids for the text fields and as switch keys in icon. They must stay
     * distinct from each other and from ICON, DELETE and EDIT, or findViewById in Holder would
     * return the wrong view.
     */
    private static final int NICKNAME = 2534545;
    private static final int NAME = 2553455;
    private static final int PHONE = 2553545;
    private static final int ADDRESS = 5534545;

    private View line() {
        View view = new View(context);
        view.setLayoutParams(LinearParams.get(-2, context.line, new int[]{context.medium, 0, context.medium, 0}));
        view.setBackgroundResource(R.color.lite);

        return view;
    }

    /**
     * Every row's icon shares this id. That works because the LEFT_OF rule in text resolves among
     * siblings of the same row, and nothing looks icons up by id.
     */
    private static final int ICON = 851472;

    private View icon(int id) {
        // The icon side is 40 percent of the row height: with size 90 px, 4.0f * 90 / 10 = 36 px.
        // The float math keeps any fraction until the cast truncates it.
        int s = (int) ((4.0f * size) / 10);

        ImageView icon = new ImageView(context);
        icon.setId(ICON);
        icon.setLayoutParams(RelativeParams.get(s, s, new int[]{context.medium, 0, context.medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));
        // An id outside the four row constants leaves the ImageView without an image.
        switch (id){

            case NICKNAME:{
                icon.setImageResource(R.mipmap.bookmark_enable);
            } break;

            case NAME:{
                icon.setImageResource(R.mipmap.bookmark_name);
            } break;

            case PHONE:{
                icon.setImageResource(R.mipmap.bookmark_phone);
            } break;

            case ADDRESS:{
                icon.setImageResource(R.mipmap.bookmark_address);
            } break;

        }

        return icon;
    }

    private View text(int id) {
        AppText tv = new AppText(context);
        tv.setId(id);
        tv.setMaxLines(2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.DKGRAY);
        // The text stretches left but stops at the icon through LEFT_OF ICON. Long text therefore
        // wraps to two lines and then ends in an ellipsis instead of running under the icon.
        tv.setLayoutParams(RelativeParams.get(-1, -2, new int[]{context.medium, 0, 0, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, ICON}));

        // Only the nickname row is bold, and it keeps the current typeface family.
        if (id == NICKNAME) tv.setTypeface(tv.getTypeface(), Typeface.BOLD);

        return tv;
    }

    private static final int DELETE = 5418704;
    private static final int EDIT = 5418714;

    private View functions() {
        LinearLayout functions = new LinearLayout(context);
        functions.setOrientation(LinearLayout.HORIZONTAL);
        // The height comes from the activity's toolbar_size. Each child gets width 0 and weight 1
        // in function, so delete and edit split the bar in half.
        functions.setLayoutParams(LinearParams.get(-1, context.toolbar_size));

        functions.addView(function(DELETE));
        functions.addView(function(EDIT));

        return functions;
    }

    private View function(int id) {
        AppText tv = new AppText(context);
        tv.setId(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(2);
        tv.setLayoutParams(LinearParams.get(0, -1, 1f));
        // Uses the same activity-supplied background resource as the rows in SearchAdaptor.
        tv.setBackgroundResource(context.getBackground());
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);

        switch (id){

            case DELETE:{
                tv.setText("حذف کردن");
                tv.setTextColor(context.getResources().getColor(R.color.red));
            } break;

            case EDIT:{
                tv.setText("ویرایش");
                tv.setTextColor(context.getResources().getColor(R.color.link_button));
            } break;

        }

        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Both listeners are replaced on every bind, so a recycled card always reports the Address
        // it currently shows.
        final Address address = list.get(i);

        holder.addressText.setText(address.getAddress());
        holder.nameText.setText(address.getName());
        holder.nicknameText.setText(address.getNickName());
        holder.phoneText.setText(address.getPhoneNumber());

        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onEdit(address);
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onDelete(address);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        AppText nicknameText, addressText, nameText, phoneText, editText, deleteText;

        Holder(View itemView) {
            super(itemView);

            // The casts rely on text and function assigning these ids only to AppText views.
            editText = (AppText) itemView.findViewById(EDIT);
            deleteText = (AppText) itemView.findViewById(DELETE);
            nicknameText = (AppText) itemView.findViewById(NICKNAME);
            addressText = (AppText) itemView.findViewById(ADDRESS);
            nameText = (AppText) itemView.findViewById(NAME);
            phoneText = (AppText) itemView.findViewById(PHONE);

        }

    }

    public interface CallBack {
        void onEdit(Address address);
        void onDelete(Address address);
    }

}
