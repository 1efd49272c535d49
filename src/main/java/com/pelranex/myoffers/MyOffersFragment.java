/*
 * Shows the user's offers in a single page that a spinner switches between loaded, redeemed and
 * expired, with sort controls for the loaded list only. Dependencies are injected in onCreate and
 * views bound in onCreateView, so both are ready before fetchData runs. fetchData checks whether
 * the user has an account number: if so, loadData subscribes to the controller's section data and
 * refreshing starts; if not, a fallback form is shown whose save callback starts the same path.
 * startLoading shows the horizontal progress bar and onLoadingDone hides it, and the sort
 * direction flag is shared between the buttons and the controller.
 */
package com.pelranex.myoffers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.AndroidScope;
import com.pelranex.BaseFragment;
import com.pelranex.R;
import com.pelranex.account.NoAirMilesView;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.MyOffersController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.MyOffersSectionViewData;
import com.pelranex.service.analytics.NoAirmilesSource;
import com.pelranex.service.analytics.Screen;
import com.pelranex.tutorial.TutorialHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOffersFragment extends BaseFragment implements MyOffersFragmentPage.MyOffersFragmentPageListener {

    /**
     * Tag for the log line written when no activity can open the terms link.
     */
    private static final String TAG = MyOffersFragment.class.getName();

    @BindView(R.id.root) ViewGroup root;
    @BindView(R.id.fallback) ViewGroup fallback;
    @BindView(R.id.no_airmiles_fallback) NoAirMilesView airMilesFallback;

    @BindView(R.id.current_category) MyOffersFragmentPage currentPage;

    @BindView(R.id.category_spinner) AppCompatSpinner categorySpinner;
    @BindView(R.id.category_container) View categoryContainer;
    @BindView(R.id.sortButtonSeparator) View sortButtonSeparator;
    @BindView(R.id.sortButton) View sortButton;
    @BindView(R.id.directionButton) View directionButton;
    @BindView(R.id.horizontalProgressBar) ProgressBar horizontalProgressBar;
    @BindView(com.gigya.android.sdk.R.id.content) ViewGroup fragmentContent;

    MyOffersController myOffersController;
    ConnectivityController connectivityController;
    UserController userController;
    AnalyticsController analyticsController;

    /**
     * Starts true, flips on each direction tap, and is reset to true whenever the sort popup
     * closes; setSortOrderButtons copies it into the controller.
     */
    private boolean sortOrderIncreasing = true;

    @OnClick(2131362447)
    public void onClickTermsAndConditionsButton() {
        // Hands the terms URL to any app that handles ACTION_VIEW; when none is installed, the
        // exception is logged and nothing else happens.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.myoffers_terms_and_conditions_link))));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Cannot launch web activity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager);
        // Injection here, before onCreateView, ensures the controllers exist when the sort setup
        // and fetches use them.
        AndroidScope.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState,
                             @Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        View view = inflater.inflate(R.layout.fragment_myoffers, container, false);
        // Views must be bound before the listener, spinner and button setup calls below touch
        // them.
        ButterKnife.bind(this, view);

        currentPage.setMyOffersFragmentPageListener(this);
        setupCategorySpinner();
        setupSortButton();
        setupSortDirectionButton();
        // Pushes the initial increasing order so the controller matches the arrow's unrotated
        // state.
        myOffersController.setSortOrderIncreasing(sortOrderIncreasing);

        horizontalProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccentDark2), PorterDuff.Mode.SRC_IN);

        return view;
    }

    /**
     * Spinner positions 0, 1 and 2 map to loaded, redeemed and expired; loadData's switch relies
     * on this same order.
     */
    private void setupCategorySpinner() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.myoffers_loaded_title));
        items.add(getString(R.string.myoffers_redeemed_title));
        items.add(getString(R.string.myoffers_expired_title));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Refetches only while the fragment is visible to the user, including for the
                // initial selection the spinner reports after its first layout. Position 0, the
                // loaded list, is the only one that shows the sort controls.
                if (getUserVisibleHint()) fetchMyOffers();
                if (position == 0) {
                    showSortButton();
                } else {
                    hideSortButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        // This colors arrow
        Drawable drawable = (categorySpinner.getBackground().getConstantState().newDrawable()).mutate();
        // The drawable was copied from the constant state and mutated, so this white filter stays
        // off other drawables sharing the spinner background's state.
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // setBackground exists from API 16 onward; older devices use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            categorySpinner.setBackground(drawable);
        } else {
            categorySpinner.setBackgroundDrawable(drawable);
        }

    }

    private void setupSortButton() {
        sortButton.setOnClickListener(v -> {
            // The click can arrive after the fragment is detached, when there is no context to
            // build the popup with.
            if (getContext() == null) return;
            MyOffersPopupSortOptionsView popupMenu = new MyOffersPopupSortOptionsView(getContext(), myOffersController, analyticsController);
            popupMenu.showAsDropDown(sortButton);
            popupMenu.setOnDismissListener(() -> {
                // Closing the popup, whether or not an option was chosen, puts the direction back
                // to increasing and updates the controller and arrow.
                sortOrderIncreasing = true;
                setSortOrderButtons();
            });
        });
    }

    private void setupSortDirectionButton() {
        directionButton.setOnClickListener(v -> {
            // Each tap reverses the order: two taps return to increasing with rotation 0.
            sortOrderIncreasing = !sortOrderIncreasing;
            analyticsController.trackOrderOffers();
            setSortOrderButtons();
        });
    }

    private void setSortOrderButtons() {
        myOffersController.setSortOrderIncreasing(sortOrderIncreasing);
        // Rotation 180 around the X axis flips the arrow vertically for decreasing order; 0
        // restores it.
        if (sortOrderIncreasing) {
            directionButton.setRotationX(0);
        } else {
            directionButton.setRotationX(180);
        }
    }

    private void showSortButton() {
        sortButtonSeparator.setVisibility(View.VISIBLE);
        sortButton.setVisibility(View.VISIBLE);
        directionButton.setVisibility(View.VISIBLE);
    }

    private void hideSortButton() {
        sortButtonSeparator.setVisibility(View.GONE);
        sortButton.setVisibility(View.GONE);
        directionButton.setVisibility(View.GONE);
    }

    @Override
    protected void fetchData(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.fetchData(subscriptionManager);
        // Clears the fallback form's text before deciding which view to show.
        airMilesFallback.clearText();

        // Reads the account-number flag once. When it is true, the categories are shown and
        // loading starts; when it is false, the fallback is shown and the progress bar is hidden
        // at once, because no load will follow.
        subscribeOnce(userController.hasAirMilesNumber(), new SCRATCHObservableCallback<Boolean>(subscriptionManager) {
            @Override
            public void onEvent(Boolean result) {
                if (result) {
                    categoryContainer.setVisibility(View.VISIBLE);
                    showTutorialIfNecessary();
                    startRefreshingMyOffers(subscriptionManager);
                } else {
                    showFallback(subscriptionManager);
                    onLoadingDone();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the controller's refreshing whenever the fragment pauses; the check skips the call
        // if injection never set the controller.
        if (myOffersController != null) myOffersController.stopRefreshingMyOffers();
    }

    @Nonnull
    @Override
    public Screen getAnalyticsScreen() {
        return Screen.MyOffers;
    }

    private void showTutorialIfNecessary() {
        if (!TutorialHelper.hasSeenMyOffersTutorial(getContext())) {
            getMainSectionDelegate().showMyOffersTutorial();
        }
    }

    /**
     * Shows the progress bar and shimmer, then subscribes to the section data. Every event ends in
     * onLoadingDone, so the bar stays visible until the first result arrives.
     */
    public void loadData(SCRATCHSubscriptionManager subscriptionManager) {
        startLoading();
        currentPage.startShimmerAnimation();
        subscribe(myOffersController.getMyOffersSectionViewData(), new SCRATCHObservableCallback<CallbackResultViewData<MyOffersSectionViewData>>(
                subscriptionManager) {
            @Override
            public void onEvent(CallbackResultViewData<MyOffersSectionViewData> result) {
                // A result counts as data only when it succeeded and carries a non-null payload;
                // anything else goes to handleNoData.
                if (result.isSuccess() && result.getResult() != null) {
                    // The list and empty-state texts follow the spinner position at the time the
                    // event arrives; an unknown position falls back to the loaded offers.
                    switch (categorySpinner.getSelectedItemPosition()) {
                        case 0:
                            currentPage.update(result.getResult().getLoadedOffersViewDataList());
                            currentPage.setNoOfferText(getString(R.string.myoffers_no_offer_available), getString(R.string.myoffers_no_offer_available_desc));
                            break;
                        case 1:
                            currentPage.update(result.getResult().getRedeemedOffersViewDataList());
                            currentPage.setNoOfferText(getString(R.string.myoffers_no_offer_redeemed), getString(R.string.myoffers_no_offer_redeemed_desc));
                            break;
                        case 2:
                            currentPage.update(result.getResult().getExpiredOffersViewDataList());
                            currentPage.setNoOfferText(getString(R.string.myoffers_no_offer_expired), getString(R.string.myoffers_no_offer_expired_desc));
                            break;
                        default:
                            currentPage.update(result.getResult().getLoadedOffersViewDataList());
                            currentPage.setNoOfferText(getString(R.string.myoffers_no_offer_available), getString(R.string.myoffers_no_offer_available_desc));
                    }
                    fragmentContent.setVisibility(View.VISIBLE);
                    fallback.setVisibility(View.GONE);

                    currentPage.scrollToTop();

                    // Shows the offers-loaded snackbar only when the section data asks for it.
                    if (result.getResult().shouldDisplayOffersLoaded()) {
                        MyOffersSnackbar.make((ViewGroup) getView().getRootView(), 5000).show();
                    }

                } else {
                    handleNoData(result);
                }

                onLoadingDone();
            }
        });
    }

    private void startLoading() {
        horizontalProgressBar.setVisibility(View.VISIBLE);
    }

    private void onLoadingDone() {
        horizontalProgressBar.setVisibility(View.GONE);
    }

    /**
     * Clears the page for any missing result. The error snackbar appears only on failure, so a
     * success with a null payload shows the empty page silently.
     */
    private void handleNoData(CallbackResultViewData<MyOffersSectionViewData> result) {
        currentPage.update(new ArrayList<MyOfferCardViewData>(), result);
        if (!result.isSuccess()) {
            Snackbar.make(root, getString(R.string.myoffers_load_error), Snackbar.LENGTH_LONG).show();
        }
    }

    private void showFallback(SCRATCHSubscriptionManager subscriptionManager) {
        fragmentContent.setVisibility(View.GONE);
        categoryContainer.setVisibility(View.GONE);
        fallback.setVisibility(View.VISIBLE);
        airMilesFallback.setSource(NoAirmilesSource.MyOffers);
        // Saving an account number undoes the fallback and starts the same tutorial-and-refresh
        // path as a positive check in fetchData.
        airMilesFallback.setAirMilesSavedListener(new NoAirMilesView.AirMilesSavedListener() {
            @Override
            public void airMilesSaved() {
                fragmentContent.setVisibility(View.VISIBLE);
                categoryContainer.setVisibility(View.VISIBLE);
                fallback.setVisibility(View.GONE);
                showTutorialIfNecessary();
                startRefreshingMyOffers(subscriptionManager);
            }
        });
    }

    private void startRefreshingMyOffers(SCRATCHSubscriptionManager subscriptionManager) {
        // Subscribes to the section data before the controller starts refreshing.
        loadData(subscriptionManager);
        if (myOffersController != null) myOffersController.startRefreshingMyOffers();
    }

    @Override
    public void fetchMyOffers() {
        startLoading();
        myOffersController.fetchMyOffers();
    }

    public void toggleSpinner() {
        // The spinner is null until onCreateView binds it, so an early call does nothing;
        // otherwise the click opens its dropdown.
        if (categorySpinner != null) {
            categorySpinner.performClick();
        }
    }
}
