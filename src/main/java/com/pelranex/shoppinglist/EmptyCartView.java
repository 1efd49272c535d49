/*
 * LinearLayout that inflates the empty_cart layout into itself, binds its text and image views
 * with ButterKnife and stacks them vertically; callers then set the text and image by resource id.
 */
package com.pelranex.shoppinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;

/**
 * Empty shopping cart view. Displays an image and a text
 */
public class EmptyCartView extends LinearLayout {

    @BindView(R.id.empty_cart_text) TextView emptyCartText;
    @BindView(R.id.empty_cart_image) ImageView emptyCartImage;

    public EmptyCartView(Context context) {
        super(context);
        init();
    }

    public EmptyCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EmptyCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Each constructor calls this; bind must follow inflate because the bound ids only exist once
     * the layout is added.
     */
    private void init() {
        View.inflate(getContext(), R.layout.empty_cart, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Works only after init has bound emptyCartText, which every constructor ensures.
     */
    public void setEmptyText(@StringRes int resourceId) {
        emptyCartText.setText(resourceId);
    }

    public void setEmptyImage(@DrawableRes int resourceId) {
        emptyCartImage.setImageResource(resourceId);
    }
}
