/*
 * Converts between the saved-cards JSON and GetSavedCardsResponse. toObject walks the "cards"
 * array and turns each element into a SavedCardImpl through toSavedCard; fromObject does the
 * reverse through fromSavedCard. mapObject and objectToString are the HTTP mapper entry points,
 * and they delegate to those two methods. Unlike the flag handling in the other mappers,
 * "isDefault" keeps a third state of null. The optional parts, "cardExpiry" and "isDefault", are
 * left out of the written JSON when absent, so reading that JSON back gives null again.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.model.payment.SavedCardImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes a GetSavedCardsResponse: a JSON object whose "cards" array holds one object
 * per card, with its expiry as the object "cardExpiry" and its brand as the provider's code.
 * A response without cards reads as an empty list.
 */
public class GetSavedCardsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetSavedCardsResponse> {
    @Override
    public GetSavedCardsResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(GetSavedCardsResponse object) {
        return fromObject(object).toString();
    }

    public static GetSavedCardsResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        List<SavedCard> cards = new ArrayList<>();
        SCRATCHJsonArray array = node.getJsonArray("cards");
        for (int i = 0; array != null && i < array.size(); i++) {
            SavedCard card = toSavedCard(array.getNode(i));
            if (card != null) {
                cards.add(card);
            }
        }
        GetSavedCardsResponseImpl impl = new GetSavedCardsResponseImpl();
        impl.setCards(Collections.unmodifiableList(cards));
        return impl;
    }

    public static SCRATCHJsonNode fromObject(GetSavedCardsResponse object) {
        if (object == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SavedCard card : object.cards()) {
            array.addNode(fromSavedCard(card));
        }
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        node.setJsonArray("cards", array);
        return node;
    }

    /**
     * A null element gives null, which toObject drops. The expiry is built only when a
     * "cardExpiry" object is present; otherwise it stays unset. The card type is looked up from
     * its string key through CreditCardType.fromKey. "isDefault" is stored as the nullable
     * Boolean, so an absent key stays null instead of becoming false.
     */
    private static SavedCard toSavedCard(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        SavedCardImpl card = new SavedCardImpl();
        card.setId(node.getNullableString("id"));
        SCRATCHJsonNode expiryNode = node.getJsonNode("cardExpiry");
        if (expiryNode != null) {
            SavedCardImpl.CardExpiryImpl expiry = new SavedCardImpl.CardExpiryImpl();
            expiry.setYear(expiryNode.getNullableString("year"));
            expiry.setMonth(expiryNode.getNullableString("month"));
            card.setCardExpiry(expiry);
        }
        card.setHolderName(node.getNullableString("holderName"));
        card.setPaymentToken(node.getNullableString("paymentToken"));
        card.setCardMask(node.getNullableString("cardMask"));
        card.setCardType(CreditCardType.fromKey(node.getNullableString("cardType")));
        card.setExpiryDate(node.getNullableString("expiryDate"));
        card.setIsDefault(node.getNullableBoolean("isDefault"));
        return card;
    }

    /**
     * Writes the reverse of toSavedCard. The expiry object and "isDefault" are omitted when null
     * rather than written as null. A null card type is written as a null "cardType", while any
     * other type is written as its key.
     */
    private static SCRATCHJsonNode fromSavedCard(SavedCard card) {
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        node.setString("id", card.id());
        if (card.cardExpiry() != null) {
            SCRATCHMutableJsonNode expiry = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            expiry.setString("year", card.cardExpiry().year());
            expiry.setString("month", card.cardExpiry().month());
            node.setJsonNode("cardExpiry", expiry);
        }
        node.setString("holderName", card.holderName());
        node.setString("paymentToken", card.paymentToken());
        node.setString("cardMask", card.cardMask());
        node.setString("cardType", card.cardType() == null ? null : card.cardType().getKey());
        node.setString("expiryDate", card.expiryDate());
        if (card.isDefault() != null) {
            node.setBoolean("isDefault", card.isDefault());
        }
        return node;
    }
}
