/*
 * A vertical list of the order's pickup and drop-off points, with one tappable row per point and a
 * bottom-sheet dialog that shows that point's contact details. fetch rebuilds the rows from the
 * order's terminals and stores the terminal count, which the dialog titles read later. Tapping a
 * row builds a new dialog through showSignature and keeps it in a field so its confirm button can
 * dismiss it. For delivered destinations the dialog also loads a signature image with a shared
 * Picasso instance and swaps in a fallback card if loading fails.
 */
package com.dorleno.android.view.order.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.PointDetail;
import com.squareup.picasso.Picasso;

public class PointBox extends LinearLayout {
    /**
     * View IDs are assigned by hand so that the RelativeLayout rules in the row and dialog
     * builders can refer to sibling views.
     */
    private static final int ADDRESS = 848748;
    private static final int ARROW_LEFT = 982111525;
    private static final int BUTTON = 5641814;
    private static final int HELPERS = 982827525;
    private static final int PIN = 5187141;
    private static final int SIGNATURE = 5847699;
    private static final int STATE = 584768;
    /**
     * Kept as OrderActivity rather than a plain Context because the builders read its dimension
     * fields (medium, small, margin, big, line) and its toPx, color and typeface helpers.
     */
    private OrderActivity context;
    /**
     * Fixed row height for each point, set to 45dp once in the constructor.
     */
    private int pointSize;
    /**
     * Holds only the most recently opened dialog; the confirm button created in function dismisses
     * whichever dialog this field holds when it is clicked.
     */
    private AppAlertDialog dialog;
    /**
     * Terminal count from the last fetch, including null entries that produced no row; titleText
     * uses it to decide whether destinations are numbered.
     */
    private int size;
    private Picasso picasso;
    /**
     * Set on each signatureImage call so the single Picasso failure listener hides the latest
     * image and shows the latest fallback card.
     */
    private View signatureView;
    private View signatureFallback;

    public PointBox(OrderActivity context) {
        super(context);
        this.context = context;
        pointSize = context.toPx(45);
        setOrientation(VERTICAL);
    }

