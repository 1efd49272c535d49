/*
 * View data for one option in a multi-select list: an availability flag and a display name, with
 * non-null return values by default.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
public interface MultiSelectOptionViewData {

    boolean isAvailable();

    @ObjectiveCName(value = "displayName")
    String getDisplayName();
}
