/*
 * Supplies BaseSubscriptionProvider with the two subscription keys offered here, each paired with
 * the LocalizedString used as its label.
 */
package com.pelranex.context.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.BaseSubscriptionProvider;
import com.pelranex.core.LocalizedString;

import java.util.LinkedHashMap;
import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class SubscriptionProviderIGA extends BaseSubscriptionProvider {
    private static final String SUBSCRIPTION_IGA_NEWSLETTER = "iga-infobulletin";
    private static final String SUBSCRIPTION_WIKI_BOUFFE = "iga-Wikibouffe";

    /**
     * Filled once in the static block. LinkedHashMap keeps insertion order, so anything that
     * iterates it sees the newsletter before Wikibouffe, and the same map instance is returned to
     * every caller.
     */
    private static final Map<String, LocalizedString> subscriptionTypes = new LinkedHashMap<>();
    static {
        subscriptionTypes.put(SUBSCRIPTION_IGA_NEWSLETTER, LocalizedString.USER_PROFILE_IGA_NEWSLETTER);
        subscriptionTypes.put(SUBSCRIPTION_WIKI_BOUFFE, LocalizedString.USER_PROFILE_WIKI_BOUFFE);
    }

    public SubscriptionProviderIGA(final ApplicationContext context, final LocalizedStringSource localizedStringSource) {
        super(context, localizedStringSource);
    }

    @Override
    protected Map<String, LocalizedString> getSubscriptionTypes() {
        return subscriptionTypes;
    }
}
