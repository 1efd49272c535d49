/*
 * Onboarding screen where the user enters an Air Miles card number. After the first layout, a
 * splash overlay shrinks around its first child and slides up while the logo moves down, and only
 * then is input checking attached. A valid number enables the save button, which stores the number
 * without spaces and opens the store screen. Two other buttons open a web page for users without a
 * card or skip straight to the store screen. Opening the screen also marks the login screen as
 * seen.
 */
package com.pelranex.account;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.anim.ResizeAnimation;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.UserController;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.analytics.AirMilesCardSavedSource;
import com.pelranex.service.analytics.NoAirmilesSource;
import com.pelranex.util.AirMilesUtil;
import com.squareup.picasso.Picasso;

public class LoginAirMilesActivity extends BaseActivity {
    /**
     * Milliseconds shared by the overlay resize, the overlay slide and the logo slide, so all
     * three run for the same time.
     */
    private static final int ANIM_DURATION = 1000;

    @BindView(R.id.splash_overlay)
    ViewGroup splashOverlay;
    @BindView(R.id.air_miles_text)
    View airMilesText;
    @BindView(R.id.air_miles_number)
    EditText airMilesNumber;
    @BindView(R.id.next_step)
    View saveButton;
    @BindView(R.id.airmiles_validity)
    ImageView validityIcon;
    @BindView(R.id.logo)
    ImageView logo;

    UserController userController;
    AnalyticsController analyticsController;
    AppInitializationController appInitializationController;
    LocalizedStringSource localizedStringSource;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_flow_airmiles);
        ButterKnife.bind(this);
        // Injection follows binding; the controllers used later in onCreate and in the click
        // handlers are only set once this line has run.
        AndroidScope.get().inject(this);

        splashOverlay.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the animation is set up on the first layout only, not
                        // on every later layout.
                        splashOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Posted with a 750 ms delay, so the overlay stays full size for a moment
                        // before shrinking; the watchers are added only at the end of this block,
                        // so text typed before then is not checked until the next change.
                        ThreadUtil.runOnUiThread(() -> {
                            try{
                             // 64 dp in pixels, the margin kept around the overlay's first child.
                             final int padding = DimenUtils.getDensityPixels(LoginAirMilesActivity.this, 64);
                            ResizeAnimation resizeAnimation = new ResizeAnimation(splashOverlay);
                            // Arguments are the overlay's current height, the first child's height
                            // plus padding, then the same pair for width; with a 200 px child and
                            // 128 px padding the overlay ends 328 px tall.
                            resizeAnimation.setParams(splashOverlay.getHeight(),
                                    splashOverlay.getChildAt(0).getHeight() + padding,
                                    splashOverlay.getWidth(),
                                    splashOverlay.getChildAt(0).getWidth() + padding);
                            resizeAnimation.setDuration(ANIM_DURATION);
                            resizeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

                            final int[] locationAirMiles = new int[2];
                            airMilesText.getLocationOnScreen(locationAirMiles);
                            // Half the text's on-screen top, minus the child height, plus half the
                            // padding; with the text at y 1000, a 200 px child and 128 px padding
                            // this gives 500 - 200 + 64 = 364 px, using integer division.
                            int translationY = locationAirMiles[1] / 2 - splashOverlay.getChildAt(0).getHeight() + padding / 2;
                            splashOverlay.animate()
                                    .translationY(translationY)
                                    .setDuration(ANIM_DURATION)
                                    .start();

                            logo.animate()
                                    .translationY(DimenUtils.getDensityPixels(logo.getContext(), 12))
                                    .setDuration(ANIM_DURATION)
                                    .start();
                            // The resize is a view Animation while the two slides are property
                            // animators; all three start in this same block.
                            splashOverlay.startAnimation(resizeAnimation);

                            setupTextWatcher();
                            }catch (NullPointerException e){
                                //ignore this
                            }
                        }, 750);
                    }
                });

        // Runs straight away in onCreate, not in the delayed block, so the flag is set even if the
        // user leaves before the animation.
        appInitializationController.setLoginScreenSeen();
    }

    private void setupTextWatcher() {
        // Added before the validating watcher, so it sees each change first.
        airMilesNumber.addTextChangedListener(new AirMilesTextWatcher());
        airMilesNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Spaces are stripped before checking, so text typed in groups such as "1234 5678"
                // is checked as "12345678".
                if (AirMilesUtil.isValidCardNumber(s.toString().replaceAll(" ", ""))) {
                    Picasso.get().load(R.drawable.ic_good).into(validityIcon);
                    saveButton.setAlpha(1f);
                    // The listener is replaced on every edit, so a tap acts on the latest check;
                    // the saved number is read again from the field at tap time and also has its
                    // spaces stripped.
                    saveButton.setOnClickListener(view -> {
                        analyticsController.trackAirMilesCardSaved(AirMilesCardSavedSource.Onboarding);
                        userController.setAirMilesNumber(airMilesNumber.getText().toString().replaceAll(" ", ""));
                        startActivity(Henson.with(saveButton.getContext()).gotoLoginStoreActivity().build());
                    });
                } else {
                    Picasso.get().load(R.drawable.ic_error).into(validityIcon);
                    saveButton.setAlpha(0.5f);
                    // An empty listener replaces the save action, so taps on the dimmed button do
                    // nothing.
                    saveButton.setOnClickListener(view -> {
                    });
                }

                // The icon is hidden only for empty input; any other text shows the good or error
                // icon chosen above.
                if (s.length() == 0) {
                    validityIcon.setVisibility(View.GONE);
                } else {
                    validityIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.no_air_miles)
    void noAirMiles() {
        analyticsController.trackNoAirMilesClicked(NoAirmilesSource.Onboarding);

        // Opens the localized no-Air-Miles URL in a Custom Tab; this activity is not finished and
        // stays underneath.
        new CustomTabsIntent.Builder()
                .build()
                .launchUrl(LoginAirMilesActivity.this,
                        Uri.parse(localizedStringSource.get(LocalizedString.NO_AIRMILES_URL)));
    }

    @OnClick(R.id.skip_air_miles)
    void skipAirMiles() {
        analyticsController.trackSkipOnboardingAirMilesNumber();
        // Goes to the same store screen as a successful save but stores no number, and this
        // activity is not finished.
        startActivity(Henson.with(this).gotoLoginStoreActivity().build());
    }
}
