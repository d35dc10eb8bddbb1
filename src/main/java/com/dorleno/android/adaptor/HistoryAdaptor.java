/*
 * Shows a list of delivery orders as cards in a RecyclerView, each card built in code with a
 * colored biker column on the right and an order column holding fare, id, payment type, status,
 * three address rows and a row of buttons. The builder methods give each view a fixed numeric id,
 * Holder finds the views again by those ids, and onBindViewHolder fills them from one OrderItem
 * through setPlate, setBiker, setPoints, setDetail and setDate. The onGoing flag is set once in
 * the constructor and picks, for every card, either a track button or a recast button, and with it
 * which CallBack methods get wired. Most button taps go back to the caller through CallBack, but
 * the call and rating buttons start the dialer or RateActivity directly.
 */
package com.dorleno.android.adaptor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dorleno.android.Application;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.RateActivity;
import com.dorleno.android.component.model.Date;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.component.util.Printer;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Allotment;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.PointDetail;
import com.dorleno.android.model.Service;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Adapter whose cards are built entirely in code. Every card has the same layout and differs only
 * in what onBindViewHolder writes into it, so each bind step has to set again any view state that
 * a previous item may have left on a recycled holder.
 */
public class HistoryAdaptor extends RecyclerView.Adapter<HistoryAdaptor.Holder> {
    /**
     * Receives the detail, cancel, track and recast taps. It must be non-null, because the click
     * listeners call it without a check.
     */
    private CallBack callBack;
    private MainActivity context;
    /**
     * Backing list, read by index in getItemCount and onBindViewHolder. The adapter keeps the
     * caller's list object, so changes to it show only after the caller notifies the adapter.
     */
    private ArrayList<OrderItem> list;
    /**
     * Fixed at construction. createView reads it to add either the TRACK or the RECAST button, and
     * onBindViewHolder reads it to choose which of the two to wire, so the two uses always agree.
     */
    private boolean onGoing;
    /**
     * View ids that the builder methods assign and Holder looks up again. ORIGIN, DESTINATION and
     * OTHER are also added to PIN and ADDRESS below, giving each address row its own pin id and
     * text id.
     */
    static final private int ORIGIN = 695009;
    static final private int DESTINATION = 695008;
    static final private int OTHER = 695007;
    static final private int PAY_TYPE = 1365000;
    static final private int CALL = 5171515;
    static final private int PRICE = 122000;
    static final private int STATUS = 98000;
    static final private int BUTTONRATE = 5171313;
    static final private int DETAIL = 26585555;
    static final private int TRACK = 26585565;
    static final private int CANCEL = 26585575;
    static final private int AVATAR = 4874847;
    static final private int PROGRESS = 6847824;
    static final private int PLAQUE = 9889418;
    static final private int PLAQUE_TEXT = 9881118;
    static final private int BIKER = 648818;
    static final private int RATINGBAR = 541748;
    static final private int SERVICE = 53481;
    static final private int NUMBER = 695000;
    static final private int DATE = 3187188;
    static final private int RECAST = 41848148;
    /**
     * Offsets added to a row id to get its pin and address view ids. For the origin row, PIN +
     * ORIGIN is 695132 and ADDRESS + ORIGIN is 695245. The destination and other rows come out one
     * and two lower, clear of the other ids here.
     */
    static final private int PIN = 123;
    static final private int ADDRESS = 123 + 113;
    /**
     * Pixel sizes computed once in the constructor through context.toPx and reused by every card
     * built.
     */
    private int cardHeight;
    private int bikerWidth;
    private int medium;
    private int imageSize;
    private int detailHeight;
    private int pointSize;
    /**
     * Reassigned by driverPlate() each time a card is built, so it points at the plate container
     * of the most recently created card. setPlate resizes and shows this one view.
     */
    private LinearLayout driverPlate;


