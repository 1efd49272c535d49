/*
 * Drives the Air Miles card screen once onCreate has bound its views. The card field formats input
 * through AirMilesTextWatcher and treats the keyboard's Go action like the add-card button. On
 * layouts that include a scroll view, showing the keyboard scrolls to the bottom and hides the
 * skip button. Both skip and back lead to gotoNextActivity, which opens either the store selector
 * in onboarding mode or the Intent from LoginFlowController, and then finishes.
 */
package com.pelranex.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.coffeeshop.view.keyboardaware.KeyboardAwareRelativeLayout;
import com.dralanor.coffeeshop.view.keyboardaware.OnKeyboardStateChangeListener;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.shared.views.circularprogressbutton.CircularProgressButton;
import com.pelranex.stores.BaseStoreLocatorActivity;

public class AirMilesActivityDelegate extends MultiScreenActivityDelegate {

    @BindView(R.id.air_miles_card_number)
    EditText editText;
    @BindView(R.id.air_miles_add_card)
    CircularProgressButton addCardButton;

    @BindView(R.id.root)
    KeyboardAwareRelativeLayout root;
    /**
     * Present only in some layouts. onCreate installs the keyboard listener only when this view
     * was found.
     */
    @BindView(R.id.air_miles_scroll_view)
    @Nullable
    ScrollView scrollView;

    @BindView(R.id.air_miles_skip)
    View skipButton;

    /**
     * Both controllers are set by AirMilesActivityDelegate_ItchInjector, not by the constructor.
     */
    @Inject
    AnalyticsController analyticsController;
    @Inject
    LoginFlowController loginFlowController;

    /**
     * Fixed at construction and used only by gotoNextActivity to choose the next screen.
     */
    private final boolean shouldAskForStore;

    public AirMilesActivityDelegate(BaseActivity baseActivity, boolean shouldAskForStore) {
        super(baseActivity);
        this.shouldAskForStore = shouldAskForStore;

        setEnterTransition(Gravity.BOTTOM, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_air_miles);
        // Binding must come before the listener setup below, because that code dereferences the
        // bound fields.
        ButterKnife.bind(this, getContext());

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Go action is consumed here. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    ViewHelper.closeSoftInput(editText);
                    // Clearing focus after hiding the keyboard keeps the field from requesting the
                    // keyboard again before the click handler runs.
                    editText.clearFocus();
                    onAddCardClicked();
                    return true;
                }

                return false;
            }
        });
        editText.addTextChangedListener(new AirMilesTextWatcher());

        if (scrollView != null) {
            root.setKeyboardStateListener(new OnKeyboardStateChangeListener() {
                @Override public void onKeyboardShow() {
                    // Posting runs the scroll on a later turn of the message loop instead of
                    // inside the keyboard callback.
                    scrollView.post(new Runnable() {
                        @Override public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    skipButton.setVisibility(View.GONE);
                }

                @Override public void onKeyboardHide() {
                    // The skip button reappears 200 ms after the keyboard hides, not at once.
                    root.postDelayed(new Runnable() {
                        @Override public void run() {
                            skipButton.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
            });
        }

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.air_miles_add_card)
    void onAddCardClicked() {
        ViewHelper.closeSoftInput(getContext());

        Snackbar.make(root, "Unimplemented, try another button", Snackbar.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.air_miles_skip)
    void onSkipClicked() {
        // The skip is recorded with analytics before the delayed navigation starts.
        analyticsController.trackTrySignUp(false, AuthenticationType.email);
        // Navigation runs on the UI thread after a 450 ms delay, not immediately.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override public void run() {
                gotoNextActivity();
            }
        }, 450);
    }

    /**
     * Back takes the same route as skip, but without the analytics call or the delay, and then
     * returns false.
     */
    @Override public boolean onBackPressed() {
        gotoNextActivity();
        return false;
    }

    protected void gotoNextActivity() {
        // When shouldAskForStore is true, the store selector opens in ONBOARDING mode. Otherwise
        // the login flow controller supplies the next Intent, which may be null.
        Intent intent = shouldAskForStore
                ? Henson.with(getBaseActivity()).gotoStoreSelectorActivity()
                        .fromModule(BaseStoreLocatorActivity.Module.ONBOARDING).build()
                : loginFlowController.getNextIntent(getBaseActivity(), false);
        // A null Intent starts nothing, but finish still runs, so the screen always closes.
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
