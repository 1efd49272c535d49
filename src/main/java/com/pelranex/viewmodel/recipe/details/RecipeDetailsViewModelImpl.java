/*
 * Turns a recipe-details route into a populated screen view model. build validates the route,
 * stores the recipe id and tap source, and installs the component instances in one transaction
 * with loading switched on. onAttach subscribes to the recipe controller's detail fetch. The
 * result writes into those same component instances and maps ingredient groups into checkbox view
 * models. The ingredientGroups field is shared state: ingredient taps, select-all and add-to-list
 * all stream over it. The nested listener and mappers reach the view model through
 * SCRATCHWeakReference and skip their work when get returns null.
 */
package com.pelranex.viewmodel.recipe.details;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.OnProductClickedListener;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.IngredientGroupViewData;
import com.pelranex.controller.viewdata.IngredientViewData;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.controller.viewdata.RecipeViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.Screen;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModelBase;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModelBase;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.recipe.cells.RecipeSummaryViewModelFactory;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModelBase;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as its own factory: build configures this instance and returns it rather than creating a
 * new one.
 */
@FieldsAndParametersAreNonnullByDefault
public class RecipeDetailsViewModelImpl extends RecipeDetailsViewModelBase implements ViewModelFactory<RecipeDetailsViewModel, SCRATCHRoute> {

    private final LocalizedStringSource stringSource;
    private final RecipeController recipeController;
    private final ShoppingListController shoppingListController;
    private final RecipeSummaryViewModelFactory recipeSummaryViewModelFactory;
    private final ViewModelsFactory viewModelsFactory;
    /**
     * Set only in build; onAttach and addItemsToList read it, so build must run before attach.
     */
    private String recipeId;
    /**
     * Parsed from the route's "source" parameter and passed to analytics when the recipe loads.
     */
    private RecipeTapSource source;
    private final AnalyticsController analyticsController;

    /**
     * Created once and handed to the transaction in build. setRecipeCallbackResult later changes
     * these same objects instead of replacing them, so the attached view sees the loaded values.
     */
    private ImageURIViewModelBase mainImage = ComponentFactory.buildImageURI();
    private LabelViewModelBase recipeTitle = ComponentFactory.buildLabel();
    private LabelViewModelBase typeOfDish = ComponentFactory.buildLabel();
    private HtmlLabelViewModelBase directions = ComponentFactory.buildHtmlLabel();

    private ButtonViewModelBase addItemsToListButton = ComponentFactory.buildButton();
    private CheckboxViewModelBase selectAllButton = ComponentFactory.buildCheckbox();
    /**
     * Built through the plain builder rather than ComponentFactory; its title and tap are filled
     * in by buildExpendNutritionalFactsButton.
     */
    private ButtonViewModelBase expendNutritionalFactsButton = ButtonViewModelBase.builder().build();

    /**
     * Empty until a fetch succeeds. Over this empty list, allIngredientsSelected is true and
     * anyIngredientSelected is false.
     */
    private List<RecipeIngredientGroupViewModel> ingredientGroups = Collections.emptyList();

    public RecipeDetailsViewModelImpl(@Nonnull LocalizedStringSource stringSource,
                                      @Nonnull RecipeController recipeController,
                                      @Nonnull ShoppingListController shoppingListController,
                                      @Nonnull AnalyticsController analyticsController,
                                      @Nonnull RecipeSummaryViewModelFactory recipeSummaryViewModelFactory,
                                      @Nonnull ViewModelsFactory viewModelsFactory) {
        // Base defaults are applied before any dependency is stored, so the final fields below are
        // still unassigned at this point.
        applyDefaults();
        this.recipeSummaryViewModelFactory = recipeSummaryViewModelFactory;
        this.stringSource = stringSource;
        this.recipeController = recipeController;
        this.shoppingListController = shoppingListController;
        this.analyticsController = analyticsController;
        this.viewModelsFactory = viewModelsFactory;
    }

