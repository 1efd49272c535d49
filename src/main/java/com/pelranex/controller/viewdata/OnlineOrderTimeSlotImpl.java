/*
 * Mutable implementation of OnlineOrderTimeSlot with value equality and deep copying. Setters and
 * the Builder keep the given objects by reference, while the copy constructor, newCopy and
 * builder(source) go through copyFrom, which rebuilds the store, the coordinates and every time
 * slot with their Impl copy constructors. equals and hashCode read the same four getters in the
 * same order, so they stay consistent. The Builder wraps a single instance and build returns that
 * instance, so builder calls made after build change the object already returned.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Coordinates;
import com.pelranex.model.CoordinatesImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureImpl;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.model.timeslots.TimeSlotImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OnlineOrderTimeSlotImpl implements OnlineOrderTimeSlot, SCRATCHMutableCopyable<OnlineOrderTimeSlot> {
    
    /**
     * Package-private fields shared by the getters, setters and copyFrom; any of the four may be
     * null.
     */
    StoreDetailOverture store;
    
    List<TimeSlot> deliveries;
    
    List<TimeSlot> pickUps;
    
    Coordinates userPosition;
    
    /**
     * Create a copy from source.
     */
    public OnlineOrderTimeSlotImpl(OnlineOrderTimeSlot source) {
        // this() first gives an empty instance, then copyFrom replaces every field with a fresh
        // copy, so the new object shares no top-level store, list, slot or coordinates object with
        // source.
        this();
        copyFrom(source);
    }
    
    public OnlineOrderTimeSlotImpl() {
    }
    
    @Override
    public StoreDetailOverture getStore() {
        return store;
    }
    
    @Override
    public List<TimeSlot> getDeliveries() {
        return deliveries;
    }
    
    @Override
    public List<TimeSlot> getPickUps() {
        return pickUps;
    }
    
    @Override
    public Coordinates getUserPosition() {
        return userPosition;
    }
    
    @ObjectiveCName("setStore:")
    public void setStore(StoreDetailOverture store) {
        this.store = store;
    }
    
    /**
     * Keeps the caller's list itself, so later changes to that list show through this instance.
     */
    @ObjectiveCName("setDeliveries:")
    public void setDeliveries(List<TimeSlot> deliveries) {
        this.deliveries = deliveries;
    }
    
    @ObjectiveCName("setPickUps:")
    public void setPickUps(List<TimeSlot> pickUps) {
        this.pickUps = pickUps;
    }
    
    @ObjectiveCName("setUserPosition:")
    public void setUserPosition(Coordinates userPosition) {
        this.userPosition = userPosition;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        // The getClass comparison means that another OnlineOrderTimeSlot implementation, or a
        // subclass, is never equal, even with equal fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        OnlineOrderTimeSlot that = (OnlineOrderTimeSlot) o;
        
        // Each field is compared null-safely: both null counts as equal and one null as different;
        // lists use List.equals, so order and element equality both matter.
        if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
            return false;
        }
        if (getDeliveries() != null ? !getDeliveries().equals(that.getDeliveries()) : that.getDeliveries() != null) {
            return false;
        }
        if (getPickUps() != null ? !getPickUps().equals(that.getPickUps()) : that.getPickUps() != null) {
            return false;
        }
        if (getUserPosition() != null ? !getUserPosition().equals(that.getUserPosition()) : that.getUserPosition() != null) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31, counting null as 0: with every field
        // null the result is 0, and with only a store hash h it is 31*31*31*h, wrapping on int
        // overflow.
        int result = 0;
        result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
        result = 31 * result + (getDeliveries() != null ? getDeliveries().hashCode() : 0);
        result = 31 * result + (getPickUps() != null ? getPickUps().hashCode() : 0);
        result = 31 * result + (getUserPosition() != null ? getUserPosition().hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder("OnlineOrderTimeSlot{");
        stringBuilder.append("store=").append(store);
        stringBuilder.append(", deliveries=").append(deliveries);
        stringBuilder.append(", pickUps=").append(pickUps);
        stringBuilder.append(", userPosition=").append(userPosition);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
    
    @Nonnull
    public OnlineOrderTimeSlot validateNonnull() {
        // No field is checked here, so the list stays empty and the instance is always returned.
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }
    
    @Override
    @Nonnull
    public OnlineOrderTimeSlotImpl newCopy() {
        return new OnlineOrderTimeSlotImpl(this);
    }
    
    /**
     * Returns null for a null list; otherwise a new ArrayList in the same order, where each
     * non-null slot is rebuilt with TimeSlotImpl's copy constructor and null elements stay null,
     * so [a, null] becomes [copy of a, null].
     */
    private List<TimeSlot> deepCopyjava_util_List_com_pelranex_model_timeslots_TimeSlot_(List<TimeSlot> source) {
        if (source == null) {
            return null;
        }
        
        List<TimeSlot> result = new ArrayList<TimeSlot>();
        for (TimeSlot element : source) {
            result.add(element == null ? null : new TimeSlotImpl(element));
        }
        return result;
    }
    
    @Override
    public void copyFrom(@Nonnull OnlineOrderTimeSlot source) {
        // Overwrites all four fields, setting null wherever the source field is null; source
        // itself must not be null.
        this.store = source.getStore() == null ? null : new StoreDetailOvertureImpl(source.getStore());
        this.deliveries = deepCopyjava_util_List_com_pelranex_model_timeslots_TimeSlot_(source.getDeliveries());
        this.pickUps = deepCopyjava_util_List_com_pelranex_model_timeslots_TimeSlot_(source.getPickUps());
        this.userPosition = source.getUserPosition() == null ? null : new CoordinatesImpl(source.getUserPosition());
    }
    
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    
    @Nonnull
    public static Builder builder(@Nonnull OnlineOrderTimeSlot source) {
        return new Builder(source);
    }
    
    /**
     * No defaults are applied and the instance comes back unchanged, so build returns exactly what
     * the setters set.
     */
    public OnlineOrderTimeSlotImpl applyDefaults() {
        return this;
    }
    
    public static class Builder {
        private final OnlineOrderTimeSlotImpl instance;
        
        public Builder() {
            instance = new OnlineOrderTimeSlotImpl();
        }
        
        /**
         * Create a builder from instance.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull OnlineOrderTimeSlot source) {
            // Starts from a deep copy, so changes made through this builder leave source
            // untouched.
            instance = new OnlineOrderTimeSlotImpl(source);
        }
        
        @ObjectiveCName("store:")
        public Builder store(StoreDetailOverture store) {
            instance.setStore(store);
            return this;
        }
        
        @ObjectiveCName("deliveries:")
        public Builder deliveries(List<TimeSlot> deliveries) {
            instance.setDeliveries(deliveries);
            return this;
        }
        
        public Builder addDeliveriesElement(@Nonnull TimeSlot element) {
            // Builds a fresh list from the current one plus the element instead of adding in
            // place, so a list passed earlier to deliveries is never modified; a null list starts
            // empty, so adding a gives [a], and then adding b gives a new [a, b].
            List<TimeSlot> deliveries = new ArrayList<TimeSlot>();
            if(instance.getDeliveries() != null) {
               deliveries.addAll(instance.getDeliveries());
            }
            deliveries.add(element);
            instance.setDeliveries(deliveries);
            return this;
        }
        
        @ObjectiveCName("pickUps:")
        public Builder pickUps(List<TimeSlot> pickUps) {
            instance.setPickUps(pickUps);
            return this;
        }
        
        public Builder addPickUpsElement(@Nonnull TimeSlot element) {
            // Same copy-then-append scheme as addDeliveriesElement, applied to the pick-up list.
            List<TimeSlot> pickUps = new ArrayList<TimeSlot>();
            if(instance.getPickUps() != null) {
               pickUps.addAll(instance.getPickUps());
            }
            pickUps.add(element);
            instance.setPickUps(pickUps);
            return this;
        }
        
        @ObjectiveCName("userPosition:")
        public Builder userPosition(Coordinates userPosition) {
            instance.setUserPosition(userPosition);
            return this;
        }
        
        @Nonnull
        public OnlineOrderTimeSlotImpl build() {
            // Returns the builder's own instance rather than a copy.
            return this.instance.applyDefaults();
        }
    }
}
