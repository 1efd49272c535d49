/*
 * Creates the stamps actions: one for the entry page and one for redeeming a gift.
 */
package com.pelranex.util.stamps;

import javax.annotation.Nonnull;

public interface StampsActionFactory {
    @Nonnull
    StampsAction createGoToStampsAction();

    @Nonnull
    StampsAction createGoToStampsGiftAction(String giftCode);
}
