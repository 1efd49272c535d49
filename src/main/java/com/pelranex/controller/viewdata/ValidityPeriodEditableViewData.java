/*
 * View data whose ValidityPeriod can be read back and replaced through a paired setter.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.service.ValidityPeriod;

public interface ValidityPeriodEditableViewData {
    void setValidityPeriod(ValidityPeriod validityPeriod);
    ValidityPeriod validityPeriod();
}
