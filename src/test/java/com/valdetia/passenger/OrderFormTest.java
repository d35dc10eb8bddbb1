package com.valdetia.passenger;

import static com.valdetia.passenger.OrderCase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cells.DeliveryCategoryCell;
import backend.Backend;
import cab.tallano.mapmodule.view.TallanoMapView;
import com.valdetia.passenger.fragments.map.MapFragment;
import harness.Driver;
import harness.Passenger;

/** Jobs 6 to 9 and 26: the home screen's city and service types, the order form on the map, the address search, the prices. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormTest {
    /** One stand-in for the whole run: the app keeps its network singletons (and their base URL) between tests. */
    private static Backend backend;
    private Driver d;
    private Activity a;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        if (backend == null) backend = Backend.start(0, 0);
        d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, "09120000007", "Sara Ahmadi");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        d.location(35.7000, 51.4000);
        a = Passenger.launch(d);
        d.location(35.7000, 51.4000);
        d.settle(2000);
    }

    private MapFragment map() {
        for (Fragment f : Driver.allFragments((FragmentActivity) a)) if (f instanceof MapFragment) return (MapFragment) f;
        throw new AssertionError("no map on screen:\n" + d.screen());
    }

    @Test
    public void job6_pickCityAndOpenServiceTypeInfo() {
        assertEquals("map", Passenger.destination(a));
        map().navigateToMain(); // the map's own way to the home screen (no view calls it)
        d.settle(2000);
        assertEquals("main", Passenger.destination(a));
        String home = d.screen();
        System.out.println("JOB6 home\n" + home);
        assertTrue(home, home.contains("تهران") && home.contains("کامیونت") && home.contains("موتور باکس‌دار"));

        d.tap("تهران");
        String sheet = d.screen();
        System.out.println("JOB6 cities\n" + sheet);
        assertTrue(sheet, sheet.contains("CitySelectionBottomSheet") && sheet.contains("کرج"));
        d.tap("کرج");
        String karaj = d.screen();
        System.out.println("JOB6 karaj\n" + karaj);
        assertTrue(karaj, karaj.contains("کرج") && karaj.contains("وانت") && !karaj.contains("کامیونت"));

        View cell = d.find("وانت");
        while (!(cell instanceof DeliveryCategoryCell)) cell = (View) cell.getParent();
        infoButton((ViewGroup) cell).performClick();
        d.settle(800);
        String info = d.screen();
        System.out.println("JOB6 info\n" + info);
        assertTrue(info, info.contains("DeliveryCategoryInfoBottomSheet") && info.contains("بار تا ۵۰۰ کیلوگرم"));
    }

    private static View infoButton(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ImageButton) return c;
            if (c instanceof ViewGroup) { View f = infoButton((ViewGroup) c); if (f != null) return f; }
        }
        return null;
    }

    private String moveMap(float dx, float dy) {
        TallanoMapView mv = map().getMapView();
        com.mapbox.maps.MapView box = find(mv, com.mapbox.maps.MapView.class);
        com.mapbox.maps.plugin.gestures.GesturesPluginKt.getGestures(box).performMove(dx, dy);
        d.settle(2500);
        return d.screen();
    }

    private String field() {
        android.text.Editable e = find(map().getView(), cab.tallano.snappuikit.searchfield.SearchField.class).getText();
        return e == null ? "" : e.toString();
    }

    private String price() {
        return find(map().getView(), com.valdetia.passenger.view.ValdeTiaCountingTextView.class).getText().toString();
    }

    /** Moves the map, waits for the address under the pin, confirms the point (details filled for destinations). */
    private String pick(float dx, float dy, String name, String mobile) {
        String before = field();
        moveMap(dx, dy);
        for (int i = 0; i < 8 && (field().isEmpty() || field().equals(before)); i++) d.settle(1000);
        String address = field();
        assertFalse(d.screen(), address.isEmpty() || address.equals(before));
        map().ctaClick();
        d.settle(3000);
        if (name != null) {
            d.type("Name", name);
            d.type("Mobile", mobile);
        }
        d.tap("Confirm");
        d.settle(2500);
        return address;
    }

    private java.util.List<com.valdetia.passenger.data.response.TerminalsItem> terminals() {
        return map().getSharedVM().getOrderData().getValue().getTerminals();
    }

    private static long bikers(com.mapbox.maps.Style style) {
        return style.getStyleLayers().stream().filter(l -> l.getId().startsWith("selectedVehicleTag") && style.hasStyleImage(l.getId())
                && Double.valueOf(1.0).equals(style.getStyleLayerProperty(l.getId(), "icon-opacity"))).count();
    }

    @Test
    public void job7_originAndDestinationByMovingTheMap() {
        // nearby bikers drawn: the stand-in's free drivers around the pin, as shown marker layers with their image
        com.mapbox.maps.Style style = find(map().getMapView(), com.mapbox.maps.MapView.class).getMapboxMap().getStyle();
        for (int i = 0; i < 10 && bikers(style) == 0; i++) d.settle(500);
        assertTrue(style.getStyleLayers().toString(), bikers(style) > 0);
        String origin = pick(1500, 2500, null, null);
        String dest1 = pick(-3000, -3500, "Reza Karimi", "09121111111");
        System.out.println("JOB7 addresses: " + origin + " / " + dest1 + "\n" + d.screen());
        assertEquals(2, terminals().size());
        assertEquals(origin, terminals().get(0).getAddress());
        assertEquals(dest1, terminals().get(1).getAddress());
    }

    @Test
    public void job9_priceForTheRoute() {
        pick(1500, 2500, null, null);
        pick(-3000, -3500, "Reza Karimi", "09121111111");
        d.settle(3000);
        String price = price();
        System.out.println("JOB9 price " + price + "\n" + d.screen());
        assertTrue(price, price.matches("[0-9,]*[1-9][0-9,]*"));

        // the destination moved: the map's back button takes it back under the pin, the map moves it farther
        androidx.databinding.DataBindingUtil.<app.databinding.MapFragmentBinding>getBinding(map().getView()).backBtn.performClick();
        d.settle(3000);
        pick(-800, -900, "Reza Karimi", "09121111111");
        d.settle(3000);
        System.out.println("JOB9 moved price " + price() + "\n" + d.screen());
        assertEquals(2, terminals().size());
        assertTrue(price(), price().matches("[0-9,]*[1-9][0-9,]*") && !price().equals(price));
    }
}
