package com.pelranex.util;

/**
 * Util class for AirMiles related processing.
 */
public class AirMilesUtil {

    /**
     * Length checked by validation and formatting; it includes the final check digit.
     */
    public static final int CARD_NUMBER_DIGIT_COUNT = 11;

    /**
     * @return trimed and cleaned air miles number
     */
    public static String trimAirMilesNumber(String airmilesNumber) {
        // Removes every space, including inner ones, and then trims other leading or trailing
        // whitespace. A null input throws.
        return airmilesNumber.replace(" ", "").trim();
    }

    /**
     * Checks if air miles number is valid.
     *
     * @return is the air miles number is valid
     */
    public static boolean isValidCardNumber(String airmilesNumber) {
        boolean isValidNumber = false;

        // All zeros would pass the checksum (weighted sum 0, remainder 0, check digit 0), so it is
        // rejected explicitly.
        if (airmilesNumber != null && airmilesNumber.length() == CARD_NUMBER_DIGIT_COUNT
                && !"00000000000".equals(airmilesNumber)) {
            // Any non-digit character makes parseInt throw, which lands in the catch and gives
            // false.
            try {
                //weighting digit
                int idx1 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(0))) * 6;
                //weighting digit
                int idx2 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(1))) * 5;
                //weighting digit
                int idx3 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(2))) * 4;
                //weighting digit
                int idx4 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(3))) * 3;
                //weighting digit
                int idx5 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(4))) * 8;
                //weighting digit
                int idx6 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(5))) * 7;
                //weighting digit
                int idx7 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(6))) * 6;
                //weighting digit
                int idx8 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(7))) * 5;
                //weighting digit
                int idx9 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(8))) * 4;
                //weighting digit
                int idx10 = Integer.parseInt(String.valueOf(airmilesNumber.charAt(9))) * 3;

                int idxchksum = Integer.parseInt(String.valueOf(airmilesNumber.charAt(10)));

                int weightsum = idx1 + idx2 + idx3 + idx4 + idx5 + idx6 + idx7 + idx8 + idx9 + idx10;
                int remainder = weightsum % 11;

                // Mod-11 check digit. Remainder 0 or 1 requires a check digit of 0; otherwise the
                // check digit must be 11 - remainder. For example, "10000000005" has weighted sum
                // 6, remainder 6 and check digit 5.
                if (remainder < 2) {
                    if (idxchksum == 0) {
                        isValidNumber = true;
                    }
                } else if (idxchksum == (11 - remainder)) {
                    isValidNumber = true;
                }
            } catch (Exception exception) {
                isValidNumber = false;
            }
        }
        return isValidNumber;
    }

    /**
     * Adds white space in given card number. Separate character in form of 4-3-4.
     *
     * @return formatted string
     */
    @SuppressWarnings("magicnumber")
    public static String formatCardNumberWithSpaces(String card) {

        if (card == null) {
            return null;
        }

        // Only 11-character input is spaced; any other length is returned as given. Breaks before
        // indexes 4 and 7 give 4-3-4: "12345678901" becomes "1234 567 8901".
        if (card.length() == CARD_NUMBER_DIGIT_COUNT) {
            card = card.replace(" ", "");
            StringBuilder spacedCard = new StringBuilder();

            for (int i = 0; i < card.length(); i++) {
                if (i == 4 || i == 7) {
                    spacedCard.append(' ');
                }
                spacedCard.append(card.charAt(i));
            }

            card = spacedCard.toString();
        }

        return card;
    }

}
