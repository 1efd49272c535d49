package com.pelranex.shoppinglist;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dralanor.itch.core.ItchInjectable;
import com.f2prateek.dart.InjectExtra;
import com.pelranex.BaseActivity;
import com.pelranex.R;

/**
 * Shows a web page inside the app: the web checkout, the account terms or a scanned web address.
 * The toolbar shows titleString when given, else the title resource.
 */
@ItchInjectable
public class WebBrowserActivity extends BaseActivity {

    @InjectExtra
    String checkoutUrl;

    @Nullable
    @InjectExtra
    Integer title;

    @Nullable
    @InjectExtra
    String titleString;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webview_loading_indicator)
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (titleString != null) {
                getSupportActionBar().setTitle(titleString);
            } else if (title != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        // A restored web view keeps its own history; only a fresh screen loads the address.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(checkoutUrl);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    /**
     * Back goes through the pages visited in the web view before it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
