package com.pelranex.util;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.config.Configuration;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemKeywordViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.BooleanAttribute;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.model.IntegerAttributeImpl;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.util.cart.CartProductCountMap;
import com.pelranex.util.cart.ListProductCountAndName;
import com.pelranex.util.cart.ListProductCountAndNameMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class CartUtil {

    /**
     * Tag passed to SCRATCHLogger for this class's log lines.
     */
    public static final String TAG = CartUtil.class.getName();

    public static boolean isCartDefault(String cartId, Configuration configuration) {
        // True only for a non-empty id equal to the configured default cart name; a null
        // configuration gives false.
        return SCRATCHStringUtils.isNotEmpty(cartId) && configuration != null && cartId.equals(configuration.getDefaultCartName());
    }

    /**
     * cleans up the list of cart received by removing the default shopping cart and past purchases list
     */
    public static void sanitizeCartList(List<Cart> carts, Configuration configuration) {
        // With no configuration the list is left exactly as passed in.
        if (configuration == null) {
            return;
        }

        // Iterator.remove is used so entries can be dropped from the caller's list while walking
        // it.
        Iterator<Cart> cartIterator = carts.iterator();
        while (cartIterator.hasNext()) {
            Cart cart = cartIterator.next();
            if (cart.isShoppingCart()) {
                cartIterator.remove();
            } else if ("PastPurchases".equals(cart.name())) {
                cartIterator.remove();
            }
        }
    }

    /**
     * The cast throws ClassCastException unless the view data is a ShoppingListViewDataImpl.
     */
    public static Cart extractCartFromShoppingList(ShoppingListViewData shoppingListViewData) {
        return ((ShoppingListViewDataImpl) shoppingListViewData).getCart();
    }

    public static Cart extractCartFromShoppingListDetail(ShoppingListDetailViewData shoppingListDetailViewData) {
        return ((ShoppingListDetailViewDataImpl) shoppingListDetailViewData).getCart();
    }

    /**
     * Only keyword and product items carry a cart; any other item type yields null.
     */
    public static Cart extractCartFromShoppingListItem(ShoppingListItemViewData shoppingListItemViewData) {
        switch (shoppingListItemViewData.getType()) {
            case keyword:
                return ((ShoppingListItemKeywordViewDataImpl) shoppingListItemViewData).getCart();
            case product:
                return ((ShoppingListItemProductViewDataImpl) shoppingListItemViewData).getCart();
            default:
                return null;
        }
    }

    /**
     * Total is the summed quantity of the first shipment's line items plus one per keyword. For
     * example, quantities 2 and 3 with two keywords give 7. A null cart, or missing shipments or
     * line items, adds nothing from products.
     */
    public static int getCartItemCount(Cart cart) {
        int itemCount = 0;
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItemDetail : cart.shipments().get(0).lineItems()) {
                itemCount += lineItemDetail.quantity();
            }
        }
        if (isCartPropertyBagValid(cart) && cart.propertyBag().keywords() != null) {
            itemCount += cart.propertyBag().keywords().size();
        }
        return itemCount;
    }

    /**
     * Uses the first shipment summary's line items instead of shipments when there is one, and
     * otherwise falls back to getCartItemCount. Keywords are added the same way in both paths.
     */
    public static int getShoppingListItemCount(Cart cart) {
        if (cart == null || cart.shipmentSummaries().isEmpty() || cart.shipmentSummaries().get(0) == null) {
            return getCartItemCount(cart);
        }
        int itemCount = 0;
        // Sums every line item quantity of the first summary, with no null check on its line-item
        // list.
        itemCount += Stream.of(cart.shipmentSummaries().get(0).lineItems()).mapToInt(Cart.Shipment.LineItemDetail::quantity).sum();
        if (isCartPropertyBagValid(cart) && cart.propertyBag().keywords() != null) {
            itemCount += cart.propertyBag().keywords().size();
        }
        return itemCount;
    }

    /**
     * Returns the quantity of the first line item whose product id matches; 0 when none matches or
     * the cart has no usable first shipment.
     */
    public static int getCartProductCount(Cart cart, String productId) {
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() &&
                cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItemDetail : cart.shipments().get(0).lineItems()) {
                // productId() is called on each line item, so a line item with a null product id
                // would throw here.
                if (lineItemDetail.productId().equals(productId)) {
                    return lineItemDetail.quantity();
                }
            }
        }
        return 0;
    }

    public static boolean cartContainsLineItem(ProductViewData product, Cart cart) {
        return cartContainsLineItem(product.getProductId(), cart);
    }

    public static boolean cartContainsLineItem(String productId, Cart cart) {
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItemDetail : cart.shipments().get(0).lineItems()) {
                if (lineItemDetail.productId().equals(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Match is an exact, case-sensitive comparison against each keyword's display name.
     */
    public static boolean cartContainsKeyword(String keyword, Cart cart) {
        if (isCartPropertyBagValid(cart) && cart.propertyBag().keywords() != null && SCRATCHCollectionUtils.isNotEmpty(cart.propertyBag().keywords())) {
            for (CartKeyword cartKeyword : cart.propertyBag().keywords()) {
                if (cartKeyword.displayName().equals(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The shopping cart gets the localized shopping-cart label; any other cart uses its list
     * display name.
     */
    @Nullable
    public static String getCartName(Cart cart, LocalizedStringSource localizedStringSource) {
        if (cart == null) {
            return null;
        }
        if (cart.isShoppingCart()) {
            return localizedStringSource.get(LocalizedString.SHOPPING_CART);
        }

        return getListName(cart);
    }

    /**
     * Null when the cart or its property bag is missing, or when the bag has no display name.
     */
    @Nullable
    public static String getListName(Cart cart) {
        if (cart == null) {
            return null;
        }

        if (cart.propertyBag() != null) {
            return cart.propertyBag().displayName();
        }

        return null;
    }

    /**
     * Concatenates the ids cart by cart in list order and keeps duplicates across carts.
     */
    public static List<String> extractProductIds(List<Cart> carts) {
        List<String> productIds = new ArrayList<>();

        for (Cart cart : carts) {
            productIds.addAll(extractProductIds(cart));
        }
        return productIds;
    }

    /**
     * One entry per line item of the first shipment, in line-item order; empty for a null cart or
     * a cart without line items.
     */
    public static List<String> extractProductIds(Cart cart) {
        List<String> productIds = new ArrayList<>();

        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() &&
                cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItems : cart.shipments().get(0).lineItems()) {
                productIds.add(lineItems.productId());
            }
        }

        return productIds;
    }

    /**
     * Changes line items in place. For each item, its primary parent category is looked up in
     * completeCategories and walked up to its level-1 ancestor. That ancestor is then matched by
     * id in categories to get floor-plan order, id and display name.
     */
    public static void injectFloorPlanOrders(List<Cart> carts, List<CompleteCategory> completeCategories, List<Category> categories) {
        for (Cart cart : carts) {
            if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
                for (Cart.Shipment.LineItemDetail lineItems : cart.shipments().get(0).lineItems()) {
                    CompleteCategory completeCategory = findCompleteCategory(completeCategories, lineItems.propertyBag().primaryParentCategoryId());
                    // Items whose category chain cannot be resolved are logged and left unchanged,
                    // and processing moves on to the next item.
                    if (completeCategory == null) {
                        SCRATCHLogger.w(TAG, "Unable to find a suitable for line item with category = " + lineItems.propertyBag().primaryParentCategoryId());
                        continue;
                    }
                    Category rootCategory = findRootCategory(categories, completeCategory);
                    if (rootCategory == null) {
                        SCRATCHLogger.w(TAG, "Unable to find corresponding root category for category = " + completeCategory);
                        continue;
                    }
                    // The cast requires the line item's property bag to be the
                    // LineItemPropertyBagImpl, which has the setters.
                    CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag = (CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl) lineItems.propertyBag();
                    // Each field is filled only when null, so values already present, such as
                    // those from mergeCartsFloorPlanOrders, are kept.
                    if (propertyBag.floorPlanOrder() == null) {
                        IntegerAttributeImpl integerAttr = new IntegerAttributeImpl();
                        integerAttr.setValue(rootCategory.floorPlanOrder());
                        propertyBag.setFloorPlanOrder(integerAttr);
                    }
                    if (propertyBag.categoryId() == null) {
                        propertyBag.setCategoryId(rootCategory.id());
                    }
                    if (propertyBag.categoryDisplayName() == null) {
                        propertyBag.setCategoryDisplayName(rootCategory.displayName());
                    }
                }
            }
        }
    }

    /**
     * Clears the three fields set by injectFloorPlanOrders on every first-shipment line item,
     * whether or not they were injected.
     */
    public static void removeFloorPlanOrders(List<Cart> carts) {
        for (Cart cart : carts) {
            if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
                for (Cart.Shipment.LineItemDetail lineItemDetail : cart.shipments().get(0).lineItems()) {
                    CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag = (CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl) lineItemDetail.propertyBag();
                    propertyBag.setFloorPlanOrder(null);
                    propertyBag.setCategoryId(null);
                    propertyBag.setCategoryDisplayName(null);
                }
            }
        }
    }

    /**
     * Changes each cart in place and needs every element to be a CartImpl, or the cast throws.
     */
    public static void removePrices(List<Cart> carts) {
        for (Cart cart : carts) {
            ((CartImpl) cart).setPrices(null);

        }
    }

    /**
     * After finding the category with the given id, the search continues from its parent item id.
     * So the matched category itself is never returned, only a level-1 ancestor reached through
     * its parents.
     */
    private static CompleteCategory findCompleteCategory(List<CompleteCategory> completeCategories, String categoryId) {
        if (completeCategories == null) {
            return null;
        }
        for (CompleteCategory completeCategory : completeCategories) {
            if (completeCategory.id().equals(categoryId)) {
                return findCompleteCategoryByItemId(completeCategories, completeCategory.propertyBag().parentItemId().value());
            }
        }

        return null;
    }

    /**
     * Walks up by parent item id until a level-1 category is reached. For example, item 30 (level
     * 3, parent 20) leads to 20 (level 2, parent 10), then to 10 (level 1), which is returned. An
     * item id of -1 ends the walk with null.
     */
    private static CompleteCategory findCompleteCategoryByItemId(List<CompleteCategory> completeCategories, int itemId) {
        if (completeCategories == null || itemId == -1) {
            return null;
        }
        for (CompleteCategory completeCategory : completeCategories) {
            if (completeCategory.propertyBag().itemId().value() == itemId) {
                if (completeCategory.propertyBag().level().value() == 1) {
                    return completeCategory;
                }
                return findCompleteCategoryByItemId(completeCategories, completeCategory.propertyBag().parentItemId().value());
            }
        }
        return null;
    }


    /**
     * Matches the resolved level-1 CompleteCategory to a Category with the same id.
     */
    private static Category findRootCategory(List<Category> categories, CompleteCategory completeCategory) {
        if (completeCategory == null || categories == null) {
            return null;
        }

        for (Category category : categories) {
            if (category.id().equals(completeCategory.id())) {
                return category;
            }
        }
        return null;
    }


    /**
     * For each first-shipment line item, in order, adds the first price response with the same
     * product id. Items without a price are skipped, and a product repeated in the line items adds
     * its response again.
     */
    private static List<ProductPriceResponse> extractPricesForCart(List<ProductPriceResponse> productPriceResponses, Cart cart) {
        List<ProductPriceResponse> productPrices = new ArrayList<>();
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() &&
                cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItems : cart.shipments().get(0).lineItems()) {
                for (ProductPriceResponse productPriceResponse : productPriceResponses) {
                    if (lineItems.productId().equals(productPriceResponse.productId())) {
                        productPrices.add(productPriceResponse);
                        break;
                    }
                }
            }
        }

        return productPrices;
    }

    /**
     * Returns the first cart whose isFavourite() flag is set, or empty when none is or the list is
     * null or empty.
     */
    public static SCRATCHOptional<Cart> getUserSelectedDefaultCart(List<Cart> carts) {
        if (SCRATCHCollectionUtils.isNotEmpty(carts)) {
            for (Cart cart : carts) {
                if (cart.isFavourite()) {
                    return SCRATCHOptional.ofNullable(cart);
                }
            }
        }
        return SCRATCHOptional.empty();
    }

    /**
     * Works on a copy, so the caller's list keeps its order and its shopping carts.
     */
    public static Cart pickFavouriteCartFromList(List<Cart> carts) {
        if (SCRATCHCollectionUtils.isNullOrEmpty(carts)) {
            return null;
        }

        List<Cart> cartList = new ArrayList<>(carts);
        for (Iterator<Cart> iterator = cartList.iterator(); iterator.hasNext(); ) {
            Cart cart = iterator.next();
            if (cart.isShoppingCart()) {
                iterator.remove();
            }
        }
        // Sorts by display name. Carts without a name sort before named ones, because the
        // comparator returns 1 when only the first cart has a name.
        Collections.sort(cartList, new Comparator<Cart>() {
            @Override
            public int compare(Cart cart, Cart cart2) {
                if (cart.propertyBag() != null && cart.propertyBag().displayName() != null &&
                        cart2.propertyBag() != null && cart2.propertyBag().displayName() != null) {
                    return cart.propertyBag().displayName().compareTo(cart2.propertyBag().displayName());
                }
                if (cart.propertyBag() != null && cart.propertyBag().displayName() != null) {
                    return 1;
                }
                if (cart2.propertyBag() != null && cart2.propertyBag().displayName() != null) {
                    return -1;
                }
                return 0;
            }
        });

        // Prefers the first cart flagged as the active shopping list. Otherwise it takes the first
        // cart after sorting, which is an unnamed one if any exist. It returns null when only
        // shopping carts were passed.
        if (SCRATCHCollectionUtils.isNotEmpty(cartList)) {
            for (Cart cart : cartList) {
                if (isCartFavourite(cart)) {
                    return cart;
                }
            }
            return cartList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Reads the property bag's active-shopping-list flag, not isFavourite(); a missing cart, bag
     * or flag counts as false.
     */
    public static boolean isCartFavourite(Cart cart) {
        if (isCartPropertyBagValid(cart) && cart.propertyBag().isActiveShoppingList() != null) {
            return cart.propertyBag().isActiveShoppingList().value();
        }
        return false;
    }

    private static boolean isCartPropertyBagValid(Cart cart) {
        return cart != null && cart.propertyBag() != null;
    }

    /**
     * Builds a new CartImpl from cart and a new property bag from its bag, then sets the active
     * flag only on the new bag.
     */
    public static CartImpl setCartFavourite(Cart cart, boolean isActive) {
        CartImpl localCart = new CartImpl(cart);
        BooleanAttribute booleanAttribute = CustomAttributeUtils.buildBooleanAttribute(isActive);
        CartImpl.CartPropertyBagImpl propertyBag = new CartImpl.CartPropertyBagImpl(localCart.propertyBag());
        propertyBag.setIsActiveShoppingList(booleanAttribute);
        localCart.setPropertyBag(propertyBag);
        return localCart;
    }

    /**
     * First coupon that is active and not deleted, in list order; null when there is none.
     */
    @Nullable
    public static Cart.Coupon getActiveCoupon(Cart cart) {
        if (cart == null || cart.coupons() == null) {
            return null;
        }
        for (Cart.Coupon coupon : cart.coupons()) {
            if (coupon.isActive() && !coupon.isDeleted()) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * cartId becomes the cart's name and cartName its display name; the cart starts with type
     * "Cart", status "InProgress" and no line items set.
     */
    public static CartImpl createEmptyCart(String cartId, String cartName) {
        SCRATCHLogger.d(TAG, "Creating cart with cartID = " + cartId);

        CartImpl cart = CartImpl.builder()
                .cartType("Cart")
                .status("InProgress")
                .name(cartId)
                .build();

        CartImpl.CartPropertyBagImpl propertyBag = new CartImpl.CartPropertyBagImpl();
        propertyBag.setDisplayName(cartName);
        cart.setPropertyBag(propertyBag);
        return cart;
    }

    /**
     * The scope is written twice, as the cart's scope id and in the property bag, and a bag is
     * created when the cart has none.
     */
    public static CartImpl getCartWithScope(Cart cart, String scope) {
        CartImpl localCart = new CartImpl(cart);
        localCart.setScopeId(scope);
        CartImpl.CartPropertyBagImpl localCartImpl;
        if (localCart.propertyBag() != null) {
            localCartImpl = new CartImpl.CartPropertyBagImpl(localCart.propertyBag());
        } else {
            localCartImpl = new CartImpl.CartPropertyBagImpl();
        }
        localCartImpl.setScope(scope);
        localCart.setPropertyBag(localCartImpl);
        return localCart;
    }

    /**
     * Returns new CartImpl instances in the same order as cartList, each carrying only the prices
     * of its own line items.
     */
    public static List<Cart> updateCartsWithPriceResponse(List<ProductPriceResponse> responses, List<Cart> cartList) {
        List<Cart> updatedCartList = new ArrayList<>();
        for (final Cart cart : cartList) {
            CartImpl localCart = new CartImpl(cart);
            localCart.setPrices(CartUtil.extractPricesForCart(responses, cart));
            updatedCartList.add(localCart);
        }
        return updatedCartList;
    }

    /**
     * Null is returned only when the wrapped call yields an empty list.
     */
    public static Cart updateCartWithPriceResponse(List<ProductPriceResponse> responses, Cart cart) {
        List<Cart> updatedCartList = updateCartsWithPriceResponse(responses, Collections.singletonList(cart));
        if (SCRATCHCollectionUtils.isNotEmpty(updatedCartList)) {
            return updatedCartList.get(0);
        }
        return null;
    }

    /**
     * Changes remoteCart in place, copying each product's floor-plan order from the matching line
     * item in localCart. Remote items whose product has no local order keep their own value.
     */
    public static void mergeCartsFloorPlanOrders(Cart localCart, Cart remoteCart) {
        if (remoteCart != null && remoteCart.shipments() != null && !remoteCart.shipments().isEmpty() && remoteCart.shipments().get(0) != null && remoteCart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItems : remoteCart.shipments().get(0).lineItems()) {
                if (lineItems.propertyBag() != null) {
                    Integer floorPlanOrderFromLocal = getFloorPlanOrder(lineItems.productId(), localCart);
                    if (floorPlanOrderFromLocal != null) {
                        IntegerAttributeImpl integerAttr = new IntegerAttributeImpl();
                        integerAttr.setValue(floorPlanOrderFromLocal);
                        ((CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl) lineItems.propertyBag()).setFloorPlanOrder(integerAttr);
                    }
                }
            }
        }
    }

    /**
     * Only the first line item with this product id is consulted; if it has no floor-plan order
     * the result is null even when a later duplicate has one.
     */
    public static Integer getFloorPlanOrder(String productId, Cart cart) {
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItems : cart.shipments().get(0).lineItems()) {
                if (lineItems.productId().equals(productId)) {
                    if (lineItems.propertyBag() != null && lineItems.propertyBag().floorPlanOrder() != null) {
                        return lineItems.propertyBag().floorPlanOrder().value();
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * A random UUID with its dashes removed, giving 32 hex characters.
     */
    public static String generateNewCartId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Changes and returns the same cart passed in, removing only the first line item for the
     * product. The shipments are then replaced by a single list holding the rebuilt first
     * shipment, so any further shipments are dropped. The first shipment must be non-null when
     * shipments are non-empty.
     */
    public static CartImpl getCartByRemovingProductItem(final String productId, CartImpl updatedCart) {
        if (SCRATCHCollectionUtils.isNotEmpty(updatedCart.shipments()) && SCRATCHCollectionUtils.isNotEmpty(updatedCart.shipments().get(0).lineItems())) {
            Cart.Shipment shipment = updatedCart.shipments().get(0);
            CartImpl.ShipmentImpl updatedShipment = new CartImpl.ShipmentImpl(shipment);
            List<Cart.Shipment.LineItemDetail> newLineItems = new ArrayList<>(updatedShipment.lineItems());
            for (Iterator<Cart.Shipment.LineItemDetail> iterator = newLineItems.iterator(); iterator.hasNext(); ) {
                Cart.Shipment.LineItemDetail lineItem = iterator.next();
                if (lineItem.productId().equals(productId)) {
                    iterator.remove();
                    break;
                }
            }
            updatedShipment.setLineItems(newLineItems);
            updatedCart.setShipments(Collections.<Cart.Shipment>singletonList(updatedShipment));

        }
        return updatedCart;
    }

    /**
     * The result always has exactly one shipment: a copy of the first one, or an empty built
     * shipment, carrying the given line items.
     */
    public static Cart getCartByReplacingLineItems(Cart updatedCart, List<Cart.Shipment.LineItemDetail> lineItems) {
        final CartImpl newCart = new CartImpl(updatedCart);
        CartImpl.ShipmentImpl updateShipment;
        if (SCRATCHCollectionUtils.isNotEmpty(newCart.shipments())) {
            updateShipment = new CartImpl.ShipmentImpl(newCart.shipments().get(0));
        } else {
            updateShipment = CartImpl.ShipmentImpl.builder().build();
        }
        updateShipment.setLineItems(lineItems);
        newCart.setShipments(Collections.<Cart.Shipment>singletonList(updateShipment));

        return newCart;
    }

    /**
     * Copies the cart and its property bag, or starts a new bag, and replaces the whole keyword
     * list.
     */
    public static Cart getCartByReplacingKeywords(Cart updatedCart, List<CartKeyword> cartKeyword) {
        CartImpl newCart = new CartImpl(updatedCart);
        CartImpl.CartPropertyBagImpl cartProperty;
        if (updatedCart.propertyBag() != null) {
            cartProperty = new CartImpl.CartPropertyBagImpl(updatedCart.propertyBag());
        } else {
            cartProperty = new CartImpl.CartPropertyBagImpl();
        }
        cartProperty.setKeywords(cartKeyword);
        newCart.setPropertyBag(cartProperty);
        return newCart;
    }

    /**
     * Wraps the product id in a function object for mapping a cart to a product count.
     */
    public static SCRATCHFunction<Cart, Integer> mapCartProductCount(final String productId) {
        return new CartProductCountMap(productId);
    }

    public static SCRATCHFunction<SCRATCHOptional<Cart>, ListProductCountAndName> mapListProductCountAndName(final String productId) {
        return new ListProductCountAndNameMap(productId);
    }

    /**
     * Same copy-and-replace pattern as the keyword variant, setting only the fidelity card number
     * on the new bag.
     */
    public static Cart getCartByAddingFidelityCardNumber(Cart updatedCart, String fidelityCardNumber) {
        CartImpl newCart = new CartImpl(updatedCart);
        CartImpl.CartPropertyBagImpl cartProperty;
        if (newCart.propertyBag() != null) {
            cartProperty = new CartImpl.CartPropertyBagImpl(newCart.propertyBag());
        } else {
            cartProperty = new CartImpl.CartPropertyBagImpl();
        }

        cartProperty.setFidelityCardNumber(fidelityCardNumber);
        newCart.setPropertyBag(cartProperty);
        return newCart;
    }
}
