/*
 * Read-only contract for a response carrying a list of featured entries.
 */
package com.pelranex.model.pelranex;

import java.util.List;

public interface FeaturedContentResponse {
    List<FeaturedContent> items();
}
