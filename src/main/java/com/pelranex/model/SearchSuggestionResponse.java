/*
 * Read-only view of a search suggestion response: a non-null list of term strings.
 */
package com.pelranex.model;

import java.util.List;

import javax.annotation.Nonnull;

public interface SearchSuggestionResponse
{
  @Nonnull List<String> terms();
}
