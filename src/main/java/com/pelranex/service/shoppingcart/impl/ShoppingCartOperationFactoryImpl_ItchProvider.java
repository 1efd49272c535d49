/*
 * Creates a new ShoppingCartOperationFactoryImpl on each get() call, resolving all eight
 * constructor dependencies from the Itch scope by type with empty qualifiers. It sits in the same
 * package so it can reach the package-private class and constructor.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * A provider for instances of {@link ShoppingCartOperationFactoryImpl} powered by the Itch framework.
 */
public final class ShoppingCartOperationFactoryImpl_ItchProvider
extends ItchNewInstanceProvider<ShoppingCartOperationFactoryImpl> {

    @Override
    @SuppressWarnings("unused")
    public ShoppingCartOperationFactoryImpl get() {
        // The arguments follow the constructor's parameter order, so CartHttpOperationFactory
        // comes before ShoppingCartHttpOperationFactory. The returned factory still needs
        // registerCartService before its latest-cart builders are used.
        return new ShoppingCartOperationFactoryImpl(
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.context.iga.ApplicationContext.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.CartScopeProvider.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.context.LanguageProvider.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.api.overture.lists.CartHttpOperationFactory.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.coupon.CouponService.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.dralanor.itch.core.property.ItchPropertyResolver.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.CategoryService.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()));
    }
}
