/*
 * Constructs ScanRecognizerProviderImpl from five scope lookups. The product controller, analytics
 * controller, marketing campaign service and localized string source come from their unqualified
 * bindings, and the dispatch queue comes from its UiComponent qualifier and becomes the provider's
 * mainQueue.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.service.marketing.MarketingCampaignService;

/**
 * Builds a new ScanRecognizerProviderImpl on every get(), with its constructor arguments resolved
 * from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class ScanRecognizerProviderImpl_ItchProvider extends ItchNewInstanceProvider<ScanRecognizerProviderImpl> {
    @Override
    public ScanRecognizerProviderImpl get() {
        // Arguments are positional and must keep the constructor's parameter order. The
        // UiComponent queue resolved here is the one the product code and coupon recognizers later
        // receive.
        return new ScanRecognizerProviderImpl(
                scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(MarketingCampaignService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
