/*
 * A FrameLayout that shows an image chosen in XML, with a check icon layered over it that is
 * visible only while the view is selected. All four constructors call init. init reads the image
 * resource from the OpinionView styleable, then adds the centred main icon and after it the hidden
 * check icon, so the check is drawn on top. setSelected fades the check in when selected and hides
 * it at once otherwise.
 */
package com.pelranex.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.pelranex.R;

public class OpinionView extends FrameLayout {

    private ImageView selectedIcon;

    public OpinionView(Context context) {
        super(context);
        init(null, 0);
    }

    public OpinionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public OpinionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public OpinionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // defStyleRes reaches only the superclass; init always passes 0 as the default style
        // resource.
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // This stays 0 when there are no attributes or the attribute is missing, and the main icon
        // is then given resource id 0.
        int imageResId = 0;

        if (attrs != null) {
            // Obtain the image attribute defined in layout
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OpinionView, defStyle, 0);
            try {
                // Index 0 is the first attribute of the OpinionView styleable. The finally block
                // recycles the TypedArray even if the read throws.
                imageResId = a.getResourceId(0, 0);
            } finally {
                a.recycle();
            }
        }

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(imageResId);
        icon.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ViewHelper.setViewVerticalMargins(icon, DimenUtils.getDensityPixels(getContext(), 4), DimenUtils.getDensityPixels(getContext(), 4));
        addView(icon);

        selectedIcon = new ImageView(getContext());
        selectedIcon.setImageResource(R.drawable.opinion_icn_check);
        selectedIcon.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL|Gravity.TOP));
        // Combined with horizontal centring, the 12dp left margin shifts the check to the right of
        // centre.
        ViewHelper.setViewLeftMargin(selectedIcon, DimenUtils.getDensityPixels(getContext(), 12));
        selectedIcon.setVisibility(GONE);
        addView(selectedIcon);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            ViewHelper.setVisibilityAnimated(selectedIcon, true);
        } else {
            // Deselecting hides the check immediately rather than animating it, so rapid toggling
            // never leaves it half visible.
            selectedIcon.setVisibility(GONE);
        }
    }
}
