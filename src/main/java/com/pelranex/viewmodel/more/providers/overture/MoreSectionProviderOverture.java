/*
 * Supplies shared building blocks for customization-specific "More" section providers: an
 * authentication observable, one builder per standard section, and a logout builder. Subclasses
 * call buildBasicSections for the fixed set of entries and buildLogoutSection with the current
 * authentication state, then order and combine the results themselves. Whether the privacy
 * settings entry is included is decided once, from a property, when the object is constructed.
 * Each builder reads a localized title and creates an action through the factory on every call.
 */
package com.pelranex.viewmodel.more.providers.overture;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bootstrap.PropertyResolverUtils;
import com.pelranex.controller.AccountController;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.more.MoreSection;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;

/**
 * More sections builder specific to Overture customization.
 * To be extended by customization-specific builders.
 */
@FieldsAndParametersAreNonnullByDefault
public abstract class MoreSectionProviderOverture
{
    private final AccountController accountController;
    private final LocalizedStringSource stringSource;
    private final MoreSectionActionFactory actionFactory;
    /**
     * Read once in the constructor, so a later change of the property has no effect on this
     * instance; protected so subclasses can check it too.
     */
    protected final boolean shouldAddPrivacySettings;

    protected MoreSectionProviderOverture(final AccountController accountController,
                                          final LocalizedStringSource stringSource,
                                          final ItchPropertyResolver propertyResolver,
                                          final MoreSectionActionFactory actionFactory)
    {
        this.accountController = accountController;
        this.stringSource = stringSource;
        this.actionFactory = actionFactory;

        shouldAddPrivacySettings = PropertyResolverUtils.arePrivacySettingsActive(propertyResolver);
    }

    /**
     * Drops not_authentified values, so downstream combiners only receive the other states; until
     * one arrives, nothing is emitted through this filter.
     */
    protected SCRATCHObservable<AuthenticationState> getAuthenticationObservable()
    {
        return accountController
                .getAuthenticationState()
                .filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified));
    }

    /**
     * Gives the seven standard sections in this fixed order, plus privacy settings at the end when
     * the flag is on, for eight. Callers do their own sorting. The result is a single-use stream,
     * so each consumer needs its own call.
     */
    protected Stream<MoreSection> buildBasicSections()
    {
        final Stream<MoreSection> sections = Stream.of(
                buildAboutSection(),
                buildContactEmailSection(),
                buildOnlineOrderHistorySection(),
                buildPrivacyPolicySection(),
                buildSettingsSection(),
                buildStoreLocatorSection(),
                buildUserProfileSection()
        );

        // Privacy settings is appended rather than listed above, because it depends on the
        // property read at construction.
        if (shouldAddPrivacySettings)
        {
            return Stream.concat(sections, Stream.of(buildPrivacySettingsSection()));
        }
        else
        {
            return sections;
        }
    }

    /**
     * Each builder is protected and separate, so a subclass can override the look or action of one
     * entry without rebuilding the whole list.
     */
    protected MoreSection buildPrivacyPolicySection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_PRIVACY_POLICY,
                stringSource.get(LocalizedString.SECTION_TITLE_PRIVACY_POLICY),
                actionFactory.createPrivacyPolicyAction());
    }

    protected MoreSection buildPrivacySettingsSection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_PRIVACY_SETTINGS,
                stringSource.get(LocalizedString.SECTION_TITLE_PRIVACY_SETTINGS),
                actionFactory.createPrivacySettingsAction());
    }

    protected MoreSection buildUserProfileSection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_USER_PROFILE,
                stringSource.get(LocalizedString.SECTION_TITLE_USER_PROFILE),
                actionFactory.createUserProfileAction());
    }

    protected MoreSection buildOnlineOrderHistorySection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_ORDER_HISTORY,
                stringSource.get(LocalizedString.SECTION_TITLE_ORDER_HISTORY),
                actionFactory.createOnlineOrderHistoryAction());
    }

    protected MoreSection buildStoreLocatorSection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_STORE_LOCATOR,
                stringSource.get(LocalizedString.SECTION_TITLE_STORE_LOCATOR),
                actionFactory.createStoreLocatorAction());
    }

    protected MoreSection buildSettingsSection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_SETTINGS,
                stringSource.get(LocalizedString.SECTION_TITLE_SETTINGS),
                actionFactory.createSettingsAction());
    }

    protected MoreSection buildContactEmailSection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_CONTACT_EMAIL,
                stringSource.get(LocalizedString.SECTION_TITLE_CONTACT_EMAIL),
                actionFactory.createContactEmailAction());
    }

    protected MoreSection buildAboutSection()
    {
        return new MoreSection(PelranexImageResource.MORE_SECTION_ABOUT,
                stringSource.get(LocalizedString.SECTION_TITLE_ABOUT),
                actionFactory.createAboutAction());
    }

    /**
     * Only logged_in yields a logout entry; any other state gives an empty stream, so callers can
     * always concatenate the result.
     */
    protected Stream<MoreSection> buildLogoutSection(final AuthenticationState authenticationState)
    {
        if (authenticationState == AuthenticationState.logged_in)
        {
            return Stream.of(new MoreSection(PelranexImageResource.MORE_SECTION_LOG_OUT,
                    stringSource.get(LocalizedString.LOGOUT),
                    actionFactory.createLogoutAction()));
        }

        return Stream.empty();
    }
}
