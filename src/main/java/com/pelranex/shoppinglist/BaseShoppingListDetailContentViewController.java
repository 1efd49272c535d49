/*
 * Runs the shopping list detail screen: it loads a detail for the current ShoppingListViewData
 * from ShoppingListController, hands it to ShoppingListDetailContentView and
 * ViewControllerListener, and turns the view's item callbacks into controller calls.
 * setShoppingListViewData must run before onStart or fetchData, which do nothing while that data
 * is null. The loaded shoppingListDetailViewData is the shared state that most handlers read, and
 * it is null from the start of a fetch until that fetch's first successful event. Every
 * subscription is created with getSubscriptionManager(), and only the latest detail subscription
 * is kept.
 */
package com.pelranex.shoppinglist;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.LoadingIndicatorHandler;
import com.pelranex.R;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.TransferViewData;
import com.pelranex.model.NoResults;
import com.pelranex.scan.ScanHelper;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.shared.BaseViewController;
import com.pelranex.shared.ProductCountPopup;
import com.pelranex.util.PelranexIntentUtils;

public abstract class BaseShoppingListDetailContentViewController extends BaseViewController implements ShoppingListDetailListener {

    /**
     * Which list to load; fetchData returns without doing anything while this is null.
     */
    protected ShoppingListViewData shoppingListViewData;
    protected ShoppingListDetailContentView shoppingListDetailContentView;
    protected BaseActivity baseActivity;
    protected ViewControllerListener viewControllerListener;

    /**
     * Current detail, null until the first successful event of a fetch; package-visible so the
     * Icepick companion can save and restore it.
     */
    ShoppingListDetailViewData shoppingListDetailViewData;

    /**
     * Package-visible so the ItchInjector for this class can assign them.
     */
    ShoppingListController shoppingListController;
    AnalyticsController analyticsController;

    /**
     * Token of the running detail subscription; fetchData cancels it before starting a new one.
     */
    private SCRATCHObservable.Token latestToken;
    private LoadingIndicatorHandler loadingIndicatorHandler;
    /**
     * Most recent count popup, kept only so onConfigurationChanged can dismiss it.
     */
    private ProductCountPopup productCountPopup;

    public BaseShoppingListDetailContentViewController(ShoppingListDetailContentView shoppingListDetailContentView, BaseActivity baseActivity, @NonNull LoadingIndicatorHandler loadingIndicatorHandler, @Nullable String message, boolean floatingCheckoutButton, @NonNull ViewControllerListener viewControllerListener) {
        this.shoppingListDetailContentView = shoppingListDetailContentView;
        this.baseActivity = baseActivity;
        this.loadingIndicatorHandler = loadingIndicatorHandler;
        this.viewControllerListener = viewControllerListener;
        shoppingListDetailContentView.setShoppingListDetailListener(this);
        shoppingListDetailContentView.setMessage(message);
        shoppingListDetailContentView.setFloatingCheckoutButton(floatingCheckoutButton);

        AndroidScope.get().inject(this);

        // Connectivity is not applied here but in a ViewHelper.onGlobalLayout callback, which
        // reads baseActivity.isReachable() when it runs.
        ViewHelper.onGlobalLayout(shoppingListDetailContentView, () -> setConnectivityState(baseActivity.isReachable()));
    }

    /**
     * Reloads the detail every time the screen starts.
     */
    public void onStart() {
        fetchData();
    }

    public void onStop() {
        shoppingListDetailContentView.detachListener();
        setLoadingVisible(false);
    }

    public void setShoppingListViewData(ShoppingListViewData shoppingListViewData) {
        this.shoppingListViewData = shoppingListViewData;
    }

