package com.pelranex.service.analytics.util;

import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Function;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHDateUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChanged;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.CartUtil;
import com.pelranex.util.ProductAvailabilityUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;
import com.pelranex.util.payment.PaymentUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AnalyticsCheckoutUtil {
    private static final String DELIVERY = "Delivery";
    private static final String PICK_UP = "Pick Up";
    private static final String NO_CONTENT = "None";
    private static final String NOT_AVAILABLE = "N/A";
    private static final String TIME_SLOT_RANGE_FORMAT = "HH:mm";

    /**
     * Assign a string for Delivery method
     *
     * @param cart Current Cart
     * @return String
     */
    @Nonnull
    public static String getFulfillmentMethodForTracking(Cart cart) {
        FulfillmentMethod fulfillmentMethod = cart.getFulfillmentMethod();
        if (FulfillmentMethodUtils.isDelivery(fulfillmentMethod)) {
            return DELIVERY;
        } else if (FulfillmentMethodUtils.isPickUp(fulfillmentMethod)) {
            return PICK_UP;
        } else {
            return NO_CONTENT;
        }
    }


    /**
     * Get number of days before shipment based on scheduled start time date of the first shipment
     *
     * @param cart     Cart
     * @param timeZone TimeZone
     * @return number of days between current day and scheduled shipment delivery date
     */
    @Nonnull
    public static String getNumberOfDaysBeforeShipment(Cart cart, SCRATCHDateProvider dateProvider, TimeZone timeZone, DateFormatter dateFormatter) {
        // Both dates are cut to midnight in the given zone, so only calendar days count. A
        // delivery at 23:00 tomorrow counts as 1 and one later today counts as 0.
        Date today = dateAtMidnight(dateProvider.now(), timeZone);
        // The first shipment is dereferenced directly. A begin date that fails to parse gives
        // null, and the method returns "-".
        Date deliveryDate = dateFormatter.parseGMTDate(SCRATCHCollectionUtils.first(cart.shipments()).fulfillmentScheduledTimeBeginDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");

        if (deliveryDate != null) {
            Calendar deliveryDateObject = Calendar.getInstance();
            deliveryDateObject.setTime(deliveryDate);
            deliveryDateObject.setTimeZone(timeZone);
            long daysBetween = SCRATCHDateUtils.daysBetweenDates(today, dateAtMidnight(deliveryDateObject.getTime(), timeZone));
            // Results 0 to 5 are returned as digits and 6 or more as "6+". Since this only checks
            // below 6, a past date gives a negative number such as "-1".
            if (daysBetween < 6) {
                return String.valueOf(daysBetween);
            }
            return "6+";
        }

        return "-";
    }

    @Nonnull
    private static Date dateAtMidnight(Date date, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Get time range of time slot for delivery or pick up
     *
     * @param cart          Cart
     * @param timeZone      timeZone
     * @param dateFormatter dateFormatter
     * @return Time slot interval (format example: 09:00-12:00)
     */
    @Nonnull
    public static String getTimeSlotRange(Cart cart, TimeZone timeZone, DateFormatter dateFormatter) {
        Cart.Shipment shipment = SCRATCHCollectionUtils.first(cart.shipments());

        String deliveryStartDate = shipment.fulfillmentScheduledTimeBeginDate();
        String deliveryEndDate = shipment.fulfillmentScheduledTimeEndDate();
        List<String> timeSlotDivider = new ArrayList<>();

        Date startDate = dateFormatter.parseGMTDate(deliveryStartDate, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
        Date endDate = dateFormatter.parseGMTDate(deliveryEndDate, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");

        // Each end is parsed and formatted on its own. An end that fails to parse shows as "N/A",
        // e.g. "09:00-N/A".
        timeSlotDivider.add(getTimeSlotHour(dateFormatter, startDate, timeZone));
        timeSlotDivider.add(getTimeSlotHour(dateFormatter, endDate, timeZone));

        return SCRATCHStringUtils.join(timeSlotDivider, "-");
    }


    /**
     * Get text in format for tracking of hours
     *
     * @param dateFormatter dateFormatter
     * @param date          time object in date format
     * @param timeZone      timeZone
     * @return time in format HH:mm
     */
    @Nonnull
    private static String getTimeSlotHour(DateFormatter dateFormatter, @Nullable Date date, TimeZone timeZone) {
        // The calendar only carries the instant. formatDate receives the zone explicitly, so the
        // hours come out in that zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(timeZone);
        if (date == null) {
            return NOT_AVAILABLE;
        } else {
            cal.setTime(date);
            return dateFormatter.formatDate(cal.getTime(), TIME_SLOT_RANGE_FORMAT, timeZone);
        }
    }

    /**
     * Calculate number of items removed from cart since user has opened it
     *
     * @param newCart           Cart
     * @param initialCartClone  cloned Cart
     * @return number of items removed
     */
    public static int getNumberOfItemsRemovedFromCart(Cart newCart, Cart initialCartClone) {
        Cart.Shipment newShipment = SCRATCHCollectionUtils.first(newCart.shipments());
        Cart.Shipment originalCartShipment = SCRATCHCollectionUtils.first(initialCartClone.shipments());
        return SCRATCHCollectionUtils.safeItemCount(newShipment.lineItems()) - SCRATCHCollectionUtils.safeItemCount(originalCartShipment.lineItems());
    }

    /**
     * Calculate average price difference
     *
     * @param newCart           Cart
     * @param initialCartClone  cloned Cart
     * @return average price difference of all items marked as price changed from the initial cart
     */
    public static double getAverageProductPriceChanges(Cart newCart, Cart initialCartClone) {
        List<CartProductsAvailabilityPriceChanged> originalPriceChangedList = SCRATCHCollectionUtils.nullSafe(ProductAvailabilityUtil.calculateCartChanges(newCart, initialCartClone).priceChanged());

        double changedAveragePrice = 0.0d;

        if (SCRATCHCollectionUtils.isNotEmpty(originalPriceChangedList)) {

            // Absolute values are summed so that increases and decreases don't cancel. A +0.50 and
            // a -0.50 change give 1.00 in total, not 0.
            double difference = Stream.of(originalPriceChangedList).map(
                    new Function<CartProductsAvailabilityPriceChanged, Double>() {
                        @Override
                        public Double apply(CartProductsAvailabilityPriceChanged changed) {
                            return Math.abs(changed.newPrice() - changed.oldPrice());
                        }
                    }).reduce(new BiFunction<Double, Double, Double>() {

                @Override
                public Double apply(Double a, Double b) {
                    return a + b;
                }
            }).orElse(0.0d);

            // Truncate result to nearest 0,xx
            changedAveragePrice = Math.floor((difference / originalPriceChangedList.size()) * 100) / 100;
        }
        return changedAveragePrice;
    }

    /**
     * Get current Gift of the week from user's cart
     *
     * @return Gift of the week type chosen by current user, or "None"
     */
    @Nonnull
    public static String getGiftOfTheWeek(Cart cart) {
        Cart.CartPropertyBag giftOfTheWeekProp = cart.propertyBag();
        if (giftOfTheWeekProp != null) {
            // A missing type is mapped to "IsIgnore", so both an absent type and "IsIgnore" in any
            // case report "None".
            String giftOfTheWeekTitle = SCRATCHStringUtils.defaultString(giftOfTheWeekProp.giftOfTheWeekType(), "IsIgnore");
            return giftOfTheWeekTitle.equalsIgnoreCase("IsIgnore") ? NO_CONTENT : giftOfTheWeekTitle;
        }
        return NO_CONTENT;
    }

    @Nonnull
    public static String getCouponCode(Cart cart) {
        // Returns the code of the active coupon, or "None" when there isn't one.
        Cart.Coupon activeCoupon = CartUtil.getActiveCoupon(cart);
        if (activeCoupon != null) {
            return activeCoupon.couponCode();
        } else {
            return NO_CONTENT;
        }
    }

    @Nonnull
    public static String getOrderComments(Cart cart) {
        Cart.CartPropertyBag orderComments = cart.propertyBag();
        if (orderComments != null) {
            return SCRATCHStringUtils.defaultString(orderComments.orderNote(), NO_CONTENT);
        }
        return NO_CONTENT;
    }



    // Payment Type
    //  Paid online
    //  	= 0
    //  Otherwise
    //  	= 1
    public static int getPaymentType(Cart cart) {
        // Only the first payment is looked at, and it is dereferenced directly.
        PaymentMethod paymentMethod = SCRATCHCollectionUtils.first(cart.payments()).paymentMethod();
        return PaymentUtil.isPaymentOnline(paymentMethod) ? 0 : 1;
    }

    public static int getPaymentMethod(Cart cart) {
        PaymentMethod paymentMethod = SCRATCHCollectionUtils.first(cart.payments()).paymentMethod();
        // Online payments return 2 before the type is checked, so their type string is never used.
        if (PaymentUtil.isPaymentOnline(paymentMethod)) {
            return 2;
        }

        // A null type is replaced before the switch, since switching on a null String throws.
        // Unmatched types, including an empty one, give 3.
        String type = SCRATCHStringUtils.defaultString(paymentMethod.type());
        switch (type) {
            case "Cash":
                return 0;
            case "OnSiteDebit":
                return 1;
            case "OnSiteCredit":
                return 2;
            default:
                return 3;

        }
    }
}
