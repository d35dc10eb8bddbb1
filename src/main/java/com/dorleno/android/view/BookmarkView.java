/*
 * Drives the saved-address screen as a three-page pager laid over a map. LIST shows the bookmarks,
 * PIN lets the user move the map under a fixed pin, and DETAIL edits the fields. Pages are built
 * lazily, so the state fields stay null until the pager creates them, and each call into them
 * checks for null. The shared address field carries the point from selectPin into the form and on
 * to save(). A successful save clears the address and the cached list, so the list page loads
 * again.
 */
package com.dorleno.android.view;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorleno.android.R;
import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppMapView;
import com.dorleno.android.component.ui.pager.AppLockPager;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.GeoModel;
import com.dorleno.android.view.bookmark.BookmarkDetailState;
import com.dorleno.android.view.bookmark.BookmarkListState;
import com.dorleno.android.view.bookmark.BookmarkPinState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Bookmarks screen: the list of saved addresses, then for a new or edited one the pin on the map
 * and the details form, one page per Step over the map.
 */
public class BookmarkView extends BaseView<BookmarkActivity> implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationChangeListener {

    /**
     * The ordinals double as pager positions, so this order must match createPage.
     */
    public enum Step {LIST, PIN, DETAIL}

    /**
     * Shared by the pin and detail pages; null means a new address, otherwise it holds the one
     * being edited.
     */
    public Address address;
    public GoogleMap map;
    public Location location;
    public Step currentStep;
    private final AppLockPager pager;
    private BookmarkListState listState;
    private BookmarkPinState pinState;
    private BookmarkDetailState detailState;

    public BookmarkView(BookmarkActivity context) {
        super(context);
        AppMapView frame = new AppMapView(context);
        frame.setId(MapTool.FRAME);
        frame.setBackgroundResource(R.color.lite);
        frame.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(frame);
        pager = new AppLockPager(context);
        pager.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A limit of 2 keeps all three pages alive from any position, so the state objects are not
        // rebuilt while switching.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Step.values().length;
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
                View view = createPage(position);
                // Inserted at index 0, so a new page sits beneath the pages already added.
                container.addView(view, 0);
                return view;
            }
        });
        addView(pager);
        // No page exists yet at this point, so only the step and the pager position change; the
        // null checks in setStep skip the rest.
        setStep(Step.LIST, false);
        MapTool.fetchMap(context, this);
    }

    private View createPage(int position) {
        BaseView<?> page;
        // Each branch also stores the page in its field, which is how setStep and the map
        // listeners reach it.
        if (position == Step.LIST.ordinal()) page = listState = new BookmarkListState(context);
        else if (position == Step.PIN.ordinal()) page = pinState = new BookmarkPinState(context);
        else page = detailState = new BookmarkDetailState(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list covers the map; the pin page shows it through.
        if (position == Step.PIN.ordinal()) page.setBackgroundColor(0);
        return page;
    }

    /**
     * force makes the pin page move the camera to the edited address (or look up the current
     * target for a new one).
     */
    public void setStep(Step step, boolean force) {
        currentStep = step;
        // false jumps to the page without the scroll animation.
        pager.setCurrentItem(step.ordinal(), false);
        if (step == Step.PIN && pinState != null && force) pinState.fetch(address);
        if (step == Step.DETAIL && detailState != null) detailState.fetch(address);
        // The list loads from the server only when OrderInstance holds no addresses, which save()
        // arranges by clearing them.
        if (step == Step.LIST && listState != null && OrderInstance.getInstance().getAddresses() == null)
            listState.getBookmarks();
    }

    public void selectPin(GeoModel geoModel) {
        // Reuses an address already being edited, so its other fields survive; only the point and
        // the address text are replaced.
        if (address == null) address = new Address();
        address.setLatitude(geoModel.getLat());
        address.setLongitude(geoModel.getLng());
        address.setAddress(geoModel.getAddressText());
        setStep(Step.DETAIL, false);
    }

    /**
     * Sends the address (a new one, or an edited one with its id) and goes back to the list, which
     * then loads again.
     */
    public void save(final Address address, final boolean edit) {
        address.setCustomerId(context.auth.getCustomerId());
        context.oracle().addBookmark(new ResultInterface() {
            @Override
            public void onBefore() {
                context.showWait();
            }

            @Override
            public void onResult(String result) {
                context.hideDialog();
                // edit picks which of the two toast texts is shown.
                context.toast(edit ? "نشانی ویرایش شد" : "نشانی ذخیره شد", android.widget.Toast.LENGTH_SHORT);
                // The address and the cached list are cleared before switching, so setStep(LIST)
                // reloads the bookmarks.
                BookmarkView.this.address = null;
                OrderInstance.getInstance().setAddresses(null);
                setStep(Step.LIST, false);
            }

            @Override
            public void onError(String error) {
                context.showError(this, error);
            }

            @Override
            public void onConnection() {
                context.showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retry sends the same address again with the same edit flag.
                save(address, edit);
            }
        }, address);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Ignores a second callback or a null map, so the listeners are attached once.
        if (map != null || googleMap == null) return;
        map = googleMap;
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveListener(this);
        MapTool.setConfig(context, map, this);
        MapTool.setLocation(map, 15.4F, false);
    }

    @Override
    public void onCameraMove() {
        // Camera movement reaches the pin page only while PIN is showing; moving(true) here and
        // moving(false) on idle bracket each drag.
        if (currentStep == Step.PIN && pinState != null) pinState.moving(true);
    }

    @Override
    public void onCameraIdle() {
        if (currentStep == Step.PIN && pinState != null) pinState.moving(false);
    }

    @Override
    public void onMyLocationChange(Location userLocation) {
        // Null updates keep the last known location.
        if (userLocation != null) location = userLocation;
    }

    @Override
    public boolean onBackPressed() {
        if (currentStep == Step.DETAIL) {
            setStep(Step.PIN, false);
            return true;
        }
        // On PIN, the pin page may handle back itself; otherwise the screen returns to the list.
        // On LIST, back falls through to the base view.
        if (currentStep == Step.PIN && (pinState == null || !pinState.onBackPressed())) {
            setStep(Step.LIST, false);
            return true;
        }
        return super.onBackPressed();
    }
}
