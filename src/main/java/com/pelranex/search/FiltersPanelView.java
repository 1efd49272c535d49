/*
 * Runs a product search filter panel with four sort tabs, five product-type toggle tabs over three
 * rows, and a brand list. setProductQueryViewData hands in a ProductQueryViewData and repaints
 * every tab from it. After that, clicks edit that same object in place and set shouldSearch, which
 * getProductQueryViewData and reset clear. Taps are ignored until a query object is set. The OK
 * button only forwards to the registered Listener, and Icepick carries the query object across
 * view state saves.
 */
package com.pelranex.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.model.SortField;

import icepick.Icepick;
import icepick.State;

import java.util.List;

public class FiltersPanelView extends LinearLayout {

    /**
     * Shared query that every click handler edits in place; it stays null until
     * setProductQueryViewData runs.
     */
    @State ProductQueryViewData productQueryViewData;

    @BindView(R.id.layout_sort_by) LinearLayout layoutSortBy;
    @BindView(R.id.layout_product_type_line_1) LinearLayout layoutProductTypeLine1;
    @BindView(R.id.layout_product_type_line_2) LinearLayout layoutProductTypeLine2;
    @BindView(R.id.layout_product_type_line_3) LinearLayout layoutProductTypeLine3;

    @BindView(R.id.rv_brands) RecyclerView rvBrands;
    private BrandsAdapter brandsAdapter;

    /**
     * Set to true by any sort, product-type or brand change made through the panel.
     */
    private boolean shouldSearch;

    /**
     * Index in layoutSortBy of the highlighted sort tab: 0 Relevance, 1 Best value, 2 A-Z, 3 Z-A,
     * which is the order the tabs are added. It starts at 0, so the first selectSortBy(0) skips
     * the unhighlight step.
     */
    private int selectedSortByPosition;

    private TextView tvAlimentsDuQuebec;
    private TextView tvInFlyer;
    private TextView tvNewProduct;
    private TextView tvPastPurchases;
    private TextView tvInPromotion;

    public interface Listener {
        void onOkClicked();
    }

    private Listener listener;

    private List<BrandViewData> brands;

    public FiltersPanelView(Context context) {
        super(context);

        init();
    }

    public FiltersPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FiltersPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public FiltersPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * Icepick wraps the superclass state in a bundle that also holds productQueryViewData, and
     * that bundle is what gets stored.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // begin boilerplate code that allows parent classes to save state
        Parcelable superState = super.onSaveInstanceState();

        // Icepick fields
        superState = Icepick.saveInstanceState(this, superState);

