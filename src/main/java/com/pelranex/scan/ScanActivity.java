/*
 * Runs the camera barcode scanner screen and hands each decoded value, together with the caller's
 * screenSource, to ScanPresenter. A CustomCaptureManager created in onCreate forwards decoded text
 * to the presenter, which answers through the Listener methods: return a product to the caller,
 * show a confetti celebration for special content, open a web page, open login, confirm replacing
 * a cart promotion, or report a failure and resume scanning. Capture is paused and resumed in step
 * with the activity lifecycle, and the presenter listener is attached in doOnResume and detached
 * in onPause.
 */
package com.pelranex.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ScanSpecialContentViewData;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.service.analytics.Screen;
import com.pelranex.shared.LoadingDialog;
import com.pelranex.shared.TintHelper;

import javax.annotation.Nonnull;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ScanActivity extends BaseActivity implements ScanPresenter.Listener {

    /**
     * Extra key under which sendResult returns the scanned product to the caller with RESULT_OK.
     */
    public static final String RESULT_PRODUCT_VIEW_DATA = "productViewData";

    ScanPresenter scanPresenter;

    @BindView(R.id.root) View root;
    @BindView(R.id.scan_no_auto_focus_warning) TextView noAutoFocusWarning;
    @BindView(R.id.confetti) KonfettiView confetti;

    /**
     * Read from the "screenSource" extra by ScanActivity$$ExtraInjector and passed along with
     * every scanned value.
     */
    String screenSource;

    private CompoundBarcodeView barcodeScannerView;
    private LoadingDialog progressDialog;
    private CaptureManager capture;

    private boolean animatingEnter = false;
    private boolean leaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        Toolbar mActionBarToolbar = findViewById(R.id.action_toolbar);
        mActionBarToolbar.setTitle(getString(R.string.scan_barcode_title));
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        // Status text gets side padding of four vertical margins and bottom padding of three: with
        // a 16px margin that is 64px left and right and 48px below.
        barcodeScannerView.getStatusView().setPadding(
                getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 4, 0,
                getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 4,
                getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 3);
        barcodeScannerView.getStatusView().setGravity(Gravity.CENTER);

        barcodeScannerView.getBarcodeView().getCameraSettings().setFocusMode(CameraSettings.FocusMode.CONTINUOUS);

        // Passes null saved state, so capture state stored by onSaveInstanceState is not restored
        // here.
        init(barcodeScannerView, getIntent(), null);

        findViewById(R.id.scan_bg).setVisibility(View.GONE);
        capture.onResume();

        progressDialog = new LoadingDialog(this);

        progressDialog.setDialogText(getString(R.string.scan_searching));

        // The tinted warning appears only on devices that lack the autofocus camera feature.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            TintHelper.addTintedCompoundDrawables(noAutoFocusWarning, R.color.accent, R.drawable.icn_warning, 0, 0, 0);
            noAutoFocusWarning.setVisibility(View.VISIBLE);
        }
    }

    private void init(CompoundBarcodeView barcodeView, Intent intent, Bundle savedInstanceState) {
        // These extras must be on the intent before initializeFromIntent reads it: beep on each
        // scan, and the orientation follows the device.
        intent.putExtra(Intents.Scan.BEEP_ENABLED, true);
        intent.putExtra(Intents.Scan.ORIENTATION_LOCKED, false);

        // The lambda reads scanPresenter and screenSource when a scan arrives, not when it is
        // created, so both only need to be set by then.
        capture = new CustomCaptureManager(this, barcodeView, content -> {
            scanPresenter.onContentScanned(content, screenSource);
        });
        capture.initializeFromIntent(intent, savedInstanceState);
        // decode arms the view for a single barcode; after each result startScan or
        // onFailedScanning calls decode again to keep scanning.
        capture.decode();
    }

    private void sendResult(ProductViewData productViewData) {
        // Returns the product through setResult and finishes, so the caller receives it in
        // onActivityResult with RESULT_OK.
        Intent data = new Intent();
        data.putExtra(RESULT_PRODUCT_VIEW_DATA, productViewData);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void doOnResume() {
        // Guards the case where init has not yet assigned capture.
        if (capture != null) {
            capture.onResume();
        }
        // The listener is attached before ready so any answer the presenter gives to ready can
        // reach this activity.
        scanPresenter.attachListener(this);
        scanPresenter.ready();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (capture != null) {
            capture.onPause();
        }
        // Mirrors doOnResume: capture is paused, the searching dialog dismissed and the listener
        // detached.
        progressDialog.dismiss();
        scanPresenter.detachListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (capture != null) {
            capture.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            capture.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (capture != null) {
            // Pausing then resuming restarts the camera so the preview follows the new
            // configuration, since orientation is not locked.
            capture.onPause();
            capture.onResume();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume fall through to the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Stops the camera before the default back handling finishes the activity.
        capture.onPause();
        leaving = true;
        super.onBackPressed();
    }

    @Override
    protected Screen getAnalyticsScreen() {
        return Screen.Scanning;
    }

    @Override
    public void startScan() {
        // Resume restarts the camera and decode arms the next single scan; without decode no
        // further barcode is read.
        capture.onResume();
        capture.decode();
    }

    @Override
    public void suspendScan() {
        capture.onPause();
    }

    @Override
    public void onScanProduct(@Nonnull ProductViewData data, @Nonnull PriceValidityViewData pricesCheck) {
        progressDialog.dismiss();
        sendResult(data);
    }

    @Override
    public void onScanSpecialContent(@Nonnull ScanSpecialContentViewData data) {
        displayConfettiView();
    }

    @Override
    public void onScanWebURI(@Nonnull String url) {
        // The URL is both the page to load and its title string.
        startActivity(Henson.with(this).gotoWebBrowserActivity().checkoutUrl(url)
                .title(R.string.search_title).titleString(url).build());
    }

    @Override
    public void onFailedScanning(@Nonnull String message) {
        // Shows the message, then restarts the camera and rearms decoding so the user can retry
        // right away.
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        capture.onPause();
        capture.onResume();
        capture.decode();
    }

    @Override
    public void promptLoginInvite(@Nonnull String barcode) {
        // The barcode argument is not passed on; the login screen opens without it.
        startActivity(Henson.with(this).gotoLoginActivity().build());
    }

    @Override
    public void askToReplaceCurrentCartPromotion(@Nonnull String title, @Nonnull String body,
                                                 @Nonnull ScanPresenter.ConfirmationDialogListener listener, @Nonnull Object payload) {
        // Cancelling only dismisses the dialog, so neither yes nor no is called and the payload
        // goes no further.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(body)
                .onPositive((dialog, which) -> listener.yes(payload))
                .onNegative((dialog, which) -> listener.no(payload))
                .negativeText(getString(R.string.no))
                .positiveText(getString(R.string.yes))
                .cancelable(true)
                .theme(Theme.LIGHT)
                .cancelListener(dialog -> dialog.dismiss())
                .show();
    }

    private void displayConfettiView() {
        // The success popup's close button finishes without setResult, so the caller gets
        // RESULT_CANCELED and no product.
        findViewById(R.id.success_popup).setVisibility(View.VISIBLE);

        findViewById(R.id.close_button).setOnClickListener(view -> finish());

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        confetti.build()
                .addColors(getResources().getColor(R.color.colorAccent), Color.WHITE)
                .setDirection(75.0, 95.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(15000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(12, 2))
                .setPosition(-50f, metrics.widthPixels + 50f, -50f, -50f)
                .stream(50, 15000L);
    }
}
