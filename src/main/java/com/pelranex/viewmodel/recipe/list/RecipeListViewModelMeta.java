/*
 * Describes each recipe list field as a PropertyField holding its name, getter name, setter name
 * and value type. RecipeListViewModelBase uses these descriptors as keys when it reads and writes
 * its delegate's fields. propertyFields lists all seven descriptors in a fixed order in an
 * unmodifiable list, and it is handed to SCRATCHBaseModelMeta together with the model and two
 * inclusion flags.
 */
package com.pelranex.viewmodel.recipe.list;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeListViewModelMeta extends SCRATCHBaseModelMeta<RecipeListViewModelBase> {
    public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * The getter name here is isLoading rather than getIsLoading, which matches the Boolean getter
     * in RecipeListViewModelBase; isBlockingLoading below follows the same pattern.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                    grid,
                    dialog,
                    title,
                    subtitle,
                    isLoading,
                    isBlockingLoading,
                    analyticsScreen
            )
    );

    public RecipeListViewModelMeta(RecipeListViewModelBase model, boolean includeParent, boolean includeOnlyAttributes) {
        super(model, includeParent, includeOnlyAttributes, propertyFields);
    }
}
