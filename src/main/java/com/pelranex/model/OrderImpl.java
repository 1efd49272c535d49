/*
 * Holds the mutable state of an order behind the Order interface: a Cart, eleven strings and an
 * int. It provides setters, a fluent Builder, field-by-field equality and hashing, a debug string
 * and copying. Every copy goes through copyFrom: the copy constructor calls it after the no-arg
 * constructor, newCopy calls the copy constructor, and so does the Builder's copying constructor.
 * copyFrom gives the copy its own CartImpl and shares the immutable strings, so changing the
 * copy's cart does not reach the source. Setters and builder methods store references as given,
 * including the Cart.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderImpl implements Order, SCRATCHMutableCopyable<Order> {
    /**
     * These fields have package access, and equals, hashCode and toString all walk them in this
     * declaration order.
     */
    Cart cart;
    String created;
    String createdBy;
    String customerId;
    String customerName;
    String id;
    /**
     * This field is a primitive, so it defaults to 0 rather than null and has no null case in
     * equals or hashCode.
     */
    int itemCount;
    String lastModified;
    String lastModifiedBy;
    String orderNumber;
    String orderStatus;
    String scopeId;
    String source;

    /**
     * A null argument fails at the first accessor call in copyFrom.
     */
    public OrderImpl(Order otherOrder) {
        this();
        copyFrom(otherOrder);
    }

    public OrderImpl() {
        super();
    }

    @Override
    public Cart cart() {
        return this.cart;
    }

    @Override
    public String created() {
        return this.created;
    }

    @Override
    public String createdBy() {
        return this.createdBy;
    }

    @Override
    public String customerId() {
        return this.customerId;
    }

    @Override
    public String customerName() {
        return this.customerName;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public int itemCount() {
        return this.itemCount;
    }

    @Override
    public String lastModified() {
        return this.lastModified;
    }

    @Override
    public String lastModifiedBy() {
        return this.lastModifiedBy;
    }

    @Override
    public String orderNumber() {
        return this.orderNumber;
    }

    @Override
    public String orderStatus() {
        return this.orderStatus;
    }

    @Override
    public String scopeId() {
        return this.scopeId;
    }

    @Override
    public String source() {
        return this.source;
    }

    /**
     * Keeps the caller's Cart reference, unlike copyFrom, which makes a CartImpl copy.
     */
    @ObjectiveCName("setCart:")
    public void setCart(Cart cart) {
        this.cart = cart;
    }

    @ObjectiveCName("setCreated:")
    public void setCreated(String created) {
        this.created = created;
    }

    @ObjectiveCName("setCreatedBy:")
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @ObjectiveCName("setCustomerName:")
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setItemCount:")
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @ObjectiveCName("setLastModified:")
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @ObjectiveCName("setLastModifiedBy:")
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    @ObjectiveCName("setOrderNumber:")
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @ObjectiveCName("setOrderStatus:")
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @ObjectiveCName("setSource:")
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // With the getClass comparison, an Order from any other class never equals an OrderImpl,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Order that = (Order) o;

        // Cart equality is left to the cart's own equals, so what counts as the same cart depends
        // on that implementation.
        if (this.cart() != null ? !this.cart().equals(that.cart()) : that.cart() != null) {
            return false;
        }
        if (this.created() != null ? !this.created().equals(that.created()) : that.created() != null) {
            return false;
        }
        if (this.createdBy() != null ? !this.createdBy().equals(that.createdBy()) : that.createdBy() != null) {
            return false;
        }
        if (this.customerId() != null ? !this.customerId().equals(that.customerId()) : that.customerId() != null) {
            return false;
        }
        if (this.customerName() != null ? !this.customerName().equals(that.customerName()) : that.customerName() != null) {
            return false;
        }
        if (this.id() != null ? !this.id().equals(that.id()) : that.id() != null) {
            return false;
        }
        if (this.itemCount() != that.itemCount()) {
            return false;
        }
        if (this.lastModified() != null ? !this.lastModified().equals(that.lastModified()) : that.lastModified() != null) {
            return false;
        }
        if (this.lastModifiedBy() != null ? !this.lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) {
            return false;
        }
        if (this.orderNumber() != null ? !this.orderNumber().equals(that.orderNumber()) : that.orderNumber() != null) {
            return false;
        }
        if (this.orderStatus() != null ? !this.orderStatus().equals(that.orderStatus()) : that.orderStatus() != null) {
            return false;
        }
        if (this.scopeId() != null ? !this.scopeId().equals(that.scopeId()) : that.scopeId() != null) {
            return false;
        }
        if (this.source() != null ? !this.source().equals(that.source()) : that.source() != null) {
            return false;
        }

        // Reached only when all thirteen fields match, with two nulls counting as a match.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // null, in declaration order. With every reference null and itemCount 2, the value stays 0
        // through id and becomes 2 at itemCount. The six later steps multiply it by 31^6, giving
        // 1775007362. With itemCount 3 the product 2662511043 passes the int range and wraps to
        // -1632456253. That is harmless, because equal orders still hash alike.
        result = 31 * result + (this.cart() != null ? this.cart().hashCode() : 0);
        result = 31 * result + (this.created() != null ? this.created().hashCode() : 0);
        result = 31 * result + (this.createdBy() != null ? this.createdBy().hashCode() : 0);
        result = 31 * result + (this.customerId() != null ? this.customerId().hashCode() : 0);
        result = 31 * result + (this.customerName() != null ? this.customerName().hashCode() : 0);
        result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
        result = 31 * result + this.itemCount();
        result = 31 * result + (this.lastModified() != null ? this.lastModified().hashCode() : 0);
        result = 31 * result + (this.lastModifiedBy() != null ? this.lastModifiedBy().hashCode() : 0);
        result = 31 * result + (this.orderNumber() != null ? this.orderNumber().hashCode() : 0);
        result = 31 * result + (this.orderStatus() != null ? this.orderStatus().hashCode() : 0);
        result = 31 * result + (this.scopeId() != null ? this.scopeId().hashCode() : 0);
        result = 31 * result + (this.source() != null ? this.source().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null reference as "null", and the cart appears through its
        // own toString.
        final StringBuilder sb = new StringBuilder("Order{");

        sb.append("cart=").append(this.cart).append(", ");
        sb.append("created=").append(this.created).append(", ");
        sb.append("createdBy=").append(this.createdBy).append(", ");
        sb.append("customerId=").append(this.customerId).append(", ");
        sb.append("customerName=").append(this.customerName).append(", ");
        sb.append("id=").append(this.id).append(", ");
        sb.append("itemCount=").append(this.itemCount).append(", ");
        sb.append("lastModified=").append(this.lastModified).append(", ");
        sb.append("lastModifiedBy=").append(this.lastModifiedBy).append(", ");
        sb.append("orderNumber=").append(this.orderNumber).append(", ");
        sb.append("orderStatus=").append(this.orderStatus).append(", ");
        sb.append("scopeId=").append(this.scopeId).append(", ");
        sb.append("source=").append(this.source);

        sb.append('}');

        return sb.toString();
    }

    @Nonnull
    public Order validateNonnull() {
        // Throws IllegalStateException naming the entries of nullFields, joined with ", ", when
        // that list is non-empty. Otherwise it returns this so calls can be chained.
        List<String> nullFields = new ArrayList<>();

        // THROW an exception if there are invalid fields

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public OrderImpl newCopy() {
        return new OrderImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Order otherOrder) {
        // A non-null cart is wrapped in a new CartImpl so the two orders hold separate cart
        // objects. A null cart stays null instead of being passed to the CartImpl constructor.
        this.cart = (otherOrder.cart() == null ? null : new CartImpl(otherOrder.cart()));
        // The remaining values are Strings and an int, so assigning them directly leaves nothing
        // shared that either object could change in place.
        this.created = otherOrder.created();
        this.createdBy = otherOrder.createdBy();
        this.customerId = otherOrder.customerId();
        this.customerName = otherOrder.customerName();
        this.id = otherOrder.id();
        this.itemCount = otherOrder.itemCount();
        this.lastModified = otherOrder.lastModified();
        this.lastModifiedBy = otherOrder.lastModifiedBy();
        this.orderNumber = otherOrder.orderNumber();
        this.orderStatus = otherOrder.orderStatus();
        this.scopeId = otherOrder.scopeId();
        this.source = otherOrder.source();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Order otherOrder) {
        return new Builder(otherOrder);
    }

    public static class Builder {
        private final OrderImpl instance;

        public Builder() {
            instance = new OrderImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Order otherOrder) {
            // Copies the given order, including a new cart, so builder calls never change the
            // source order.
            instance = new OrderImpl(otherOrder);
        }

        @ObjectiveCName("cart:")
        public Builder cart(Cart cart) {
            // Unlike the copying constructor, this stores the given cart itself, so that cart
            // object ends up shared with the caller.
            instance.setCart(cart);
            return this;
        }

        @ObjectiveCName("created:")
        public Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        @ObjectiveCName("createdBy:")
        public Builder createdBy(String createdBy) {
            instance.setCreatedBy(createdBy);
            return this;
        }

        @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        @ObjectiveCName("customerName:")
        public Builder customerName(String customerName) {
            instance.setCustomerName(customerName);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("itemCount:")
        public Builder itemCount(int itemCount) {
            instance.setItemCount(itemCount);
            return this;
        }

        @ObjectiveCName("lastModified:")
        public Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        @ObjectiveCName("lastModifiedBy:")
        public Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        @ObjectiveCName("orderNumber:")
        public Builder orderNumber(String orderNumber) {
            instance.setOrderNumber(orderNumber);
            return this;
        }

        @ObjectiveCName("orderStatus:")
        public Builder orderStatus(String orderStatus) {
            instance.setOrderStatus(orderStatus);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @ObjectiveCName("source:")
        public Builder source(String source) {
            instance.setSource(source);
            return this;
        }

        @Nonnull
        public OrderImpl build() {
            // Returns the builder's own instance, so setters called on the builder after build
            // still change the returned order.
            return instance.applyDefaults();
        }
    }

    /**
     * Changes no field, so an unset String stays null and itemCount stays 0.
     */
    public OrderImpl applyDefaults() {
        return this;
    }
}
