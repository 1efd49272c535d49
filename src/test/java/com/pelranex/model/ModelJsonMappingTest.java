/*
 * Checks the model mappers against JSON. A product search response is read from a string,
 * spot-checked across nested fields, written back out with objectToString and read again, and the
 * second read must equal the first. Address and payment-provider mappers are then given near-empty
 * objects to pin down the defaults used for absent keys.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ModelJsonMappingTest {

    /**
     * The fields come in different shapes: plain strings, typed wrappers holding a value and a
     * type, and PromotionDescriptions, whose value holds JSON objects encoded as strings, so the
     * mapper must parse them a second time to reach the shortDescription "2 for 5".
     */
    private static final String SEARCH_RESPONSE = "{\"startIndex\":0,\"totalCount\":1,"
            + "\"documents\":[{\"productId\":\"p1\",\"sku\":\"060383\",\"propertyBag\":{"
            + "\"DisplayName\":\"Bread\",\"BrandName\":\"Bakery Co\",\"Size\":\"675 g\","
            + "\"CategoryLevel1DisplayName\":{\"value\":[\"Bakery\"],\"type\":\"StringArray\"},"
            + "\"IsWeighted\":{\"value\":true,\"type\":\"Boolean\"},"
            + "\"FlyerImpactIndCurrentPeriod\":{\"value\":3,\"type\":\"Integer\"},"
            + "\"PromotionDescriptions\":{\"value\":[\"{\\\"shortDescription\\\":\\\"2 for 5\\\",\\\"rewardType\\\":\\\"Fixed\\\"}\"]}},"
            + "\"allPrices\":{\"regular\":3.49,\"sales\":2.5}}],"
            + "\"facets\":[{\"fieldName\":\"BrandName_Facet\",\"title\":\"Brand\",\"values\":[{\"value\":\"Bakery Co\",\"count\":12}]}]}";

    @Test
    public void aModelReadFromJsonAndWrittenBackKeepsItsFields() {
        ProductSearchResponseMapper mapper = new ProductSearchResponseMapper();
        ProductSearchResponse read = mapper.mapObject(new MinimalJsonRootNode(SEARCH_RESPONSE));

        Product.PropertyBag bag = read.documents().get(0).propertyBag();
        assertEquals("Bread", bag.displayName());
        assertEquals(Collections.singletonList("Bakery"), bag.categoryLevel1DisplayName().value());
        assertEquals(3, bag.flyerImpactIndCurrentPeriod().value());
        assertEquals("2 for 5", bag.promotionDescriptions().get(0).shortDescription());
        assertEquals(12, read.facets().get(0).values().get(0).count());

        // Comparing the two reads instead of the strings lets key order and number formatting
        // differ in the written JSON, as long as every mapped field survives.
        ProductSearchResponse readAgain = mapper.mapObject(new MinimalJsonRootNode(mapper.objectToString(read)));
        assertEquals(read, readAgain);
    }

    @Test
    public void missingOptionalFieldsGetTheDefaultsTheCodeGives() {
        // With only id present, name and postalCode default to empty strings while line2 and
        // propertyBag stay null, so callers must null-check those two.
        Address address = AddressMapper.toObject(new MinimalJsonRootNode("{\"id\":\"a1\"}").getObject());
        assertEquals("a1", address.id());
        assertEquals("", address.name());
        assertEquals("", address.postalCode());
        assertNull(address.line2());
        assertNull(address.propertyBag());

        // An empty object yields an empty provider list rather than null.
        SupportedPaymentProvidersResponse providers = SupportedPaymentProvidersResponseMapper.toObject(new MinimalJsonRootNode("{}").getObject());
        assertEquals(Collections.emptyList(), providers.paymentProviders());
    }
}
