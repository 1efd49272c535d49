/*
 * Serializable base shared by recipe views: a title and an @Nullable id, so a recipe may have
 * none.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nullable;

public interface RecipeBaseViewData extends Serializable {
    @Nullable
    @ObjectiveCName("id")
    String getId();

    @ObjectiveCName("title")
    String getTitle();
}
