/*
 * Turns a CategoryViewData into a subcategory row view model by filling this instance's name,
 * product count and identifier in one transaction. The constructor runs applyDefaults first, and
 * the provider class creates a new instance per request.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.CategoryViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CatalogSubcategoryItemViewModelImpl extends CatalogSubcategoryItemViewModelBase
        implements ViewModelFactory<CatalogSubcategoryItemViewModel, CategoryViewData> {


    public CatalogSubcategoryItemViewModelImpl() {
        applyDefaults();
    }

    /**
     * Returns false for every argument, so content comparison never reports a match.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return false;
    }

    /**
     * Writes into and returns this instance. tapAction is not touched here, so it keeps whatever
     * value it already held.
     */
    @Override
    public CatalogSubcategoryItemViewModel build(CategoryViewData categoryViewData) {

          // The count is wrapped in parentheses; for example, a count of 12 becomes the label
          // "(12)". The internal name identifies the row; a category without one uses its
          // display name.
          this.startTransaction()
                  .name(buildLabel(categoryViewData.getDisplayName()))
                  .productCount(buildLabel("("+categoryViewData.getProductCount()+")"))
                  .identifier(SCRATCHStringUtils.defaultString(categoryViewData.getInternalName(), SCRATCHStringUtils.defaultString(categoryViewData.getDisplayName())))
                  .apply();

        return this;
    }

    /**
     * Builds a visible label whose text first passes through SCRATCHStringUtils.defaultString.
     */
    private LabelViewModel buildLabel(@Nullable String text){
        return LabelViewModelBase.builder()
                .isHidden(false)
                .text(SCRATCHStringUtils.defaultString(text))
                .build();
    }
}
