/*
 * Deserializes a list of PromotionDescription from a field holding a string array in which each
 * string is JSON object text. StringArrayAttributeMapper first turns the field's node into that
 * string array. Each string is then parsed with a static parser shared by all instances and mapped
 * by PromotionDescriptionMapper.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;
import com.pelranex.model.PromotionDescription;
import com.pelranex.model.PromotionDescriptionMapper;
import com.pelranex.model.StringArrayAttribute;
import com.pelranex.model.StringArrayAttributeMapper;

import java.util.ArrayList;
import java.util.List;

public class PromotionDescriptionDeserializer implements SCRATCHJsonDeserializer<List<PromotionDescription>> {

    private static SCRATCHJsonParser jsonParser = SCRATCHConfiguration.createNewJsonParser();

    @Override
    public List<PromotionDescription> deserialize(SCRATCHJsonNode node, String key) {
        SCRATCHJsonNode content = node.getJsonNode(key);

        StringArrayAttribute descriptionsAsStringArray = StringArrayAttributeMapper.toObject(content);
        // A null mapping result gives null instead of an empty list.
        if (descriptionsAsStringArray == null) {
            return null;
        }

        // The result follows the order of the string array and is a plain mutable ArrayList.
        List<PromotionDescription> result = new ArrayList<>();
        for (String stringArrayItem : descriptionsAsStringArray.value()) {
            SCRATCHJsonNode jsonNode = jsonParser.parse(stringArrayItem).getObject();
            PromotionDescription description = PromotionDescriptionMapper.toObject(jsonNode);
            result.add(description);
        }

        return result;
    }
}
