/*
 * Keeps a customer's profile as mutable fields that are loaded from and written to a
 * SCRATCHKeyValueStorage under fixed string keys, and that can be refilled from a Customer. Every
 * setter, plus update, subscribe and unsubscribe, only marks the object changed through
 * Observable. Observers hear about a change when save calls notifyObservers, which fires only if a
 * change is pending and then clears the flag. The class's own instance methods lock on the
 * profile, while fromStorage locks on the class. A stored profile counts as present only when a
 * string is stored under the last-name key.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.model.Customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

public class Profile extends Observable implements Serializable {
    /**
     * fromStorage builds a profile only when this key reads back as a string. It holds the same
     * text as LASTNAME, so the last name written by save is what lets fromStorage find the profile
     * again.
     */
    private static final String TEST_EXISTENCE_KEY = "customerLastName";

    /**
     * Leaves every field null and notificationsEnabled false; the two lists stay null until a
     * setter, update, subscribe or unsubscribe assigns them.
     */
    public Profile() {
    }

    /**
     * Each key below is the exact string that persisted data lives under. Renaming one, or
     * changing a spelling such as favoriteStoreNAme, makes fromStorage read null or the default
     * for anything saved before.
     */
    private static final String IDENTIFIER = "customerId";

    private static final String FIRSTNAME = "customerFirstName";

    private static final String LASTNAME = "customerLastName";

    private static final String EMAIL = "customerEmail";

    private static final String POSTAL_CODE = "customerPostalCode";

    private static final String GENDER = "gender";

    private static final String DATE_OF_BIRTH = "dateOfBirth";

    private static final String CELL_NUMBER = "cellNumber";

    private static final String HOME_NUMBER = "homeNumber";

    private static final String HOME_EXTENSION = "homeNumberExtension";

    private static final String FAX_NUMBER = "faxNumber";

    private static final String FAX_EXTENSION = "faxNumberExtension";

    private static final String OFFICE_NUMBER = "officeNumber";

    private static final String OFFICE_EXTENSION = "officeNumberExtension";

    private static final String AIR_MILES_CARD_NUMBER = "airMilesCardNumber";

    private static final String ACCOUNT_TYPE = "accountType";

    private static final String USER_NAME = "userName";

    /**
     * The favorite store number is stored under customerStoreId and the favorite store id under
     * favoriteStoreCompleteId; they are separate values and must not be swapped.
     */
    private static final String FAVORITE_STORE_NUMBER = "customerStoreId";

    private static final String FAVORITE_STORE_NAME = "favoriteStoreNAme";

    private static final String FAVORITE_STORE_ID = "favoriteStoreCompleteId";

    private static final String PREFERRED_SUBSTITUTION_OPTION = "preferredSubstitutionOption";

    private static final String FAVORITE_STORE_ALTERNATE_ID = "favoriteStoreAlternateId";

    private static final String FAVORITE_STORE_SCOPE_ID = "favoriteStoreScopeId";

    private static final String FAVORITE_STORE_MINIMUM_ORDER_AMOUNT = "favoriteStoreMinimumOrderAmount";

    private static final String NOTIFICATIONS_ENABLED = "notificationsEnabled";

    private static final String NEWSLETTER_GUIDS = "newsletterGuids";

    private static final String USER_SUBSCRIPTIONS = "userSubscriptions";

    private String identifier;

    private String firstName;

    private String lastName;

    private String email;

    private String favoriteStoreNumber;

    private String postalCode;

    private String gender;

    private String dateOfBirth;

    private String cellNumber;

    private String homeNumber;

    private String homeNumberExtension;

    private String faxNumber;

    private String faxNumberExtension;

    private String officeNumber;

    private String officeNumberExtension;

    private String airMilesCardNumber;

    private String accountType;

    private String userName;

    /**
     * Falls to false when storage holds no value, and when update finds no notification flag in
     * the property bag.
     */
    private boolean notificationsEnabled;

    /**
     * Null means no list was ever loaded or assigned, and save then writes nothing for it. A list
     * loaded from storage is built from a set, so its order is whatever that set yields.
     */
    private List<String> subscriptions;

    private String favoriteStoreId;

    private String favoriteStoreName;

    private String favoriteStoreAlternateId;

    /**
     * Effective store scope. When none is stored, the private constructor fills it from
     * favoriteStoreNumber, and updateProperties publishes it as storeScope.
     */
    private String favoriteStoreScopeId;
    private String preferredSubstitutionOption;

    /**
     * Follows the same null rule as subscriptions: a null list is not saved. It is loaded from a
     * stored set, so order and duplicates do not survive a save and reload.
     */
    private List<String> newsletterGuids;

    /**
     * @param profile The profile to clone
     */
    public Profile(final Profile profile) {
        // Copies field by field. The two list fields are assigned, not copied, so when the source
        // lists are non-null the clone and the source share them, and subscribe or unsubscribe on
        // one is seen by the other. Observers and the changed flag are not carried over, because
        // the clone starts as a fresh Observable.
        this.identifier = profile.identifier;
        this.firstName = profile.firstName;
        this.lastName = profile.lastName;
        this.email = profile.email;
        this.favoriteStoreNumber = profile.favoriteStoreNumber;
        this.postalCode = profile.postalCode;
        this.gender = profile.gender;
        this.dateOfBirth = profile.dateOfBirth;
        this.cellNumber = profile.cellNumber;
        this.homeNumber = profile.homeNumber;
        this.homeNumberExtension = profile.homeNumberExtension;
        this.faxNumber = profile.faxNumber;
        this.faxNumberExtension = profile.faxNumberExtension;
        this.officeNumber = profile.officeNumber;
        this.officeNumberExtension = profile.officeNumberExtension;
        this.airMilesCardNumber = profile.airMilesCardNumber;
        this.accountType = profile.accountType;
        this.userName = profile.userName;
        this.notificationsEnabled = profile.notificationsEnabled;
        this.subscriptions = profile.subscriptions;
        this.favoriteStoreId = profile.favoriteStoreId;
        this.favoriteStoreName = profile.favoriteStoreName;
        this.favoriteStoreAlternateId = profile.favoriteStoreAlternateId;
        this.favoriteStoreScopeId = profile.favoriteStoreScopeId;
        this.preferredSubstitutionOption = profile.preferredSubstitutionOption;
        this.newsletterGuids = profile.newsletterGuids;
    }

    /**
     * @param identifier                   The UDID or email
     * @param firstName                    The first name of the user, should be unknown if the user is not logged in
     * @param lastName                     The last name of the user, should be unknown if the user is not logged in
     * @param email                        The email of the user, should be unknown if the user is not logged in
     * @param postalCode                   The user's postal code
     * @param gender                       The user's gender
     * @param dateOfBirth                  The user's date of birth
     * @param cellNumber                   The user's cell number, can be null
     * @param homeNumber                   The user's home number, can be null
     * @param homeNumberExtension          The user's home number extension, can be null
     * @param faxNumber                    The user's fax number, can be null
     * @param faxNumberExtension           The user's fax number extension, can be null
     * @param officeNumber                 The user's office number, can be null
     * @param officeNumberExtension        The user's office number extension, can be null
     * @param airMilesCardNumber           The user's air miles card number, can be null
     * @param accountType                  The user's  account type, can be null
     * @param userName                     The user's user name, can be null
     * @param notificationsEnabled         Whether notifications are enabled for the user
     * @param newsletterGuids              The user's newsletter GUIDs, can be null
     * @param subscriptions                The user's subscription e.g: IGA Liste de course|iga-infobulletin
     * @param favoriteStoreId              The user's favorite store id, can be null
     * @param favoriteStoreNumber          The user's favorite store number, used as scope when none is given
     * @param favoriteStoreName            The user's favorite store name, can be null
     * @param favoriteStoreAlternateId     The user's favorite store alternate id
     * @param favoriteStoreScope           The user's favorite store scope (number), can be null
     * @param preferredSubstitutionOption  The user's preferred substitution option (YES,NO)
     * @param favoriteStoreMinimumOrderAmt The favorite store's minimum order amount, not kept
     */
    private Profile(
            final String identifier,
            final String firstName,
            final String lastName,
            final String email,
            final String postalCode,
            final String gender,
            final String dateOfBirth,
            final String cellNumber,
            final String homeNumber,
            final String homeNumberExtension,
            final String faxNumber,
            final String faxNumberExtension,
            final String officeNumber,
            final String officeNumberExtension,
            final String airMilesCardNumber,
            final String accountType,
            final String userName,
            final boolean notificationsEnabled,
            final Set<String> newsletterGuids,
            final Set<String> subscriptions,
            final String favoriteStoreId,
            String favoriteStoreNumber,
            final String favoriteStoreName,
            final String favoriteStoreAlternateId,
            final String favoriteStoreScope,
            final String preferredSubstitutionOption,
            final float favoriteStoreMinimumOrderAmt
    ) {
        this.identifier = identifier;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.postalCode = postalCode;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.cellNumber = cellNumber;
        this.homeNumber = homeNumber;
        this.homeNumberExtension = homeNumberExtension;
        this.faxNumber = faxNumber;
        this.faxNumberExtension = faxNumberExtension;
        this.officeNumber = officeNumber;
        this.officeNumberExtension = officeNumberExtension;
        this.airMilesCardNumber = airMilesCardNumber;
        this.accountType = accountType;
        this.userName = userName;
        this.notificationsEnabled = notificationsEnabled;
        // Stored sets become new ArrayLists owned by this profile, so subscribe and unsubscribe
        // can edit them. A null set leaves the field null rather than empty.
        if (subscriptions != null) {
            this.subscriptions = new ArrayList<>(subscriptions);
        }
        this.favoriteStoreId = favoriteStoreId;
        this.favoriteStoreNumber = favoriteStoreNumber;
        this.favoriteStoreName = favoriteStoreName;
        this.favoriteStoreAlternateId = favoriteStoreAlternateId;
        this.favoriteStoreScopeId = favoriteStoreScope;
        this.preferredSubstitutionOption = preferredSubstitutionOption;
        // The scope falls back to the store number when none was stored; for example, scope null
        // and number "123" give scope "123". A stored scope, even an empty string, wins.
        if (this.favoriteStoreScopeId == null) {
            this.favoriteStoreScopeId = favoriteStoreNumber;
        }
        if (newsletterGuids != null) {
            this.newsletterGuids = new ArrayList<>(newsletterGuids);
        }
    }

    /**
     * Only the existence key is written here. Every other key keeps its stored value and is read
     * back again once a later save writes a last name.
     */
    public static void clearStorage(final SCRATCHKeyValueStorage storage) {
        // Clearing the existence key is enough for fromStorage to find no profile
        storage.putStringSet(TEST_EXISTENCE_KEY, null);
    }

    /**
     * Returns null when no string is stored under the existence key. Otherwise each field is read
     * with a null default, notifications with false and the minimum order amount with 45. The lock
     * is the Profile class, not an instance, so it does not exclude a concurrent save on a profile
     * object.
     */
    public static synchronized Profile fromStorage(final SCRATCHKeyValueStorage storage) {

        Profile profile = null;

        if (storage.getString(TEST_EXISTENCE_KEY, null) != null) {
            profile = new Profile(
                    storage.getString(IDENTIFIER, null),
                    storage.getString(FIRSTNAME, null),
                    storage.getString(LASTNAME, null),
                    storage.getString(EMAIL, null),
                    storage.getString(POSTAL_CODE, null),
                    storage.getString(GENDER, null),
                    storage.getString(DATE_OF_BIRTH, null),
                    storage.getString(CELL_NUMBER, null),
                    storage.getString(HOME_NUMBER, null),
                    storage.getString(HOME_EXTENSION, null),
                    storage.getString(FAX_NUMBER, null),
                    storage.getString(FAX_EXTENSION, null),
                    storage.getString(OFFICE_NUMBER, null),
                    storage.getString(OFFICE_EXTENSION, null),
                    storage.getString(AIR_MILES_CARD_NUMBER, null),
                    storage.getString(ACCOUNT_TYPE, null),
                    storage.getString(USER_NAME, null),
                    storage.getBoolean(NOTIFICATIONS_ENABLED, false),
                    storage.getStringSet(NEWSLETTER_GUIDS, null),
                    storage.getStringSet(USER_SUBSCRIPTIONS, null),
                    storage.getString(FAVORITE_STORE_ID, null),
                    storage.getString(FAVORITE_STORE_NUMBER, null),
                    storage.getString(FAVORITE_STORE_NAME, null),
                    storage.getString(FAVORITE_STORE_ALTERNATE_ID, null),
                    storage.getString(FAVORITE_STORE_SCOPE_ID, null),
                    storage.getString(PREFERRED_SUBSTITUTION_OPTION, null),
                    storage.getFloat(FAVORITE_STORE_MINIMUM_ORDER_AMOUNT, 45.f)
            );
        }

        // A returned profile has no observers and no pending change, so nothing is notified until
        // a caller registers observers, then changes the profile and saves it.
        return profile;
    }

    /**
     * Save the profile to the storage
     *
     * @param storage The storage used
     */
    public synchronized void save(final SCRATCHKeyValueStorage storage) {

        // Plain string fields are written every time, nulls included, unlike the two lists below.
        storage.putString(IDENTIFIER, identifier);
        storage.putString(FIRSTNAME, firstName);
        storage.putString(LASTNAME, lastName);
        storage.putString(EMAIL, email);
        storage.putString(POSTAL_CODE, postalCode);
        storage.putString(GENDER, gender);
        storage.putString(DATE_OF_BIRTH, dateOfBirth);
        storage.putString(CELL_NUMBER, cellNumber);
        storage.putString(HOME_NUMBER, homeNumber);
        storage.putString(HOME_EXTENSION, homeNumberExtension);
        storage.putString(FAX_NUMBER, faxNumber);
        storage.putString(FAX_EXTENSION, faxNumberExtension);
        storage.putString(OFFICE_NUMBER, officeNumber);
        storage.putString(OFFICE_EXTENSION, officeNumberExtension);
        storage.putString(AIR_MILES_CARD_NUMBER, airMilesCardNumber);
        storage.putString(ACCOUNT_TYPE, accountType);
        storage.putString(USER_NAME, userName);
        storage.putBoolean(NOTIFICATIONS_ENABLED, notificationsEnabled);

        // A null list is skipped, so whatever set was stored earlier under this key stays there.
        // The list is copied into a HashSet, which drops duplicates and loses order.
        if (subscriptions != null) {
            storage.putStringSet(USER_SUBSCRIPTIONS, new HashSet<>(subscriptions));
        }

        storage.putString(FAVORITE_STORE_ID, favoriteStoreId);
        storage.putString(FAVORITE_STORE_NUMBER, favoriteStoreNumber);
        storage.putString(FAVORITE_STORE_NAME, favoriteStoreName);
        storage.putString(FAVORITE_STORE_ALTERNATE_ID, favoriteStoreAlternateId);
        storage.putString(FAVORITE_STORE_SCOPE_ID, favoriteStoreScopeId);
        storage.putString(PREFERRED_SUBSTITUTION_OPTION, preferredSubstitutionOption);

        if (newsletterGuids != null) {
            storage.putStringSet(NEWSLETTER_GUIDS, new HashSet<>(newsletterGuids));
        }

        // Storage is written before notifying, so observers that read it see the new values.
        // Observers run only if a change was marked since the last notification, and Observable
        // then clears the flag, so a second save with no changes in between notifies nobody. They
        // run on the saving thread while the profile's lock is held.
        notifyObservers();
    }

    /**
     * Update the profile with a customer
     *
     * @param customer the customer used to update the profile
     */
    public synchronized void update(final Customer customer) {

        // A null customer changes no field but still marks the profile changed, so the next save
        // notifies observers anyway. The favorite store fields, favoriteStoreScopeId and
        // subscriptions are never touched here.
        if (customer != null) {
            this.identifier = customer.id();
            this.firstName = customer.firstName();
            this.lastName = customer.lastName();
            this.email = customer.email();
            this.cellNumber = customer.cellNumber();
            this.homeNumber = customer.phoneNumber();
            this.homeNumberExtension = customer.phoneExtension();
            this.faxNumber = customer.faxNumber();
            this.faxNumberExtension = customer.faxExtension();
            this.officeNumber = customer.phoneNumberWork();
            this.officeNumberExtension = customer.phoneExtensionWork();
            this.userName = customer.username();

            // Without a property bag, postal code, gender, card number, account type,
            // notifications, birth date, newsletters and substitution option keep their previous
            // values.
            if (customer.propertyBag() != null) {
                this.postalCode = customer.propertyBag().postalCode();
                this.gender = customer.propertyBag().gender();
                this.airMilesCardNumber = customer.propertyBag().fidelityCardNumber();
                this.accountType = customer.propertyBag().accountType();

                // A missing flag resets notifications to false. A missing birthday, newsletter
                // list or substitution preference below keeps the old value instead.
                if (customer.propertyBag().notificationsEnabled() == null) {
                    notificationsEnabled = false;
                } else {
                    this.notificationsEnabled = customer.propertyBag().notificationsEnabled().value();
                }

                if (customer.propertyBag().birthday() != null) {
                    this.dateOfBirth = customer.propertyBag().birthday().value();
                }

                if (customer.propertyBag().newsletters() != null) {
                    // The customer's newsletter list is held directly, not copied into a new list.
                    this.newsletterGuids = customer.propertyBag().newsletters().value();
                }

                if (customer.propertyBag().defaultSubstitutionPreference() != null) {
                    preferredSubstitutionOption = customer.propertyBag().defaultSubstitutionPreference();
                }
            }
        }
        setChanged();
    }

    public synchronized String getFavoriteStoreNumber() {
        return this.favoriteStoreNumber;
    }

    public synchronized String getIdentifier() {
        return this.identifier;
    }

    public synchronized String getFirstName() {
        return this.firstName;
    }

    public synchronized String getLastName() {
        return this.lastName;
    }

    public synchronized String getEmail() {
        return this.email;
    }

    public synchronized String getPostalCode() {
        return this.postalCode;
    }

    public synchronized void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
        setChanged();
    }

    /**
     * Changing the number does not move favoriteStoreScopeId. The fallback from number to scope
     * happens only when a profile is built from storage with no stored scope.
     */
    public synchronized void setFavoriteStoreNumber(final String favoriteStoreNumber) {
        this.favoriteStoreNumber = favoriteStoreNumber;
        setChanged();
    }

    public synchronized void setFirstName(String firstName) {
        this.firstName = firstName;
        setChanged();
    }

    public synchronized void setLastName(String lastName) {
        this.lastName = lastName;
        setChanged();
    }

    public synchronized void setEmail(final String email) {
        this.email = email;
        setChanged();
    }

    /**
     * Pushes the store scope and favorite store name into the resolver under storeScope and
     * favoriteStoreName; a null value is simply not put. The profile itself does not change, so no
     * change is marked.
     */
    public synchronized void updateProperties(DynamicItchPropertyResolver itchPropertyResolver) {
        if (getFavoriteStoreScopeId() != null) {
            itchPropertyResolver.put("storeScope", getFavoriteStoreScopeId());
        }

        if (favoriteStoreName != null) {
            itchPropertyResolver.put("favoriteStoreName", favoriteStoreName);
        }
    }

    public synchronized String getGender() {
        return gender;
    }

    public synchronized void setGender(String gender) {
        this.gender = gender;
        setChanged();
    }

    public synchronized String getDateOfBirth() {
        return dateOfBirth;
    }

    public synchronized void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        setChanged();
    }

    public synchronized String getCellNumber() {
        return cellNumber;
    }

    public synchronized void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
        setChanged();
    }

    public synchronized String getHomeNumber() {
        return homeNumber;
    }

    public synchronized void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
        setChanged();
    }

    public synchronized String getHomeNumberExtension() {
        return homeNumberExtension;
    }

    public synchronized void setHomeNumberExtension(String homeNumberExtension) {
        this.homeNumberExtension = homeNumberExtension;
        setChanged();
    }

    public synchronized String getFaxNumber() {
        return faxNumber;
    }

    public synchronized void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
        setChanged();
    }

    public synchronized String getFaxNumberExtension() {
        return faxNumberExtension;
    }

    public synchronized void setFaxNumberExtension(String faxNumberExtension) {
        this.faxNumberExtension = faxNumberExtension;
        setChanged();
    }

    public synchronized String getOfficeNumber() {
        return officeNumber;
    }

    public synchronized void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
        setChanged();
    }

    public synchronized String getOfficeNumberExtension() {
        return officeNumberExtension;
    }

    public synchronized void setOfficeNumberExtension(String officeNumberExtension) {
        this.officeNumberExtension = officeNumberExtension;
        setChanged();
    }

    public synchronized String getAirMilesCardNumber() {
        return airMilesCardNumber;
    }

    public synchronized void setAirMilesCardNumber(String airMilesCardNumber) {
        this.airMilesCardNumber = airMilesCardNumber;
        setChanged();
    }

    public synchronized String getAccountType() {
        return accountType;
    }

    public synchronized void setAccountType(String accountType) {
        this.accountType = accountType;
        setChanged();
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized void setUserName(String userName) {
        this.userName = userName;
        setChanged();
    }

    public synchronized boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public synchronized void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
        setChanged();
    }

    /**
     * Keeps the caller's list itself, so later edits to that list by the caller alter this profile
     * without marking a change.
     */
    public synchronized void setNewsletterGuids(List<String> newsletterGuids) {
        this.newsletterGuids = newsletterGuids;
        setChanged();
    }

    /**
     * Returns the live list, or null. Edits made through it are written by the next save, but they
     * mark no change, so observers are not told about them on their own.
     */
    public synchronized List<String> getNewsletterGuids() {
        return newsletterGuids;
    }

    /**
     * Follows the same live-list rule as getNewsletterGuids.
     */
    public synchronized List<String> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Keeps the caller's list itself rather than a copy, as setNewsletterGuids does.
     */
    public synchronized void setSubscriptions(List<String> subscriptions) {
        this.subscriptions = subscriptions;
        setChanged();
    }

    public synchronized String getFavoriteStoreName() {
        return favoriteStoreName;
    }

    public synchronized void setFavoriteStoreName(String favoriteStoreName) {
        this.favoriteStoreName = favoriteStoreName;
        setChanged();
    }

    public synchronized void setFavoriteStoreAlternateId(String favoriteStoreAlternateId) {
        this.favoriteStoreAlternateId = favoriteStoreAlternateId;
        setChanged();
    }

    public synchronized void setFavoriteStoreId(String favoriteStoreId) {
        this.favoriteStoreId = favoriteStoreId;
        setChanged();
    }

    public synchronized String getFavoriteStoreId() {
        return favoriteStoreId;
    }

    public synchronized String getFavoriteStoreAlternateId() {
        return favoriteStoreAlternateId;
    }

    public synchronized String getFavoriteStoreScopeId() {
        return favoriteStoreScopeId;
    }

    public synchronized void setFavoriteStoreScopeId(String favoriteStoreScopeId) {
        this.favoriteStoreScopeId = favoriteStoreScopeId;
        setChanged();
    }

    public synchronized String getPreferredSubstitutionOption() {
        return preferredSubstitutionOption;
    }

    public synchronized void setPreferredSubstitutionOption(String preferredSubstitutionOption) {
        this.preferredSubstitutionOption = preferredSubstitutionOption;
        setChanged();
    }

    @Override
    public synchronized String toString() {
        // Lists most fields for logging; favoriteStoreId, favoriteStoreAlternateId and
        // favoriteStoreScopeId are not included.
        return "Profile{" +
                "  identifier='" + identifier + '\'' +
                "  firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", gender='" + gender + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", cellNumber='" + cellNumber + '\'' +
                ", homeNumber='" + homeNumber + '\'' +
                ", homeNumberExtension='" + homeNumberExtension + '\'' +
                ", faxNumber='" + faxNumber + '\'' +
                ", faxNumberExtension='" + faxNumberExtension + '\'' +
                ", officeNumber='" + officeNumber + '\'' +
                ", officeNumberExtension='" + officeNumberExtension + '\'' +
                ", airMilesCardNumber='" + airMilesCardNumber + '\'' +
                ", accountType='" + accountType + '\'' +
                ", userName='" + userName + '\'' +
                ", notificationsEnabled=" + notificationsEnabled +
                ", subscriptions=" + subscriptions +
                ", newsletterGuids=" + newsletterGuids +
                "  favoriteStoreNumber='" + favoriteStoreNumber + '\'' +
                ", favoriteStoreName='" + favoriteStoreName + '\'' +
                ", preferredSubstitutionOption='" + preferredSubstitutionOption + '\'' +
                '}';
    }

    /**
     * Creates the list on first use and ignores a value already present, so subscribing twice to
     * "iga-infobulletin" leaves one entry. A change is marked even when nothing was added.
     */
    public synchronized void subscribe(final String subscription) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }

        if (!subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }

        setChanged();
    }

    /**
     * With no list yet, an empty one is created instead of removing anything, so the next save
     * writes an empty set under USER_SUBSCRIPTIONS where it would otherwise write nothing.
     * List.remove drops only the first matching entry, which is the only one when every value came
     * through subscribe.
     */
    public synchronized void unsubscribe(final String subscription) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        } else {
            subscriptions.remove(subscription);
        }

        setChanged();
    }
}
