/*
 * Describes the five properties of the empty-state cell view model: the search icon, the message,
 * the reset button, that button's tap action and an identifier. Each is a PropertyField that pairs
 * a property name with its getter name, setter name and value class. All five are gathered into
 * one fixed, unmodifiable list that every meta instance hands to the base class.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductFiltersEmptyCellViewModelMeta extends SCRATCHBaseModelMeta<ProductFiltersEmptyCellViewModelBase> {

    /*
     * Property Fields
     */

    public static final PropertyField<ImageViewModel> searchIcon =
           new PropertyField<ImageViewModel>(
                   "searchIcon",
                   "getSearchIcon",
                   "setSearchIcon",
                   ImageViewModel.class
            );


    public static final PropertyField<LabelViewModel> message =
           new PropertyField<LabelViewModel>(
                   "message",
                   "getMessage",
                   "setMessage",
                   LabelViewModel.class
            );


    public static final PropertyField<ButtonViewModel> resetFiltersButton =
           new PropertyField<ButtonViewModel>(
                   "resetFiltersButton",
                   "getResetFiltersButton",
                   "setResetFiltersButton",
                   ButtonViewModel.class
            );


    /**
     * The tap action is a property of its own, stored apart from the button it drives. The cell
     * implementation copies it onto the button when it is set.
     */
    public static final PropertyField<Action> resetFiltersButtonTapAction =
           new PropertyField<Action>(
                   "resetFiltersButtonTapAction",
                   "getResetFiltersButtonTapAction",
                   "setResetFiltersButtonTapAction",
                   Action.class
            );


    /**
     * Declared with Object.class, so any identifier value fits and no narrower type is checked.
     */
    public static final PropertyField<Object> identifier =
           new PropertyField<Object>(
                   "identifier",
                   "getIdentifier",
                   "setIdentifier",
                   Object.class
            );

    /*
     * Property List
     */

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
           ProductFiltersEmptyCellViewModelMeta.searchIcon,
           ProductFiltersEmptyCellViewModelMeta.message,
           ProductFiltersEmptyCellViewModelMeta.resetFiltersButton,
           ProductFiltersEmptyCellViewModelMeta.resetFiltersButtonTapAction,
           ProductFiltersEmptyCellViewModelMeta.identifier
    ));

    /*
     * Constructor
     */

    public ProductFiltersEmptyCellViewModelMeta(ProductFiltersEmptyCellViewModelBase model, boolean isUpdateModel, boolean autoCommit) {
        // Every instance passes the same shared list, so the property order is identical across
        // models. The model and both flags are forwarded unchanged.
        super(model, isUpdateModel, autoCommit, propertyFields);
    }
}
