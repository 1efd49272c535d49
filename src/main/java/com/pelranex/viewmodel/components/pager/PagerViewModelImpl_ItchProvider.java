/*
 * Creates a new PagerViewModelImpl on every get call for the ItchNewInstanceProvider base.
 */
package com.pelranex.viewmodel.components.pager;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class PagerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.viewmodel.components.pager.PagerViewModelImpl> {
    @Override
    public PagerViewModelImpl get() {
        return new PagerViewModelImpl();
    }
}
