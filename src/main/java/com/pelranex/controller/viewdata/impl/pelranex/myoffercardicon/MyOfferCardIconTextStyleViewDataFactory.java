/*
 * Turns an icon's middle text and its parse type into a list of style spans, one per matched
 * feature. Each parser returns a span or null, and addStyleToList drops the nulls, so the list may
 * be empty but never holds null.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconTextStyleViewData;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class MyOfferCardIconTextStyleViewDataFactory {


    public static List<MyOfferCardIconTextStyleViewData> getTextStyleList(String text, MyOfferCardIconViewData.TextTypeToParse textTypeToParse) {
        List<MyOfferCardIconTextStyleViewData> list = new ArrayList<>();

        // Switching on a null textTypeToParse throws NullPointerException, so callers must always
        // supply a type.
        switch (textTypeToParse) {
            case MULTIPLIER:
                addStyleToList(parseMultiplier(text), list);
                break;
            case PERCENTAGE:
                addStyleToList(parsePercentage(text), list);
                break;
            case CURRENCY:
                addStyleToList(parseCurrencySign(text), list);
                // For CURRENCY, the sign span comes before the cents span. For "$1.99" the list
                // holds (0, 1, SUPERSCRIPT), then (2, 2, SUPERSCRIPT).
                addStyleToList(parseCents(text), list);
                break;
            default:
                // Do nothing, there is nothing to style
                break;
        }

        return list;
    }

    private static void addStyleToList(@Nullable MyOfferCardIconTextStyleViewData style, List<MyOfferCardIconTextStyleViewData> list) {
        if (style != null) {
            list.add(style);
        }
    }

    private static MyOfferCardIconTextStyleViewData parseMultiplier(String text) {
        return parseCharacter('x', text, MyOfferCardIconTextStyleViewData.TextAttribute.SMALL);
    }

    private static MyOfferCardIconTextStyleViewData parsePercentage(String text) {
        return parseCharacter('%', text, MyOfferCardIconTextStyleViewData.TextAttribute.SUPERSCRIPT);
    }

    private static MyOfferCardIconTextStyleViewData parseCurrencySign(String text) {
        MyOfferCardIconTextStyleViewData style = parseCharacter('$', text, MyOfferCardIconTextStyleViewData.TextAttribute.SUPERSCRIPT);
        // Looks for '¢' only when no '$' is found, so at most one currency sign is ever styled.
        if (style == null) {
            style = parseCharacter('¢', text, MyOfferCardIconTextStyleViewData.TextAttribute.SUPERSCRIPT);
        }
        return style;
    }

    private static MyOfferCardIconTextStyleViewData parseCharacter(char character, String text, MyOfferCardIconTextStyleViewData.TextAttribute attribute) {
        // Only the first occurrence of the character is styled; any later ones are left plain.
        int percentIndex = getCharacterIndex(text, character);
        if (percentIndex != -1) {
            return new MyOfferCardIconTextStyleViewDataImpl(percentIndex, 1, attribute);
        }

        return null;
    }

    private static MyOfferCardIconTextStyleViewData parseCents(String text) {
        // Unlike getCharacterIndex, indexOf here throws on null text, so CURRENCY needs non-null
        // text.
        int dotIndex = text.indexOf('.');
        // The span needs at least two characters after the dot. "1.99": dot at 1, 1 + 2 = 3 < 4,
        // so a span is made. "1.9": 1 + 2 = 3 is not < 3, so null is returned.
        if (dotIndex > -1 && dotIndex + 2 < text.length()) {
            return new MyOfferCardIconTextStyleViewDataImpl(dotIndex, 2, MyOfferCardIconTextStyleViewData.TextAttribute.SUPERSCRIPT);
        }

        return null;
    }

    /**
     * Returns the index of the first match, or -1 when there is no match or the text is null.
     */
    public static int getCharacterIndex(String text, char character) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char currentChar = text.charAt(i);
                if (currentChar == character) {
                    return i;
                }
            }
        }

        return -1;
    }
}
