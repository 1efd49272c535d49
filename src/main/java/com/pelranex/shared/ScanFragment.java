/*
 * Declares a callback through which a fragment receives scanned product view data.
 */
package com.pelranex.shared;

import com.pelranex.controller.viewdata.ProductViewData;

public interface ScanFragment {

    void handleScanResult(ProductViewData productViewData);

}
