/*
 * Produces stamps web app addresses asynchronously, as promises of the full URL string, either for
 * the entry page or for claiming a gift code.
 */
package com.pelranex.util.stamps;

import com.dralanor.scratch.core.event.SCRATCHPromise;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface StampsUrlFactory {
    @Nonnull
    SCRATCHPromise<String> createStampsUrl();

    @Nonnull
    SCRATCHPromise<String> createGiftClaimUrlFromGiftCode(String giftCode);
}
