/*
 * Plain JUnit checks of how CustomUriParser sorts links into scheme types, and of the StringUtils
 * rules for checkout fields.
 */
package com.pelranex.util;

import com.pelranex.Banner;
import com.pelranex.BuildConfig;
import com.pelranex.util.scheme.RecipeScheme;
import com.pelranex.util.scheme.Scheme;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContentLinkAndFieldRulesTest {

    @Test
    public void contentLinksOpenRecipesOrWebPagesAndNothingElse() {
        // Sets the current banner before parsing. The links build their scheme from the same
        // banner name, lowercased with Locale.ROOT so the device locale cannot change it.
        Banner.setCurrent(BuildConfig.BANNER);
        Scheme recipe = CustomUriParser.parse(BuildConfig.BANNER.toLowerCase(Locale.ROOT) + "://recipes/123");
        assertEquals(CustomUriParser.SchemeType.RECIPE, recipe.getSchemeType());
        assertEquals("123", ((RecipeScheme) recipe).getRecipeId());
        assertEquals(CustomUriParser.SchemeType.WEB, CustomUriParser.parse("https://example.org/a").getSchemeType());
        // Same scheme, but the stores host is INVALID; of the hosts tried, only recipes is
        // recognised.
        assertEquals(CustomUriParser.SchemeType.INVALID, CustomUriParser.parse(BuildConfig.BANNER.toLowerCase(Locale.ROOT) + "://stores/1").getSchemeType());
        // An empty string gives INVALID rather than an exception.
        assertEquals(CustomUriParser.SchemeType.INVALID, CustomUriParser.parse("").getSchemeType());
    }

    @Test
    public void checkoutFieldsFollowTheServerRules() {
        assertTrue(StringUtils.isValidPostalCode("h2x 1y4"));
        assertTrue(StringUtils.isValidPostalCode("H2X1Y4"));
        // A five-digit code fails; case and the middle space don't matter for the letter-digit
        // form.
        assertFalse(StringUtils.isValidPostalCode("12345"));
        assertTrue(StringUtils.isValidOrckestraPhoneNumber("5551234567"));
        // Only bare digits pass; brackets, spaces and dashes make the number invalid.
        assertFalse(StringUtils.isValidOrckestraPhoneNumber("(555) 123-4567"));
        assertEquals("123", StringUtils.getNonLeftZeroPaddedString("00123"));
        assertEquals("ab12c", StringUtils.alphaNumericPhrase("ab-12 c"));
        assertEquals("Monday Morning", StringUtils.capitalizePhrase("MONDAY morning"));
    }
}
