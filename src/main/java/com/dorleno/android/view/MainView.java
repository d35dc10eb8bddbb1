/*
 * Hosts the main screen: a pager with one page per footer tab (request, profile, history) and a
 * footer bar that chooses the page. The adapter builds pages lazily through createView, which
 * keeps a reference to each page so that the update, recast and fetch calls from the activity can
 * reach it. Those calls skip any page that has not been built yet. Tab choices flow from FooterBar
 * through onSelect into the pager, and page changes trigger profile or history refreshes in
 * onPageSelected. recast loads a past order's service and points into the request page and moves
 * it to the payment step.
 */
package com.dorleno.android.view;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.eftimoff.viewpagertransformers.DefaultTransformer;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.activity.AlertPromptManager;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.pager.AppLockPager;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.Point;
import com.dorleno.android.model.PointDetail;
import com.dorleno.android.model.Service;
import com.dorleno.android.view.main.HistoryView;
import com.dorleno.android.view.main.ProfileView;
import com.dorleno.android.view.main.RequestView;
import com.dorleno.android.view.main.detail.FooterBar;

import java.util.ArrayList;
import java.util.List;

public class MainView extends BaseView<MainActivity> implements ViewPager.OnPageChangeListener, FooterBar.CallBack {

    private static final int FOOTER = 873536;
    private FooterBar bar;
    private AppLockPager pager;
    public ProfileView profileView;
    private RequestView requestView;
    private HistoryView historyView;
    /**
     * Holds the last tab passed to onSelect. onBackPressed uses it to decide whether the request
     * page receives the back press.
     */
    private FooterBar.FooterItem currentFooter;
    /**
     * Public flags read by onPageSelected; this class only reads them and never assigns them.
     */
    public boolean initProfile, initList;
    public boolean animating;
    /**
     * Set to true by recast and never reset in this class.
     */
    public boolean isRecast = false;

    public MainView(MainActivity context) {
        super(context);
        setBackgroundColor(color(R.color.white));
        // In full screen, fade strips for the status and navigation bars are added before the
        // content.
        if (context.isFullScreen()) {
            addView(fadeOnStatus(R.color.main_lite));
            addView(fadeOnNavigation());
        }
        addView(screen());
        if (context.isFullScreen()) addView(footer());
        else addView(footer());

        // bar is created in footer(), so this call must come after footer() has run. The screen
        // starts on the request tab.
        bar.select(FooterBar.FooterItem.REQUEST);

    }

