/*
 * Builds the location-picking layer drawn over the map owned by a RequestView. It shows a centred
 * pin, a service strip at the bottom, a "my location" button, a confirm button, a toolbar and an
 * address card that overlaps the toolbar. The map drives it through moving(): moving(true) shrinks
 * the pin and cancels pending lookups, and moving(false) reads the camera target and
 * reverse-geocodes it into the card. For the origin step it also asks the server for nearby
 * fleets, which update the shared OrderInstance service counters and the map markers. Confirming
 * hands the resolved GeoModel, with any chosen bookmark, to requestView.selectPin.
 */
package com.dorleno.android.view.request;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.adaptor.SearchAdaptor;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.Rest;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.GeoModel;
import com.dorleno.android.model.Proximity;
import com.dorleno.android.model.Service;
import com.dorleno.android.repository.ServiceRepository;
import com.dorleno.android.util.GeoReverse;
import com.dorleno.android.view.main.RequestView;
import com.dorleno.android.view.request.detail.AddressView;
import com.dorleno.android.view.request.detail.ServiceListView;

import java.util.ArrayList;

/**
 * Receives address-search picks through SearchAdaptor.CallBack.onSelect and keeps the latest
 * geocoded point in geoLocation until the map moves again.
 */
public class PinState extends BaseView<MainActivity> implements SearchAdaptor.CallBack {
    /**
     * View ids for children that other RelativeLayout rules point at, such as ABOVE SERVICES,
     * BELOW HEADER and BELOW BLUR. Each must stay unique inside this layout or those rules resolve
     * to the wrong view.
     */
    private static final int SERVICES = 5488777;
    private static final int HEADER = 534544;
    private static final int STATE = 353352;
    private static final int BOOK = 353353;
    private static final int ADDRESS = 87844778;
    private static final int BLUR = 453535;

    /**
     * Lookup state shown in the address card. SEARCH shows the spinner, while FOUND and ERROR show
     * the coloured state dot.
     */
    private enum AVType {ERROR, FOUND, SEARCH}

    /**
     * Set by onSelect so that the one camera move caused by jumping to a bookmark keeps the
     * bookmark. moving(true) clears the flag on that move and drops the bookmark on any later
     * drag.
     */
    private boolean bookmarkMove;
    private Address bookmark;

    private Rest proximityRest;
    public RequestView requestView;
    public GeoModel geoLocation;
    /**
     * Last parsed proximity response. It is null until a response arrives and is reset to null
     * when a new request starts, so setPins draws nothing in between.
     */
    private Proximity[] proximities;
    private View pin, backButton, state;
    /**
     * address_height is the card height in px (50dp). Half of it sets how far the card overlaps
     * the header.
     */
    private int address_height, statusBarSize;
    /**
     * Starts true, so a first moving(true) is ignored and the first moving(false) always triggers
     * a lookup.
     */
    private boolean currentFlag = true;
    private AppText text, headerText, registerButton;
    private SpinKitView indicatorView;
    private FrameLayout pinButton;
    private ServiceListView serviceList;
    private AddressView addressView;


    /**
     * The order of addView calls sets drawing order among views of equal elevation. searchLayout()
     * must run before address(), because address() passes the card to addressView.setParent.
     * services() must also run before fetchServices() so that serviceList is set.
     */
    public PinState(MainActivity context, RequestView requestView) {
        super(context);

        this.requestView = requestView;

        address_height = toPx(50);

        statusBarSize = 0;

        // In full-screen mode the content starts under the status bar, so its height is added to
        // the blur band and to the toolbar's top margin.
        if (context.isFullScreen())
            statusBarSize = context.getStatusBarSize();

        addView(blur());
        addView(pin());
        addView(services());
        addView(location());
        addView(function());
        addView(header());
        addView(searchLayout());
        addView(address());

        fetchServices();
    }

    private View services() {
        // Passes requestView.serviceSize as the height and pins the strip to the parent bottom.
        // The location and confirm buttons are laid out ABOVE it via the SERVICES id.
        serviceList = new ServiceListView(context, requestView, requestView.serviceSize, false, false);
        serviceList.setId(SERVICES);
        if (isMaterial) serviceList.setElevation(1);
        serviceList.setBackgroundColor(Color.WHITE);
        serviceList.setLayoutParams(RelativeParams.get(-1, requestView.serviceSize, new int[]{0, 0, 0, toolbar_size}, new long[]{RelativeLayout.ALIGN_PARENT_BOTTOM}));


        return serviceList;
    }

