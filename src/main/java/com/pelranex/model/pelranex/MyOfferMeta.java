/*
 * Describes the offer model and its limit sub-models to the SCRATCH meta framework. Each static
 * descriptor names one property, its getter and setter method names and its boxed value class.
 * Each meta class passes its ordered propertyFields list, with the target Impl and the two
 * change-validation flags, to SCRATCHBaseModelMeta. The nesting follows the model:
 * MyOfferLimitsMeta sits inside MyOfferMeta, and MyOfferLimitMeta sits inside MyOfferLimitsMeta.
 * Adding a property means declaring a descriptor and also listing it in propertyFields.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.pelranex.MyOffer.MyOfferLimits;
import com.pelranex.model.pelranex.MyOffer.MyOfferLimits.MyOfferLimit;
import com.pelranex.model.pelranex.MyOfferImpl.MyOfferLimitsImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta-programming information for {@link MyOffer}.
 */
public class MyOfferMeta extends SCRATCHBaseModelMeta<MyOfferImpl> {
        /**
         * Every descriptor repeats the property name as the getter name and adds a "set" prefix
         * for the setter; these strings are the only link to the accessors, so they must be kept
         * in step with the accessor names.
         */
        public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
        public static final SCRATCHModelProperty<String> offerType = new SCRATCHModelProperty<>("offerType", "offerType", "setOfferType", String.class);
        public static final SCRATCHModelProperty<String> description = new SCRATCHModelProperty<>("description", "description", "setDescription", String.class);
        public static final SCRATCHModelProperty<String> imageName = new SCRATCHModelProperty<>("imageName", "imageName", "setImageName", String.class);
        /**
         * Boxed classes such as Integer and Boolean are used because the descriptor's type
         * parameter cannot be primitive, and the class literal has to match it.
         */
        public static final SCRATCHModelProperty<Integer> daysLeft = new SCRATCHModelProperty<>("daysLeft", "daysLeft", "setDaysLeft", Integer.class);
        public static final SCRATCHModelProperty<Boolean> featuredReward = new SCRATCHModelProperty<>("featuredReward", "featuredReward", "setFeaturedReward", Boolean.class);
        public static final SCRATCHModelProperty<Integer> bonusMultiplier = new SCRATCHModelProperty<>("bonusMultiplier", "bonusMultiplier", "setBonusMultiplier", Integer.class);
        public static final SCRATCHModelProperty<Integer> points = new SCRATCHModelProperty<>("points", "points", "setPoints", Integer.class);
        public static final SCRATCHModelProperty<String> offerIconText1 = new SCRATCHModelProperty<>("offerIconText1", "offerIconText1", "setOfferIconText1", String.class);
        public static final SCRATCHModelProperty<String> offerIconText2 = new SCRATCHModelProperty<>("offerIconText2", "offerIconText2", "setOfferIconText2", String.class);
        public static final SCRATCHModelProperty<String> offerIconText3 = new SCRATCHModelProperty<>("offerIconText3", "offerIconText3", "setOfferIconText3", String.class);
        /**
         * A nested model property typed by the MyOfferLimits interface, whose own properties are
         * described by MyOfferLimitsMeta below.
         */
        public static final SCRATCHModelProperty<MyOfferLimits> offerLimits = new SCRATCHModelProperty<>("offerLimits", "offerLimits", "setOfferLimits", MyOfferLimits.class);
        public static final SCRATCHModelProperty<String> bannerInd = new SCRATCHModelProperty<>("bannerInd", "bannerInd", "setBannerInd", String.class);
        public static final SCRATCHModelProperty<String> regionalFlag = new SCRATCHModelProperty<>("regionalFlag", "regionalFlag", "setRegionalFlag", String.class);
        /**
         * The four date properties are typed as Long; this class records only the type, not any
         * unit.
         */
        public static final SCRATCHModelProperty<Long> displayDate = new SCRATCHModelProperty<>("displayDate", "displayDate", "setDisplayDate", Long.class);
        public static final SCRATCHModelProperty<Long> startDate = new SCRATCHModelProperty<>("startDate", "startDate", "setStartDate", Long.class);
        public static final SCRATCHModelProperty<Long> endDate = new SCRATCHModelProperty<>("endDate", "endDate", "setEndDate", Long.class);
        public static final SCRATCHModelProperty<Long> redemptionDate = new SCRATCHModelProperty<>("redemptionDate", "redemptionDate", "setRedemptionDate", Long.class);
        public static final SCRATCHModelProperty<Integer> goodwill = new SCRATCHModelProperty<>("goodwill", "goodwill", "setGoodwill", Integer.class);
        public static final SCRATCHModelProperty<String> termsAndConditions = new SCRATCHModelProperty<>("termsAndConditions", "termsAndConditions", "setTermsAndConditions", String.class);

