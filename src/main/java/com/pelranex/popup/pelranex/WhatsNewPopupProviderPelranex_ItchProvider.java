/*
 * Itch container factory that builds a new WhatsNewPopupProviderPelranex on every get call. It
 * resolves the storage, localized string source and device service from the scope by type, with
 * empty qualifiers.
 */
package com.pelranex.popup.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.DeviceService;

public final class WhatsNewPopupProviderPelranex_ItchProvider extends ItchNewInstanceProvider<WhatsNewPopupProviderPelranex> {
  @Override
  public WhatsNewPopupProviderPelranex get() {
    // The arguments follow the constructor's parameter order: storage, then string source, then
    // device service.
    return new WhatsNewPopupProviderPelranex(scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()));
  }
}
