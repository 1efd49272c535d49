/*
 * Extends the barcode library's CaptureManager so each decoded barcode is handed as text to a
 * ScanResultListener instead of going through the base class's handling.
 */
package com.pelranex.scan;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class CustomCaptureManager extends CaptureManager {
    private ScanResultListener scanResultListener;

    public interface ScanResultListener {
        void onResult(String content);
    }

    public CustomCaptureManager(Activity activity, CompoundBarcodeView barcodeView, ScanResultListener listener) {
        super(activity, barcodeView);
        scanResultListener = listener;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        // With a null listener the decoded result is dropped without any callback.
        if (scanResultListener != null) {
            scanResultListener.onResult(rawResult.toString());
        }
    }
}
