/*
 * Lays out a horizontal strip of ServiceView cells, one per non-null Service, and keeps a
 * Service-to-view map for later updates. fetch() rebuilds the strip in reverse order while the
 * scroll view is pushed to its right end, so the first service sits at the visible right edge. A
 * tap on a cell calls onSelect(), which stores the choice in OrderInstance, re-renders every
 * cell's selected state, and asks the RequestView to reprice or re-place pins. refreshCounter()
 * re-renders each cell from the current Service data in OrderInstance.
 */
package com.dorleno.android.view.request.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Service;
import com.dorleno.android.view.main.RequestView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ServiceListView extends BaseView<MainActivity> implements ServiceView.CallBack {

    private LinearLayout layout;

    private RequestView requestView;

    /**
     * Holds the Service objects passed to the last fetch() as keys. onSelect() changes their
     * selected flag in place.
     */
    private HashMap<Service, ServiceView> map = new HashMap<>();

    private int size, imageSize, width;

    private boolean hideCounter;

    public ServiceListView(MainActivity activity, RequestView requestView, int width, boolean hideCounter, boolean wideStyle) {

        super(activity);

        // imageSize comes from the width argument, while this.width comes from the screen
        // dimension. Width 200 gives an image size of 100.
        this.imageSize = (int) ((1.0f * width) / 2.0f);

        float base = activity.dimen[0] > 0 ? activity.dimen[0] : toPx(300);

        // Cell width is a quarter of the base, a quarter after two margins when counters are
        // hidden, or a 4.5th in the wide style. With base 1080 and margin 32, that is 254, 240 or
        // 270.
        if (hideCounter)
            this.width = (int) (((base - (margin * 2)) * 1.0f) / 4.0f);
        else if (wideStyle)
            this.width = (int) ((base * 1.0f) / 4.5f);
        else
            this.width = (int) ((base * 1.0f) / 4.0f);

        this.requestView = requestView;

        this.hideCounter = hideCounter;

        addView(layout());

    }

    private View layout() {

        final HorizontalScrollView scroll = new HorizontalScrollView(context);

        scroll.setLayoutParams(RelativeParams.get(-2, -1, new long[]{15}));

        if (isMaterial)
            scroll.setElevation(2);

        this.layout = new LinearLayout(context);

        this.layout.setOrientation(LinearLayout.HORIZONTAL);

        this.layout.setLayoutParams(new FrameLayout.LayoutParams(-2, -1));

        // Posted so the scroll runs after layout. At that point the reversed children exist, and
        // scrolling right shows the first service.
        scroll.post(new Runnable() {

            @Override
            public void run() {
                scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });

        scroll.addView(this.layout);

        return scroll;
    }

    public void fetch(ArrayList<Service> list) {

        this.size = 0;

        // A null list leaves the current views and map in place. size is still reset to 0 above.
        if (list != null && this.layout.getChildCount() != 0)
            this.layout.removeAllViews();

        if (list != null) {

            map.clear();

            // The reversal is done on a copy, so the caller's list keeps its order.
            ArrayList<Service> services = new ArrayList<>();

            services.addAll(list);

            Collections.reverse(services);

            for (Service service : services) {

                if (service != null) {

                    // Each cell gets this view as its CallBack, so taps come back to onSelect().
                    ServiceView view = new ServiceView(context, service, width, imageSize, hideCounter, this);

                    map.put(service, view);

                    this.layout.addView(view);

                    this.size++;

                }

            }

        }

    }

    @Override
    public void onSelect(Service service) {

        Service currentService = OrderInstance.getInstance().getCurrentService();

        if (this.requestView != null && service != null && service.getApiValue() != null) {

            // Services are matched by apiValue. Tapping the already current service does nothing.
            if (currentService == null || !service.getApiValue().equals(currentService.getApiValue())) {

                OrderInstance.getInstance().setCurrentService(service);

                for (Service item : map.keySet()) {

                    if (item != null && item.getApiValue() != null) {

                        if (item.getApiValue().equals(service.getApiValue()))
                            item.setSelected(true);

                        else
                            item.setSelected(false);

                        ServiceView view = map.get(item);

                        if (view != null)
                            view.setFlag(item);

                    }

                }

                // Outside the origin step, the payment state recomputes the price. At the origin's
                // PIN step, the pins are redrawn for the new service.
                if (!this.requestView.isOrigin() && this.requestView.paymentState != null)
                    this.requestView.paymentState.fetchPrice();

                else if (this.requestView.isOrigin() && this.requestView.pinState != null && this.requestView.currentStep == RequestView.Step.PIN)
                    this.requestView.pinState.setPins();

            }

        }

    }

    /**
     * Looks up the latest Service for each key by apiValue and re-renders the cell with it.
     * fetch() also re-binds the click listener to that newer object.
     */
    public void refreshCounter() {

        for (Service service : map.keySet()) {

            Service item = OrderInstance.getInstance().getService(service.getApiValue());

            if (item != null && item.getApiValue() != null) {

                ServiceView view = map.get(service);

                if (view != null) {

                    view.setCounter(item);

                    view.fetch(item);

                    view.setFlag(item);

                }

            }

        }

    }

    /**
     * The number of non-null services added by the last fetch() that was given a non-null list.
     */
    public int getSize() {

        return this.size;

    }

}
