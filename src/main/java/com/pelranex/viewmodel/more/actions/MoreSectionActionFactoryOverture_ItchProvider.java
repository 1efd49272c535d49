/*
 * Instance provider that builds a new MoreSectionActionFactoryOverture on each get(), looking up
 * each of the nine constructor arguments in its scope by type with empty qualifiers. The lookups
 * are listed in constructor order, so adding, removing or reordering a constructor parameter needs
 * the matching change here, or the arguments will not line up.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.util.stamps.StampsActionFactory;

public final class MoreSectionActionFactoryOverture_ItchProvider extends ItchNewInstanceProvider<MoreSectionActionFactoryOverture> {

  @Override
  public MoreSectionActionFactoryOverture get() {
    // Each scope.get call is keyed only by the service class with no qualifier, so the scope is
    // expected to supply an unqualified instance of every one of these types.
    return new MoreSectionActionFactoryOverture(scope.get(ItchType.of(AccountController.class),
        ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LogoutGigyaOperationFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TelephonyService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(StampsActionFactory.class), ItchQualifierValues.empty()));
  }
}
