package com.pelranex.api.ecom.payment.online;

import com.pelranex.model.payment.SavedCard;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * The cards a customer saved.
 */
public interface GetSavedCardsResponse {
    @Nonnull
    List<SavedCard> cards();
}
