/*
 * Declares five PropertyField descriptors for the grid view model, each pairing a field name with
 * its getter name, setter name and value class. It gathers them in propertyFields, which the
 * constructor hands to SCRATCHBaseModelMeta along with the instance and its read-only and
 * read-tracking flags. GridViewModelBase reads and writes every field through these descriptors.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public  class GridViewModelMeta extends SCRATCHBaseModelMeta<GridViewModelBase> {

  public static final PropertyField<List<ComparableViewModel>> cells = new PropertyField<List<ComparableViewModel>>("cells","getCells","setCells", List.class);
  public static final PropertyField<List<GridSectionViewModel>> sections = new PropertyField<List<GridSectionViewModel>>("sections","getSections","setSections", List.class);
  public static final PropertyField<Action> loadMoreAction = new PropertyField<Action>("loadMoreAction","getLoadMoreAction","setLoadMoreAction", Action.class);
  public static final PropertyField<Boolean> isLoadingMoreData = new PropertyField<Boolean>("isLoadingMoreData","isLoadingMoreData","setIsLoadingMoreData", Boolean.class);
  public static final PropertyField<Boolean> hasMore = new PropertyField<Boolean>("hasMore","hasMore","setHasMore", Boolean.class);

  public GridViewModelMeta(GridViewModelBase instance, boolean readOnly, boolean trackReadValues) {
    super(instance, readOnly, trackReadValues, propertyFields);
  }

  /**
   * Declared after the five descriptors, which static initialization sets first in textual order,
   * so the unmodifiable list holds them all by the time any constructor reads it.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(cells, sections, loadMoreAction, isLoadingMoreData, hasMore));
}