    @Override
    public RecipeDetailsViewModel build(SCRATCHRoute route) {
        // Path segment 1 holds the recipe id; List.get throws if the path has fewer than two
        // segments.
        Validate.isTrue(AppRoute.RECIPE_DETAILS.matches(route));
        Validate.notEmpty(route.getPathSegments().get(1), "Recipe id can't be null");
        Validate.notEmpty(route.getParam("source"), "Source can't be null");

        recipeId = route.getPathSegments().get(1);
        // valueOf throws IllegalArgumentException when the parameter does not name a
        // RecipeTapSource constant.
        source = RecipeTapSource.valueOf(route.getParam("source"));
        // Cleared so that a second build on the same instance does not keep ingredients from an
        // earlier recipe.
        ingredientGroups = Collections.emptyList();

        // Every component is set in one transaction; isLoading stays true until the fetch callback
        // clears it.
        startTransaction()
                .isLoading(true)
                .recipeTitle(buildRecipeTitle())
                .mainImage(buildMainImage())
                .typeOfDish(buildDishType())
                .ingredientsSectionTitle(buildIngredientsSectionTitle())
                .ingredientGroups(ingredientGroups)
                .directionsSectionTitle(buildDirectionsSectionTitle())
                .directions(buildDirections())
                .addItemsToListButton(buildAddItemsToListButton())
                .selectAllButton(buildSelectAllButton())
                .expendNutritionalFactsButton(buildExpendNutritionalFactsButton())
                .apply();

        AttachDetachHelper.setup().with(this);
        return this;
    }

    @Override
    public void onAttach(SCRATCHSubscriptionManager scratchSubscriptionManager) {
        // The base attach runs first, so the subscription manager is set up before the fetch
        // subscribes on it.
        super.onAttach(scratchSubscriptionManager);

        // The subscription is tied to the manager passed in. The consumer receives this view model
        // as its second argument instead of capturing it.
        recipeController.getRecipeDetails(recipeId)
                .subscribe(scratchSubscriptionManager, this, new FetchRecipeDetailConsumer());
    }

    /**
     * Static, so it holds no implicit reference to the view model; the view model arrives per call
     * from the subscription.
     */
    private static class FetchRecipeDetailConsumer implements SCRATCHConsumer2<CallbackResultViewData<RecipeViewData>, RecipeDetailsViewModelImpl> {
        @Override
        public void accept(CallbackResultViewData<RecipeViewData> recipeDetailsViewDataCallbackResult,
                           RecipeDetailsViewModelImpl viewModel) {
            viewModel.setRecipeCallbackResult(recipeDetailsViewDataCallbackResult);
        }
    }

    /**
     * On success, fills every component from the recipe; on failure, shows the error's localized
     * message. isLoading is cleared in both cases.
     */
    private void setRecipeCallbackResult(CallbackResultViewData<RecipeViewData> recipeCallbackResult) {
        if (recipeCallbackResult.isSuccess()) {
            RecipeViewData recipe = recipeCallbackResult.getResult();
            // The stored title is what addItemsToList later sends through getTitle.
            setTitle(recipe.getTitle());
            mainImage.setImageURI(recipe.getImage());
            recipeTitle.setText(recipe.getTitle());
            typeOfDish.setText(recipe.getTypeOfDish());

            setQuickInfos(recipeSummaryViewModelFactory.buildQuickInfos(recipe));

            // Both the summary and the full facts view model are installed only when the facts
            // exist and report valid. Otherwise areNutritionalFactsAvailable is left as it was.
            if (recipe.getNutritionalFacts() != null && recipe.getNutritionalFacts().isValid()) {

                RecipeNutritionalFactsSummaryViewModel summaryViewModel =
                        viewModelsFactory.getViewModel(RecipeNutritionalFactsSummaryViewModel.class,
                                RecipeNutritionalFactsViewData.class,
                                recipe.getNutritionalFacts());
                setNutritionalFactsSummary(summaryViewModel);

                RecipeNutritionalFactsViewModel factsViewModel =
                        viewModelsFactory.getViewModel(RecipeNutritionalFactsViewModel.class,
                                RecipeNutritionalFactsViewData.class,
                                recipe.getNutritionalFacts());
                setNutritionalFacts(factsViewModel);
                setAreNutritionalFactsAvailable(true);
            }

            // The field is assigned before the setter, so the selection helpers and button updates
            // already see the new groups.
            ingredientGroups = mapIngredientGroups(recipe.getIngredientGroups());
            setIngredientGroups(ingredientGroups);

            // Preparation steps go through cleanHtml before display; a null value stays null.
            directions.setText(cleanHtml(recipe.getPreparationSteps()));

            trackViewRecipeDetail(recipe);
        } else {
            showErrorMessage(recipeCallbackResult.getError().getLocalizedMessage());
        }

        setIsLoading(false);
    }

