/*
 * Runs a multi-step delivery request screen over a Google map: the user pins an origin and one or
 * more destinations, fills in details for each, then confirms payment, and the resulting order is
 * sent to the server. A four-page locked pager holds one state view per Step, and setStep moves
 * the pager and calls the matching state's fetch. All points live in pointMap, keyed from 1
 * (origin) upward, and currentPoint says which one is being edited. nextPoint, previousPoint and
 * resetAll rebuild the pager adapter after a fade, which recreates every state view.
 * confirmPurchase turns pointMap and price into an Order and sendRequest submits it, resetting the
 * screen on success or showing a retry dialog on failure.
 */
package com.dorleno.android.view.main;

import android.animation.Animator;
import android.content.DialogInterface;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorredex.push.AdpPushClient;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.eftimoff.viewpagertransformers.RotateUpTransformer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorleno.android.Application;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppMapView;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.component.ui.pager.AppLockPager;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.GeoModel;
import com.dorleno.android.model.ItemDetail;
import com.dorleno.android.model.Order;
import com.dorleno.android.model.OrderDetail;
import com.dorleno.android.model.Point;
import com.dorleno.android.model.PointDetail;
import com.dorleno.android.model.Price;
import com.dorleno.android.util.GeoLocation;
import com.dorleno.android.view.OrderView;
import com.dorleno.android.view.request.DetailState;
import com.dorleno.android.view.request.ExtraState;
import com.dorleno.android.view.request.PaymentState;
import com.dorleno.android.view.request.PinState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

public class RequestView extends BaseView<MainActivity> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationChangeListener, OnMapReadyCallback {

    private final static long ANIM_TIME = 250;

    /**
     * View id given to the status strip and also passed in the pager's layout params next to the
     * value 3.
     */
    private final static int INTERNAL_STATUS = 3453446;

    //** >>> Pagers >>> **//
    private ViewPager pager;
    //** <<< Pagers <<< **//


    public HashMap<Integer, Point> pointMap = new HashMap<>();
    /**
     * 1-based key into pointMap of the point being pinned or detailed; 1 is the origin and
     * anything higher is a destination.
     */
    public int currentPoint = 1;
    /**
     * Passed with recast_sOrD to the payment state's fetch; confirmPurchase and onBackPressed set
     * recast_return back to false and recast_sOrD back to 1.
     */
    public boolean recast_return = false;
    public boolean isRecast = false;
    public int recast_sOrD = 1;
    private View statusBar;
    private boolean statusShowing;
    /**
     * Compared with the order's delivery category after a successful submit to choose which push
     * tracking event to send.
     */
    private String BIKE="bike";
    private String VAN="van";
    private String CARBOX="carbox";
    private String BIKE_WITHOUT_BOX="bike-without-box";


    /**
     * forceUpdateLocation is read and cleared by the next PIN step; zoomedOut records whether the
     * last checked camera zoom was at or below 10.
     */
    public boolean forceUpdateLocation, zoomedOut;

    // >>>>>>>>>>>>>>> States

    public PinState pinState;
    public PaymentState paymentState;
    public DetailState detailState;
    public ExtraState extraState;

    // <<<<<<<<<<<<<< States

    public Location location;

    /**
     * Each constant's ordinal is also its pager page index, so the order must match createPage and
     * the adapter's count of four.
     */
    public enum Step {
        PIN, DETAIL, PAYMENT, EXTRA
    }

    public Step currentStep;
    public Price price;
    public int orderId;
    public boolean editing;
    public GoogleMap map;
    public int serviceSize = toPx(93);


