/*
 * Describes one grid section: its kind from Type, an optional string identifier, and a nonnull
 * list of cells, each a comparable view model.
 */
package com.pelranex.viewmodel.components.grid;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class GridSectionViewModel implements ObservableViewModel {

    @ParametersAreNonnullByDefault
    public enum Type {
        HEADER,
        SECTION_TITLE,
        ITEMS
    }

    @Nonnull
    @ObjectiveCName("type")
    public abstract Type getType();

    /**
     * Unlike the type and cells, the identifier may be null.
     */
    @Nullable
    @ObjectiveCName("identifier")
    public abstract String getIdentifier();

    @Nonnull
    @ObjectiveCName("cells")
    public abstract List<ComparableViewModel> getCells();

}
