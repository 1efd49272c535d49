/*
 * Starts product and recipe detail screens, optionally with a shared-element image transition.
 * Public overloads fill in defaults and funnel into one full method per screen. Recipe launches
 * also wait on the connectivity controller's reachability stream and fall to
 * handleConnectionUnavailable when offline. It also restarts an activity in place and decides
 * whether an activity may fix its orientation, reading the theme name by reflection to do so.
 */
package com.pelranex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.MultiWindowUtil;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.productdetails.ProductDetailsActivity$$IntentBuilder;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.shared.PlatformUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivityHelper {
    private final static String TAG = ActivityHelper.class.getName();
    /**
     * Shared by both detail screens: the source view gets this name and the product intent carries
     * it, so the two ends of the transition match.
     */
    private static final String PRODUCT_IMAGE_TRANSITION_NAME = "image";

    /**
     * Called after the offline snackbar has been shown, so callers can react beyond the message.
     */
    public interface ConnectionUnavailableListener {
        void onConnectionUnavailable();
    }

    public static void startProductDetails(Activity activity, ProductViewData productViewData,
                                                      View sharedView, PriceValidityViewData priceValidityViewData, SectionType SectionType) {
        // Passes an empty transition list, so only the shared image view animates.
        startProductDetails(activity, productViewData, sharedView, priceValidityViewData, SectionType, new ArrayList<>());
    }

    public static void startProductDetails(Activity activity, ProductViewData productViewData,
                                           View sharedView, PriceValidityViewData priceValidityViewData,
                                           SectionType sectionTypeOrigin, List<Pair<View, String>> transitions) {

        final ProductDetailsActivity$$IntentBuilder.AllSet productDetailsIntent = Henson.with(activity).gotoProductDetailsActivity()
                .analyticsSectionTypeOrigin(sectionTypeOrigin)
                .priceValidityViewData(priceValidityViewData)
                .productViewData(productViewData)
                .transitionName(PRODUCT_IMAGE_TRANSITION_NAME);

        // Without a shared view, or when MultiWindowUtil.isAppInNaturalWindow reports false, the
        // screen opens with no scene transition.
        if (sharedView != null && MultiWindowUtil.isAppInNaturalWindow(sharedView)) {
            // The name is set here rather than expected from the layout, so any passed view can
            // serve as the shared element.
            sharedView.setTransitionName(PRODUCT_IMAGE_TRANSITION_NAME);

            final Intent intent = productDetailsIntent.build();
            // Copies the caller's list so adding the image pair never changes it; null counts as
            // empty. Example: two caller pairs give three pairs in the options bundle.
            final List<Pair<View, String>> pairs = transitions == null ? new ArrayList<>() : new ArrayList<>(transitions);
            pairs.add(Pair.create(sharedView, PRODUCT_IMAGE_TRANSITION_NAME));
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle());
        } else {
            activity.startActivity(productDetailsIntent.build());
        }
    }

    public static void startRecipeDetails(BaseActivity baseActivity,
                                          RecipeSummaryViewData recipe,
                                          RecipeTapSource source,
                                          View sharedView,
                                          List<Pair<View, String>> transitions,
                                          View androidConnectionNotifier,
                                          ActivityHelper.ConnectionUnavailableListener connectionUnavailableListener) {
        // Takes the share URL from the summary, which the id-only overload leaves null.
        startRecipeDetails(baseActivity, recipe.getId(), recipe.getRecipeUrl(), source, sharedView, transitions, androidConnectionNotifier, connectionUnavailableListener);
    }

    public static void startRecipeDetails(BaseActivity baseActivity, String recipeId, RecipeTapSource source, View sharedView, View androidConnectionNotifier, ActivityHelper.ConnectionUnavailableListener connectionUnavailableListener) {
        startRecipeDetails(baseActivity, recipeId, null, source, sharedView, new ArrayList<>(), androidConnectionNotifier, connectionUnavailableListener);
    }

    public static void startRecipeDetails(BaseActivity baseActivity, String recipeId, String shareUrl, RecipeTapSource source, View sharedView, List<Pair<View, String>> transitions, View androidConnectionNotifier, ActivityHelper.ConnectionUnavailableListener connectionUnavailableListener) {
        // A null or empty id never builds an intent; it only shows the invalid-recipe snackbar on
        // the notifier view.
        if (!StringUtil.isNullOrEmpty(recipeId)) {
            final Intent recipeDetailsIntent = Henson.with(baseActivity).gotoRecipeDetailActivity()
                    .recipeId(recipeId)
                    .source(source)
                    .shareUrl(shareUrl)
                    .build();
            if (MultiWindowUtil.isAppInNaturalWindow(sharedView)) {

                // Same copy-then-append as for products, so the caller's transitions stay
                // unchanged.
                final List<Pair<View, String>> pairs = transitions == null ? new ArrayList<>() : new ArrayList<>(transitions);
                pairs.add(Pair.create(sharedView, PRODUCT_IMAGE_TRANSITION_NAME));
                final ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity, pairs.toArray(new Pair[pairs.size()]));
                // Draws the shared elements in the window overlay during the transition, so views
                // above them in the hierarchy don't clip them.
                baseActivity.getWindow().setSharedElementsUseOverlay(true);
                startActivityIfConnectionAvailable(baseActivity, recipeDetailsIntent, androidConnectionNotifier, connectionUnavailableListener, activityOptions.toBundle());
            } else {
                // Both branches wait on connectivity; only the options bundle differs, and null
                // here means a default start.
                startActivityIfConnectionAvailable(baseActivity, recipeDetailsIntent, androidConnectionNotifier, connectionUnavailableListener, null);
            }
        } else {
            Snackbar.make(androidConnectionNotifier, baseActivity.getString(R.string.recipe_invalid), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Restarts the activity with its own intent, so its extras survive; zero enter and exit
     * animations make it look like an in-place reload.
     */
    public static void forceRecreate(Activity activity) {
        final Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The launch happens later, on each reachability event delivered through the activity's
     * subscribe, which runs callbacks on the UI dispatch queue and is cancelled in onPause.
     */
    public static void startActivityIfConnectionAvailable(final BaseActivity baseActivity,
                                                          final Intent intent,
                                                          final View androidConnectionBanner,
                                                          final ActivityHelper.ConnectionUnavailableListener connectionUnavailableListener,
                                                          final Bundle options) {

        baseActivity.subscribe(AndroidScope.get().get(ConnectivityController.class).getReachabilityStateObservable(), new SCRATCHObservable.Callback<CallbackResultViewData<ReachabilityStateViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ReachabilityStateViewData> connectivityStateData) {

                // A failed or empty result counts as offline rather than being ignored, so the
                // user still gets the offline message.
                if (!connectivityStateData.isSuccess() || connectivityStateData.getResult() == null) {
                    handleConnectionUnavailable(baseActivity, androidConnectionBanner, connectionUnavailableListener);
                    return;
                }

                if (connectivityStateData.getResult().isReachable()) {
                    baseActivity.startActivity(intent, options);
                } else {
                    handleConnectionUnavailable(baseActivity, androidConnectionBanner, connectionUnavailableListener);
                }
            }
        });
    }

    /**
     * The snackbar needs rootView to find a parent, and it is shown before the optional listener
     * runs.
     */
    private static void handleConnectionUnavailable(final Activity activity, final View rootView, final ActivityHelper.ConnectionUnavailableListener listener) {
        Snackbar.make(rootView, activity.getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
        if (listener != null) {
            listener.onConnectionUnavailable();
        }
    }

    public static boolean canSetOrientation(Activity activity) {
        // Only API 26 restricts this: there the platform refuses a fixed orientation for
        // translucent or floating activities, so those are excluded. Every other level returns
        // true.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return !isTranslucentOrFloating(activity);
        } else {
            return true;
        }
    }

    public static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        final String themeName = getThemeName(activity, activity.getTheme());
        // Substring match on the theme entry name; for example, "AppTheme.Modal" and
        // "Theme.TransparentBackground.Dark" both count.
        if (themeName.contains("TransparentBackground") || themeName.contains("Modal")) {
            isTranslucentOrFloating = true;
        }
        final Window window = activity.getWindow();
        // Window.isFloating is consulted only when the name gave no match.
        if (!isTranslucentOrFloating) {
            isTranslucentOrFloating = window.isFloating();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Reads the theme's resource id from private framework fields and turns it into its entry
     * name.
     */
    private static String getThemeName(Context context, Resources.Theme theme) {
        try {
            Field themeImplField;
            Field themeResIdField;
            int themeId;

            // From API 24 the id sits on the theme's mThemeImpl object; before that it is a field
            // of the theme itself.
            if (PlatformUtil.isNougatOrHigher()) {
                themeImplField = theme.getClass().getDeclaredField("mThemeImpl");
                if (!themeImplField.isAccessible()) {
                    themeImplField.setAccessible(true);
                }
                Object themeImpl = themeImplField.get(theme);
                themeResIdField = themeImpl.getClass().getDeclaredField("mThemeResId");
                if (!themeResIdField.isAccessible()) {
                    themeResIdField.setAccessible(true);
                }

                themeId = themeResIdField.getInt(themeImpl);
            } else {
                themeImplField = theme.getClass().getDeclaredField("mThemeResId");
                if (!themeImplField.isAccessible()) {
                    themeImplField.setAccessible(true);
                }

                themeId = themeImplField.getInt(theme);
            }
            // Theme.getResources exists only from API 23, so older levels resolve the id through
            // the context's resources.
            if (PlatformUtil.isMarshmallowOrHigher()) {
                return theme.getResources().getResourceEntryName(themeId);
            } else {
                return context.getResources().getResourceEntryName(themeId);
            }
        } catch (final Exception e) {
            // Fall back to the default theme name when reflection fails
        }

        // Any failure lands here; this name contains neither marker, so isTranslucentOrFloating
        // then rests on window.isFloating alone.
        return "Theme.DeviceDefault";
    }


}
