package com.pelranex.viewmodel.checkout.address;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Builds a new AddressPhoneNumberEntryDialogViewModelImpl on every get(), with its constructor
 * arguments resolved from the scope in their order, unqualified.
 */
public final class AddressPhoneNumberEntryDialogViewModelImpl_ItchProvider extends ItchNewInstanceProvider<AddressPhoneNumberEntryDialogViewModelImpl> {
    @Override
    public AddressPhoneNumberEntryDialogViewModelImpl get() {
        return new AddressPhoneNumberEntryDialogViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
