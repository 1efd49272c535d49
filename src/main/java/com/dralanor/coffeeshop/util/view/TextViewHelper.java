package com.dralanor.coffeeshop.util.view;

import android.widget.TextView;

public final class TextViewHelper {
    private TextViewHelper() {
    }

    /**
     * Fades the text out, swaps it, and fades it back in; the whole change takes duration ms.
     */
    public static void crossfadeText(final TextView textView, final CharSequence text, final long duration) {
        textView.animate().cancel();
        textView.animate().alpha(0f).setDuration(duration / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
                textView.animate().alpha(1f).setDuration(duration / 2);
            }
        });
    }
}
