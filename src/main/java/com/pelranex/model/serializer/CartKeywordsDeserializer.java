/*
 * Deserializes a list of CartKeyword from a JSON field whose value is JSON array text rather than
 * a nested array. The string is parsed a second time with a parser shared by all instances, and
 * the resulting array is handed to CartKeywordMapper.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.CartKeywordMapper;

import java.util.List;

public class CartKeywordsDeserializer implements SCRATCHJsonDeserializer<List<CartKeyword>> {

    private static SCRATCHJsonParser jsonParser = SCRATCHConfiguration.createNewJsonParser();

    @Override
    public List<CartKeyword> deserialize(SCRATCHJsonNode node, String key) {
        String content = node.getString(key);
        // A missing, null or empty string gives null rather than an empty list.
        if (SCRATCHStringUtils.isNullOrEmpty(content)) {
            return null;
        }

        SCRATCHJsonArray jsonArray = jsonParser.parse(content).getArray();
        return CartKeywordMapper.toList(jsonArray);
    }
}
