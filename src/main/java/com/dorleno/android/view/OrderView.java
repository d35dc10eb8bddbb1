/*
 * Builds the order screen: a full-size map at the back, a colored strip under the status bar, and
 * a two-page pager (detail and tracking) inside a refresh layout on top. The constructor starts an
 * asynchronous map fetch, and onMapReady keeps the first map it receives, styles it and lets the
 * tracking page load the order. setPage moves the pager, shows the strip only on the detail page
 * and asks the chosen page to load the current order. refresh keeps run() posted every 30 seconds
 * while the order is active, and run() reloads the order through the activity and posts itself
 * again.
 */
package com.dorleno.android.view;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppMapView;
import com.dorleno.android.component.ui.pager.AppLockPager;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.view.custom.AppSwipeRefresh;
import com.dorleno.android.view.order.OrderDetail;
import com.dorleno.android.view.order.OrderTracking;

public class OrderView extends BaseView<OrderActivity> implements OnMapReadyCallback, Runnable {
    public enum Page {
        DETAIL,
        TRACKING
    }

    /**
     * Fixed ID for the status strip, so the refresh layout can be placed BELOW it in this
     * RelativeLayout.
     */
    private static final int INTERNAL_STATUS = 5418748;
    /**
     * Polling delay in milliseconds: 30000 ms is 30 seconds between order reloads.
     */
    private static final int REFRESH_TIME = 30000;

    /**
     * Stays null until onMapReady; setPage checks it before the tracking page may fetch.
     */
    public GoogleMap map;

    public OrderView(OrderActivity context) {
        super(context);

        // Must be set before internalStatus() runs, because that method reads it to decide whether
        // the strip starts hidden.
        statusShowing = context.page == Page.DETAIL;

        setBackgroundResource(R.color.lite);
        // The order of addView sets the stacking: the map is at the bottom, then the strip, then
        // the pager on top.
        addView(map());
        addView(internalStatus());
        addView(pager());

        if (context.isFullScreen())
            addView(fadeOnNavigation());

        MapTool.fetchMap(context, this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Only the first non-null map is kept; later callbacks are ignored.
        if (this.map == null && map != null) {
            this.map = map;
            MapTool.setStyle(context, this.map);
            MapTool.setConfig(context, this.map);
            MapTool.setLocation(this.map, 15.4f, false);

            // Covers the case where the tracking page was built before the map arrived; if the map
            // came first, setPage does this fetch instead.
            if (orderTracking != null && context.order != null)
                orderTracking.fetch(context.order);
        }
    }

    private View internalStatus() {
        statusBar = new View(context);

        if (isMaterial)
            statusBar.setElevation(2);

        if (context.isFullScreen())
            statusBar.setLayoutParams(RelativeParams.get(-1, context.getStatusBarSize(), new long[] { RelativeLayout.ALIGN_PARENT_TOP }));

        statusBar.setId(INTERNAL_STATUS);
        statusBar.setBackgroundResource(R.color.main_lite);

        if (!statusShowing || !context.isFullScreen())
            statusBar.setVisibility(View.GONE);

        return statusBar;
    }

    private View pager() {
        refreshLayout = new AppSwipeRefresh(context);

        if (isMaterial)
            refreshLayout.setElevation(3);

        refreshLayout.setLayoutParams(RelativeParams.get(-1, -1, new long[] { RelativeLayout.BELOW, INTERNAL_STATUS }));

        // The swipe gesture is off, so the spinner is driven through setRefreshing and the
        // listener below runs only if the layout is enabled later.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                context.getOrder();
            }
        });

        pager = new AppLockPager(context);

        pager.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        pager.setPageTransformer(true, new BackgroundToForegroundTransformer());
        // With two pages, a limit of 1 keeps both pages alive once they are created.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // createView also stores the page in orderDetail or orderTracking, which is how
                // setPage and onMapReady reach it.
                View view = createView(position);

                container.addView(view, 0);

                return view;
            }

            @Override
            public int getCount() {
                // Two positions, matching the ordinals of Page: 0 is DETAIL, 1 is TRACKING.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        refreshLayout.addView(pager);

        return refreshLayout;
    }

    private View createView(int position) {
        BaseView<OrderActivity> view;

        // Position 0 builds the detail page; any other position builds the tracking page.
        if (position == Page.DETAIL.ordinal()) {
            view = (orderDetail = new OrderDetail(context));
        }
        else
            view = (orderTracking = new OrderTracking(context, this));

        return view;
    }

    private View map() {
        AppMapView mapView = new AppMapView(context);

        mapView.setLayoutParams(RelativeParams.get(-1, -1));
        mapView.setId(646464646);

        return mapView;
    }

    public void setRefreshing(boolean status) {
        // Ignored until the activity reports init; refreshLayout itself already exists from the
        // constructor.
        if (context.init)
            refreshLayout.setRefreshing(status);
    }

    public void setPage(Page page) {
        // Remembered so refresh() can apply the same page again after new order data arrives.
        currentPage = page;

        pager.setCurrentItem(page.ordinal());

        switch (page) {
            case DETAIL:
                setStatus(true);

                if (orderDetail != null && context.order != null)
                    orderDetail.fetch(context.order);
                break;

            case TRACKING:
                setStatus(false);

                // The tracking page also needs the map, so it waits here until onMapReady has run.
                if (orderTracking != null && map != null && context.order != null)
                    orderTracking.fetch(context.order);
                break;
        }
    }

    private void setStatus(boolean status) {
        // Visibility changes only in full screen and only when the state flips, so the fade does
        // not replay for a page that is already shown; the flag is still updated in every case.
        if (context.isFullScreen() && statusShowing != status) {
            if (status) {
                statusBar.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeInDown).duration(300).playOn(statusBar);
            }
            else
                statusBar.setVisibility(View.GONE);
        }

        statusShowing = status;
    }

    public void refresh() {
        // Drops any queued poll first, so at most one run() is pending at a time.
        handler.removeCallbacks(this);

        // Polling is scheduled only while the status is neither CANCELLED nor DELIVERED.
        if (!context.order.getStatus().equals("CANCELLED") && !context.order.getStatus().equals("DELIVERED"))
            handler.postDelayed(this, REFRESH_TIME);

        setPage(currentPage);
    }

    @Override
    public boolean onBackPressed() {

        return super.onBackPressed();
    }

    @Override
    public void run() {
        // Returning without reposting ends the polling chain when there is no order or status,
        // when the order is CANCELLED or DELIVERED, or when it has no terminals.
        if (context.order == null || context.order.getStatus() == null || context.order.getStatus().equals("CANCELLED") || context.order.getStatus().equals("DELIVERED") || context.order.getTerminals() == null || context.order.getTerminals().length == 0)
            return;

        context.getOrder();

        // Posts itself again, giving one reload every REFRESH_TIME while the order stays active.
        handler.postDelayed(this, REFRESH_TIME);
    }

    /**
     * Created during field initialization, so it is bound to the Looper of the thread that builds
     * the view.
     */
    public Handler handler = new Handler();
    private Page currentPage;
    private boolean statusShowing;
    private View statusBar;
    private AppSwipeRefresh refreshLayout;
    private OrderDetail orderDetail;
    private OrderTracking orderTracking;
    private AppLockPager pager;
}
