/*
 * Parses, validates and formats credit-card input: it pulls the month and year out of an "MM/YY"
 * expiration string, reformats an expiration as the user types, classifies a card number by its
 * leading digits, groups or strips the spaces in a card number, and maps error-code strings to
 * numeric codes. All methods are static. The one piece of shared state is DATE_FORMATTER, which is
 * guarded by synchronizing on it. getFormattedCreditCardExpirationDate splits its input with
 * getExpirationDateComponents, then cleans each part with getFormattedCreditCardExpirationMonth
 * and getFormattedCreditCardExpirationYear.
 */
package com.pelranex.util.payment.creditcard;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.factory.CalendarFactory;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PaymentCreditCardUtil {

	/**
	 * Two-digit month strings "01" to "12", used as an exact-match whitelist, so "1" or "001" is
	 * not contained.
	 */
	private static final List<String> POSSIBLE_MONTHS;
	/**
	 * Two-digit prefixes that getCreditCardType checks for MASTER_CARD; a number starting "50" or
	 * "56" does not match.
	 */
	private static final List<String> MASTER_CARD_POSSIBLE_PREFIXES;
    private static final SimpleDateFormat DATE_FORMATTER;

	static {
		POSSIBLE_MONTHS = new ArrayList<>();
		POSSIBLE_MONTHS.add("01");
		POSSIBLE_MONTHS.add("02");
		POSSIBLE_MONTHS.add("03");
		POSSIBLE_MONTHS.add("04");
		POSSIBLE_MONTHS.add("05");
		POSSIBLE_MONTHS.add("06");
		POSSIBLE_MONTHS.add("07");
		POSSIBLE_MONTHS.add("08");
		POSSIBLE_MONTHS.add("09");
		POSSIBLE_MONTHS.add("10");
		POSSIBLE_MONTHS.add("11");
		POSSIBLE_MONTHS.add("12");

		MASTER_CARD_POSSIBLE_PREFIXES = new ArrayList<>();
		MASTER_CARD_POSSIBLE_PREFIXES.add("51");
		MASTER_CARD_POSSIBLE_PREFIXES.add("52");
		MASTER_CARD_POSSIBLE_PREFIXES.add("53");
		MASTER_CARD_POSSIBLE_PREFIXES.add("54");
		MASTER_CARD_POSSIBLE_PREFIXES.add("55");

        // Two-digit year pattern: SimpleDateFormat places exactly two digits in its default
        // century window. It is shared across threads, hence the synchronized block in
        // getExpirationYear.
        DATE_FORMATTER = new SimpleDateFormat("yy");
	}

    // region Public methods

    @ObjectiveCName("expirationMonth:")
    public static int getExpirationMonth(@Nullable String expiration) {
		if (SCRATCHStringUtils.isNotEmpty(expiration)) {
			String[] expirationParts = expiration.split("/");

			if (expirationParts.length > 0) {
				// Accepts a single character or an exact whitelisted month: "7/25" gives 7, while
				// "13" or "001" skip parsing and return 0.
				if (expirationParts[0].length() < 2 || POSSIBLE_MONTHS.contains(expirationParts[0])) {
					try {
						return Integer.parseInt(expirationParts[0]);
					} catch (NumberFormatException e) {
						// Will just return 0.
					}
				}
			}
		}
		// Null or empty input, or a first part that fails the month check or parseInt, all end up
		// returning 0.
		return 0;
	}

    @ObjectiveCName("expirationYear:calendarFactory:")
    public static int getExpirationYear(@Nullable String expiration, @Nonnull CalendarFactory calendarFactory) {
		if (SCRATCHStringUtils.isNotEmpty(expiration)) {
			String[] expirationParts = expiration.split("/");

			if (expirationParts.length > 1) {
				// Only up to two characters are tried, so "12/2025" skips parsing and returns 0.
				if (expirationParts[1].length() <= 2) {
					try {
						// setTime below overwrites the current time, so the factory calendar only
						// supplies its settings; YEAR then gives the full four-digit year rather
						// than the two typed digits.
						Calendar calendar = calendarFactory.getCurrentCalendar();
						synchronized (DATE_FORMATTER) { // Is not thread safe, so must sync
							calendar.setTime(DATE_FORMATTER.parse(expirationParts[1]));
						}
						return calendar.get(Calendar.YEAR);
					} catch (Exception e) {
						// Would only fail to parse. Is not numeric.
					}
				}
			}
		}
		return 0;
	}

    @ObjectiveCName("formattedCreditCardExpirationDate:newDate:")
    @Nonnull
    public static String getFormattedCreditCardExpirationDate(@Nullable String oldDate, @Nullable String newDate) {
		// Nulls become empty so the length comparison below always has two strings to compare.
		oldDate = SCRATCHStringUtils.defaultString(oldDate);
		newDate = SCRATCHStringUtils.defaultString(newDate);

		// For example, "1225" splits into ["12","25"], so digits typed without a slash still land
		// in the month and year parts.
		final String[] components = getExpirationDateComponents(newDate);
		final List<String> formattedExpirationComponents = new ArrayList<>();

        if (components.length > 0) {
			// May shorten or pad the month: "3" becomes "03", "13" becomes "1", and non-numeric
			// input becomes empty, which stops formatting.
			String expirationMonth = getFormattedCreditCardExpirationMonth(components[0]);

            if (SCRATCHStringUtils.isNotEmpty(expirationMonth)) {
				formattedExpirationComponents.add(expirationMonth);

                // The year is only appended once the month has both digits.
                if (expirationMonth.length() == 2) {
                    if (components.length > 1) {
						formattedExpirationComponents.add(getFormattedCreditCardExpirationYear(components[1]));
                    } else if (newDate.length() > oldDate.length()) {
						formattedExpirationComponents.add("");
                    }
                }
            }
        }

        // For example, ["12","25"] gives "12/25".
        return SCRATCHStringUtils.join(formattedExpirationComponents, "/");
    }

    @ObjectiveCName("creditCardType")
    @Nonnull
    public static CreditCardType getCreditCardType(@Nullable String creditCardNumber) {
		// Spaces are removed first, so a number already grouped by getFormattedCreditCardNumber
		// still classifies.
		creditCardNumber = SCRATCHStringUtils.defaultString(creditCardNumber).replace(" ", "");

        if (StringUtils.isNumeric(creditCardNumber)) {

            // Checks run in order: a leading 4 wins, then the 51–55 prefixes, then 34 or 37;
            // anything else, or non-numeric input, is UNKNOWN.
            if (creditCardNumber.startsWith("4")) {
                return CreditCardType.VISA;
            }

            if (creditCardNumber.length() >= 2) {
				String numberStartWith = creditCardNumber.substring(0, 2);

                if (MASTER_CARD_POSSIBLE_PREFIXES.contains(numberStartWith)) {
                    return CreditCardType.MASTER_CARD;
                }
            }

            if (creditCardNumber.startsWith("34") || creditCardNumber.startsWith("37")) {
                return CreditCardType.AMEX;
            }
        }

        return CreditCardType.UNKNOWN;
    }

    @ObjectiveCName("lookUpPaySafeErrorCode:")
    public static int lookUpPaySafeErrorCode(@Nullable String code) {
        // Each of the eight listed codes maps to its own value from 22001 to 22008; null or any
        // other string gives 22000.
        if (code != null) {
            switch (code) {
                case "5279":
                    return 22001;
                case "5021":
                    return 22002;
                case "3005":
                    return 22003;
                case "3006":
                    return 22004;
                case "3008":
                    return 22005;
                case "3002":
                    return 22006;
                case "3041":
                    return 22007;
                case "5068":
                    return 22008;
            }
        }
        return 22000;
    }

    // endregion

    @ObjectiveCName("formattedCreditCardNumber:")
    @Nullable
    public static String getFormattedCreditCardNumber(@Nullable String creditCardNumber) {
        if (SCRATCHStringUtils.isNotEmpty(creditCardNumber)) {
			StringBuilder builder = new StringBuilder();
			creditCardNumber = creditCardNumber.trim().replace(" ", "");

			// Inserts a space before every fourth character after the first, so "4111111111111111"
			// becomes "4111 1111 1111 1111"; a shorter final group stays short.
			for (int i = 0; i < creditCardNumber.length(); ++i) {
				if (i % 4 == 0 && i != 0) {
					builder.append(" ");
				}
				builder.append(creditCardNumber.charAt(i));
			}

			creditCardNumber = builder.toString();
        }

        // Null or empty input is returned unchanged, so the result can be null.
        return creditCardNumber;
    }

    @ObjectiveCName("creditCardNumberForPaySafe:")
    @Nonnull
    public static String creditCardNumberForPaySafe(@Nullable String creditCardNumber) {
        // Removes only spaces; null or empty input yields an empty string, never null.
        if (SCRATCHStringUtils.isNotEmpty(creditCardNumber)) {
            return creditCardNumber.replace(" ", "");
        }
        return "";
    }

    // region Private methods

    private static String[] getExpirationDateComponents(String creditCardExpiration) {
        String[] components = creditCardExpiration.split("/");

        // If there is no / in components[0], if it's too long we'll need to add the extra numbers to components[1]
        if (components.length > 0 && components[0].length() > 2) {
			String[] newComponents = new String[2];
			// For example, "123/4": the extra "3" moves to the year part and is merged with "4",
			// giving ["12","34"].
			newComponents[0] = components[0].substring(0, 2);
			newComponents[1] = components[0].substring(2, components[0].length());

			// Merge the previous components[1] into the new components[1].
			if (components.length > 1) {
				newComponents[1] = newComponents[1] + components[1];
			}
			return newComponents;
        }

        // A first part of two characters or fewer is returned as split, including [""] for an
        // empty string.
        return components;
    }

	private static String getFormattedCreditCardExpirationMonth(String creditCardExpirationMonth) {
		String result = "";

		if (StringUtils.isNumeric(creditCardExpirationMonth)) {
			// Only the first two digits count as the month, so "125" is read as "12".
			if (creditCardExpirationMonth.length() > 2) {
				creditCardExpirationMonth = creditCardExpirationMonth.substring(0, 2);
			}

			if (creditCardExpirationMonth.length() == 2) {
				if (POSSIBLE_MONTHS.contains(creditCardExpirationMonth)) {
					result = creditCardExpirationMonth;
				} else {
					// Not a valid month: keep only the first digit if it can still start one
					String firstDigit = creditCardExpirationMonth.substring(0, 1);
					if (firstDigit.equals("0") || firstDigit.equals("1")) {
						result = firstDigit;
					}
				}
			} else if (creditCardExpirationMonth.length() == 1) {
				if (creditCardExpirationMonth.equals("0") || creditCardExpirationMonth.equals("1")) {
					result = creditCardExpirationMonth;
				} else {
					// A single digit from 2 to 9 can only be a one-digit month, so it is
					// zero-padded: "5" becomes "05"; a "0" or "1" is kept as typed, waiting for a
					// second digit.
					result = "0" + creditCardExpirationMonth;
				}
			}
		}

		return result;
	}

    private static String getFormattedCreditCardExpirationYear(String creditCardExpirationYear) {
        if (StringUtils.isNumeric(creditCardExpirationYear)) {
            // Keeps the last two digits, so "2025" becomes "25"; non-numeric input becomes empty.
            if (creditCardExpirationYear.length() > 2) {
				int length = creditCardExpirationYear.length();
				creditCardExpirationYear = creditCardExpirationYear.substring(length - 2,length);
            }
        } else {
			creditCardExpirationYear = "";
        }
        return creditCardExpirationYear;
    }

    // endregion
}
