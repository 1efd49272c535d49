/*
 * Builds a new PopupControllerImpl on each call to get, resolving its seven dependencies from the
 * provider's scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.popup.ValidityDatesPopupProvider;
import com.pelranex.popup.WhatsNewPopupProvider;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DeviceService;

public final class PopupControllerImpl_ItchProvider extends ItchNewInstanceProvider<PopupControllerImpl> {
  @Override
  public PopupControllerImpl get() {
    // The lookups follow the constructor's parameter order: application state, key-value storage,
    // analytics, string source, what's-new provider, validity-dates provider, device service. The
    // application state, analytics and device service are passed on only to the user-comments
    // provider the controller builds for itself.
    return new PopupControllerImpl(scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(WhatsNewPopupProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ValidityDatesPopupProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()));
  }
}
