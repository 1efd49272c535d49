/*
 * Drives the header of a shopping list or cart screen. It inflates and binds its layout, gets its
 * controllers injected, and switches between a button bar and a free-text item field. Typing feeds
 * a throttled suggestion search that fills a popup. Pressing done or enter, or picking a
 * suggestion, adds the text through ShoppingListController and reports the result in a snackbar.
 * Filter, scan and transfer taps go to the content view controller, which must be set before
 * filtering or adding.
 */
package com.pelranex.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.materialdrawer.util.KeyboardUtil;
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.popup.CustomDialog;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.searchproducts.SearchSuggestionPopupWindow;

public class ShoppingListDetailHeaderView extends LinearLayout {
    private static final int SUGGESTION_DELAY = 300;

    ShoppingListController shoppingListController;
    ProductController productController;
    ShoppingListDetailPresenter shoppingListDetailPresenter;
    @BindView(R.id.item_separator)
    View separator;
    @BindView(R.id.btn_filters)
    View filters;
    @BindView(R.id.filter_label)
    TextView filterLabel;
    @BindView(R.id.btn_scan)
    View scan;
    @BindView(R.id.scan_label)
    TextView scanLabel;
    @BindView(R.id.btn_transfer)
    ImageView transferToCart;
    @BindView(R.id.item_text_container)
    FrameLayout itemTextContainer;
    @BindView(R.id.tv_itemtext)
    EditText itemText;
    @BindView(R.id.item_close)
    View itemClose;
    private ShoppingListDetailContentViewController shoppingListDetailContentViewController;
    private SearchSuggestionPopupWindow popupWindow;
    /**
     * Holds the one pending delayed fetch. Each keystroke removes it from the handler before
     * deciding again, so only the latest text is fetched late.
     */
    private FetchSuggestionRunnable fetchSuggestionRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so delayed
     * fetches run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Start time in ms of the last fetch, set by immediate fetches and by FetchSuggestionRunnable.
     * It starts at 0, so the first keystroke fetches at once.
     */
    private long lastSearch;
    private CustomDialog minimumOrderAmountDialog;

    public ShoppingListDetailHeaderView(Context context) {
        super(context);
        init();
    }

    public ShoppingListDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShoppingListDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters here. Inflation must precede binding so the ids exist, and binding must
     * precede building the popup, which anchors to itemTextContainer.
     */
    private void init() {
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutRes(), this, true);
        ButterKnife.bind(this);
        AndroidScope.get().inject(this);

        popupWindow = new SearchSuggestionPopupWindow(getContext(), itemTextContainer, keyword -> addTextAsKeyword(keyword));

