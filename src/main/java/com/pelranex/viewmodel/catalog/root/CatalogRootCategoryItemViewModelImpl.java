package com.pelranex.viewmodel.catalog.root;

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

/**
 * Acts as its own factory: build() fills this instance with the category's name and icon and
 * returns it, so each cell needs a fresh instance from the Itch provider. The tap action is set
 * afterwards by the root categories screen.
 */
public class CatalogRootCategoryItemViewModelImpl extends CatalogRootCategoryItemViewModelBase
        implements ViewModelFactory<CatalogRootCategoryItemViewModel, CategoryViewData> {

    public CatalogRootCategoryItemViewModelImpl() {
        applyDefaults();
    }

    @Override
    public CatalogRootCategoryItemViewModel build(CategoryViewData categoryViewData) {
        // The internal name identifies the category; browse-all has none and uses its display name.
        String identifier = SCRATCHStringUtils.defaultString(categoryViewData.getInternalName(), SCRATCHStringUtils.defaultString(categoryViewData.getDisplayName()));
        startTransaction()
                .name(buildLabel(categoryViewData.getDisplayName()))
                .icon(buildImageViewModel(ProductCategoryImageMapper.getCategoryImage(categoryViewData.getIconIdentifier())))
                .identifier(identifier)
                .apply();
        return this;
    }

    /**
     * Always false, so content comparison never treats two cells as equal.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return false;
    }

    private LabelViewModel buildLabel(@Nullable String text) {
        return LabelViewModelBase.builder()
                .isHidden(false)
                .text(SCRATCHStringUtils.defaultString(text))
                .build();
    }

    private ImageViewModel buildImageViewModel(ImageResource imageResource) {
        return ImageViewModelBase.builder()
                .isHidden(false)
                .imageResource(imageResource)
                .build();
    }
}
