/*
 * Builds newsletter subscription data from the current profile in two ways. One is an update
 * request body carrying the profile's first newsletter id, email and pipe-joined subscription
 * names. The other is one view data per subscription type, flagged when that type appears in a
 * given list of raw subscriptions. Subclasses supply only the type map, whose keys are matched
 * against raw subscription strings and whose values are localized for display.
 */
package com.pelranex.context;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.Banner;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.SubscriptionViewData;
import com.pelranex.controller.viewdata.impl.SubscriptionViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Subscription;
import com.pelranex.model.UpdateSubscriptionsRequestBody;
import com.pelranex.model.UpdateSubscriptionsRequestBodyImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseSubscriptionProvider implements SubscriptionProvider {
    /**
     * Constants sent in every update request; the same fixed timestamp fills both the created and
     * last-modified dates.
     */
    private final static String UPDATE_SUBSCRIPTIONS_REQUEST_BODY_NAME = "MyNewsletters";
    private final static String ENTITY_TYPE_NAME = "NewsletterSubscriptions";
    private final static String DEFAULT_REQUEST_DATE = "1900-01-01T00:00:00.0000000";

    private final ApplicationContext applicationContext;
    private final LocalizedStringSource localizedStringSource;

    public BaseSubscriptionProvider(ApplicationContext applicationContext, LocalizedStringSource localizedStringSource){
        this.applicationContext = applicationContext;
        this.localizedStringSource = localizedStringSource;
    }

    @Nonnull
    @Override
    public UpdateSubscriptionsRequestBody buildUpdateSubscriptionsRequest() {
        UpdateSubscriptionsRequestBodyImpl requestBody = new UpdateSubscriptionsRequestBodyImpl();
        requestBody.setName(UPDATE_SUBSCRIPTIONS_REQUEST_BODY_NAME);
        requestBody.setSequenceNumber(0);
        requestBody.setIsActive(false);
        requestBody.setCreated(DEFAULT_REQUEST_DATE);
        requestBody.setLastModified(DEFAULT_REQUEST_DATE);

        List<String> newsletterGuids = applicationContext.getProfile().getNewsletterGuids();
        // Only the first newsletter id is used; with no ids the entity id is left unset.
        if(SCRATCHCollectionUtils.isNotEmpty(newsletterGuids)){
            requestBody.setEntityId(newsletterGuids.get(0));
        }
        requestBody.setEntityTypeName(ENTITY_TYPE_NAME);
        requestBody.setScopeId(Banner.getCurrentBannerConfigurationId());

        UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl propertyBag = new UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl();
        propertyBag.setUsername(applicationContext.getProfile().getEmail());
        propertyBag.setSubscriptions(buildSubscriptionsParameter());

        requestBody.setPropertyBag(propertyBag);
        return requestBody;
    }

    /**
     * Joins the profile's activated subscriptions with '|', e.g. [A, B] gives "A|B"; no
     * subscriptions gives an empty string.
     */
    private String buildSubscriptionsParameter(){
        List<String> activatedSubscriptions = applicationContext.getProfile().getSubscriptions();
        if(SCRATCHCollectionUtils.isNotEmpty(activatedSubscriptions)) {
            return SCRATCHStringUtils.join(activatedSubscriptions, "|");
        }
        return "";
    }

    @Nonnull
    @Override
    public List<SubscriptionViewData> buildSubscriptionViewDatas(List<Subscription> rawSubscriptions) {
        Map<String, LocalizedString> subscriptionTypes = getSubscriptionTypes();
        List<SubscriptionViewData> viewDatas = new ArrayList<>(subscriptionTypes.size());

        for(Map.Entry<String, LocalizedString> subscriptionType : subscriptionTypes.entrySet()){
            viewDatas.add(new SubscriptionViewDataImpl(
                    isSubscribedToType(rawSubscriptions, subscriptionType.getKey()),
                    subscriptionType.getKey(),
                    localizedStringSource.get(subscriptionType.getValue())
            ));
        }

        return viewDatas;
    }

    /**
     * Case-insensitive substring test over all entries: subscriptions "NEWS|promo" match both
     * types "news" and "Promo". Entries without a property bag or subscription string are skipped,
     * and one match anywhere makes the result true.
     */
    private boolean isSubscribedToType(List<Subscription> rawSubscriptions, String subscriptionType){
        boolean isSubscribed = false;
        for(Subscription subscription : rawSubscriptions){
            if(subscription.propertyBag() != null
                    &&  subscription.propertyBag().subscriptions() != null
                    && subscription.propertyBag().subscriptions().toLowerCase().contains(subscriptionType.toLowerCase())){
                isSubscribed = true;
            }
        }
        return  isSubscribed;
    }

    /**
     * Keys are the codes searched for in raw subscription strings; values are labels to localize.
     */
    protected abstract Map<String, LocalizedString> getSubscriptionTypes();
}