        // Throttles suggestion requests to at most one per SUGGESTION_DELAY ms
        itemText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (fetchSuggestionRunnable != null) {
                    handler.removeCallbacks(fetchSuggestionRunnable);
                }
                // A keystroke 500 ms after the last fetch fetches now. One at 120 ms is posted 300
                // - 120 = 180 ms later, carrying the text as it is then.
                if (System.currentTimeMillis() - lastSearch > SUGGESTION_DELAY) {
                    lastSearch = System.currentTimeMillis();
                    fetchSuggestion(s.toString());
                } else {
                    long delay = SUGGESTION_DELAY - (System.currentTimeMillis() - lastSearch);
                    fetchSuggestionRunnable = new FetchSuggestionRunnable(s.toString());
                    handler.postDelayed(fetchSuggestionRunnable, delay);
                }
            }
        });
    }

    public void setShoppingListDetailContentViewController(ShoppingListDetailContentViewController shoppingListDetailContentViewController) {
        this.shoppingListDetailContentViewController = shoppingListDetailContentViewController;
    }

    /**
     * Cart mode shows the labels and separator and hides the text field and transfer button.
     * setupForShoppingList reverses this and also sets the transfer icon.
     */
    public void setupForShoppingCart() {
        separator.setVisibility(VISIBLE);
        filterLabel.setVisibility(VISIBLE);
        scanLabel.setVisibility(VISIBLE);
        transferToCart.setVisibility(GONE);
        itemTextContainer.setVisibility(GONE);
    }

    public void setupForShoppingList() {
        separator.setVisibility(GONE);
        filterLabel.setVisibility(GONE);
        scanLabel.setVisibility(GONE);
        itemTextContainer.setVisibility(VISIBLE);
        transferToCart.setVisibility(VISIBLE);
        transferToCart.setImageDrawable(getResources().getDrawable(R.drawable.ic_transfer));
    }

    @OnFocusChange(R.id.tv_itemtext)
    void itemFieldClicked() {
        // Runs on both focus gain and loss, but only a gain swaps the buttons for the close
        // control. Losing focus leaves the layout unchanged until closeSearchField runs.
        if (itemText.hasFocus()) {
            filters.setVisibility(GONE);
            scan.setVisibility(GONE);
            transferToCart.setVisibility(GONE);
            itemClose.setVisibility(VISIBLE);

            itemText.setOnEditorActionListener((v, actionId, event) -> {
                // Accepts the IME done action or a hardware enter key-down. The event can be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    addTextAsKeyword(itemText.getText().toString());
                }
                return true;
            });
        }
    }

    private void addTextAsKeyword(String keyword) {
        // Checks the field's current text rather than the keyword argument, so a suggestion picked
        // while the field is empty adds nothing.
        if (SCRATCHStringUtils.isNotEmpty(itemText.getText().toString())) {
            // first() takes one result from the add call. The snackbar then shows either the
            // keyword with a confirmation or the error's message, for 2500 ms.
            shoppingListController.addKeywordToShoppingList(keyword, shoppingListDetailContentViewController.shoppingListDetailViewData, false).first().subscribe((token, result) -> {
                if (result != null) {
                    String text = result.isSuccess()
                            ? keyword + " " + getContext().getString(R.string.added_to_list)
                            : result.getError().getLocalizedMessage();
                    Snackbar.make((View) this.itemText.getParent(), text, 2500).show();
                }
            });
            // Clears the field right after starting the add, without waiting for the result. This
            // also fires the text watcher with empty text.
            itemText.setText("");
        }
    }

    /**
     * Restores the button bar and moves focus to the field's parent so the field loses focus, then
     * hides the keyboard and any open popup.
     */
    @OnClick(R.id.item_close)
    void closeSearchField() {
        filters.setVisibility(VISIBLE);
        scan.setVisibility(VISIBLE);
        transferToCart.setVisibility(VISIBLE);
        itemClose.setVisibility(GONE);
        ((View) this.itemText.getParent()).requestFocus();

        if (getContext() instanceof Activity) {
            KeyboardUtil.hideKeyboard((Activity) getContext());
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick(R.id.btn_filters)
    void filterClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Sort fields are copied to an array so the click index maps back to them: dialog entry i
        // is availableSortFields[i].
        Object[] availableSortFields = shoppingListDetailContentViewController.shoppingListDetailViewData.getAvailableSortFields().toArray();
        String[] items = new String[availableSortFields.length];
        for (int i = 0; i < availableSortFields.length; i++) {
            items[i] = ((ShoppingListDetailSortFieldViewData) availableSortFields[i]).getDisplayName();
        }
        builder.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_title, null));
        builder.setItems(items, (dialog, which) -> shoppingListDetailContentViewController.onSortFieldChanged(((ShoppingListDetailSortFieldViewData) availableSortFields[which]).getAssociatedSortField()));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.btn_scan)
    void scanClicked() {
        // Scan and transfer taps do nothing until the content view controller is set.
        if (shoppingListDetailContentViewController != null) {
            shoppingListDetailContentViewController.scan();
        }
    }

    @OnClick(R.id.btn_transfer)
    void transferClicked() {
        if (shoppingListDetailContentViewController != null) {
            shoppingListDetailContentViewController.onCheckoutClicked();
        }
    }

    /**
     * Casts the context to BaseActivity and subscribes once. Only successful results reach the
     * popup; failures change nothing here.
     */
    private void fetchSuggestion(String keyword) {
        ((BaseActivity) getContext()).subscribeOnce(productController.getSearchSuggestions(keyword), (token1, result) -> {
            if (result.isSuccess()) {
                popupWindow.populate(keyword, result.getResult().getSuggestions());
            }
        });
    }

    public boolean onBackPressed() {
        // A visible close control marks search mode. Returning true tells the caller the back
        // press was used to leave it.
        if (itemClose.getVisibility() == VISIBLE) {
            closeSearchField();
            return true;
        }
        return false;
    }

    /**
     * A subclass may return another layout, but it must contain every id bound above or binding
     * fails.
     */
    protected int getLayoutRes() {
        return R.layout.view_list_detail_header;
    }

    public class FetchSuggestionRunnable implements Runnable {
        private String keyword;

        public FetchSuggestionRunnable(String keyword) {
            super();
            this.keyword = keyword;
        }

        @Override
        public void run() {
            // Updates lastSearch when the fetch actually runs, so the next keystroke is measured
            // from this fetch.
            lastSearch = System.currentTimeMillis();
            fetchSuggestion(keyword);
        }
    }
}
