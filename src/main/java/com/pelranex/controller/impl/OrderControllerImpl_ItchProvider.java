/*
 * Creates a new OrderControllerImpl on each call to get, resolving each of its six constructor
 * dependencies from the provider's scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

public final class OrderControllerImpl_ItchProvider extends ItchNewInstanceProvider<OrderControllerImpl> {
  @Override
  public OrderControllerImpl get() {
    // The lookups must stay in constructor parameter order: operation factory, string source, date
    // formatter, query builder, validity period service, timezone provider. This order differs
    // from the order in which the controller declares its fields.
    return new OrderControllerImpl(scope.get(ItchType.of(OrderHttpOperationFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()));
  }
}
