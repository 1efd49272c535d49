/*
 * Lets the dependency scope create UpdateStoreFavouriteStrategy objects, each wired to the
 * StoreService that the scope resolves without a qualifier.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.store.StoreService;

/**
 * Builds a new UpdateStoreFavouriteStrategy on every get(), with the scope's store service.
 */
public final class UpdateStoreFavouriteStrategy_ItchProvider extends ItchNewInstanceProvider<UpdateStoreFavouriteStrategy> {
    @Override
    public UpdateStoreFavouriteStrategy get() {
        // Each call constructs a fresh strategy. Whether the StoreService is shared between
        // strategies depends on the scope.
        return new UpdateStoreFavouriteStrategy(
                scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty())
        );
    }
}
