/*
 * Supplies the fixed set of newsletter subscriptions that BaseSubscriptionProvider reads through
 * the getSubscriptionTypes override, pairing each subscription key string with the localized label
 * for it. The table is static, built once when the class loads, and shared by every instance.
 */
package com.pelranex.context.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.BaseSubscriptionProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;

import java.util.LinkedHashMap;
import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class SubscriptionProviderThrifty extends BaseSubscriptionProvider {

    /**
     * These two strings are the keys of the map, so they are the subscription identifiers that
     * getSubscriptionTypes exposes.
     */
    private static final String SUBSCRIPTION_WEEKLY_NEWSLETTER = "thriftyfoods-WeeklyNewsletter";
    private static final String SUBSCRIPTION_ONLINE_SHOPPING_NEWSLETTER = "thriftyfoods-OnlineShopping";

    private static final Map<String, LocalizedString> subscriptionTypes;

    static
    {
        // A LinkedHashMap keeps insertion order, so iterating it yields the weekly newsletter
        // first and online shopping second.
        subscriptionTypes = new LinkedHashMap<>();
        subscriptionTypes.put(SUBSCRIPTION_WEEKLY_NEWSLETTER, LocalizedString.USER_PROFILE_WEEKLY_NEWSLETTER);
        subscriptionTypes.put(SUBSCRIPTION_ONLINE_SHOPPING_NEWSLETTER, LocalizedString.USER_PROFILE_ONLINE_SHOPPING_NEWSLETTER);
    }

    public SubscriptionProviderThrifty(ApplicationContext applicationContext, LocalizedStringSource localizedStringSource) {
        super(applicationContext, localizedStringSource);
    }

    @Override
    protected Map<String, LocalizedString> getSubscriptionTypes()
    {
        // Returns the same static map on every call and on every instance.
        return subscriptionTypes;
    }
}
