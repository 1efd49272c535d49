/*
 * Converts remote configuration responses between SCRATCH JSON nodes and model objects in both
 * directions. mapObject and objectToString are the HTTP mapper entry points. They delegate to the
 * static toObject and fromObject, which read or write one JSON key per field, while toList and
 * fromList call those once per array element. The stampsAppButtonAvailabilities array is handed to
 * the nested FeatureAvailabilityDatesMapper, which repeats the same pattern for start and end
 * dates. ListMapper serves responses whose root is a JSON array, and null input yields null output
 * at every static entry point.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("PMD.UseStringBufferForStringAppends")
public class RemoteConfigurationResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RemoteConfigurationResponse>
{
  /**
   * Reads the root as a JSON object and builds the response from it; ListMapper is the counterpart
   * for an array root.
   */
  public RemoteConfigurationResponse mapObject(@Nonnull final SCRATCHJsonRootNode node)
  {
    return RemoteConfigurationResponseMapper.toObject(node.getObject());
  }

  /**
   * Serialises through fromObject into a fresh node; the object must be non-null, because
   * fromObject returns null for a null object.
   */
  public String objectToString(@Nonnull final RemoteConfigurationResponse object)
  {
    return RemoteConfigurationResponseMapper.fromObject(object).toString();
  }

  /**
   * Builds a RemoteConfigurationResponseImpl field by field using the same keys that fromObject
   * writes, so a response keeps its fields through a JSON round trip. A null node gives null
   * rather than an empty object.
   */
  public static RemoteConfigurationResponse toObject(@Nullable final SCRATCHJsonNode node)
  {
    if (node == null)
    {
      return null;
    }

    final RemoteConfigurationResponseImpl object = new RemoteConfigurationResponseImpl();
      object.setEndpointUrl(node.getNullableString("endpointUrl"));
      object.setAnonymousToken(node.getNullableString("anonymousToken"));
      // maintenanceMode is read with getBoolean, while the three feature flags below use nullable
      // reads.
      object.setMaintenanceMode(node.getBoolean("maintenanceMode"));
      object.setHomeFeaturedProductsEnabled(node.getNullableBoolean("homeFeaturedProductsEnabled"));
      object.setFlyerRecommendedProductsEnabled(node.getNullableBoolean("flyerRecommendedProductsEnabled"));
      object.setProductDetailsRecommendedProductsEnabled(node.getNullableBoolean("productDetailsRecommendedProductsEnabled"));
      // The nested array goes through FeatureAvailabilityDatesMapper.toList, which passes a null
      // array through as null.
      object.setStampsAppButtonAvailabilities(RemoteConfigurationResponseMapper.FeatureAvailabilityDatesMapper.toList(node.getJsonArray("stampsAppButtonAvailabilities")));
    // applyDefaults runs only after every setter, so it sees all parsed values.
    object.applyDefaults();

    return object;
  }

  /**
   * Maps each element in index order, so an array of two nodes gives two responses. An empty array
   * gives an empty list, only a null array gives null, and the returned list is unmodifiable.
   */
  public static List<RemoteConfigurationResponse> toList(@Nullable final SCRATCHJsonArray array)
  {
    if (array == null)
    {
      return null;
    }

    final List<RemoteConfigurationResponse> list = new ArrayList<>();
    for (int i = 0; i < array.size(); i++)
    {
      list.add(RemoteConfigurationResponseMapper.toObject(array.getNode(i)));
    }
    return Collections.unmodifiableList(list);
  }

  /**
   * Writes into a new mutable node obtained from the configured JSON factory.
   */
  public static SCRATCHJsonNode fromObject(@Nonnull final RemoteConfigurationResponse object)
  {
    return RemoteConfigurationResponseMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  /**
   * Fills the node the caller supplies and returns that same node, so the caller chooses where the
   * keys are written.
   */
  public static SCRATCHJsonNode fromObject(@Nonnull final RemoteConfigurationResponse object, @Nonnull final SCRATCHMutableJsonNode node)
  {
    // The node is validated before the null-object shortcut, so it is checked even when the object
    // is null.
    Validate.notNull(node);

    if (object == null)
    {
      return null;
    }

      node.setString("endpointUrl", object.endpointUrl());
      node.setString("anonymousToken", object.anonymousToken());
      node.setBoolean("maintenanceMode", object.maintenanceMode());
      node.setBoolean("homeFeaturedProductsEnabled", object.homeFeaturedProductsEnabled());
      node.setBoolean("flyerRecommendedProductsEnabled", object.flyerRecommendedProductsEnabled());
      node.setBoolean("productDetailsRecommendedProductsEnabled", object.productDetailsRecommendedProductsEnabled());
      // The availabilities list goes through the nested mapper's fromList, which turns a null list
      // into null.
      node.setJsonArray("stampsAppButtonAvailabilities", RemoteConfigurationResponseMapper.FeatureAvailabilityDatesMapper.fromList(object.stampsAppButtonAvailabilities()));
    return node;
  }

  /**
   * Builds a new array with one node per response, in list order. A null list gives null and an
   * empty list gives an empty array.
   */
  public static SCRATCHJsonArray fromList(@Nullable final List<RemoteConfigurationResponse> objects)
  {
    if (objects == null)
    {
      return null;
    }

    final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
    for (final RemoteConfigurationResponse object : objects)
    {
      array.addNode(RemoteConfigurationResponseMapper.fromObject(object));
    }
    return array;
  }

  /**
   * Converts FeatureAvailabilityDates entries to and from JSON under the keys startDate and
   * endDate, with the same null handling as the outer mapper.
   */
  public static class FeatureAvailabilityDatesMapper
  {
    public static RemoteConfigurationResponse.FeatureAvailabilityDates toObject(@Nullable final SCRATCHJsonNode node)
    {
      if (node == null)
      {
        return null;
      }

      // Both dates are read as nullable strings and stored unparsed, and applyDefaults runs last.
      final RemoteConfigurationResponseImpl.FeatureAvailabilityDatesImpl object = new RemoteConfigurationResponseImpl.FeatureAvailabilityDatesImpl();
        object.setStartDate(node.getNullableString("startDate"));
        object.setEndDate(node.getNullableString("endDate"));
      object.applyDefaults();

      return object;
    }

    /**
     * Uses the same index-order loop as the outer toList and returns an unmodifiable list.
     */
    public static List<RemoteConfigurationResponse.FeatureAvailabilityDates> toList(@Nullable final SCRATCHJsonArray array)
    {
      if (array == null)
      {
        return null;
      }

      final List<RemoteConfigurationResponse.FeatureAvailabilityDates> list = new ArrayList<>();
      for (int i = 0; i < array.size(); i++)
      {
        list.add(RemoteConfigurationResponseMapper.FeatureAvailabilityDatesMapper.toObject(array.getNode(i)));
      }
      return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(@Nonnull final RemoteConfigurationResponse.FeatureAvailabilityDates object)
    {
      return RemoteConfigurationResponseMapper.FeatureAvailabilityDatesMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validates and fills the caller's node, then returns it, writing the same two keys that
     * toObject reads.
     */
    public static SCRATCHJsonNode fromObject(@Nonnull final RemoteConfigurationResponse.FeatureAvailabilityDates object, @Nonnull final SCRATCHMutableJsonNode node)
    {
      Validate.notNull(node);

      if (object == null)
      {
        return null;
      }

        node.setString("startDate", object.startDate());
        node.setString("endDate", object.endDate());
      return node;
    }

    /**
     * Produces one node per entry in list order, each written into its own new node.
     */
    public static SCRATCHJsonArray fromList(@Nullable final List<RemoteConfigurationResponse.FeatureAvailabilityDates> objects)
    {
      if (objects == null)
      {
        return null;
      }

      final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
      for (final RemoteConfigurationResponse.FeatureAvailabilityDates object : objects)
      {
        array.addNode(RemoteConfigurationResponseMapper.FeatureAvailabilityDatesMapper.fromObject(object));
      }
      return array;
    }
  }

  /**
   * Maps JSON whose root is an array to a list of responses and back, reusing the outer toList and
   * fromList; serialising expects a non-null list.
   */
  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RemoteConfigurationResponse>>
  {
    public List<RemoteConfigurationResponse> mapObject(@Nonnull final SCRATCHJsonRootNode node)
    {
      return RemoteConfigurationResponseMapper.toList(node.getArray());
    }

    public String objectToString(@Nonnull final List<RemoteConfigurationResponse> object)
    {
      return RemoteConfigurationResponseMapper.fromList(object).toString();
    }
  }
}
