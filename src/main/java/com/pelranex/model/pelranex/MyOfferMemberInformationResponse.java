/*
 * Read-only view of a member information response: a banner communication holding banners, plus a
 * webGuid string.
 */
package com.pelranex.model.pelranex;

import java.util.List;

public interface MyOfferMemberInformationResponse {
    MyOfferBannerCommunication bannerCommunication();
    String webGuid();

    interface MyOfferBannerCommunication {
        List<MyOfferMemberBanner> banners();
    }
}
