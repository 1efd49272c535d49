/*
 * Ordered list of what's-new entries, exposed through a single accessor.
 */
package com.pelranex.controller.viewdata;

import java.util.List;

public interface WhatsNewViewData {
    List<WhatsNewItemViewData> itemList();
}
