/*
 * Holds a cart's shipment line items as a mutable, copyable value. Copies made by the copy
 * constructor or newCopy go through copyFrom, so the copy gets its own list and its own item
 * objects. equals and hashCode follow the list's contents.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable shipment summary of a cart. copyFrom rebuilds the line items; applyDefaults gives an
 * empty list for missing line items.
 */
public class ShipmentSummaryImpl implements Cart.ShipmentSummary, SCRATCHMutableCopyable<Cart.ShipmentSummary> {
    @Nonnull
    List<Cart.Shipment.LineItemDetail> lineItems;

    public ShipmentSummaryImpl(Cart.ShipmentSummary other) {
        this();
        copyFrom(other);
    }

    public ShipmentSummaryImpl() {
    }

    @Override
    @Nonnull
    public List<Cart.Shipment.LineItemDetail> lineItems() {
        return lineItems;
    }

    @ObjectiveCName("setLineItems:")
    public void setLineItems(@Nonnull List<Cart.Shipment.LineItemDetail> lineItems) {
        this.lineItems = lineItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means another Cart.ShipmentSummary implementation with equal
        // items is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;
        Cart.ShipmentSummary that = (Cart.ShipmentSummary) o;
        return lineItems() != null ? lineItems().equals(that.lineItems()) : that.lineItems() == null;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while the empty list left by applyDefaults hashes to 1, so
        // defaulting changes the hash.
        return lineItems() != null ? lineItems().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ShipmentSummary{lineItems=" + lineItems + "}";
    }

    @Override
    @Nonnull
    public ShipmentSummaryImpl newCopy() {
        return new ShipmentSummaryImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Cart.ShipmentSummary other) {
        // A null source list leaves this copy's list null rather than empty.
        if (other.lineItems() == null) {
            lineItems = null;
            return;
        }
        lineItems = new ArrayList<>();
        for (Cart.Shipment.LineItemDetail lineItem : other.lineItems()) {
            // Null entries stay null, so the copy keeps the source's size and positions.
            lineItems.add(lineItem == null ? null : new CartImpl.ShipmentImpl.LineItemDetailImpl(lineItem));
        }
    }

    public ShipmentSummaryImpl applyDefaults() {
        if (lineItems == null) {
            lineItems = new ArrayList<>();
        }
        return this;
    }
}
