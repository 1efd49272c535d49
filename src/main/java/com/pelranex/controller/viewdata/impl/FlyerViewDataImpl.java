/*
 * Presents a FlippPublication for display and adds the connection details the flyer viewer needs.
 * The publication supplies id, type, names and image URLs. The injected property resolver supplies
 * the base URL and access credentials, so it must be injected before getAccessToken or getRootUrl
 * is called. Price validity and the validity period are passed in and returned unchanged.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.model.FlippPublication;
import com.pelranex.service.LanguageService;
import com.pelranex.service.ValidityPeriod;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FlyerViewDataImpl extends InjectableViewData implements FlyerViewData {
    /**
     * Reported as is by getApiVersion.
     */
    private static final String API_VERSION = "v1";

    transient LanguageService languageService;
    transient ItchPropertyResolver itchPropertyResolver;

    private FlippPublication flippPublication;
    private PriceValidityViewData priceValidityViewData;
    private final ValidityPeriod validityPeriod;

    public FlyerViewDataImpl(FlippPublication flippPublication, PriceValidityViewData priceValidityViewData, ValidityPeriod validityPeriod) {
        this.flippPublication = flippPublication;
        this.priceValidityViewData = priceValidityViewData;
        this.validityPeriod = validityPeriod;
    }

    @Override
    public int getFlyerId() {
        return flippPublication.id();
    }

    @Override
    @Nonnull
    public String getFlyerType() {
        return flippPublication.flyerType();
    }

    /**
     * Gives the external display name to SCRATCHStringUtils.defaultString, with the publication's
     * internal name as the default.
     */
    @Override
    public String getDisplayName() {
        return SCRATCHStringUtils.defaultString(flippPublication.externalDisplayName(), flippPublication.name());
    }

    /**
     * Joins the resolved token and subscription key into a single query fragment. A token "abc"
     * and key "xyz" give "abc&subscription-key=xyz".
     */
    @Override
    public String getAccessToken() {
        return itchPropertyResolver.resolve("{flippAccessToken}") + "&subscription-key=" + itchPropertyResolver.resolve("{flippSubscriptionKey}");
    }

    /**
     * A trailing slash is appended, so callers can add relative paths directly.
     */
    @Override
    public String getRootUrl() {
        return itchPropertyResolver.resolve("{flippBaseUrl}") + "/";
    }

    @Override
    public String getThumbnailImageUrl() {
        return flippPublication.thumbnailImageUrl();
    }

    @Override
    @Nullable
    public String getHighResolutionImageUrl() {
        return flippPublication.firstPageThumbnail2000();
    }

    /**
     * Prefers the 400 thumbnail of the first page and falls back to the general thumbnail when
     * that is null.
     */
    @Override
    public String getThumbnailLowResImageUrl() {
        if (flippPublication.firstPageThumbnail400() != null) {
            return flippPublication.firstPageThumbnail400();
        } else {
            return getThumbnailImageUrl();
        }
    }

    @Override
    public PriceValidityViewData getPriceValidityViewData() {
        return priceValidityViewData;
    }

    @Override
    public ValidityPeriod getValidityPeriod() {
        return validityPeriod;
    }

    @Override
    public String getApiVersion() {
        return API_VERSION;
    }
}
