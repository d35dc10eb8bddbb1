/*
 * Volley string request whose method, URL, listeners, headers, form params, raw body and content
 * type all come from a Rest, read from its fields whenever Volley asks. It uses the ApiAttributes
 * timeout with no retries, skips the cache and records the response status for RequestInterface
 * callers.
 */
package com.dorleno.android.component.oracle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class RequestForm extends StringRequest implements RequestInterface {

    private Rest rest;
    private int status;

    RequestForm(Rest rest) {
        super(rest.method, rest.url, rest, rest);
        this.rest = rest;
        // DefaultRetryPolicy(30000, 0, 0f) gives one attempt with a 30 second timeout; the backoff
        // multiplier has no effect with no retries.
        setRetryPolicy(new DefaultRetryPolicy(ApiAttributes.TIMEOUT, ApiAttributes.RETRIES, 0f));
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return rest.headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Used by super.getBody only when rest.body is null.
        return rest.params;
    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        status = response.statusCode;
        return super.parseNetworkResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The body is encoded with the platform default charset. A null body sends the encoded params.
        if (rest.body != null) {
            return rest.body.getBytes();
        } else {
            return super.getBody();
        }
    }

    @Override
    public String getBodyContentType() {
        // Rest decides the content type for both a raw body and encoded params.
        return rest.contentType;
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
    public Request getRequest() {
        return this;
    }
}
