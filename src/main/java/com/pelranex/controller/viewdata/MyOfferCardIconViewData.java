/*
 * Abstract base for the icon on an offer card, built around one MyOffer. Subclasses give the icon
 * type, the top, bottom, reward and raw middle text, and the text type to parse; this class
 * derives the shown middle text, its style runs and whether it gets the bigger size. Localized
 * words come from localizedStringSource, which MyOfferCardIconViewData_ItchInjector fills, so
 * injection must precede any text getter.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon.MyOfferCardIconTextStyleViewDataFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.MyOffer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

abstract public class MyOfferCardIconViewData extends InjectableViewData {
    /**
     * Middle text of at most 5 characters gets the bigger size: "2X" or "$5.00" qualify, while
     * "$10.00" with 6 characters does not.
     */
    private static final int MAXIMUM_MIDDLE_TEXT_LENGTH_FOR_BIGGER_TEXT = 5;

    protected final MyOffer myOffer;
    /**
     * Package-private so the injector can assign it; it stays null until injection.
     */
    LocalizedStringSource localizedStringSource;

    public MyOfferCardIconViewData(MyOffer myOffer) {
        this.myOffer = myOffer;
    }

    @ObjectiveCName("type")
    abstract public MyOfferIconType getType();

    @ObjectiveCName("topText")
    abstract public String getTopText();

    @ObjectiveCName("bottomText")
    abstract public String getBottomText();

    public boolean offsetMiddleTextRight() {
        return true;
    }

    /**
     * Hook for subclasses to rewrite the raw text; getMiddleText, the style list and the size
     * check all read through it.
     */
    protected String getCorrectedMiddleText() {
        return getRawMiddleText();
    }

    @ObjectiveCName("middleText")
    public String getMiddleText() {
        return getCorrectedMiddleText();
    }

    abstract public String getRewardText();


    abstract protected String getRawMiddleText();

    protected abstract TextTypeToParse getTextTypeToParse();

    @ObjectiveCName("middleTextStyleList")
    public List<MyOfferCardIconTextStyleViewData> getMiddleTextStyleList() {
        // A null middle text gives a new empty list; otherwise the factory splits the corrected
        // text into style runs according to getTextTypeToParse.
        return getCorrectedMiddleText() != null ? MyOfferCardIconTextStyleViewDataFactory.getTextStyleList(getCorrectedMiddleText(), getTextTypeToParse()) : new ArrayList<>();
    }

    /**
     * Text already holding '%' is kept as is. Otherwise a number below 1 is read as a fraction:
     * "0.25" gives "25%", and "0.125" gives "12%" because intValue truncates. A number of 1 or
     * more just gains '%', so "15" gives "15%". Non-numeric text gives null.
     */
    protected String getCorrectedPercentageText(String text) {
        String correctedPercentageText;
        int percentSignIndex = MyOfferCardIconTextStyleViewDataFactory.getCharacterIndex(text, '%');
        if (percentSignIndex != -1) {
            correctedPercentageText = text;
        } else {
            try {
                Double doubleCurrencyValue = Double.valueOf(text);
                if (doubleCurrencyValue < 1.0) {
                    correctedPercentageText = Integer.toString(BigDecimal.valueOf(doubleCurrencyValue).movePointRight(2).intValue()) + "%";
                } else {
                    correctedPercentageText = text + "%";
                }
            } catch (NumberFormatException e) {
                correctedPercentageText = null;
            }
        }
        return correctedPercentageText;
    }

    protected String getBonusMilesText() {
        return getBonusText() + " " + getMilesText();
    }

    protected String getBonusText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_BONUS);
    }

    protected String getMilesText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_MILES);
    }

    protected String getEachText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_EACH);
    }

    protected String getOffText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_OFF);
    }

    /**
     * Joins the buy word, icon text 1, the get word and icon text 2 with spaces; icon texts "2"
     * and "1" give the localized form of buy 2 get 1.
     */
    protected String getBuyXGetYText() {
        return getBuyText() + " " + myOffer.offerIconText1() + " " + getGetText() + " " + myOffer.offerIconText2();
    }

    protected String getSaveText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_SAVE);
    }

    private String getBuyText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_BUY);
    }

    protected String getGetText() {
        return localizedStringSource.get(LocalizedString.MYOFFERS_GET);
    }

    public boolean displayBiggerMiddleTextSize() {
        String middleText = getMiddleText();
        return middleText != null && middleText.length() <= MAXIMUM_MIDDLE_TEXT_LENGTH_FOR_BIGGER_TEXT;
    }

    public enum MyOfferIconType {
        AIR_MILES, SAVE, CUSTOM
    }

    public enum TextTypeToParse {
        NONE, MULTIPLIER, CURRENCY, PERCENTAGE
    }
}
