/*
 * Holds one delivery order with its customer, fare, rating and stop data, and turns the order
 * status and each stop's status into Persian display labels. The label methods work from the
 * terminals array and the status field. getCurrentTerminal and getActiveTerminal each pick a stop
 * by scanning terminals in array order, and getStatusText, makeStatus, makeSequenceNumber,
 * haveReturn, shouldFetchEta and shouldReadStatusFromOrder build on those picks. Nothing is
 * cached, so every call rescans the array.
 */
package com.dorleno.android.model;

import com.dorleno.android.R;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderItem implements Serializable{

    /**
     * Order status codes. PointDetail declares the same seven strings, and the methods below
     * compare the order status against either set.
     */
    public static final String status_PENDING = "PENDING";
    public static final String status_ACCEPTED = "ACCEPTED";
    public static final String status_PICKED_UP = "PICKED_UP";
    public static final String status_ARRIVED_AT_PICKUP = "ARRIVED_AT_PICKUP";
    public static final String status_ARRIVED_AT_DROP_OFF = "ARRIVED_AT_DROP_OFF";
    public static final String status_DELIVERED = "DELIVERED";
    public static final String status_CANCELLED = "CANCELLED";

    /**
     * These equal PointDetail.type_pickup and type_drop. makeStatus compares the active stop's
     * type against them, and any other type gives an empty label.
     */
    public static final String TYPE_PICKUP = "pickup";
    public static final String TYPE_DROP = "drop";

    private Allotment[] allotments;

    private String createdAt;
    private int id;
    private int customerId;
    private String customerName;
    private String customerPhonenumber;
    private String customerRefId;
    private String customerEmail;
    /**
     * May be null. The public getStatus() turns null into an empty string, while haveReturn reads
     * this field directly.
     */
    private String status;
    private Integer rating;
    private String ratingComment;
    private Object cancelledBy;
    private Object cancelledAt;
    private double bikerDeliveryFare;
    private double customerDeliveryFare;
    private double bikerRateChartId;
    private double customerRateChartId;
    private double bikerPricingConfigId;
    private double customerPricingConfigId;
    private int customerWalletId;
    private String deliveryFarePaymentType;
    private boolean isCancellable;
    private boolean isDeniable;
    private boolean isReturn;
    private String city;
    private String deliveryCategory;
    /**
     * Array order decides which stop wins when several match, and sequence 1 is handled apart from
     * the others by getCurrentTerminal.
     */
    private PointDetail[] terminals;
    private Integer sequenceNumberDeliveryCollection;
    private ItemDetail[] items;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Allotment[] getAllotments() {
        return allotments;
    }

    public void setAllotments(Allotment[] allotments) {
        this.allotments = allotments;
    }

    public Integer getSequenceNumberDeliveryCollection() {
        return sequenceNumberDeliveryCollection;
    }

    public void setSequenceNumberDeliveryCollection(Integer sequenceNumberDeliveryCollection) {
        this.sequenceNumberDeliveryCollection = sequenceNumberDeliveryCollection;
    }

    public ItemDetail[] getItems() {
        return items;
    }

    public void setItems(ItemDetail[] items) {
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhonenumber() {
        return customerPhonenumber;
    }

    public void setCustomerPhonenumber(String customerPhonenumber) {
        this.customerPhonenumber = customerPhonenumber;
    }

    public String getCustomerRefId() {
        return customerRefId;
    }

    public void setCustomerRefId(String customerRefId) {
        this.customerRefId = customerRefId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    /**
     * Never returns null, so callers can call equals on the result; an empty string matches no
     * status code.
     */
    public String getStatus() {
        if(status == null)
            return "";
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    public void setRatingComment(String ratingComment) {
        this.ratingComment = ratingComment;
    }

    public Object getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(Object cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public Object getCancelledAt() {
        return cancelledAt;
    }

    public void setCancelledAt(Object cancelledAt) {
        this.cancelledAt = cancelledAt;
    }

    public double getBikerDeliveryFare() {
        return bikerDeliveryFare;
    }

    public void setBikerDeliveryFare(double bikerDeliveryFare) {
        this.bikerDeliveryFare = bikerDeliveryFare;
    }

    public double getCustomerDeliveryFare() {
        return customerDeliveryFare;
    }

    public void setCustomerDeliveryFare(double customerDeliveryFare) {
        this.customerDeliveryFare = customerDeliveryFare;
    }

    public double getBikerRateChartId() {
        return bikerRateChartId;
    }

    public void setBikerRateChartId(double bikerRateChartId) {
        this.bikerRateChartId = bikerRateChartId;
    }

    public double getCustomerRateChartId() {
        return customerRateChartId;
    }

    public void setCustomerRateChartId(double customerRateChartId) {
        this.customerRateChartId = customerRateChartId;
    }

    public double getBikerPricingConfigId() {
        return bikerPricingConfigId;
    }

    public void setBikerPricingConfigId(double bikerPricingConfigId) {
        this.bikerPricingConfigId = bikerPricingConfigId;
    }

    public double getCustomerPricingConfigId() {
        return customerPricingConfigId;
    }

    public void setCustomerPricingConfigId(double customerPricingConfigId) {
        this.customerPricingConfigId = customerPricingConfigId;
    }

    public int getCustomerWalletId() {
        return customerWalletId;
    }

    public void setCustomerWalletId(int customerWalletId) {
        this.customerWalletId = customerWalletId;
    }

    public String getDeliveryFarePaymentType() {
        return deliveryFarePaymentType;
    }

    public void setDeliveryFarePaymentType(String deliveryFarePaymentType) {
        this.deliveryFarePaymentType = deliveryFarePaymentType;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public boolean isDeniable() {
        return isDeniable;
    }

    public void setDeniable(boolean deniable) {
        isDeniable = deniable;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDeliveryCategory() {
        return deliveryCategory;
    }

    public void setDeliveryCategory(String deliveryCategory) {
        this.deliveryCategory = deliveryCategory;
    }

    public PointDetail[] getTerminals() {
        return terminals;
    }

    public void setTerminals(PointDetail[] terminals) {
        this.terminals = terminals;
    }


    /**
     * Only orders with three or more stops that are neither cancelled nor delivered take their
     * label from a stop; all other orders, and orders with no current stop, use the order status
     * label. A current stop with sequence 3 and status PENDING gets the fixed label below, while
     * one with sequence 2 and status PENDING gets the PENDING label.
     */
    public String getStatusText() {
        if (terminals != null && terminals.length > 2 && !(status != null && (status.equals(status_CANCELLED) || status.equals(status_DELIVERED)))) {
            PointDetail currentTerminal = getCurrentTerminal();
            if (currentTerminal != null) {
                if (currentTerminal.getSequenceNumber() > 2 && currentTerminal.getStatus() != null && currentTerminal.getStatus().equals(status_PENDING)) {
                    return "حرکت به مقصد";
                } else {
                    return getStatus(currentTerminal.getStatus());
                }
            }
        }
        return getStatus(status);
    }


    /**
     * Makes two passes and skips null entries and entries with a null status. In the first pass, a
     * stop other than sequence 1 that is PENDING or DELIVERED only sets a flag, and any other
     * status, CANCELLED included, returns that stop at once.
     */
    public PointDetail getCurrentTerminal() {

        boolean isAnyTarget = false;
        boolean isTargetDone = false;
        for (PointDetail terminal : terminals) {
            if (terminal != null && terminal.getStatus() != null && terminal.getSequenceNumber() != 1) {
                switch (terminal.getStatus()) {
                    case PointDetail.status_PENDING:
                        isAnyTarget = true;
                        break;

                    case PointDetail.status_DELIVERED:
                        isTargetDone = true;
                        break;

                    default:
                        return terminal;
                }
            }
        }

        // If both flags are set, the first PENDING stop outside sequence 1 is returned; otherwise
        // the sequence 1 stop is returned only when it is not DELIVERED, PENDING or CANCELLED.
        // Example: 1 DELIVERED, 2 DELIVERED, 3 PENDING returns stop 3, and 1 ACCEPTED, 2 PENDING,
        // 3 PENDING returns stop 1.
        for (PointDetail terminal : terminals) {
            if (terminal != null && terminal.getStatus() != null) {
                if (isAnyTarget && isTargetDone) {
                    if (terminal.getSequenceNumber() != 1 && terminal.getStatus().equals(PointDetail.status_PENDING)) {
                        return terminal;
                    }
                } else {
                    if (terminal.getSequenceNumber() == 1 && !terminal.getStatus().equals(PointDetail.status_DELIVERED) && !terminal.getStatus().equals(PointDetail.status_PENDING) && !terminal.getStatus().equals(PointDetail.status_CANCELLED)) {
                        return terminal;
                    }
                }
            }
        }

        // Reached, for example, when every stop outside sequence 1 is PENDING and the sequence 1
        // stop is PENDING, DELIVERED or CANCELLED.
        return null;
    }


    /**
     * Null and unknown codes give an empty string. The mapping matches PointDetail.getStatusName,
     * so order and stop statuses read alike.
     */
    private String getStatus(String status) {
        if (status == null)
            return "";

        switch (status) {

            case status_PENDING:
                return "در جستجوی راننده";

            case status_ACCEPTED:
                return "به سمت مبدا";

            case status_ARRIVED_AT_PICKUP:
                return "راننده در مبدا";

            case status_CANCELLED:
                return "لغو شده";

            case status_DELIVERED:
                return "به پایان رسیده";

            case status_PICKED_UP:
                return "بسته دریافت شد";

            case status_ARRIVED_AT_DROP_OFF:
                return "راننده در مقصد";

            default:
                return "";
        }


    }

    /**
     * A null payment type and "cod" in any letter case both give the second label; every other
     * value gives the first.
     */
    public String getDeliveryFarePaymentTypeText() {
        if (deliveryFarePaymentType != null && !deliveryFarePaymentType.equalsIgnoreCase("cod")) {
            return "اعتباری";
        } else {
            return "نقدی";
        }

    }

    /**
     * Uses the first allotment's rating: 4.7 or more gives rate_5, 3.7 or more rate_4, 2.7 or more
     * rate_3, 1.7 or more rate_2, lower values rate_1, and no rating rate_0. For example, 3.69
     * fails the 3.7 test and gets rate_3. Both values of isDetails use the same thresholds.
     */
    public int getRatingResource(boolean isDetails) {
        Float averageRating = null;
        // Any Throwable is printed and swallowed, which leaves averageRating null and gives
        // rate_0.
        try {
            if (allotments != null && allotments.length > 0 && allotments[0] != null) {
                averageRating = allotments[0].getRating();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        int result;
        if (isDetails) {
            if (averageRating != null) {
                if (averageRating >= 4.7f) {
                    result = R.mipmap.rate_5;
                } else if (averageRating >= 3.7f) {
                    result = R.mipmap.rate_4;
                } else if (averageRating >= 2.7f) {
                    result = R.mipmap.rate_3;
                } else if (averageRating >= 1.7f) {
                    result = R.mipmap.rate_2;
                } else {
                    result = R.mipmap.rate_1;
                }
            } else {
                result = R.mipmap.rate_0;
            }
        } else {
            if (averageRating != null) {
                if (averageRating >= 4.7f) {
                    result = R.mipmap.rate_5;
                } else if (averageRating >= 3.7f) {
                    result = R.mipmap.rate_4;
                } else if (averageRating >= 2.7f) {
                    result = R.mipmap.rate_3;
                } else if (averageRating >= 1.7f) {
                    result = R.mipmap.rate_2;
                } else {
                    result = R.mipmap.rate_1;
                }
            } else {
                result = R.mipmap.rate_0;
            }
        }
        return result;
    }

    
    /**
     * Values above 1 select the first label; null, and values of 1 or less, select the second.
     */
    public String getSequenceNumberDeliveryCollectionText() {
        if (sequenceNumberDeliveryCollection != null && sequenceNumberDeliveryCollection > 1) {
            return "مقصد";
        } else {
            return "مبداء";
        }

    }

    /**
     * Returns null for an empty array and for orders whose status is PENDING or DELIVERED.
     * Otherwise it returns the first stop in array order that is PENDING, ARRIVED_AT_PICKUP or
     * ARRIVED_AT_DROP_OFF, or null if there is none.
     */
    public PointDetail getActiveTerminal() {
        if (terminals.length == 0) {
            return null;
        }


        if (getStatus().equals(PointDetail.status_PENDING)||getStatus().equals(PointDetail.status_DELIVERED))
            return null;

        // The list holds at most the one stop being returned, because the loop returns on the
        // first match.
        ArrayList<PointDetail> pendingPointDetails = new ArrayList<>();

        for (PointDetail detail : terminals) {
            if (detail.getStatus().equals(PointDetail.status_PENDING) || detail.getStatus().equals(PointDetail.status_ARRIVED_AT_PICKUP) || detail.getStatus().equals(PointDetail.status_ARRIVED_AT_DROP_OFF)) {

                pendingPointDetails.add(detail);
                return pendingPointDetails.get(0);
            }
        }
        return null;
    }


    /**
     * Because getActiveTerminal is null for DELIVERED orders, a delivered order flagged as a
     * return gives true here.
     */
    public boolean haveReturn() {
        return getActiveTerminal() == null && isReturn && !status.equals(PointDetail.status_PENDING) && !status.equals(PointDetail.status_CANCELLED);
    }

    /**
     * getActiveTerminal runs twice here, and both runs compute the same stop from the same fields.
     */
    public boolean shouldFetchEta() {
        return getActiveTerminal() != null && getActiveTerminal().getStatus().equals(PointDetail.status_PENDING);
    }

    public boolean shouldReadStatusFromOrder() {
        try {
            // && binds tighter than ||, so this is true for PENDING, DELIVERED or CANCELLED, or
            // for ACCEPTED with a PENDING active stop. For an ACCEPTED order with no active stop,
            // the chained call throws and the catch returns false.
            return getStatus().equals(PointDetail.status_PENDING) || getStatus().equals(PointDetail.status_DELIVERED) || getStatus().equals(PointDetail.status_CANCELLED) || getStatus().equals(PointDetail.status_ACCEPTED) && getActiveTerminal().getStatus() != null && getActiveTerminal().getStatus().equals(PointDetail.status_PENDING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Orders with two or fewer stops always get an empty string.
     */
    public String makeSequenceNumber() {
        if (terminals.length > 2 && getActiveTerminal() != null) {
            // The shown number is one less than the active terminal's sequence number; sequence 3
            // gives "2". Without an active terminal, no number is shown.
            return String.valueOf(getActiveTerminal().getSequenceNumber() - 1);
        } else {
            return "";
        }
    }

    /**
     * The first check that holds wins: a PENDING active stop gives a label chosen by its type,
     * then the order label, then the return label, and last the status name of the active stop, or
     * of the last stop when none is active.
     */
    public String makeStatus() {
        if (shouldFetchEta()) {

            String type = getActiveTerminal().getType();
            if (TYPE_PICKUP.equals(type)) {
                return "به سمت مبدا";
            } else if (TYPE_DROP.equals(type)) {
                // For a drop stop with sequence 3, this appends "2".
                return "به سمت مقصد " + makeSequenceNumber();
            } else {
                return "";
            }
        } else if (shouldReadStatusFromOrder()) {
            return getStatus(getStatus());
        } else if (haveReturn()) {
            return "درحال بازگشت به مبدا";
        } else {
            // Every "0" character is removed from the appended number.
            return getActiveTerminal() != null ? getActiveTerminal().getStatusName() + makeSequenceNumber().replace("0", "") : terminals[terminals.length - 1].getStatusName() + makeSequenceNumber().replace("0", "");
        }
    }

}
