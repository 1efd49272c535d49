/*
 * Checks the configured JSON parser and factory. Typed reads from a parsed object use defaults for
 * missing or null keys. Nested objects and arrays may hold null elements. Values survive a round
 * trip through mutable nodes and toString. Malformed input, or a top level that is neither object
 * nor array, throws SCRATCHJsonParserException.
 */
package com.dralanor.scratch.core.json;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SCRATCHJsonTest {
    @Test
    public void readsValuesAndDefaultsForMissingOrNullKeys() {
        SCRATCHJsonNode node = SCRATCHConfiguration.createNewJsonParser()
                .parse("{\"name\":\"milk\",\"count\":3,\"big\":12345678901,\"price\":1.5,\"ok\":true,\"none\":null,"
                        + "\"items\":[{\"id\":\"a\"},null],\"tags\":[\"t1\",\"t2\"],\"inner\":{\"x\":\"y\"}}").getObject();

        assertEquals("milk", node.getNullableString("name"));
        assertEquals(3, node.getInt("count"));
        // 12345678901 is beyond int range, so it is read with getLong.
        assertEquals(12345678901L, node.getLong("big"));
        assertEquals(1.5, node.getDouble("price"), 0);
        assertTrue(node.getBoolean("ok"));
        // Null and missing keys both read as null from nullable getters and as false or zero from
        // primitive ones.
        assertNull(node.getNullableString("none"));
        assertNull(node.getNullableString("missing"));
        assertNull(node.getNullableBoolean("none"));
        assertFalse(node.getBoolean("missing"));
        assertEquals(0, node.getInt("missing"));
        assertEquals(0, node.getDouble("missing"), 0);
        assertEquals("y", node.getJsonNode("inner").getNullableString("x"));

        SCRATCHJsonArray items = node.getJsonArray("items");
        assertEquals(2, items.size());
        assertEquals("a", items.getNode(0).getNullableString("id"));
        // A JSON null element comes back as a null node rather than an empty one.
        assertNull(items.getNode(1));
        assertEquals(Arrays.asList("t1", "t2"), SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("tags")));
        // An array root parses, but it has no object, so getObject is null.
        assertNull(SCRATCHConfiguration.createNewJsonParser().parse("[]").getObject());
    }

    @Test
    public void writtenNodesReadBackTheSameValues() {
        SCRATCHMutableJsonNode child = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        child.setString("id", "a");
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        array.addNode(child);

        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        // The embedded quotes check that toString escapes strings.
        node.setString("name", "bread \"fresh\"");
        // Setting null must read back as null, as asserted below.
        node.setString("none", null);
        node.setInt("count", 2);
        // Beyond int range, to check that a long survives the round trip.
        node.setLong("date", 1600000000000L);
        node.setDouble("price", 2.25);
        node.setBoolean("ok", true);
        node.setJsonArray("items", array);
        node.setJsonArray("tags", SCRATCHJsonMapperImpl.stringListToJsonArray(Arrays.asList("t1", "t2")));
        node.setJsonNode("child", child);

        // The round trip: serialize with toString, then parse the text again.
        SCRATCHJsonNode read = SCRATCHConfiguration.createNewJsonParser().parse(node.toString()).getObject();
        assertEquals("bread \"fresh\"", read.getNullableString("name"));
        assertNull(read.getNullableString("none"));
        assertEquals(2, read.getInt("count"));
        assertEquals(1600000000000L, read.getLong("date"));
        assertEquals(2.25, read.getDouble("price"), 0);
        assertTrue(read.getBoolean("ok"));
        assertEquals("a", read.getJsonArray("items").getNode(0).getNullableString("id"));
        assertEquals(Arrays.asList("t1", "t2"), SCRATCHJsonMapperImpl.jsonArrayToStringList(read.getJsonArray("tags")));
        assertEquals("a", read.getJsonNode("child").getNullableString("id"));
    }

    @Test
    public void invalidTextFailsWithAParserException() {
        // Truncated input, non-JSON text and a bare string each must throw, or fail(text) reports
        // which input was accepted.
        for (String text : new String[]{"{\"a\":", "not json", "\"just a string\""}) {
            try {
                SCRATCHConfiguration.createNewJsonParser().parse(text);
                fail(text);
            } catch (SCRATCHJsonParserException expected) {
                // expected
            }
        }
    }
}
