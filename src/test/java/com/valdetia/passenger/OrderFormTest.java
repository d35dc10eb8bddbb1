/*
 * Tests the home screen's city and service types, placing terminals on the map form, and pricing,
 * each starting from the signed-in empty form that OrderCase prepares. The city test goes to the
 * home screen through the map fragment's own call, switches city through the city sheet, then
 * opens a service type's info sheet from its cell. The terminals test waits for driver markers,
 * places origin and destination by dragging the map, and checks the view model's terminals. The
 * price test prices a route, moves the destination, and expects a different price.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cells.DeliveryCategoryCell;
import harness.Passenger;

/** Jobs 6, 7 and 9: the home screen's city and service types, the order form on the map, the prices. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormTest extends OrderCase {
    @Test
    public void job6_pickCityAndOpenServiceTypeInfo() {
        assertEquals("map", Passenger.destination(a));
        map().navigateToMain(); // the map's own way to the home screen (no view calls it)
        d.settle(2000);
        assertEquals("main", Passenger.destination(a));
        String home = d.screen();
        System.out.println("home\n" + home);
        assertTrue(home, home.contains("تهران") && home.contains("کامیونت") && home.contains("موتور باکس‌دار"));

        d.tap("تهران");
        String sheet = d.screen();
        System.out.println("cities\n" + sheet);
        assertTrue(sheet, sheet.contains("CitySelectionBottomSheet") && sheet.contains("کرج"));
        d.tap("کرج");
        String karaj = d.screen();
        System.out.println("karaj\n" + karaj);
        // The service types depend on the city: one that the first city lists must be gone after
        // the switch.
        assertTrue(karaj, karaj.contains("کرج") && karaj.contains("وانت") && !karaj.contains("کامیونت"));

        // The found view holds the text inside the cell, so the loop climbs parents until it
        // reaches the DeliveryCategoryCell, and the info button is searched within that cell.
        View cell = d.find("وانت");
        while (!(cell instanceof DeliveryCategoryCell)) cell = (View) cell.getParent();
        infoButton((ViewGroup) cell).performClick();
        d.settle(800);
        String info = d.screen();
        System.out.println("info\n" + info);
        assertTrue(info, info.contains("DeliveryCategoryInfoBottomSheet") && info.contains("بار تا ۵۰۰ کیلوگرم"));
    }

    /**
     * Searches depth-first in child order and returns the first ImageButton found, or null when
     * the subtree has none.
     */
    private static View infoButton(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ImageButton) return c;
            if (c instanceof ViewGroup) { View f = infoButton((ViewGroup) c); if (f != null) return f; }
        }
        return null;
    }

    /**
     * A marker counts only if its layer id starts with the tag prefix, an image with the same id
     * is registered in the style, and its icon-opacity equals a boxed 1.0, so hidden or imageless
     * layers are left out.
     */
    private static long bikers(com.mapbox.maps.Style style) {
        return style.getStyleLayers().stream().filter(l -> l.getId().startsWith("selectedVehicleTag") && style.hasStyleImage(l.getId())
                && Double.valueOf(1.0).equals(style.getStyleLayerProperty(l.getId(), "icon-opacity"))).count();
    }

    @Test
    public void job7_originAndDestinationByMovingTheMap() {
        // nearby bikers drawn: the stand-in's free drivers around the pin, as shown marker layers with their image
        com.mapbox.maps.Style style = find(map().getMapView(), com.mapbox.maps.MapView.class).getMapboxMap().getStyle();
        // Markers appear only after the drivers are fetched, so this polls up to 10 times at 500
        // ms, about 5 s.
        for (int i = 0; i < 10 && bikers(style) == 0; i++) d.settle(500);
        assertTrue(style.getStyleLayers().toString(), bikers(style) > 0);
        String origin = pick(1500, 2500, null, null);
        String dest1 = pick(-3000, -3500, "Reza Karimi", "09121111111");
        System.out.println("addresses: " + origin + " / " + dest1 + "\n" + d.screen());
        // Terminals are kept in placement order: index 0 is the origin and index 1 the
        // destination.
        java.util.List<com.valdetia.passenger.data.response.TerminalsItem> terminals = map().getSharedVM().getOrderData().getValue().getTerminals();
        assertEquals(2, terminals.size());
        assertEquals(origin, terminals.get(0).getAddress());
        assertEquals(dest1, terminals.get(1).getAddress());
    }

    @Test
    public void job9_priceForTheRoute() {
        long price = route();
        System.out.println("price " + price + "\n" + d.screen());
        assertTrue(d.screen(), price > 0);

        // the destination moved: the map's back button takes it back under the pin, the map moves it farther
        androidx.databinding.DataBindingUtil.<app.databinding.MapFragmentBinding>getBinding(map().getView()).backBtn.performClick();
        d.settle(3000);
        // This moves the existing destination rather than adding a stop, so the count stays at 2.
        pick(-800, -900, "Reza Karimi", "09121111111");
        // Polls up to 20 times at 300 ms; if the price never changes, the old value comes back and
        // the assertion below fails.
        long moved = newPrice(price);
        System.out.println("moved price " + moved + "\n" + d.screen());
        assertEquals(2, terminals());
        assertTrue(d.screen(), moved > 0 && moved != price);
    }
}
