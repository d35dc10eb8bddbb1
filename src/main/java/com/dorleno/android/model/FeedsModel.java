/*
 * Public-field entry: an id, feedback text and a Status flag starting false.
 */
package com.dorleno.android.model;

public class FeedsModel {
    public String id;
    public String feedback;
    public boolean Status = false;
}
