package com.pelranex.controller.viewdata.impl;

import com.pelranex.CoreScope;

/**
 * Base of view data whose services come from the scope: the constructor injects them, so a
 * subclass can use its injected fields in its own constructor. The class is deliberately not
 * Serializable: deserializing a subclass runs this constructor again, which injects the
 * transient fields anew.
 */
public abstract class InjectableViewData {

    protected InjectableViewData() {
        CoreScope.get().inject(this);
    }
}