    /**
     * Small 10dp dot on the right edge of a row: the point with sequence number 1 gets the green
     * circle and every other point gets the primary-colored circle.
     */
    private View image(final PointDetail pointDetail) {
        View pin = new View(context);
        pin.setId(PIN);
        pin.setLayoutParams(RelativeParams.get(context.toPx(10), context.toPx(10), new int[]{context.medium, 0, context.medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));
        if (pointDetail.getSequenceNumber() == 1) {
            pin.setBackgroundResource(R.drawable.circle_green);
        } else {
            pin.setBackgroundResource(R.drawable.circle_primery);
        }
        return pin;
    }

    /**
     * A row is a RelativeLayout whose children are laid out through ID rules, so the dot (PIN) is
     * added before the address text that is placed left of it. Clicking anywhere on the row opens
     * the details dialog for this point.
     */
    private View point(final PointDetail detail) {
        RelativeLayout point = new RelativeLayout(context);
        point.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, pointSize));
        point.addView(image(detail));
        point.addView(pointHelpers(detail));
        point.addView(addressTitle(detail));
        point.addView(detailImageLayout());
        point.setBackgroundResource(context.getBackground());
        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignature(detail);
            }
        });
        return point;
    }

    /**
     * Only a STATE helper is added, so in practice this container holds at most the done checkmark
     * on the left of the row.
     */
    private View pointHelpers(final PointDetail detail) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        layout.setId(HELPERS);
        layout.setLayoutParams(RelativeParams.get(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT}));
        layout.addView(helper(STATE, detail));
        return layout;
    }

    private View detailImageLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        // The rule array is a flat list of verbs, with an anchor ID after verbs that need one;
        // here RIGHT_OF is followed by HELPERS, then CENTER_IN_PARENT.
        layout.setLayoutParams(RelativeParams.get(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new long[]{RelativeLayout.RIGHT_OF, HELPERS, RelativeLayout.CENTER_IN_PARENT}));
        layout.addView(detailImage());
        return layout;
    }

    private View detailImage() {
        // The icon side is margin minus small, which matches the helper icons so the chevron lines
        // up with them.
        int size = context.margin - context.small;
        ImageView arrowLeft = new ImageView(context);
        arrowLeft.setId(ARROW_LEFT);
        arrowLeft.setLayoutParams(LinearParams.get(size, size, new int[]{context.medium, 0, 0, 0}, Gravity.CENTER_VERTICAL));
        arrowLeft.setImageResource(R.mipmap.left_chevron);

        return arrowLeft;
    }

    /**
     * Decides visibility from the point's status. For STATE the icon shows the done image when the
     * status is DELIVERED, or when it is PICKED_UP on the first point. Any other non-null status
     * hides it, and a null status also hides it. For example, a second point with status PICKED_UP
     * gets no checkmark.
     */
    private View helper(int type, final PointDetail detail) {
        int size = context.margin - context.small;
        ImageView helper = new ImageView(context);
        helper.setLayoutParams(LinearParams.get(size, size, new int[]{context.medium, 0, 0, 0}, Gravity.CENTER_VERTICAL));

        if (type == SIGNATURE) {
            helper.setVisibility(View.GONE);
            helper.setImageResource(R.mipmap.order_signature);
        }
        // Status strings are compared exactly and are case-sensitive, so an unrecognized value
        // falls into the hiding branch.
        if (detail.getStatus() != null) {
            if (detail.getStatus().equals("DELIVERED") || (detail.getSequenceNumber() == 1 && detail.getStatus().equals("PICKED_UP"))) {
                if (type == STATE) {
                    helper.setImageResource(R.mipmap.order_done);
                } else if (detail.getSequenceNumber() != 1) {
                    helper.setVisibility(View.VISIBLE);
                    helper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSignature(detail);
                        }
                    });
                }
            } else {
                helper.setVisibility(View.GONE);
            }
        } else {
            if (type == STATE) {
                helper.setVisibility(View.GONE);
            }
        }
        return helper;
    }

    private View addressTitle(PointDetail detail) {
        AppText address = new AppText(context);
        address.setId(ADDRESS);
        // The 55dp left margin leaves room for the helper icons and chevron. The text is
        // right-aligned and limited to two ellipsized lines so that long addresses fit the fixed
        // 45dp row height.
        address.setLayoutParams(RelativeParams.get(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{context.toPx(55), 0, 0, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, PIN, RelativeLayout.RIGHT_OF, ARROW_LEFT}));
        address.setGravity(Gravity.RIGHT);
        address.setTextColor(context.getResources().getColor(R.color.text_color));
        address.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        address.setMaxLines(2);
        address.setEllipsize(TextUtils.TruncateAt.END);
        address.setText(detail.getAddress());
        return address;
    }

    /**
     * A null terminals array leaves the current rows and size untouched. Otherwise every row is
     * rebuilt from scratch, so calling fetch again with updated order data does not duplicate
     * rows.
     */
    public void fetch(OrderItem order) {
        if (order.getTerminals() != null) {
            removeAllViews();

            // The count includes null entries even though they are skipped below. Three terminals
            // with one null therefore give size 3 and two rows.
            size = order.getTerminals().length;
            for (PointDetail detail : order.getTerminals()) {
                if (detail != null) {
                    addView(point(detail));
                }
            }
        }
    }

    /**
     * A new dialog is built on every tap and replaces the field's reference. It is cancelable by
     * back press or by touching outside the dialog.
     */
    private void showSignature(final PointDetail detail) {
        dialog = new AppAlertDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Full width and anchored to the bottom with the background dimmed, so the dialog behaves
        // like a bottom sheet.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        dialog.setView(createContainer(detail));
        dialog.show();
    }

    private View createContainer(final PointDetail detail) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(title(detail));
        container.addView(description(detail));

        // The signature section appears only for a destination whose status is DELIVERED. The
        // first point, even if picked up, shows only its contact details and the confirm button.
        if (detail.getStatus() != null) {
            if (detail.getStatus().equals("DELIVERED") && detail.getSequenceNumber() != 1) {
                container.addView(lineView());
                // Passing null makes titleText use the signature heading, and titleIcon then
                // leaves the dot without a background.
                container.addView(title(null));
                container.addView(signatureBox(detail));
            }
        }
        container.addView(function());
        return container;
    }

    /**
     * Confirm button pinned under the content; clicking it only closes the dialog, and the null
     * and isShowing checks make a repeated click harmless.
     */
    private View function() {
        int height = context.toPx(45);
        Button ok = new Button(context);
        ok.setTypeface(BaseActivity.getTypeface(context));
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(context.getResources().getColor(R.color.white));
        ok.setAllCaps(false);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        ok.setBackgroundResource(R.drawable.button_accent);
        ok.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, height, new int[]{0, context.margin, 0, 0}, Gravity.BOTTOM));
        ok.setText("مشاهده کردم");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        return ok;
    }

    /**
     * A 200dp square frame stacks the fallback card first and the image second, so the image is
     * drawn on top. The card stays hidden until a load failure flips the visibility of the two
     * views.
     */
    private View signatureBox(PointDetail detail) {
        int width = context.toPx(200);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(LinearParams.get(width, width, new int[]{0, context.medium, 0, context.medium}, Gravity.CENTER));
        View backup = signatureBackup();
        frame.addView(backup);
        frame.addView(signatureImage(detail, backup));
        return frame;
    }

    /**
     * The fallback card is shrunk to 93% so its shadow and rounded corners stay inside the frame.
     * It starts as GONE and is only made visible by a failed load or by an exception in
     * signatureImage.
     */
    private View signatureBackup() {
        CardView card = new CardView(context);
        card.setCardElevation(context.line);
        card.setRadius(context.small);
        card.setLayoutParams(FrameParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        card.setScaleX(0.93f);
        card.setScaleY(0.93f);
        card.setCardBackgroundColor(context.color(R.color.lite));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(FrameParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(signatureBackupText(0));
        layout.addView(line());
        layout.addView(signatureBackupText(1));
        layout.addView(signatureBackupText(2));

        card.addView(layout);
        card.setVisibility(View.GONE);
        return card;
    }

    /**
     * Position 0 is the bold heading, 1 is the red error line placed after the divider, and 2 is
     * the wrapping hint. Any other position gives an empty padded text.
     */
    private View signatureBackupText(int position) {
        AppText text = new AppText(context);
        text.setGravity(Gravity.CENTER);
        switch (position) {
            case 0:
                text.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, context.big + context.medium));
                text.setTextColor(Color.DKGRAY);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                text.setTypeface(text.getTypeface(), Typeface.BOLD);
                text.setText("امضای گیرنده ثبت شده است.");
                break;
            case 1:
                text.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, context.big + context.small));
                text.setTextColor(Color.RED);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                text.setTypeface(text.getTypeface(), Typeface.BOLD);
                text.setText("اشکال در بارگذاری تصویر");
                break;
            case 2:
                text.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                text.setTextColor(context.getResources().getColor(R.color.text_color));
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                text.setText("جهت مشاهده امضاء، لطفا لحظاتی دیگر صفحه را مجددا باز کنید.");
                break;
        }
        text.setPadding(context.medium, 0, context.medium, 0);
        return text;
    }

    private View line() {
        View view = new View(context);
        view.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, context.line));
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    private View signatureImage(PointDetail detail, View backup) {
        ImageView signature = new ImageView(context);
        signature.setBackgroundResource(R.color.white);
        signature.setLayoutParams(FrameParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Scaling by 1.4 enlarges the drawn image beyond the frame's 200dp measured size without
        // changing the layout.
        signature.setScaleX(1.4f);
        signature.setScaleY(1.4f);
        try {
            // On load failure the fallback card is shown instead of the image
            signatureView = signature;
            signatureFallback = backup;
            // The Picasso instance is created lazily and then reused for every later dialog of
            // this box, which is why the listener reads the shared fields instead of captured
            // locals.
            if (picasso == null) {
                picasso = new Picasso.Builder(context).listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        signatureView.setVisibility(GONE);
                        signatureFallback.setVisibility(VISIBLE);
                    }
                }).build();
            }
            // fit() waits until the ImageView is measured. One Picasso is kept per box and its
            // listener uses the views of the latest dialog.
            picasso.load(detail.getPackageHandlerSignatureUrl()).fit().centerInside().into(signature);
        } catch (final Throwable e) {
            e.printStackTrace();
            signature.setVisibility(GONE);
            backup.setVisibility(VISIBLE);
        }
        return signature;
    }

    private View lineView() {
        View line = new View(context);
        line.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, context.line, new int[]{0, context.medium, 0, 0}));
        line.setBackgroundResource(R.color.lite);
        return line;
    }

    private View description(PointDetail detail) {
        RelativeLayout box = new RelativeLayout(context);
        // The description row places the call button on the left, and the text column is stretched
        // from the button's right edge to the parent's right edge through the BUTTON ID.
        box.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{context.medium, context.small, context.medium, context.small}));
        box.addView(descriptionBox(detail));
        box.addView(descriptionFunction(detail));
        return box;
    }

    private View descriptionFunction(final PointDetail detail) {
        Button call = new Button(context);
        call.setId(BUTTON);
        // The button is given the BUTTON ID before descriptionBox refers to it, and both views are
        // children of the same RelativeLayout.
        call.setLayoutParams(RelativeParams.get(context.toPx(60), context.toPx(40), new int[]{0, 0, context.medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT}));
        call.setTypeface(context.getTypeface());
        call.setTextColor(context.getResources().getColor(R.color.white));
        call.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        call.setGravity(Gravity.CENTER);
        call.setText("تماس");
        call.setBackgroundResource(R.drawable.button_accent_destination);
        call.setPadding(0, 0, 0, 0);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(detail);
            }
        });
        return call;
    }

    private View descriptionBox(PointDetail detail) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(RelativeParams.get(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.RIGHT_OF, BUTTON, RelativeLayout.ALIGN_PARENT_RIGHT}));
        container.addView(text(0, detail));
        container.addView(text(1, detail));
        container.addView(text(2, detail));
        return container;
    }

    /**
     * Each line is a fixed label joined with a field of the point. A null field is rendered as the
     * text "null" through string concatenation, and long values are cut to two lines.
     */
    private View text(int position, PointDetail detail) {
        AppText text = new AppText(context);
        text.setMaxLines(2);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setTextColor(context.getResources().getColor(R.color.text_color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        switch (position) {
            case 0:
                text.setText("نام و نام خانوادگی: " + detail.getContactName());
                break;
            case 1:
                text.setText("شماره تلفن: " + detail.getContactPhoneNumber());
                break;
            case 2:
                text.setText("نشانی: " + detail.getAddress());
                break;
        }
        return text;
    }

    private View title(PointDetail detail) {
        LinearLayout titleBox = new LinearLayout(context);
        // Height is big plus medium, and the box is right-aligned because the dialog text reads
        // right to left.
        titleBox.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.WRAP_CONTENT, context.big + context.medium, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        titleBox.setOrientation(LinearLayout.HORIZONTAL);
        titleBox.addView(titleText(detail));
        titleBox.addView(titleIcon(detail));
        return titleBox;
    }

    private View titleText(PointDetail detail) {
        AppText title = new AppText(context);
        title.setMaxLines(1);
        title.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        title.setEllipsize(TextUtils.TruncateAt.END);

        // The first point gets the origin title. Destinations are numbered only when the order has
        // more than two terminals, using sequence number minus one. With four terminals, the point
        // with sequence 3 is titled destination 2; with two terminals the title has no number.
        if (detail != null) {
            if (detail.getSequenceNumber() == 1) {
                title.setText("اطلاعات مبدأ");
            } else {
                if (size <= 2) {
                    title.setText("اطلاعات مقصد");
                } else {
                    title.setText("اطلاعات مقصد " + String.valueOf(detail.getSequenceNumber() - 1));
                }
            }
        } else {
            title.setText("امضاء تحویل گیرنده");
        }

        return title;
    }

    /**
     * The dot matches the row colors: green for the first point and the dark main color for
     * destinations. A null detail leaves it transparent but still takes up space.
     */
    private View titleIcon(PointDetail detail) {
        View icon = new View(context);
        icon.setLayoutParams(LinearParams.get(context.medium, context.medium, new int[]{context.medium, 0, context.medium, 0}, Gravity.CENTER_VERTICAL));

        if (detail != null) {
            if (detail.getSequenceNumber() == 1) {
                icon.setBackgroundResource(R.drawable.circle_green);
            } else {
                icon.setBackgroundResource(R.drawable.circle_main_dark);
            }
        }
        return icon;
    }

    /**
     * Opens the dialer prefilled with the number through ACTION_DIAL, so the user still has to
     * confirm the call. A null number does nothing, and any failure, such as having no dialer app,
     * is only logged.
     */
    private void call(PointDetail detail) {
        try {
            String destinationNumber = detail.getContactPhoneNumber();

            if (destinationNumber == null) {
                return;
            }

            // A leading zero is added when it is missing, so "123" becomes "0123", while "0123"
            // stays unchanged.
            if (!destinationNumber.startsWith("0"))
                destinationNumber = "0" + destinationNumber;

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + destinationNumber));
            context.startActivity(intent);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
}
