/*
 * Property metadata for the cart status view model. It declares one field constant per property,
 * giving the property name, getter name, setter name and value type. It passes the fixed list of
 * both fields to the base meta class.
 */
package com.pelranex.viewmodel.cart;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CartStatusViewModelMeta extends SCRATCHBaseModelMeta<CartStatusViewModelBase> {
  public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

  public static final PropertyField<LabelViewModel> itemCount = new PropertyField<>("itemCount", "getItemCount", "setItemCount", LabelViewModel.class);

  /**
   * Read-only list whose order follows the declaration order: isEnabled, then itemCount.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(isEnabled, itemCount));

  public CartStatusViewModelMeta(CartStatusViewModelBase target, boolean isNonnullGeneratorEnabled,
      boolean isDefaultGeneratorEnabled) {
    super(target, isNonnullGeneratorEnabled, isDefaultGeneratorEnabled, propertyFields);
  }
}
