/*
 * Builds product cells by packing the product information and section into a
 * ProductCellViewModel.Context. It then asks the ViewModelsFactory for the view model registered
 * for ProductCellViewModel with that context type.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.product.ProductInformation;

@FieldsAndParametersAreNonnullByDefault
public class ProductCellViewModelFactoryImpl implements ProductCellViewModelFactory {
    private final ViewModelsFactory viewModelsFactory;

    /**
     * Package-private; the Itch provider in this package constructs it.
     */
    ProductCellViewModelFactoryImpl(ViewModelsFactory viewModelsFactory) {
        this.viewModelsFactory = viewModelsFactory;
    }

    @Override
    public ProductCellViewModelImpl buildProductCell(ProductInformation data, SectionType sectionType) {
        ProductCellViewModel.Context context = ProductCellViewModel.Context.builder()
                .withProductInformation(data)
                .withSource(sectionType)
                .build();

        // The cast requires the factory's registration for ProductCellViewModel to yield a
        // ProductCellViewModelImpl; any other type throws ClassCastException here.
        return (ProductCellViewModelImpl) viewModelsFactory.getViewModel(ProductCellViewModel.class, ProductCellViewModel.Context.class, context);
    }
}
