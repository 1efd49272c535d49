/*
 * Declares the property keys that PersonalizedFlyerViewModelBase uses with getField, updateField
 * and its transactions, one PropertyField per property. Each key records the property name, the
 * getter name, the setter name and the value type. The constructor passes the model, the readOnly
 * and shouldValidate flags and the full key list to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerSplitContentViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PersonalizedFlyerViewModelMeta extends SCRATCHBaseModelMeta<PersonalizedFlyerViewModelBase> {
  public static final PropertyField<GridViewModel> fullscreenGrid = new PropertyField<>("fullscreenGrid", "getFullscreenGrid", "setFullscreenGrid", GridViewModel.class);
  public static final PropertyField<PersonalizedFlyerSplitContentViewModel> splitFlyerContent = new PropertyField<>("splitFlyerContent", "getSplitFlyerContent", "setSplitFlyerContent", PersonalizedFlyerSplitContentViewModel.class);
  public static final PropertyField<GridViewModel> splitGrid = new PropertyField<>("splitGrid", "getSplitGrid", "setSplitGrid", GridViewModel.class);
  public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
  public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
  public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
  /**
   * The getter names for the two Boolean keys are isLoading and isBlockingLoading rather than a
   * get prefix. This matches the method names declared in the base class.
   */
  public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
  public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
  public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

  /**
   * Lists all nine keys in declaration order as an unmodifiable list. A new key must be added here
   * as well, or the list handed to SCRATCHBaseModelMeta will not include it.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(fullscreenGrid, splitFlyerContent, splitGrid, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

  public PersonalizedFlyerViewModelMeta(PersonalizedFlyerViewModelBase model, boolean readOnly, boolean shouldValidate) {
    super(model, readOnly, shouldValidate, propertyFields);
  }
}
