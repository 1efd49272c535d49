/*
 * Describes the seven bindable properties of the all-flyers screen model to the SCRATCH base meta.
 * Each PropertyField holds the property name, its getter and setter names, and its value type.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta class for the {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel} implementation.
 */
public class AllFlyersViewModelMeta extends SCRATCHBaseModelMeta<AllFlyersViewModelBase> {

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#getAllFlyers()}.
     */
    public static final PropertyField<GridViewModel> allFlyers =
            new PropertyField<GridViewModel>("allFlyers", "getAllFlyers", "setAllFlyers", GridViewModel.class);

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#getDialog()}.
     */
    public static final PropertyField<DialogViewModel> dialog =
            new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#getTitle()}.
     */
    public static final PropertyField<String> title =
            new PropertyField<String>("title", "getTitle", "setTitle", String.class);

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#getSubtitle()}.
     */
    public static final PropertyField<String> subtitle =
            new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#isLoading()}.
     */
    public static final PropertyField<Boolean> isLoading =
            new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#isBlockingLoading()}.
     */
    public static final PropertyField<Boolean> isBlockingLoading =
            new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    /*
     * ModelField definition for {@link com.pelranex.viewmodel.flyer.AllFlyersViewModel#getAnalyticsScreen()}.
     */
    public static final PropertyField<Screen> analyticsScreen =
            new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);


    /**
     * Lists every field above in a fixed order, wrapped in an unmodifiable list so callers cannot
     * add or remove entries. A new property must be added both as a field and to this list before
     * the base meta will see it.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{
            allFlyers,
            dialog,
            title,
            subtitle,
            isLoading,
            isBlockingLoading,
            analyticsScreen
    }));

    /**
     * The model and both flags are passed unchanged to the base class, together with the shared
     * field list.
     */
    public AllFlyersViewModelMeta(AllFlyersViewModelBase model, boolean forPopulate, boolean lockFields) {
        super(model, forPopulate, lockFields, propertyFields);
    }
}