    /**
     * Only stores its arguments and precomputes sizes. No view is built until RecyclerView asks
     * for a holder.
     */
    public HistoryAdaptor(MainActivity context, ArrayList<OrderItem> list, CallBack callBack, boolean o_g) {
        this.callBack = callBack;
        this.context = context;
        this.onGoing = o_g;
        this.list = list;
        cardHeight = context.toPx(375);
        bikerWidth = context.toPx(125);
        medium = context.toPx(15);
        imageSize = context.toPx(70);
        // Height of the two detail rows: toolbar_size plus two medium gaps minus one tiny gap. All
        // three values come from the activity's own size fields, not from toPx.
        detailHeight = context.toolbar_size + context.medium * 2 - context.tiny;
        pointSize = context.toPx(45);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the same view type, so each holder gets a fresh card from createView,
        // and the Holder constructor resolves the card's child views once.
        return new Holder(createView());
    }

    private View createView() {
        CardView view = new CardView(context);
        view.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, cardHeight, new int[]{medium, medium, medium, context.small}));
        view.setMinimumHeight(context.toolbar_size);
        view.setCardBackgroundColor(Color.WHITE);
        view.setCardElevation(context.tiny);
        view.setRadius(context.small);
        // The biker column is added first and the order column second, both inside the card.
        // order() reserves bikerWidth in the third slot of its margin array so it stays clear of
        // the right-aligned biker column, which is bikerWidth wide.
        view.addView(biker());
        view.addView(order());
        return view;
    }

    /**
     * Builds the right-hand column from top to bottom: avatar with progress spinner, rating image,
     * plate, biker name text, call button, rating button, service icon and date text. The bind
     * methods only change the visibility and content of these views, never their order.
     */
    private View biker() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(FrameParams.get(bikerWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        view.setBackgroundResource(R.color.colorPrimary);
        view.addView(bikerImage());
        view.addView(bikerRate());
        view.addView(plaqueFunction());
        view.addView(bikerDetail(BIKER));
        view.addView(bikerCall());
        view.addView(ratingButton());
        view.addView(bikerService());
        view.addView(bikerDetail(DATE));
        return view;
    }

    /**
     * Wraps the plate in a frame with id PLAQUE. setBiker shows or hides this frame as a whole,
     * while setPlate fills the text inside it.
     */
    private View plaqueFunction() {
        LinearLayout frame = new LinearLayout(context);
        frame.setId(PLAQUE);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{context.line, context.big, context.line, context.small}, Gravity.CENTER));
        frame.addView(driverPlate());
        return frame;
    }

    /**
     * Besides returning the new plate container, this stores it in the driverPlate field.
     */
    private View driverPlate() {

        driverPlate = new LinearLayout(context);
        driverPlate.setOrientation(LinearLayout.HORIZONTAL);
        driverPlate.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, Gravity.CENTER));
        driverPlate.setBackgroundResource(R.drawable.plaque_withe_strock_background);
        driverPlate.addView(flagImage());
        driverPlate.addView(plateNumber());

        return driverPlate;
    }

    /**
     * Plate text with id PLAQUE_TEXT. Two lines at 0.7 line spacing fit the two-line form that
     * setPlate builds for nine-character plates.
     */
    private View plateNumber() {
        AppText textView = new AppText(context);
        textView.setId(PLAQUE_TEXT);
        textView.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, context.small, 0}, Gravity.CENTER));
        textView.setTextColor(Color.WHITE);

        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setMaxLines(2);
        textView.setLineSpacing(0, 0.7f);

        return textView;
    }

    /**
     * The icon's 32 by 32 size is passed to RelativeParams as raw values, not converted through
     * toPx like the other sizes.
     */
    private View flagImage() {
        RelativeLayout view = new RelativeLayout(context);
        view.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View image = new View(context);
        image.setLayoutParams(RelativeParams.get(32, 32, new int[]{context.small, 0, context.small, 0}, new long[]{15, 17}));
        image.setBackgroundResource(R.mipmap.iran36);
        view.addView(image);
        return view;
    }

    /**
     * Left-hand column: two detail rows (price with number, pay type with status), three address
     * rows, then the button row, with divider lines between the groups.
     */
    private View order() {
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, bikerWidth, 0}));
        frame.addView(orderDetail(PRICE, NUMBER));
        frame.addView(line());
        frame.addView(orderDetail(PAY_TYPE, STATUS));
        frame.addView(line());
        frame.addView(places(ORIGIN));
        frame.addView(places(DESTINATION));
        frame.addView(places(OTHER));
        frame.addView(line());
        frame.addView(functions());
        return frame;
    }

    /**
     * The buttons share the row equally, since function() gives each one zero width and weight 1.
     */
    private View functions() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, context.toolbar_size, 80));
        view.addView(function(DETAIL));
        view.addView(function(CANCEL));

        Printer.writeData(context, "REST#onGoing  ::  ", "" + onGoing);
        // A card holds only one of TRACK and RECAST, so the other field in Holder is null.
        // onBindViewHolder touches only the one that matches onGoing.
        if (onGoing) {
            view.addView(function(TRACK));
        } else {
            view.addView(function(RECAST));
        }

        return view;
    }

    /**
     * Creates a text button from its id. The switch sets the label, and an id not listed there
     * yields a button with no text.
     */
    private View function(int id) {
        AppText view = new AppText(context);
        view.setTextColor(context.getResources().getColor(R.color.link_button));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(2);
        view.setId(id);
        view.setLayoutParams(LinearParams.get(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f, Gravity.BOTTOM));
        view.setBackgroundResource(context.getBackground());
        switch (id) {
            case RECAST:
                view.setText("ارسال مجدد\nدرخواست");
                break;
            case DETAIL:
                view.setText("جزئیات");
                break;
            case TRACK:
                view.setText("رهگیری");
                break;
            case CANCEL:
                view.setText("انصراف");
                break;
        }
        return view;
    }

    /**
     * One address row of height pointSize. It holds a small pin view, whose color setPoints sets,
     * and an address text of up to two lines, cut with an ellipsis.
     */
    private View places(int id) {

        RelativeLayout frame;

        frame = new RelativeLayout(context);
        frame.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, pointSize));

        frame.addView(image(id));
        frame.addView(addressTitle(id));

        return frame;
    }

    private View addressTitle(int id) {
        AppText textView = new AppText(context);
        // ADDRESS + id must equal the sum Holder looks up, for example ORIGIN + ADDRESS. The rule
        // list passed to RelativeParams names this same row's pin id, id + PIN.
        textView.setId(ADDRESS + id);
        textView.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{medium, 0, 0, 0}, new long[]{15, 0, id + PIN}));
        textView.setGravity(Gravity.RIGHT);
        textView.setTextColor(context.getResources().getColor(R.color.text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        return textView;
    }

    /**
     * Pin dot of 10 by 10 with no background. It stays invisible until setPoints gives it a
     * colored drawable.
     */
    private View image(int id) {
        View view = new View(context);
        view.setId(PIN + id);
        view.setLayoutParams(RelativeParams.get(context.toPx(10), context.toPx(10), new int[]{context.medium, 0, context.medium, 0}, new long[]{15, 11}));
        return view;
    }

    /**
     * Divider whose height is passed to LinearParams as the raw value 1, with a lite color
     * background.
     */
    private View line() {
        View view = new View(context);
        view.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, 1, new int[]{medium, 0, medium, 0}));
        view.setBackgroundResource(R.color.lite);
        return view;
    }

    /**
     * Two-cell row. The first id is built with toId 9 and gets left text gravity, and the second
     * is built with 11 and gets right gravity. For example, PRICE goes left and NUMBER goes right.
     */
    private View orderDetail(int id, int id2) {
        RelativeLayout frame = new RelativeLayout(context);
        frame.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, detailHeight));
        frame.addView(subDetail(id, 9));
        frame.addView(subDetail(id2, 11));
        frame.setPadding(context.medium, 0, context.medium, 0);
        return frame;
    }

    private View subDetail(int id, int toId) {
        AppText view = new AppText(context);
        view.setId(id);
        view.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new long[]{15, toId}));
        view.setTextColor(context.getResources().getColor(R.color.text_color));
        view.setMaxLines(2);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

        // The toId values 9 and 11 equal RelativeLayout.ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT.
        // The text gravity follows the same side, so the left cell's lines align left and the
        // right cell's align right.
        if (toId == 9)
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        else
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        return view;
    }

    private View bikerService() {

        // The icon is 70% of the avatar size, truncated to whole pixels: an imageSize of 210 px
        // gives 147 px.
        int size = (int) (imageSize * 0.7f);
        ImageView view = new ImageView(context);
        // Starts as a plain color. setDetail replaces it with the category image from
        // OrderInstance, and if that lookup throws, the view keeps whatever image it had.
        view.setImageResource(R.color.blur);
        view.setId(SERVICE);
        view.setLayoutParams(LinearParams.get(size, size, new int[]{0, 0, 0, context.small}, Gravity.CENTER_HORIZONTAL));

        return view;
    }

    /**
     * setBiker shows this button only for an assigned biker whose order is neither cancelled nor
     * delivered, and wires it to call() with that biker's phone number.
     */
    private View bikerCall() {
        Button view = new Button(context);
        view.setId(CALL);
        view.setLayoutParams(LinearParams.get(context.toPx(85), context.toPx(35), new int[]{0, context.medium, 0, context.small}, Gravity.CENTER_HORIZONTAL));
        view.setTypeface(context.getTypeface());
        view.setTextColor(context.getResources().getColor(R.color.colorAccent));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        view.setBackgroundResource(R.drawable.button_white_outline);
        view.setText("تماس با راننده");
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    /**
     * setBiker shows this button only for delivered orders that have no rating yet, whether or not
     * a biker is attached.
     */
    private View ratingButton() {
        Button view = new Button(context);
        view.setId(BUTTONRATE);
        view.setLayoutParams(LinearParams.get(context.toPx(85), context.toPx(35), new int[]{0, context.medium, 0, context.margin}, Gravity.CENTER_HORIZONTAL));
        view.setTypeface(context.getTypeface());
        view.setTextColor(context.getResources().getColor(R.color.colorAccent));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        view.setBackgroundResource(R.drawable.button_white_outline);
        view.setText("امتیازدهی");
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    /**
     * White, centered text of up to three lines, used for both the biker name (BIKER) and the date
     * (DATE).
     */
    private View bikerDetail(int id) {
        AppText view = new AppText(context);
        view.setId(id);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        view.setMaxLines(3);
        view.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{context.small, 0, context.small, 0}));
        return view;
    }

    /**
     * Rating image. setBiker takes its drawable from item.getRatingResource(false).
     */
    private View bikerRate() {
        ImageView view = new ImageView(context);
        view.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, context.margin, new int[]{medium, 0, medium, context.medium}));
        view.setId(RATINGBAR);
        return view;
    }

    /**
     * The avatar and progress spinner are both centered in one RelativeLayout, so they share the
     * same spot. setBiker shows the spinner only for PENDING orders.
     */
    private View bikerImage() {

        RelativeLayout frame = new RelativeLayout(context);
        frame.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, medium, 0, context.small}, Gravity.CENTER_HORIZONTAL));

        CircleImageView view = new CircleImageView(context);
        view.setId(AVATAR);
        view.setLayoutParams(RelativeParams.get(imageSize, imageSize, new long[]{RelativeLayout.CENTER_IN_PARENT}));
        view.setBorderColor(Color.WHITE);
        view.setBorderWidth(context.line);
        view.setImageResource(R.color.transparent);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(PROGRESS);
        progressBar.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new long[]{RelativeLayout.CENTER_IN_PARENT}));
        progressBar.setVisibility(View.GONE);

        frame.addView(view);
        frame.addView(progressBar);

        return frame;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Fills a recycled card from the item at position. Listeners are set again on each bind so
        // they capture this item rather than the one bound before.
        final OrderItem item = list.get(position);
        try {
            // getAllotments()[0] throws when the array is null or empty. The catch skips only the
            // plate, so the rest of the card still binds. A null first element does reach
            // setPlate, whose own catch handles it.
            setPlate(holder, item.getAllotments()[0], item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBiker(holder, item);
        setPoints(holder, item);
        setDetail(holder, item);
        setDate(holder, item);

        // Detail is wired for every item, whatever onGoing is.
        holder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onDetail(item);
            }
        });
        // track exists only in ongoing cards. It is hidden while the order is PENDING and shown
        // otherwise. Visibility is set in both cases so a recycled card does not keep the old
        // state.
        if (onGoing) {
            if (item.getStatus() != null && item.getStatus().equals("PENDING"))
                holder.track.setVisibility(View.GONE);
            else
                holder.track.setVisibility(View.VISIBLE);
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onCancel(item);
                }
            });
            holder.track.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onTrack(item);
                }
            });
        } else {
            // Not ongoing, so this card has recast instead of track.
            holder.recast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onRecast(item);
                }
            });
        }
    }

    private void setDate(Holder holder, OrderItem item) {
        // Date.compile formats createdAt as text. The span makes the part before the first newline
        // 13 dip, while the rest keeps the view's 10 dip size.
        String time = Date.compile(item.getCreatedAt(), true);

        SpannableString spannableString = new SpannableString(time);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, time.indexOf("\n"), 0);

        holder.date.setText(spannableString);
    }

    private void setBiker(Holder holder, final OrderItem item) {
        // The scale is reset to 1 first, because the CANCELLED case shrinks the avatar to 0.8 and
        // a recycled holder would otherwise keep that scale.
        holder.avatar.setScaleY(1);
        holder.avatar.setScaleX(1);
        // Switches on the status string. PENDING shows the spinner and the cancel button, and
        // CANCELLED shows a fixed cancelled image. Every other status is handled according to
        // whether the item has an allotment.
        switch (item.getStatus()) {
            case "PENDING":
                holder.bikerText.setText("در جستجوی راننده");
                holder.avatar.setVisibility(View.GONE);
                holder.progress.setVisibility(View.VISIBLE);
                holder.callButton.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
                holder.rateButton.setVisibility(View.GONE);
                holder.plaque.setVisibility(View.GONE);
                holder.cancel.setVisibility(View.VISIBLE);
                break;

            case "CANCELLED":
                holder.avatar.setScaleY(0.8f);
                holder.avatar.setScaleX(0.8f);
                holder.avatar.setVisibility(View.VISIBLE);
                holder.cancel.setVisibility(View.GONE);
                holder.avatar.setImageResource(R.mipmap.order_canceled);
                holder.progress.setVisibility(View.GONE);

                holder.bikerText.setText("لغو شده");
                holder.callButton.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
                holder.rateButton.setVisibility(View.GONE);
                holder.plaque.setVisibility(View.GONE);

                break;

            default:
                if (hasBiker(item)) {
                    // The first allotment is the one shown. hasBiker has already checked that it
                    // is present and non-null.
                    final Allotment allotment = item.getAllotments()[0];
                    String time = allotment.getBikerName() + "";
                    SpannableString spannableString = new SpannableString(time);
                    spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, time.indexOf(""), 0);
                    holder.bikerText.setText(spannableString);

                    holder.avatar.setVisibility(View.VISIBLE);
                    holder.progress.setVisibility(View.GONE);
                    holder.ratingBar.setImageResource(item.getRatingResource(false));

                    // Cancel is hidden once the order reaches any of these statuses.
                    if (item.getStatus().equals("PICKED_UP") ||
                            item.getStatus().equals("DELIVERED") ||
                            item.getStatus().equals("CANCELLED") ||
                            item.getStatus().equals("ARRIVED_AT_DROP_OFF")) {
                        holder.cancel.setVisibility(View.GONE);
                    }

                    // The contact views (call button, rating image and plate) appear only while
                    // the order is still active. The listener captures this allotment, so the call
                    // goes to this item's biker.
                    if (!item.getStatus().equals("CANCELLED") &&
                            !item.getStatus().equals("DELIVERED")) {
                        holder.callButton.setVisibility(View.VISIBLE);
                        holder.ratingBar.setVisibility(View.VISIBLE);
                        holder.plaque.setVisibility(View.VISIBLE);
                        holder.callButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call(allotment.getBikerPhoneNumber());
                            }
                        });
                    } else {
                        holder.callButton.setVisibility(View.GONE);
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.plaque.setVisibility(View.GONE);
                    }

                    // Picasso loads the biker photo into the avatar in the background, showing
                    // default_biker while loading and on failure, and fit() sizes the request to
                    // the view. Any exception thrown while setting up the request falls back to
                    // the same default image.
                    try {
                        Picasso.get().load(allotment.getBikerImageUrl()).placeholder(R.mipmap.default_biker).error(R.mipmap.default_biker).fit().centerCrop().into(holder.avatar);
                    } catch (Throwable e) {
                        holder.avatar.setImageResource(R.mipmap.default_biker);
                        e.printStackTrace();
                    }


                    // Rating is offered only for delivered orders with no rating yet. The tap
                    // turns the whole item into JSON with Gson, puts it in the "order" extra and
                    // starts RateActivity for a result with request code 1001, which comes back
                    // through the activity's onActivityResult.
                    if (item.getStatus().equals("DELIVERED") && item.getRating() == null) {
                        holder.rateButton.setVisibility(View.VISIBLE);
                        holder.rateButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, RateActivity.class);
                                intent.putExtra("order", new Gson().toJson(item));
                                context.startActivityForResult(intent, 1001);
                            }
                        });
                    } else {
                        holder.rateButton.setVisibility(View.GONE);
                    }
                } else { // NO RIDER
                    // No allotment: every biker view is hidden and the avatar is reset to the
                    // default image, so a recycled card shows nothing of the previous biker.
                    holder.avatar.setVisibility(View.GONE);
                    holder.avatar.setImageResource(R.mipmap.default_biker);
                    holder.progress.setVisibility(View.GONE);
                    holder.bikerText.setVisibility(View.GONE);
                    holder.callButton.setVisibility(View.GONE);
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.plaque.setVisibility(View.GONE);
                    holder.rateButton.setVisibility(View.GONE);

                    if (item.getStatus().equals("PICKED_UP") ||
                            item.getStatus().equals("DELIVERED") ||
                            item.getStatus().equals("CANCELLED") ||
                            item.getStatus().equals("ARRIVED_AT_DROP_OFF")) {
                        holder.cancel.setVisibility(View.GONE);
                    }

                    // Same rating rule and RateActivity launch as in the biker branch above.
                    if (item.getStatus().equals("DELIVERED") && item.getRating() == null) {
                        holder.rateButton.setVisibility(View.VISIBLE);
                        holder.rateButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, RateActivity.class);
                                intent.putExtra("order", new Gson().toJson(item));
                                context.startActivityForResult(intent, 1001);
                            }
                        });
                    } else {
                        holder.rateButton.setVisibility(View.GONE);
                    }
                }
                break;

        }


    }

    private void setPoints(Holder holder, final OrderItem item) {
        // Null terminals clear all three rows, leaving transparent pins and empty addresses.
        if (item.getTerminals() == null) {
            holder.originPin.setBackgroundResource(R.color.transparent);
            holder.destinationPin.setBackgroundResource(R.color.transparent);
            holder.otherPin.setBackgroundResource(R.color.transparent);
            holder.originAddress.setText("");
            holder.destinationAddress.setText("");
            holder.otherAddress.setText("");
            return;
        }
        int mOthers = 0;
        // Each terminal is handled by its sequence number: 1 fills the origin row, 2 fills the
        // destination row, and any other number is only counted. Null entries are skipped. For
        // sequence numbers 1, 2, 3 and 4 the count ends at 2, and the third row shows that count
        // of extra stops.
        for (PointDetail pointDetail : item.getTerminals()) {
            if (pointDetail == null)
                continue;
            switch (pointDetail.getSequenceNumber()) {
                case 1:
                    holder.originPin.setBackgroundResource(R.drawable.circle_green);
                    holder.originAddress.setText(pointDetail.getAddress());
                    break;
                case 2:
                    holder.destinationPin.setBackgroundResource(R.drawable.circle_primery);
                    holder.destinationAddress.setText(pointDetail.getAddress());
                    break;
                default:
                    mOthers++;
                    holder.otherPin.setBackgroundResource(R.drawable.circle_gray);
                    break;
            }
        }

        // With no extra stops, background 0 removes the pin drawable and the text is cleared, so
        // the third row shows nothing.
        if (mOthers > 0) {
            holder.otherAddress.setText("و " + mOthers + " مقصد دیگر");
        } else {
            holder.otherAddress.setText("");
            holder.otherPin.setBackgroundResource(0);
        }


    }

    private void setDetail(Holder holder, OrderItem item) {
        // Each cell is a label, a newline, then the value. The bold span runs from 0 to the
        // newline, so only the label is bold. oIdS holds the status text and goes to
        // holder.status, while oIdSS holds the id and goes to holder.number.
        String status = "وضعیت\n" + item.makeStatus();
        String pType = "نوع پرداخت\n" + item.getDeliveryFarePaymentTypeText();
        // The fare goes through context.format before the currency word is appended.
        String dFare = "هزینه سفارش\n" + context.format(item.getCustomerDeliveryFare()) + " ریال";
        String oId = "کد سفر\n" + item.getId();

        // One StyleSpan instance is attached to all four strings, and each SpannableString records
        // its own range for it.
        StyleSpan b = new StyleSpan(Typeface.BOLD);
        SpannableString oIdS = new SpannableString(status);
        SpannableString pTypeS = new SpannableString(pType);
        SpannableString dFareS = new SpannableString(dFare);
        SpannableString oIdSS = new SpannableString(oId);

        oIdSS.setSpan(b, 0, oId.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        dFareS.setSpan(b, 0, dFare.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        oIdS.setSpan(b, 0, status.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        pTypeS.setSpan(b, 0, pType.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder.status.setText(oIdS);
        holder.price.setText(dFareS);
        holder.number.setText(oIdSS);
        holder.payType.setText(pTypeS);

        try {
            // The service icon comes from OrderInstance for the item's delivery category. On any
            // failure it is only logged, and the previous image stays.
            holder.service.setImageResource(OrderInstance.getInstance().getHistoryResource(new Service(item.getDeliveryCategory(), false)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when the allotment array is non-null, non-empty, and its first element is
     * non-null.
     */
    private boolean hasBiker(OrderItem item) {
        if (item.getAllotments() == null || item.getAllotments().length <= 0 || item.getAllotments()[0] == null)
            return false;
        else return true;
    }

    /**
     * Opens the dialer with ACTION_DIAL, which shows the number without placing the call. A number
     * that does not start with 0 gets one in front, so "123" becomes tel:0123. A null number
     * throws inside the try and is only logged.
     */
    private void call(String number) {
        try {
            final Uri data = Uri.parse("tel:" + (number.startsWith("0") ? number : "0" + number));
            final Intent intent = new Intent(Intent.ACTION_DIAL, data);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void setPlate(Holder holder, Allotment allotment, OrderItem item) {
        try {
            final String carLicense = allotment.getVehiclePlateNumber();

            // A null plate, a null delivery category, or a plate shorter than nine characters ends
            // the method without touching the plate views.
            if (carLicense == null || item.getDeliveryCategory() == null || carLicense.length() < 9)
                return;

            // Exactly nine characters is treated as one format. Ten or more characters go to the
            // dash-separated branch.
            boolean isNew = carLicense.length() == 9;

            if (isNew) {
                // keep only the digits and split them over two lines after the third one
                StringBuilder mRes = new StringBuilder();

                for (char c : carLicense.toCharArray()) {
                    if (Character.isDigit(c))
                        mRes.append(c);
                }

                // Exactly eight digits are required. For example, "12X345678" keeps 12345678 and
                // is shown as 123 on the first line and 45678 on the second.
                if (mRes.length() != 8)
                    return;

                holder.plaqueText.setText(mRes.substring(0, 3) + "\n" + mRes.substring(3, mRes.length()));
            } else {
                // dash separated parts are shown in reverse order
                String states[] = carLicense.split("-");

                // Exactly four dash-separated parts are required. They are shown in reverse order
                // with spaces between them, so "a-b-c-d" becomes "d c b a", which is then passed
                // through Application.number2latin.
                if (states.length != 4) {
                    return;
                }

                states[1].length();

                String text = states[3] + " " + states[2] + " " + states[1] + " " + states[0];
                holder.plaqueText.setText(Application.number2latin(text));
            }

            // After a successful parse, the driverPlate container is stretched to full width and
            // made visible, and the text gets right padding and a 10 dip size.
            driverPlate.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, Gravity.CENTER));
            holder.plaqueText.setPadding(0, 0, context.small, 0);
            holder.plaqueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            driverPlate.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            // Any exception, including one from a null allotment, is logged, and the plate views
            // stay as they were.
            throwable.printStackTrace();
        }
    }

    /**
     * Resolves every child view once, using the numeric ids the builder methods assigned. The
     * casts must match the view types those methods create: for example, RATINGBAR is an ImageView
     * and BUTTONRATE is a Button.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        View cancel;
        View track;
        View detail;
        View recast;
        View callButton;
        View plaque;
        AppText plaqueText;
        ProgressBar progress;
        ImageView ratingBar;
        Button rateButton;
        ImageView avatar;
        ImageView service;
        AppText number;
        AppText payType;
        AppText price;
        AppText status;
        AppText bikerText;
        AppText date;
        AppText originAddress;
        AppText destinationAddress;
        AppText otherAddress;
        View originPin;
        View destinationPin;
        View otherPin;

        public Holder(View view) {
            super(view);
            cancel = view.findViewById(CANCEL);
            track = view.findViewById(TRACK);
            detail = view.findViewById(DETAIL);
            recast = view.findViewById(RECAST);
            callButton = view.findViewById(CALL);
            plaque = view.findViewById(PLAQUE);
            plaqueText = (AppText) view.findViewById(PLAQUE_TEXT);
            progress = (ProgressBar) view.findViewById(PROGRESS);
            ratingBar = (ImageView) view.findViewById(RATINGBAR);
            rateButton = (Button) view.findViewById(BUTTONRATE);
            avatar = (ImageView) view.findViewById(AVATAR);
            service = (ImageView) view.findViewById(SERVICE);
            number = (AppText) view.findViewById(NUMBER);
            payType = (AppText) view.findViewById(PAY_TYPE);
            price = (AppText) view.findViewById(PRICE);
            status = (AppText) view.findViewById(STATUS);
            bikerText = (AppText) view.findViewById(BIKER);
            date = (AppText) view.findViewById(DATE);
            // The address and pin ids are found by the same sums the builders used: ADDRESS plus
            // the row id, and PIN plus the row id.
            originAddress = (AppText) view.findViewById(ORIGIN + ADDRESS);
            destinationAddress = (AppText) view.findViewById(DESTINATION + ADDRESS);
            otherAddress = (AppText) view.findViewById(OTHER + ADDRESS);
            originPin = view.findViewById(ORIGIN + PIN);
            destinationPin = view.findViewById(DESTINATION + PIN);
            otherPin = view.findViewById(OTHER + PIN);
        }
    }

    /**
     * Implemented by the screen that owns the list. onDetail can fire for any card, onCancel and
     * onTrack only from ongoing cards, and onRecast only from the other cards.
     */
    public interface CallBack {

        void onDetail(OrderItem item);

        void onTrack(OrderItem item);

        void onCancel(OrderItem item);

        void onRecast(OrderItem item);
    }
}
