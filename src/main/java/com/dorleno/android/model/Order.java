/*
 * Order wraps a Data payload, a customer id and an OrderItem. Two fields share the name
 * orderDetails with different types: Order's is an OrderItem and Data's is an OrderDetail, so
 * getOrderDetails returns a different type depending on which object it is called on.
 */
package com.dorleno.android.model;

public class Order {


    private Data data;
    /**
     * Primitive, so an unset customer reads as 0.
     */
    private int customerId;


    private OrderItem orderDetails;

    public OrderItem getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderItem orderDetails) {
        this.orderDetails = orderDetails;
    }

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }


    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Non-static inner class, so building one in code needs an Order instance, as in order.new
     * Data(). The arrays are null until set and returned without copying, so edits to them change
     * this Data.
     */
    public class Data
    {

        private OrderDetail orderDetails;

        /**
         * Boxed, so it is null until set.
         */
        private Integer orderId;

        private ItemDetail[] itemDetails;

        private PointDetail[] dropOffDetails;

        private PointDetail[] pickUpDetails;

        private String source;
        public Integer getOrderId() {
            return orderId;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public PointDetail[] getDropOffDetails ()
        {
            return dropOffDetails;
        }

        public void setDropOffDetails (PointDetail[] dropOffDetails)
        {
            this.dropOffDetails = dropOffDetails;
        }

        public ItemDetail[] getItemDetails ()
        {
            return itemDetails;
        }

        public void setItemDetails (ItemDetail[] itemDetails)
        {
            this.itemDetails = itemDetails;
        }

        public OrderDetail getOrderDetails ()
        {
            return orderDetails;
        }

        public void setOrderDetails (OrderDetail orderDetails)
        {
            this.orderDetails = orderDetails;
        }

        public PointDetail[] getPickUpDetails ()
        {
            return pickUpDetails;
        }

        public void setPickUpDetails (PointDetail[] pickUpDetails)
        {
            this.pickUpDetails = pickUpDetails;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }
}