    /**
     * Clears the held detail, shows loading with an interim update from the list data alone, then
     * subscribes to the controller's detail stream; each event hides the loading indicator whether
     * it succeeded or not.
     */
    public void fetchData() {
        if (shoppingListViewData != null) {

            // Cancels the previous subscription so an older request cannot overwrite the new one.
            if (latestToken != null) {
                latestToken.cancel();
                latestToken = null;
            }

            // Clearing first makes the first successful event always count as new, and keeps the
            // handlers that check for null idle until then.
            shoppingListDetailViewData = null;
            shoppingListDetailContentView.showLoadingIndicator(loadingIndicatorHandler);
            shoppingListDetailContentView.update(shoppingListViewData, baseActivity.isReachable(), true);

            // Events are delivered through UiThreadDispatchQueue so onEvent can touch views
            // directly.
            latestToken = shoppingListController.getShoppingListDetail(shoppingListViewData)
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<ShoppingListDetailViewData>>(getSubscriptionManager()) {
                        @Override
                        protected void onEvent(CallbackResultViewData<ShoppingListDetailViewData> data) {
                            if (data.isSuccess()) {
                                // Skips events equal to the held detail: if a second event carries
                                // an equal detail, the listener, scroll and populateList are not
                                // run again, though the loading indicator is still hidden.
                                if (shoppingListDetailViewData == null || !shoppingListDetailViewData.equals(data.getResult())) {
                                    shoppingListDetailViewData = data.getResult();

                                    if (viewControllerListener != null) {
                                        viewControllerListener.onShoppingListDetailsLoaded(shoppingListDetailViewData);
                                    }
                                    // Runs before populateList, so the adapter it checks still
                                    // holds the previous list's rows.
                                    scrollRecyclerViewToBottomIfNecessary(shoppingListDetailViewData);

                                    shoppingListDetailContentView.populateList(shoppingListDetailViewData, shoppingListViewData, hasItems());
                                }
                            } else {
                                // A failure shows the error's localized message and leaves the
                                // held detail unchanged.
                                Snackbar.make(shoppingListDetailContentView, data.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                            }

                            loadingIndicatorHandler.hideLoadingIndicator();
                        }
                    });
        }
    }

    /**
     * Scrolls to the last adapter row only when there is at least one row, the list can still
     * scroll downward (direction 1), and the detail reports a new keyword. Example: with 8 rows
     * and room to scroll it smooth-scrolls to position 7; with 0 rows it does nothing.
     */
    private void scrollRecyclerViewToBottomIfNecessary(ShoppingListDetailViewData shoppingListDetailViewData) {
        RecyclerView recyclerView = shoppingListDetailContentView.getRecyclerView();
        RecyclerView.Adapter shoppingListItemAdapter = recyclerView.getAdapter();
        boolean listHasItems = shoppingListItemAdapter != null && shoppingListItemAdapter.getItemCount() > 0;
        boolean listCanScrollVerticallyDown = recyclerView.canScrollVertically(1);

        if (listHasItems && listCanScrollVerticallyDown && shoppingListDetailViewData.hasNewKeyword()) {
            recyclerView.smoothScrollToPosition(shoppingListItemAdapter.getItemCount() - 1);
        }
    }

