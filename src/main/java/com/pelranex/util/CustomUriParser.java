/*
 * Turns a link string into a Scheme. Links whose scheme equals the current banner name in
 * lowercase are parsed as in-app links, and any scheme starting with "http" becomes a WebScheme.
 * Everything else, including strings java.net.URI rejects, becomes an InvalidScheme. In-app links
 * give a RecipeScheme only when the authority is "recipes", with the recipe id taken from the
 * first path segment.
 */
package com.pelranex.util;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.Banner;
import com.pelranex.util.scheme.InvalidScheme;
import com.pelranex.util.scheme.RecipeScheme;
import com.pelranex.util.scheme.Scheme;
import com.pelranex.util.scheme.WebScheme;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Class that is used to parse URIs. Parses URI based on scheme (type of link) and then
 * extracts a recipeId if applicable.
 */
public abstract class CustomUriParser {


    private static final String TAG = CustomUriParser.class.getName();
    private static final String RECIPE_SCHEME = "recipes";
    private static final String WEB_SCHEME = "http";

    public enum SchemeType {
        WEB, RECIPE, INVALID
    }

    @ObjectiveCName("parseCustomLink:")
    public static Scheme parse(String customUrl) {

        // A null or empty string, or a URI without a scheme, ends up as InvalidScheme.
        try {
            if (SCRATCHStringUtils.isNullOrEmpty(customUrl)) {
                return new InvalidScheme();
            }

            URI uri = new URI(customUrl);

            if (uri.getScheme() == null) {
                return new InvalidScheme();
            }

            // The banner comparison is exact and case-sensitive on the URI's scheme, so the link's
            // scheme must already be lowercase.
            if (uri.getScheme().equals(Banner.getCurrent().toLowerCase(Locale.ROOT))) {
                return parseCustomUri(uri);

            } else if (uri.getScheme().startsWith(WEB_SCHEME)) {
                return new WebScheme(customUrl);
            }


        } catch (URISyntaxException e) {
            // A malformed link is logged and then falls through to the InvalidScheme return below.
            SCRATCHLogger.e(TAG, "Error while parsing the custom scheme");
        }

        return new InvalidScheme();
    }

    private static Scheme parseCustomUri(URI uri) {

        if (uri.getPath() != null) {
            if (uri.getPath().startsWith("/")) {
                String rawPath = uri.getPath();
                // The leading slash is stripped before splitting, so "/123/extra" yields ["123",
                // "extra"] and 123 becomes the recipe id.
                String[] params = rawPath.substring(1).split("/");

                if (uri.getAuthority() != null) {
                    if (uri.getAuthority().equals(RECIPE_SCHEME) && params.length > 0) {

                        return new RecipeScheme(params[0]);
                    }
                }
            }
        }
        return new InvalidScheme();
    }
}
