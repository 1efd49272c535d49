/*
 * Shows and edits the user's air miles card number and favorite store. onCreate binds the layout
 * and attaches an AirMilesTextWatcher. onResume subscribes to reachability, user data and favorite
 * store data: reachability enables or disables the number field, and the user data fills that
 * field. Only after that fill is the validating watcher attached, so later edits are checked,
 * tracked and saved through the UserController. The store card shows the favorite store's details
 * or a fallback view. UserProfileActivity_ItchInjector assigns the four controllers, and onResume
 * dereferences them, so injection must come first.
 */
package com.pelranex.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;
import com.pelranex.ActionBarHelper;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.account.AirMilesTextWatcher;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.impl.pelranex.StoreControllerPelranex;
import com.pelranex.controller.viewdata.UserPelranexFavoriteStoreViewData;
import com.pelranex.service.analytics.AirMilesCardSavedSource;
import com.pelranex.stores.BaseStoreLocatorActivity;
import com.pelranex.util.AirMilesUtil;

public class UserProfileActivity extends BaseActivity {

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.profile_actionbar)
    Toolbar actionBar;

    @BindView(R.id.profile_air_miles_number)
    EditText airMilesNumber;

    @BindView(R.id.profile_store_name)
    TextView storeName;

    @BindView(R.id.profile_store_address)
    TextView storeAddress;

    @BindView(R.id.profile_store_opening_hour)
    TextView storeOpeningHour;

    @BindView(R.id.profile_store_fallback)
    View storeFallback;

    @BindView(R.id.profile_airmiles_validity)
    ImageView airMilesValidity;

    ConnectivityController connectivityController;

    UserController userController;

    StoreController storeController;

    AnalyticsController analyticsController;

    /**
     * Built in a field initializer. The anonymous watcher only captures this and reads views and
     * controllers when text changes, so they need not exist at construction. It is a separate
     * instance from the AirMilesTextWatcher added in onCreate.
     */
    private final TextWatcherAdapter airmilesTextWatcher = getAirmilesTextWatcher();

    @OnClick(R.id.profile_store_edit)
    public void onStoreEditClick() {
        // Opens the store locator in selection mode. onResume re-subscribes to the favorite store,
        // so returning here refreshes the store card.
        startActivity(Henson.with(this).gotoStoreLocatorActivity().fromModule(BaseStoreLocatorActivity.Module.OTHER).storeSelectionMode(true).build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_profile);

        ButterKnife.bind(this);

        ActionBarHelper.setupCustomActionBar(this, actionBar, R.layout.profile_actionbar, null);

        // This listener stays for the activity's whole life; the validating airmilesTextWatcher is
        // added separately in onResume.
        airMilesNumber.addTextChangedListener(new AirMilesTextWatcher());
    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing, failed or empty reachability result disables the field, so the number can be
        // edited only while the controller reports the network as reachable.
        subscribe(connectivityController.getReachabilityStateObservable(), (token, callbackResultViewData) -> {
            if (callbackResultViewData != null && callbackResultViewData.isSuccess() && callbackResultViewData.getResult() != null) {
                airMilesNumber.setEnabled(callbackResultViewData.getResult().isReachable());
            } else {
                airMilesNumber.setEnabled(false);
            }
        });

        // The validating watcher is detached around setText so that loading the stored number does
        // not count as an edit; otherwise the load would fire analytics and write the same number
        // back. Removing before adding also keeps a second resume from registering the watcher
        // twice.
        subscribeOnce(userController.getUserViewData(), (token, user) -> {
            airMilesNumber.removeTextChangedListener(airmilesTextWatcher);
            airMilesNumber.setText(user.getAirMilesNumber());
            airMilesNumber.addTextChangedListener(airmilesTextWatcher);
        });

        // The cast fails with ClassCastException unless storeController is a
        // StoreControllerPelranex.
        subscribeOnce(((StoreControllerPelranex) storeController).getUserPelranexFavoriteStoreViewData(), (token, callbackResultViewData) -> {
            // Success with a store shows the three text views and hides the fallback. A null
            // result, a failure or a null store does the reverse, so only one of the two
            // presentations is visible.
            if (callbackResultViewData != null && callbackResultViewData.isSuccess() && callbackResultViewData.getResult() != null) {
                UserPelranexFavoriteStoreViewData store = callbackResultViewData.getResult();
                storeName.setVisibility(View.VISIBLE);
                storeAddress.setVisibility(View.VISIBLE);
                storeOpeningHour.setVisibility(View.VISIBLE);
                storeFallback.setVisibility(View.GONE);


                storeName.setText(store.getStoreName());
                storeAddress.setText(store.getStoreAddress());
                storeOpeningHour.setText(store.getStoreOpeningHour());
            } else {
                storeName.setVisibility(View.GONE);
                storeAddress.setVisibility(View.GONE);
                storeOpeningHour.setVisibility(View.GONE);
                storeFallback.setVisibility(View.VISIBLE);
            }
        });
    }

    private String getUserAirMilesNumber() {
        // Strips every space before validating or saving: "1234 5678 901" becomes "12345678901".
        return airMilesNumber.getText().toString().replaceAll(" ", "");
    }

    private TextWatcherAdapter getAirmilesTextWatcher() {
        return new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reads the field again rather than s, so the value checked is the whole current
                // text without spaces.
                String airMilesNumberAsString = getUserAirMilesNumber();
                if (airMilesNumberAsString.length() > 0) {
                    // Only changes where the replaced and inserted lengths differ are processed.
                    // Typing one digit (before 0, count 1) is checked, while replacing one
                    // character with another (before 1, count 1) is skipped.
                    if (before != count) {
                        airMilesValidity.setVisibility(View.VISIBLE);
                        // A valid number shows the success icon, records two analytics events and
                        // saves at once, so each qualifying edit that still yields a valid number
                        // saves again.
                        if (AirMilesUtil.isValidCardNumber(airMilesNumberAsString)) {
                            airMilesValidity.setImageDrawable(ContextCompat.getDrawable(UserProfileActivity.this, R.drawable.ic_good));
                            analyticsController.trackAirMilesCardSaved(AirMilesCardSavedSource.Profile);
                            analyticsController.trackProfileModified(null, true);
                            userController.setAirMilesNumber(getUserAirMilesNumber());
                        } else {
                            airMilesValidity.setImageDrawable(ContextCompat.getDrawable(UserProfileActivity.this, R.drawable.ic_error));
                        }
                    }
                } else {
                    // Clearing the field hides the icon but keeps its layout space, then saves an
                    // empty number. This runs on every change that leaves the field empty,
                    // whatever before and count are.
                    airMilesValidity.setVisibility(View.INVISIBLE);
                    analyticsController.trackProfileModified(null, true);
                    userController.setAirMilesNumber("");
                }
            }
        };
    }
}