        return superState;
    }

    /**
     * Icepick takes productQueryViewData out and passes the nested parent state to the superclass.
     * Only the field comes back; tabs are not repainted here and keep their init look until
     * setProductQueryViewData is called.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // begin boilerplate code so parent classes can restore state
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init() {
        // Inflating with this panel as root puts the layout's children inside it, which must
        // happen before ButterKnife.bind can find them.
        View.inflate(getContext(), R.layout.panel_product_filters, this);
        ButterKnife.bind(this);

        rvBrands.setLayoutManager(new LinearLayoutManager(getContext()));

        createLayoutForSortBy();

        createLayoutForProductType();

        // Highlights Relevance by default; the sort row must already be built, since this reads
        // child 0 of layoutSortBy.
        selectSortBy(0);
    }

    /**
     * Each click handler highlights its tab by index, writes the matching SortField and marks a
     * search pending. The hard-coded indexes only line up because the add order below is
     * Relevance, Best value, A-Z, Z-A.
     */
    private void createLayoutForSortBy() {
        int sortRelevancePosition = 0;

        TextView tvRelevance = getSortByTextView(getResources().getString(R.string.filter_sort_relevance));
        tvRelevance.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                selectSortBy(sortRelevancePosition);
                productQueryViewData.setSort(SortField.Relevance);
                shouldSearch = true;
            }
        });

        TextView tvAToZ = getSortByTextView(getResources().getString(R.string.filter_sort_a_z));
        tvAToZ.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                selectSortBy(2);
                productQueryViewData.setSort(SortField.AtoZ);
                shouldSearch = true;
            }
        });

        TextView tvZToA = getSortByTextView(getResources().getString(R.string.filter_sort_z_a));
        tvZToA.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                selectSortBy(3);
                productQueryViewData.setSort(SortField.ZtoA);
                shouldSearch = true;
            }
        });

        TextView tvBestValue = getSortByTextView(getResources().getString(R.string.filter_sort_best_value));
        tvBestValue.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                selectSortBy(1);
                productQueryViewData.setSort(SortField.BestValue);
                shouldSearch = true;
            }
        });

        // Weights 1, 1, 0.5 and 0.5 total 3, so Relevance and Best value each take a third of the
        // row and A-Z and Z-A a sixth each. Only the last tab has no right margin.
        layoutSortBy.addView(tvRelevance, createWeightLayoutParams(1, true));
        layoutSortBy.addView(tvBestValue, createWeightLayoutParams(1, true));
        layoutSortBy.addView(tvAToZ, createWeightLayoutParams(0.5F, true));
        layoutSortBy.addView(tvZToA, createWeightLayoutParams(0.5F, false));
    }

    /**
     * A width of 0 with a weight makes the LinearLayout split the row by weight instead of by
     * content size.
     */
    private ViewGroup.LayoutParams createWeightLayoutParams(float weight, boolean withRightMargin) {
        LayoutParams weightLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
        if (withRightMargin) {
            weightLayoutParams.rightMargin = DimenUtils.getDensityPixels(getContext(), 2);
        }

        return weightLayoutParams;
    }

    /**
     * Each click flips the matching flag on the query, then repaints the tab from the flag's new
     * value, so the highlight follows the stored state.
     */
    private void createLayoutForProductType() {
        tvAlimentsDuQuebec = getProductTypeTextView(getResources().getString(R.string.product_detail_quebec_food),
                R.drawable.icn_quebecproduct);
        tvAlimentsDuQuebec.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                productQueryViewData.setMadeInQuebecOnly(!productQueryViewData.madeInQuebecOnly());
                selectOrUnselectProductType(tvAlimentsDuQuebec, productQueryViewData.madeInQuebecOnly());
                shouldSearch = true;
            }
        });

        tvInFlyer = getProductTypeTextView(getResources().getString(R.string.product_detail_is_in_flyer),
                R.drawable.icn_flyer_small);
        tvInFlyer.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                productQueryViewData.setInFlyerOnly(!productQueryViewData.inFlyerOnly());
                selectOrUnselectProductType(tvInFlyer, productQueryViewData.inFlyerOnly());
                shouldSearch = true;
            }
        });

        tvNewProduct = getProductTypeTextView(getResources().getString(R.string.product_detail_new_product),
                R.drawable.icn_newproduct_small);
        tvNewProduct.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                productQueryViewData.setNewProductOnly(!productQueryViewData.newProductOnly());
                selectOrUnselectProductType(tvNewProduct, productQueryViewData.newProductOnly());
                shouldSearch = true;
            }
        });

        tvPastPurchases = getProductTypeTextView(getResources().getString(R.string.product_detail_past_purchases),
                R.drawable.icn_filter_old);
        tvPastPurchases.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                productQueryViewData.setPastPurchaseOnly(!productQueryViewData.pastPurchaseOnly());
                selectOrUnselectProductType(tvPastPurchases, productQueryViewData.pastPurchaseOnly());
                shouldSearch = true;
            }
        });

        tvInPromotion = getProductTypeTextView(getResources().getString(R.string.product_detail_is_in_promotion),
                R.drawable.icn_filter_promo);
        tvInPromotion.setOnClickListener(v -> {
            if (productQueryViewData != null) {
                productQueryViewData.setInPromotionOnly(!productQueryViewData.inPromotionOnly());
                selectOrUnselectProductType(tvInPromotion, productQueryViewData.inPromotionOnly());
                shouldSearch = true;
            }
        });

        // Only the right-hand tab of rows one and two gets a left margin, which spaces it from its
        // neighbour.
        applyLeftMargin(tvInFlyer);
        applyLeftMargin(tvPastPurchases);

        layoutProductTypeLine1.addView(tvAlimentsDuQuebec);
        layoutProductTypeLine1.addView(tvInFlyer);
        layoutProductTypeLine2.addView(tvNewProduct);
        layoutProductTypeLine2.addView(tvPastPurchases);
        layoutProductTypeLine3.addView(tvInPromotion);
    }

    /**
     * The cast relies on the tab having LinearLayout params, which extend MarginLayoutParams;
     * getProductTypeTextView gets them by inflating against a LinearLayout without attaching.
     */
    private void applyLeftMargin(TextView textView) {
        ViewGroup.MarginLayoutParams tvInFlyerLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        tvInFlyerLayoutParams.leftMargin = DimenUtils.getDensityPixels(getContext(), 2);
        textView.setLayoutParams(tvInFlyerLayoutParams);
    }

    /**
     * Returns an unattached tab with the caption and the icon, wrapped and tinted black, as its
     * left drawable, which is the unselected look.
     */
    private TextView getProductTypeTextView(String caption, int image) {
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(image));
        DrawableCompat.setTint(drawable, getResources().getColor(android.R.color.black));

        // layoutProductTypeLine1 only supplies layout params here; createLayoutForProductType adds
        // the tab to its real row.
        TextView tv = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.panel_product_type_tab, layoutProductTypeLine1, false);
        tv.setText(caption);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        return tv;
    }

    /**
     * Inflates against layoutSortBy without attaching, so createLayoutForSortBy controls the add
     * order and weights.
     */
    private TextView getSortByTextView(String caption) {
        TextView tv = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.panel_product_sort_by_tab, layoutSortBy, false);
        tv.setText(caption);

        return tv;
    }

    /**
     * position must be a current child index of layoutSortBy (0 to 3 once the row is built),
     * because getChildAt's result is cast and used directly. Picking the same position again just
     * reapplies the highlight.
     */
    private void selectSortBy(int position) {
        if (selectedSortByPosition != position) {
            // unselect previous
            TextView tvPreviousPosition = (TextView) layoutSortBy.getChildAt(selectedSortByPosition);
            tvPreviousPosition.setBackgroundColor(Color.WHITE);
            tvPreviousPosition.setTextColor(Color.BLACK);
        }
        selectedSortByPosition = position;

        // select new position
        TextView tv = (TextView) layoutSortBy.getChildAt(position);
        tv.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
        tv.setTextColor(Color.WHITE);
    }

    /**
     * Retints the left compound drawable set by getProductTypeTextView: white icon and text on the
     * accent colour when selected, black on white otherwise.
     */
    private void selectOrUnselectProductType(TextView textView, boolean isSelected) {
        Drawable drawable = textView.getCompoundDrawables()[0];

        if (isSelected) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, Color.WHITE);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
        } else {
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.BLACK);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * This method and the four below only repaint a tab; the matching flag on productQueryViewData
     * is left as it is.
     */
    public void unselectNewProductOnly() {
        selectOrUnselectProductType(tvNewProduct, false);
    }

    public void unselectMadeInQuebecOnly() {
        selectOrUnselectProductType(tvAlimentsDuQuebec, false);
    }

    public void unselectInFlyerOnly() {
        selectOrUnselectProductType(tvInFlyer, false);
    }

    public void unselectIsPastPurchaseOnly() {
        selectOrUnselectProductType(tvPastPurchases, false);
    }

    public void unselectInPromotionOnly() {
        selectOrUnselectProductType(tvInPromotion, false);
    }

    public List<BrandViewData> getBrands() {
        return brands;
    }

    /**
     * Creates a new adapter on every call and does not pass the query's brand name to it;
     * setProductQueryViewData does that. A tapped brand is written into the query and marks a
     * search pending, but only once a query is set.
     */
    public void setBrands(List<BrandViewData> brands) {
        this.brands = brands;

        brandsAdapter = new BrandsAdapter(brands, new BrandsAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(String brand) {
                if (productQueryViewData != null) {
                    shouldSearch = true;
                    productQueryViewData.setBrandName(brand);
                }
            }
        });

        rvBrands.setAdapter(brandsAdapter);
    }

    /**
     * The argument must not be null, since its sort field is read right away. Each SortField maps
     * to the tab index used by the click handlers; for example, BestValue selects 1. shouldSearch
     * is left unchanged.
     */
    public void setProductQueryViewData(ProductQueryViewData productQueryViewData) {
        this.productQueryViewData = productQueryViewData;

        switch (productQueryViewData.getSortField()) {
            case Relevance:
                selectSortBy(0);
                break;
            case AtoZ:
                selectSortBy(2);
                break;
            case ZtoA:
                selectSortBy(3);
                break;
            case BestValue:
                selectSortBy(1);
                break;
        }

        selectOrUnselectProductType(tvAlimentsDuQuebec, productQueryViewData.madeInQuebecOnly());
        selectOrUnselectProductType(tvNewProduct, productQueryViewData.newProductOnly());
        selectOrUnselectProductType(tvInPromotion, productQueryViewData.inPromotionOnly());
        selectOrUnselectProductType(tvInFlyer, productQueryViewData.inFlyerOnly());
        selectOrUnselectProductType(tvPastPurchases, productQueryViewData.pastPurchaseOnly());

        // The brand highlight is applied only if setBrands has already run. A null brand name
        // leaves the adapter's current selection in place.
        if (brandsAdapter != null) {
            if (productQueryViewData.getBrandName() != null) {
                brandsAdapter.setSelectedBrand(productQueryViewData.getBrandName());
            }
        }
    }

    /**
     * Reading the query also clears shouldSearch. The caller gets the panel's own reference, so
     * its edits and later clicks change the same object.
     */
    public ProductQueryViewData getProductQueryViewData() {
        shouldSearch = false;
        return productQueryViewData;
    }

    /**
     * The sort tab highlight is left untouched; only the product-type tabs in all three rows and
     * the brand selection are reset.
     */
    public void clearFilters() {
        if (productQueryViewData != null) {
            productQueryViewData.clearFilters();
        }

        for (int i = 0; i < layoutProductTypeLine1.getChildCount(); i++) {
            selectOrUnselectProductType((TextView) layoutProductTypeLine1.getChildAt(i), false);
        }

        for (int i = 0; i < layoutProductTypeLine2.getChildCount(); i++) {
            selectOrUnselectProductType((TextView) layoutProductTypeLine2.getChildAt(i), false);
        }

        for (int i = 0; i < layoutProductTypeLine3.getChildCount(); i++) {
            selectOrUnselectProductType((TextView) layoutProductTypeLine3.getChildAt(i), false);
        }
        deselectBrands();
    }

    public void deselectBrands() {
        if (brandsAdapter != null) {
            brandsAdapter.unselectItems();
        }
    }

    /**
     * Wired to the OK button by the view binding; without a listener the tap does nothing.
     */
    @OnClick(R.id.filter_panel_ok)
    void filterSearch() {
        if (listener != null) {
            listener.onOkClicked();
        }
    }

    /**
     * Clears the pending-search mark without touching the query or the tabs.
     */
    public void reset() {
        shouldSearch = false;
    }
}
