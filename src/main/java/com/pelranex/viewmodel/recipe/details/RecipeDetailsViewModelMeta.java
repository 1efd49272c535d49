/*
 * Declares the field metadata for the recipe details view model. There is one static PropertyField
 * per property, each pairing a field name with a getter name, a setter name and a value class. An
 * unmodifiable list of all twenty-one fields is handed by the constructor to SCRATCHBaseModelMeta.
 * The getter and setter strings follow the pattern RecipeIngredientGroupViewModelBase uses, where
 * getField and updateField calls are keyed on Meta constants like these.
 */
package com.pelranex.viewmodel.recipe.details;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parameterised on RecipeDetailsViewModelBase, the model whose accessors the getter and setter
 * strings name; the constants are static, so every instance of this class shares them.
 */
public class RecipeDetailsViewModelMeta extends SCRATCHBaseModelMeta<RecipeDetailsViewModelBase> {
    /**
     * Each constant takes, in order, the field name, the getter name, the setter name and the
     * value class; here all three strings share the stem mainImage.
     */
    public static final PropertyField<ImageURIViewModel> mainImage = new PropertyField<>("mainImage", "getMainImage", "setMainImage", ImageURIViewModel.class);
    public static final PropertyField<LabelViewModel> recipeTitle = new PropertyField<>("recipeTitle", "getRecipeTitle", "setRecipeTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> typeOfDish = new PropertyField<>("typeOfDish", "getTypeOfDish", "setTypeOfDish", LabelViewModel.class);
    public static final PropertyField<RecipeQuickInfosViewModel> quickInfos = new PropertyField<>("quickInfos", "getQuickInfos", "setQuickInfos", RecipeQuickInfosViewModel.class);
    public static final PropertyField<LabelViewModel> ingredientsSectionTitle = new PropertyField<>("ingredientsSectionTitle", "getIngredientsSectionTitle", "setIngredientsSectionTitle", LabelViewModel.class);
    /**
     * List.class is raw, so the element type RecipeIngredientGroupViewModel exists only in the
     * declared generic type and is erased at run time; nothing here checks the list's contents.
     */
    public static final PropertyField<List<RecipeIngredientGroupViewModel>> ingredientGroups = new PropertyField<>("ingredientGroups", "getIngredientGroups", "setIngredientGroups", List.class);
    public static final PropertyField<LabelViewModel> directionsSectionTitle = new PropertyField<>("directionsSectionTitle", "getDirectionsSectionTitle", "setDirectionsSectionTitle", LabelViewModel.class);
    public static final PropertyField<HtmlLabelViewModel> directions = new PropertyField<>("directions", "getDirections", "setDirections", HtmlLabelViewModel.class);
    public static final PropertyField<ButtonViewModel> addItemsToListButton = new PropertyField<>("addItemsToListButton", "getAddItemsToListButton", "setAddItemsToListButton", ButtonViewModel.class);
    public static final PropertyField<CheckboxViewModel> selectAllButton = new PropertyField<>("selectAllButton", "getSelectAllButton", "setSelectAllButton", CheckboxViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsSummaryViewModel> nutritionalFactsSummary = new PropertyField<>("nutritionalFactsSummary", "getNutritionalFactsSummary", "setNutritionalFactsSummary", RecipeNutritionalFactsSummaryViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsViewModel> nutritionalFacts = new PropertyField<>("nutritionalFacts", "getNutritionalFacts", "setNutritionalFacts", RecipeNutritionalFactsViewModel.class);
    /**
     * Boolean fields name their getter without a get prefix, so the getter string equals the field
     * name, as for areNutritionalFactsExpanded, isLoading and isBlockingLoading below.
     */
    public static final PropertyField<Boolean> areNutritionalFactsAvailable = new PropertyField<>("areNutritionalFactsAvailable", "areNutritionalFactsAvailable", "setAreNutritionalFactsAvailable", Boolean.class);
    public static final PropertyField<Boolean> areNutritionalFactsExpanded = new PropertyField<>("areNutritionalFactsExpanded", "areNutritionalFactsExpanded", "setAreNutritionalFactsExpanded", Boolean.class);
    /**
     * All three strings share the expendNutritionalFactsButton stem, so a rename has to change the
     * field name, getter string and setter string together.
     */
    public static final PropertyField<ButtonViewModel> expendNutritionalFactsButton = new PropertyField<>("expendNutritionalFactsButton", "getExpendNutritionalFactsButton", "setExpendNutritionalFactsButton", ButtonViewModel.class);
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    /**
     * title and subtitle hold plain String values, unlike recipeTitle, which holds a
     * LabelViewModel.
     */
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * isLoading and isBlockingLoading are two separate Boolean fields; nothing in this metadata
     * ties one to the other.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    /**
     * The only field whose value class comes from the analytics service package rather than a view
     * model package.
     */
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Passes the shared propertyFields list up with the model and both flags; instances are only
     * created after class initialization, so the list is already built when this runs.
     */
    public RecipeDetailsViewModelMeta(RecipeDetailsViewModelBase model, boolean strict, boolean validateNonnull) {
        super(model, strict, validateNonnull, propertyFields);
    }

    /**
     * Static fields initialize in textual order, so this list must stay after the twenty-one
     * constants it references; placed above them, the array would capture nulls. The array keeps
     * declaration order, and the unmodifiable wrapper makes add or remove throw
     * UnsupportedOperationException.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{mainImage, recipeTitle, typeOfDish, quickInfos, ingredientsSectionTitle, ingredientGroups, directionsSectionTitle, directions, addItemsToListButton, selectAllButton, nutritionalFactsSummary, nutritionalFacts, areNutritionalFactsAvailable, areNutritionalFactsExpanded, expendNutritionalFactsButton, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen}));
}
