package com.pelranex.viewmodel.components.grid;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get(); the component factory then initializes it.
 */
public final class ErrorCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ErrorCellViewModelImpl> {
    @Override
    public ErrorCellViewModelImpl get() {
        return new ErrorCellViewModelImpl();
    }
}
