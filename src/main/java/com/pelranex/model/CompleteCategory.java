/*
 * Serializable read-only accessors for a full category record: a localizable display name, text
 * and integer fields, a search flag, and a nested property bag of attribute-wrapped values. The
 * bag is serializable too, so the whole record serializes together.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CompleteCategory extends Serializable {
    LocalizableString displayName();
    String definitionName();
    String created();
    String lastModified();
    String lastModifiedBy();
    int sequenceNumber();
    String catalogId();
    boolean includeInSearch();
    String id();
    PropertyBag propertyBag();

    interface PropertyBag extends Serializable {
        IntegerAttribute itemId();
        String itemDiscriminator();
        IntegerAttribute parentItemId();
        String internalName();
        DateAttribute lastSynchronizationDate();
        IntegerAttribute level();
    }
}
