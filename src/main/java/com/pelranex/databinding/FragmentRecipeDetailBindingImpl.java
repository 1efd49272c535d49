/*
 * Implements the recipe detail binding: it maps the inflated view tree into an array, picks out
 * the views and included-layout bindings, and pushes view model data into them when a rebind runs.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, re-reads only the view model properties whose bits are
 * set, re-registers listeners on the objects it reads, and updates the matching views. Each of the
 * six included bindings is invalidated, given the lifecycle owner and executed after the parent,
 * so it sees the values the parent has just set.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.pelranex.R;
import com.pelranex.binding.ButtonBindingAdapters;
import com.pelranex.binding.HtmlLabelBindingAdapterObject;
import com.pelranex.components.NutritionArray;

public class FragmentRecipeDetailBindingImpl extends FragmentRecipeDetailBinding  {

    /**
     * For each parent slot, lists the include tags, the array slots their bindings fill and their
     * layout ids; 17 is the total slot count shared with mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 0 is the FrameLayout root; its main image and loading includes fill slots 10 and
        // 15.
        sIncludes.setIncludes(0, 
            new String[] {"view_recipe_detail_main_image", "view_loading"},
            new int[] {10, 15},
            new int[] { R.layout.view_recipe_detail_main_image,
                R.layout.view_loading});
        // Slot 2 is the LinearLayout mboundView2; its header and quick-info includes fill slots 11
        // and 12.
        sIncludes.setIncludes(2, 
            new String[] {"view_recipe_detail_header", "view_recipe_quick_info"},
            new int[] {11, 12},
            new int[] { R.layout.view_recipe_detail_header,
                R.layout.view_recipe_quick_info});
        // Slot 4 is the view passed as nutritionFactsContainer; its nutritional facts include
        // fills slot 13.
        sIncludes.setIncludes(4, 
            new String[] {"view_recipe_nutitional_facts"},
            new int[] {13},
            new int[] { R.layout.view_recipe_nutitional_facts});
        // Slot 7 is the card mboundView7; its ingredient detail include fills slot 14.
        sIncludes.setIncludes(7, 
            new String[] {"view_recipe_ingredient_detail"},
            new int[] {14},
            new int[] { R.layout.view_recipe_ingredient_detail});
        // Views found only by id, with no binding expressions; ingredient_card lands in slot 16,
        // which the constructor passes as ingredientCard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ingredient_card, 16);
    }
    @NonNull
    private final ViewRecipeDetailMainImageBinding mboundView0;
    @NonNull
    private final ViewLoadingBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ViewRecipeDetailHeaderBinding mboundView21;
    @NonNull
    private final ViewRecipeQuickInfoBinding mboundView22;
    @NonNull
    private final CardView mboundView3;
    @NonNull
    private final ViewRecipeNutitionalFactsBinding mboundView4;
    @NonNull
    private final NutritionArray mboundView5;
    @NonNull
    private final CardView mboundView7;
    @NonNull
    private final ViewRecipeIngredientDetailBinding mboundView71;
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks the root once and fills a 17-slot array; the private constructor then
     * splits that array into fields.
     */
    public FragmentRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed-object slots, matching local field ids 0 to 7 that
        // onFieldChange handles and updateRegistration fills.
        super(bindingComponent, root, 8
            , (androidx.cardview.widget.CardView) bindings[16]
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[4]
            , null
            , null
            , (com.pelranex.shared.views.LocalWebView) bindings[9]
            , (com.pelranex.shared.views.ObservableNestedScrollView) bindings[1]
            , null
            , null
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            );
        // Slots 10 to 15 hold nested bindings, not views; each one is registered as contained so
        // its rebinds flow through this binding.
        this.mboundView0 = (com.pelranex.databinding.ViewRecipeDetailMainImageBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.pelranex.databinding.ViewLoadingBinding) bindings[15];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again once the view is held in a field.
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.pelranex.databinding.ViewRecipeDetailHeaderBinding) bindings[11];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[12];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) bindings[13];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.pelranex.components.NutritionArray) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.pelranex.databinding.ViewRecipeIngredientDetailBinding) bindings[14];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nutritionFactsContainer.setTag(null);
        this.recipePrepSteps.setTag(null);
        this.recipeScrollView.setTag(null);
        this.root.setTag(null);
        this.showAllFacts.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find the
        // existing binding instead of mapping again.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so views are filled
        // even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, which every mask in executeBindings contains (0x2b7, 0x280, 0x281,
     * 0x282, 0x284, 0x290, 0x2a0, 0x300). The next pass therefore re-reads all properties, and the
     * nested bindings are invalidated too so they refresh fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView4.invalidateAll();
        mboundView71.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the six nested bindings
     * has pending work; checking stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 3 and 2 are the same property ids the theme and view model setters pass to
     * notifyPropertyChanged. Any other id is ignored and returns false, so callers can tell
     * whether this layout declares the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A theme change only affects the quick-info include. Bit 0x100 matches just the 0x300 branch
     * in executeBindings, so the view model is not re-read.
     */
    @Override
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * updateRegistration on slot 7 moves the change listener from the previous view model to the
     * new one, or drops it on null, before the field is stored. Bit 0x80 is in every view-model
     * mask, so the next pass re-reads all of its properties.
     */
    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all six nested bindings so values they observe follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed object by the slot it was registered under; a true
     * result tells the base class to request a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelExpendNutritionalFactsButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMainImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeIngredientDetailContainer((com.pelranex.databinding.ViewRecipeIngredientDetailBinding) object, fieldId);
            case 4 :
                return onChangeViewModelDirections((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelDirectionsSectionTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 6 :
                return onChangeNutritionSummary((com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) object, fieldId);
            case 7 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification that all properties changed, marks bit 0x1; a change to one
     * specific property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the quick-info handler: a full change on the expand button model sets bit
     * 0x2, which re-binds the showAllFacts button.
     */
    private boolean onChangeViewModelExpendNutritionalFactsButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelExpendNutritionalFactsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A full change on the main image model sets bit 0x4, which re-reads mainImage and re-binds
     * the main image include.
     */
    private boolean onChangeViewModelMainImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelMainImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIngredientDetailContainer(com.pelranex.databinding.ViewRecipeIngredientDetailBinding IngredientDetailContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A full change on the directions model sets bit 0x10, which re-reads directions and re-binds
     * the preparation steps web view.
     */
    private boolean onChangeViewModelDirections(com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModelDirections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectionsSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDirectionsSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNutritionSummary(com.pelranex.databinding.ViewRecipeNutitionalFactsBinding NutritionSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A full change on the view model sets the same 0x80 bit as setViewModel, so every sub-object
     * is re-read and re-registered.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock; changes that arrive during the pass set
     * fresh bits and trigger another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass uses one view model and one theme,
        // even if a setter runs meanwhile.
        com.pelranex.recipe.QuickInfoTheme theme = mTheme;
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        // Every local starts as null or 0; when the view model is null, these defaults flow to the
        // views and nested bindings.
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelExpendNutritionalFactsButton = null;
        Boolean viewModelAreNutritionalFactsAvailable = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelMainImage = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel viewModelNutritionalFactsSummary = null;
        int nutritionCardVisibility = 0;
        int nutritionDetailsVisibility = 0;
        int scrollViewVisibility = 0;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDirectionsSectionTitle = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel viewModelNutritionalFacts = null;
        com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel viewModelDirections = null;
        Boolean viewModelIsLoading = null;
        Boolean viewModelAreNutritionalFactsExpanded = null;

        // 0x2b7 is the union of all bits that depend on the view model, so a change to the theme
        // alone (0x100) skips every read here.
        if ((dirtyFlags & 0x2b7L) != 0) {



                // Example: a quickInfos change sets only 0x1 and enters only this branch; a new
                // view model (0x80) or invalidateAll (0x200) also enters, since 0x281 contains
                // both bits.
                if ((dirtyFlags & 0x281L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.quickInfos
                            viewModelQuickInfos = viewModel.getQuickInfos();
                        }
                        // Registered even when the value is null, so the listener is removed from
                        // the old quickInfos object; later changes to the new one arrive as local
                        // field 0.
                        updateRegistration(0, viewModelQuickInfos);
            }
                if ((dirtyFlags & 0x282L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expendNutritionalFactsButton
                            viewModelExpendNutritionalFactsButton = viewModel.getExpendNutritionalFactsButton();
                        }
                        updateRegistration(1, viewModelExpendNutritionalFactsButton);
            }
                if ((dirtyFlags & 0x284L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mainImage
                            viewModelMainImage = viewModel.getMainImage();
                        }
                        updateRegistration(2, viewModelMainImage);
            }
                if ((dirtyFlags & 0x290L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.directions
                            viewModelDirections = viewModel.getDirections();
                        }
                        updateRegistration(4, viewModelDirections);
            }

            // These five plain values have no observed slot of their own, so they refresh only
            // when the view model is replaced or fully changed, never on a sub-object
            // notification.
            if ((dirtyFlags & 0x280L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.areNutritionalFactsAvailable
                            viewModelAreNutritionalFactsAvailable = viewModel.areNutritionalFactsAvailable();
                            // read viewModel.nutritionalFactsSummary
                            viewModelNutritionalFactsSummary = viewModel.getNutritionalFactsSummary();
                            // read viewModel.nutritionalFacts
                            viewModelNutritionalFacts = viewModel.getNutritionalFacts();
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                            // read viewModel.areNutritionalFactsExpanded
                            viewModelAreNutritionalFactsExpanded = viewModel.areNutritionalFactsExpanded();
                        }
                        // safeUnbox turns a null Boolean into false. With no view model, the
                        // scroll view is VISIBLE and both nutrition views are GONE.
                        boolean nutritionalFactsAvailable = ViewDataBinding.safeUnbox(viewModelAreNutritionalFactsAvailable);
                        boolean loading = ViewDataBinding.safeUnbox(viewModelIsLoading);
                        boolean nutritionalFactsExpanded = ViewDataBinding.safeUnbox(viewModelAreNutritionalFactsExpanded);
                if((dirtyFlags & 0x280L) != 0) {
                    if(nutritionalFactsAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x280L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x280L) != 0) {
                    if(nutritionalFactsExpanded) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                        // read viewModel.isLoading ? View.INVISIBLE:View.VISIBLE
                        scrollViewVisibility = (loading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                        // read viewModel.areNutritionalFactsExpanded ? View.VISIBLE:View.GONE
                        nutritionDetailsVisibility = (nutritionalFactsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read viewModel.areNutritionalFactsAvailable ? View.VISIBLE:View.GONE
                        nutritionCardVisibility = (nutritionalFactsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

                // Bit 0x20 comes from a full change on the section title object itself, while 0x80
                // and 0x200 come from view-model-wide changes.
                if ((dirtyFlags & 0x2a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.directionsSectionTitle
                            viewModelDirectionsSectionTitle = viewModel.getDirectionsSectionTitle();
                        }
                        updateRegistration(5, viewModelDirectionsSectionTitle);
            }
        }

        // Each view update uses the same mask as the read that produced its value, so a view is
        // touched only when its input could have changed.
        if ((dirtyFlags & 0x284L) != 0) {

                this.mboundView0.setViewModel(viewModelMainImage);
        }
        // The header and ingredient includes get the whole view model, not a sub-object. INVISIBLE
        // while loading keeps the scroll view's space in the layout, which GONE would not.
        if ((dirtyFlags & 0x280L) != 0) {

                this.mboundView01.setIsLoading(viewModelIsLoading);
                this.mboundView21.setViewModel(viewModel);
                this.mboundView3.setVisibility(nutritionCardVisibility);
                this.mboundView4.setViewModel(viewModelNutritionalFactsSummary);
                this.mboundView5.setVisibility(nutritionDetailsVisibility);
                this.mboundView5.setViewModel(viewModelNutritionalFacts);
                this.mboundView71.setViewModel(viewModel);
                this.recipeScrollView.setVisibility(scrollViewVisibility);
        }
        // 0x300 matches only a theme change or invalidateAll, so the quick-info theme is pushed
        // independently of its view model.
        if ((dirtyFlags & 0x300L) != 0) {

                this.mboundView22.setTheme(theme);
        }
        if ((dirtyFlags & 0x281L) != 0) {

                this.mboundView22.setViewModel(viewModelQuickInfos);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

                // The static adapters fill the views from the sub-view-model; when the view model
                // is absent they receive null.
                BindingAdapters.bindLabelViewModel(this.mboundView8, viewModelDirectionsSectionTitle);
        }
        if ((dirtyFlags & 0x290L) != 0) {

                HtmlLabelBindingAdapterObject.bindImageViewModel(this.recipePrepSteps, viewModelDirections);
        }
        if ((dirtyFlags & 0x282L) != 0) {

                ButtonBindingAdapters.bindButtonViewModel(this.showAllFacts, viewModelExpendNutritionalFactsButton);
        }
        // Nested bindings run after the parent has set their variables, so they apply the new
        // values in this same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x200 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quickInfos
        flag 1 (0x2L): viewModel.expendNutritionalFactsButton
        flag 2 (0x4L): viewModel.mainImage
        flag 3 (0x8L): ingredientDetailContainer
        flag 4 (0x10L): viewModel.directions
        flag 5 (0x20L): viewModel.directionsSectionTitle
        flag 6 (0x40L): nutritionSummary
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): theme
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isLoading ? View.INVISIBLE:View.VISIBLE
        flag 11 (0x800L): viewModel.isLoading ? View.INVISIBLE:View.VISIBLE
        flag 12 (0x1000L): viewModel.areNutritionalFactsAvailable ? View.VISIBLE:View.GONE
        flag 13 (0x2000L): viewModel.areNutritionalFactsAvailable ? View.VISIBLE:View.GONE
        flag 14 (0x4000L): viewModel.areNutritionalFactsExpanded ? View.VISIBLE:View.GONE
        flag 15 (0x8000L): viewModel.areNutritionalFactsExpanded ? View.VISIBLE:View.GONE
    flag mapping end*/
}
