/*
 * Keeps one shared, in-memory set of order-related state: the service list and its selection, the
 * cached current service, addresses, screen flags, the call-center number, the default city and an
 * update flag. setServices is where service data enters: it settles which service is marked
 * selected and rebuilds the table that maps each service api value to four drawable ids.
 * getResource, getHistoryResource and getMapPin read that table, falling back to the bike entry
 * for unknown values, and return 0 until setServices has run with a non-null array. The static
 * setData is separate and writes an id and a point map to the activity's preferences.
 */
package com.dorleno.android.instance;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.Config;
import com.dorleno.android.model.Point;
import com.dorleno.android.model.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class OrderInstance {

    /**
     * Built when the class loads; with the constructor private, getInstance returns this same
     * object on every call.
     */
    private static final OrderInstance instance = new OrderInstance();
    private static final String ID = "OrderInstance.ID";
    private static final String URL = "url";
    private static final String MAP = "OrderInstance.MAP";


    private OrderInstance() {
    }


    /**
     * Null until setServices runs; getServices copies it into a new list, so changing that list
     * leaves this array alone, though both hold the same Service objects.
     */
    private Service[] services;
    private Address[] addresses;
    private boolean isOrderOnFront;
    private boolean isMainOnFront;
    private boolean updateRequired;
    private String callCenter;
    private boolean haveServiceInThisLocation;

    private Config.DefaultCity defaultCity;

    /**
     * Filled lazily by getCurrentService only while null, so setServices installing a new array
     * does not replace it; only setCurrentService does.
     */
    private Service currentService;
    private HashMap<String, ResourceMap> serviceResources = new HashMap<>();


    /**
     * The loop does not stop at the first match, so if two services are selected the later one is
     * cached; if none is, the field stays null and the scan runs again next call.
     */
    public Service getCurrentService() {
        if (currentService == null) {
            for (Service s : services) {
                if (s.isSelected()) {
                    currentService = s;
                }
            }
        }

        return currentService;
    }

    public void setCurrentService(Service currentService) {
        this.currentService = currentService;
    }

    public ArrayList<Service> getServices() {
        ArrayList<Service> list = new ArrayList<>();
        if (services != null)
            Collections.addAll(list, services);
        return list;
    }

    /**
     * Returns null when nothing matches, whereas getService returns an empty Service.
     */
    public Service getServiceById(String apiValue) {
        for (Service e : getServices()) {
            if (e.getApiValue().contentEquals(apiValue)) {
                return e;
            }
        }
        return null;
    }

    /**
     * True only when the cached service has an active match by api value in newServices; that
     * match is marked selected as a side effect, and the other entries' flags are left as they
     * were. With no cached service it returns false.
     */
    public boolean isCurrentServiceActive(Service[] newServices) {
        for (Service s : newServices) {
            if (currentService != null && TextUtils.equals(s.getApiValue(), currentService.getApiValue()) && s.getActive()) {
                s.setSelected(true);
                return true;
            }
        }
        return false;
    }

    public void setServices(Service[] services) {
        // Cleared even when services is null, which leaves the table empty so the icon lookups
        // return 0.
        serviceResources.clear();
        if (services != null) {
            // Example: for [bike inactive, carbox active, van active] and no cached service,
            // carbox is selected, van is unselected, and bike keeps whatever flag it had.
            if (!isCurrentServiceActive(services)) {
                // select only the first active service
                boolean selected = false;
                for (Service s : services) {
                    if (s.getActive()) {
                        if (!selected) {
                            s.setSelected(true);
                            selected = true;
                        } else
                            s.setSelected(false);
                    }
                }
            }


            // Argument order is active, inactive, map pin, then history, matching the ResourceMap
            // constructor.
            serviceResources.put(Config.BIKE,
                    new ResourceMap(
                            R.drawable.dc_bike_active,
                            R.drawable.dc_bike_inactive,
                            R.drawable.proximity_bike, R.mipmap.dc_bike));

            serviceResources.put(Config.BIKEWITHOUTBOX,
                    new ResourceMap(R.drawable.dc_bike_without_box_active,
                            R.drawable.dc_bike_without_box_inactive,
                            R.drawable.proximity_bike_without_box, R.mipmap.dc_bike_without_box));

            serviceResources.put(Config.CARBOX,
                    new ResourceMap(R.drawable.dc_carbox_active,
                            R.drawable.dc_carbox_inactive,
                            R.drawable.proximity_carbox, R.mipmap.dc_carbox));

            serviceResources.put(Config.VAN,
                    new ResourceMap(R.drawable.dc_van_active,
                            R.drawable.dc_van_inactive,
                            R.drawable.proximity_van, R.mipmap.dc_van));
        }
        this.services = services;
    }

    /**
     * Sets each counter to -1 and clears each selected flag, but the cached currentService is
     * kept, so getCurrentService still returns it.
     */
    public void resetServicesCount() {

        if (services != null)
            for (int i = 0; i < services.length; i++) {
                services[i].setCounter(-1);
                services[i].setSelected(false);
            }
    }

    public Address[] getAddresses() {
        return addresses;
    }

    public void setAddresses(Address[] addresses) {
        this.addresses = addresses;
    }

    public boolean isOrderOnFront() {
        return isOrderOnFront;
    }

    public void setOrderOnFront(boolean orderOnFront) {
        isOrderOnFront = orderOnFront;
    }

    public boolean isMainOnFront() {
        return isMainOnFront;
    }

    public void setMainOnFront(boolean mainOnFront) {
        isMainOnFront = mainOnFront;
    }

    public static OrderInstance getInstance() {
        return instance;
    }

    /**
     * Uses none of the singleton's fields: the id goes in as an int and the map as Gson JSON.
     * apply() writes to disk in the background, so this returns before the write is done.
     */
    public static void setData(BaseActivity baseActivity, HashMap<Integer, Point> map, int id) {
        SharedPreferences.Editor editor = baseActivity.db().edit();
        editor.putInt(ID, id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        editor.putString(MAP, json);
        editor.apply();
    }


    public void setDefaultCity(Config.DefaultCity dc) {
        this.defaultCity = dc;
    }

    public Config.DefaultCity getDefaultCity() {
        return defaultCity;
    }

    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }

    public void setHaveServiceInThisLocation(boolean haveServiceInThisLocation) {
        this.haveServiceInThisLocation = haveServiceInThisLocation;
    }

    public boolean getHaveServiceInThisLocation() {
        return haveServiceInThisLocation;
    }

    /**
     * Only null triggers the fixed fallback string; an empty string set through setCallCenter is
     * returned as it is.
     */
    public String getCallCenter() {
        if (callCenter == null)
            return "021-00000000";
        else
            return callCenter;
    }

    public void setCallCenter(String callCenter) {
        this.callCenter = callCenter;
    }

    /**
     * Picks the active or inactive icon by the service's selected flag, using the bike entry for
     * an api value not in the table. An empty table, a null s, or any exception thrown inside
     * yields 0.
     */
    public int getResource(Service s) {
        try {
            if (serviceResources == null || serviceResources.size() == 0 || s == null)
                return 0;

            String name = s.getApiValue();

            if (s.isSelected()) {
                if (serviceResources.containsKey(name))
                    return (serviceResources.get(name)).active;
                else
                    return (serviceResources.get(Config.BIKE)).active;

            } else {
                if (serviceResources.containsKey(name))
                    return (serviceResources.get(name)).inActive;
                else
                    return (serviceResources.get(Config.BIKE)).inActive;

            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Skips null entries; if services or apiName is null or nothing matches, it returns a new
     * Service with unset fields instead of null.
     */
    public Service getService(String apiName) {
        if (services != null && apiName != null) {
            for (Service s : services) {
                if (s == null)
                    continue;
                if ((s.getApiValue()).equals(apiName)) {
                    return s;
                }
            }
        }

        return new Service();
    }

    public int getHistoryResource(Service s) {
        try {
            if (serviceResources == null || serviceResources.size() == 0 || s == null)
                return 0;

            String name = s.getApiValue();

            if (serviceResources.containsKey(name))
                return (serviceResources.get(name)).history;
            else
                return (serviceResources.get(Config.BIKE)).history;

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes a type string, not a Service, so selection plays no part; unlike the other lookups it
     * checks that the bike entry exists before falling back to it.
     */
    public int getMapPin(String serviceType) {
        try {
            if (serviceResources == null || serviceResources.size() == 0 || serviceType == null)
                return 0;


            if (serviceResources.containsKey(serviceType))
                return (serviceResources.get(serviceType)).pin;
            else if (serviceResources.containsKey(Config.BIKE))
                return (serviceResources.get(Config.BIKE)).pin;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Non-static inner class, so each instance holds a reference to the OrderInstance that built
     * it; the lookups read its fields directly.
     */
    private class ResourceMap {
        public ResourceMap(int active, int inActive, int pin, int history) {
            this.inActive = inActive;
            this.history = history;
            this.active = active;
            this.pin = pin;
        }

        private int inActive, history, active, pin;

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public int getInActive() {
            return inActive;
        }

        public void setInActive(int inActive) {
            this.inActive = inActive;
        }

        public int getPin() {
            return pin;
        }

        public void setPin(int pin) {
            this.pin = pin;
        }
    }


}
