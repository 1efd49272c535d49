/*
 * Supplies the list of MoreSection entries as an observable that emits again whenever the
 * authentication state or the ability to call the customer-care number changes. getSections
 * combines those two observables and moves to the dispatch queue. It then maps each set of latest
 * values through MapCombineToSections, which calls back into buildSections on this provider.
 * buildSections sorts the ordinary sections by name and appends the logout stream after them, so
 * it always ends the list.
 */
package com.pelranex.viewmodel.more.providers.thriftyfoods;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AccountController;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.viewmodel.more.MoreSection;
import com.pelranex.viewmodel.more.MoreSectionProvider;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;
import com.pelranex.viewmodel.more.providers.overture.MoreSectionProviderOverture;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class MoreSectionProviderThriftyFoods extends MoreSectionProviderOverture implements MoreSectionProvider {

        /**
         * stringSource and actionFactory are also handed to the superclass; these copies serve the
         * phone-number lookup and the call section. telephonyService answers whether that number
         * can be called, and dispatchQueue is where each section list is built.
         */
        private final LocalizedStringSource stringSource;
        private final MoreSectionActionFactory actionFactory;
        private final TelephonyService telephonyService;
        private final SCRATCHDispatchQueue dispatchQueue;

        /**
         * Package-private, so instances come from MoreSectionProviderThriftyFoods_ItchProvider in
         * this package, which supplies the six dependencies in this order.
         */
        MoreSectionProviderThriftyFoods(AccountController accountController,
                                        LocalizedStringSource stringSource,
                                        ItchPropertyResolver propertyResolver,
                                        MoreSectionActionFactory actionFactory,
                                        TelephonyService telephonyService,
                                        SCRATCHDispatchQueue dispatchQueue) {
            super(accountController, stringSource, propertyResolver, actionFactory);
            this.stringSource = stringSource;
            this.actionFactory = actionFactory;
            this.telephonyService = telephonyService;
            this.dispatchQueue = dispatchQueue;
        }

    /**
     * Each emission is a freshly built list from the latest authentication state and call
     * capability; no list is kept between emissions.
     */
    @Override
    @Nonnull
    public SCRATCHObservable<List<MoreSection>> getSections() {
        SCRATCHObservable<AuthenticationState> authenticationObservable = getAuthenticationObservable();
        // The customer-care number is read from localized strings here, so the call section
        // appears only when the telephony service reports that this exact number can be dialled.
        SCRATCHObservable<Boolean> canCallObservable = telephonyService.canCall(stringSource.get(LocalizedString.CONTACT_US_CUSTOMER_CARE_PHONE_NUMBER));
        // The same two observable instances are appended here and passed to MapCombineToSections,
        // because LatestValues is read back by observable. observeOn puts the mapping, and so all
        // section building, on dispatchQueue.
        return SCRATCHObservableCombineLatest.builder()
                .append(authenticationObservable)
                .append(canCallObservable)
                .buildEx()
                .observeOn(dispatchQueue)
                .map(new MapCombineToSections(authenticationObservable, canCallObservable, this));
    }
    /**
     * Static, so it captures no implicit reference to the provider; the provider reaches apply
     * only through the parent slot of SCRATCHFunctionWithWeakParent.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapCombineToSections extends SCRATCHFunctionWithWeakParent<SCRATCHObservableCombineLatest.LatestValues, List<MoreSection>, MoreSectionProviderThriftyFoods> {
        private final SCRATCHObservable<AuthenticationState> authenticationStateObservable;
        private final SCRATCHObservable<Boolean> canCallObservable;

        MapCombineToSections(SCRATCHObservable<AuthenticationState> authenticationStateObservable, SCRATCHObservable<Boolean> canCallObservable, MoreSectionProviderThriftyFoods parent) {
            super(parent);
            this.authenticationStateObservable = authenticationStateObservable;
            this.canCallObservable = canCallObservable;
        }

        /**
         * Reads each latest value by the observable that produced it, then collects the built
         * section stream into a list.
         */
        @Override
        protected List<MoreSection> apply(SCRATCHObservableCombineLatest.LatestValues input, MoreSectionProviderThriftyFoods parent) {
            return parent.buildSections(input.from(authenticationStateObservable), input.from(canCallObservable)).toList();
        }

        /**
         * Fallback result of the weak-parent base class: an empty section list rather than null.
         */
        @Override
        protected List<MoreSection> defaultValue() {
            return Collections.emptyList();
        }
    }

    /**
     * Example: with canCall false and shouldAddPrivacySettings false, seven sections are sorted by
     * name (about, privacy policy, contact email, order history, settings, store locator, user
     * profile). With both true there are nine, and the logout stream follows in either case.
     */
    @Nonnull
    private Stream<MoreSection> buildSections(AuthenticationState authenticationState, boolean canCall) {
        final Stream<MoreSection> alphabeticalSections = Stream.concat(Stream.concat(Stream.concat(Stream.of(buildAboutSection()), buildCallCustomerCareSection(canCall)), buildPrivacyPolicySections(shouldAddPrivacySettings)), Stream.of(buildContactEmailSection(),
                buildOnlineOrderHistorySection(),
                buildSettingsSection(),
                buildStoreLocatorSection(),
                buildUserProfileSection()))
                .sorted((section1, section2) -> section1.getSectionName().compareTo(section2.getSectionName()));

        // Concatenated after sorting, so the logout stream stays at the end whatever its section
        // name.
        return Stream.concat(alphabeticalSections, buildLogoutSection(authenticationState));
    }

    /**
     * The privacy policy section is always present; the privacy settings section is added next to
     * it only when the flag is set.
     */
    private Stream<MoreSection> buildPrivacyPolicySections(boolean shouldAddPrivacySettings) {
        if (shouldAddPrivacySettings) {
            return Stream.of(buildPrivacyPolicySection(), buildPrivacySettingsSection());
        } else {
            return Stream.of(buildPrivacyPolicySection());
        }
    }

    /**
     * Returns a one-element or empty stream so buildSections can concat it without a null check.
     */
    private Stream<MoreSection> buildCallCustomerCareSection(boolean canCall) {
        if (canCall) {
            return Stream.of(new MoreSection(PelranexImageResource.MORE_SECTION_CALL_CUSTOMER_CARE, stringSource.get(LocalizedString.SECTION_TITLE_CONTACT_PHONE), actionFactory.createCallCustomerCareAction()));
        }

        return Stream.empty();
    }

}
