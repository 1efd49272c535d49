/*
 * Maps numeric offer type codes to constants, each carrying its code, a sort order and a discount
 * flag.
 */
package com.pelranex.model.pelranex;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.pelranex.util.StringUtils;

@SuppressWarnings("unused")
public enum OfferType {
    AIRMILES_BASKET_BUILDER("19", 0, false),
    AIRMILES_MULTIPLIER_BASKET_BUILDER("18", 1, false),
    AIRMILES_PRODUCT_OFFER("11", 2, false),
    PERCENTAGE_OFF_AND_MILES_PRODUCT_OFFER("23", 3, false),
    REBATE_OFF_AND_MILES_PRODUCT_OFFER("24", 4, false),
    SPECIAL_RETAIL_AND_MILES_PRODUCT_OFFER("22", 5, false),
    /**
     * order restarts at 0 for the discount constants, so it ranks only within the same discount
     * group: non-discount constants run 0 to 5 and discount constants run 0 to 9.
     */
    REBATE_OFF_BASKET_BUILDER("21", 0, true),
    PERCENTAGE_OFF_BASKET_BUILDER("20", 1, true),
    BOGO_FREE("15", 2, true),
    BOGO_REBATE_OFF("16", 3, true),
    BOGO_PERCENTAGE_OFF("17", 4, true),
    PRECENTAGE_OFF_PRODUCT_OFFER("13", 5, true),
    REBATE_OFF_PRODUCT_OFFER("14", 6, true),
    SPECIAL_RETAIL("12", 7, true),
    CUSTOM_OFFER_TYPE("27", 8, true),
    UNKNOWN("", 9, true);

    private final String value;
    private final int order;
    private final boolean discount;

    OfferType(String value, int order, boolean discount) {
        this.value = value;
        this.order = order;
        this.discount = discount;
    }

    /**
     * Non-numeric input returns UNKNOWN without searching. Otherwise the first constant whose code
     * matches exactly is returned, so "15" gives BOGO_FREE and an unlisted code such as "99" gives
     * UNKNOWN.
     */
    public static OfferType from(String value) {
        if (!StringUtils.isNumeric(value)) {
            return UNKNOWN;
        }

        return Stream.of(OfferType.values())
                .filter(new Predicate<OfferType>() {
                    @Override
                    public boolean test(OfferType offer) {
                        return offer.value.equals(value);
                    }
                })
                .findFirst()
                .orElse(UNKNOWN);
    }

    public String getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    public boolean isDiscount() {
        return discount;
    }
}
