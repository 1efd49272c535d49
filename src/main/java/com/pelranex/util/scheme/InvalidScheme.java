package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

/**
 * A link the app can't open: its type is always INVALID.
 */
public class InvalidScheme implements Scheme {

    @Override
    public CustomUriParser.SchemeType getSchemeType() {
        return CustomUriParser.SchemeType.INVALID;
    }
}
