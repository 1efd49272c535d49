/*
 * Shopping-list item changes, each carrying its lowercase string; unlike ShareContentType, this
 * enum has no lookup from string back to constant.
 */
package com.pelranex.service.analytics;

public enum ShoppingListUpdateEventType {
    CHECKED("checked"),
    UNCHECKED("unchecked"),
    DELETED("deleted");

    private final String value;

    ShoppingListUpdateEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
