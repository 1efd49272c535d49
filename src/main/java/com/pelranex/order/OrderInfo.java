/*
 * Holds one order's number, revised price and time-slot start. The values are set only in the
 * constructor and read through getters, and the type is Serializable so it can be passed as a
 * single value.
 */
package com.pelranex.order;

import java.io.Serializable;
import java.util.Date;

public class OrderInfo implements Serializable {
    private String orderNumber;
    private Date timeSlotStart;
    private String revisedPrice;

    /**
     * The constructor takes the price before the date, which is not the order the fields are
     * declared in.
     */
    public OrderInfo(String orderNumber, String revisedPrice, Date timeSlotStart) {
        this.orderNumber = orderNumber;
        this.revisedPrice = revisedPrice;
        this.timeSlotStart = timeSlotStart;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Date getTimeSlotStart() {
        return timeSlotStart;
    }

    public String getRevisedPrice() {
        return revisedPrice;
    }
}
