/*
 * Builds the display model for one shopping list (a Cart) on its detail screen: header title and
 * value, total cost, shareable text, coupon, and the items either as a flat list or as groups
 * chosen by the current sort field. Every item list is rebuilt on each call from the first
 * shipment's line items plus the cart's keywords. Each item's checked flag is read from key-value
 * storage under the cart name joined to the item id. The pending undo changes are then replayed
 * over the list by ChangeSetManager. The transient services start out null and must be filled by
 * ShoppingListDetailViewDataImpl_ItchInjector before calling any method that formats currency,
 * reads localized text or reads checked state.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.controller.viewdata.CouponViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.undo.Change;
import com.pelranex.undo.ChangeSetManager;
import com.pelranex.util.CartUtil;
import com.pelranex.util.ProductUtil;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListDetailViewDataImpl extends InjectableViewData implements ShoppingListDetailViewData {

    /**
     * Transient, so Java serialization skips it and it is null until injected; only getTotalCost
     * uses it.
     */
    transient CurrencyFormatter currencyFormatter;

    /**
     * Supplies the header title, the zero/one/many item count text and the product and keyword
     * group names.
     */
    transient LocalizedStringSource localizedStringSource;

    /**
     * Holds the per-item checked flags; reads default to false when no value has been stored for
     * the key.
     */
    transient SCRATCHKeyValueStorage keyValueStorage;

    transient ConfigurationService configurationService;
    /**
     * Drives getSortField and so decides which grouping getShoppingListItemGroups builds.
     */
    private final ShoppingListDetailViewData.SortField currentSortField;

    /**
     * The constructor rejects null, so this is non-null once construction succeeds.
     */
    private Cart cart;
    private List<ShoppingListDetailSortFieldViewData> sortFieldList;
    /**
     * Private copy of the pending undo changes, replayed on every rebuild of the item list and
     * scanned by hasNewKeyword.
     */
    private final List<Change<ShoppingListItemViewData>> changes;

    /**
     * sortFieldList is kept as passed and handed back by getAvailableSortFields, while changeList
     * is copied, so a null changeList throws NullPointerException here.
     */
    public ShoppingListDetailViewDataImpl(@Nonnull Cart cart, SortField currentSortField, List<ShoppingListDetailSortFieldViewData> sortFieldList, List<Change<ShoppingListItemViewData>> changeList) {
        if (cart == null) {
            throw new IllegalArgumentException("Should never create a ShoppingListDetailViewDataImpl with a null cart");
        }
        this.cart = cart;
        this.sortFieldList = sortFieldList;
        this.currentSortField = currentSortField;
        // Copying means later edits to the caller's list do not change what this view shows.
        this.changes = new ArrayList<>(changeList);

    }

    public Cart getCart() {
        return cart;
    }

    public int getItemCount() {
        return CartUtil.getCartItemCount(cart);
    }

    /**
     * A shopping cart reports the cart's own total; any other cart with a non-empty price list
     * gets an estimate built from its line items. That estimate uses the raw line items, so
     * pending undo changes do not affect it.
     */
    public Double getRawTotalCost() {
        if (cart != null && cart.isShoppingCart()) {
            return cart.total();
        } else if (cart != null && cart.prices() != null && !cart.prices().isEmpty()) {
            final List<ShoppingListItemViewData> shoppingListItems = getProductListItems(getLineItems());

            // No line items means the method falls through and returns null, not 0.
            if (!shoppingListItems.isEmpty()) {
                double sum = 0d;
                for (ShoppingListItemViewData shoppingListItem : shoppingListItems) {
                    // Sale price wins over regular price; an item with neither adds nothing.
                    // Example: sale 2.50 with count 2, plus regular 4.00 (no sale) with count 1,
                    // gives 2.50*2 + 4.00*1 = 9.00.
                    Double price = shoppingListItem.getProductViewData().getRawSalesPrice();
                    if (price == null) {
                        price = shoppingListItem.getProductViewData().getRawRegularPrice();
                    }
                    if (price != null) {
                        sum += price * shoppingListItem.getProductViewData().getItemCount();
                    }
                }

                return sum;
            }
        }

        // no total available (no prices or no product), return null
        return null;
    }

    public String getTotalCost() {
        // Null whenever getRawTotalCost is null, so the header shows only the item count; each
        // call rebuilds the item list.
        if (getRawTotalCost() != null) {
            return currencyFormatter.formatCurrency(getRawTotalCost());
        } else {
            return null;
        }
    }

    @Nonnull
    @Override
    public String getHeaderTitle() {
        // Only a shopping cart has a firm total, so every other cart is labelled as an estimated
        // cost.
        if (cart != null && cart.isShoppingCart()) {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAILS_TOTAL_COST);
        } else {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAILS_TOTAL_ESTIMATED_COST);
        }
    }

    @Nonnull
    @Override
    public String getHeaderValue() {
        // The count comes straight from the cart, not from the displayed items. With count text A
        // and total B the result is "A / B"; with no total it is A alone.
        final String itemCountString = getShoppingListItemCountString(CartUtil.getCartItemCount(cart));
        final String totalCost = getTotalCost();

        if (totalCost == null) {
            return itemCountString;
        } else {
            return itemCountString + " / " + totalCost;
        }
    }

    @Nonnull
    @Override
    public List<ShoppingListItemViewData> getShoppingListItems() {
        // Products come first, then keywords, after the pending changes are applied; the list is
        // rebuilt on every call.
        return getDisplayableShoppingListItems();
    }

    @Nonnull
    @Override
    public List<ShoppingListItemGroupViewData> getShoppingListItemGroups() {
        // Each grouping ends with the keyword group when keywords remain; a sort field not handled
        // here yields no groups.
        switch (getSortField().getAssociatedSortField()) {
            case AtoZ:
                return getShoppingListItemsSortedAlphabetically();
            case StoreLayout:
                return getShoppingListItemsSortedByStoreLayout();
            case Categories:
                return getShoppingListItemsSortedByCategories();
            default:
                return Collections.emptyList();
        }
    }

    @Nonnull
    @Override
    public List<ProductViewData> getProducts() {
        List<ProductViewData> products = new ArrayList<>();

        // Only product items are kept; keyword items have no product data.
        for (ShoppingListItemViewData shoppingListItem : getShoppingListItems()) {
            if (shoppingListItem.getType() == ShoppingListItemViewData.Type.product) {
                products.add(shoppingListItem.getProductViewData());
            }
        }

        return products;
    }

    @Nonnull
    @Override
    public String getShareableVersion() {
        final StringBuilder stringBuilder = new StringBuilder();
        // Each item becomes one text line followed by a blank line. Example: product "Milk", brand
        // "Farm", size "2 L", count 3 gives "Milk, Farm, 2 L (x3)"; an empty brand or size is left
        // out together with its comma.
        for (ShoppingListItemViewData shoppingListItem : getShoppingListItems()) {
            switch (shoppingListItem.getType()) {
                case product:
                    stringBuilder.append(shoppingListItem.getProductViewData().getFullDisplayName());

                    if (!SCRATCHStringUtils.isNullOrEmpty(shoppingListItem.getProductViewData().getBrandName())) {
                        stringBuilder.append(", ");
                        stringBuilder.append(shoppingListItem.getProductViewData().getBrandName());
                    }

                    if (!SCRATCHStringUtils.isNullOrEmpty(shoppingListItem.getProductViewData().getSize())) {
                        stringBuilder.append(", ");
                        stringBuilder.append(shoppingListItem.getProductViewData().getSize());
                    }

                    addItemCount(stringBuilder, shoppingListItem);
                    stringBuilder.append(System.getProperty("line.separator"));
                    stringBuilder.append(System.getProperty("line.separator"));
                    break;
                case keyword:
                    stringBuilder.append(shoppingListItem.getKeywordViewData().getDisplayName());
                    // addItemCount only acts on product items, so a keyword line never gets a
                    // count suffix.
                    addItemCount(stringBuilder, shoppingListItem);
                    stringBuilder.append(System.getProperty("line.separator"));
                    stringBuilder.append(System.getProperty("line.separator"));
                    break;
                default:
                    break;
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean isAllChecked() {
        // An empty list counts as all checked.
        for (ShoppingListItemViewData shoppingListItem : getShoppingListItems()) {
            if (!shoppingListItem.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Nonnull
    @Override
    public ShoppingListDetailSortFieldViewData getSortField() {
        // Returns a new wrapper around the current sort field on every call.
        return new ShoppingListDetailSortFieldViewDataImpl(currentSortField);
    }

    @Nonnull
    @Override
    public List<ShoppingListDetailSortFieldViewData> getAvailableSortFields() {
        // Returns the list given to the constructor itself, not a copy.
        return sortFieldList;
    }

    @Nullable
    @Override
    public CouponViewData getCoupon() {
        Cart.Coupon coupon = CartUtil.getActiveCoupon(cart);

        if (coupon != null) {
            return new CouponViewDataImpl(coupon);
        } else {
            return null;
        }
    }

    private void addItemCount(StringBuilder stringBuilder, ShoppingListItemViewData shoppingListItem) {
        // A count of 1 adds nothing; a count of 4 appends " (x4)".
        if (shoppingListItem.getType() == ShoppingListItemViewData.Type.product && shoppingListItem.getProductViewData().getItemCount() > 1) {
            stringBuilder.append(" (x");
            stringBuilder.append(shoppingListItem.getProductViewData().getItemCount());
            stringBuilder.append(")");
        }
    }

    /**
     * Returns the internal list itself, so changes made to it show up in every later rebuild.
     */
    public List<Change<ShoppingListItemViewData>> getChanges() {
        return changes;
    }

    private List<Cart.Shipment.LineItemDetail> getLineItems() {
        // Only the first shipment is read; its line items are copied so callers never hold the
        // cart's own list.
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            return new ArrayList<>(cart.shipments().get(0).lineItems());
        } else {
            // The empty list cannot be modified; callers here only iterate over it.
            return Collections.emptyList();
        }
    }

    private List<ShoppingListItemViewData> getProductListItems(final List<Cart.Shipment.LineItemDetail> productLineItems) {
        final List<ShoppingListItemViewData> shoppingListItems = new ArrayList<>();

        for (Cart.Shipment.LineItemDetail lineItemDetails : productLineItems) {
            final ProductPriceV1 productPriceV1 = ProductUtil.createProductPriceFromLineItemDetail(cart, lineItemDetails);
            final String key = getItemCheckStorageKey(lineItemDetails.productId());
            // Product check state is keyed by product id.
            final boolean isChecked = keyValueStorage.getBoolean(key, false);
            shoppingListItems.add(new ShoppingListItemProductViewDataImpl(lineItemDetails, productPriceV1, cart, isChecked));
        }

        return shoppingListItems;
    }

    private List<ShoppingListItemViewData> getKeywordListItems() {
        final List<ShoppingListItemViewData> shoppingListItems = new ArrayList<>();

        if (cart != null && cart.propertyBag() != null && cart.propertyBag().keywords() != null) {
            for (CartKeyword keyword : cart.propertyBag().keywords()) {
                // Keyword check state is keyed by display name, so two keywords with the same name
                // share one checked flag.
                final String key = getItemCheckStorageKey(keyword.displayName());
                final boolean isChecked = keyValueStorage.getBoolean(key, false);
                final ShoppingListItemViewData shoppingListItemViewData = new ShoppingListItemKeywordViewDataImpl(keyword, cart, isChecked);
                shoppingListItems.add(shoppingListItemViewData);
            }
        }
        return shoppingListItems;
    }

    private String getItemCheckStorageKey(final String shoppingListItemId) {
        // Example: cart name "Weekly" and item id "123" give the key "Weekly_123".
        return cart.name() + "_" + shoppingListItemId;
    }

    private String getShoppingListItemCountString(final int cartItemCount) {
        // Picks the zero, one or many text by count and passes the count as its argument: 0 uses
        // ZERO, 1 uses ONE, and 2 or more uses MANY.
        if (cartItemCount == 0) {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ZERO, String.valueOf(cartItemCount));
        } else if (cartItemCount == 1) {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ONE, String.valueOf(cartItemCount));
        } else {
            return localizedStringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_MANY, String.valueOf(cartItemCount));
        }
    }

    /**
     * Products are sorted by their alternate full display name, while keywords keep the order the
     * changes left them in. A group with no items is left out.
     */
    private List<ShoppingListItemGroupViewData> getShoppingListItemsSortedAlphabetically() {
        List<ShoppingListItemGroupViewData> groups = new ArrayList<>();

        // Products
        final ShoppingListItemGroupViewData productsGroup = getItemGroup(ShoppingListItemViewData.Type.product, new ShoppingListItemViewDataComparator() {
            @Override
            String getStringToCompare(final ShoppingListItemViewData shoppingListItemViewData) {
                return getShoppingListItemDisplayableName(shoppingListItemViewData);
            }
        });

        if (!SCRATCHCollectionUtils.isNullOrEmpty(productsGroup.getShoppingListItems())) {
            groups.add(productsGroup);
        }

        // Keywords
        final ShoppingListItemGroupViewData keywordsGroup = getItemGroup(ShoppingListItemViewData.Type.keyword, null);
        if (!SCRATCHCollectionUtils.isNullOrEmpty(keywordsGroup.getShoppingListItems())) {
            groups.add(keywordsGroup);
        }

        return groups;
    }

    /**
     * Products are ordered by ascending floor plan order, and Collections.sort is stable, so equal
     * orders keep their line-item order. Keywords follow unsorted.
     */
    private List<ShoppingListItemGroupViewData> getShoppingListItemsSortedByStoreLayout() {
        List<ShoppingListItemGroupViewData> groups = new ArrayList<>();

        // Products
        final ShoppingListItemGroupViewData productsGroup = getItemGroup(ShoppingListItemViewData.Type.product, new CartStoreLayoutProductViewDataComparator());
        if (!SCRATCHCollectionUtils.isNullOrEmpty(productsGroup.getShoppingListItems())) {
            groups.add(productsGroup);
        }

        // Keywords
        final ShoppingListItemGroupViewData keywordsGroup = getItemGroup(ShoppingListItemViewData.Type.keyword, null);
        if (!SCRATCHCollectionUtils.isNullOrEmpty(keywordsGroup.getShoppingListItems())) {
            groups.add(keywordsGroup);
        }

        return groups;
    }

    private List<ShoppingListItemGroupViewData> getShoppingListItemsSortedByCategories() {
        Map<String, List<ShoppingListItemViewData>> shoppingItemsByCategory = new HashMap<>();
        // l'id de la catégorie ne peut pas être retrouvé à partir du libellé, on le garde dans une map séparée
        Map<String, String> shoppingItemsCategoryIdByCategoryName = new HashMap<>();
        ShoppingListItemViewData item;

        List<ShoppingListItemViewData> allItems = getDisplayableShoppingListItems();

        for (ShoppingListItemViewData displayableShoppingListItem : allItems) {
            // Only product items are grouped here; keyword items are handled separately below.
            if (displayableShoppingListItem instanceof ShoppingListItemProductViewDataImpl) {
                item = displayableShoppingListItem;
                final ShoppingListItemProductViewDataImpl itemProductViewData = (ShoppingListItemProductViewDataImpl) item;
                // Items with no property bag or no category name are grouped under a null key,
                // which HashMap allows.
                String categoryDisplayName = itemProductViewData.getLineItemDetail().propertyBag() != null ? itemProductViewData.getLineItemDetail().propertyBag().categoryDisplayName() : null;
                if (!shoppingItemsByCategory.containsKey(categoryDisplayName)) {
                    shoppingItemsByCategory.put(categoryDisplayName, new ArrayList<ShoppingListItemViewData>());
                    shoppingItemsCategoryIdByCategoryName.put(categoryDisplayName, itemProductViewData.getLineItemDetail().propertyBag() != null ? itemProductViewData.getLineItemDetail().propertyBag().categoryId() : null);
                }
                shoppingItemsByCategory.get(categoryDisplayName).add(item);
            }
        }

        List<ShoppingListItemGroupViewData> groups = new ArrayList<>();
        // HashMap order is arbitrary; the groups are sorted by name afterwards.
        for (Map.Entry<String, List<ShoppingListItemViewData>> categoryItems : shoppingItemsByCategory.entrySet()) {
            List<ShoppingListItemViewData> items = categoryItems.getValue();
            // Inside a category, products are sorted by full display name, unlike the alphabetical
            // view, which uses the alternate name.
            Collections.sort(items, new ShoppingListItemViewDataComparator() {
                @Override
                String getStringToCompare(final ShoppingListItemViewData shoppingListItemViewData) {
                    return shoppingListItemViewData.getProductViewData().getFullDisplayName();
                }
            });
            ShoppingListItemGroupViewData category = new ShoppingListItemGroupViewDataImpl(categoryItems.getKey(), shoppingItemsCategoryIdByCategoryName.get(categoryItems.getKey()), items);
            groups.add(category);
        }
        // The keyword group is added after this sort, so it always comes last.
        Collections.sort(groups);

        final ShoppingListItemGroupViewData keywordsGroup = getItemGroup(ShoppingListItemViewData.Type.keyword, null);
        if (!SCRATCHCollectionUtils.isNullOrEmpty(keywordsGroup.getShoppingListItems())) {
            groups.add(keywordsGroup);
        }
        return groups;
    }


    /**
     * Each call rebuilds the full displayable list and then keeps only items of groupType. With a
     * null comparator the replayed change order is kept.
     */
    private ShoppingListItemGroupViewData getItemGroup(final ShoppingListItemViewData.Type groupType, Comparator comparator) {
        final List<ShoppingListItemViewData> displayableShoppingListItems = getDisplayableShoppingListItems();

        //Remove the other type
        Iterator<ShoppingListItemViewData> iterator = displayableShoppingListItems.iterator();
        // Removing through the iterator avoids ConcurrentModificationException while filtering the
        // list in place.
        while (iterator.hasNext()) {
            if (iterator.next().getType() != groupType) {
                iterator.remove();
            }
        }

        //Sort item
        if (comparator != null) {
            Collections.sort(displayableShoppingListItems, comparator);
        }

        final LocalizedString localizedString = groupType == ShoppingListItemViewData.Type.product ?
                LocalizedString.SHOPPING_LIST_DETAIL_PRODUCT_HEADER : LocalizedString.SHOPPING_LIST_DETAIL_KEYWORD_HEADER;

        final String localizedName = localizedStringSource.get(localizedString);
        // Fixed ids mark the two non-category groups: "allProducts" and "keywords".
        final String categoryId = groupType == ShoppingListItemViewData.Type.product ? "allProducts" : "keywords";

        return new ShoppingListItemGroupViewDataImpl(localizedName, categoryId, displayableShoppingListItems);
    }

    /**
     * MOVE changes are applied to the keyword list alone, and all other change types are applied
     * afterwards to the combined list. Products therefore keep their line-item order and always
     * come before keywords.
     */
    protected List<ShoppingListItemViewData> getDisplayableShoppingListItems() {
        final List<ShoppingListItemViewData> shoppingListItemViewData = new ArrayList<>();
        final List<Change<ShoppingListItemViewData>> otherChanges = new ArrayList<>();
        final List<Change<ShoppingListItemViewData>> moveChanges = new ArrayList<>();

        for (final Change<ShoppingListItemViewData> change : changes) {
            if (change.getType() == Change.ChangeType.MOVE) {
                moveChanges.add(change);
            } else {
                otherChanges.add(change);
            }
        }

        // Products are built from the cart's line items, with checked flags from storage.
        shoppingListItemViewData.addAll(getProductListItems(getLineItems()));

        // apply on keywords only move changes
        List<ShoppingListItemViewData> keywords = ChangeSetManager.applyChanges(getKeywordListItems(), moveChanges);

        shoppingListItemViewData.addAll(keywords);

        // apply the other changes on all items
        return ChangeSetManager.applyChanges(shoppingListItemViewData, otherChanges);
    }

    /**
     * Products use their alternate full display name; any type other than product or keyword
     * yields null, which sorts first.
     */
    private String getShoppingListItemDisplayableName(final ShoppingListItemViewData shoppingListItem) {
        switch (shoppingListItem.getType()) {
            case product:
                return shoppingListItem.getProductViewData().getAlternateFullDisplayName();
            case keyword:
                return shoppingListItem.getKeywordViewData().getDisplayName();
            default:
                return null;
        }
    }

    @Override
    public boolean hasNewKeyword() {
        // True when any ADD change carries a placeholder item, that is, a keyword still being
        // entered.
        for (Change<ShoppingListItemViewData> item : changes) {
            if (item.getType() == Change.ChangeType.ADD && item.getObject() instanceof PlaceholderShoppingListItemViewData) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasKeywords() {
        // Reads the cart directly, so pending changes do not count.
        return cart != null && cart.propertyBag() != null && !SCRATCHCollectionUtils.isNullOrEmpty(cart.propertyBag().keywords());
    }

    @Override
    public boolean hasProducts() {
        // Like getLineItems, only the first shipment is checked, and pending changes are ignored.
        return cart != null && !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments()) &&
                !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments().get(0).lineItems());
    }

    /**
     * Subclasses supply the string to compare; null strings sort before non-null ones. A new
     * default-locale Collator with PRIMARY strength is made per comparison, so case and accent
     * differences compare as equal.
     */
    private abstract static class ShoppingListItemViewDataComparator implements Comparator<ShoppingListItemViewData> {
        @Override
        public int compare(final ShoppingListItemViewData lhs, final ShoppingListItemViewData rhs) {
            final String lhsName = getStringToCompare(lhs);
            final String rhsName = getStringToCompare(rhs);

            if (lhsName == null || rhsName == null) {
                return compareNullStrings(lhsName, rhsName);
            }

            final Collator collator = Collator.getInstance();
            collator.setStrength(Collator.PRIMARY);

            return collator.compare(lhsName, rhsName);
        }

        private int compareNullStrings(final String lhsName, final String rhsName) {
            // Null sorts before non-null, and two nulls are equal.
            if (lhsName == null && rhsName != null) {
                return -1;
            } else if (rhsName == null && lhsName != null) {
                return 1;
            } else {
                return 0;
            }
        }

        abstract String getStringToCompare(final ShoppingListItemViewData shoppingListItemViewData);
    }


    /**
     * Casts both items to product items, so only lists already filtered to products may be sorted
     * with it; getItemGroup does that filtering first.
     */
    private static class CartStoreLayoutProductViewDataComparator implements Comparator<ShoppingListItemViewData>, Serializable {
        @Override
        public int compare(final ShoppingListItemViewData lhs, final ShoppingListItemViewData rhs) {
            final ShoppingListItemProductViewDataImpl productDataLhs = (ShoppingListItemProductViewDataImpl) lhs;
            final ShoppingListItemProductViewDataImpl productDataRhs = (ShoppingListItemProductViewDataImpl) rhs;

            // A missing property bag or floor plan order counts as 0, so such products sort ahead
            // of any with a positive order.
            final int firstFloorPlanOrder = productDataLhs.getLineItemDetail().propertyBag() != null && productDataLhs.getLineItemDetail().propertyBag().floorPlanOrder() != null ? productDataLhs.getLineItemDetail().propertyBag().floorPlanOrder().value() : 0;
            final int secondFloorPlanOrder = productDataRhs.getLineItemDetail().propertyBag() != null && productDataRhs.getLineItemDetail().propertyBag().floorPlanOrder() != null ? productDataRhs.getLineItemDetail().propertyBag().floorPlanOrder().value() : 0;

            return compare(firstFloorPlanOrder, secondFloorPlanOrder);
        }

        private static int compare(final int lhs, final int rhs) {
            // Three-way comparison of two ints, for example 3 against 7 gives -1 and 7 against 7
            // gives 0.
            return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
        }

    }
}
