package com.pelranex.model;

/**
 * Fulfillment method types as the time-slot endpoint names them.
 */
public enum FulfillmentMethodType {
    delivery("Delivery"),
    pick_up("PickUp");

    private final String name;

    FulfillmentMethodType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
