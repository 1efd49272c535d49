package com.pelranex.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * String checks and clean-ups used by the app's screens and services.
 */
public final class StringUtils {

    private static final Pattern DIGITS = Pattern.compile("[0-9]+");
    /** Ten digits, as the commerce server stores North American numbers. */
    private static final Pattern ORCKESTRA_PHONE_NUMBER = Pattern.compile("[0-9]{10}");
    /** A Canadian postal code, "A1A 1A1", with or without the space, in any case. */
    private static final Pattern POSTAL_CODE = Pattern.compile("[ABCEGHJ-NPRSTVXY][0-9][ABCEGHJ-NPRSTV-Z] ?[0-9][ABCEGHJ-NPRSTV-Z][0-9]", Pattern.CASE_INSENSITIVE);
    private static final Pattern EMAIL = Pattern.compile("[A-Z0-9._%+'-]+@[A-Z0-9.-]+\\.[A-Z]{2,}", Pattern.CASE_INSENSITIVE);
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");
    private static final Pattern NON_ALPHANUMERIC = Pattern.compile("[^A-Za-z0-9]");

    private StringUtils() {
    }

    /**
     * Trimmed text; null stays null.
     */
    @Nullable
    public static String safeTrim(@Nullable String text) {
        return text == null ? null : text.trim();
    }

    /**
     * Only digits, at least one.
     */
    public static boolean isNumeric(@Nullable String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    public static boolean isValidOrckestraPhoneNumber(@Nullable String phoneNumber) {
        return phoneNumber != null && ORCKESTRA_PHONE_NUMBER.matcher(phoneNumber).matches();
    }

    public static boolean isValidPostalCode(@Nullable String postalCode) {
        return postalCode != null && POSTAL_CODE.matcher(postalCode.trim()).matches();
    }

    public static boolean isEmailValid(@Nullable String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * An absolute web address, with a scheme and a host.
     */
    public static boolean isValidUri(@Nullable String text) {
        if (text == null) {
            return false;
        }
        try {
            final URI uri = new URI(text.trim());
            return uri.getScheme() != null && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * The number without its leading zeros: "00123" gives "123", "000" gives "0".
     */
    @Nullable
    public static String getNonLeftZeroPaddedString(@Nullable String number) {
        if (number == null) {
            return null;
        }
        int start = 0;
        while (start < number.length() - 1 && number.charAt(start) == '0') {
            start++;
        }
        return number.substring(start);
    }

    /**
     * The text without its HTML tags; null stays null.
     */
    @Nullable
    public static String stripHtmlTags(@Nullable String html) {
        return html == null ? null : HTML_TAG.matcher(html).replaceAll("");
    }

    /**
     * Only the letters and digits of the text: "ab-12 c" gives "ab12c".
     */
    @Nullable
    public static String alphaNumericPhrase(@Nullable String text) {
        return text == null ? null : NON_ALPHANUMERIC.matcher(text).replaceAll("");
    }

    /**
     * Each word with its first letter in upper case and the rest in lower case.
     */
    @Nullable
    public static String capitalizePhrase(@Nullable String phrase) {
        if (phrase == null) {
            return null;
        }
        final StringBuilder builder = new StringBuilder(phrase.length());
        boolean wordStart = true;
        for (char c : phrase.toLowerCase(Locale.getDefault()).toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
