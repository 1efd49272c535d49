package com.pelranex.viewmodel.more.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get(), so each section gets its own row.
 */
public final class MoreSectionCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MoreSectionCellViewModelImpl> {
    @Override
    public MoreSectionCellViewModelImpl get() {
        return new MoreSectionCellViewModelImpl();
    }
}
