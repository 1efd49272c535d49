/*
 * A localized title and its entries, each with a localized label, an active flag, a sort position
 * and a string value.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface LookUpResponse extends Serializable {
    LocalizableString displayName();
    List<LookUpValue> values();

    interface LookUpValue extends Serializable {
        LocalizableString displayName();
        boolean isActive();
        int sortOrder();
        String value();
    }
}
