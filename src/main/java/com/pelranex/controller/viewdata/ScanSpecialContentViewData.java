/*
 * Holds a title and a message, both @Nonnull, so callers can show them without null checks.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface ScanSpecialContentViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("title")
    String getTitle();

    @Nonnull
    @ObjectiveCName("message")
    String getMessage();
}
