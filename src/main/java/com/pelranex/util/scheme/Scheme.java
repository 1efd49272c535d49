package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

/**
 * The target of a link found in content: its type tells which implementation holds the details.
 */
public interface Scheme {
    CustomUriParser.SchemeType getSchemeType();
}
