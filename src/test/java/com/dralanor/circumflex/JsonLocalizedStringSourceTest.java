/*
 * Loads the app's translation resource into a JsonLocalizedStringSource before each test. The
 * tests check three things: every LocalizedString key has English text, arguments fill
 * placeholders whether passed as varargs or as a list, and lookups follow the current locale with
 * a fallback to the locale loaded first.
 */
package com.dralanor.circumflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.pelranex.core.LocalizedString;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class JsonLocalizedStringSourceTest {
    private JsonLocalizedStringSource source;

    @Before
    public void loadAppTranslations() throws Exception {
        source = new JsonLocalizedStringSource();
        // The file Bootstrap loads for the banner.
        try (InputStream in = getClass().getResourceAsStream("/translations_pelranex.json")) {
            source.load(in);
        }
        // Each test starts in English and switches locale itself when it needs another.
        source.setCurrentLocale("en");
    }

    @Test
    public void everyKeyTheCodeReadsHasAnEnglishText() {
        for (LocalizedString key : LocalizedString.values()) {
            // A key counts as translated when its text differs from its enum name.
            assertNotEquals(key.name(), source.get(key));
        }
    }

    @Test
    public void textsAreFilledWithTheirArguments() {
        assertEquals("3 items", source.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_MANY, "3"));
        assertEquals("Coupon ABC has expired.", source.get(LocalizedString.CALLBACK_ERROR_COUPON_EXPIRED, Collections.singletonList("ABC")));
        assertEquals("09:00 - 11:30", source.get(LocalizedString.ONLINE_ORDER_TIME_SLOT_HOUR_FORMAT, "09", "00", "11", "30"));
    }

    @Test
    public void textsFollowTheCurrentLocaleAndFallBackToTheFirstLoaded() throws Exception {
        String french = "{\"fr\": {\"CLOSE\": \"Fermer\"}}";
        // Loaded second, so English stays the first-loaded locale used for fallback.
        source.load(new ByteArrayInputStream(french.getBytes(StandardCharsets.UTF_8)));

        // fr_CA has no texts of its own yet resolves to the loaded fr texts, while CANCEL, absent
        // from fr, falls back to English.
        source.setCurrentLocale("fr_CA");
        assertEquals("Fermer", source.get(LocalizedString.CLOSE));
        assertEquals("Cancel", source.get(LocalizedString.CANCEL));

        source.setCurrentLocale("en");
        assertEquals("Close", source.get(LocalizedString.CLOSE));
    }
}
