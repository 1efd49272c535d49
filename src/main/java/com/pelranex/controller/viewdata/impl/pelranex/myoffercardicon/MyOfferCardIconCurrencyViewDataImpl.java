/*
 * Turns an offer's raw middle text into a currency label for card icons whose parse type is
 * CURRENCY. getCorrectedCurrencyText does the parsing. Amounts containing '¢' only lose their
 * dots. Other amounts are read as dollars and rounded up to two decimals, then shown as whole
 * cents below one or as a dollar string otherwise. getMiddleText and getCorrectedMiddleText both
 * start from the subclass's getRawMiddleText and share that helper, but differ in whether the dot
 * is kept.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

abstract class MyOfferCardIconCurrencyViewDataImpl extends MyOfferCardIconViewData {
    MyOfferCardIconCurrencyViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public String getMiddleText() {
        // Returns null when the raw text is null or cannot be parsed as a number. Example: "$2.5"
        // is corrected to "$2.50" and then shown as "$250", because the dot is dropped.
        String middleText = getRawMiddleText();
        if (middleText != null) {
            String correctedCurrencyText = getCorrectedCurrencyText(middleText);
            if (correctedCurrencyText != null) {
                int dotIndex = MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(middleText, '.');
                // Raw text holding both '¢' and '.' is returned unchanged, so "5.0¢" stays as it
                // is instead of becoming "50¢".
                if (MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(middleText, '¢') != -1 && dotIndex != -1) {
                    correctedCurrencyText = middleText;
                } else {
                    correctedCurrencyText = correctedCurrencyText.replace(".", "");
                }

                return correctedCurrencyText;
            }
        }
        return null;
    }

    @Override
    protected String getCorrectedMiddleText() {
        String middleText = getRawMiddleText();
        int dotIndex = MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(middleText, '.');
        int currencyIndex = MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(middleText, '¢');
        // Unlike getMiddleText, this keeps the dot, so "$2.5" comes back as "$2.50".
        if (dotIndex == -1 || currencyIndex == -1) {
            return getCorrectedCurrencyText(middleText);
        }

        return middleText;
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.CURRENCY;
    }

    private String getCorrectedCurrencyText(String rawMiddleText) {
        String correctedMiddleText = null;
        if (rawMiddleText != null) {
            int currencyIndex = MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(rawMiddleText, '¢');
            if (currencyIndex != -1) {
                correctedMiddleText = rawMiddleText.replace(".", "");
            } else {
                // Without '¢' the text is read as dollars. "0.456" formats with the CEILING
                // rounding mode to ".46", which is below one and becomes "46¢".
                String strippedMiddleText = rawMiddleText.replace("$", "");

                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
                otherSymbols.setDecimalSeparator('.');
                DecimalFormat currencyFormat = new DecimalFormat("#.00", otherSymbols);
                currencyFormat.setRoundingMode(RoundingMode.CEILING);

                try {
                    // Text that is not a number after "$" is removed throws here, which leaves the
                    // result null.
                    String stringPrice = currencyFormat.format(Double.valueOf(strippedMiddleText));
                    Double offerPrice = Double.valueOf(stringPrice);

                    if (offerPrice < 1) {
                        int currencyValue = (int) Math.round(offerPrice * 100);
                        correctedMiddleText = Integer.toString(currencyValue) + "¢";
                    } else {
                        correctedMiddleText = getPaddedCurrency("$" + stringPrice);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return correctedMiddleText;
    }

    private String getPaddedCurrency(String price) {
        // Only a price without '.' is rewritten: its value is truncated to an integer and given
        // ".00". A parse failure yields null.
        if (MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(price, '.') == -1) {
            try {
                price = Double.valueOf(price.replace("$", "")).intValue() + ".00";
                price = "$" + price;
            } catch (NumberFormatException ignored) {
                price = null;
            }
        }

        return price;
    }
}
