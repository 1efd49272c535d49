/*
 * Turns order-history and single-order HTTP operations into observables of callback results for
 * the view, and builds price-validity data from an order's cart. Each fetch method gets an
 * operation from the factory, starts it, then maps its finish event to view data on success or to
 * a localized error message on failure. The constructor subscribes to the timezone provider and
 * writes each delivered id into a field. getPriceValidityViewData later reads that field, so it
 * uses the last id received. Past orders come back grouped: on page 0 the first order gets its own
 * "latest" group, and every other order is grouped by month name.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderGroupViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.Order;
import com.pelranex.model.PreviousOrdersResponse;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.PriceValidityUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderControllerImpl implements OrderController {

    private static final String TAG = OrderControllerImpl.class.getName();
    /**
     * Owns the timezone subscription made in the constructor.
     */
    private SCRATCHSubscriptionManager lifecycleSubscriptionManager = new SCRATCHSubscriptionManager();
    private OrderHttpOperationFactory orderHttpOperationFactory;
    private QueryBuilder queryBuilder;
    private LocalizedStringSource localizedStringSource;
    private DateFormatter dateFormatter;
    private ValidityPeriodService validityPeriodService;
    /**
     * Last timezone id delivered by the provider; it keeps the field default of null until one
     * arrives.
     */
    private String timezone;

    public OrderControllerImpl(OrderHttpOperationFactory orderHttpOperationFactory,
                               LocalizedStringSource localizedStringSource,
                               DateFormatter dateFormatter,
                               QueryBuilder queryBuilder,
                               ValidityPeriodService validityPeriodService,
                               TimezoneProvider timezoneProvider) {
        this.orderHttpOperationFactory = orderHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.localizedStringSource = localizedStringSource;
        this.dateFormatter = dateFormatter;
        this.validityPeriodService = validityPeriodService;
        // The controller is passed as the subscription's context object, and the consumer writes
        // the id through its second parameter.
        timezoneProvider
                .timezoneId()
                .subscribe(lifecycleSubscriptionManager, this, new SCRATCHConsumer2<String, OrderControllerImpl>() {
                    @Override
                    public void accept(String timezoneId, OrderControllerImpl orderControllerImpl) {
                        orderControllerImpl.timezone = timezoneId;
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<List<OrderGroupViewData>>> getPastOrders(final int pageNumber) {

        // The page number is used twice: here for the request, and at the mapping step to decide
        // whether the first order becomes the "latest" group, which only happens for page 0.
        GetPreviousOrdersRequest request = queryBuilder.buildGetPreviousOrdersRequest(pageNumber);
        SCRATCHOperation<PreviousOrdersResponse> operation = orderHttpOperationFactory.getPreviousOrders(request);
        // The request is started here unconditionally, so calling getPastOrders triggers it even
        // if nobody subscribes to the returned observable.
        operation.start();
        return operation.didFinishEvent().
                map(new SCRATCHFunction<SCRATCHOperationResult<PreviousOrdersResponse>, CallbackResultViewData<List<OrderGroupViewData>>>() {
                    @Override
                    public CallbackResultViewData<List<OrderGroupViewData>> apply(SCRATCHOperationResult<PreviousOrdersResponse> result) {
                        if (result.isSuccess()) {
                            // For example, with pageNumber 0 the first order of the results is
                            // placed alone under the latest-order label; with pageNumber 1 every
                            // order is grouped by month.
                            return buildGroupList(result.getSuccessValue().results(), pageNumber == 0);
                        } else {
                            // On failure the errors are logged under TAG and the callback result
                            // carries a localized message instead of groups.
                            HttpHelper.printErrors(TAG, result);
                            return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_PAST_ORDERS));
                        }
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<OrderDetailViewData>> getOrderDetail(String orderId) {
        SCRATCHOperation<Order> operation = orderHttpOperationFactory.getOrder(orderId);
        operation.start();
        return operation.didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<Order>, CallbackResultViewData<OrderDetailViewData>>() {
            @Override
            public CallbackResultViewData<OrderDetailViewData> apply(SCRATCHOperationResult<Order> result) {
                if (result.isSuccess()) {
                    // The detail view data is built with the AtoZ sort field, the same one used
                    // for the entries in the past-orders list.
                    return new CallbackResultViewDataImpl<OrderDetailViewData>(new OrderDetailViewDataImpl(result.getSuccessValue(), ShoppingListDetailViewData.SortField.AtoZ));
                } else {
                    HttpHelper.printErrors(TAG, result);
                    return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_ORDER_DETAIL));
                }
            }
        });
    }

    @Override
    public PriceValidityViewData getPriceValidityViewData(OrderDetailViewData orderDetailViewData) {
        // Precondition: the argument must be an OrderDetailViewDataImpl, such as one produced by
        // getOrderDetail; any other implementation makes this cast throw ClassCastException.
        OrderDetailViewDataImpl orderDetailViewDataImpl = (OrderDetailViewDataImpl) orderDetailViewData;
        // The timezone passed here is whatever the subscription last stored, which may still be
        // null.
        return PriceValidityUtil.createPriceValidityViewDataFromCart(orderDetailViewDataImpl.getCart(), dateFormatter, validityPeriodService, timezone);
    }

    /**
     * Groups orders in the order given, keeping the groups in creation order. Each non-latest
     * order is matched to a group by a linear search on its month name. Only the month is
     * compared, so orders from the same month in different years share a group. Example: page 0
     * with orders A (March), B (March) and C (February) gives a latest group with A, then "March"
     * with B, then "February" with C. An empty list gives an empty group list.
     */
    private CallbackResultViewData<List<OrderGroupViewData>> buildGroupList(List<Order> orders, boolean addLatestGroup) {

        List<OrderGroupViewDataImpl> orderGroups = new ArrayList<>();

        for (Order order : orders) {

            OrderViewDataImpl orderViewData = new OrderViewDataImpl(order, ShoppingListDetailViewData.SortField.AtoZ);
            if (addLatestGroup) {
                orderGroups.add(new OrderGroupViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_LATEST_ORDER), orderViewData));
                // Clearing the flag limits the latest group to the first order only.
                addLatestGroup = false;
            } else {
                // The created string is parsed and reformatted with the "MMMM" pattern, which
                // gives the full month name used as the group key.
                String groupName = dateFormatter.formatDate(dateFormatter.parseDate(order.created()), "MMMM");
                OrderGroupViewDataImpl orderGroup = null;
                for (OrderGroupViewDataImpl group : orderGroups) {
                    if (group.getGroupName().equals(groupName)) {
                        orderGroup = group;
                        break;
                    }
                }
                if (orderGroup == null) {
                    orderGroup = new OrderGroupViewDataImpl(groupName);
                    orderGroups.add(orderGroup);
                }
                orderGroup.addOrderViewData(orderViewData);
            }
        }

        // A List of OrderGroupViewDataImpl is not a List of OrderGroupViewData in Java generics,
        // so the list is converted to the interface type before it is wrapped.
        List<OrderGroupViewData> castGroups = SCRATCHCollectionUtils.castToSuperType(orderGroups);
        return new CallbackResultViewDataImpl<>(castGroups);
    }
}