    private View searchLayout() {
        // Width is dimen[0] minus twice margin, the same horizontal insets the address card in
        // address() uses.
        addressView = new AddressView(context, (int) (dimen[0] - (margin * 2)), address_height, this);
        addressView.setLayoutParams(RelativeParams.get(-1, -1, new long[]{RelativeLayout.BELOW, BLUR}));
        if (isMaterial) addressView.setElevation(2);

        return addressView;
    }

    private View blur() {
        View home_blur = new View(context);
        home_blur.setId(BLUR);
        home_blur.setBackgroundResource(R.color.blur);
        // Height = toolbar + status bar + half the card. For example, with a 56px toolbar, a 24px
        // status bar and a 100px card, the band is 56 + 24 + 50 = 130px, ending at the card's
        // vertical middle.
        home_blur.setLayoutParams(RelativeParams.get(-1, (int) (toolbar_size + statusBarSize + (address_height * 1f / 2f))));

        return home_blur;
    }

    private View header() {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(HEADER);
        if (isMaterial) frameLayout.setElevation(1);
        frameLayout.setLayoutParams(RelativeParams.get(-1, -2, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        frameLayout.addView(toolbar());
        return frameLayout;
    }

    private View toolbar() {
        AppToolbar toolbar = new AppToolbar(context);
        // The bottom margin of half the card height makes the header frame extend below the
        // toolbar. The card's negative top margin then pulls it up into that space.
        toolbar.setLayoutParams(FrameParams.get(-1, toolbar_size, new int[]{0, statusBarSize, 0, (int) (address_height * 1f / 2f)}));
        toolbar.setBackgroundResource(R.color.transparent);

        backButton = toolbar.setBackButton(Gravity.LEFT);
        // Turned 180 degrees so the back icon points the other way.
        backButton.setRotation(180);

        headerText = toolbar.setText("", 17);
        headerText.setTextColor(Color.DKGRAY);

        // Only the destination step offers a back button. The same rule is reapplied in fetch()
        // when the step changes.
        if (requestView.isOrigin())
            backButton.setVisibility(View.GONE);
        else
            backButton.setVisibility(View.VISIBLE);

        return toolbar;
    }

    private View location() {

        int loc_size = toPx(50);
        // Anonymous subclass that replays the entrance animation each time the view is attached to
        // a window.
        AppText global_position = new AppText(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                PinState.this.animate(this);
            }
        };
        if (isMaterial) global_position.setElevation(1);
        global_position.setLayoutParams(RelativeParams.get(loc_size, loc_size, new int[]{0, 0, medium, medium}, new long[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ABOVE, SERVICES}));
        global_position.setBackgroundResource(R.mipmap.map_location);
        global_position.word("موقعیت من");
        global_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a known location and map, the camera moves to it at zoom 16. Otherwise
                // MapTool is asked to obtain a location, with requestView as the receiver.
                if (requestView.location != null && requestView.map != null) {
                    MapTool.setLocation(requestView.map, requestView.location, 16f, true);
                } else {
                    MapTool.requestLocation(context, requestView.map, requestView);
                }
            }

        });

        return global_position;
    }

    private View function() {
        // Vertical margin of medium plus 5dp on both sides of the button.
        int bottom = medium + toPx(5);
        registerButton = new AppText(context);
        if (isMaterial) registerButton.setTranslationZ(1);
        registerButton.setText("\u062a\u0627\u06cc\u06cc\u062f");
        registerButton.setGravity(Gravity.CENTER);
        registerButton.setTextColor(context.getResources().getColor(R.color.white));
        registerButton.setAllCaps(false);
        registerButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        registerButton.setClickable(false);
        registerButton.setBackgroundResource(R.drawable.button_gray);
        registerButton.setLayoutParams(RelativeParams.get(toPx(140), toPx(40),
                new int[]{0, bottom, 0, bottom}, new long[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ABOVE, SERVICES}));
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no current service chosen, the user gets one of two snack messages, chosen
                // by whether OrderInstance reports service in this location. Otherwise the pin is
                // confirmed.
                if (OrderInstance.getInstance().getCurrentService() == null) {
                    if (!OrderInstance.getInstance().getHaveServiceInThisLocation()) {
                        context.showCustomSnack("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0641\u0639\u0644\u0627 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0633\u0646\u067e \u0628\u0627\u06a9\u0633 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0641\u0639\u0627\u0644 \u0646\u06cc\u0633\u062a.");
                    } else
                        context.showCustomSnack("\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0622\u062f\u0631\u0633 \u062e\u0648\u062f \u0631\u0627 \u0627\u0632 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
                } else {
                    selectPin();
                }
            }
        });

        return registerButton;
    }

    /**
     * Clears any running animation first so repeated attaches restart it from the beginning rather
     * than stacking.
     */
    private void animate(View v) {
        v.clearAnimation();
        v.setVisibility(VISIBLE);
        YoYo.with(Techniques.RotateInUpLeft).duration(1000).playOn(v);
    }

    private View pin() {
        LinearLayout layout_pin = new LinearLayout(context);
        if (isMaterial) layout_pin.setElevation(1);
        layout_pin.setOrientation(LinearLayout.VERTICAL);
        layout_pin.setLayoutParams(RelativeParams.get(-2, -2, new long[]{RelativeLayout.CENTER_IN_PARENT}));
        // The pin is followed by a spacer in a vertical layout centred in the parent, which lifts
        // the pin above the centre. For example, a 150px pin gets a 150 - 150/5 = 120px spacer.
        layout_pin.addView(pinView(context.toPx(75), context.toPx(75)));
        layout_pin.addView(space(context.toPx(75)));

        return layout_pin;
    }

    private View space(int h) {
        Space space = new Space(context);
        // Spacer height is four fifths of h, computed as h - h/5.
        space.setLayoutParams(LinearParams.get(1, (int) (h - (1f * h / 5f)), 1));
        return space;
    }

    private View pinView(int width, int height) {
        pinButton = new FrameLayout(context);
        pinButton.setLayoutParams(LinearParams.get(width, height, 1));

        pin = new View(context);
        pin.setLayoutParams(FrameParams.get(-1, -1));
        // Source and destination steps use different marker drawables. fetch() swaps them when the
        // step changes.
        if (requestView.isOrigin())
            pin.setBackgroundResource(R.drawable.map_marker_source_pin);
        else
            pin.setBackgroundResource(R.drawable.map_marker_destination_pin);

        if (isMaterial)
            pinButton.setBackground(wideRipple());

        pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the confirm button, so tapping the pin behaves like pressing
                // confirm.
                if (OrderInstance.getInstance().getCurrentService() == null) {
                    if (!OrderInstance.getInstance().getHaveServiceInThisLocation()) {
                        context.showCustomSnack("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0641\u0639\u0644\u0627 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0633\u0646\u067e \u0628\u0627\u06a9\u0633 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0641\u0639\u0627\u0644 \u0646\u06cc\u0633\u062a.");
                    } else
                        context.showCustomSnack("\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0622\u062f\u0631\u0633 \u062e\u0648\u062f \u0631\u0627 \u0627\u0632 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
                } else {
                    selectPin();
                }
            }
        });

        pinButton.addView(pin);
        return pinButton;
    }

    private View address() {
        CardView card = new CardView(context);
        card.setId(ADDRESS);
        if (isMaterial) card.setElevation(3);
        card.setCardElevation(3);
        card.setRadius(toPx(5));
        card.setCardBackgroundColor(Color.WHITE);
        // A negative top margin of half the card height makes the card straddle the bottom edge of
        // the header, which is padded by the same amount in toolbar().
        card.setLayoutParams(RelativeParams.get(-1, address_height,
                new int[]{margin, (int) (address_height * -1f / 2f), margin, small},
                new long[]{RelativeLayout.BELOW, HEADER}));

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(FrameParams.get(-1, -1));

        // The clickable overlay is added last so it lies over the bookmark, spinner, dot and text
        // and receives every tap on the card.
        layout.addView(bookmark());
        layout.addView(loading());
        layout.addView(state());
        layout.addView(addressText());
        layout.addView(clickable());

        card.addView(layout);
        // Gives the search panel the card view; searchLayout() must already have created
        // addressView.
        addressView.setParent(card);

        return card;
    }

    private View clickable() {
        View clickable = new View(context);
        if (isMaterial) clickable.setElevation(1);
        clickable.setLayoutParams(RelativeParams.get(-1, -1));
        // Full-size transparent overlay whose only job is to open the search panel.
        clickable.setBackgroundResource(background());
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressView.open();
            }
        });
        return clickable;
    }

    private View state() {
        state = new View(context);
        state.setId(STATE);
        // Placed at the right edge, in the same spot as the spinner from loading(). setAV shows
        // one and hides the other.
        state.setLayoutParams(RelativeParams.get(context.toPx(10), context.toPx(10),
                new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));

        return state;
    }

    private View bookmark() {
        View target = new View(context);
        target.setId(BOOK);
        // Fixed bookmark icon at the left edge. The address text is laid out RIGHT_OF it.
        target.setLayoutParams(RelativeParams.get(margin, margin,
                new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT}));
        target.setBackgroundResource(R.mipmap.bookmark_disable);
        return target;
    }

    private View loading() {
        indicatorView = new SpinKitView(context);
        indicatorView.setLayoutParams(RelativeParams.get(margin, margin,
                new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}));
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
        // The text spans the space between the bookmark icon (BOOK) and the state dot (STATE).
        text.setLayoutParams(RelativeParams.get(-1, -2, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, STATE, RelativeLayout.RIGHT_OF, BOOK}));
        text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        text.setSingleLine();
        text.setMaxLines(1);
        text.setHorizontalFadingEdgeEnabled(true);
        text.setHorizontallyScrolling(true);
        // Marquee scrolling needs single-line text, TruncateAt.MARQUEE and a selected view. A
        // repeat limit of -1 scrolls without end.
        text.setMarqueeRepeatLimit(-1);
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.setSelected(true);

        return text;
    }

    /**
     * Called with true when the map starts moving and false when it stops. Repeated calls with the
     * same flag return early so lookups are not restarted.
     */
    public void moving(boolean flag) {
        if (currentFlag == flag) return;

        // Cancelling both requests and clearing geoLocation keeps a stale result from being shown
        // or confirmed. setLocation's delayed write and selectPin both check geoLocation.
        GeoReverse.getInstance().cancel();
        geoLocation = null;

        if (proximityRest != null && !proximityRest.isCanceled())
            proximityRest.cancel();

        pinButton.clearAnimation();
        currentFlag = flag;

        ScaleAnimation scaleAnimation;
        // The pin scales between 1.0 and 0.8 around its bottom centre (pivot x 0.5, y 1.0), so its
        // tip stays on the same map point. fillAfter keeps the end size until the next call.
        if (flag)
            scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        else
            scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);

        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setDuration(250);

        pinButton.startAnimation(scaleAnimation);

        // Confirm is greyed out on every change. fetchLocation (destination) or a proximity result
        // (origin) turns it back on.
        registerButton.setClickable(false);
        registerButton.setBackgroundResource(R.drawable.button_gray);

        if (!flag) {
            fetchLocation();
        } else {

            // On a start of movement, a bookmark survives only the single move that onSelect
            // flagged. Any other drag forgets it.
            if (bookmark != null) {

                if (bookmarkMove) {
                    bookmarkMove = false;
                } else {
                    bookmark = null;
                }

            } else
                bookmarkMove = false;
        }
    }

    /**
     * Refreshes the views for the current step (origin or destination): header text, pin drawable,
     * back button and service strip height. The strip collapses to 0 on the destination step. Each
     * view is null-checked before use.
     */
    public void fetch() {
        ArrayList<Service> services = OrderInstance.getInstance().getServices();

        if (headerText != null) headerText.setText("");

        if (pin != null && registerButton != null) {
            if (requestView.isOrigin()) {
                registerButton.setBackgroundResource(R.drawable.button_accent);
                pin.setBackgroundResource(R.drawable.map_marker_source_pin);
            } else {
                registerButton.setBackgroundResource(R.drawable.button_accent);
                pin.setBackgroundResource(R.drawable.map_marker_destination_pin);
            }
        }

        if (backButton != null) {
            if (requestView.isOrigin())
                backButton.setVisibility(View.GONE);
            else
                backButton.setVisibility(View.VISIBLE);
        }

        if (serviceList != null) {
            if (requestView.isOrigin())
                serviceList.getLayoutParams().height = requestView.serviceSize;
            else
                serviceList.getLayoutParams().height = 0;

            serviceList.requestLayout();
        }

        // On the origin step, services are requested from ServiceRepository when OrderInstance has
        // none or the list shows none.
        if (requestView.isOrigin()) {
            if (services == null || services.size() == 0 || (serviceList != null && serviceList.getSize() == 0)) {
                ServiceRepository.getInstance(context).getService();
            } else {
                return;
            }
        }
    }

    /**
     * Fills the service strip from OrderInstance when it already holds services, and otherwise
     * asks ServiceRepository to load them.
     */
    public void fetchServices() {
        if (serviceList != null) {
            ArrayList<Service> service = OrderInstance.getInstance().getServices();
            if (service != null && service.size() > 0)
                serviceList.fetch(service);
            else
                ServiceRepository.getInstance(context).getService();
        }
    }

    /**
     * Turns the current camera target into a GeoModel and starts reverse geocoding. The origin
     * step also starts the proximity request, while the destination step re-enables confirm
     * immediately. Nothing happens if the map or its camera target is not available.
     */
    public void fetchLocation() {

        geoLocation = null;

        if (requestView != null &&
                requestView.map != null &&
                requestView.map.getCameraPosition() != null &&
                requestView.map.getCameraPosition().target != null) {

            final LatLng latLng = requestView.map.getCameraPosition().target;

            final GeoModel model = new GeoModel();
            model.setLat((double) latLng.latitude);
            model.setLng((double) latLng.longitude);
            getLocation(model);

            if (requestView.isOrigin()) {
                getProximity(model);
            } else {
                registerButton.setClickable(true);
                registerButton.setBackgroundResource(R.drawable.button_accent);
            }
        }
    }

    private void getLocation(final GeoModel model) {

        // onBefore shows the spinner and both failure callbacks show the error state. onRetry
        // calls fetchLocation, which reads the camera target again rather than reusing model.
        GeoReverse.getInstance().reverse(context, model, new ResultInterface() {
            @Override
            public void onBefore() {
                setAV(AVType.SEARCH);
            }

            @Override
            public void onResult(String json) {
                setLocation(json, model);
            }

            @Override
            public void onError(String error) {
                setAV(AVType.ERROR);
            }

            @Override
            public void onConnection() {
                setAV(AVType.ERROR);
            }

            @Override
            public void onRetry() {
                fetchLocation();
            }
        });

    }

    /**
     * Clears proximities first so no old fleet markers are redrawn while waiting. The returned
     * Rest is kept so moving() can cancel it.
     */
    private void getProximity(final GeoModel model) {
        proximities = null;
        proximityRest = context.oracle().getProximity(new ResultInterface() {
            @Override
            public void onBefore() {

            }

            // Only a successful response re-enables confirm. After an error or connection failure
            // the button stays gray until the map moves again.
            @Override
            public void onResult(String json) {


                setProximity(json);

                registerButton.setClickable(true);
                registerButton.setBackgroundResource(R.drawable.button_accent);

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onConnection() {

            }

            @Override
            public void onRetry() {

            }
        }, new Proximity(context.auth.getCustomerId(), model.getLat(), model.getLng()));
    }

    /**
     * GeoReverse.compile fills geo from the response. The card text is then built as stateText +
     * ": " + address, with the prefix drawn at 12dp in the text colour.
     */
    private void setLocation(String s, final GeoModel geo) {

        GeoReverse.getInstance().compile(s, geo);

        final SpannableString sString;

        if (geo.getAddressText() == null) {
            sString = new SpannableString("\u0628\u062f\u0648\u0646 \u0646\u0634\u0627\u0646\u06cc \u0645\u0634\u062e\u0635");
        } else {

            String fText = requestView.getStateText() + ": " + geo.getAddressText();
            sString = new SpannableString(fText);
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(12, true);
            // The span covers the prefix up to and including ": ". For "X: Y", indexOf(": ") is 1,
            // so the span is [0, 3).
            sString.setSpan(textSizeSpan, 0, fText.indexOf(": ") + 2, 0);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.text_color));
            sString.setSpan(fcsRed, 0, fText.indexOf(": ") + 2, 0);
        }

        // The text is written 200 ms later, and only if geoLocation still refers to this same
        // object. A move in between sets geoLocation to null or to a newer model, so the old
        // address is dropped.
        context.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (geoLocation == geo) text.setText(sString);
            }
        }, 200);

        geoLocation = geo;

        setAV(AVType.FOUND);
    }

    /**
     * Parses the server's proximity array and copies each service's count from the entry with the
     * same apiValue. Returns early without a map or without services.
     */
    private void setProximity(String json) {

        ArrayList<Service> services = OrderInstance.getInstance().getServices();

        if (requestView.map == null || services == null) return;

        Gson gson = new Gson();
        proximities = gson.fromJson(json, Proximity[].class);

        // An empty or null response marks every service inactive and leaves an empty array, so the
        // loop below only resets counts.
        if (proximities == null || proximities.length == 0 || proximities[0] == null) {

            if (services == null) return;
            for (Service service : services) {
                if (services != null)
                    service.setActive(false);
                else
                    return;
            }
            proximities = new Proximity[0];
        }

        // Counters are reset before copying, so a service with no matching entry keeps the reset
        // value. If several entries share an apiValue, the last one wins.
        OrderInstance.getInstance().resetServicesCount();

        for (int i = 0; i < services.size(); i++) {

            Service s = services.get(i);

            for (Proximity p : proximities) {

                if (s.getApiValue().equals(p.getApiValue())) {
                    services.get(i).setCounter(p.getCount());
                }
            }
        }

        // Writes the updated list back to OrderInstance, then rebuilds the activity's service
        // list, the map pins and the strip counters.
        OrderInstance.getInstance().setServices(services.toArray(new Service[services.size()]));

        context.initServicesList();
        setPins();

        if (serviceList != null)
            serviceList.refreshCounter();
    }

    /**
     * When zoomed out, all markers are removed. Otherwise pins are redrawn only if a non-empty
     * proximity result exists.
     */
    public void checkProximity() {

        if (requestView.map == null) return;

        if (requestView.zoomedOut) {
            requestView.map.clear();
        } else {
            if (proximities != null && proximities.length > 0) {
                setPins();
            }
        }
    }

    public void setPins() {

        if (proximities == null || requestView.map == null) return;
        // map.clear() removes every marker on the map, not only fleet pins, before redrawing.
        requestView.map.clear();

        if (requestView.zoomedOut) return;

        Service service1 = OrderInstance.getInstance().getCurrentService();

        for (Proximity proximity : proximities) {

            // Only fleets whose apiValue matches the current service are drawn. Entries with no
            // fleet or apiValue are skipped, and all are skipped when no service is selected.
            if (proximity.getFleet() == null || proximity.getApiValue() == null ||
                    service1 == null || service1.getApiValue() == null || !proximity.getApiValue().equals(service1.getApiValue())) {
                continue;
            }

            for (Proximity p : proximity.getFleet()) {

                if (p == null) continue;
                // Each fleet member gets a marker chosen by OrderInstance for that apiValue.
                MapTool.setPin(requestView.map, new LatLng(p.getLatitude(), p.getLongitude()),
                        OrderInstance.getInstance().getMapPin(proximity.getApiValue()), 30);
            }
        }

    }

    /**
     * Sets the dot colour (green for origin and primary for destination when not an error, red on
     * error), then switches between spinner and dot with a 150 ms fade. ERROR also puts a fixed
     * message in the address text, and SEARCH clears it.
     */
    public void setAV(AVType type) {

        if (type != AVType.ERROR) {
            if (requestView.isOrigin())
                state.setBackgroundResource(R.drawable.circle_green);
            else
                state.setBackgroundResource(R.drawable.circle_primery);

        } else {
            state.setBackgroundResource(R.drawable.circle_red);
        }

        switch (type) {
            case FOUND:
                indicatorView.setVisibility(GONE);
                state.animate().alpha(1f).setDuration(150);
                break;
            case ERROR:
                text.setText("خطایی رخ داده است. لطفا دوباره تلاش کنید.");
                indicatorView.setVisibility(GONE);
                state.animate().alpha(1f).setDuration(150);
                break;
            case SEARCH:
                text.setText("");
                indicatorView.setVisibility(VISIBLE);
                state.animate().alpha(0f).setDuration(150);

                break;
        }
    }

    /**
     * Called when the user picks a search result or bookmark. The panel closes, the bookmark is
     * remembered and bookmarkMove is set before requestView.selectPin moves the map, so the
     * resulting moving(true) keeps the bookmark.
     */
    @Override
    public void onSelect(GeoModel geoModel) {
        addressView.dismiss();
        bookmark = geoModel.getBookmark();
        bookmarkMove = true;

        requestView.selectPin(geoModel);
    }

    /**
     * Confirms only once a geocoded point with both coordinates exists; otherwise the user gets a
     * snack message. The current bookmark, possibly null, is attached before handing the point on.
     */
    private void selectPin() {
        if (geoLocation != null && geoLocation.getLat() != null && geoLocation.getLng() != null) {
            geoLocation.setBookmark(bookmark);
            requestView.selectPin(geoLocation);
        } else
            context.showCustomSnack("\u0644\u0637\u0641\u0627 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u062c\u062f\u062f \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
    }

    /**
     * An open search panel is closed first and consumes the back press. Otherwise BaseView handles
     * it.
     */
    @Override
    public boolean onBackPressed() {
        if (addressView.isFront()) {
            addressView.dismiss();
            return true;
        } else
            return super.onBackPressed();
    }
}
