package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

/**
 * Holds the newsletter and WikiBouffe subscriptions. Each is replaced as a whole through its
 * setter.
 */
public interface EditableSubscriptionsViewData extends Serializable {

    @ObjectiveCName("newsletterSubcriptionViewData")
    EditableSubscriptionViewData getNewsletterSubcriptionViewData();

    @ObjectiveCName("setNewsletterSubscriptionViewData")
    void setNewsletterSubscriptionViewData(EditableSubscriptionViewData newsletterSubscriptionViewData);

    @ObjectiveCName("wikiBouffeSubscriptionViewData")
    EditableSubscriptionViewData getWikiBouffeSubscriptionViewData();

    @ObjectiveCName("setWikiBouffeSubscriptionViewData:")
    void setWikiBouffeSubscriptionViewData(EditableSubscriptionViewData wikiBouffeSubscriptionViewData);
}