    /**
     * The strip's visibility only changes in full-screen mode and only when the requested state
     * differs from the recorded one, but the requested state is recorded in every case.
     */
    private void setStatusBar(boolean showing) {
        if (context.isFullScreen() && statusShowing != showing) {
            if (showing) {
                statusBar.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeInDown).duration(300).playOn(statusBar);
            } else statusBar.setVisibility(View.GONE);
        }
        statusShowing = showing;
    }


    /**
     * The map frame is added first and the pager last, so the pager stacks above the map; the
     * map's step setup waits for onMapReady.
     */
    public RequestView(final MainActivity context) {
        super(context);
        isRecast = false;
        addView(mapFrame());
        addView(internalStatus());
        addView(detail());

        MapTool.fetchMap(context, this);
    }


    /**
     * Only the first non-null map is accepted, so repeated callbacks can't re-register listeners
     * or reset the step; the cached location is fed in straight away so the camera can move before
     * a fresh fix arrives.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        if (map == null && googleMap != null) {
            map = googleMap;
            map.setOnCameraIdleListener(RequestView.this);
            map.setOnCameraMoveListener(RequestView.this);
            MapTool.setStyle(context, map);
            MapTool.setConfig(context, map,RequestView.this);
            MapTool.setLocation(map, 15.4F,false);
            setStep(Step.PIN);
            onMyLocationChange(GeoLocation.getInstance().getLocation(context));
        }
    }

    @Override
    public void onMyLocationChange(Location userLocation) {
        // A null fix is ignored. Only the first fix seen while in the PIN step moves the camera to
        // zoom 16 and stops further updates through GeoLocation.cancel; later fixes are just
        // stored for resetAll.
        if (userLocation != null)
            if (location == null && currentStep == Step.PIN) {
                location = userLocation;
                GeoLocation.getInstance().cancel();
                // when location is changed for first time
                MapTool.setLocation(map, userLocation,16.0F,true);
            } else {
                location = userLocation;
            }
    }

    @Override
    public void onCameraMove() {
        if (currentStep == Step.PIN && pinState != null) {
            pinState.moving(true);
            checkPins();
        }
    }

    /**
     * Reads the camera zoom and asks pinState for a proximity check only when the zoom has just
     * crossed the zoom-10 threshold, the origin is being pinned and the step is PIN. Any error
     * while reading the camera is printed and the check is skipped.
     */
    public void checkPins() {
        boolean isZoomchanged;
        try {
            isZoomchanged = false;
            if (map != null) {
                CameraPosition camera = map.getCameraPosition();
                if (camera != null) {
                    // For example, if zoomedOut is false and the zoom drops to 9, zoomedOut(true)
                    // returns true; at a later zoom of 9 it returns false; back at 12,
                    // zoomedOut(false) returns true again.
                    if (camera.zoom <= 10.0F) {
                        isZoomchanged = zoomedOut(true);
                    } else {
                        isZoomchanged = zoomedOut(false);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        if (isZoomchanged && pinState != null && isOrigin()) {

            if (currentStep == Step.PIN) {
                pinState.checkProximity();
            }
        }
    }

    /**
     * Returns true only when the stored flag changes, i.e. on a crossing of the threshold, and
     * always stores the new side.
     */
    private boolean zoomedOut(boolean out) {
        boolean result;
        if (out) {
            result = !zoomedOut;
            zoomedOut = true;
        } else {
            result = zoomedOut;
            zoomedOut = false;
        }
        return result;
    }

    @Override
    public void onCameraIdle() {
        if (currentStep == Step.PIN && pinState != null) {
            pinState.moving(false);
        }
    }

    /**
     * In full-screen mode the strip is given the platform status bar height. It starts hidden and
     * is shown by the DETAIL and PAYMENT steps.
     */
    private View internalStatus() {
        statusBar = new View(context);
        if (isMaterial)
            statusBar.setElevation(2);
        if (context.isFullScreen()) {

            statusBar.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, context.getStatusBarSize(), new long[]{10}));
        }
        statusBar.setId(INTERNAL_STATUS);
        statusBar.setBackgroundResource(R.color.main_lite);
        statusBar.setVisibility(View.GONE);
        return statusBar;
    }


    private View mapFrame() {
        final AppMapView frame = new AppMapView(context);
        frame.setId(646464646);

        frame.setBackgroundResource(R.color.lite);

        frame.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    private View detail() {
        pager = new AppLockPager(context);
        if (isMaterial)
            pager.setElevation(3);

        pager.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new long[]{3, INTERNAL_STATUS}));
        pager.setPageTransformer(true, new RotateUpTransformer());
        // With four pages, a limit of three keeps every page alive, so all four state fields get
        // set once the pager lays itself out.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(createAdaptor());
        pager.setVisibility(View.GONE);
        return pager;
    }


    public void setStep(final Step step) {
        setStep(step, false);
    }


    private void setStep(final Step step, boolean force) {
        // Must be worked out before currentStep is overwritten, or a DETAIL-to-PAYMENT move could
        // not be told apart from a return to PAYMENT.
        boolean fromDetailToPayment = currentStep == Step.DETAIL && step == Step.PAYMENT;
        currentStep = step;
        pager.setVisibility(View.VISIBLE);
        pager.setCurrentItem(step.ordinal());
        switch (step) {
            case PIN:
                setStatusBar(false);
                resetPins();
                if (pinState != null) {
                    // force is passed by nextPoint and resetAll; forceUpdateLocation is cleared
                    // here so the camera jump happens only once.
                    if (force  || forceUpdateLocation) {
                        forceUpdateLocation = false;
                        // Moving on to a new point past the stored ones: the camera is centred
                        // just beside the previous point. For example, with points 1 and 2 stored
                        // and currentPoint 3, it goes to point 2's lat and lng each plus 0.0005 at
                        // zoom 16. Otherwise pinState looks up the location itself.
                        if (currentPoint > pointMap.size() && pointMap.size() > 0) {
                            Point last = pointMap.get(currentPoint - 1);
                            if (last != null && last.getGeoLocation() != null) {
                                GeoModel geoModel = last.getGeoLocation();
                                double lat = geoModel.getLat() + 0.0005;
                                double lng = geoModel.getLng() + 0.0005;
                                MapTool.setLocation(map, new LatLng(lat, lng),16.0F,true);
                            }
                        } else pinState.fetchLocation();
                    }
                    pinState.fetch();
                }
                break;
            case DETAIL:
                setStatusBar(true);
                if (detailState != null) detailState.fetch();
                break;
            case PAYMENT:
                setStatusBar(true);
                if (paymentState != null)
                    paymentState.fetch(pointMap, fromDetailToPayment, recast_return,recast_sOrD);
                break;
        }
    }


    /**
     * Called by the adapter for each page position; it also saves the new view in the matching
     * state field, so rebuilding the adapter replaces those references. Any position past PAYMENT
     * becomes the EXTRA page.
     */
    private BaseView<?> createPage(final int page) {

        BaseView<?> base;
        if (page == Step.PIN.ordinal()) {
            base = new PinState(context, this);
            pinState = (PinState) base;
        } else if (page == Step.DETAIL.ordinal()) {
            base = new DetailState(context, this);
            detailState = (DetailState) base;
        } else if (page == Step.PAYMENT.ordinal()) {
            base = new PaymentState(context, this);
            paymentState = (PaymentState) base;
        } else {
            base = new ExtraState(context, this);
            extraState = (ExtraState) base;
        }
        base.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return base;
    }


    /**
     * Gives the origin label for point 1 and the plain destination label while there are at most
     * two points and currentPoint is 1 or 2; otherwise the destination label is numbered, e.g.
     * currentPoint 4 gives the label followed by 3.
     */
    public String getStateText() {
        if (currentPoint == 1) return "مبداء";
        else if (pointMap.size() <= 2 && currentPoint <= 2) {
            return "مقصد";
        } else return "مقصد " + (currentPoint - 1);
    }

    public Point getCurrentPoint() {
        return pointMap.get(currentPoint);
    }


    public boolean isOrigin() {
        return currentPoint == 1;
    }


    /**
     * Ignored during the DETAIL step or before the map and pin page exist.
     */
    public void selectPin(GeoModel geoModel) {
        if (currentStep != Step.DETAIL && pinState != null && map != null) {
            // Search and bookmark picks only move the camera, so the user still confirms the spot
            // by pinning.
            if (geoModel.isFromSearch() || geoModel.isFromBookmark()) {
                MapTool.setLocation(map, new LatLng(geoModel.getLat(), geoModel.getLng()),16.0F,true);
                return;
            } else {
                Point point;
                // A Point is created when currentPoint is past the stored points; otherwise the
                // stored one is reused and its location replaced before moving to DETAIL.
                if (pointMap.size() < currentPoint) {
                    point = new Point();
                } else {
                    point = pointMap.get(currentPoint);
                }
                if (point == null) return;
                point.setGeoLocation(geoModel);
                pointMap.put(currentPoint, point);
                setStep(Step.DETAIL);
            }
        }
    }

    /**
     * Moves to the next point, or goes straight to PAYMENT when not forced and the current point
     * is the last stored one and at least the first destination.
     */
    public void nextPoint(final boolean force) {
        if (editing) {
            this.editing = false;
            // After editing an earlier point, jumps back to the last stored point, so the check
            // below can send the user to PAYMENT.
            currentPoint = pointMap.size();
        }
        if (!force && pointMap.size() == currentPoint && currentPoint >= 2) {
            setStep(Step.PAYMENT);
            return;
        }
        currentPoint++;

        // The adapter is rebuilt and the PIN step forced only after the fade-out ends, so the old
        // pages vanish before the new ones appear.
        YoYo.with(Techniques.FadeOutUp).duration(ANIM_TIME).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                pager.setAdapter(createAdaptor());
                setStep(Step.PIN,true);
                YoYo.with(Techniques.FadeIn).duration(ANIM_TIME).playOn(pager);
            }
        }).playOn(pager);
    }


    /**
     * Steps back one point and opens its pin or detail page. While editing, it instead returns to
     * the last point and the PAYMENT step without any animation.
     */
    public void previousPoint(final boolean toPin) {
        if (editing) {
            this.editing = false;
            currentPoint = pointMap.size();
            setStep(Step.PAYMENT);
            return;
        }
        currentPoint--;
        YoYo.with(Techniques.FadeOutDown).duration(ANIM_TIME).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                pager.setAdapter(createAdaptor());
                if (toPin) setStep(Step.PIN);
                else setStep(Step.DETAIL);
                YoYo.with(Techniques.FadeIn).duration(ANIM_TIME).playOn(pager);
            }
        }).playOn(pager);
    }

    /**
     * Redraws the map markers: every stored point before currentPoint gets a small pin and the
     * current point only moves the camera. Points after currentPoint are not drawn.
     */
    private void resetPins() {
        if (map == null) return;
        map.clear();
        for (Integer key : pointMap.keySet()) {
            if (key < currentPoint) {
                Point point = pointMap.get(key);
                if (point != null && point.getGeoLocation() != null) {
                    // Key 1 is the origin and gets the source marker; every higher key is a
                    // destination.
                    if (key <= 1)
                        MapTool.setPin(map, new LatLng(point.getGeoLocation().getLat(), point.getGeoLocation().getLng()), R.drawable.map_marker_source_pin_small,75);
                    else
                        MapTool.setPin(map, new LatLng(point.getGeoLocation().getLat(), point.getGeoLocation().getLng()), R.drawable.map_marker_destination_pin_small,75);
                }
            } else if (key == currentPoint) {
                Point point = pointMap.get(key);
                if (point != null && point.getGeoLocation() != null) {
                    MapTool.setLocation(map, new LatLng(point.getGeoLocation().getLat(), point.getGeoLocation().getLng()),16.0F,false);
                }
            }
        }
    }


    /**
     * Formats the amount and appends the currency suffix; the span from the suffix to the end is
     * set to 12dip and the text colour.
     */
    public SpannableString getSpan(double price) {

        String priceString = context.format(price) + " ریال ";
        SpannableString PostfixSpan = new SpannableString(priceString);
        PostfixSpan.setSpan(new AbsoluteSizeSpan(12, true), priceString.indexOf(" ریال "), priceString.length(), 0);
        PostfixSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)), priceString.indexOf(" ریال "), priceString.length(), 0);
        return PostfixSpan;
    }

    /**
     * Clears the recast flags, then refuses to build an order until a price exists, since
     * createDetail reads its pricing id and voucher.
     */
    public void confirmPurchase() {
        recast_return = false;
        recast_sOrD = 1;
        if (price == null) {
            context.toast("قیمت محاسبه نشده است", Toast.LENGTH_SHORT);
            return;
        }
        Order request = new Order();
        // Integer.parseInt throws NumberFormatException unless the stored customer id is a plain
        // integer string.
        request.setCustomerId(Integer.parseInt(context.auth.getCustomerId()));
        Order.Data data = new Order().new Data();
        data.setOrderDetails(createDetail());
        data.setPickUpDetails(createPoint(true));
        data.setDropOffDetails(createPoint(false));
        data.setItemDetails(createItem());
        data.setSource("customer_app");
        request.setData(data);
        // The payment state adds its own fields after the rest of the order data is set.
        if (paymentState != null) {
            paymentState.fillRequest(request);
        }
        sendRequest(request);
    }


    private ItemDetail[] createItem() {
        return new ItemDetail[]{ItemDetail.sample()};

    }

    /**
     * Origin details come from key 1 only, drop details from every other key. Each point takes its
     * key as its id, and the list is sorted by id because HashMap iteration order is not
     * guaranteed, e.g. keys 3 and 2 give sequence numbers 2 then 3.
     */
    private PointDetail[] createPoint(boolean isOrigin) {
        ArrayList<Point> list = new ArrayList<>();
        for (Integer key : pointMap.keySet()) {
            if ((isOrigin && key == 1) || (!isOrigin && key != 1)) {
                Point point = pointMap.get(key);
                point.setId(key);
                list.add(point);
            }
        }
        Collections.sort(list, new Comparator<Point>() {
            @Override
            public int compare(Point o1, Point o2) {
                return Double.compare(o1.getId(), o2.getId());
            }
        });

        PointDetail[] points = new PointDetail[list.size()];
        int pos = 0;
        for (Point point : list) {
            PointDetail detail = new PointDetail();
            detail.setAddress(point.getAddress());
            detail.setComment(point.getLandmark());
            detail.setContactPhoneNumber(point.getPhoneNumber());
            detail.setContactName(point.getName());
            // Every point included must have a geo location, or this line throws.
            detail.setLatitude(point.getGeoLocation().getLat());
            detail.setLongitude(point.getGeoLocation().getLng());
            detail.setSequenceNumber(point.getId());
            detail.setPlate(point.getPlate());
            detail.setUnit(point.getUnit());
            if (isOrigin) detail.setType("pickup");
            else detail.setType("drop");
            points[pos] = detail;
            pos++;
        }
        return points;
    }

    /**
     * Needs a non-null price and a current service in OrderInstance; confirmPurchase checks the
     * price first.
     */
    private OrderDetail createDetail() {
        OrderDetail detail = new OrderDetail();
        detail.setCustomerId(Integer.parseInt(context.auth.getCustomerId()));
        detail.setCustomerPhonenumber(context.auth.getPhoneNumber());
        detail.setDeliveryCategory(OrderInstance.getInstance().getCurrentService().getApiValue());
        detail.setCustomerEmail(context.auth.getEmail());
        detail.setCustomerName(context.auth.getName());
        detail.setPricingId(price.getPricingId());
        detail.setVoucherCode(price.getVoucherCode());
        return detail;
    }

    /**
     * Submits the order through the oracle's createOrder with a callback; onRetry resubmits the
     * same Order object.
     */
    private void sendRequest(final Order request) {

        context.oracle().createOrder(new ResultInterface() {

            @Override
            public void onBefore() {
                context.showWait();
            }

            @Override
            public void onResult(String string) {
                context.hideDialog();

                Order response;
                try {
                    // A body that Gson can't parse is treated like a response without an order id.
                    response = new Gson().fromJson(string, Order.class);
                } catch (JsonParseException e) {
                    response = null;
                }


                // Success needs a non-null order id. The id and points are stored, history is
                // refreshed, the order's detail screen opens and the screen is reset; otherwise
                // the raw response text is shown as the error.
                if (response != null && response.getData() != null&& response.getData().getOrderId() != null) {
                    orderId = response.getData().getOrderId();
                    OrderInstance.setData(context, pointMap, orderId);
                    context.mainView.updateHistory();
                    OrderActivity.start(context, String.valueOf(orderId), OrderView.Page.DETAIL);

                    // A tracking event is sent only for the four known categories; any other
                    // category sends nothing.
                    if(BIKE.equals(request.getData().getOrderDetails().getDeliveryCategory())){
                        JSONObject params = new JSONObject();
                        AdpPushClient.get().track(Application.requestBox,params);
                    }else  if(CARBOX.equals(request.getData().getOrderDetails().getDeliveryCategory())){
                        JSONObject params = new JSONObject();
                        AdpPushClient.get().track(Application.requestCarBox,params);
                    }
                    else  if(BIKE_WITHOUT_BOX.equals(request.getData().getOrderDetails().getDeliveryCategory())){
                        JSONObject params = new JSONObject();
                        AdpPushClient.get().track(Application.requestPeyk,params);
                    }
                    else  if(VAN.equals(request.getData().getOrderDetails().getDeliveryCategory())){
                        JSONObject params = new JSONObject();
                        AdpPushClient.get().track(Application.requestVan,params);
                    }
                    resetAll();
                } else {
                    showDialogError(string);
                }
            }

            @Override
            public void onError(String error) {
                context.hideDialog();
                showDialogError(error);
            }

            @Override
            public void onConnection() {
                context.showConnection(this);
            }

            @Override
            public void onRetry() {
                sendRequest(request);
            }
        }, request);
    }


    /**
     * Clears the recast flags and, when the main view is in recast mode, leaves it and resets the
     * screen. Then it steps back EXTRA to PAYMENT, PAYMENT to DETAIL (unless the payment page
     * consumes the press), DETAIL to PIN, and on PIN lets the pin page consume it or returns to
     * the previous point's detail page.
     */
    @Override
    public boolean onBackPressed() {
        recast_sOrD = 1;
        recast_return = false;
        if(context.mainView.isRecast){
            context.mainView.isRecast=false;
            resetAll();
        }

        if (currentStep == Step.EXTRA) {
            setStep(Step.PAYMENT);
            return true;
        } else if (currentStep == Step.PAYMENT) {
            if (paymentState != null && paymentState.onBackPressed()) {
                return true;
            }
            setStep(Step.DETAIL);
            return true;
        } else if (currentStep == Step.DETAIL) {
            setStep(Step.PIN);
            return true;
        } else if (currentStep == Step.PIN && pinState != null && pinState.onBackPressed()) {
            return true;
        } else if (currentStep == Step.PIN && currentPoint > 1) {
            previousPoint(false);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Clears every point, the price and the order id. The camera goes back to the last known fix
     * at zoom 15.4, or to MapTool's default without one, and after a fade the pager is rebuilt on
     * a forced PIN step for the origin.
     */
    public void resetAll() {
        pointMap.clear();
        currentPoint = 1;
        price = null;
        orderId = 0;
        if (location != null)
            MapTool.setLocation(map, location,15.4F,false);
        else {
            MapTool.setLocation(map,15.4F,false);
        }
        YoYo.with(Techniques.FadeOutUp).duration(ANIM_TIME).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                pager.setAdapter(createAdaptor());
                setStep(Step.PIN,true);
                YoYo.with(Techniques.FadeInDown).duration(ANIM_TIME).playOn(pager);
            }
        }).playOn(pager);
    }

    /**
     * Each call creates new page views through createPage, so the state fields point at the newest
     * pages after every rebuild.
     */
    private PagerAdapter createAdaptor() {
        return new PagerAdapter() {
            @Override
            public void destroyItem(final @NonNull ViewGroup container, final int position, final @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public @NonNull
            Object instantiateItem(final @NonNull ViewGroup container, final int position) {
                BaseView<?> view = createPage(position);
                // Pages are inserted at index 0 of the container.
                container.addView(view, 0);
                return view;
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(final @NonNull View view, final @NonNull Object object) {
                return object == view;
            }
        };
    }


    /**
     * Refreshes payment and detail data on the payment page, and does nothing until that page
     * exists.
     */
    public void updateBalance() {
        if (paymentState != null) {
            paymentState.fetchPayments();
            if (paymentState != null)
                paymentState.fetchDetails();
        }
    }


    /**
     * Shows a bottom-aligned, full-width dialog with dimming behind; a null or empty error falls
     * back to a generic message.
     */
    public void showDialogError(final String error) {

        final AppAlertDialog dialog = new AppAlertDialog(context);
        if (error != null && !"".equals(error)) {
            dialog.setMessage(error);
        } else {
            dialog.setMessage("خطایی رخ داده است. لطفا دوباره تلاش کنید.");
        }
        // Back presses and outside touches can't close it, so the user must pick close or retry.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        // Closing throws away the whole request and returns to pinning the origin.
        dialog.setNeutralButton("بستن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                resetAll();
            }
        });
        // Retry rebuilds the order from the current points and price through confirmPurchase
        // rather than resending the old object.
        dialog.setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                confirmPurchase();
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }
}
