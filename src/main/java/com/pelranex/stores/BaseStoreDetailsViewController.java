/*
 * Drives a store-details screen. It takes a store summary and shows it at once, fetches the full
 * details through the store controller, then fills the view and tells the listener. The
 * constructor wires up the view's direction, phone and favourite taps, and leaves favourite
 * handling to subclasses. The three view-data fields are package-private so the Icepick companion
 * can save and restore them, and refresh redraws from them after a configuration change. Methods
 * that read storeSummaryViewData without a check need load to have run first.
 */
package com.pelranex.stores;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.IntentUtil;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.service.analytics.Screen;
import com.pelranex.shared.BaseViewController;
import com.pelranex.shared.TintHelper;

public abstract class BaseStoreDetailsViewController extends BaseViewController {
    /**
     * Filled by the injector during the constructor's inject call, not passed in.
     */
    StoreController storeController;

    AnalyticsController analyticsController;

    protected StoreDetailsListener storeDetailsListener;
    protected BaseActivity baseActivity;
    private StoreDetailsView storeDetailsView;

    /**
     * Set by load or restored from a saved Bundle, and null until then.
     */
    StoreSummaryViewData storeSummaryViewData;

    String formattedDistance;

    /**
     * Set only once the detail request succeeds, so it stays null while a load is pending or after
     * one fails.
     */
    StoreDetailViewData storeDetailViewData;

    public BaseStoreDetailsViewController(final BaseActivity baseActivity, final StoreDetailsView storeDetailsView, final StoreDetailsListener storeDetailsListener) {
        // Injection runs first so the controllers are in place before any later call uses them.
        AndroidScope.get().inject(this);

        this.baseActivity = baseActivity;
        this.storeDetailsView = storeDetailsView;
        this.storeDetailsListener = storeDetailsListener;

        storeDetailsView.setStoreDetailsViewListener(new StoreDetailsView.StoreDetailsViewListener() {
            @Override
            public void onDirectionClicked() {
                // Needs load() to have run, since storeSummaryViewData is null before then. Shape:
                // geo:<lat>,<lng>?q=<encoded address, space, postal code and province>.
                final Uri gmmIntentUri = Uri.parse("geo:" + storeSummaryViewData.getLatitude() + "," + storeSummaryViewData.getLongitude() + "?q=" + Uri.encode(storeSummaryViewData.getAddress() + " " + storeSummaryViewData.getPostalCodeAndProvince()));
                final Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // The intent is pinned to one maps package. If that package is not installed,
                // startActivity throws and a snackbar reports the error instead of a chooser
                // appearing.
                mapIntent.setPackage("com.google.android.apps.maps");
                try {
                    baseActivity.startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(storeDetailsView, R.string.store_directions_error, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPhoneClicked() {
                // A missing or empty phone number makes the tap a no-op: no analytics event is
                // sent and no call intent is started.
                if (!SCRATCHStringUtils.isNullOrEmpty(storeSummaryViewData.getPhoneNumber())) {
                    analyticsController.trackPhoneCallToStore(storeSummaryViewData.getName(), storeSummaryViewData.getPhoneNumber());
                    try {
                        IntentUtil.INSTANCE.sendPhoneIntent(baseActivity, storeSummaryViewData.getPhoneNumber());
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(storeDetailsView, R.string.store_detail_cannot_call, Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFavouriteClicked(final ViewGroup favoriteContainer, final TextView favoriteTextView) {
                // The qualified this reaches the outer abstract method rather than the listener's
                // own onFavouriteClicked.
                BaseStoreDetailsViewController.this.onFavoriteClicked(favoriteContainer, favoriteTextView);
            }
        });
    }

    public void load(final StoreSummaryViewData storeSummaryViewData, final String formattedDistance) {
        // Stored before the request, so refresh and state saving see the summary even if the
        // details never arrive.
        this.storeSummaryViewData = storeSummaryViewData;
        this.formattedDistance = formattedDistance;
        // Shows the summary straight away. Here the last argument is true, while refresh passes
        // false.
        storeDetailsView.initialize(storeSummaryViewData, formattedDistance, true);

        baseActivity.showDelayedLoadingIndicator();
        storeController.getStore(storeSummaryViewData.getStoreId())
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<StoreDetailViewData>>(getSubscriptionManager()) {
                    @Override
                    protected void onEvent(final CallbackResultViewData<StoreDetailViewData> callbackResultViewData) {
                        // The indicator is hidden on success and failure alike, which balances the
                        // show call above.
                        baseActivity.hideLoadingIndicator();

                        if (callbackResultViewData.isSuccess()) {
                            BaseStoreDetailsViewController.this.storeDetailViewData = callbackResultViewData.getResult();
                            storeDetailsView.populateStoreDetail(BaseStoreDetailsViewController.this.storeDetailViewData);
                            storeDetailsListener.onStoreDetailsLoaded(BaseStoreDetailsViewController.this.storeDetailViewData, storeSummaryViewData);
                            // The favourite button is set up only after the details load, so it is
                            // left untouched when the request fails.
                            setupFavoriteButton(storeDetailsView.binding.storeDetailsFavoriteContainer, storeDetailsView.binding.storeDetailsFavorite);
                        } else {
                            Snackbar.make(storeDetailsView, callbackResultViewData.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });

        // Tracked right after the request starts, without waiting for its result.
        analyticsController.trackScreenView(Screen.StoreDetail, storeSummaryViewData.getName());
    }

    /**
     * There are three cases. A store that cannot be a favourite hides the container. Otherwise the
     * text and an accent or light tint show whether it already is the favourite, and the container
     * is shown with an animation.
     */
    public void setupFavoriteButton(final ViewGroup favoriteContainer, final TextView favoriteTextView) {
        if (storeSummaryViewData.canBeFavoriteStore()) {
            if (storeSummaryViewData.isFavoriteStore()) {
                favoriteTextView.setText(baseActivity.getString(R.string.store_details_is_favorite));
                TintHelper.addTintedCompoundDrawables(favoriteTextView, R.color.colorAccent, R.drawable.ic_favourite, 0, 0, 0);
            } else {
                favoriteTextView.setText(baseActivity.getString(R.string.store_details_set_favorite));
                TintHelper.addTintedCompoundDrawables(favoriteTextView, R.color.brandLightText, R.drawable.ic_favourite, 0, 0, 0);
            }
            ViewHelper.setVisibilityAnimated(favoriteContainer, true);
        } else {
            ViewHelper.setVisibilityAnimated(favoriteContainer, false);
        }
    }

    abstract public void onFavoriteClicked(final ViewGroup favoriteContainer, final TextView favoriteTextView);

    public StoreSummaryViewData getLoadedStoreSummaryViewData() {
        return storeSummaryViewData;
    }

    /**
     * The two null checks cover a call made before load or before the details arrive. The listener
     * is told again whenever details are present.
     */
    public void refresh() {
        storeDetailsView.onConfigurationChanged();
        if (storeSummaryViewData != null) {
            storeDetailsView.initialize(storeSummaryViewData, formattedDistance, false);
        }

        if (storeDetailViewData != null) {
            storeDetailsView.populateStoreDetail(storeDetailViewData);
            storeDetailsListener.onStoreDetailsLoaded(storeDetailViewData, storeSummaryViewData);
        }
    }

    /**
     * Implemented by the host. onStoreDetailsLoaded is called after each successful load and on
     * every refresh that has details.
     */
    public interface StoreDetailsListener {
        void onStoreFavoriteClicked(final String storeId);

        void onStoreDetailsLoaded(final StoreDetailViewData storeDetailViewData, final StoreSummaryViewData storeSummaryViewData);
    }
}
