/*
 * Turns grouped shopping-list items into one flat list of rows for a RecyclerView: each named
 * group contributes a header row followed by its items, and each item is a product or a keyword.
 * getItemViewType picks the row kind, and onCreateViewHolder and onBindViewHolder build and fill
 * product, keyword or header holders. Swipes and drags arrive through the ItemTouchHelperAdapter
 * callbacks, which report check or remove to the Listener or swap keyword rows in place. setData
 * replaces the rows either with a full refresh or with per-row remove, insert and change
 * notifications found by comparing old and new rows through ShoppingListItemWrapper.equals.
 * Subclasses supply moveKeywords and may override the product layout.
 */
package com.pelranex.shared.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.R;
import com.pelranex.checkout.CommentEditText;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemKeywordViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.shared.ImageHelper;
import com.pelranex.shared.ItemTouchHelperAdapter;
import com.pelranex.shared.PriceUtil;
import com.pelranex.shared.views.StrikedTextView;
import com.pelranex.util.ProductCategoryImageHelper;
import com.pelranex.util.productCategories.ProductCategoryImageMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public abstract class AbstractShoppingListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Package-visible so it can be set from outside; onBindViewHolder dereferences it for every
     * header row and every checked product row.
     */
    LocalizedStringSource stringSource;
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    protected static final int TYPE_PRODUCT = 0;
    protected static final int TYPE_KEYWORD = 1;
    protected static final int TYPE_CATEGORY_HEADER = 2;
    /**
     * Flat row list built by unwrapGroups. It is null when a null group list was passed in, and
     * setData then rebuilds it with a full refresh.
     */
    protected List<ShoppingListItemWrapper> data;
    private Listener listener;
    protected Context context;
    /**
     * Holder most recently bound at adapter position 1, whatever its row kind.
     */
    private RecyclerView.ViewHolder firstProductViewHolder;
    /**
     * Optional; when set, touching a keyword row's drag handle starts a drag.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Callbacks for user actions. Every call site checks for a null listener, so a missing
     * listener just drops the event.
     */
    public interface Listener {
        void onShoppingListItemViewChecked(ShoppingListItemViewData shoppingListItemViewData, int position);
        void onShoppingListItemViewRemoved(ShoppingListItemViewData shoppingListItemViewData, int position);
        void onShoppingListItemViewDataClicked(ShoppingListItemViewData data, ImageView image);
        void onShoppingListItemViewDataItemCountClicked(ShoppingListItemViewData data, View view);
    }

    /**
     * Flattens the groups immediately; a null list leaves data null.
     */
    public AbstractShoppingListItemAdapter(final List<ShoppingListItemGroupViewData> shoppingListItemViewData, final Listener listener, final Context context) {
        data = unwrapGroups(shoppingListItemViewData);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns colorUndone for a checked row and colorDone otherwise. Position -1 skips the lookup
     * and gets colorDone, and header rows count as unchecked because their wrapper holds no item
     * data.
     */
    @Override
    public int getDoneColorForPosition(int position) {
        if (position != -1) {
            ShoppingListItemWrapper item = getItem(position);
            if (item.isChecked()) {
                return R.color.colorUndone;
            }
        }
        return R.color.colorDone;

    }

    /**
     * Product rows use data binding with the layout from getProductLayout, so a subclass can swap
     * it. Keyword and header rows inflate fixed layouts, and any other view type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_PRODUCT) {
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getProductLayout(), parent, false);
            final ProductViewHolder productViewHolder = new ProductViewHolder(binding.getRoot());
            // Reads the holder's adapter position at click time rather than at creation, because
            // recycled holders move between rows. Clicks are ignored while the position is
            // NO_POSITION.
            productViewHolder.itemView.setOnClickListener(v -> {
                if (listener != null && productViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onShoppingListItemViewDataClicked(
                            getItem(productViewHolder.getAdapterPosition()).shoppingListItemViewData,
                            productViewHolder.image);
                }
            });

            return productViewHolder;
        } else if (viewType == TYPE_KEYWORD) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_detail_keyword, parent, false);
            return new KeywordViewHolder(v);
        } else if (viewType == TYPE_CATEGORY_HEADER) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_detail_product_category_header, parent, false);
            return new CategoryHeaderViewHolder(v);
        }
        return null;
    }

    /**
     * Headers and placeholder keyword rows cannot be swiped. isPlaceHolder is refreshed on each
     * keyword bind, so a recycled holder reflects its current row.
     */
    @Override
    public boolean isSwipeDisabled(final RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof CategoryHeaderViewHolder ||
                (viewHolder instanceof KeywordViewHolder  && ((KeywordViewHolder)viewHolder).isPlaceHolder);
    }


    /**
     * Holders are recycled, so each branch sets both the checked and the unchecked state
     * explicitly and no look from an earlier row leaks into this one.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int type = getItemViewType(position);

        if (type == TYPE_PRODUCT) {
            final ShoppingListItemViewData shoppingListItemViewData = getItem(position).shoppingListItemViewData;
            final ProductViewData productViewData = shoppingListItemViewData.getProductViewData();
            final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ImageHelper.loadImage(productViewData.getSmallImageUrl(), R.drawable.icn_placeholder_photo_small, productViewHolder.image, productViewHolder.image.getContext());
            productViewHolder.name.setText(productViewData.getAlternateFullDisplayName());
            productViewHolder.format.setText(productViewData.getSize());
            productViewHolder.itemCount.setText(String.valueOf(shoppingListItemViewData.getProductViewData().getItemCount()));

            // Checked products show the done mark, fade to 40% and replace the brand text with the
            // localized checked label in the accent colour; unchecked ones restore the brand name
            // and full opacity.
            if (shoppingListItemViewData.isChecked()) {
                productViewHolder.ivDone.setVisibility(View.VISIBLE);
                productViewHolder.ivDone.animate().alpha(1f);
                setProductCellAlpha(productViewHolder, 0.4f);
                productViewHolder.brandName.setText(stringSource.get(LocalizedString.SHOPPING_LIST_ITEM_CHECKED));
                productViewHolder.brandName.setTextColor(ContextCompat.getColor(context, R.color.brandCheckedAccent));

            } else {
                productViewHolder.ivDone.setAlpha(0f);
                productViewHolder.ivDone.setVisibility(View.INVISIBLE);
                setProductCellAlpha(productViewHolder, 1f);
                productViewHolder.brandName.setText(productViewData.getBrandName());
                productViewHolder.brandName.setTextColor(ContextCompat.getColor(context, R.color.brandBlackText));
            }

            // Price and subtotal views are optional in the layout, so the price helpers run only
            // when the layout has them.
            if (productViewHolder.price != null) {
                PriceUtil.INSTANCE.populatePriceTextViewWithPrice(productViewHolder.price, productViewHolder.priceStriked, productViewData);
            }

            if (productViewHolder.subtotal != null) {
                PriceUtil.INSTANCE.populateSubtotalTextViewWithPrice(productViewHolder.subtotal, productViewHolder.subtotalStriked, productViewData);
            }

            setElevation(shoppingListItemViewData, productViewHolder.itemView);

        } else if (type == TYPE_KEYWORD) {
            final ShoppingListItemViewData shoppingListItemViewData = getItem(position).shoppingListItemViewData;
            final ShoppingListItemKeywordViewData keywordViewData = shoppingListItemViewData.getKeywordViewData();
            final KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
            final TextView nameTextView = keywordViewHolder.name;

            nameTextView.setText(keywordViewData.getDisplayName());
            int textcolorRes = R.color.brandBlackText;
            // Placeholder keywords use the darker text colour.
            if (shoppingListItemViewData.getKeywordViewData().isPlaceholder()) {
                textcolorRes = R.color.brandDarkText;
            }
            nameTextView.setTextColor(context.getResources().getColor(textcolorRes));

            if (shoppingListItemViewData.isChecked()) {
                nameTextView.animate().alpha(0.4f);
                // The OR and AND-NOT operations touch only the strike-through bit, so any other
                // paint flags on the view are kept.
                nameTextView.setPaintFlags(nameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                nameTextView.animate().alpha(1f);
                nameTextView.setPaintFlags(nameTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            keywordViewHolder.isPlaceHolder = shoppingListItemViewData.getKeywordViewData().isPlaceholder();
            // A drag starts on finger-down on the handle. Returning false leaves the event for
            // other handlers.
            keywordViewHolder.dragHandle.setOnTouchListener((view, event) -> {
                if (itemTouchHelper != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(keywordViewHolder);
                }
                return false;
            });
            setElevation(shoppingListItemViewData, keywordViewHolder.itemView);

        } else if (type == TYPE_CATEGORY_HEADER) {
            final CategoryHeaderViewHolder categoryHeaderViewHolder = (CategoryHeaderViewHolder) holder;
            // A header whose name equals the localized keyword-header string is collapsed to zero
            // height instead of being removed, so it still keeps its position in the list.
            if (stringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_KEYWORD_HEADER).equals(getItem(position).headerName)) {
                ViewGroup.LayoutParams layoutParams = categoryHeaderViewHolder.headerRoot.getLayoutParams();
                layoutParams.height = 0;
                categoryHeaderViewHolder.headerRoot.setLayoutParams(layoutParams);
            } else {
                // Height is restored to wrap_content because a recycled holder may have been
                // collapsed by an earlier keyword header.
                ViewGroup.LayoutParams layoutParams = categoryHeaderViewHolder.headerRoot.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                categoryHeaderViewHolder.headerRoot.setLayoutParams(layoutParams);
                categoryHeaderViewHolder.text.setText(getItem(position).headerName);
                // The icon is resolved in two steps: headerId is mapped to a category, then the
                // category to a drawable.
                categoryHeaderViewHolder.image.setImageResource(ProductCategoryImageHelper
                        .Companion
                        .getCategoryImage(ProductCategoryImageMapper.getCategoryImage(getItem(position).headerId)));
            }
        }
        // Recorded for every row kind, so the stored holder is whatever occupies adapter position
        // 1.
        if (position == 1) {
            firstProductViewHolder = holder;
        }
    }

    /**
     * Only the quantity button, image, name, format and optional price fade; brand name and item
     * count keep their opacity.
     */
    private void setProductCellAlpha(final ProductViewHolder productViewHolder, float alpha) {
        productViewHolder.quantityButton.animate().alpha(alpha);
        productViewHolder.image.animate().alpha(alpha);
        productViewHolder.name.animate().alpha(alpha);
        productViewHolder.format.animate().alpha(alpha);

        if (productViewHolder.price != null) {
            productViewHolder.price.animate().alpha(alpha);
        }
    }

    /**
     * Header wrappers become headers; otherwise the product type maps to TYPE_PRODUCT and every
     * other type maps to TYPE_KEYWORD.
     */
    @Override
    public int getItemViewType(int position) {
        final ShoppingListItemWrapper item = getItem(position);
        if (item.isHeader()) {
            return TYPE_CATEGORY_HEADER;
        }
        return item.shoppingListItemViewData.getType() == ShoppingListItemViewData.Type.product ? TYPE_PRODUCT : TYPE_KEYWORD;
    }

    public void setItemTouchHelper(ItemTouchHelper helper) {
        itemTouchHelper = helper;
    }

    /**
     * For a negative position this stores the current stack trace as a Crashlytics key, and the
     * following List.get then throws IndexOutOfBoundsException.
     */
    protected ShoppingListItemWrapper getItem(final int position) {
        if (position < 0) {
            Crashlytics.setString(
                    "AbstractShoppingListItemAdapterOutOfBoundsStacktrace",
                    Arrays.toString(Thread.currentThread().getStackTrace()) );
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * With no previous rows, or when wantsAutoAnimate is true, the list is replaced and fully
     * refreshed. Otherwise old and new rows are compared in three passes: removals, then
     * insertions, then content changes. Every notify position is the list index plus one.
     */
    public void setData(final List<ShoppingListItemGroupViewData> shoppingListItemViewDataList, boolean wantsAutoAnimate) {

        if (data == null || wantsAutoAnimate) {
            data = unwrapGroups(shoppingListItemViewDataList);
            notifyDataSetChanged();
        } else {
            // Copy of the previous rows, used as the old side of every comparison below.
            final List<ShoppingListItemWrapper> originalData = new ArrayList<>(data);
            data = unwrapGroups(shoppingListItemViewDataList);
            // An empty new list skips the comparison and refreshes everything.
            if (data.isEmpty()) {
                notifyDataSetChanged();
                return;
            }

            // Each old row missing from the new list is reported removed at its old index plus
            // one. For example, old [H, A, B] and new [H, B] report a removal at 2 for A, which
            // was at index 1.
            for (int i = 0; i < originalData.size(); i++) {
                ShoppingListItemWrapper item = originalData.get(i);
                int index = getItemPositionInList(item, data);
                if (index == -1) {
                    notifyItemRemoved(i + 1);
                }
            }

            // Insertions are searched for only when the new list has more rows than the old one.
            // Each new row missing from the old list is reported at its new index plus one.
            if (data.size() > originalData.size()) {
                for (int i = 0; i < data.size(); i++) {
                    ShoppingListItemWrapper item = data.get(i);
                    int index = getItemPositionInList(item, originalData);
                    if (index == -1) {
                        notifyItemInserted(i + 1);
                    }
                }
            }

            // For non-header rows present in both lists, matched by the same equals through
            // indexOf, a row is reported changed at its new index plus one when isContentDifferent
            // says so.
            for (int i = 0; i < data.size(); i++) {
                final ShoppingListItemWrapper item = data.get(i);
                int indexInOldList = originalData.indexOf(item);
                if (indexInOldList != -1 && !item.isHeader()) {
                    if (originalData.get(indexInOldList).shoppingListItemViewData.isContentDifferent(item.shoppingListItemViewData)) {
                        notifyItemChanged(i + 1);
                    }
                }
            }
        }
    }

    /**
     * Linear search with wrapper equals, so it returns the first equal row, or -1 when there is
     * none.
     */
    protected int getItemPositionInList(ShoppingListItemWrapper item, List<ShoppingListItemWrapper> list) {
        for (int i = 0; i < list.size(); i++) {
            ShoppingListItemWrapper shoppingListItemWrapper = list.get(i);
            if (shoppingListItemWrapper.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A LEFT or START swipe reports removal; any other direction reports a check toggle. Empty
     * data and header rows are ignored, and the adapter position is passed to the listener
     * unchanged.
     */
    @Override
    public void onItemDismiss(final int position, final int direction) {
        if (data == null || data.isEmpty()) {
            return;
        }
        ShoppingListItemWrapper item = getItem(position);
        if (item == null || item.isHeader()) {
            return;
        }

        if (ItemTouchHelper.LEFT != direction &&
                ItemTouchHelper.START != direction) {
            if (listener != null) {
                listener.onShoppingListItemViewChecked(getItem(position).shoppingListItemViewData, position);
            }
        } else {
            if (listener != null) {
                listener.onShoppingListItemViewRemoved(getItem(position).shoppingListItemViewData, position);
            }
        }
    }

    /**
     * Finds the holder's row by matching the name text it currently displays against keyword
     * display names, and returns the first match. If two keywords share a name, the first one
     * wins. It returns null when data is empty, the holder is not a keyword holder, or no name
     * matches.
     */
    private Integer getIndexForKeywordViewHolder(final RecyclerView.ViewHolder holder) {
        if (SCRATCHCollectionUtils.isNullOrEmpty(data)) {
            return null;
        }

        for (int i = 0; i < data.size(); i++) {
            final ShoppingListItemWrapper wrapper = data.get(i);
            if (wrapper.shoppingListItemViewData instanceof ShoppingListItemKeywordViewData) {
                if (wrapper != null && wrapper.shoppingListItemViewData != null) {
                    ShoppingListItemKeywordViewData shoppingListItemKeywordViewData = (ShoppingListItemKeywordViewData) wrapper.shoppingListItemViewData;
                    if (shoppingListItemKeywordViewData.getDisplayName() != null
                            && holder instanceof KeywordViewHolder
                            && shoppingListItemKeywordViewData.getDisplayName().equals(((KeywordViewHolder) holder).name.getText().toString())) {
                        return i;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Keyword item data in list order. The result is null when data is null and an empty list when
     * there are no keywords.
     */
    protected List<ShoppingListItemViewData> getOnlyKeywords() {
        if (data == null) {
            return null;
        }

        final List<ShoppingListItemViewData> viewDataList = new ArrayList<>();
        for (final ShoppingListItemWrapper shoppingListItem : data) {
            if (shoppingListItem.shoppingListItemViewData instanceof  ShoppingListItemKeywordViewData) {
                viewDataList.add(shoppingListItem.shoppingListItemViewData);
            }
        }
        return viewDataList;
    }

    /**
     * Only keyword-to-keyword moves are applied. The data indices come from the name lookup, while
     * the notification uses the holders' adapter positions; Collections.swap exchanges just those
     * two rows.
     */
    @Override
    public void onItemMove(final RecyclerView.ViewHolder fromHolder, final RecyclerView.ViewHolder toHolder) {
        if (fromHolder instanceof KeywordViewHolder && toHolder instanceof KeywordViewHolder) {
            Integer fromPosition = getIndexForKeywordViewHolder(fromHolder);
            Integer toPosition = getIndexForKeywordViewHolder(toHolder);
            if (fromPosition == null || toPosition == null) {
                return;
            }
            Collections.swap(data, fromPosition, toPosition);
            notifyItemMoved(fromHolder.getAdapterPosition(), toHolder.getAdapterPosition());
        }
    }

    /**
     * Replaces the row equal to a wrapper of the given data and notifies at its index plus one.
     * The data must already be present, because an index of -1 makes List.set throw.
     */
    public void updateElement(final ShoppingListItemViewData shoppingListItemViewData) {
        ShoppingListItemWrapper tempWrapper = new ShoppingListItemWrapper(shoppingListItemViewData);
        int positionInList = getItemPositionInList(tempWrapper, data);
        data.set(positionInList, tempWrapper);
        notifyItemChanged(positionInList + 1);
    }
    /**
     * Subclass hook that takes a list of keyword item data, of the same shape getOnlyKeywords
     * builds.
     */
    protected abstract void moveKeywords(final List<ShoppingListItemViewData> keywords);

    /**
     * Only CardView roots are changed. Checked rows lie flat at 0, and unchecked rows use
     * default_card_elevation in pixels.
     */
    private void setElevation(final ShoppingListItemViewData shoppingListItemViewData, final View view) {
        if (view instanceof CardView) {
            int newElevation = shoppingListItemViewData.isChecked() ? 0 : context.getResources().getDimensionPixelSize(R.dimen.default_card_elevation);
            view.setElevation(newElevation);
        }
    }

    /**
     * A group with a non-empty name adds a header row carrying its name and category id, then one
     * row per item; an unnamed group adds only its items. For example, (Dairy: milk, cheese) and
     * (unnamed: bread) give [Dairy header, milk, cheese, bread].
     */
    private List<ShoppingListItemWrapper> unwrapGroups(List<ShoppingListItemGroupViewData> shoppingListItemViewData) {
        if (shoppingListItemViewData == null) {
            return null;
        }
        final List<ShoppingListItemWrapper> unwrapped = new ArrayList<>();

        for (final ShoppingListItemGroupViewData shoppingListItemGroupViewData : shoppingListItemViewData) {
            if (!StringUtil.isNullOrEmpty(shoppingListItemGroupViewData.getName())) {
                unwrapped.add(new ShoppingListItemWrapper(shoppingListItemGroupViewData.getName(), shoppingListItemGroupViewData.getCategoryId()));
            }
            for (final ShoppingListItemViewData shoppingListItemViewData1 : shoppingListItemGroupViewData.getShoppingListItems()){
                unwrapped.add(new ShoppingListItemWrapper(shoppingListItemViewData1));
            }
        }
        return unwrapped;
    }

    /**
     * Null until a row has been bound at position 1.
     */
    public RecyclerView.ViewHolder getFirstProductViewHolder() {
        return firstProductViewHolder;
    }

    /**
     * False both for null data and for an empty list.
     */
    protected boolean hasData() {
        return data != null && !data.isEmpty();
    }

    /**
     * One flat row: it is a header when headerName is non-null and an item otherwise. The two
     * constructors fill one side each.
     */
    public static class ShoppingListItemWrapper {

        String headerName;
        public ShoppingListItemViewData shoppingListItemViewData;
        String headerId;

        public ShoppingListItemWrapper(final String headerName, String headerId) {
            this.headerName = headerName;
            this.headerId = headerId;
        }

        public ShoppingListItemWrapper(final ShoppingListItemViewData shoppingListItemViewData) {
            this.shoppingListItemViewData = shoppingListItemViewData;
        }

        boolean isHeader() {
            return headerName != null;
        }

        /**
         * Headers compare by name only, ignoring headerId, and items compare by their view data's
         * equals. A header never equals an item.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ShoppingListItemWrapper that = (ShoppingListItemWrapper) o;

            if ( isHeader() && that.isHeader() ) {
                return headerName != null ? headerName.equals(that.headerName) : that.headerName == null;
            } else if ( !isHeader() && !that.isHeader() ) {
                return shoppingListItemViewData != null ? shoppingListItemViewData.equals(that.shoppingListItemViewData) : that.shoppingListItemViewData == null;

            }
            return false;
        }

        /**
         * Combines the header name and item data hashes, treating null as 0.
         */
        @Override
        public int hashCode() {
            int result = headerName != null ? headerName.hashCode() : 0;
            result = 31 * result + (shoppingListItemViewData != null ? shoppingListItemViewData.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            if ( isHeader() ) {
                return "ShoppingListItemWrapper{" +
                        "headerName='" + headerName + '\'' +
                        '}';
            } else {
                return "ShoppingListItemWrapper{" +
                        ", shoppingListItemViewData=" + shoppingListItemViewData +
                        '}';
            }
        }

        /**
         * Header rows have no item data and always report unchecked.
         */
        public boolean isChecked() {
            if (shoppingListItemViewData == null) {
                return false;
            }
            return shoppingListItemViewData.isChecked();
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        public ImageView image;
        @BindView(R.id.item_name)
        public TextView name;
        @BindView(R.id.item_brand_name)
        public TextView brandName;
        @BindView(R.id.item_format)
        public TextView format;
        @Nullable
        @BindView(R.id.item_unit_price)
        public TextView price;
        @Nullable
        @BindView(R.id.item_unit_price_striked)
        public StrikedTextView priceStriked;
        @BindView(R.id.item_count)
        public TextView itemCount;
        @Nullable
        @BindView(R.id.item_image_done)
        public ImageView ivDone;
        @BindView(R.id.quantity_container)
        public ViewGroup quantityContainer;
        @Nullable
        @BindView(R.id.item_subtotal)
        public TextView subtotal;
        @Nullable
        @BindView(R.id.item_subtotal_striked)
        public StrikedTextView subtotalStriked;
        @BindView(R.id.quantity_button)
        public View quantityButton;
        @BindView(R.id.increase)
        public View increase;
        @BindView(R.id.decrease)
        public View decrease;
        @BindView(R.id.quantity)
        public TextView quantity;
        @BindView(R.id.quantity_button_background)
        public ImageView quantityButtonBackground;
        @Nullable
        @BindView(R.id.cart_additions)
        public View cartAdditions;
        @Nullable
        @BindView(R.id.substitution_option)
        public Spinner substitutionOption;
        @Nullable
        @BindView(R.id.comment)
        public CommentEditText comment;

        /**
         * Looked up directly rather than bound, so it is null when the layout lacks that id.
         */
        public View separator;

        public ProductViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            separator = itemView.findViewById(R.id.item_shopping_list_row_line);
        }
    }

    /**
     * isPlaceHolder is written by onBindViewHolder and read by isSwipeDisabled.
     */
    public static class KeywordViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.item_image)
        ImageView image;
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.drag_handle)
        View dragHandle;

        public boolean isPlaceHolder;

        KeywordViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onBindViewHolder toggles headerRoot's height between zero and wrap_content.
     */
    public static class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headerRoot)
        View headerRoot;
        @BindView(R.id.category_icon)
        ImageView image;
        @BindView(R.id.category_name)
        TextView text;

        CategoryHeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Default product row layout; subclasses override it to change what onCreateViewHolder
     * inflates for products.
     */
    protected int getProductLayout() {
        return R.layout.item_shopping_cart_detail_product_card;
    }
}
