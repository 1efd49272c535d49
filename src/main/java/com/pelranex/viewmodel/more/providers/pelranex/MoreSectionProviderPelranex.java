/*
 * Gives the Pelranex "More" screen a fixed list of sections that does not depend on the user's
 * authentication state. getSections builds the sections through buildSections, sorts them by title
 * and wraps the list in an observable that holds just that one value. Privacy settings is added
 * only when the property read at construction enables it.
 */
package com.pelranex.viewmodel.more.providers.pelranex;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bootstrap.PropertyResolverUtils;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.more.MoreSection;
import com.pelranex.viewmodel.more.MoreSectionProvider;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class MoreSectionProviderPelranex implements MoreSectionProvider
{
    private final LocalizedStringSource stringSource;
    private final MoreSectionActionFactory actionFactory;
    /**
     * Decided once from the property resolver; changing the property later does not alter this
     * instance's list.
     */
    private final boolean shouldAddPrivacySettings;

    MoreSectionProviderPelranex(final LocalizedStringSource stringSource,
                              final ItchPropertyResolver propertyResolver,
                              final MoreSectionActionFactory actionFactory)
    {
        this.stringSource = stringSource;
        this.actionFactory = actionFactory;

        shouldAddPrivacySettings = PropertyResolverUtils.arePrivacySettingsActive(propertyResolver);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<MoreSection>> getSections()
    {
        // Titles are compared with String.compareTo, which is case- and accent-sensitive code-unit
        // order: "Zeta" sorts before "about", and "Éco" after "eco". The list is built once per
        // getSections call.
        return SCRATCHObservables.just(buildSections()
                .sorted((lhs, rhs) -> lhs.getSectionName().compareTo(rhs.getSectionName()))
                .toList());
    }

    private Stream<MoreSection> buildSections()
    {
        final Stream<MoreSection> basicSections = Stream.of(
                new MoreSection(PelranexImageResource.MORE_SECTION_ABOUT,
                        stringSource.get(LocalizedString.SECTION_TITLE_ABOUT),
                        actionFactory.createAboutAction()),
                new MoreSection(PelranexImageResource.MORE_SECTION_PRIVACY_POLICY,
                        stringSource.get(LocalizedString.SECTION_TITLE_PRIVACY_POLICY),
                        actionFactory.createPrivacyPolicyAction()),
                new MoreSection(PelranexImageResource.MORE_SECTION_SETTINGS,
                        stringSource.get(LocalizedString.SECTION_TITLE_SETTINGS),
                        actionFactory.createSettingsAction()),
                new MoreSection(PelranexImageResource.MORE_SECTION_STORE_LOCATOR,
                        stringSource.get(LocalizedString.SECTION_TITLE_STORE_LOCATOR),
                        actionFactory.createStoreLocatorAction()),
                new MoreSection(PelranexImageResource.MORE_SECTION_USER_PROFILE,
                        stringSource.get(LocalizedString.SECTION_TITLE_USER_PROFILE),
                        actionFactory.createUserProfileAction()));

        // With the flag on, the result has six sections; otherwise five.
        if (shouldAddPrivacySettings)
        {
            final Stream<MoreSection> correctedBasicSections = Stream.concat(basicSections,
                    Stream.of(new MoreSection(PelranexImageResource.MORE_SECTION_PRIVACY_SETTINGS,
                            stringSource.get(LocalizedString.SECTION_TITLE_PRIVACY_SETTINGS),
                            actionFactory.createPrivacySettingsAction())));
            return correctedBasicSections;
        }
        else
        {
            return basicSections;
        }

    }
}
