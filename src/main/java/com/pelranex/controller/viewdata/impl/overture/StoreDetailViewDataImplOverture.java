/*
 * Presents a store detail record, a list of service groups and a list of key personnel as
 * StoreDetailViewData, building fresh child view objects on every getter call. The address view
 * combines the first address of the store's location with the store's phone number. The three
 * schedule views wrap the store, delivery and pick-up schedules; the last two are flagged as
 * service schedules, so a slot with no hours reads as not available rather than closed. Offered
 * services are kept in the record as one pipe-separated id string and resolved against
 * serviceGroupList. When the record is null, the single-value getters return null and the
 * offered-services getter returns an empty list.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.PersonnelViewData;
import com.pelranex.controller.viewdata.StoreAddressViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreOfferedServicesGroupViewData;
import com.pelranex.controller.viewdata.StoreScheduleViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.controller.viewdata.impl.StoreOfferedServicesGroupViewDataImpl;
import com.pelranex.model.KeyPersonnel;
import com.pelranex.model.OfferedService;
import com.pelranex.model.OfferedServiceGroup;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.util.StoreUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreDetailViewDataImplOverture extends InjectableViewData implements StoreDetailViewData, Serializable {
    private StoreDetailOverture storeDetailOverture;
    private List<OfferedServiceGroup> serviceGroupList;
    private List<KeyPersonnel> keyPersonnels;

    public StoreDetailViewDataImplOverture(StoreDetailOverture storeDetailOverture, List<OfferedServiceGroup> serviceGroupList, List<KeyPersonnel> keyPersonnels) {
        this.storeDetailOverture = storeDetailOverture;
        this.serviceGroupList = serviceGroupList;
        this.keyPersonnels = keyPersonnels;
    }

    @Override
    public String getName() {
        if (storeDetailOverture != null) {
            return StoreUtil.sanitizeStoreName(storeDetailOverture.name(), StoreUtil.StoreNumberPosition.BEFORE);
        }
        return null;
    }

    @Override
    public StoreAddressViewData getAddress() {
        // Only the first address is used. A missing location, a null address list or an empty one
        // all give null.
        if (storeDetailOverture != null && storeDetailOverture.location() != null && storeDetailOverture.location().addresses() != null && storeDetailOverture.location().addresses().size() > 0) {
            return new StoreAddressViewDataImplOverture(storeDetailOverture.location().addresses().get(0), storeDetailOverture.phoneNumber());
        }
        return null;
    }

    @Override
    public StoreScheduleViewData getStoreSchedule() {
        if (storeDetailOverture != null) {
            // false marks the store's own schedule, so a day without times is shown as closed. The
            // delivery and pick-up schedules below pass true.
            return new StoreScheduleViewDataImplOverture(storeDetailOverture.storeSchedule(), false);
        }
        return null;
    }

    @Override
    public StoreScheduleViewData getDeliverySchedule() {
        if (storeDetailOverture != null) {
            return new StoreScheduleViewDataImplOverture(storeDetailOverture.deliverySchedule(), true);
        }
        return null;
    }

    @Override
    public StoreScheduleViewData getPickUpSchedule() {
        if (storeDetailOverture != null) {
            return new StoreScheduleViewDataImplOverture(storeDetailOverture.pickUpSchedule(), true);
        }
        return null;
    }

    @Override
    public List<StoreOfferedServicesGroupViewData> getOfferedServices() {
        if (storeDetailOverture != null && storeDetailOverture.propertyBag() != null && storeDetailOverture.propertyBag().offeredServices() != null && serviceGroupList != null) {
            // The id string is split on a literal pipe, which is escaped because split takes a
            // regex, e.g. "3|7" gives the ids "3" and "7". A null serviceGroupList also leads to
            // an empty list.
            return buildOfferedServicesList(Arrays.asList(storeDetailOverture.propertyBag().offeredServices().split("\\|")));
        }
        return new ArrayList<>();
    }

    @Override
    public List<PersonnelViewData> getKeyPersonnels() {
        // Each KeyPersonnel is wrapped one-to-one and in the same order. This does not depend on
        // the detail record.
        if (keyPersonnels != null) {
            List<PersonnelViewData> list = new ArrayList<>();
            for (KeyPersonnel keyPersonnel : keyPersonnels) {
                list.add(new PersonnelViewDataImplOverture(keyPersonnel));
            }
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Walks the ids in their given order and, for each id, scans every service of every group.
     * Groups therefore appear in the order of their first matching id, and services within a group
     * follow the id order. A repeated id adds the service name again, and an id that matches no
     * service is skipped.
     */
    private List<StoreOfferedServicesGroupViewData> buildOfferedServicesList(List<String> serviceIds) {
        List<StoreOfferedServicesGroupViewData> groups = new ArrayList<>();
        for (String id : serviceIds) {
            for (OfferedServiceGroup serviceGroup : serviceGroupList) {
                for (OfferedService offeredService : serviceGroup.services()) {
                    // Ids are compared as strings, e.g. service id 7 matches "7" but not "07" or "
                    // 7".
                    if (String.valueOf(offeredService.id()).equals(id)) {
                        StoreOfferedServicesGroupViewData serviceGroupViewData = null;
                        String serviceGroupName = serviceGroup.name();
                        // This is a linear search by group name, so groups that share a name merge
                        // into a single entry.
                        for (StoreOfferedServicesGroupViewData groupViewData : groups) {
                            if (groupViewData.getName().equals(serviceGroupName)) {
                                serviceGroupViewData = groupViewData;
                                break;
                            }
                        }

                        if (serviceGroupViewData == null) {
                            serviceGroupViewData = new StoreOfferedServicesGroupViewDataImpl(serviceGroupName);
                            groups.add(serviceGroupViewData);
                        }
                        ((StoreOfferedServicesGroupViewDataImpl) serviceGroupViewData).addService(offeredService.name());
                    }
                }
            }
        }
        return groups;
    }

    @Override
    public String getProvince() {
        // This source provides no province, so the result is always null.
        return null;
    }
}