    /**
     * Asks for a keyword in a text dialog when ShoppingListFeatureHelper allows the action, and
     * otherwise shows the no-internet snackbar.
     */
    public void addKeyword() {
        if (ShoppingListFeatureHelper.actionAllowed(baseActivity, shoppingListDetailContentView)) {
            new MaterialDialog.Builder(baseActivity)
                    .title(R.string.shopping_list_new_keyword_title)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(R.string.shopping_list_new_keyword_hint, 0, (dialog, input) -> {

                        // Reads the text from the dialog's edit text rather than from the
                        // callback's input argument.
                        final String text = dialog.getInputEditText().getText().toString();

                        // The add runs later on the UI thread through ThreadUtil, and is skipped
                        // if the text is null or empty or if no detail has loaded by then.
                        ThreadUtil.runOnUiThread(() -> {
                            if (!SCRATCHStringUtils.isNullOrEmpty(text) && shoppingListDetailViewData != null) {
                                // Only the first result is taken, and the empty callback means a
                                // failed add is not reported.
                                shoppingListController.addKeywordToShoppingList(text, shoppingListDetailViewData, false)
                                        .first().subscribe(new SCRATCHObservableCallback<CallbackResultViewData<NoResults>>(getSubscriptionManager()) {
                                    @Override
                                    protected void onEvent(CallbackResultViewData<NoResults> data) {
                                    }
                                });
                            }
                        }, 300);
                    })
                    .cancelable(true)
                    .theme(Theme.LIGHT)
                    .cancelListener(DialogInterface::dismiss)
                    .show();
        } else {
            Snackbar.make(shoppingListDetailContentView, R.string.no_internet_message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the item when allowed; otherwise nothing is deleted and the row at position is
     * rebound at once so it is redrawn.
     */
    @Override
    public void onShoppingListItemViewRemoved(@NonNull final ShoppingListItemViewData shoppingListItemViewData, final int position) {
        if (ShoppingListFeatureHelper.actionAllowed(baseActivity, shoppingListDetailContentView)) {
            shoppingListController.deleteShoppingListItem(shoppingListItemViewData, shoppingListDetailViewData)
                    .first()
                    .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<NoResults>>(getSubscriptionManager()) {
                        @Override
                        protected void onEvent(CallbackResultViewData<NoResults> result) {
                            if (result.hasErrors()) {
                                Snackbar.make(shoppingListDetailContentView, R.string.callback_error_delete_shopping_list_item, Snackbar.LENGTH_LONG).show();
                                // On a failed delete the row at position is rebound so the item
                                // that is still present is redrawn.
                                shoppingListDetailContentView.getAdapter().notifyItemChanged(position);
                            }
                        }
                    });
        } else {
            shoppingListDetailContentView.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onShoppingListItemViewDataClicked(@NonNull final ShoppingListItemViewData shoppingListItemViewData, @NonNull final ImageView productImageView) {
        // Only product-type items react: the click is tracked for the ShoppingList section, then
        // forwarded with the list's price validity data.
        if (shoppingListItemViewData.getType() == ShoppingListItemViewData.Type.product) {
            analyticsController.trackProductClickBySectionType(shoppingListItemViewData.getProductViewData(), SectionType.ShoppingList);
            viewControllerListener.onShoppingListItemClicked(shoppingListItemViewData, productImageView, shoppingListController.getPriceValidityViewData(shoppingListViewData));
        }
    }

    @Override
    public void onShoppingListItemViewDataItemCountClicked(@NonNull ShoppingListItemViewData shoppingListItemViewData, @NonNull View view) {

        // A new popup replaces the stored one on each click; a chosen count of 0 goes to
        // deleteShoppingListItem, and any other count goes to updateCount.
        productCountPopup = new ProductCountPopup(baseActivity, shoppingListController, count -> {
            if (count == 0) {
                shoppingListController.deleteShoppingListItem(shoppingListItemViewData, shoppingListDetailViewData);
            } else {
                updateCount(count, shoppingListItemViewData);
            }
        });
        productCountPopup.showAsDropDown(view);
    }

    @Override
    public void onShoppingListItemViewChecked(@NonNull final ShoppingListItemViewData shoppingListItemViewData, final int position) {
        // Invert the old checked value through the controller.
        shoppingListController.setItemChecked(shoppingListItemViewData, shoppingListDetailViewData, !shoppingListItemViewData.isChecked());

        // The row is rebound straight after the controller call, without waiting for any result.
        shoppingListDetailContentView.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onCheckUncheckClicked() {
        if (shoppingListDetailViewData != null) {
            // Toggles the list as a whole: if every item is checked all become unchecked,
            // otherwise all become checked. Example: with 3 of 5 checked, isAllChecked is false,
            // so all 5 are set checked.
            shoppingListController.setAllItemsChecked(shoppingListDetailViewData, !shoppingListDetailViewData.isAllChecked());
            
            // Rebinds rows 0 to itemCount-1, covering every row of the adapter.
            shoppingListDetailContentView.getAdapter().notifyItemRangeChanged(0, shoppingListDetailContentView.getAdapter().getItemCount());
        }
    }

    @Override
    public void onSortFieldChanged(ShoppingListDetailViewData.SortField field) {
        shoppingListController.setUserPreferredSortField(field, shoppingListDetailViewData);
        // Pushes the same detail object back to the adapter after the sort preference is stored.
        shoppingListDetailContentView.getAdapter().setData(shoppingListDetailViewData, true);
    }

    @Override
    public void onCheckAllClicked() {
        // Unlike onCheckUncheckClicked, this sets a fixed value with one setItemChecked call per
        // item, then asks the view to refresh the whole list.
        setShoppingListItemsChecked(true);
        shoppingListDetailContentView.updateList();
    }

    @Override
    public void onUnCheckAllClicked() {
        setShoppingListItemsChecked(false);
        shoppingListDetailContentView.updateList();
    }

    @Override
    public void onDisplaySnackbar(String textId) {
        // textId is shown as the message text itself, not looked up as a resource.
        Snackbar.make(shoppingListDetailContentView, textId, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Does nothing until a detail is loaded, because the list is read from shoppingListDetailViewData.
     */
    private void setShoppingListItemsChecked(boolean checked) {
        if (shoppingListDetailViewData == null) {
            return;
        }
        for (ShoppingListItemViewData shoppingListItemViewData : shoppingListDetailViewData.getShoppingListItems()) {
            shoppingListController.setItemChecked(shoppingListItemViewData, shoppingListDetailViewData, checked);
        }
    }

    /**
     * Shares the detail's shareable text; with no detail loaded it shows a share error, and with
     * null or empty text a share-empty message.
     */
    public void share() {

        if(shoppingListDetailViewData != null) {

            String shareableVersion = shoppingListDetailViewData.getShareableVersion();

            if (StringUtil.isNullOrEmpty(shareableVersion)) {
                Snackbar.make(shoppingListDetailContentView, R.string.shopping_list_share_empty, Snackbar.LENGTH_LONG).show();
            } else {
                // The content type follows whether the list is a shopping cart.
                ShareContentType shareContentType = shoppingListViewData.isShoppingCart() ? ShareContentType.SHOPPING_CART : ShareContentType.SHOPPING_LIST;
                PelranexIntentUtils.Companion.createShareContentIntent(baseActivity, "", shareableVersion, shareContentType);
            }
        } else {
            Snackbar.make(shoppingListDetailContentView, R.string.shopping_list_share_error, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the scanner only when allowed; unlike addKeyword, nothing is shown when it is not.
     */
    public void scan() {
        if (ShoppingListFeatureHelper.actionAllowed(baseActivity, shoppingListDetailContentView)) {
            ScanHelper.launchScanner(baseActivity, Screen.ShoppingListDetail.toString());
        }
    }

    /**
     * The view also gets whether the loaded detail has items, which is false before any detail
     * loads.
     */
    public void setConnectivityState(boolean isConnected) {
        shoppingListDetailContentView.update(isConnected, hasItems());
    }

    /**
     * Sends the new count without waiting for its result (the callback is empty), then updates the
     * adapter row at once.
     */
    private void updateCount(int count, ShoppingListItemViewData shoppingListItemViewData) {

        shoppingListController.setShoppingListItemCount(shoppingListItemViewData, shoppingListDetailViewData, count)
                .first()
                .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<NoResults>>(getSubscriptionManager()) {
                    @Override
                    protected void onEvent(CallbackResultViewData<NoResults> data) {
                    }
                });
        shoppingListDetailContentView.getAdapter().updateElement(shoppingListItemViewData);
    }

    /**
     * True only for a loaded detail with a non-null, non-empty item list; a null detail and an
     * empty list both give false.
     */
    private boolean hasItems() {
        return shoppingListDetailViewData != null && shoppingListDetailViewData.getShoppingListItems() != null && !shoppingListDetailViewData.getShoppingListItems().isEmpty();
    }

    /**
     * Dismisses the count popup if it is still showing; a popup that is already closed is left
     * alone.
     */
    public void onConfigurationChanged() {
        if (productCountPopup != null && productCountPopup.isShowing()) {
            productCountPopup.dismiss();
        }
    }

    /**
     * Callbacks to the host for a loaded detail, a product item click and a completed transfer to
     * the shopping cart.
     */
    public interface ViewControllerListener {
        void onShoppingListDetailsLoaded(ShoppingListDetailViewData shoppingListDetailViewData);

        void onShoppingListItemClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView productImageView, PriceValidityViewData priceValidityViewData);

        void onTransferToShoppingCartComplete(TransferViewData transferViewData);
    }
}
