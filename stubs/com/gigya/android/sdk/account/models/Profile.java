// Stand-in for the Gigya Android SDK (com.gigya.android.sdk), which no Maven registry here serves.
package com.gigya.android.sdk.account.models;

/** What the provider shared about the user. */
public class Profile {
    private String email;
    private String firstName;
    private String lastName;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
