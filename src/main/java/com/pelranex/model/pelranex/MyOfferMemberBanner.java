/*
 * Read-only view of a member banner, exposing only its identifier string.
 */
package com.pelranex.model.pelranex;

public interface MyOfferMemberBanner {
    String bannerIdentifier();
}
