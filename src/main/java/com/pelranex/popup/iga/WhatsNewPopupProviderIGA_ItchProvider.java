/*
 * Creates a new WhatsNewPopupProviderIGA on each get call, fetching storage, the localized string
 * source and the device service from the inherited scope by type with empty qualifiers, in the
 * constructor's argument order.
 */
package com.pelranex.popup.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.DeviceService;

public final class WhatsNewPopupProviderIGA_ItchProvider extends ItchNewInstanceProvider<WhatsNewPopupProviderIGA> {
    @Override
    public WhatsNewPopupProviderIGA get() {
        // Because each call constructs a provider, each one rebuilds its item list and reads its
        // strings again.
        return new WhatsNewPopupProviderIGA(scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()));
    }
}
