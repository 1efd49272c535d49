package com.pelranex.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelranex.R;

/**
 * The strip that tells the user the list is shown offline. Its owner shows and hides it, and
 * makes room for its height while it shows.
 */
public class OfflineModeIndicator extends AppCompatTextView {

    public OfflineModeIndicator(Context context) {
        this(context, null);
    }

    public OfflineModeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.connectivity_state_none);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, android.R.color.white));
        setBackgroundColor(ContextCompat.getColor(context, R.color.connectivity_none));
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