    // Strips anchor tags and the "lighter" font-weight inline style.
    @Nullable
    private String cleanHtml(@Nullable String htmlString) {
        // The first replacement removes opening and closing anchor tags in any case, each up to
        // its first '>'. For example, <A href="x">Link</a> becomes Link. The second removes only
        // that exact style attribute text, with its spacing as written.
        if (htmlString == null) return null;
        htmlString = htmlString.replaceAll("(?i)</?(?:a).*?>", "");
        htmlString = htmlString.replaceAll("style=\"font-weight: lighter;\"", "");
        return htmlString;
    }

    /**
     * Stream.ofNullable turns a null list into an empty result, so the field never becomes null.
     */
    private List<RecipeIngredientGroupViewModel> mapIngredientGroups(@Nullable List<IngredientGroupViewData> ingredientGroups) {
        return Stream
                .ofNullable(ingredientGroups)
                .map(new IngredientGroupMapper(this))
                .collect(Collectors.toList());
    }

    private LabelViewModelBase buildRecipeTitle() {
        return recipeTitle;
    }

    private LabelViewModelBase buildDishType() {
        return typeOfDish;
    }

    /**
     * The placeholder shows until setRecipeCallbackResult sets the recipe's image URI.
     */
    private ImageURIViewModelBase buildMainImage() {
        mainImage.setPlaceholderImage(PelranexImageResource.PLACEHOLDER_RECIPE);
        return mainImage;
    }

    private LabelViewModelBase buildIngredientsSectionTitle() {
        return LabelViewModelBase.builder()
                .text(stringSource.get(LocalizedString.RECIPES_INGREDIENTS))
                .build();
    }

    private LabelViewModelBase buildDirectionsSectionTitle() {
        return LabelViewModelBase.builder()
                .text(stringSource.get(LocalizedString.RECIPES_STEPS))
                .build();
    }

    private HtmlLabelViewModel buildDirections() {
        return directions;
    }

