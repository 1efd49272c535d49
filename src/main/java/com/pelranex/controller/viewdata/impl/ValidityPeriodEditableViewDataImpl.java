/*
 * Holds one validity period. The private constructor takes it from the Builder through the setter,
 * and a builder that was given no value produces a null period. setValidityPeriod can replace the
 * period after building, so instances stay mutable. toString embeds the period's own toString.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ValidityPeriodEditableViewData;
import com.pelranex.service.ValidityPeriod;

public class ValidityPeriodEditableViewDataImpl implements ValidityPeriodEditableViewData {
    private ValidityPeriod validityPeriod;

    private ValidityPeriodEditableViewDataImpl(Builder builder) {
        setValidityPeriod(builder.validityPeriod);
    }

    @Override
    public ValidityPeriod validityPeriod() {
        return validityPeriod;
    }

    @Override
    public void setValidityPeriod(ValidityPeriod validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    @Override
    public String toString() {
        return "ValidityPeriodEditableViewDataImpl{"
                + "validityPeriod=" + validityPeriod + "}";
    }

    /**
     * Each build call makes a new instance from the builder's current value, so one builder can
     * produce several independent objects.
     */
    public static final class Builder {
        private ValidityPeriod validityPeriod;

        public Builder() {
        }

        public Builder validityPeriod(ValidityPeriod validityPeriod) {
            this.validityPeriod = validityPeriod;
            return this;
        }

        public ValidityPeriodEditableViewDataImpl build() {
            return new ValidityPeriodEditableViewDataImpl(this);
        }
    }
}
