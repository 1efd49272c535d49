package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * A CarouselViewData subtype, so it is serializable like every carousel item.
 */
public interface FeaturedContentViewData extends CarouselViewData {
    @ObjectiveCName("displayName")
    String getDisplayName();

    @ObjectiveCName("imageUrl")
    String getImageUrl();

    @ObjectiveCName("contentUrl")
    String getContentUrl();
}
