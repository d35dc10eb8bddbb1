/*
 * A map-pin screen: a fixed pin sits at the centre over the map held by context.bookmarkView, with
 * a card at the top showing the address found for the map centre, a my-location button and a
 * confirm button. moving(true) shrinks the pin and drops the current result; moving(false)
 * restores the pin and calls fetchLocation, which reads the camera target and asks GeoReverse for
 * an address. The lookup callbacks switch the card between search, found and error through setAV
 * and store a successful result in geoLocation. fetch moves the map to an existing address first.
 * Confirm, or a tap on the pin, hands geoLocation to bookmarkView.selectPin only after a lookup
 * has succeeded.
 */
package com.dorleno.android.view.bookmark;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.MultiplePulseRing;
import com.google.android.gms.maps.model.LatLng;
import com.dorleno.android.R;
import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.GeoModel;
import com.dorleno.android.util.GeoReverse;

public class BookmarkPinState extends BaseView<BookmarkActivity> {

    /**
     * The last resolved result; null while the map moves or a lookup is pending. It also serves as
     * a token that lets delayed text updates for older lookups be dropped.
     */
    public GeoModel geoLocation;

    private static final int ADDRESS    = 87844778;
    private static final int BLUR       = 453535;
    private static final int STATE      = 353352;
    /**
     * HEADER anchors the address card BELOW it, and STATE anchors the address text LEFT_OF the
     * status dot.
     */
    private static final int HEADER     = 534544;
    private AppText text;

    private View   state;
    private SpinKitView indicatorView;
    private FrameLayout pinButton;
    /**
     * Starts as true, so the screen is treated as already moving: the first moving(false) runs,
     * and an early moving(true) is ignored.
     */
    private boolean currentFlag    = true;
    /**
     * Height of the address card; half of it overlaps the header and the blur strip.
     */
    private int address_height = toPx(50);
    /**
     * Non-zero only in full screen, where it pushes the toolbar below the status bar and lengthens
     * the blur strip.
     */
    private int statusBarSize;

    public BookmarkPinState(BookmarkActivity context) {
        super(context);
        if(context.isFullScreen()){
            statusBarSize = context.getStatusBarSize();
        }else{
            statusBarSize = 0;
        }
        // Children are drawn in the order added, so apart from elevation the header and the card
        // lie above the pin and the buttons.
        addView(blur());
        addView(pin());
        addView(location());
        addView(function());
        addView(header());
        addView(address());
    }

