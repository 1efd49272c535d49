/*
 * Provides a concrete pager view model with a Builder. The Builder creates the instance and opens
 * one transaction on it, lets the caller stage a page indicator, then fills defaults and applies
 * everything in build.
 */
package com.pelranex.viewmodel.components.pager;

import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.components.ComponentViewModelBase;

import javax.annotation.Nonnull;

public class PagerViewModelImpl extends PagerViewModelBase {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final PagerViewModelImpl instance = new PagerViewModelImpl();
        /**
         * Opened on the instance created just above, which is why these two initializers must keep
         * this order.
         */
        private final FieldsTransaction transaction = instance.updateFields();

        public Builder pageIndicator(ComponentViewModelBase pageIndicator) {
            transaction.put(PagerViewModelMeta.pageIndicator, pageIndicator);
            return this;
        }

        public PagerViewModelImpl build() {
            instance.applyDefaults(transaction);
            transaction.apply();
            return instance;
        }
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        return false;
    }
}