    private ButtonViewModelBase buildAddItemsToListButton() {
        addItemsToListButton.setTitle(stringSource.get(LocalizedString.RECIPE_ADD_ITEMS_TO_LIST));
        // Starts disabled; updateAddToListButton enables it only while at least one ingredient is
        // checked.
        addItemsToListButton.setIsEnabled(false);
        // The action receives the view model as selfRef, so the tap calls back into it without an
        // inner-class capture of this.
        addItemsToListButton.setTap(new ActionImpl<RecipeDetailsViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull RecipeDetailsViewModelImpl selfRef) {
                selfRef.addItemsToList();
            }
        });

        return addItemsToListButton;
    }

    private void addItemsToList() {
        // Sends the keywords of the checked ingredients, the recipe id and the stored title.
        // AddToListListener receives the outcome callbacks.
        shoppingListController.onAddRecipeKeywordsToFavouriteListClicked(getSelectedKeywords(), recipeId, getTitle(), new AddToListListener(this));
    }

    private ButtonViewModelBase buildExpendNutritionalFactsButton() {
        expendNutritionalFactsButton.setTitle(stringSource.get(LocalizedString.RECIPE_SHOW_NUTRITIONAL_FACTS));
        expendNutritionalFactsButton.setTap(new ActionImpl<RecipeDetailsViewModelImpl>(this) {
            @Override
            protected void perform(RecipeDetailsViewModelImpl selfRef) {
                selfRef.expendNutritionalFacts();
            }
        });
        return expendNutritionalFactsButton;
    }

    private void expendNutritionalFacts() {
        // The title is picked from the state before it flips. When collapsed, the title becomes
        // the "hide" text and the section becomes expanded; the reverse happens on the next tap.
        expendNutritionalFactsButton.setTitle(stringSource.get
                (areNutritionalFactsExpanded() ? LocalizedString.RECIPE_SHOW_NUTRITIONAL_FACTS :
                        LocalizedString.RECIPE_HIDE_NUTRITIONAL_FACTS));
        setAreNutritionalFactsExpanded(!areNutritionalFactsExpanded());
    }

    private CheckboxViewModel buildSelectAllButton() {
        selectAllButton.setTitle(stringSource.get(LocalizedString.RECIPE_SELECT_ALL));
        selectAllButton.setTap(new ActionImpl<RecipeDetailsViewModelImpl>(this) {
            @Override
            protected void perform(RecipeDetailsViewModelImpl selfRef) {
                selfRef.selectAll();
            }
        });
        return selectAllButton;
    }

    private void selectAll() {
        // Toggles in one direction for all ingredients. With 3 ingredients of which 2 are checked,
        // allMatch is false, so isChecked is true: all 3 become checked and the add button
        // enables. If all are already checked, all become unchecked.
        boolean isChecked = !allIngredientsSelected();
        getRecipeIngredients().forEach(new Consumer<RecipeIngredientViewModel>() {
            @Override
            public void accept(RecipeIngredientViewModel recipeIngredientViewModel) {
                recipeIngredientViewModel.getCheckbox().setIsChecked(isChecked);
            }
        });
        updateAddToListButton();
    }

    private List<String> getSelectedKeywords() {
        // Keeps group and ingredient order, and yields one entry per checked ingredient.
        return getRecipeIngredients()
                .filter(recipeIngredientViewModel -> recipeIngredientViewModel.getCheckbox().isChecked())
                .map(RecipeIngredientViewModel::getKeywords)
                .toList();
    }

    private boolean allIngredientsSelected() {
        // allMatch is true on an empty stream, so with no ingredients selectAll computes false and
        // changes nothing.
        return getRecipeIngredients()
                .allMatch(new Predicate<RecipeIngredientViewModel>() {
                    @Override
                    public boolean test(RecipeIngredientViewModel recipeIngredientViewModel) {
                        return recipeIngredientViewModel.getCheckbox().isChecked();
                    }
                });
    }

    private boolean anyIngredientSelected() {
        // anyMatch is false on an empty stream, which keeps the add button disabled before any
        // ingredient loads.
        return getRecipeIngredients()
                .anyMatch(new Predicate<RecipeIngredientViewModel>() {
                    @Override
                    public boolean test(RecipeIngredientViewModel recipeIngredientViewModel) {
                        return recipeIngredientViewModel.getCheckbox().isChecked();
                    }
                });
    }

    private Stream<RecipeIngredientViewModel> getRecipeIngredients() {
        // Flattens every group's ingredients in order. It is rebuilt from the current field on
        // each call, so it always reflects the latest groups.
        return Stream.of(ingredientGroups)
                .flatMap(new Function<RecipeIngredientGroupViewModel, Stream<RecipeIngredientViewModel>>() {
                    @Override
                    public Stream<RecipeIngredientViewModel> apply(RecipeIngredientGroupViewModel ingredientGroup) {
                        return Stream.of(ingredientGroup.getIngredients());
                    }
                });
    }

    private void updateAddToListButton() {
        addItemsToListButton.setIsEnabled(anyIngredientSelected());
    }

    private void updateSelectAllButton() {
        // Keeps the select-all checkbox in step after a single ingredient is tapped: it is checked
        // only when every ingredient is.
        selectAllButton.setIsChecked(allIngredientsSelected());
    }

    @Override
    public void trackScreenView(@Nullable Object data) {
        // Uses the fixed RecipeDetail screen from getAnalyticsScreen.
        analyticsController.trackScreenView(getAnalyticsScreen(), data);
    }

    private void trackViewRecipeDetail(RecipeViewData recipe) {
        // Sends the recipe with its tap source, then a RecipeDetail screen view carrying the
        // recipe title as data.
        analyticsController.trackRecipeDetail(recipe, source);
        analyticsController.trackScreenView(Screen.RecipeDetail, recipe.getTitle());
    }

    @Override
    public Screen getAnalyticsScreen() {
        return Screen.RecipeDetail;
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AddToListListener implements OnProductClickedListener {
        private final SCRATCHWeakReference<RecipeDetailsViewModelImpl> weakParent;

        private AddToListListener(@Nullable RecipeDetailsViewModelImpl parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public void showProductWasAddedMessage(String productTitle) {
            RecipeDetailsViewModelImpl viewModel = weakParent.get();
            if (viewModel != null) {
                viewModel.showToastMessage(Toaster.success(productTitle));
            }
        }

        @Override
        public void showProductAddError(String error) {
            RecipeDetailsViewModelImpl viewModel = weakParent.get();
            if (viewModel != null) {
                viewModel.showErrorMessage(error);
            }
        }

        @Override
        public void showCreateShoppingListDialog(ShoppingListCreationDialogListener dialogListener) {
            RecipeDetailsViewModelImpl viewModel = weakParent.get();
            if (viewModel != null) {
                // Both the view model and its navigation delegate may be absent; the popup is only
                // requested when both exist.
                RecipeDetailsNavigationDelegate delegate = viewModel.getNavigationDelegate();
                if (delegate != null) {
                    delegate.showAddShoppingListPopup(dialogListener);
                }
            }
        }

        @Override
        public void showFavouriteShoppingListDetailFetchError(String error) {
            RecipeDetailsViewModelImpl viewModel = weakParent.get();
            if (viewModel != null) {
                viewModel.showErrorMessage(error);
            }
        }
    }

    /**
     * Maps one group into a view model. The title label is hidden when the title is blank, and the
     * group's ingredients go through an IngredientMapper. A null ingredient list yields an empty
     * one.
     */
    private static class IngredientGroupMapper implements Function<IngredientGroupViewData, RecipeIngredientGroupViewModel> {
        private final SCRATCHWeakReference<RecipeDetailsViewModelImpl> weakParent;

        private IngredientGroupMapper(RecipeDetailsViewModelImpl parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public RecipeIngredientGroupViewModel apply(IngredientGroupViewData ingredientGroup) {
            return RecipeIngredientGroupViewModelBase.builder()
                    .title(LabelViewModelBase.builder()
                            .text(ingredientGroup.getTitle())
                            .isHidden(SCRATCHStringUtils.isBlank(ingredientGroup.getTitle())).build())
                    .ingredients(Stream
                            .ofNullable(ingredientGroup.getIngredients())
                            .map(new IngredientMapper(weakParent.get()))
                            .collect(Collectors.toList()))
                    .build();
        }
    }

    /**
     * Maps an ingredient to a checkbox whose title is the description, flagged as HTML when the
     * description contains a tag. HTML_PATTERN matches a '<' to '>' span in which quoted parts may
     * hold '>': "1 <b>cup</b>" matches, while "a < b" has no closing '>' and does not.
     */
    public static class IngredientMapper implements Function<IngredientViewData, RecipeIngredientViewModel> {
        private static Pattern HTML_PATTERN = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>");

        private final SCRATCHWeakReference<RecipeDetailsViewModelImpl> weakParent;

        private IngredientMapper(@Nullable RecipeDetailsViewModelImpl parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public RecipeIngredientViewModel apply(IngredientViewData ingredient) {
            CheckboxViewModelBase.Builder viewModelBuilder = CheckboxViewModelBase.builder()
                    .title(ingredient.getDescription())
                    .containsHtml(hasHTMLTags(ingredient.getDescription()));

            RecipeDetailsViewModelImpl parent = weakParent.get();
            // A tap action is attached only while the parent is still reachable.
            if (parent != null) {
                viewModelBuilder.tap(new ActionImpl<RecipeDetailsViewModelImpl>(parent) {
                    @Override
                    protected void perform(RecipeDetailsViewModelImpl parent) {
                        // Enables or disables the add button first, then syncs the select-all
                        // checkbox from the new checked states.
                        parent.updateAddToListButton();
                        parent.updateSelectAllButton();
                    }
                });
            }

            return RecipeIngredientViewModelBase.builder()
                    .checkbox(viewModelBuilder.build())
                    .keywords(ingredient.getKeywords())
                    .build();
        }

        private boolean hasHTMLTags(String string) {
            // find looks for a tag anywhere in the string, not a full-string match.
            return HTML_PATTERN.matcher(string).find();
        }
    }
}
