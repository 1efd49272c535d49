/*
 * Builds stamps web app URLs from the user's profile, a marketing id, the app language and the
 * device platform. Both public methods take the first emitted profile and marketing id, combine
 * them into one promise, and on resolution pass them to buildStampsPwaUrl. The two methods differ
 * only in base URL and gift code. The gift URL extends the entry-point base with gifting and
 * redeem path segments. The webview and tracking parameters are always added, while card,
 * marketing id and gift code appear only when non-empty.
 */
package com.pelranex.util.stamps;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.http.SCRATCHUriBuilder;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.Profile;
import com.pelranex.environment.Environment;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class StampsUrlFactoryImpl implements StampsUrlFactory {
    private static final String TAG = StampsUrlFactoryImpl.class.getName();
    private static final String STAMPS_URL_QUERY_PARAMETER_WEBVIEW = "webview";
    private static final String STAMPS_URL_QUERY_PARAMETER_LANGUAGE = "lang";
    private static final String STAMPS_URL_QUERY_PARAMETER_OS = "os";
    private static final String STAMPS_URL_QUERY_PARAMETER_CARD_NUMBER = "card";
    private static final String STAMPS_URL_QUERY_PARAMETER_MARKETING_ID = "marketingId";
    private static final String STAMPS_URL_QUERY_PARAMETER_UTM_SOURCE = "utm_source";
    private static final String STAMPS_URL_QUERY_PARAMETER_UTM_MEDIUM = "utm_medium";
    private static final String STAMPS_URL_QUERY_PARAMETER_UTM_CAMPAIGN = "utm_campaign";
    private static final String STAMPS_URL_QUERY_PARAMETER_GIFT_CODE = "gift_code";
    private static final String ENGLISH_CA_LOCALE = "en-CA";
    private static final String ENGLISH_US_LOCALE = "en-US";
    private final EnvironmentIGA environment;
    private final LanguageService languageService;
    private final ApplicationContext applicationContext;
    private final StampsPwaMarketingIdProvider marketingIdProvider;
    private final DeviceService deviceService;

    StampsUrlFactoryImpl(Environment environment, LanguageService languageService, ApplicationContext applicationContext, StampsPwaMarketingIdProvider marketingIdProvider, DeviceService deviceService) {
        // The injected Environment must be an EnvironmentIGA, otherwise construction throws
        // ClassCastException.
        this.environment = (EnvironmentIGA)environment;
        this.languageService = languageService;
        this.applicationContext = applicationContext;
        this.marketingIdProvider = marketingIdProvider;
        this.deviceService = deviceService;
    }

    @Nonnull
    public SCRATCHPromise<String> createStampsUrl() {
        // first() on each source, then first() on the combined stream, gives a single pair. The
        // promise resolves only after both the profile and the marketing id have emitted at least
        // once.
        SCRATCHObservable.SCRATCHSingle<Profile> profileSingle = this.applicationContext.getProfileObservable().first();
        SCRATCHObservable.SCRATCHSingle<String> marketingIdSingle = this.marketingIdProvider.getMarketingId().first();
        return SCRATCHPromise.fromSingle((new SCRATCHObservableCombineLatest.Builder()).append(profileSingle).append(marketingIdSingle).buildEx().first()).map((values) -> {
            Profile profile = values.from(profileSingle);
            String marketingId = values.from(marketingIdSingle);
            // The language is read when the promise resolves, not when createStampsUrl is called.
            String culture = CultureHelper.languageToCulture(this.languageService.getLanguage());
            // A null gift code keeps gift_code out of the entry URL.
            return this.buildStampsPwaUrl(this.environment.getStampsEntryPointBaseUrl(), culture, profile.getAirMilesCardNumber(), marketingId, null);
        });
    }

    @Nonnull
    public SCRATCHPromise<String> createGiftClaimUrlFromGiftCode(String giftCode) {
        SCRATCHObservable.SCRATCHSingle<Profile> profileSingle = this.applicationContext.getProfileObservable().first();
        SCRATCHObservable.SCRATCHSingle<String> marketingIdSingle = this.marketingIdProvider.getMarketingId().first();
        return SCRATCHPromise.fromSingle((new SCRATCHObservableCombineLatest.Builder()).append(profileSingle).append(marketingIdSingle).buildEx().first()).map((values) -> {
            Profile profile = values.from(profileSingle);
            String marketingId = values.from(marketingIdSingle);
            String culture = CultureHelper.languageToCulture(this.languageService.getLanguage());
            // Same flow as createStampsUrl, but with the gifting/redeem base and the gift code
            // added as a parameter.
            return this.buildStampsPwaUrl(this.getClaimGiftBaseUrl(), culture, profile.getAirMilesCardNumber(), marketingId, giftCode);
        });
    }

    private String buildStampsPwaUrl(String baseUrl, String culture, @Nullable String airMilesNumber, @Nullable String marketingId, @Nullable String giftCode) {
        SCRATCHUriBuilder uriBuilder = new SCRATCHUriBuilder();
        uriBuilder.setBasePath(baseUrl);
        // webview is always sent as the string true.
        uriBuilder.addQueryParameter("webview", Boolean.TRUE.toString());
        // The stamps PWA expects en-US instead of en-CA
        uriBuilder.addQueryParameter("lang", culture.replace("en-CA", "en-US"));
        uriBuilder.addQueryParameter("utm_source", "iga");
        uriBuilder.addQueryParameter("utm_medium", "in_app_link");
        uriBuilder.addQueryParameter("utm_campaign", "vivo_knives");
        // The platform value's toString, lowercased, becomes the os parameter.
        uriBuilder.addQueryParameter("os", this.deviceService.getNativePlatform().toString().toLowerCase());
        // The optional parameters follow the fixed ones in this order: card, marketingId,
        // gift_code. A profile without a card number, or a missing marketing id, just drops that
        // parameter.
        if (SCRATCHStringUtils.isNotEmpty(airMilesNumber)) {
            uriBuilder.addQueryParameter("card", airMilesNumber);
        }

        if (SCRATCHStringUtils.isNotEmpty(marketingId)) {
            uriBuilder.addQueryParameter("marketingId", marketingId);
        }

        if (SCRATCHStringUtils.isNotEmpty(giftCode)) {
            uriBuilder.addQueryParameter("gift_code", giftCode);
        }

        String url = uriBuilder.toString();
        // Only the base URL is logged, so the card number, marketing id and gift code stay out of
        // the log.
        SCRATCHLogger.i(TAG, "PWA url created : " + baseUrl);
        return url;
    }

    private String getClaimGiftBaseUrl() {
        // For an entry base B, the result is B with two path segments appended, giving
        // B/gifting/redeem; the query parameters are added later by buildStampsPwaUrl.
        return (new SCRATCHUriBuilder()).setBasePath(this.environment.getStampsEntryPointBaseUrl()).addPathSegment("gifting").addPathSegment("redeem").toString();
    }
}
