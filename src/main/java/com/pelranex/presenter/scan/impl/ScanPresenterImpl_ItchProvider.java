/*
 * Constructs ScanPresenterImpl from five scope lookups. The analytics and connectivity
 * controllers, the localized string source and the scan recognizer provider come from their
 * unqualified bindings, and the dispatch queue comes from its UiComponent qualifier.
 */
package com.pelranex.presenter.scan.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.presenter.scan.ScanRecognizerProvider;

/**
 * Builds a new ScanPresenterImpl on every get(), with its constructor arguments resolved from the
 * scope in their order; the dispatch queue is the UiComponent one.
 */
public final class ScanPresenterImpl_ItchProvider extends ItchNewInstanceProvider<ScanPresenterImpl> {
    @Override
    public ScanPresenterImpl get() {
        // Arguments are positional and must follow the constructor's parameter order. An
        // unqualified lookup of SCRATCHDispatchQueue would not select the UiComponent-qualified
        // binding used here.
        return new ScanPresenterImpl(
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ScanRecognizerProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
