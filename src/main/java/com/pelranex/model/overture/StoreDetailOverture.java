/*
 * Declares the read-only shape of a store's detail data: identity and contact fields, a location
 * with addresses, fulfillment settings, three opening schedules and a property bag. Every type
 * here is Serializable. The only code with behaviour is the minimum order fallback in PropertyBag.
 */
package com.pelranex.model.overture;

import com.pelranex.model.Address;
import com.pelranex.model.DecimalAttribute;
import com.pelranex.model.GuidListAttribute;
import com.pelranex.model.LocalizableString;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface StoreDetailOverture extends Serializable {
    String id();

    String name();

    LocalizableString displayName();

    String number();

    String phoneNumber();

    String email();

    Location location();

    String scopeId();

    FulfillmentLocation fulfillmentLocation();

    StoreSchedule storeSchedule();

    /**
     * The three schedules share the StoreSchedule type, so the same code can read any of them.
     */
    StoreSchedule deliverySchedule();

    StoreSchedule pickUpSchedule();

    PropertyBag propertyBag();


    interface Location extends Serializable {
        List<Address> addresses();
    }

    interface FulfillmentLocation extends Serializable {
        boolean supportDelivery();

        String timeZone();
    }

    @ParametersAreNonnullByDefault
    abstract class PropertyBag implements Serializable {
        public abstract String offeredServices();

        /**
         * Package-private, so only subclasses in this package can supply it; null means no stored
         * value.
         */
        @Nullable
        abstract DecimalAttribute rawMinimumOrderAmount();

        /**
         * Returns the stored decimal's value converted to float when present, and 45 when
         * rawMinimumOrderAmount returns null, so callers never see a missing amount.
         */
        public float minimumOrderAmount() {
            DecimalAttribute rawMinimumOrderAmount = rawMinimumOrderAmount();
            if (rawMinimumOrderAmount != null) {
                return (float)rawMinimumOrderAmount.value();
            }
            return 45;
        }

        public abstract String clientNumber();

        public abstract String lockerType();

        public abstract GuidListAttribute acceptedPaymentMethods();

        public abstract GuidListAttribute keyPersonnels();
    }

    interface StoreSchedule extends Serializable {
        List<OpeningHour> openingHours();

        List<OpeningHourException> openingHourExceptions();

    }

    interface OpeningHourException extends Serializable {
        String startDate();

        String endDate();

        boolean isClosed();

        OpeningTime openingTime();

        boolean isRecurrent();

        String name();
    }

    interface OpeningHour extends Serializable {
        String day();

        boolean isClosed();

        boolean isOpenedAllDay();

        List<OpeningTime> openingTimes();
    }

    interface OpeningTime extends Serializable {
        String beginingTime();

        String endingTime();
    }
}
