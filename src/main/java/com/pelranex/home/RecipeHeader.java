/*
 * Builds a recipe header showing a title, a preparation time and an image loaded with Picasso, and
 * reports image loading and clicks to a listener. In preparation-time mode a click first hides the
 * time container, and recipeClicked fires only when the layout transition finishes that
 * disappearance, so navigation waits for the animation. Without preparation time, a click calls
 * the listener directly. A successful image load reveals the time container in preparation-time
 * mode.
 */
package com.pelranex.home;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class RecipeHeader extends RelativeLayout {

    /**
     * Copied from init and read by showRecipeTime; the listeners inside init capture the init
     * parameter, which holds the same value.
     */
    private boolean headerWithPreparationTime;

    @BindView(R.id.home_recipe_header) ViewGroup recipeHeader;

    @BindView(R.id.home_recipe_name_container) ViewGroup recipeNameContainer;
    @BindView(R.id.home_recipe_image) ImageView recipeImage;
    @BindView(R.id.home_recipe_name) TextView recipeName;

    @BindView(R.id.home_recipe_preparation_time) TextView recipePreparationTime;
    @BindView(R.id.home_recipe_preparation_time_container) View recipePreparationTimeContainer;

    /**
     * Does not call init, so no views are bound and headerWithPreparationTime stays false, which
     * makes showRecipeTime do nothing.
     */
    public RecipeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeHeader(Context context, RecipeSummaryViewData data, RecipeHeaderListener recipeHeaderListener, boolean headerWithPreparationTime) {
        super(context);
        init(data, recipeHeaderListener, headerWithPreparationTime);
    }

    private void init(RecipeSummaryViewData data, RecipeHeaderListener recipeHeaderListener, boolean headerWithPreparationTime) {

        // Inflating into this view must come before binding, because binding looks up each
        // required id among this view's children and throws if one is missing.
        inflate(getContext(), R.layout.home_recipe_header, this);
        ButterKnife.bind(this);

        this.headerWithPreparationTime = headerWithPreparationTime;

        recipeName.setText(data.getTitle());
        recipePreparationTime.setText(data.getPreparationTime());

        // Every branch calls recipeImageFinishedLoading once: after a successful load, after a
        // failed load, or at once when the URL is null or empty.
        if (!SCRATCHStringUtils.isNullOrEmpty(data.getImageUrl())) {
            Picasso.get()
                    .load(data.getImageUrl())
                    .into(recipeImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            recipeImage.setPadding(0, 0, 0, 0);
                            // The time container is shown only after a successful load in
                            // preparation-time mode; after a failure it keeps whatever visibility
                            // the layout gave it.
                            if (headerWithPreparationTime) {
                                recipePreparationTimeContainer.setVisibility(VISIBLE);
                            }
                            recipeHeaderListener.recipeImageFinishedLoading();
                        }

                        @Override
                        public void onError(Exception e) {
                            WideImageViewHelper.setPlaceholder(getContext(), recipeImage);
                            recipeHeaderListener.recipeImageFinishedLoading();
                        }
                    });
        } else {
            WideImageViewHelper.setPlaceholder(getContext(), recipeImage);
            recipeHeaderListener.recipeImageFinishedLoading();
        }

        // Needs the header layout to carry a LayoutTransition, since getLayoutTransition returns
        // null when none is set.
        recipeHeader.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Reacts only to the time container finishing a DISAPPEARING transition, which the
                // click listener starts by setting it GONE; showing it again is an APPEARING
                // transition and is ignored. Example: a tap sets GONE, the fade ends, and then
                // recipeClicked(recipeImage) runs.
                if (view == recipePreparationTimeContainer && transitionType == LayoutTransition.DISAPPEARING) {
                    if (headerWithPreparationTime) {
                        recipeHeaderListener.recipeClicked(recipeImage);
                    }
                }
            }
        });

        View.OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In preparation-time mode the click only hides the container; the listener is
                // called later from endTransition.
                if (headerWithPreparationTime) {
                    recipePreparationTimeContainer.setVisibility(GONE);
                } else {
                    recipeHeaderListener.recipeClicked(recipeImage);
                }
            }
        };

        recipeImage.setOnClickListener(clickListener);
        recipeNameContainer.setOnClickListener(clickListener);
    }

    /**
     * A later click needs the container visible: setting GONE on a view that is already gone
     * changes nothing and starts no transition, so recipeClicked would never fire.
     */
    public void showRecipeTime() {
        if (headerWithPreparationTime) {
            recipePreparationTimeContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * recipeImageFinishedLoading arrives once per header from init; recipeClicked passes the image
     * view that was tapped or used.
     */
    interface RecipeHeaderListener {

        void recipeClicked(ImageView imageView);

        void recipeImageFinishedLoading();
    }
}
