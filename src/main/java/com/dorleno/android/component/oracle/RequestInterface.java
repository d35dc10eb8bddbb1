/*
 * Common view of RequestFile and RequestForm: the underlying Volley request and the HTTP status
 * recorded from its response.
 */
package com.dorleno.android.component.oracle;

import com.android.volley.Request;

public interface RequestInterface {
    Request getRequest();

    int getStatus();

    void setStatus(int status);
}
