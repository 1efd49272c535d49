/*
 * Describes the two member-information model types to the SCRATCH meta framework. Each property
 * gets a descriptor holding its name, getter name, setter name and value class. The ordered
 * propertyFields list passes these descriptors to the base meta, together with the target Impl and
 * two flags for validating and for enforcing a valid state when values change. The nested meta
 * does the same for the banner-communication type.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse.MyOfferBannerCommunication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta-programming information for {@link MyOfferMemberInformationResponse}.
 */
public class MyOfferMemberInformationResponseMeta extends SCRATCHBaseModelMeta<MyOfferMemberInformationResponseImpl> {
        public static final SCRATCHModelProperty<MyOfferBannerCommunication> bannerCommunication = new SCRATCHModelProperty<>("bannerCommunication", "bannerCommunication", "setBannerCommunication", MyOfferBannerCommunication.class);
        /**
         * The getter and setter are given only as the strings "webGuid" and "setWebGuid", so these
         * must be kept in step with the Impl's method names.
         */
        public static final SCRATCHModelProperty<String> webGuid = new SCRATCHModelProperty<>("webGuid", "webGuid", "setWebGuid", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
            bannerCommunication,
            webGuid
    ));

    public MyOfferMemberInformationResponseMeta(MyOfferMemberInformationResponseImpl target, boolean validateOnChange, boolean enforceValidStateOnChange) {
        super(target, validateOnChange, enforceValidStateOnChange, propertyFields);
    }


        /**
         * Meta-programming information for {@link com.pelranex.model.pelranex.MyOfferMemberInformationResponse}.{@link com.pelranex.model.pelranex.MyOfferMemberInformationResponse.MyOfferBannerCommunication MyOfferBannerCommunication}.
         */
    public static class MyOfferBannerCommunicationMeta extends SCRATCHBaseModelMeta<MyOfferMemberInformationResponseImpl.MyOfferBannerCommunicationImpl> {
                /**
                 * Uses the raw List.class because Java has no class literal for
                 * List<MyOfferMemberBanner>; the element type appears only in the generic
                 * parameter.
                 */
                public static final SCRATCHModelProperty<List<MyOfferMemberBanner>> banners = new SCRATCHModelProperty<>("banners", "banners", "setBanners", List.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
                banners
        ));

        public MyOfferBannerCommunicationMeta(MyOfferMemberInformationResponseImpl.MyOfferBannerCommunicationImpl target, boolean validateOnChange, boolean enforceValidStateOnChange) {
            super(target, validateOnChange, enforceValidStateOnChange, propertyFields);
        }


    }

}
