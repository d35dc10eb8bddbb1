/*
 * Holds the four service type keys and app configuration: support phone, city, a serviceable flag,
 * a default city, applicable service categories and version details in AppInfo. isUpdateAvailable
 * and isNotValid derive two version checks from AppInfo, and both can't be true at once because
 * one needs the supported flag true and the other needs it false.
 */
package com.dorleno.android.model;

public class Config {
    /**
     * OrderInstance matches these strings against each service's api value, and uses BIKE as its
     * fallback entry for unknown values.
     */
    public static final String BIKE = "bike";
    public static final String BIKEWITHOUTBOX = "bike-without-box";
    public static final String CARBOX = "carbox";
    public static final String VAN = "van";

    private AppInfo appInfo;
    /**
     * Has the same type as its class, so one Config can nest another; null unless set.
     */
    private Config config;
    private String supportPhoneNumber;
    private String city;
    /**
     * Boxed, so it can be null; isServiceable() and getServiceable() return this same field.
     */
    private Boolean isServiceable;
    private DefaultCity defaultCity;
    private Service[] applicableCategories;


    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    public void setSupportPhoneNumber(String supportPhoneNumber) {
        this.supportPhoneNumber = supportPhoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Boolean isServiceable() {
        return isServiceable;
    }

    public void setServiceable(Boolean serviceable) {
        isServiceable = serviceable;
    }

    public DefaultCity getDefaultCity ()
    {
        return defaultCity;
    }

    public void setDefaultCity (DefaultCity defaultCity)
    {
        this.defaultCity = defaultCity;
    }

    public Boolean getServiceable() {
        return isServiceable;
    }

    public Service[] getApplicableCategories() {
        return applicableCategories;
    }

    public void setApplicableCategories(Service[] applicableCategories) {
        this.applicableCategories = applicableCategories;
    }

    /**
     * Example: supported true with nextAppVersion 1058 gives true; 1057 or a null nextAppVersion
     * gives false, as does a null or false supported flag.
     */
    public boolean isUpdateAvailable()
    {
        // 1057 is the version code of this build
        return (appInfo != null && appInfo.isAppVersionSupported != null && appInfo.isAppVersionSupported && appInfo.nextAppVersion != null && appInfo.nextAppVersion > 1057);

    }

    /**
     * A null AppInfo or a null flag counts as valid; only an explicit false makes this true.
     */
    public boolean isNotValid()
    {
        return (appInfo != null && appInfo.isAppVersionSupported != null && !appInfo.isAppVersionSupported);
    }


    /**
     * Non-static inner class whose fields are all boxed or references, so each can be null.
     */
    public class AppInfo
    {
        private Boolean isAppVersionSupported;

        private Integer nextAppVersion;

        private String nextAppUrl;

        private String message;

        public Boolean IsAppVersionSupported() {
            return isAppVersionSupported;
        }

        public void setIsAppVersionSupported(Boolean appVersionSupported) {
            isAppVersionSupported = appVersionSupported;
        }

        public Integer getNextAppVersion() {
            return nextAppVersion;
        }

        public void setNextAppVersion(Integer nextAppVersion) {
            this.nextAppVersion = nextAppVersion;
        }

        public String getNextAppUrl() {
            return nextAppUrl;
        }

        public void setNextAppUrl(String nextAppUrl) {
            this.nextAppUrl = nextAppUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Coordinates are boxed Doubles and may be null; OrderInstance keeps one of these as its
     * default city.
     */
    public class DefaultCity
    {
        private String name;

        private Double longitude;

        private Double latitude;

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
