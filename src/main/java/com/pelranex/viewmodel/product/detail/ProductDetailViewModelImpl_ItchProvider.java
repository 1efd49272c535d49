/*
 * Builds a new ProductDetailViewModelImpl on every get() call. The provider's inherited scope
 * supplies each of the twelve constructor arguments, looked up by type with an empty qualifier
 * set.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.PromotionController;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;

/**
 * Each get() call produces a separate instance because the method always runs the constructor, and
 * nothing is cached here.
 */
public final class ProductDetailViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductDetailViewModelImpl> {
	/**
	 * The arguments are positional, so the lookups must follow the constructor's parameter order.
	 * To add a dependency, add one more scope.get line at the matching position. Each lookup asks
	 * the scope for the unqualified binding of that type.
	 */
	@Override
	public ProductDetailViewModelImpl get() { return new ProductDetailViewModelImpl(
		scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(ProductCellViewModelFactory.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(PromotionController.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty())
	); }
}
