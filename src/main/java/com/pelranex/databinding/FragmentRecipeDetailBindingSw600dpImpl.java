/*
 * Connects the sw600dp recipe detail screen to a RecipeDetailsViewModel and a QuickInfoTheme
 * through androidx data binding. Setters and change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits, reads only the view-model parts
 * whose bits are set, pushes the values into views and six included layout bindings, and flushes
 * those bindings. Each observable child of the view model sits in one of eight registration slots,
 * and a notification from slot n sets bit 1<<n. Bit 0x100 marks the theme and bit 0x200 marks a
 * full invalidation.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.R;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

/**
 * The private mboundView fields below hold views and included bindings that take part in binding
 * but are reached only through this class.
 */
public class FragmentRecipeDetailBindingSw600dpImpl extends FragmentRecipeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the 22-slot view table that mapBindings fills. Each setIncludes call names the
        // view index that hosts an included layout, the include tags, the slots the include
        // bindings occupy, and their layout resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Index 0, the root FrameLayout, hosts two includes that land in slots 11 and 16; the
        // constructor turns these into mboundView0 and mboundView02.
        sIncludes.setIncludes(0, 
            new String[] {"view_recipe_detail_main_image", "view_loading"},
            new int[] {11, 16},
            new int[] {R.layout.view_recipe_detail_main_image, R.layout.view_loading});
        sIncludes.setIncludes(2, 
            new String[] {"view_recipe_detail_header"},
            new int[] {12},
            new int[] {R.layout.view_recipe_detail_header});
        sIncludes.setIncludes(3, 
            new String[] {"view_recipe_quick_info"},
            new int[] {13},
            new int[] {R.layout.view_recipe_quick_info});
        sIncludes.setIncludes(5, 
            new String[] {"view_recipe_nutitional_facts"},
            new int[] {14},
            new int[] {R.layout.view_recipe_nutitional_facts});
        sIncludes.setIncludes(8, 
            new String[] {"view_recipe_ingredient_detail"},
            new int[] {15},
            new int[] {R.layout.view_recipe_ingredient_detail});
        // Views that have an id but no binding expression still get slots 17 to 21, so the
        // constructor can pass them to the superclass as Guidelines and a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_margin_nutrition, 17);
        sViewsWithIds.put(R.id.right_margin_nutrition, 18);
        sViewsWithIds.put(R.id.left_margin, 19);
        sViewsWithIds.put(R.id.right_margin, 20);
        sViewsWithIds.put(R.id.preperation_steps_container, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    /**
     * The suffixes don't follow slot order: mboundView0 is the main-image include from slot 11,
     * while mboundView01 is the root FrameLayout from slot 0.
     */
    @NonNull
    private final com.pelranex.databinding.ViewRecipeDetailMainImageBinding mboundView0;
    @NonNull
    private final com.pelranex.databinding.ViewLoadingBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.pelranex.databinding.ViewRecipeDetailHeaderBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.pelranex.databinding.ViewRecipeQuickInfoBinding mboundView31;
    /**
     * CardView from slot 4; its visibility follows whether nutritional facts are available.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Section-title TextView, filled through BindingAdapters.bindLabelViewModel.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root once and returns 22 objects, indexed as set up in the static block.
     */
    public FragmentRecipeDetailBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observer slots and matches localFieldId 0 to 7 in onFieldChange.
        // The two null arguments leave those superclass fields null in this class; the other
        // arguments come from the mapped slots.
        super(bindingComponent, root, 8
            , null
            , (com.pelranex.databinding.ViewRecipeIngredientDetailBinding) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.pelranex.components.NutritionArray) bindings[6]
            , (android.view.View) bindings[5]
            , (com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (com.pelranex.shared.views.LocalWebView) bindings[10]
            , (com.pelranex.shared.views.ObservableNestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , null
            , (android.widget.Button) bindings[7]
            );
        // Included bindings are registered with setContainedBinding as children of this binding.
        // setTag(null) on plain views clears the binding tag the layout left on them.
        this.mboundView0 = (com.pelranex.databinding.ViewRecipeDetailMainImageBinding) bindings[11];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.pelranex.databinding.ViewLoadingBinding) bindings[16];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.pelranex.databinding.ViewRecipeDetailHeaderBinding) bindings[12];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[13];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nutritionDetails.setTag(null);
        this.nutritionFactsContainer.setTag(null);
        this.recipePrepSteps.setTag(null);
        this.recipeScrollView.setTag(null);
        this.showAllFacts.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: a full invalidation replaces every pending bit with 0x200.
        // Every mask in executeBindings includes 0x200, so every block runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        nutritionSummary.invalidateAll();
        ingredientDetailContainer.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the six included bindings,
     * checked in this order, has pending work; the first hit returns at once.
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
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (nutritionSummary.hasPendingBindings()) {
            return true;
        }
        if (ingredientDetailContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 3 goes to setTheme and id 2 goes to setViewModel. Any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException at the
        // cast.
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

    @Override
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Only bit 0x100 is set, so on the next pass just the 0x300 block pushes the theme to
            // the quick-info include. The view-model reads are skipped unless other bits are also
            // set.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        // Moves the slot-7 observer from the old view model to the new one, or to none when it is
        // null. Later notifications from it then reach onFieldChange as localFieldId 7.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask (0x281, 0x282, 0x284, 0x290, 0x280, 0x2a0), so
            // a new view model refreshes everything except the theme.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each included binding, so observable values inside the
        // includes follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        nutritionSummary.setLifecycleOwner(lifecycleOwner);
        ingredientDetailContainer.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case sets that
        // slot's dirty bit. Returning true tells the base class a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelExpendNutritionalFactsButton((ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMainImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeIngredientDetailContainer((com.pelranex.databinding.ViewRecipeIngredientDetailBinding) object, fieldId);
            case 4 :
                return onChangeViewModelDirections((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelDirectionsSectionTitle((LabelViewModel) object, fieldId);
            case 6 :
                return onChangeNutritionSummary((com.pelranex.databinding.ViewRecipeNutitionalFactsBinding) object, fieldId);
            case 7 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        // Only fieldId 0 is acted on, and any other property id returns false without setting a
        // bit. Bit 0x1 makes the 0x281 blocks re-read quickInfos and rebind the quick-info
        // include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpendNutritionalFactsButton(ButtonViewModel ViewModelExpendNutritionalFactsButton, int fieldId) {
        // Bit 0x2 drives the 0x282 blocks, which re-read the expand button and rebind
        // showAllFacts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelMainImage, int fieldId) {
        // Bit 0x4 drives the 0x284 blocks, which re-read mainImage and pass it to the main-image
        // include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIngredientDetailContainer(com.pelranex.databinding.ViewRecipeIngredientDetailBinding IngredientDetailContainer, int fieldId) {
        // Bit 0x8 is not in any mask tested by executeBindings. It only keeps hasPendingBindings
        // true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirections(com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModelDirections, int fieldId) {
        // Bit 0x10 drives the 0x290 blocks, which rebind the directions into recipePrepSteps.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectionsSectionTitle(LabelViewModel ViewModelDirectionsSectionTitle, int fieldId) {
        // Bit 0x20 drives the 0x2a0 blocks for the directions section title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNutritionSummary(com.pelranex.databinding.ViewRecipeNutitionalFactsBinding NutritionSummary, int fieldId) {
        // Bit 0x40, like 0x8, is in no executeBindings mask, so it only marks the binding as
        // pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel, int fieldId) {
        // This is the same bit setViewModel uses, so a whole-object notification from the view
        // model re-reads all of its parts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during binding therefore sets bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. With a null viewModel they keep those values, so
        // the views receive null sub-models and the visibilities derived from false.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE = 0;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;
        ButtonViewModel viewModelExpendNutritionalFactsButton = null;
        java.lang.Boolean viewModelAreNutritionalFactsExpanded = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpandedViewVISIBLEViewGONE = 0;
        com.pelranex.recipe.QuickInfoTheme theme = mTheme;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        LabelViewModel viewModelDirectionsSectionTitle = null;
        java.lang.Boolean viewModelAreNutritionalFactsAvailable = null;
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        RecipeNutritionalFactsSummaryViewModel viewModelNutritionalFactsSummary = null;
        RecipeNutritionalFactsViewModel viewModelNutritionalFacts = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelMainImage = null;
        java.lang.Boolean viewModelIsLoading = null;
        com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel viewModelDirections = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpanded = false;

        // A block runs when its own bit, the view-model bit 0x80 or the full-invalidate bit 0x200
        // is set. For example, after setViewModel the flags are 0x80, and 0x80 & 0x281 is nonzero,
        // so quickInfos is read. updateRegistration then moves slot 0 to the new object, even if
        // it is null.
        if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    // read viewModel.quickInfos
                    viewModelQuickInfos = viewModel.getQuickInfos();
                }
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
        // These five values have no observer slot of their own. They are re-read only when the
        // view model itself changes or everything is invalidated (mask 0x280).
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
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.directionsSectionTitle
                    viewModelDirectionsSectionTitle = viewModel.getDirectionsSectionTitle();
                }
            updateRegistration(5, viewModelDirectionsSectionTitle);
        }

        // safeUnbox turns a null Boolean into false, so a missing value counts as not available,
        // not loading and not expanded.
        if ((dirtyFlags & 0x280L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.areNutritionalFactsAvailable)
                androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreNutritionalFactsAvailable);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.areNutritionalFactsExpanded)
                androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreNutritionalFactsExpanded);
            // Each choice is recorded only in the local dirtyFlags copy, using the bit pairs
            // 0x1000/0x2000, 0x400/0x800 and 0x4000/0x8000; mDirtyFlags is not changed.
            if((dirtyFlags & 0x280L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x280L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x280L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpanded) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read viewModel.areNutritionalFactsAvailable ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailable) ? (androidx.constraintlayout.widget.ConstraintLayout.VISIBLE) : (androidx.constraintlayout.widget.ConstraintLayout.GONE));
                // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.widget.RelativeLayout.INVISIBLE) : (android.widget.RelativeLayout.VISIBLE));
                // read viewModel.areNutritionalFactsExpanded ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpandedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpanded) ? (androidx.constraintlayout.widget.ConstraintLayout.VISIBLE) : (androidx.constraintlayout.widget.ConstraintLayout.GONE));
        }

            // Everything here depends only on values read under mask 0x280. The loading include
            // gets the raw Boolean, which may be null, while the views get the unboxed visibility
            // choices.
            if ((dirtyFlags & 0x280L) != 0) {
                    // read view.setViewModel(viewModel)
                    ingredientDetailContainer.setViewModel(viewModel);

                    // read view.setIsLoading(viewModel.isLoading)
                    mboundView02.setIsLoading(viewModelIsLoading);

                    // read view.setViewModel(viewModel)
                    mboundView21.setViewModel(viewModel);

                    // Trace: available true, isLoading false and expanded false give a VISIBLE
                    // nutrition card, a VISIBLE scroll view and a GONE nutritionDetails. The
                    // constants are reached through ConstraintLayout and RelativeLayout but are
                    // View's own values.
                    mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsAvailableViewVISIBLEViewGONE);
                    nutritionDetails.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAreNutritionalFactsExpandedViewVISIBLEViewGONE);

                    // read view.setViewModel(viewModel.nutritionalFacts)
                    nutritionDetails.setViewModel(viewModelNutritionalFacts);

                    // read view.setViewModel(viewModel.nutritionalFactsSummary)
                    nutritionSummary.setViewModel(viewModelNutritionalFactsSummary);

                    // While loading, INVISIBLE rather than GONE keeps the scroll view's space in
                    // the layout.
                    recipeScrollView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewINVISIBLEViewVISIBLE);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    // read view.setViewModel(viewModel.mainImage)
                    mboundView0.setViewModel(viewModelMainImage);
            }
            // The theme is pushed only for its own bit or a full invalidation, not when the view
            // model changes.
            if ((dirtyFlags & 0x300L) != 0) {
                    // read view.setTheme(theme)
                    mboundView31.setTheme(theme);
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    // read view.setViewModel(viewModel.quickInfos)
                    mboundView31.setViewModel(viewModelQuickInfos);
            }
            // The title label is refreshed only for its own slot bit 0x20, a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    // read BindingAdapters.bindLabelViewModel(view, viewModel.directionsSectionTitle)
                    BindingAdapters.bindLabelViewModel(this.mboundView9, viewModelDirectionsSectionTitle);
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    // read com.pelranex.binding.HtmlLabelBindingAdapterObject.bindImageViewModel(viewText, viewModel.directions)
                    com.pelranex.binding.HtmlLabelBindingAdapterObject.bindImageViewModel(this.recipePrepSteps, viewModelDirections);
            }
            // The button adapter receives whatever the view model returned, including null when
            // there is no view model.
            if ((dirtyFlags & 0x282L) != 0) {
                    // read com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(view, viewModel.expendNutritionalFactsButton)
                    com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.showAllFacts, viewModelExpendNutritionalFactsButton);
            }
        // Each included binding is flushed in this order before this method returns, rather than
        // waiting for its own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(nutritionSummary);
        executeBindingsOn(ingredientDetailContainer);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
