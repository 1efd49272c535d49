/*
 * Assigns the LocalizedStringSource that the given ItchScope resolves by type, with empty
 * qualifiers, to a MyOfferTransactionViewDataImpl. getTransactionsText reads that field, so this
 * injection must run first.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

@SuppressWarnings("unchecked")
public final class MyOfferTransactionViewDataImpl_ItchInjector extends ItchInjector<MyOfferTransactionViewDataImpl>
{
    public MyOfferTransactionViewDataImpl_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(MyOfferTransactionViewDataImpl instance)
    {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
