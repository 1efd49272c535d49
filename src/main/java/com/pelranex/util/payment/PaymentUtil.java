package com.pelranex.util.payment;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.Constants;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Rules on payment methods. A method's provider tells how it is paid ("OnlineMobile" in the app,
 * "UponReception" at delivery or pick-up); its type tells with what (cash, debit, credit...).
 */
public final class PaymentUtil {

    private static final String PAYMENT_STATUS_NEW = "New";
    private static final String ON_SITE_PREFIX = "OnSite";

    private PaymentUtil() {
    }

    /**
     * A method paid online in the app; false for null.
     */
    public static boolean isPaymentOnline(@Nullable PaymentMethod paymentMethod) {
        return paymentMethod != null && Constants.PAYMENT_METHOD_TYPE_ONLINE_MOBILE.equalsIgnoreCase(paymentMethod.paymentProviderName());
    }

    /**
     * A payment not yet authorized or captured, so its method can still be changed.
     */
    public static boolean isNewPayment(@Nullable Cart.Payment payment) {
        return payment != null && PAYMENT_STATUS_NEW.equalsIgnoreCase(payment.paymentStatus());
    }

    /**
     * Whether the list offers the same method: same id, provider and type.
     */
    public static boolean isPaymentMethodAvailable(PaymentMethod paymentMethod, @Nullable List<PaymentMethod> availablePaymentMethods) {
        for (PaymentMethod available : SCRATCHCollectionUtils.nullSafe(availablePaymentMethods)) {
            if (available != null && equalsIgnoreCase(available.id(), paymentMethod.id())
                    && equalsIgnoreCase(available.paymentProviderName(), paymentMethod.paymentProviderName())
                    && equalsIgnoreCase(available.type(), paymentMethod.type())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a store's accepted payment type names this method, by its type or its provider,
     * ignoring case; an on-site type ("OnSiteDebit") also answers to its plain name ("Debit").
     */
    public static boolean isEquivalentPaymentType(PaymentMethod paymentMethod, @Nullable String paymentType) {
        if (paymentType == null) {
            return false;
        }
        final String type = paymentMethod.type();
        return paymentType.equalsIgnoreCase(type)
                || paymentType.equalsIgnoreCase(paymentMethod.paymentProviderName())
                || (type != null && type.startsWith(ON_SITE_PREFIX) && paymentType.equalsIgnoreCase(type.substring(ON_SITE_PREFIX.length())));
    }

    private static boolean equalsIgnoreCase(@Nullable String first, @Nullable String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
