/*
 * Builds the list of entries for the "More" screen in the IGA customization, reusing the shared
 * section builders of MoreSectionProviderOverture and adding an optional stamps-app entry.
 * getSections combines the filtered authentication state with the stamps-app feature flag, and
 * each combined value is mapped through MapToSectionsFunction into buildSections. That method
 * merges the stamps entry with the basic sections, sorts them by name with a locale collator, and
 * appends the logout entry last. Every emission is a freshly built list.
 */
package com.pelranex.viewmodel.more.providers.iga;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.more.MoreSection;
import com.pelranex.viewmodel.more.MoreSectionProvider;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;
import com.pelranex.viewmodel.more.providers.overture.MoreSectionProviderOverture;

import java.text.Collator;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * {@link MoreSectionProvider IGA} customization.
 */
@FieldsAndParametersAreNonnullByDefault
public class MoreSectionProviderIGA extends MoreSectionProviderOverture implements MoreSectionProvider
{
    /**
     * Own copies of the string source and action factory, because the superclass keeps its copies
     * in private fields; the stamps section needs both.
     */
    private final LocalizedStringSource stringSource;
    private final MoreSectionActionFactory actionFactory;
    /**
     * Supplies the stamps-app availability observable read in getSections.
     */
    private final FeatureSetService featureSetService;

    MoreSectionProviderIGA(AccountController accountController,
                           LocalizedStringSource stringSource,
                           ItchPropertyResolver propertyResolver,
                           MoreSectionActionFactory actionFactory,
                           FeatureSetService featureSetService)
    {
        super(accountController, stringSource, propertyResolver, actionFactory);
        this.stringSource = stringSource;
        this.actionFactory = actionFactory;
        this.featureSetService = featureSetService;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<MoreSection>> getSections()
    {
        // The same two observable instances go into the combiner and into MapToSectionsFunction,
        // so apply can read each latest value back by the observable it came from.
        final SCRATCHObservable<AuthenticationState> authenticationObservable = getAuthenticationObservable();
        final SCRATCHObservable<Boolean> showStampsAppObservable = featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY);

        // A change in either authentication state or stamps availability leads to a whole new
        // sorted section list.
        return SCRATCHObservableCombineLatest.builder()
                .append(authenticationObservable)
                .append(showStampsAppObservable)
                .buildEx()
                .map(new MapToSectionsFunction(authenticationObservable, showStampsAppObservable, this));
    }

    /**
     * The provider reaches apply as its second argument through SCRATCHFunctionWithWeakParent, so
     * this function keeps no provider field of its own.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapToSectionsFunction extends SCRATCHFunctionWithWeakParent<SCRATCHObservableCombineLatest.LatestValues, List<MoreSection>, MoreSectionProviderIGA>
    {
        private final SCRATCHObservable<AuthenticationState> authenticationStateObservable;
        private final SCRATCHObservable<Boolean> stampsAvailabilityObservable;

        MapToSectionsFunction(final SCRATCHObservable<AuthenticationState> authenticationStateObservable,
                              final SCRATCHObservable<Boolean> stampsAvailabilityObservable,
                              final MoreSectionProviderIGA parent)
        {
            super(parent);
            this.authenticationStateObservable = authenticationStateObservable;
            this.stampsAvailabilityObservable = stampsAvailabilityObservable;
        }

        @Override
        protected List<MoreSection> apply(final SCRATCHObservableCombineLatest.LatestValues latestValues,
                                          final MoreSectionProviderIGA provider)
        {
            // The stamps Boolean is unboxed into buildSections' boolean parameter, so that
            // observable must deliver non-null values.
            return provider
                    .buildSections(latestValues.from(authenticationStateObservable),
                            latestValues.from(stampsAvailabilityObservable))
                    .toList();
        }

        @Override
        protected List<MoreSection> defaultValue()
        {
            // An empty list is the fallback value this function hands to its base class.
            return Collections.emptyList();
        }
    }

    /**
     * Result order: stamps and basic sections sorted together by name, then logout if logged in.
     * For example, with the flag true, privacy settings active and a logged-in user, that is 9
     * sorted entries plus logout, 10 in all.
     */
    private Stream<MoreSection> buildSections(final AuthenticationState authenticationState, final boolean showStampsApp)
    {
        final Stream<MoreSection> stampsSections = buildStampsAppSection(showStampsApp);
        final Stream<MoreSection> basicSections = buildBasicSections();
        final Stream<MoreSection> allBasicSections = Stream.concat(stampsSections, basicSections)
                .sorted((lhs, rhs) -> {
                    // A new collator for the default locale is made on every comparison; PRIMARY
                    // strength ignores case and accents, so "about" and "About" compare as equal
                    // and "Éco" sorts with "eco".
                    final Collator usCollator = Collator.getInstance();
                    usCollator.setStrength(Collator.PRIMARY);
                    usCollator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
                    return usCollator.compare(lhs.getSectionName(), rhs.getSectionName());
                });

        // Logout is concatenated after sorting, so it stays at the end whatever its title.
        return Stream.concat(allBasicSections, buildLogoutSection(authenticationState));
    }

    private Stream<MoreSection> buildStampsAppSection(final boolean showStampsApp)
    {
        // A false flag yields an empty stream, so the concat in buildSections adds nothing.
        if (!showStampsApp)
        {
            return Stream.empty();
        }

        return Stream.of(new MoreSection(PelranexImageResource.MORE_SECTION_IGA_STAMPS_APP,
                stringSource.get(LocalizedString.MORE_STAMPS_APP),
                actionFactory.createOpenStampsAction()));
    }
}