    /**
     * Lists all twenty descriptors in declaration order; a descriptor left out of this list is not
     * passed to the base meta.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
            id,
            offerType,
            description,
            imageName,
            daysLeft,
            featuredReward,
            bonusMultiplier,
            points,
            offerIconText1,
            offerIconText2,
            offerIconText3,
            offerLimits,
            bannerInd,
            regionalFlag,
            displayDate,
            startDate,
            endDate,
            redemptionDate,
            goodwill,
            termsAndConditions
    ));

    /**
     * validateOnChange and enforceValidStateOnChange are passed through unchanged; what they do is
     * decided in SCRATCHBaseModelMeta.
     */
    public MyOfferMeta(MyOfferImpl target, boolean validateOnChange, boolean enforceValidStateOnChange) {
        super(target, validateOnChange, enforceValidStateOnChange, propertyFields);
    }


        /**
         * Meta-programming information for {@link com.pelranex.model.pelranex.MyOffer}.{@link com.pelranex.model.pelranex.MyOffer.MyOfferLimits MyOfferLimits}.
         */
    public static class MyOfferLimitsMeta extends SCRATCHBaseModelMeta<MyOfferImpl.MyOfferLimitsImpl> {
                /**
                 * Both limit slots share the MyOfferLimit type, which is described by the nested
                 * MyOfferLimitMeta.
                 */
                public static final SCRATCHModelProperty<MyOfferLimit> customer = new SCRATCHModelProperty<>("customer", "customer", "setCustomer", MyOfferLimit.class);
                public static final SCRATCHModelProperty<MyOfferLimit> transaction = new SCRATCHModelProperty<>("transaction", "transaction", "setTransaction", MyOfferLimit.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
                customer,
                transaction
        ));

        public MyOfferLimitsMeta(MyOfferImpl.MyOfferLimitsImpl target, boolean validateOnChange, boolean enforceValidStateOnChange) {
            super(target, validateOnChange, enforceValidStateOnChange, propertyFields);
        }


        /**
         * Meta-programming information for {@link com.pelranex.model.pelranex.MyOffer}.{@link com.pelranex.model.pelranex.MyOffer.MyOfferLimits}.{@link com.pelranex.model.pelranex.MyOffer.MyOfferLimits.MyOfferLimit MyOfferLimit}.
         */
    public static class MyOfferLimitMeta extends SCRATCHBaseModelMeta<MyOfferLimitsImpl.MyOfferLimitImpl> {
                public static final SCRATCHModelProperty<Integer> progress = new SCRATCHModelProperty<>("progress", "progress", "setProgress", Integer.class);
                public static final SCRATCHModelProperty<Integer> limit = new SCRATCHModelProperty<>("limit", "limit", "setLimit", Integer.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
                progress,
                limit
        ));

        public MyOfferLimitMeta(MyOfferLimitsImpl.MyOfferLimitImpl target, boolean validateOnChange, boolean enforceValidStateOnChange) {
            super(target, validateOnChange, enforceValidStateOnChange, propertyFields);
        }


    }

    }

}
