/*
 * Holds a single URL given at construction and returns it unchanged from getURL; a null URL is
 * stored and returned as is.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.AutoLoginUrlViewData;

public class AutoLoginUrlViewDataImpl implements AutoLoginUrlViewData{
    private String url;

    public AutoLoginUrlViewDataImpl(final String url){
        this.url = url;
    }

    @Override
    public String getURL() {
        return this.url;
    }
}
