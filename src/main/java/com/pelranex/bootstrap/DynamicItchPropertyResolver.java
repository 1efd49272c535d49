/*
 * Property resolver whose values can be changed after creation: put logs the pair at debug level
 * and writes into the map given to the constructor, the same map passed to the superclass.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.util.Map;

public class DynamicItchPropertyResolver extends ItchSimplePropertyResolver {
    private Map<String, Object> properties;

    public DynamicItchPropertyResolver(Map<String, Object> properties) {
        super(properties);
        this.properties = properties;
    }

    public void put(String key, Object value) {
        SCRATCHLogger.d(getClass().getName(), "Putting new value " + value + " for key " + key);

        this.properties.put(key, value);
    }
}
