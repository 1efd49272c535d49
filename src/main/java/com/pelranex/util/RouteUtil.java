package com.pelranex.util;

import com.dralanor.scratch.core.route.SCRATCHRoute;

/**
 * Route Utils
 */
public abstract class RouteUtil {
    /**
     * Get a boolean value for the param name in the route.
     *
     * @param route     route defining the deep link
     * @param paramName name of the param
     * @return boolean value of the param
     */
    public static boolean getBooleanParam(SCRATCHRoute route, String paramName) {
        // Gives true only for "true" in any letter case. A missing or different value gives false.
        return Boolean.parseBoolean(route.getParam(paramName));
    }
}