    private View screen() {
        pager = new AppLockPager(context);
        if (context.isFullScreen())
            pager.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    new long[]{RelativeLayout.ABOVE, 45334355L}));
        else
            pager.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (isMaterial) pager.setElevation(3f);
        pager.setPageTransformer(true, new DefaultTransformer());
        // Pages within 3 positions of the current one are kept attached, so once built they stay
        // in the fields set by createView rather than being destroyed and rebuilt.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // One page per footer entry. createView maps each position to a FooterItem
                // ordinal.
                return FooterBar.list.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = createView(position);
                container.addView(view, 0);
                return view;
            }
        });
        pager.addOnPageChangeListener(this);
        return pager;
    }

    private View footer() {
        bar = new FooterBar(context, this);
        bar.setId(FOOTER);
        if (context.isFullScreen())
            bar.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT, toolbar_size,
                    new long[]{RelativeLayout.ABOVE, 45334355L}));
        else
            bar.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT, toolbar_size,
                    new long[]{RelativeLayout.ALIGN_PARENT_BOTTOM}));
        return bar;
    }

    private View createView(int position) {
        View view = null;
        // Each branch creates a new page and overwrites the matching field, so a rebuilt page
        // replaces the reference that the other methods use.
        if (position == FooterBar.FooterItem.REQUEST.ordinal()) {
            requestView = new RequestView(context);
            view = requestView;

        } else if (position == FooterBar.FooterItem.PROFILE.ordinal()) {
            this.profileView = new ProfileView(context);
            view = profileView;
        } else if (position == FooterBar.FooterItem.LIST.ordinal()) {
            historyView = new HistoryView(context);
            view = historyView;


        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // The back press goes to the request page only when it is the selected tab and has been
        // built; otherwise the base handling applies.
        if (currentFooter == FooterBar.FooterItem.REQUEST && requestView != null)
            return requestView.onBackPressed();
        return super.onBackPressed();
    }


    @Override
    public void onSelect(FooterBar.FooterItem item) {
        currentFooter = item;
        // Moves the pager to the page whose position equals the item's ordinal.
        pager.setCurrentItem(item.ordinal());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void select(FooterBar.FooterItem item) {
        // Ignores calls made before the footer exists.
        if (bar == null) return;
        bar.select(item);
    }

    public void updateHistory() {
        // Refreshes the history page if it is built, otherwise refreshes the profile balance, and
        // then switches to the history tab in either case.
        if (historyView != null)
            historyView.refreshAndReset();
        else if (profileView != null)
            profileView.getBalance();
        bar.select(FooterBar.FooterItem.LIST);

    }

    public void updateBalance() {
        if (profileView != null)
            profileView.getBalance();
        if (requestView != null)
            requestView.updateBalance();
    }

    public void updateProfile() {
        if (profileView != null) profileView.updateName();
    }

    @Override
    public void onPageSelected(int position) {
        // On the history tab it refreshes only while initList is false. On the profile tab
        // getBalance runs whenever the page exists, whatever initProfile holds.
        if (!initList && historyView != null && position == FooterBar.FooterItem.LIST.ordinal())
            historyView.refreshAndReset();
        else if (!initProfile && profileView != null && position == FooterBar.FooterItem.PROFILE.ordinal())
            profileView.getBalance();
        else if (profileView != null && position == FooterBar.FooterItem.PROFILE.ordinal())
            profileView.getBalance();
    }

    public void recast(OrderItem item) {
        try {
            // Does nothing unless the request page, its map, the order and its terminal list all
            // exist. Any throwable in the later steps is caught and printed, and every change made
            // before it stays in place.
            if (requestView != null && requestView.map != null && item != null && item.getTerminals() != null) {
                Service s = OrderInstance.getInstance().getService(item.getDeliveryCategory());
                // A service without an API value stops the recast with a long toast before any
                // state is changed.
                if (s.getApiValue() == null) {
                    AlertPromptManager.toast(context, "سرویس انتخاب شده فعلا در دسترس نیست", Toast.LENGTH_LONG);
                    return;
                }
                requestView.price = null;
                OrderInstance.getInstance().setCurrentService(s);
                ArrayList<Service> services = OrderInstance.getInstance().getServices();
                List<Service> list = new ArrayList<>();
                // Marks each service whose API value equals the chosen one as selected and the
                // rest as unselected. The list is then written back as an array before the
                // activity rebuilds its service list.
                for (Service item2 : services) {
                    if (s.getApiValue().equals(item2.getApiValue())) {
                        item2.setSelected(true);
                        list.add(item2);
                    } else {
                        item2.setSelected(false);
                        list.add(item2);
                    }
                }
                OrderInstance.getInstance().setServices(list.toArray(new Service[list.size()]));
                context.initServicesList();
                requestView.pointMap.clear();
                requestView.editing = false;
                // Points are keyed by each terminal's sequence number, and currentPoint becomes
                // the map's size; for example, three terminals with distinct numbers give 3.
                for (PointDetail pointDetail2 : item.getTerminals()) {
                    Point point = Point.parse(pointDetail2);
                    requestView.pointMap.put(pointDetail2.getSequenceNumber(), point);

                }
                requestView.currentPoint = requestView.pointMap.size();
                if (requestView.paymentState != null)
                    requestView.paymentState.recastWith(item);
                bar.select(FooterBar.FooterItem.REQUEST);
                requestView.forceUpdateLocation = true;
                requestView.recast_return = item.isReturn();
                // One collection text sets recast_sOrD to 1 and the other sets it to 2. Any other
                // text leaves the previous value unchanged.
                if ("مبداء".equals(item.getSequenceNumberDeliveryCollectionText())) {
                    requestView.recast_sOrD = 1;
                } else if ("مقصد".equals(item.getSequenceNumberDeliveryCollectionText())) {
                    requestView.recast_sOrD = 2;
                }
                isRecast = true;
                // setStep runs last, after the points, service, payment state and recast flags are
                // in place.
                requestView.setStep(RequestView.Step.PAYMENT);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void fetchServices() {
        // Forwards only when both the request page and its pin state exist.
        if (this.requestView != null && this.requestView.pinState != null)
            this.requestView.pinState.fetchServices();
    }

}
