/*
 * Describes the three properties of SubscriptionRequestBodyImpl to the SCRATCH model base class.
 * Each property is given two name strings, its setter name and its value type, and the full list
 * is handed to the base through the constructor.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SubscriptionRequestBodyMeta extends SCRATCHBaseModelMeta<SubscriptionRequestBodyImpl> {
  public static final SCRATCHModelProperty<String> entityTypeName = new SCRATCHModelProperty<String>("entityTypeName", "entityTypeName", "setEntityTypeName", String.class);
  /**
   * Uses the raw List.class, since a generic List<String> has no class literal of its own.
   */
  public static final SCRATCHModelProperty<List<String>> ids = new SCRATCHModelProperty<List<String>>("ids", "ids", "setIds", List.class);
  public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);


  public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
      entityTypeName, 
      ids, 
      scopeId));

  public SubscriptionRequestBodyMeta(SubscriptionRequestBodyImpl object, boolean enableBindings, boolean includeCollectionElementValuesInBindings) {
    super(object, enableBindings, includeCollectionElementValuesInBindings, propertyFields);
  }
}
