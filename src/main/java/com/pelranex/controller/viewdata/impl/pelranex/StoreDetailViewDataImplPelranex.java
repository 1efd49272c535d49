/*
 * Adapts a store detail to the store detail view, and each getter returns null when the detail is
 * null. Address and schedule are wrapped in new view objects on each call. Services are gathered
 * into one group, and each key personnel entry becomes its own view. Delivery and pick-up
 * schedules have no source.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.PersonnelViewData;
import com.pelranex.controller.viewdata.StoreAddressViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreOfferedServicesGroupViewData;
import com.pelranex.controller.viewdata.StoreScheduleViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.controller.viewdata.impl.StoreOfferedServicesGroupViewDataImpl;
import com.pelranex.model.pelranex.StoreDetailPelranex;
import com.pelranex.util.StoreUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreDetailViewDataImplPelranex extends InjectableViewData implements StoreDetailViewData, Serializable {

    private StoreDetailPelranex storeDetail;

    public StoreDetailViewDataImplPelranex(StoreDetailPelranex storeDetail) {
        this.storeDetail = storeDetail;
    }

    @Override
    public String getName() {
        // The raw name goes through StoreUtil.sanitizeStoreName with position AFTER instead of
        // being shown as stored.
        return storeDetail != null ? StoreUtil.sanitizeStoreName(storeDetail.name(), StoreUtil.StoreNumberPosition.AFTER) : null;
    }

    @Override
    public String getProvince() {
        return storeDetail != null ? storeDetail.province() : null;
    }

    @Override
    public StoreAddressViewData getAddress() {
        return storeDetail != null ? new StoreAddressViewDataImplPelranex(storeDetail) : null;
    }

    @Override
    public StoreScheduleViewData getStoreSchedule() {
        // A new schedule view is built on each call from the detail's opening hours together with
        // their exceptions.
        return storeDetail != null ? new StoreScheduleViewDataImplPelranex(storeDetail.openingHours(), storeDetail.openingHourExceptions())
                : null;
    }

    @Override
    public StoreScheduleViewData getDeliverySchedule() {
        return null;
    }

    @Override
    public StoreScheduleViewData getPickUpSchedule() {
        return null;
    }

    @Override
    public List<StoreOfferedServicesGroupViewData> getOfferedServices() {
        // There are three outcomes: null with no detail, an empty list when the detail lists no
        // services, and otherwise one group. Two services yield a one-element list whose group
        // holds both names in source order. offeredServices() must be non-null.
        if (storeDetail != null) {
            if (!storeDetail.offeredServices().isEmpty()) {
                // The group is built with null as its constructor argument, and each service
                // contributes only its name.
                StoreOfferedServicesGroupViewDataImpl groupImpl = new StoreOfferedServicesGroupViewDataImpl(null);
                for (final StoreDetailPelranex.Service service : storeDetail.offeredServices()) {
                    groupImpl.addService(service.name());
                }
                List<StoreOfferedServicesGroupViewData> list = new ArrayList<>(1);
                list.add(groupImpl);
                return list;
            }
            return new ArrayList<>();
        }
        return null;
    }

    /**
     * Returns one entry per key personnel in source order. A capacity of 2 is only the initial
     * size. keyPersonnels() must be non-null, and null entries are wrapped because
     * PersonnelViewDataImplPelranex accepts null.
     */
    @Override
    public List<PersonnelViewData> getKeyPersonnels() {
        if(storeDetail!=null) {
            List<PersonnelViewData> keyPersonnelViewDataList = new ArrayList<>(2);

            for(final StoreDetailPelranex.KeyPersonnel keyPersonnel : storeDetail.keyPersonnels()) {
                keyPersonnelViewDataList.add(new PersonnelViewDataImplPelranex(keyPersonnel));
            }

            return keyPersonnelViewDataList;
        }
        return null;
    }

}