    private View blur() {
        View view = new View(context);
        view.setId(BLUR);
        view.setBackgroundResource(R.color.blur);
        // Strip height is toolbar plus status bar plus half the card; for example 56 + 24 + 50/2 =
        // 105 px, so the card's upper half sits on the strip.
        view.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, (int) (toolbar_size + statusBarSize + (address_height*1.0f/2))));
        return view;
    }

    private View header() {
        FrameLayout view = new FrameLayout(context);
        view.setId(HEADER);
        if(isMaterial) view.setElevation(1);
        view.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        view.addView(toolbar());
        return view;
    }

    private View toolbar() {
        AppToolbar toolbar = new AppToolbar(context);
        // The bottom margin of half the card height makes the header frame extend that far, which
        // is where the card's negative top margin pulls it back up.
        toolbar.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT,toolbar_size,new int[]{0,statusBarSize,0, (int) (address_height*1.0f/2)}));
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setText("ویرایش موقعیت",Gravity.CENTER)
                .setTextColor(Color.DKGRAY);
        return toolbar;
    }

    private View location() {
        int big = toPx(50);
        // The entry animation replays each time this button is attached to a window.
        AppText img = new AppText(context){
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                BookmarkPinState.this.animate(this);
            }
        };
        if(isMaterial) img.setElevation(1);
        img.setLayoutParams(RelativeParams.get(big, big, new int[]{0, 0, medium, medium},new long[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM}));
        img.setBackgroundResource(R.mipmap.map_location);
        img.word("موقعیت من");
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump to the known location, otherwise ask for it
                if(context.bookmarkView.location!=null&&context.bookmarkView.map!=null)
                    MapTool.setLocation
                            (context.bookmarkView.map,context.bookmarkView.location,16,true);
                else
                    MapTool.requestLocation(context,context.bookmarkView.map,context.bookmarkView);
            }
        });
        return img;
    }

    private View function() {
        // The button's top and bottom margin is medium plus 5 dp.
        int small = medium + toPx(5);
        AppText button = new AppText(context);
        if(isMaterial) button.setTranslationZ(1f);
        button.setText("تایید");
        button.setGravity(Gravity.CENTER);
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        button.setBackgroundResource(R.drawable.button_accent);
        button.setLayoutParams(RelativeParams.get(toPx(140), toPx(40), new int[]{0, small, 0, small}, new long[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM}));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPin();
            }
        });
        return button;
    }

    private void animate(View view) {
        view.clearAnimation();
        view.setVisibility(VISIBLE);
        YoYo.with(Techniques.RotateInUpLeft).duration(1000).playOn(view);
    }

    private View pin() {
        LinearLayout linearLayout = new LinearLayout(context);
        if(isMaterial) linearLayout.setElevation(1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new long[]{RelativeLayout.CENTER_IN_PARENT}));
        int width  = toPx(75);
        // The ratio is 512/512, so the pin is square: 75 dp by 75 dp.
        int height = (int) ((width * 512f) / 512f);

        linearLayout.addView(pinView(width,height));
        // The spacer below the pin shifts the centred column so that a point near the pin's bottom
        // lands on the screen centre.
        linearLayout.addView(space(height));
        return linearLayout;
    }

    private View space(int height) {
        Space space = new Space(context);
        // Spacer is four-fifths of the pin height: a 75 dp pin gives 60 dp, the column is 135 dp,
        // its centre is at 67.5 dp, which is 7.5 dp above the pin's bottom.
        space.setLayoutParams(LinearParams.get(1,(int)(height*1.0f - height*1.0f/5),1));
        return space;
    }

    private View pinView(int width, int height) {
        pinButton = new FrameLayout(context);
        pinButton.setLayoutParams(LinearParams.get(width,height,1));

        View pin = new View(context);
        pin.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        pin.setBackgroundResource(R.drawable.fav_icon);
        if(isMaterial)
            pinButton.setBackground(wideRipple());
        pinButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPin();
            }
        });
        pinButton.addView(pin);
        return pinButton;
    }

    private View address() {
        CardView card = new CardView(context);
        card.setId(ADDRESS);
        if(isMaterial) card.setElevation(3f);
        card.setCardElevation(3f);
        card.setRadius(toPx(5));
        card.setCardBackgroundColor(Color.WHITE);
        // The negative top margin of half the card height makes the card straddle the header's
        // bottom edge.
        card.setLayoutParams(RelativeParams.get(
                ViewGroup.LayoutParams.MATCH_PARENT,address_height,new int[]
                {margin, (int) (address_height*-1.0f/2),margin,small},
                new long[]{RelativeLayout.BELOW,HEADER}));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // The spinner and the status dot share the same spot on the right; setAV shows only one of
        // them at a time.
        relativeLayout.addView(loading());
        relativeLayout.addView(state());
        relativeLayout.addView(addressText());
        card.addView(relativeLayout);
        return card;
    }

    private View state() {
        state = new View(context);
        state.setId(STATE);
        state.setLayoutParams(RelativeParams.get(context.toPx(10), context.toPx(10), new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));
        return state;
    }

    private View loading() {
        indicatorView = new SpinKitView(context);
        indicatorView.setLayoutParams(RelativeParams.get(margin, margin, new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));
        indicatorView.setColor(color(R.color.fade));
        indicatorView.setIndeterminateDrawable(new MultiplePulseRing());
        indicatorView.setScaleX(1.5f);
        indicatorView.setScaleY(1.5f);
        indicatorView.setFocusable(false);
        indicatorView.setFocusableInTouchMode(false);
        return indicatorView;
    }

    private View addressText() {
        text = new AppText(context);
        // Laid out LEFT_OF the status dot, so long text scrolls beside it instead of under it.
        text.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, STATE}));
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        text.setSingleLine();
        text.setMaxLines(1);
        text.setHorizontalFadingEdgeEnabled(true);
        text.setHorizontallyScrolling(true);
        // A marquee scrolls only on a single-line, selected text; -1 makes it repeat without end.
        text.setMarqueeRepeatLimit(-1);
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.setSelected(true);
        return text;
    }

    // Shrinks the pin while the map moves and restores it when it stops, then looks up the address
    public void moving(final boolean flag)
    {

        // Repeated calls in the same state return at once, so the animation is not restarted while
        // the map keeps moving.
        if(currentFlag==flag) return;
        // Cancels any pending lookup and clears the result, so confirm does nothing until a new
        // lookup succeeds.
        GeoReverse.getInstance().cancel();
        geoLocation = null;
        pinButton.clearAnimation();
        currentFlag = flag;

        ScaleAnimation animation;
        // The pivot is at the horizontal centre and the bottom edge, so the pin's tip stays in
        // place while it shrinks to 80% and grows back.
        if(flag) animation = new ScaleAnimation(1,0.8f,1,0.8f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1);
        else  animation = new ScaleAnimation(0.8f,1,0.8f,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1);
        // fillAfter keeps the final scale after the 250 ms animation ends.
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatCount(0);
        animation.setDuration(250);
        pinButton.startAnimation(animation);
        // An address is looked up only once the movement has stopped.
        if(!flag) fetchLocation();
    }

    public void fetch(Address address) {
        // Without an address or a ready map the camera is not moved, but the lookup still runs for
        // whatever the camera shows.
        if(address!=null && context.bookmarkView.map!=null) {
            LatLng location = new LatLng(address.getLatitude(),address.getLongitude());
            MapTool.setLocation(context.bookmarkView.map, location, 16, false);
        }
        fetchLocation();
    }

    private void fetchLocation() {
        // Cleared before the checks, so an early return never leaves an older result that confirm
        // could use.
        geoLocation = null;
        if(context.bookmarkView==null) return;

        if(context.bookmarkView.map==null) return;

        if(context.bookmarkView.map.getCameraPosition()==null)
            return;

        if(context.bookmarkView.map.getCameraPosition().target==null)
            return;

        LatLng target = context.bookmarkView.map.getCameraPosition().target;

        GeoModel model = new GeoModel();

        model.setLat(target.latitude);
        model.setLng(target.longitude);

        getLocation(model);
    }

    /**
     * The model is captured so that setLocation can compare it with geoLocation later.
     */
    private void getLocation(final GeoModel model) {
        GeoReverse.getInstance().reverse(context,model,new ResultInterface() {
            @Override
            public void onBefore() {
                setAV(AVType.SEARCH);
            }

            @Override
            public void onResult(String message) {
                setLocation(message,model);
            }

            @Override
            public void onError(String message) {
                setAV(AVType.ERROR);
            }

            @Override
            public void onConnection() {
                setAV(AVType.ERROR);
            }

            @Override
            public void onRetry() {
                // A retry calls fetchLocation, which reads the camera target again instead of
                // reusing this model.
                fetchLocation();
            }
        });
    }

    private void setLocation(String address,final GeoModel model) {
        // compile is given the raw response together with the model; getAddressText is read from
        // the model afterwards, and null falls back to a fixed label.
        GeoReverse.getInstance().compile(address,model);
        final SpannableString string;
        if(model.getAddressText() == null) string = new SpannableString("بدون نشانی مشخص");
        else string = new SpannableString(model.getAddressText());
        // The text is set 200 ms later, and only if geoLocation is still this model; a moving()
        // call or a newer lookup in the meantime changes geoLocation, so the stale text is
        // skipped.
        context.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(geoLocation==model) text.setText(string);
            }
        },200);
        // Assigned after the runnable is posted but before it runs, so the check passes unless
        // something changes geoLocation in between.
        this.geoLocation = model;
        setAV(AVType.FOUND);
    }


    /**
     * Switches the card's indicators: ERROR shows a message and the primary-coloured dot, SEARCH
     * empties the text and shows the spinner, FOUND shows the green dot and leaves the text to the
     * delayed update.
     */
    public void setAV(AVType type) {
        switch (type) {
            case ERROR:
                // Nothing sets geoLocation on this path, so confirm stays disabled after an error.
                text.setText("خطایی رخ داده است. لطفا دوباره تلاش کنید.");
                indicatorView.setVisibility(GONE);
                state.setBackgroundResource(R.drawable.circle_primery);
                state.animate().alpha(1).setDuration(150);
                break;
            case SEARCH:
                text.setText("");
                indicatorView.setVisibility(VISIBLE);
                state.setBackgroundResource(R.color.transparent);
                state.animate().alpha(0).setDuration(150);
                break;
            case FOUND:
                indicatorView.setVisibility(GONE);
                state.setBackgroundResource(R.drawable.circle_green);
                state.animate().alpha(1).setDuration(150);
                break;
        }
    }

    /**
     * Does nothing until a lookup has succeeded, since moving and fetchLocation both clear
     * geoLocation first.
     */
    private void selectPin() {
        if(geoLocation!=null)
            context.bookmarkView.selectPin(geoLocation);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    private enum AVType {ERROR, FOUND, SEARCH}
}
