package com.pelranex.model.overture.parser;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the mobile settings answer, a flat JSON object of named settings, into a map. Its keys
 * are not fixed (image paths are named per size and language), so the whole object is kept. An
 * empty body gives an empty map.
 */
public class ConfigurationParser implements SCRATCHHttpResponseMapper<Map<String, Object>> {
    @Override
    public Map<String, Object> mapObject(SCRATCHHttpResponse response) {
        String body = response.getBody();
        if (body == null || body.trim().isEmpty()) {
            return new HashMap<>();
        }
        Map<String, Object> configuration = new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
        return configuration == null ? new HashMap<String, Object>() : configuration;
    }
}
