/*
 * Keeps the list of "what's new" entries and copies it on both set and read, so neither the
 * caller's list nor a returned list can change the stored one. The entries themselves are shared,
 * not copied.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.WhatsNewItemViewData;
import com.pelranex.controller.viewdata.WhatsNewViewData;

import java.util.ArrayList;
import java.util.List;

public class WhatsNewViewDataImpl implements WhatsNewViewData {
    private List<WhatsNewItemViewData> list = new ArrayList<>();

    @Override
    public List<WhatsNewItemViewData> itemList() {
        return new ArrayList<>(list);
    }

    public void setItems(List<WhatsNewItemViewData> list) {
        // A null argument throws NullPointerException from the ArrayList copy constructor.
        this.list = new ArrayList<>(list);
    }
}
