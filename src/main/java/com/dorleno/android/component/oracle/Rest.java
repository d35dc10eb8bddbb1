/*
 * Turns one annotated Api call into a queued Volley request and sends its outcome back to a
 * ResultInterface. connect reads the verb and path from the method annotations, then walks the
 * arguments in position order to fill path placeholders, the query string, a JSON body, form
 * params or multipart parts. It then picks the host, adds a bearer token when the stored user has
 * one, and queues a RequestFile or RequestForm built around this object. Volley later calls
 * onResponse or onErrorResponse on this same object, and these reach the callback only if cancel
 * has not run. Fields build up during connect and are never reset, so each Rest serves one call.
 */
package com.dorleno.android.component.oracle;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.instance.VolleyInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.util.AppPreferences;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.lang.annotation.Annotation;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One call of the Api: built from the method's and the arguments' annotations (see ApiAttributes),
 * sent through Volley, and answered to its ResultInterface. Relative paths go to the main domain
 * (AppPreferences.getMainDomain); absolute URLs keep their path but go to the map domain when one
 * is set (AppPreferences.getMapDomain).
 */
public class Rest implements Response.Listener<String>, Response.ErrorListener {
    private final Context context;
    int method = Request.Method.GET;
    String url;
    String body;
    String contentType = "application/x-www-form-urlencoded; charset=UTF-8";
    Map<String, String> headers = new HashMap<>();
    Map<String, String> params = new HashMap<>();
    private ResultInterface callback;
    private RequestInterface request;
    /**
     * Set by cancel and checked in both listeners, so a response that arrives after cancel is
     * dropped.
     */
    private boolean canceled;

    public Rest(Context context) {
        this.context = context;
    }

    public void connect(ResultInterface callback, Annotation[] methodAnnotation, HashMap<Binder.BinderObject, Annotation[]> parameters) {
        this.callback = callback;
        String path = null;
        for (Annotation a : methodAnnotation) {
            if (a instanceof ApiAttributes.GET) path = ((ApiAttributes.GET) a).value();
            else if (a instanceof ApiAttributes.POST) { method = Request.Method.POST; path = ((ApiAttributes.POST) a).value(); }
            else if (a instanceof ApiAttributes.PUT) { method = Request.Method.PUT; path = ((ApiAttributes.PUT) a).value(); }
            else if (a instanceof ApiAttributes.DELETE) { method = Request.Method.DELETE; path = ((ApiAttributes.DELETE) a).value(); }
            else if (a instanceof ApiAttributes.JSONHEADER) headers.put("Content-Type", "application/json");
        }
        if (path == null) return;
        List<Binder.BinderObject> args = new ArrayList<>(parameters.keySet());
        // Sorting by position makes each REPLACE argument fill the next "{}" in argument order:
        // with path "/a/{}/b/{}" and arguments "x" at 0 and "y" at 1, the path becomes "/a/x/b/y".
        args.sort((x, y) -> x.getPosition() - y.getPosition());
        HashMap<String, Object> multipart = null;
        StringBuilder query = new StringBuilder();
        for (Binder.BinderObject arg : args) {
            Object value = arg.getObject();
            for (Annotation a : parameters.get(arg)) {
                if (a instanceof ApiAttributes.REPLACE) {
                    path = path.replaceFirst("\\{\\}", encode(String.valueOf(value)));
                } else if (a instanceof ApiAttributes.JSON) {
                    // Each JSON argument overwrites body, so only the last one is sent.
                    body = new Gson().toJson(value);
                    contentType = "application/json; charset=UTF-8";
                } else if (a instanceof ApiAttributes.QUERY) {
                    query.append('&').append(((ApiAttributes.QUERY) a).value()).append('=').append(encode(String.valueOf(value)));
                } else if (a instanceof ApiAttributes.QUERYMAP && value instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                        // The value is URL-encoded, but the key is appended as it is.
                        if (method == Request.Method.GET)
                            query.append('&').append(e.getKey()).append('=').append(encode(String.valueOf(e.getValue())));
                        else params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof ApiAttributes.FORM && value instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                        params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                } else if (a instanceof ApiAttributes.MULTIPART || a instanceof ApiAttributes.MULTIPARTMAP) {
                    if (multipart == null) multipart = new HashMap<>();
                    if (value instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                            multipart.put(String.valueOf(e.getKey()), e.getValue());
                    } else if (value instanceof File) {
                        multipart.put(((File) value).getName(), value);
                    }
                }
            }
        }
        url = resolve(path);
        // Uses "?" unless the path already has a query. For a path ending in "?b=1" with the query
        // "&c=2", the result ends in "?b=1&c=2".
        if (query.length() > 0) url += (url.contains("?") ? "&" : "?") + query.substring(1);
        // The header is added only when a user is stored and that user has a non-null token.
        User user = UserInstance.isEmpty(context) ? null : UserInstance.getUser(context);
        if (user != null && user.getAuthToken() != null) headers.put("Authorization", "Bearer " + user.getAuthToken());
        request = multipart != null ? new RequestFile(this, multipart) : new RequestForm(this);
        // onBefore runs before the request is queued, so it comes before any result.
        if (callback != null) callback.onBefore();
        VolleyInstance.getInstance(context).add(request.getRequest());
    }

    /**
     * Any path that starts with "http" is treated as absolute. If a map domain is set, everything
     * from the first "/" after "//" is kept and put after that domain. A URL with no such slash
     * becomes the bare domain. All other paths are appended to the main domain.
     */
    private String resolve(String path) {
        if (path.startsWith("http")) {
            String mapDomain = AppPreferences.getMapDomain(context);
            if (mapDomain == null || mapDomain.isEmpty()) return path;
            int slash = path.indexOf('/', path.indexOf("//") + 2);
            return base(mapDomain) + (slash < 0 ? "" : path.substring(slash));
        }
        return base(AppPreferences.getMainDomain(context)) + path;
    }

    /**
     * Removes at most one trailing slash, so a domain plus a path that starts with "/" has no
     * doubled slash. A domain without a scheme gets ApiAttributes.ROUTE_HTTP put in front.
     */
    private static String base(String domain) {
        if (domain.endsWith("/")) domain = domain.substring(0, domain.length() - 1);
        return domain.startsWith("http") ? domain : ApiAttributes.ROUTE_HTTP + domain;
    }

    /**
     * UTF-8 form encoding turns a space into "+". If encoding throws, the raw text is returned.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        if (request != null) request.getRequest().cancel();
    }

    public int getStatus() {
        // Reads 0 until connect has built a request, and also when connect returned early.
        return request == null ? 0 : request.getStatus();
    }

    @Override
    public void onResponse(String response) {
        if (!canceled && callback != null) callback.onResult(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (canceled || callback == null) return;
        NetworkResponse response = error.networkResponse;
        // A missing response, a lost connection or a timeout all lead to onConnection rather than
        // onError.
        if (response == null || error instanceof NoConnectionError || error instanceof TimeoutError) {
            callback.onConnection();
            return;
        }
        if (request != null) request.setStatus(response.statusCode);
        String message = null;
        try {
            // If the body is not JSON, or has no "message", onError receives null.
            message = new JSONObject(new String(response.data, "UTF-8")).optString("message", null);
        } catch (Exception ignored) {
        }
        callback.onError(message);
    }
}
