/*
 * Read-only accessor contract for four string properties of a featured entry.
 */
package com.pelranex.model.pelranex;

import java.io.Serializable;

public interface FeaturedContent extends Serializable {
    String imageUrl();

    String displayName();

    String contentUrl();

    String webGuid();
}
