/*
 * Presents a user Profile to the views, mostly by passing its fields straight through, and works
 * out which favorite store name to show. The name is first read from the "favoriteStoreName"
 * property and sanitized by StoreUtil with StoreNumberPosition.BEFORE. It is revised once the
 * configuration reports a featured store. If that store equals the profile's favorite store
 * number, a non-blank localized default name replaces it; otherwise the sanitized property is read
 * again. setSubscriptions writes through to the wrapped profile, and the editable view data is
 * built from this instance.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.viewdata.EditableProfileViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.StoreUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

public class ProfileViewDataImpl extends InjectableViewData implements ProfileViewData {
    /**
     * ProfileViewDataImpl_ItchInjector assigns these fields directly from its scope.
     */
    public transient ConfigurationService configurationService;

    public transient LocalizedStringSource localizedStringSource;

    transient DateFormatter dateFormatter;

    transient DynamicItchPropertyResolver dynamicItchPropertyResolver;

    transient SCRATCHSubscriptionManager subscriptionManager;

    Profile profile;

    private String storeName;

    /**
     * Two-digit day, two-digit month and four-digit year separated by slashes. Only
     * dateToDateOfBirthStringFormat uses it.
     */
    private static String DATE_OF_BIRTH_FORMAT = "dd/MM/yyyy";

    final static String GENDER_UNKNOWN = "Unknown";
    final static String GENDER_MALE = "Male";
    final static String GENDER_FEMALE = "Female";

    /**
     * accountType compares these with the profile's account type string, case-sensitively.
     */
    final static String ACCOUNT_TYPE_UNKNOWN = "Unknown";
    final static String ACCOUNT_TYPE_PERSONAL = "Personal";
    final static String ACCOUNT_TYPE_BUSINESS = "Business";

    public ProfileViewDataImpl(Profile profile) {
        super();
        // Gives fetchDefaultState a manager to attach its subscription to.
        this.subscriptionManager = new SCRATCHSubscriptionManager();
        this.profile = profile;
        // This is the name shown until the configuration subscription below adjusts it.
        this.storeName = StoreUtil.sanitizeStoreName((String) dynamicItchPropertyResolver.get("favoriteStoreName"), StoreUtil.StoreNumberPosition.BEFORE);
        fetchDefaultState();
    }

    private void fetchDefaultState() {
        // Only configurations that name a featured store pass the filter, and first() takes the
        // earliest of them, so the adjustment runs for that configuration only.
        configurationService.getConfigurationReadyObservable().filter(new SCRATCHFilter<Configuration>() {
            @Override
            public boolean passesFilter(Configuration configuration) {
                return configuration.getFeaturedStore() != null;
            }
        }).first().subscribe(subscriptionManager, this, new SCRATCHConsumer2<Configuration, ProfileViewDataImpl>() {
            @Override
            public void accept(@Nonnull Configuration configuration, @Nonnull ProfileViewDataImpl profileViewData) {
                // equals is called on the featured store, which the filter guarantees is non-null,
                // so a null favorite store number simply counts as not featured.
                profileViewData.setStoreDisplayName(configuration.getFeaturedStore().equals(profile.getFavoriteStoreNumber()));
            }
        });

    }

    private void setStoreDisplayName(boolean featured) {
        if (featured) {
            // Favorite store is the featured store: use the localized default name when it is not blank
            String defaultStoreName = localizedStringSource.get(LocalizedString.DEFAULT_STORE_NAME);
            // A blank localized string leaves the current name in place rather than showing an
            // empty label.
            if (SCRATCHStringUtils.isNotBlank(defaultStoreName)) {
                this.storeName = defaultStoreName;
            }
        } else {
            // When the favorite store is not the featured one, the sanitized property value is
            // read again and assigned.
            this.storeName = StoreUtil.sanitizeStoreName((String) dynamicItchPropertyResolver.get("favoriteStoreName"), StoreUtil.StoreNumberPosition.BEFORE);
        }

    }

    @Override
    public String firstName() {
        return profile.getFirstName();
    }

    @Override
    public String lastName() {
        return profile.getLastName();
    }

    @Override
    public String email() {
        return profile.getEmail();
    }

    @Override
    public String postalCode() {
        return profile.getPostalCode();
    }

    @Override
    public String dateToDateOfBirthStringFormat(Date date) {
        String returnValue = null;
        // A null date returns null instead of a formatted string.
        if (date != null) {
            returnValue = dateFormatter.formatDate(date, DATE_OF_BIRTH_FORMAT);
        }
        return returnValue;
    }

    @Override
    public String cellNumber() {
        return profile.getCellNumber();
    }

    @Override
    public String homeNumber() {
        return profile.getHomeNumber();
    }

    @Override
    public String homeNumberExtension() {
        return profile.getHomeNumberExtension();
    }

    @Override
    public String faxNumber() {
        return profile.getFaxNumber();
    }

    @Override
    public String faxNumberExtension() {
        return profile.getFaxNumberExtension();
    }

    @Override
    public String officeNumber() {
        return profile.getOfficeNumber();
    }

    @Override
    public String officeNumberExtension() {
        return profile.getOfficeNumberExtension();
    }

    @Override
    public String favoriteStoreName() {
        return storeName;
    }

    @Override
    public String airMilesCardNumber() {
        return profile.getAirMilesCardNumber();
    }

    @Override
    public boolean notificationsEnabled() {
        return profile.isNotificationsEnabled();
    }

    @Override
    public AccountType accountType() {
        // Null, or any string other than the two exact constants (including other casings), maps
        // to UNKNOWN.
        if (profile.getAccountType() != null) {
            if (profile.getAccountType().equals(ProfileViewDataImpl.ACCOUNT_TYPE_PERSONAL)) {
                return AccountType.PERSONAL;
            } else if (profile.getAccountType().equals(ProfileViewDataImpl.ACCOUNT_TYPE_BUSINESS)) {
                return AccountType.BUSINESS;
            }
        }
        return AccountType.UNKNOWN;
    }

    @Override
    public String preferredSubstitutionOption() {
       return profile.getPreferredSubstitutionOption();
    }

    @Override
    public List<String> subscriptions() {
        return profile.getSubscriptions();
    }

    @Override
    public void setSubscriptions(List<String> subscriptions) {
        // Changes the wrapped profile itself, so subscriptions() returns the new list straight
        // away.
        profile.setSubscriptions(subscriptions);
    }

    @Override
    public EditableProfileViewData createEditableProfileViewData() {
        // The editable view data is built from this view data, not from the raw profile.
        return new EditableProfileViewDataImpl(this);
    }
}
