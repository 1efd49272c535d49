/*
 * Turns product-service HTTP operations into observable view data for browsing categories.
 * getRootCategories wraps each root category from the response in view data. getSubCategories
 * builds a product search request from the query, takes subcategories from the facet titled
 * "category" or "catégorie", and takes brands from all facets. Both methods attach their handling
 * to the operation's finish event before starting it, and report a failed or null result as the
 * localized category fetch error. The createCategoryQueryViewData overloads return
 * ProductQueryViewDataImpl instances, which getSubCategories needs because it casts its argument
 * to that type.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.controller.CategoryController;
import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoriesViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.controller.viewdata.impl.BrandViewDataImpl;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.CategoriesViewDataImpl;
import com.pelranex.controller.viewdata.impl.CategoryViewDataImpl;
import com.pelranex.controller.viewdata.impl.HierarchicalCategory;
import com.pelranex.controller.viewdata.impl.ProductQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.SubCategoryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Category;
import com.pelranex.model.Facet;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchResponse;
import com.pelranex.model.RootCategoriesResponse;
import com.pelranex.model.querybuilder.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryControllerImpl implements CategoryController {

    /**
     * Facet titles are lowercased before they are compared, so both names must stay lowercase to
     * match.
     */
    private static final String CATEGORY_FACET_FRENCH_NAME = "catégorie";
    private static final String CATEGORY_FACET_ENGLISH_NAME = "category";
    private static final String TAG = CategoryControllerImpl.class.getName();
    private ProductHttpOperationFactory productHttpOperationFactory;
    private LocalizedStringSource localizedStringSource;
    private QueryBuilder queryBuilder;

    public CategoryControllerImpl(ProductHttpOperationFactory productHttpOperationFactory, LocalizedStringSource localizedStringSource, QueryBuilder queryBuilder) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<List<CategoryViewData>>> getRootCategories() {
        final SCRATCHObservableImpl<CallbackResultViewData<List<CategoryViewData>>> observable = new SCRATCHObservableImpl<>(true);
        SCRATCHHttpOperation<RootCategoriesResponse> operation = productHttpOperationFactory.getRootCategories();

        // The listener is attached before start() below, so the finish event already has a
        // subscriber when it fires.
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<RootCategoriesResponse>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<RootCategoriesResponse> event) {
                if (event != null && event.isSuccess()) {
                    RootCategoriesResponse response = event.getSuccessValue();

                    // A successful result with no response or no category list is reported as an
                    // error.
                    if (response != null && response.categories() != null) {
                        List<CategoryViewData> categories = new ArrayList<>();

                        // Categories keep the response order, and an empty category list is still
                        // reported as a success with an empty list.
                        for (Category category : response.categories()) {
                            categories.add(new CategoryViewDataImpl(category));
                        }

                        observable.notifyEvent(new CallbackResultViewDataImpl<>(categories));
                    } else {
                        observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CATEGORY_FETCH_ERROR)));
                    }
                } else {
                    // A null event and an unsuccessful one both take this branch: they are logged
                    // under the class tag and turned into the localized error.
                    HttpHelper.printErrors(TAG, event);
                    observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CATEGORY_FETCH_ERROR)));
                }
            }
        });

        operation.start();
        // Returned at once; the result arrives later through notifyEvent in the callback above.
        return observable;
    }

    @Override
    public CategoryQueryViewData createCategoryQueryViewData(CategoryViewData categoryViewData) {
        // The new query carries only the chosen category; nothing else is set on it here.
        ProductQueryViewDataImpl productQueryViewDataImpl = new ProductQueryViewDataImpl();
        productQueryViewDataImpl.setCategoryViewData(categoryViewData);
        return productQueryViewDataImpl;
    }

    @Override
    public CategoryQueryViewData createCategoryQueryViewData(CategoryQueryViewData categoryQueryViewData) {
        return new ProductQueryViewDataImpl(categoryQueryViewData);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<CategoriesViewData>> getSubCategories(final CategoryQueryViewData categoryQueryViewData) {
        // Precondition: the query must be a ProductQueryViewDataImpl, such as one made by
        // createCategoryQueryViewData; any other implementation throws ClassCastException here.
        final ProductQueryViewDataImpl productQueryViewDataImpl = (ProductQueryViewDataImpl) categoryQueryViewData;
        final HierarchicalCategory category = categoryQueryViewData.getCategoryViewData();
        ProductSearchRequest productSearchRequest = queryBuilder.buildProductRequest(productQueryViewDataImpl);

        SCRATCHHttpOperation<ProductSearchResponse> operation  = productHttpOperationFactory.getAvailableProducts(productSearchRequest);

        // The finish event is mapped rather than subscribed to, so the returned observable emits
        // the converted result for each finish event.
        SCRATCHObservable<CallbackResultViewData<CategoriesViewData>> callbackResultViewDataCallback = operation.didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<ProductSearchResponse>, CallbackResultViewData<CategoriesViewData>>() {
            @Override
            public CallbackResultViewData<CategoriesViewData> apply(SCRATCHOperationResult<ProductSearchResponse> result) {
                if(result != null && result.isSuccess()) {
                    ProductSearchResponse response = result.getSuccessValue();
                    List<CategoryViewData> viewDatas = new ArrayList<>();

                    // With no facets, the result is still a success, holding an empty subcategory
                    // list and no brands.
                    if(response.facets() != null) {
                        for (Facet facet : response.facets()) {
                            // Lowercasing lets a title such as "Category" or "CATÉGORIE" match the
                            // constants.
                            String title = facet.title().toLowerCase();
                            if ((title.equals(CATEGORY_FACET_ENGLISH_NAME) || title.equals(CATEGORY_FACET_FRENCH_NAME))) {

                                if(facet.values() != null) {
                                    for(Facet.FacetValue facetValue : facet.values()) {
                                        // Each subcategory reuses the parent category's icon
                                        // identifier, passed through defaultString.
                                        SubCategoryViewDataImpl viewData = new SubCategoryViewDataImpl(facetValue, SCRATCHStringUtils.defaultString(categoryQueryViewData.getCategoryViewData().getIconIdentifier()));

                                        // A fresh list is built for each subcategory so that they
                                        // share no list. For example, a parent with ancestors
                                        // ["food"] and internal name "dairy" gives each child the
                                        // path ["food", "dairy"].
                                        List<String> parentHierarchicalInternalNames = new ArrayList<String>(category.getParentHierarchicalInternalNames());
                                        parentHierarchicalInternalNames.add(category.getInternalName());
                                        viewData.setParentHierarchicalInternalNames(parentHierarchicalInternalNames);

                                        viewDatas.add(viewData);
                                    }
                                }
                            }
                        }

                        // Brands are built from every facet, not only the category facet.
                        List<BrandViewData> brands = BrandViewDataImpl.buildBrands(null, response.facets());

                        CategoriesViewData categoriesViewData = new CategoriesViewDataImpl(viewDatas, brands);
                        return new CallbackResultViewDataImpl<>(categoriesViewData);
                    } else {
                        CategoriesViewData categoriesViewData = new CategoriesViewDataImpl(viewDatas, Collections.<BrandViewData>emptyList());
                        return new CallbackResultViewDataImpl<>(categoriesViewData);
                    }
                } else {
                    HttpHelper.printErrors(TAG, result);
                    return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CATEGORY_FETCH_ERROR));
                }
            }
        });

        operation.start();
        return callbackResultViewDataCallback;
    }
}
