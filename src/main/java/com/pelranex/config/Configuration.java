/*
 * Wraps a string-keyed settings map and offers typed reads of known keys. An absent key gives
 * null, or -1 for the order-item limit. Image paths are looked up under a key built from the size,
 * a fixed middle part and, for product images, the capitalized language of the attached
 * application context. Equality and hash code depend only on the map, so the transient context
 * never affects them.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.InjectableViewData;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class Configuration extends InjectableViewData implements Serializable {
    private static final String TAG = Configuration.class.getName();

    private final Map<String, Object> configurationMap;
    /**
     * Not serialized. It must be set before getProductImageBaseUrl runs, because that method calls
     * getLanguage on it and a null here throws NullPointerException.
     */
    transient ApplicationContext applicationContext;

    public Configuration(Map<String, Object> configurationMap) {
        this.configurationMap = configurationMap;
    }

    public String getBrand() {
        return returnStringOrNull("brand");
    }

    public String getSaleScope() {
        return returnStringOrNull("scopeId");
    }

    public String getProductImageBaseUrl(ImageSize imageSize) {
        // The key is size + "ProductImages" + capitalized language + "Path". For example, medium
        // with language "fr" gives mediumProductImagesFrPath, if capitalize upper-cases the first
        // letter.
        String constructedKey = imageSizeToKeyElement(imageSize) + "ProductImages" + SCRATCHStringUtils.capitalize(applicationContext.getLanguage()) + "Path";

        // A missing key logs a warning and falls through to null. A present value is cast to
        // String.
        if (configurationMap.containsKey(constructedKey)) {
            return (String) configurationMap.get(constructedKey);
        } else {
            SCRATCHLogger.w(TAG, "There is no configuration element for key = " + constructedKey);
        }

        return null;
    }

    public String getDefaultImage(ImageSize size) {
        // Same lookup as above but with no language part. For example, small gives
        // smallProductImagesDefaultPath.
        String constructedKey = imageSizeToKeyElement(size) + "ProductImagesDefaultPath";

        if (configurationMap.containsKey(constructedKey)) {
            return (String) configurationMap.get(constructedKey);
        } else {
            SCRATCHLogger.w(TAG, "There is no configuration element for key = " + constructedKey);
        }

        return null;
    }

    public String getFeaturedStore() {
        return returnStringOrNull("featuredStore");
    }

    public String getDefaultCartName() {
        return returnStringOrNull("defaultCartName");
    }

    public int getMaximumOrderItems() {
        Object maximumOrderItems = configurationMap.get("maximumOrderItems");

        // The value is stored as a String and parsed, so "25" gives 25. A missing key gives -1,
        // and a non-numeric string throws NumberFormatException.
        return maximumOrderItems == null ? -1 : Integer.parseInt((String) maximumOrderItems);
    }

    /**
     * Unlike the image lookups, this logs nothing when the key is absent.
     */
    private String returnStringOrNull(String key) {
        if (configurationMap.containsKey(key)) {
            return (String) configurationMap.get(key);
        }

        return null;
    }

    private String imageSizeToKeyElement(ImageSize imageSize) {
        switch (imageSize) {
            case small:
                return "small";
            case medium:
                return "medium";
            case large:
                return "large";
            // Not reached by the three constants handled above. Any other constant gives null, and
            // string concatenation then turns that into a key starting with "null".
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only the maps are compared and the application context is ignored, which matches
        // hashCode.
        if (obj instanceof Configuration) {
            return configurationMap.equals(((Configuration) obj).configurationMap);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(configurationMap);
    }
}
