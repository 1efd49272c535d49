package com.pelranex.service.operation.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * The Pelranex update factory has no dependencies, so nothing is looked up from the scope.
 */
public final class UpdateCartOperationFactoryPelranex_ItchProvider extends ItchNewInstanceProvider<UpdateCartOperationFactoryPelranex> {

    public UpdateCartOperationFactoryPelranex_ItchProvider() {}

    @Override
    public UpdateCartOperationFactoryPelranex get() {
        return new UpdateCartOperationFactoryPelranex(
        );
    }
}
