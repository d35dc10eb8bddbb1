/*
 * Describes remote endpoints as interface methods, each marked with an HTTP verb annotation
 * carrying its URL, and defines the annotation types that mark how each argument is used. Binder
 * turns this interface into a proxy and passes these annotations to a callback that fills a Rest.
 * Each endpoint takes a ResultInterface argument, which Binder locates by type rather than by
 * annotation.
 */
package com.dorleno.android.component.oracle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;

public interface ApiAttributes {
    boolean CERTIFY = false;
    /**
     * Milliseconds; RequestForm passes this with RETRIES to DefaultRetryPolicy, and 0 retries
     * means one attempt only.
     */
    int TIMEOUT = 30000;
    int RETRIES = 0;
    String ROUTE_HTTP = "http://";

    @POST("https://api.cedarmaps.com/v1/token")
    Rest getAccessToken(ResultInterface resultInterface, @QUERYMAP HashMap<String, String> data);

    @GET("https://api.cedarmaps.com/v1/geocode/cedarmaps.streets/{},{}.json?access_token={}")
    Rest reverseCedar(ResultInterface resultInterface, @REPLACE String lat, @REPLACE String lng, @REPLACE String token);

    @GET("https://api.cedarmaps.com/v1/geocode/cedarmaps.streets/{}.json")
    Rest searchCedar(ResultInterface resultInterface, @REPLACE String token, @QUERYMAP HashMap<String, String> data);

    @GET("https://maps.googleapis.com/maps/api/distancematrix/json")
    Rest calculate(ResultInterface resultInterface, @QUERYMAP HashMap<String, String> data);


    /**
     * RUNTIME retention is required because Binder reads these annotations by reflection; with the
     * default class retention they would not be visible on the proxied method.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface GET {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface POST {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface PUT {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface DELETE {
        String value();
    }

    /**
     * Parameter annotations mark arguments; Binder records only arguments that carry at least one
     * annotation.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface QUERY {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface QUERYMAP {

    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface MULTIPART {

    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface MULTIPARTMAP {

    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface FORM {

    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface JSONHEADER {

    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface JSON {

    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface REPLACE {

    }


}
