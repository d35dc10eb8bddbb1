/*
 * Mutable holder for one delivery service. The API-side fields sit next to the app-side selected
 * flag and counter, and no method ties any field to another.
 */
package com.dorleno.android.model;

/**
 * A delivery service (category) of the city: its API value, texts, whether it is active, and its selection state in the app.
 */
public class Service {
    private String apiValue;
    private String title;
    private String description;
    private boolean active;
    private boolean selected;
    /**
     * A plain int that nothing here bounds or resets.
     */
    private int counter;

    public Service() {
    }

    /**
     * Sets only apiValue and the selection. title and description stay null, active is false and
     * counter is 0.
     */
    public Service(String apiValue, boolean selected) {
        this.apiValue = apiValue;
        this.selected = selected;
    }

    public String getApiValue() {
        return apiValue;
    }

    public void setApiValue(String apiValue) {
        this.apiValue = apiValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Named get rather than is, unlike isSelected.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
