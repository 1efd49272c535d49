/*
 * Formats phone numbers for display and strips them back to digits. formatPhoneNumber scans the
 * characters with a small state machine, records where dashes belong in a North American number,
 * then inserts them. formatDisplayedPhoneNumber instead rebuilds the number from its digits alone
 * as a bracketed area code, exchange, line and extension. stripNonNumberChars removes the
 * punctuation that formatDisplayedPhoneNumber adds.
 */
package com.pelranex.util;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;

import javax.annotation.Nullable;

public class PhoneNumberUtil {
    /**
     * States of the formatPhoneNumber scanner: DIGIT at the start or after a digit, PLUS after a
     * leading '+', ONE after a country-code '1', and DASH after a '-'.
     */
    private static final int NANP_STATE_PLUS = 2;
    private static final int NANP_STATE_ONE = 3;
    private static final int NANP_STATE_DASH = 4;
    private static final int NANP_STATE_DIGIT = 1;
    private static final int MAX_PHONE_NUMBER_DIGITS_COUNT = 18;

    public static String formatPhoneNumber(String phoneNumberRaw) {
        if (phoneNumberRaw == null)
            return null;

        int len = phoneNumberRaw.length();
        // Raw strings longer than 15 characters, or of 5 or fewer, are returned exactly as given,
        // dashes included.
        if (len > 15) {
            return phoneNumberRaw;
        }

        // take a shortcut if we don't have all the digits yet
        if (len <= 5) {
            return phoneNumberRaw;
        }

        // Remove existing dashes before reformatting
        String phoneNumberWithoutDashes = phoneNumberRaw.replace("-", "");

        final int len2 = phoneNumberWithoutDashes.length();
        int state = NANP_STATE_DIGIT;
        int ndigits = 0;
        // At most three dashes are recorded: one after a leading 1, and one before each of the
        // fourth and seventh counted digits.
        int[] dashInsertPositions = new int[3];
        int nrInsertPositions = 0;

        String phoneNumberWithDashes = phoneNumberWithoutDashes;
        for (int i = 0; i < len2; i++) {
            char c = phoneNumberWithoutDashes.charAt(i);
            switch (c) {
                case '1':
                    // A '1' before any counted digit, or just after '+', is taken as the country
                    // code and is not counted, so the area code still starts at ndigits 0.
                    if (ndigits == 0 || state == NANP_STATE_PLUS) {
                        state = NANP_STATE_ONE;
                        break;
                    }
                    // a '1' after other digits is handled as a regular digit
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                case '0':
                    // Example "15145551234": the '1' sets ONE, and the '5' at index 1 records a
                    // dash there. Then ndigits 3 and 6 record indexes 4 and 7, giving
                    // "1-514-555-1234". "5145551234" records 3 and 6, giving "514-555-1234".
                    if (state == NANP_STATE_ONE) {
                        // Found either +1 or 1, follow it up with a dash.
                        dashInsertPositions[nrInsertPositions++] = i;
                    } else if ((state != NANP_STATE_DASH) &&
                            ((ndigits == 3) || (ndigits == 6))) {
                        // Found a digit where we need a dash in the number
                        dashInsertPositions[nrInsertPositions++] = i;
                    }
                    state = NANP_STATE_DIGIT;
                    ndigits++;
                    break;

                case '+':
                    if (i != 0) {
                        // Plus not after start: don't handle.
                        return phoneNumberWithDashes;
                    }
                    state = NANP_STATE_PLUS;
                    break;

                case '-':
                    state = NANP_STATE_DASH;
                    break;
                default:
                    // Any other character stops the scan and returns the number with its dashes
                    // removed but none inserted, so "514 555-1234" comes back as "514 5551234".
                    return phoneNumberWithDashes;
            }
        }

        // Example: "5551234" records dashes before indexes 3 and 6; dropping the last leaves
        // "555-1234".
        if (ndigits == 7) {
            // A 7 digit number doesn't get its last dash.
            nrInsertPositions--;
        }
        // Do the insertion. We go left-to-right; each inserted dash
        // shifts the following positions, so the offset is bumped
        // up by 1 after each insertion.
        for (int i = 0, offset = 0; i < nrInsertPositions; i++, offset++) {
            final int pos = dashInsertPositions[i] + offset;
            phoneNumberWithDashes = phoneNumberWithDashes.substring(0, pos).concat("-").concat(phoneNumberWithDashes.substring(pos));
        }
        return phoneNumberWithDashes;
    }

    public static String stripNonNumberChars(String value) {
        // null becomes an empty string, not null.
        if (value == null) return "";
        // Spaces are removed before "ext:", so "(514) 555-1234 ext: 567" reduces to
        // "5145551234567", the digits that formatDisplayedPhoneNumber started from.
        return value.replace("(", "").replace(")", "").replace("-", "").replace(" ", "").replace("ext:", "");
    }

    @ObjectiveCName("formatDisplayedPhoneNumber:")
    @Nullable
    public static String formatDisplayedPhoneNumber(@Nullable String phoneNumberRaw) {
        // null or empty input is returned unchanged.
        if (SCRATCHStringUtils.isNotEmpty(phoneNumberRaw)) {
            final StringBuilder builder = new StringBuilder();
            String phoneNumberNumericOnly = removeNonNummerics(phoneNumberRaw);
            // Only the first 18 digits (indexes 0 to 17) are used; any more are dropped.
            for (int i = 0; i < phoneNumberNumericOnly.length() && i <= (MAX_PHONE_NUMBER_DIGITS_COUNT - 1); i++) {
                // Separators go before digit indexes 0, 3, 6 and 10, so "5145551234567" becomes
                // "(514) 555-1234 ext: 567". Shorter input simply ends early: "51455" gives "(514)
                // 55".
                if (i == 0) {
                    builder.append("(");
                } else if (i == 3) {
                    builder.append(") ");
                } else if (i == 6) {
                    builder.append("-");
                } else if (i == 10) {
                    builder.append(" ext: ");
                }
                builder.append(phoneNumberNumericOnly.charAt(i));
            }
            return builder.toString();
        }
        return phoneNumberRaw;
    }

    private static String removeNonNummerics(String numericWithGarbage) {
        if (SCRATCHStringUtils.isNotEmpty(numericWithGarbage)) {
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < numericWithGarbage.length(); i++) {
                final Character c = numericWithGarbage.charAt(i);
                // Each character is tested alone with StringUtils.isNumeric and kept when it
                // passes.
                if (StringUtils.isNumeric(Character.toString(c))) {
                    builder.append(c);
                }
            }
            return builder.toString();
        }
        return "";
    }
}
