/*
 * Serializable, read-only view of a root-categories result whose categories list is declared
 * nonnull.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface RootCategoriesResponse extends Serializable {
    @Nonnull List<Category> categories();
}
