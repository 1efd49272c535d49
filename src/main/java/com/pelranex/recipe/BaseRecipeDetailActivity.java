/*
 * Shows one recipe: title, timings, difficulty, servings, a header image with a parallax scroll
 * effect, and preparation steps rendered as HTML in a WebView. recipeId and an optional shareUrl
 * come from launch extras. If recipeViewData is already set (from restored state) when onCreate
 * ends, the UI is filled there; otherwise doOnResume fetches the data through RecipeController,
 * and updateUi fills the UI. The shared element enter transition is postponed in onCreate and
 * started from the image load callbacks.
 */
package com.pelranex.recipe;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cesards.cropimageview.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.coffeeshop.view.ObservableScrollView;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.RecipeViewData;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.util.PelranexIntentUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public abstract class BaseRecipeDetailActivity extends BaseActivity {

    /**
     * Length in milliseconds of the underlay fade that runs before leaving the screen.
     */
    public static final int NAVIGATION_DURATION = 100;
    String recipeId;
    RecipeViewData recipeViewData;

    String shareUrl;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.recipe_container)
    View recipeContainer;

    @BindView(R.id.recipe_details_toolbar)
    Toolbar toolbar;

    @BindView(R.id.recipe_name)
    TextView name;

    @BindView(R.id.recipe_prep_time)
    TextView prepTime;

    @BindView(R.id.recipe_cooking_time)
    TextView cookingTime;

    @BindView(R.id.recipe_level)
    TextView difficultyLevel;

    @BindView(R.id.recipe_prep_steps)
    WebView prepSteps;

    @BindView(R.id.recipe_image)
    CropImageView imageView;

    @BindView(R.id.recipe_serves)
    TextView recipeServings;

    @BindView(R.id.recipes_header)
    View header;

    @BindView(R.id.recipes_scroll_view)
    ObservableScrollView recipeScrollView;

    @BindView(R.id.top_underlay)
    View topUnderlay;

    @BindView(R.id.top_underlay_black)
    View topUnderlayBlack;

    @BindDimen(R.dimen.recipes_top_underlay_height)
    int topUnderlayHeight;

    /**
     * Tracks whether the black underlay is shown, so the scroll listener animates only when the
     * threshold is crossed, not on every event. It is saved with instance state.
     */
    boolean underlayIsBlack;

    /**
     * Header height in pixels, set by calculateHeader. It is used for both the scroll view padding
     * and the underlay threshold.
     */
    private int headerHeight;

    /**
     * URL used by the share action and chosen in updateUi. It stays empty until data arrives,
     * which keeps the share item hidden.
     */
    private String shareUrlToUse;

    /**
     * The first scroll event sets this, and nothing resets it, so only that first event is
     * ignored.
     */
    private boolean firstScrollIgnored;

    RecipeController recipeController;

    AnalyticsController analyticsController;

    ShoppingListController shoppingListController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /** Lays the content out behind the system bars and prevents the screen from going to sleep. */
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recipe_detail);

        ButterKnife.bind(this);

        // Makes the toolbar the support action bar, which the next line and updateUi rely on.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run after binding, since it resizes the header view and pads the scroll view.
        calculateHeader();

        recipeScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Skip the first event when view resume, make sure to correctly calculate the new position of the header and its opacity
                if (!firstScrollIgnored) {
                    firstScrollIgnored = true;
                    return;
                }

                int scrollY = scrollView.getScrollY();

                // Moves the header up at half the scroll speed for a parallax effect: scrolling
                // 300 px shifts it up 150 px.
                header.setTranslationY(scrollY / -2f);

                // With headerHeight 900 and topUnderlayHeight 150, a scrollY above 750 shows the
                // black underlay and one below 750 hides it. Exactly 750 keeps the current state.
                if (scrollY > headerHeight - topUnderlayHeight && !underlayIsBlack) {
                    ViewHelper.setVisibilityAnimated(topUnderlayBlack, true);
                    underlayIsBlack = true;
                } else if (scrollY < headerHeight - topUnderlayHeight && underlayIsBlack) {
                    ViewHelper.setVisibilityAnimated(topUnderlayBlack, false);
                    underlayIsBlack = false;
                }
            }

            @Override
            public void onScrollEnd(ObservableScrollView scrollView) {
            }
        });

        ChangeBounds shareTransition = new ChangeBounds();

        shareTransition.setPathMotion(new ArcMotion());
        shareTransition.setInterpolator(new AccelerateDecelerateInterpolator());

        getWindow().setSharedElementEnterTransition(shareTransition);

        // Holds the shared element transition until the image has loaded or failed; both Picasso
        // callbacks in updateUi start it.
        postponeEnterTransition();

        // Non-null here only when saved state was restored, so the UI is filled without a fetch,
        // and doOnResume then skips fetchData.
        if (recipeViewData != null) {
            updateUi(recipeViewData);
        }
    }

    private void calculateHeader() {
        // The ratio resource is a percentage of screen height: a 2000 px screen with a ratio of 45
        // gives a 900 px header.
        headerHeight = (int) (DimenUtils.getScreenHeight(this)
                * getResources().getInteger(R.integer.recipe_details_header_image_ratio) / 100f);
        ViewHelper.setViewHeight(header, headerHeight);
        // Since the header view is not inside the scrollview, we must
        // account for an empty space at the top of the scrollview, under the header.
        recipeScrollView.setPadding(recipeScrollView.getPaddingLeft(),
                headerHeight,
                recipeScrollView.getPaddingRight(),
                recipeScrollView.getPaddingBottom());
    }


    @Override
    protected void doOnResume() {
        super.doOnResume();

        // Fetches only while nothing is loaded; restored or previously fetched data is reused.
        if (recipeViewData == null) {
            fetchData();
        }
    }

    @Override
    protected void fetchData() {
        // On success with a non-null result, the data is kept, the screen view is tracked with the
        // recipe title and the UI is filled. A null result leaves the screen unchanged, and a
        // failure shows the error message in a Snackbar. The loading indicator is hidden in every
        // case.
        subscribeOnce(recipeController.getRecipeDetails(recipeId), (token, recipeViewDataCallbackResultViewData) -> {
            hideLoadingIndicator();
            if (recipeViewDataCallbackResultViewData.isSuccess()) {
                recipeViewData = recipeViewDataCallbackResultViewData.getResult();
                if (recipeViewData != null) {
                    analyticsController.trackScreenView(Screen.RecipeDetail, recipeViewData.getTitle());
                    updateUi(recipeViewDataCallbackResultViewData.getResult());
                }
            } else {
                Snackbar.make(root, recipeViewDataCallbackResultViewData.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
        // Shown after subscribing; the callback above hides it.
        showDelayedLoadingIndicator();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.recipe_detail_menu);
        // updateUi may run before this menu exists, in which case its visibility change is lost.
        // Rechecking shareUrlToUse here hides the item when no URL has been chosen.
        if (StringUtil.isNullOrEmpty(shareUrlToUse)) {
            setShareMenuButtonVisible(false);
        }
        // Toolbar item clicks go through onOptionsItemSelected, the same path as menu selections.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The header is a fraction of the screen height, so it is recomputed for the new
        // configuration.
        calculateHeader();
    }

    @Override
    public void handleUpNavigation() {
        // Fades the top underlay out over NAVIGATION_DURATION milliseconds and only then performs
        // the inherited navigation; onBackPressed does the same.
        topUnderlay.animate().alpha(0).setDuration(NAVIGATION_DURATION).withEndAction(() -> BaseRecipeDetailActivity.super.handleUpNavigation()).start();
    }

    @Override
    public void onBackPressed() {
        topUnderlay.animate().alpha(0).setDuration(NAVIGATION_DURATION).withEndAction(() -> BaseRecipeDetailActivity.super.onBackPressed()).start();
    }

    private void share() {
        // Shares only when a URL has been chosen and data is loaded.
        if (!StringUtil.isNullOrEmpty(shareUrlToUse) && recipeViewData != null) {
            PelranexIntentUtils.Companion.createShareContentIntent(this, recipeViewData.getTitle(), shareUrlToUse, ShareContentType.RECIPE);
        }
    }

    /**
     * The screen view is tracked in fetchData with the recipe title instead.
     */
    @Override
    protected Screen getAnalyticsScreen() {
        return null;  // don't send analytics
    }

    protected void updateUi(RecipeViewData recipeViewData) {
        // The recipe's own URL wins over the shareUrl extra. With neither, shareUrl is set to ""
        // and the item is hidden, leaving shareUrlToUse unchanged.
        if (!StringUtil.isNullOrEmpty(recipeViewData.getRecipeUrl())) {
            shareUrlToUse = recipeViewData.getRecipeUrl();
            setShareMenuButtonVisible(true);
        } else if (!StringUtil.isNullOrEmpty(shareUrl)) {
            shareUrlToUse = shareUrl;
            setShareMenuButtonVisible(true);
        } else {
            shareUrl = "";
            setShareMenuButtonVisible(false);
        }

        recipeContainer.setVisibility(View.VISIBLE);

        // An empty image string is treated the same as null.
        String image = recipeViewData.getImage() != null && !recipeViewData.getImage().isEmpty() ? recipeViewData.getImage() : null;

        Picasso.get()
            .load(image)
            .error(R.drawable.icn_placeholder_photo)
            .into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    imageView.setCropType(2);
                    // Starts the transition postponed in onCreate. onError does the same, so a
                    // failed image still lets the transition run.
                    supportStartPostponedEnterTransition();
                }

                @Override
                public void onError(Exception e) {
                    supportStartPostponedEnterTransition();
                }
            });

        name.setText(recipeViewData.getTitle());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(recipeViewData.getTitle());
        }
        // Each of the four fields is hidden when its value is null or empty; otherwise it is
        // formatted with its string resource and given a leading icon.
        setTextAndIcon(recipeViewData.getCookTime(), R.string.cooking_time, cookingTime, R.drawable.ic_recipe_cooking);
        setTextAndIcon(recipeViewData.getPreparationTime(), R.string.prep_time, prepTime, R.drawable.ic_recipe_prep);
        setTextAndIcon(recipeViewData.getDifficulty(), R.string.difficulty_level, difficultyLevel, R.drawable.ic_recipe_level);
        setTextAndIcon(recipeViewData.getPortions(), R.string.servings, recipeServings, R.drawable.ic_recipe_serves);

        formatAndDisplayPreparationSteps(recipeViewData.getPreparationSteps());
        
        // Resets the parallax offset so the header starts unshifted after new data.
        header.setTranslationY(0);
    }

    private void setShareMenuButtonVisible(boolean shareMenuButtonVisible) {
        // Tolerates a missing menu or item, which is the case before onCreateOptionsMenu has run.
        if (toolbar.getMenu() != null && toolbar.getMenu().findItem(R.id.action_share) != null) {
            toolbar.getMenu().findItem(R.id.action_share).setVisible(shareMenuButtonVisible);
        }
    }

    private void setTextAndIcon(String value, int formatId, TextView textView, int icon) {
        if (StringUtil.isNullOrEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            // The value fills the format's placeholder: with a format of "%s min" and the value
            // "20", the text becomes "20 min".
            textView.setText(String.format(getString(formatId), value));
            Drawable imgFace = getResources().getDrawable(icon);

            // Converts 16 dp to pixels for the current density, which gives 32 px at density 2.0.
            textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            textView.setCompoundDrawablesWithIntrinsicBounds(imgFace, null, null, null);
        }
    }

    private void formatAndDisplayPreparationSteps(String preparationSteps) {
        // Strip all links and the lighter font weight style.
        preparationSteps = cleanupHtml(preparationSteps);

        String htmlStyle = createPreparationStepsHtmlStyle();

        // The style block is prepended so its rules apply to the bare HTML fragment.
        prepSteps.loadDataWithBaseURL("", htmlStyle + preparationSteps, "text/html", "UTF-8", "");
    }

    /**
     * Removes link tags and the lighter font weight style.
     */
    private String cleanupHtml(String originalHtml) {
        // Removes opening and closing tags whose name starts with a, ignoring case and matching
        // lazily up to the first >, so '<A href="x">Step</a>' becomes 'Step'; tags such as <abbr>
        // match too. The style attribute is removed only when its text matches exactly, and null
        // input gives an empty string.
        return originalHtml != null ? originalHtml.replaceAll("(?i)</?(?:a).*?>", "").replace("style=\"font-weight: lighter;\"", "") : "";
    }

    private String createPreparationStepsHtmlStyle() {
        // Grey 15 px body text with 8 px of space below each list item.
        return "<style type=\"text/css\">body{color: #7d7d7d; font-size: 15px;} li {margin-bottom: 8px;}</style>";
    }
}
