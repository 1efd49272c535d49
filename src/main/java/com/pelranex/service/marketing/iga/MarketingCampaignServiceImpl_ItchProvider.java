/*
 * Builds a new MarketingCampaignServiceImpl on every get() call. The shopping cart service,
 * shopping list controller and IGA authentication service are looked up in the scope with empty
 * qualifiers and passed in the constructor's parameter order.
 */
package com.pelranex.service.marketing.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class MarketingCampaignServiceImpl_ItchProvider extends ItchNewInstanceProvider<MarketingCampaignServiceImpl> {
    
    @Override
    public MarketingCampaignServiceImpl get() {
        return new MarketingCampaignServiceImpl(scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()));
    }
}
