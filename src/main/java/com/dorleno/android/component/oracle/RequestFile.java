/*
 * Volley multipart request built from a Rest, which supplies method, URL and headers and serves as
 * both success and error listener. Each data entry becomes a file part when it is a File and a
 * string parameter otherwise. The HTTP status is recorded when Volley parses a response and
 * exposed through RequestInterface.
 */
package com.dorleno.android.component.oracle;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.request.SimpleMultiPartRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class RequestFile extends SimpleMultiPartRequest implements RequestInterface {


    private Rest rest;
    private int status;

    RequestFile(Rest rest, HashMap<String, Object> data) {
        // rest is passed twice, as the response listener and as the error listener.
        super(rest.method, rest.url, rest, rest);
        this.rest = rest;
        Iterator<String> iterator = data.keySet().iterator();
        String key;
        Object value;
        while (iterator.hasNext()) {
            key = iterator.next();
            value = data.get(key);
            if (value instanceof File) {
                addFile(key, ((File) value).getAbsolutePath());
            } else {
                // String.valueOf turns a null value into the text "null".
                addStringParam(key, String.valueOf(value));
            }
        }
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        return rest.headers;
    }


    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Recorded before delegating; getStatus stays 0 until a response has been parsed here.
        status = response.statusCode;
        return super.parseNetworkResponse(response);
    }

    @Override
    public Request getRequest() {
        return this;
    }
}
