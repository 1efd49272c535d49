/*
 * Creates a new MoreSectionProviderThriftyFoods on every get() by asking the Itch scope for each
 * constructor dependency by type alone.
 */
package com.pelranex.viewmodel.more.providers.thriftyfoods;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AccountController;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;

/**
 * Being in the same package lets it call the provider's package-private constructor.
 */
public final class MoreSectionProviderThriftyFoods_ItchProvider extends ItchNewInstanceProvider<com.pelranex.viewmodel.more.providers.thriftyfoods.MoreSectionProviderThriftyFoods> {
  @Override
  public com.pelranex.viewmodel.more.providers.thriftyfoods.MoreSectionProviderThriftyFoods get() {
    // Every lookup uses empty qualifiers, so each argument is the unqualified binding of its type.
    // The six arguments must stay in constructor order: AccountController, LocalizedStringSource,
    // ItchPropertyResolver, MoreSectionActionFactory, TelephonyService, SCRATCHDispatchQueue.
    return new MoreSectionProviderThriftyFoods(scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()), scope.get(ItchType.of(MoreSectionActionFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TelephonyService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty()));
  }
}
