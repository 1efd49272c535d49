/*
 * Derives the timezone id from the favourite store. Each store the context publishes is mapped
 * from its fulfillment location's time zone name to a region id. The subclass default is used
 * before any store arrives and whenever the name is missing or unrecognised. TimeZone values
 * follow through the base class, which maps this stream.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.overture.StoreDetailOverture;

import javax.annotation.Nonnull;

public abstract class TimezoneProviderOverture extends BaseTimezoneProvider {
    private final ApplicationContext applicationContext;

    public TimezoneProviderOverture(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<String> timezoneId() {
        // getDefaultTimezoneId is called twice: once as the mapper's fallback and once as the
        // value offered on subscription.
        return applicationContext.getFavouriteStore()
                .map(new mapStoreToZoneId(getDefaultTimezoneId()))
                .defaultValueOnSubscription(getDefaultTimezoneId());
    }

    /**
     * Holds only the fallback id captured when timezoneId builds the chain.
     */
    private static class mapStoreToZoneId implements SCRATCHFunction<StoreDetailOverture, String> {
        private final String defaultTimezoneId;

        public mapStoreToZoneId(String defaultTimezoneId) {
            this.defaultTimezoneId = defaultTimezoneId;
        }

        @Override
        public String apply(StoreDetailOverture input) {
            return convertTimezoneNameToZoneId(input);
        }

        private String convertTimezoneNameToZoneId(StoreDetailOverture store) {
            // Exact, case-sensitive match: "Pacific Standard Time" gives "America/Vancouver",
            // while "Pacific Daylight Time" or a null location gives the default.
            if(store.fulfillmentLocation() == null || store.fulfillmentLocation().timeZone() == null ) {
                return defaultTimezoneId;
            } else {
                switch (store.fulfillmentLocation().timeZone()) {
                    case "Eastern Standard Time":
                        return "America/Montreal";
                    case "Central Standard Time":
                        return "America/Winnipeg";
                    case "Atlantic Standard Time":
                        return "America/Halifax";
                    case "Newfoundland Standard Time":
                        return "America/St_Johns";
                    case "Mountain Standard Time":
                        return "America/Edmonton";
                    case "Pacific Standard Time":
                        return "America/Vancouver";
                    default:
                        return defaultTimezoneId;
                }
            }
        }
    }

}
