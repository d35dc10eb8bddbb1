/*
 * Plain holder for an error reply with message, api status, status code and key, all kept as
 * strings through getters and setters with no checks or defaults.
 */
package com.dorleno.android.component.model;

public class Error {
    private String message;
    private String api_status;
    private String status_code;
    private String key;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApi_status() {
        return api_status;
    }

    public void setApi_status(String api_status) {
        this.api_status = api_status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


}
