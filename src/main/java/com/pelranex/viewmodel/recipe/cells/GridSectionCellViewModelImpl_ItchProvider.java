/*
 * Itch provider that builds a new GridSectionCellViewModelImpl on each get call, using the
 * LocalizedStringSource bound in its scope with no qualifier. The new cell still needs initialize
 * with a Context.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class GridSectionCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<GridSectionCellViewModelImpl> {
    @Override
    public GridSectionCellViewModelImpl get() {
        return new GridSectionCellViewModelImpl(this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
