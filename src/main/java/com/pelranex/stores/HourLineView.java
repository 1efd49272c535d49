/*
 * A horizontal row of two text views, inflated from a layout and bound with ButterKnife. A caller
 * fills it with left and right text in one font and one colour.
 */
package com.pelranex.stores;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;

public class HourLineView extends LinearLayout {

    @BindView(R.id.hour_line_view_left_text)
    TextView leftTextView;

    @BindView(R.id.hour_line_view_right_text)
    TextView rightTextView;

    public HourLineView(final Context context) {
        super(context);
        init();
    }

    public HourLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HourLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HourLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflation must come before bind, because bind looks up the two text views among the inflated
     * children. All four constructors route through here.
     */
    private void init() {
        inflate(getContext(), R.layout.view_hour_line, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
    }

    /**
     * Either side is skipped when its view was not found in the layout or its text is null, so a
     * one-sided row leaves the other view as inflated. The colour and font arrive as resource ids
     * and are resolved here.
     */
    public void initialize(final String textLeft, final String textRight, @ColorRes int color, @FontRes int font) {
        Typeface tf = ResourcesCompat.getFont(getContext(), font);
        if (leftTextView != null && textLeft != null) {
            leftTextView.setTypeface(tf);
            leftTextView.setTextColor(getResources().getColor(color));
            setText(textLeft, leftTextView);
        }
        if (rightTextView != null && textRight != null) {
            rightTextView.setTypeface(tf);
            rightTextView.setTextColor(getResources().getColor(color));
            setText(textRight, rightTextView);
        }
    }

    private void setText(String text, TextView textView) {
        // The text is wrapped in a plain SpannableString with no spans applied.
        final Spannable spannable = new SpannableString(text);
        textView.setText(spannable);
    }
}
