/*
 * Presents a featured item for display: the image URL and display name come from the wrapped
 * FeaturedContent, and the content URL is stored separately and returned exactly as given.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.model.pelranex.FeaturedContent;

public class FeaturedContentViewDataImpl implements FeaturedContentViewData
{
    private FeaturedContent featuredContent;
    private final String contentUrl;

    public FeaturedContentViewDataImpl(FeaturedContent featuredContent,
                                       String contentUrl)
    {
        this.featuredContent = featuredContent;
        this.contentUrl = contentUrl;
    }

    @Override
    public String getImageUrl()
    {
        // A null featuredContent makes both this getter and getDisplayName return empty strings
        // instead of null.
        return featuredContent != null ? featuredContent.imageUrl() : "";
    }

    @Override
    public String getDisplayName()
    {
        return featuredContent != null ? featuredContent.displayName() : "";
    }

    @Override
    public String getContentUrl()
    {
        return contentUrl;
    }
}
