/*
 * The concrete store-details controller. Tapping favourite on a store that is not yet the
 * favourite asks the store controller to save it, then either switches the button to the favourite
 * look or shows the error in a snackbar.
 */
package com.pelranex.stores;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.shared.TintHelper;

public class StoreDetailsViewController extends BaseStoreDetailsViewController {
    /**
     * Hides the base class field of the same name. The injector fills this one first and then the
     * base class's own field.
     */
    StoreController storeController;

    public StoreDetailsViewController(final BaseActivity baseActivity, final StoreDetailsView storeDetailsView, final BaseStoreDetailsViewController.StoreDetailsListener storeDetailsListener) {
        super(baseActivity, storeDetailsView, storeDetailsListener);
        AndroidScope.get().inject(this);
    }

    @Override
    public void onFavoriteClicked(final ViewGroup favoriteContainer, final TextView favoriteTextView) {
        // A store already marked as favourite ignores the tap, so there is no way to unset it
        // here.
        if (!storeSummaryViewData.isFavoriteStore()) {
            baseActivity.subscribeOnce(storeController.setFavoriteStore(storeSummaryViewData), new SCRATCHObservable.Callback<CallbackResultViewData<Boolean>>() {
                @Override
                public void onEvent(final SCRATCHObservable.Token token, final CallbackResultViewData<Boolean> callbackResultViewData) {
                    // The button turns to the favourite look only once the store is saved as such.
                    if (callbackResultViewData.isSuccess()) {
                        updateFavoriteButton(favoriteTextView);
                    } else {
                        Snackbar.make(favoriteContainer, callbackResultViewData.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a store that cannot be a favourite. Otherwise it shows the favourite text
     * with a different icon from the one setupFavoriteButton uses, and makes the text view
     * visible.
     */
    public void updateFavoriteButton(final TextView favoriteTextView) {
        if (storeSummaryViewData.canBeFavoriteStore()) {
            favoriteTextView.setText(baseActivity.getString(R.string.store_details_is_favorite));
            TintHelper.addTintedCompoundDrawables(favoriteTextView, R.color.colorAccent, R.drawable.icn_favorite_storelocator_selected, 0, 0, 0);
            ViewHelper.setVisibilityAnimated(favoriteTextView, true);
        }
    }
}
