/*
 * An Itch provider that hands out a fresh detail product cell each time, built with no
 * dependencies.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new DetailProductCellViewModelImpl on every get().
 */
public final class DetailProductCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<DetailProductCellViewModelImpl> {
    @Override
    public DetailProductCellViewModelImpl get() {
        return new DetailProductCellViewModelImpl();
    }
}
