/*
 * Creates a new AddressBookControllerIGA on every get() call. It takes the AddressBookService and
 * LocalizedStringSource bound without qualifiers in the inherited scope, in constructor order.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AddressBookService;

public final class AddressBookControllerIGA_ItchProvider extends ItchNewInstanceProvider<AddressBookControllerIGA> {
    @Override
    public AddressBookControllerIGA get() {
        return new AddressBookControllerIGA(
                scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
