/*
 * Models a request for previous orders with a list of status strings, a location id, a nested
 * created-date range, a query and a scoped id, all nullable and mutable. The outer class and the
 * nested CreatedDateRangeImpl follow the same pattern: plain accessors and setters, value equality
 * over every field, a copy constructor that delegates to copyFrom, and a Builder that fills one
 * instance and returns it from build. Copying differs from setting. copyFrom gives the copy its
 * own status list and its own range and query objects. The setters and builder methods store
 * whatever reference they receive.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetPreviousOrdersRequestImpl implements GetPreviousOrdersRequest, SCRATCHMutableCopyable<GetPreviousOrdersRequest> {
    /**
     * Stored as passed by the setter or builder, so a caller who keeps the list and changes it
     * also changes this request; only copyFrom and addOrderStatusElement put a fresh list here.
     */
    List<String> orderStatus;
    String fulfillmentLocationId;
    GetPreviousOrdersRequest.CreatedDateRange createdDateRange;
    Query query;
    String scopedId;

    /**
     * Copy constructor
     */
    public GetPreviousOrdersRequestImpl(GetPreviousOrdersRequest object) {
        // Runs the empty constructor, then copyFrom fills every field, nested values included; a
        // null source throws NullPointerException on its first accessor call.
        this();
        copyFrom(object);
    }

    public GetPreviousOrdersRequestImpl() {
    }

    @Override
    public List<String> orderStatus() {
        return orderStatus;
    }

    @ObjectiveCName("setOrderStatus:")
    public void setOrderStatus(List<String> orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String fulfillmentLocationId() {
        return fulfillmentLocationId;
    }

    @ObjectiveCName("setFulfillmentLocationId:")
    public void setFulfillmentLocationId(String fulfillmentLocationId) {
        this.fulfillmentLocationId = fulfillmentLocationId;
    }

    @Override
    public GetPreviousOrdersRequest.CreatedDateRange createdDateRange() {
        return createdDateRange;
    }

    @ObjectiveCName("setCreatedDateRange:")
    public void setCreatedDateRange(GetPreviousOrdersRequest.CreatedDateRange createdDateRange) {
        this.createdDateRange = createdDateRange;
    }

    @Override
    public Query query() {
        return query;
    }

    @ObjectiveCName("setQuery:")
    public void setQuery(Query query) {
        this.query = query;
    }

    @Override
    public String scopedId() {
        return scopedId;
    }

    @ObjectiveCName("setScopedId:")
    public void setScopedId(String scopedId) {
        this.scopedId = scopedId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Runtime class equality restricts matches to GetPreviousOrdersRequestImpl itself, so the
        // cast below cannot fail and other implementations of the interface are never equal.
        if (o == null || getClass() != o.getClass()) return false;

        GetPreviousOrdersRequest that = (GetPreviousOrdersRequest) o;

        // Each field is compared null-safely: both null counts as equal, one null as different.
        // The status list compares element by element in order, and the range and query use their
        // own equals.
        if (orderStatus() != null ? !orderStatus().equals(that.orderStatus()) : that.orderStatus() != null) return false;
        if (fulfillmentLocationId() != null ? !fulfillmentLocationId().equals(that.fulfillmentLocationId()) : that.fulfillmentLocationId() != null) return false;
        if (createdDateRange() != null ? !createdDateRange().equals(that.createdDateRange()) : that.createdDateRange() != null) return false;
        if (query() != null ? !query().equals(that.query()) : that.query() != null) return false;
        if (scopedId() != null ? !scopedId().equals(that.scopedId()) : that.scopedId() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The five fields are folded in declaration order as result = 31 * result + hash, with 0
        // for null. With only scopedId set to s, the result is s.hashCode(). With only orderStatus
        // set to list L, it is L.hashCode() times 923521, which is 31 to the fourth power,
        // wrapping on int overflow.
        result = 31 * result + (orderStatus() != null ? orderStatus().hashCode() : 0);
        result = 31 * result + (fulfillmentLocationId() != null ? fulfillmentLocationId().hashCode() : 0);
        result = 31 * result + (createdDateRange() != null ? createdDateRange().hashCode() : 0);
        result = 31 * result + (query() != null ? query().hashCode() : 0);
        result = 31 * result + (scopedId() != null ? scopedId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nulls print as "null", and the nested range prints through its own toString.
        return "GetPreviousOrdersRequest{" + "orderStatus=" + orderStatus + ", fulfillmentLocationId=" + fulfillmentLocationId + ", createdDateRange=" + createdDateRange + ", query=" + query + ", scopedId=" + scopedId + "}";
    }

    /**
     * Returns this object verifying that fields marked as {@link Nonnull} are not null.
     *
     * @return this object
     * @throws java.lang.IllegalStateException if any of the {@link Nonnull} fields are null
     */
    @Nonnull
    public GetPreviousOrdersRequest validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();

        // Nothing is ever added to the list above, so this check does not fire and the method
        // returns this request as is.
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public GetPreviousOrdersRequestImpl newCopy() {
        return new GetPreviousOrdersRequestImpl(this);
    }

    /**
     * Returns null for null, otherwise a new ArrayList holding the same strings in the same order.
     * Strings are immutable, so sharing the elements still leaves the copy independent of later
     * changes to the source list.
     */
    private List<String> deepCopyjava_util_List_java_lang_String_(List<String> value) {
        if (value == null) return null;
        List<String> copy$0 = new ArrayList<>();
        for (String copy$1 : value) {
            copy$0.add(copy$1);
        }
        return copy$0;
    }

    @Override
    public void copyFrom(@Nonnull GetPreviousOrdersRequest object) {
        // Copying through the helper means adding or removing statuses on the source's list
        // afterwards does not affect this copy.
        this.orderStatus = deepCopyjava_util_List_java_lang_String_(object.orderStatus());
        this.fulfillmentLocationId = object.fulfillmentLocationId();
        // The range is rebuilt through its copy constructor, so later setStart or setEnd calls on
        // the source's range leave this copy alone; null stays null.
        this.createdDateRange = object.createdDateRange() != null ? new CreatedDateRangeImpl(object.createdDateRange()) : null;
        // The query is likewise wrapped in a new QueryImpl built from the source's query rather
        // than shared by reference; null stays null.
        this.query = object.query() != null ? new QueryImpl(object.query()) : null;
        this.scopedId = object.scopedId();
    }
    
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetPreviousOrdersRequest object) {
        return new Builder(object);
    }

    /**
     * Applies no defaults and returns this object, which is what Builder.build hands back.
     */
    public GetPreviousOrdersRequestImpl applyDefaults() {
        
        return this;
    }

    /**
     * Holds mutable start and end strings as plain text, with no parsing and no ordering check
     * between them; it mirrors the outer class's copy, equality and builder pattern.
     */
    public static class CreatedDateRangeImpl implements GetPreviousOrdersRequest.CreatedDateRange, SCRATCHMutableCopyable<GetPreviousOrdersRequest.CreatedDateRange> {
        String start;
        String end;
    
        /**
         * Copy constructor
         */
        public CreatedDateRangeImpl(GetPreviousOrdersRequest.CreatedDateRange object) {
            this();
            copyFrom(object);
        }
    
        public CreatedDateRangeImpl() {
        }
    
        @Override
        public String start() {
            return start;
        }
    
        @ObjectiveCName("setStart:")
        public void setStart(String start) {
            this.start = start;
        }
    
        @Override
        public String end() {
            return end;
        }
    
        @ObjectiveCName("setEnd:")
        public void setEnd(String end) {
            this.end = end;
        }
    
    
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Only another CreatedDateRangeImpl can be equal, and then only when start and end
            // both match, with null matching null.
            if (o == null || getClass() != o.getClass()) return false;
    
            GetPreviousOrdersRequest.CreatedDateRange that = (GetPreviousOrdersRequest.CreatedDateRange) o;
    
            if (start() != null ? !start().equals(that.start()) : that.start() != null) return false;
            if (end() != null ? !end().equals(that.end()) : that.end() != null) return false;
            return true;
        }
    
        @Override
        public int hashCode() {
            int result = 0;
            // Example: start "a" (hash 97) and end null give 31 * (31 * 0 + 97) + 0 = 3007.
            result = 31 * result + (start() != null ? start().hashCode() : 0);
            result = 31 * result + (end() != null ? end().hashCode() : 0);
            return result;
        }
    
        @Override
        public String toString() {
            return "CreatedDateRange{" + "start=" + start + ", end=" + end + "}";
        }
    
        /**
         * Returns this object verifying that fields marked as {@link Nonnull} are not null.
         *
         * @return this object
         * @throws java.lang.IllegalStateException if any of the {@link Nonnull} fields are null
         */
        @Nonnull
        public GetPreviousOrdersRequest.CreatedDateRange validateNonnull() {
            List<String> nullNonnullFields = new ArrayList<>();
    
            // The list is never filled, so this returns the range itself without throwing.
            if (!nullNonnullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
            }
    
            return this;
        }
    
        @Override
        @Nonnull
        public CreatedDateRangeImpl newCopy() {
            return new CreatedDateRangeImpl(this);
        }
    
        @Override
        public void copyFrom(@Nonnull GetPreviousOrdersRequest.CreatedDateRange object) {
            // Strings are immutable, so copying the two references is enough to make the copy
            // independent.
            this.start = object.start();
            this.end = object.end();
        }
        
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }
    
        @Nonnull
        public static Builder builder(@Nonnull GetPreviousOrdersRequest.CreatedDateRange object) {
            return new Builder(object);
        }
    
        public CreatedDateRangeImpl applyDefaults() {
            
            return this;
        }
    
        public static class Builder {
            private final CreatedDateRangeImpl instance;
    
            public Builder() {
                this.instance = new CreatedDateRangeImpl();
            }
    
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull GetPreviousOrdersRequest.CreatedDateRange object) {
                this.instance = new CreatedDateRangeImpl(object);
            }
    
            
            @ObjectiveCName("start:")
            public Builder start(String start) {
                instance.setStart(start);
                return this;
            }
            
            @ObjectiveCName("end:")
            public Builder end(String end) {
                instance.setEnd(end);
                return this;
            }
            
    
            @Nonnull
            public CreatedDateRangeImpl build() {
                // Returns the same range instance on every call, so later builder calls still
                // modify it.
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Fills one GetPreviousOrdersRequestImpl in place. Each field method returns the builder so
     * calls can be chained, and build returns that same instance.
     */
    public static class Builder {
        private final GetPreviousOrdersRequestImpl instance;

        public Builder() {
            this.instance = new GetPreviousOrdersRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull GetPreviousOrdersRequest object) {
            // Starts from a copy of the given request, so building on it never changes the source,
            // nested range and query included.
            this.instance = new GetPreviousOrdersRequestImpl(object);
        }

        
        @ObjectiveCName("orderStatus:")
        public Builder orderStatus(List<String> orderStatus) {
            // Stores the caller's list itself; a later addOrderStatusElement replaces it with a
            // new list instead of appending to it.
            instance.setOrderStatus(orderStatus);
            return this;
        }
        
        public Builder addOrderStatusElement(@Nonnull String orderStatusElement) {
            // A fresh list is built on every call, so a list passed in earlier, even an
            // unmodifiable one, is never changed. For example, after orderStatus(["OPEN"]) and
            // then addOrderStatusElement("SHIPPED"), the request holds a new ["OPEN", "SHIPPED"]
            // while the caller's list stays ["OPEN"]. Each call copies all existing elements, so
            // adding n elements one at a time copies quadratically many.
            List<String> list = new ArrayList<>();
            if (instance.orderStatus() != null) {
                list.addAll(instance.orderStatus());
            }
            list.add(orderStatusElement);
            instance.setOrderStatus(list);
            return this;
        }
        
        @ObjectiveCName("fulfillmentLocationId:")
        public Builder fulfillmentLocationId(String fulfillmentLocationId) {
            instance.setFulfillmentLocationId(fulfillmentLocationId);
            return this;
        }
        
        @ObjectiveCName("createdDateRange:")
        public Builder createdDateRange(GetPreviousOrdersRequest.CreatedDateRange createdDateRange) {
            // The range object is stored by reference, not copied, unlike on the copy-constructor
            // path.
            instance.setCreatedDateRange(createdDateRange);
            return this;
        }
        
        @ObjectiveCName("query:")
        public Builder query(Query query) {
            instance.setQuery(query);
            return this;
        }
        
        @ObjectiveCName("scopedId:")
        public Builder scopedId(String scopedId) {
            instance.setScopedId(scopedId);
            return this;
        }
        

        @Nonnull
        public GetPreviousOrdersRequestImpl build() {
            // Returns the same request on every call, so further builder calls keep changing a
            // request already returned.
            return instance.applyDefaults();
        }
    }
}
