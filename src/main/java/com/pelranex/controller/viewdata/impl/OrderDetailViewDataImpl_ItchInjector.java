/*
 * Fills the four transient service fields of an order detail view data from the scope, each looked
 * up by its class with no qualifier. Getters that format dates, amounts or localized text depend
 * on this having run. The order of the four assignments carries no meaning, since each lookup
 * stands alone.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;

public final class OrderDetailViewDataImpl_ItchInjector extends ItchInjector<OrderDetailViewDataImpl> {
    public OrderDetailViewDataImpl_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(OrderDetailViewDataImpl viewData) {
        viewData.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        viewData.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        viewData.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        viewData.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    }
}
