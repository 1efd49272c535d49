/*
 * Concrete carousel whose Builder opens a transaction on a new instance when the builder is
 * created, stages pages, and then fills defaults and applies the transaction in build.
 */
package com.pelranex.viewmodel.components.carousel;

import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.ViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public class CarouselViewModelImpl extends CarouselViewModelBase {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        // Always returns false, even when compared with itself.
        return false;
    }

    public static class Builder {
        /**
         * instance must be initialized before transaction, whose initializer calls
         * instance.updateFields; the builder has no identifier setter and build does not call
         * validateNonnull.
         */
        private final CarouselViewModelImpl instance = new CarouselViewModelImpl();
        private final FieldsTransaction transaction = instance.updateFields();

        public Builder pages(List<ViewModel> pages) {
            transaction.put(CarouselViewModelMeta.pages, pages);
            return this;
        }

        public CarouselViewModelImpl build() {
            instance.applyDefaults(transaction);
            transaction.apply();
            return instance;
        }
    }
}
