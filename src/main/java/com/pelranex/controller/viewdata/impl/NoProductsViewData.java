/*
 * Holds one shared products view data with two empty lists and both counts zero, handed out to
 * every caller.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ProductsViewData;

import java.util.Collections;

public class NoProductsViewData {
    private static final ProductsViewData sharedInstance = new ProductsViewDataImpl(Collections.EMPTY_LIST, Collections.EMPTY_LIST, 0, 0);

    public static ProductsViewData sharedInstance() {
        return sharedInstance;
    }
}
