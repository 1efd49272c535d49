/*
 * Declares the view fields and factory methods for the profile-information layout's binding, and a
 * concrete subclass supplies the views through the protected constructor. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_profile_information. bind attaches
 * to an existing view tree through ViewDataBinding.bind. Each one uses the default
 * DataBindingComponent unless a component is passed explicitly.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.R;

/**
 * Fields are final and set once in the constructor, typed to the view classes in the layout. A
 * change of view type in the layout must be matched here and in the subclass casts.
 */
public abstract class FragmentProfileInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeText;
    /**
     * The account type is an AutoCompleteTextView, unlike the other entry fields, which are
     * EditText.
     */
    @NonNull
    public final AutoCompleteTextView etAccountType;
    @NonNull
    public final EditText etEmailAddress;
    @NonNull
    public final EditText etFavStore;
    @NonNull
    public final EditText etFaxNumber;
    @NonNull
    public final EditText etFirstName;
    @NonNull
    public final EditText etLastName;
    @NonNull
    public final EditText etMobileNumber;
    @NonNull
    public final EditText etOfficePhoneNumber;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etPostalCode;
    @NonNull
    public final CardView profileCardAirmiles;
    @NonNull
    public final CardView profileCardProfile;
    /**
     * This field holds the ScrollView mapped by id; it is not the binding's root view, which
     * getRoot() returns from the _root argument.
     */
    @NonNull
    public final ScrollView root;
    @NonNull
    public final AppCompatButton stickSave;
    @NonNull
    public final FrameLayout stickSaveContainer;
    @NonNull
    public final TextInputLayout tilAccountType;
    @NonNull
    public final TextInputLayout tilEmailAddress;
    @NonNull
    public final TextInputLayout tilFavStore;
    @NonNull
    public final TextInputLayout tilFaxNumber;
    @NonNull
    public final TextInputLayout tilFirstName;
    @NonNull
    public final TextInputLayout tilLastName;
    @NonNull
    public final TextInputLayout tilMobileNumber;
    @NonNull
    public final TextInputLayout tilOfficePhoneNumber;
    @NonNull
    public final TextInputLayout tilPhoneNumber;
    @NonNull
    public final TextInputLayout tilPostalCode;
    /**
     * _localFieldCount is the number of observer slots the subclass uses; the profile subclass
     * passes 0. The view arguments are stored in the fields without checks.
     */
    protected FragmentProfileInformationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView changeText, AutoCompleteTextView etAccountType,
        EditText etEmailAddress, EditText etFavStore, EditText etFaxNumber, EditText etFirstName,
        EditText etLastName, EditText etMobileNumber, EditText etOfficePhoneNumber,
        EditText etPhoneNumber, EditText etPostalCode, CardView profileCardAirmiles,
        CardView profileCardProfile, ScrollView root, AppCompatButton stickSave,
        FrameLayout stickSaveContainer, TextInputLayout tilAccountType, TextInputLayout tilEmailAddress,
        TextInputLayout tilFavStore, TextInputLayout tilFaxNumber, TextInputLayout tilFirstName,
        TextInputLayout tilLastName, TextInputLayout tilMobileNumber,
        TextInputLayout tilOfficePhoneNumber, TextInputLayout tilPhoneNumber,
        TextInputLayout tilPostalCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeText = changeText;
        this.etAccountType = etAccountType;
        this.etEmailAddress = etEmailAddress;
        this.etFavStore = etFavStore;
        this.etFaxNumber = etFaxNumber;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etOfficePhoneNumber = etOfficePhoneNumber;
        this.etPhoneNumber = etPhoneNumber;
        this.etPostalCode = etPostalCode;
        this.profileCardAirmiles = profileCardAirmiles;
        this.profileCardProfile = profileCardProfile;
        this.root = root;
        this.stickSave = stickSave;
        this.stickSaveContainer = stickSaveContainer;
        this.tilAccountType = tilAccountType;
        this.tilEmailAddress = tilEmailAddress;
        this.tilFavStore = tilFavStore;
        this.tilFaxNumber = tilFaxNumber;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilMobileNumber = tilMobileNumber;
        this.tilOfficePhoneNumber = tilOfficePhoneNumber;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tilPostalCode = tilPostalCode;
    }
    @NonNull
    public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set globally on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_profile_information under root, attaching only when attachToRoot is
        // true, and builds the binding for the new tree.
        return ViewDataBinding.<FragmentProfileInformationBinding>inflateInternal(inflater, R.layout.fragment_profile_information, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the tree comes back detached, and the caller must
        // add getRoot() to a parent itself.
        return ViewDataBinding.<FragmentProfileInformationBinding>inflateInternal(inflater, R.layout.fragment_profile_information, null, false, component);
    }
    public static FragmentProfileInformationBinding bind(@NonNull View view) {
        // Binds an already-inflated view; the layout id passed along selects the binding, so the
        // view must come from fragment_profile_information.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileInformationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The superclass bind returns a plain ViewDataBinding, hence the cast.
        return (FragmentProfileInformationBinding)bind(component, view, R.layout.fragment_profile_information);
    }
}
