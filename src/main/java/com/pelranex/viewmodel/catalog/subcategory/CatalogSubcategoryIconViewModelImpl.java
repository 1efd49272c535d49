/*
 * Turns a CategoryViewData into a header icon view model by filling this instance's name label and
 * icon image in one transaction. The no-argument constructor runs applyDefaults first, and the
 * provider class creates one such instance per request.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.util.productCategories.ProductCategoryImageMapper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CatalogSubcategoryIconViewModelImpl extends CatalogSubcategoryIconViewModelBase
        implements ViewModelFactory<CatalogSubcategoryIconViewModel, CategoryViewData> {


    public CatalogSubcategoryIconViewModelImpl() {
        applyDefaults();
    }

    /**
     * Returns false for every argument, so a content comparison with this type never reports a
     * match.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return false;
    }

    /**
     * Writes into and returns this same instance rather than a new one. The icon resource is
     * looked up from the category's icon identifier through ProductCategoryImageMapper, and both
     * components are built visible.
     */
    @Override
    public CatalogSubcategoryIconViewModel build(CategoryViewData categoryViewData) {

          this.startTransaction()
                  .name(buildLabel(String.valueOf(categoryViewData.getDisplayName())))
                  .icon(buildImageViewModel(ProductCategoryImageMapper.getCategoryImage(categoryViewData.getIconIdentifier())))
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

    private ImageViewModel buildImageViewModel(ImageResource imageResource){
        return  ImageViewModelBase.builder()
                .isHidden(false)
                .imageResource(imageResource)
                .build();
    }
}
