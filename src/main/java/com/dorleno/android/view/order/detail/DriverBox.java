/*
 * Shows the driver assigned to an order: an avatar on one side, a box with the vehicle plate and a
 * call button on the other, and name/phone text with a rating image between them. The constructor
 * builds every child once and keeps them in fields. fetch(item) then picks disable when the order
 * has no usable first allotment, or enable when it does. Those two methods only switch
 * visibilities and fill content. enable hands the allotment to setPlate, which reveals the plate
 * box only when the plate string parses.
 */
package com.dorleno.android.view.order.detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dorleno.android.Application;
import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.Allotment;
import com.dorleno.android.model.OrderItem;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverBox extends BaseView<OrderActivity>{

    /**
     * View ids set on children so that sibling RelativeLayout rules built through RelativeParams
     * can refer to them by id.
     */
    private static final int AVATAR = 848244;
    private static final int FUNCTION = 9889418;
    private static final int PLATE = 9889765;
    private static final int BUTTON = 9889789;

    /**
     * Avatar width and height, 70dp converted to pixels once when the view is created.
     */
    private int imageSize = toPx(70);

    /**
     * The order matters, because each builder assigns the child fields that disable, enable and
     * setPlate later read, so fetch works only on a fully constructed box.
     */
    public DriverBox(OrderActivity context) {
        super(context);

        addView(driverAvatar());
        addView(driverFunction());
        addView(driverDetail());
    }

    private View driverDetail() {
        RelativeLayout container = new RelativeLayout(context);
        // The rule list names the AVATAR and FUNCTION ids, so this column is laid out against the
        // avatar and function siblings added before it.
        container.setLayoutParams(RelativeParams.get(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new long[]{ RelativeLayout.CENTER_VERTICAL , RelativeLayout.LEFT_OF, AVATAR , RelativeLayout.RIGHT_OF,FUNCTION}
        ));

        container.addView(driverDetailText());
        container.addView(driverDetailRate());

        return container;
    }

    private View driverDetailRate() {
        driverDetailRate = new ImageView(context);
        driverDetailRate.setLayoutParams(LinearParams.get(
                toPx(70),
                context.medium,
                new int[]{0,0,0,medium},
                Gravity.RIGHT
        ));

        return driverDetailRate;
    }

    private View driverDetailText() {
        driverDetailText = new AppText(context);
        // Height is the activity's toolbar size, and at most three lines fit; enable writes two of
        // them (name, then phone).
        driverDetailText.setLayoutParams(LinearParams.get(
                ViewGroup.LayoutParams.MATCH_PARENT , context.toolbar_size
        ));
        driverDetailText.setTextColor(context.getResources().getColor(R.color.text_color));
        driverDetailText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        driverDetailText.setMaxLines(3);

        return driverDetailText;
    }

    private View driverFunction() {
        RelativeLayout box = new RelativeLayout(context);
        box.setId(FUNCTION);
        // Anchored to the parent's left with horizontal margins; the driver-detail column refers
        // to this box through the FUNCTION id.
        box.setLayoutParams(RelativeParams.get(
                ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT ,
                new int[]{ medium,0,medium,0} ,
                new long[]{ RelativeLayout.CENTER_VERTICAL , RelativeLayout.ALIGN_PARENT_LEFT }
        ));

        box.addView(driverPlate());
        box.addView(driverCall());

        return box;
    }

    private View driverPlate() {
        // Starts visible here, but both disable and enable set it GONE, and only a successful
        // setPlate shows it again.
        driverPlate = new LinearLayout(context);
        driverPlate.setId(PLATE);
        driverPlate.setOrientation(LinearLayout.HORIZONTAL);
        driverPlate.setLayoutParams(LinearParams.get(
                ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,0} ,
            Gravity.CENTER
        ));
        driverPlate.setBackgroundResource(R.drawable.plaque_black_strock_background);

        driverPlate.addView(flagImage());
        driverPlate.addView(plateNumber());

        return driverPlate;
    }

    private View flagImage() {
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(RelativeParams.get(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        View img = new View(context);
        // Size is passed as raw 24 without toPx, unlike the 7dp start margin beside it.
        img.setLayoutParams(RelativeParams.get(
                24,
                24,
                new int[]{context.toPx(7), 0,2,0},
                new long[]{RelativeLayout.CENTER_VERTICAL, 17}
        ));
        img.setBackgroundResource(R.mipmap.flag24);

        container.addView(img);
        return container;
    }

    private View plateNumber() {
        plateText = new AppText(context);
        plateText.setLayoutParams(FrameParams.get(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        ));
        plateText.setTextColor(Color.DKGRAY);
        plateText.setGravity(Gravity.CENTER);
        plateText.setTypeface(plateText.getTypeface(),Typeface.BOLD);
        // Two lines with a 0.7 line-spacing multiplier hold the "3 digits, newline, rest" split
        // that setPlate writes for 9-character plates.
        plateText.setMaxLines(2);
        plateText.setLineSpacing(0,0.7f);
        return plateText;
    }

    private View driverCall() {
        button = new Button(context);
        button.setId(BUTTON);
        // Placed with RIGHT_OF and BELOW rules against the PLATE id, inside the same function box
        // as the plate.
        button.setLayoutParams(RelativeParams.get(
                context.toPx(85),
                context.toPx(35),
                new int[]{0,small , 0 ,small},
                new long[]{ RelativeLayout.RIGHT_OF , RelativeLayout.BELOW , PLATE }
        ));
        button.setTypeface(context.getTypeface());
        button.setTextColor(color(R.color.colorPrimary));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
        button.setBackgroundResource(R.drawable.button_secondary_outline);
        button.setText("تماس با راننده");
        button.setPadding(0,0,0,0);
        // Hidden until enable decides the order status allows calling.
        button.setVisibility(GONE);

        return button;
    }

    /**
     * Builds two same-size views stacked in the centre of a fixed-width container on the parent's
     * right. The plain ImageView takes the animated placeholder while no driver is assigned, and
     * the CircleImageView takes the driver photo. Both start INVISIBLE rather than GONE, so the
     * container keeps its width before the first fetch.
     */
    private View driverAvatar() {
        RelativeLayout container = new RelativeLayout(context);
        container.setId(AVATAR);
        container.setLayoutParams(RelativeParams.get(
                imageSize ,
                ViewGroup.LayoutParams.MATCH_PARENT ,
                new int[]{ medium , 0, medium ,0} ,
                new long[]{ RelativeLayout.ALIGN_PARENT_RIGHT }
        ));

        imageView = new ImageView(context);
        imageView.setLayoutParams(RelativeParams.get(imageSize,imageSize,
                new long[]{RelativeLayout.CENTER_IN_PARENT}
        ));
        imageView.setImageResource(R.color.transparent);
        imageView.setVisibility(View.INVISIBLE);

        imageViewCircle = new CircleImageView(context);
        imageViewCircle.setLayoutParams(RelativeParams.get(imageSize,imageSize,
                new long[]{ RelativeLayout.CENTER_IN_PARENT}
        ));
        imageViewCircle.setBorderColor(Color.LTGRAY);
        imageViewCircle.setBorderWidth(context.line);
        imageViewCircle.setImageResource(R.mipmap.default_biker);
        imageViewCircle.setVisibility(View.INVISIBLE);


        container.addView(imageView);
        container.addView(imageViewCircle);

        return container;
    }

    private ImageView driverDetailRate;
    private AppText driverDetailText;
    private LinearLayout driverPlate;
    private Button button ;
    private ImageView imageView;
    private AppText plateText;

    private CircleImageView imageViewCircle;

    /**
     * Called when there is no first allotment. A PENDING order keeps the box visible, loads the
     * raw driver_holder resource through Glide into the plain image and left-aligns a waiting
     * message. Every other status hides the whole box and clears the text.
     */
    private void disable(OrderItem item) {
        if(item.getStatus().equals("PENDING")) {
            setVisibility(VISIBLE);

            try {
                // Glide failures are printed and swallowed, so the visibility changes below still
                // run.
                Glide.with(this)
                        .load(R.raw.driver_holder)
                        .into(imageView);
            }catch (Throwable th){
                th.printStackTrace();
            }

            imageView.setVisibility(VISIBLE);
            imageViewCircle.setVisibility(View.INVISIBLE);

            driverDetailText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            driverDetailText.setText("در جستجوی راننده");
        }else{
            setVisibility(GONE);

            imageView.setVisibility(View.INVISIBLE);
            imageViewCircle.setVisibility(View.INVISIBLE);

            driverDetailText.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            driverDetailText.setText("");
        }

        // The rating, plate and call button are hidden in both branches, since none of them has
        // data without an allotment.
        driverDetailRate.setVisibility(GONE);
        driverPlate.setVisibility(GONE);
        button.setVisibility(GONE);

    }

    /**
     * Called when allotments[0] is non-null. The call button shows for every status except
     * DELIVERED and CANCELLED. The circle photo replaces the placeholder, and the plate stays
     * hidden unless setPlate later succeeds.
     */
    private void enable(OrderItem item) {
        setVisibility(VISIBLE);
        if(item.getStatus().equals("DELIVERED") || item.getStatus().equals("CANCELLED"))
            button.setVisibility(GONE);
        else
            button.setVisibility(VISIBLE);

        imageView.setVisibility(View.INVISIBLE);
        imageViewCircle.setVisibility(View.VISIBLE);

        driverDetailRate.setVisibility(GONE);
        driverPlate.setVisibility(GONE);

        // The rating drawable is loaded while the rating view itself stays GONE.
        driverDetailRate.setImageResource(item.getRatingResource(true));

        // Any throwable from here on, such as a failing getter on the allotment, is printed. The
        // remaining steps are skipped, leaving the visibilities already set above.
        try {
            Allotment allotment = item.getAllotments()[0];
            driverDetailText.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            driverDetailText.setText(allotment.getBikerName() + "\n" + allotment.getBikerPhoneNumber());

            try {
                // Picasso shows default_biker while loading and on error. fit() waits for the
                // view's measured size before centre-cropping.
                Picasso.get()
                        .load(allotment.getBikerImageUrl())
                        .placeholder(R.mipmap.default_biker)
                        .error(R.mipmap.default_biker)
                        .fit().centerCrop()
                        .into(imageViewCircle);
            }catch (Throwable th){
                th.printStackTrace();
            }

            // The listener captures this allotment and rechecks the phone number at click time, so
            // a null number makes the click do nothing.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(allotment.getBikerPhoneNumber()!=null)
                        context.call(allotment.getBikerPhoneNumber());
                }
            });

            setPlate(allotment,item);
        }catch (Throwable th){
            th.printStackTrace();
        }
    }

    /**
     * Formats the plate into plateText and shows the plate box, or returns early and leaves it
     * GONE. It needs a non-null plate, a non-null delivery category and a length of at least 9.
     */
    private void setPlate(Allotment allotment, OrderItem item) {
        try {
            String plate = allotment.getVehiclePlateNumber();

            if (plate == null || item.getDeliveryCategory() == null || plate.length() < 9) return;

            // Exactly 9 characters selects the digits-only format; anything longer is treated as a
            // dash-separated plate.
            boolean isGazi = plate.length() == 9;

            if(isGazi){
                StringBuilder builder = new StringBuilder();
                for (char c : plate.toCharArray()) {
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }

                // Only an 8-digit result is shown. For example, a 9-character plate whose digits
                // are 12345678 yields "123" on the first line and "45678" on the second.
                if(builder.length() != 8) return;

                plateText.setText(builder.substring(0,3) + "\n" + builder.substring(3,builder.length()));
                plateText.setPadding(toPx(3),0,toPx(3),0);
            }else {
                // Needs exactly four dash-separated parts, which are shown in reverse order with
                // spaces. For example, "a-b-c-d" becomes "d c b a" before Application.number2latin
                // is applied.
                String[] persion_plate_number = plate.split("-");
                if (persion_plate_number.length != 4) return;

                boolean isTwoDigitAlphabet = persion_plate_number[1].length() == 2;
                String text = persion_plate_number[3] + " " + persion_plate_number[2] +
                        " " + persion_plate_number[1] + " " + persion_plate_number[0];
                plateText.setText(Application.number2latin(text));
                plateText.setPadding(context.medium, 0, context.medium, 0);
            }

            if(isGazi)
                plateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            else
                plateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);

            // Replaces the LinearParams set in driverPlate with plain wrap-content RelativeParams
            // before showing the box.
            driverPlate.setLayoutParams(RelativeParams.get(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            driverPlate.setVisibility(VISIBLE);
        }catch (Throwable th){
            th.printStackTrace();
        }
    }

    /**
     * Entry point for each order update. A null or empty allotment array, or a null first element,
     * goes to disable; otherwise it goes to enable.
     */
    public void fetch(OrderItem item) {
        if(
                item.getAllotments() == null
                        ||
                item.getAllotments().length == 0
                        ||
                item.getAllotments()[0] == null
        )
            disable(item);
        else
            enable(item);
    }
}
