/*
 * Supplies the scan flow's recognizers. Each call to makeTokenRecognizers builds a new list
 * holding three new recognizers in a fixed order. The constructor only stores the five
 * dependencies, which every recognizer built from this instance shares; the product code and
 * coupon recognizers both get the same mainQueue.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.presenter.scan.ScanRecognizerProvider;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.presenter.scan.impl.common.ScanWebUriTokenRecognizer;
import com.pelranex.service.marketing.MarketingCampaignService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Product codes (all digits) are tried first, then coupon payloads (a JSON array), then web
 * addresses.
 */
public class ScanRecognizerProviderImpl implements ScanRecognizerProvider {
    private final ProductController productController;
    private final AnalyticsController analyticsController;
    private final MarketingCampaignService marketingCampaignService;
    private final LocalizedStringSource localizedStringSource;
    /**
     * This queue is passed to the product code and coupon recognizers; the web address recognizer
     * takes no dependencies.
     */
    private final SCRATCHDispatchQueue mainQueue;

    public ScanRecognizerProviderImpl(ProductController productController, AnalyticsController analyticsController, MarketingCampaignService marketingCampaignService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue mainQueue) {
        this.productController = productController;
        this.analyticsController = analyticsController;
        this.marketingCampaignService = marketingCampaignService;
        this.localizedStringSource = localizedStringSource;
        this.mainQueue = mainQueue;
    }

    @Nonnull
    @Override
    public List<ScanTokenRecognizer> makeTokenRecognizers() {
        // Each call gets a fresh mutable list, so one caller's changes to it never reach another
        // caller's list.
        List<ScanTokenRecognizer> recognizers = new ArrayList<>();
        recognizers.add(new ScanProductCodeRecognizer(productController, analyticsController, mainQueue));
        recognizers.add(new ScanCouponPayloadRecognizer(marketingCampaignService, localizedStringSource, mainQueue));
        // Added last; reordering these adds changes which recognizer is offered a scan first.
        recognizers.add(new ScanWebUriTokenRecognizer());
        return recognizers;
    }
}
