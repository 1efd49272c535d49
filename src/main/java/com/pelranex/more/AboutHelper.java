/*
 * Loads the about string resource and, if it contains "MILESmd", marks the two characters after
 * "MILES" as superscript at three quarters size; otherwise it returns the text without spans.
 */
package com.pelranex.more;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.pelranex.R;

public class AboutHelper {
    private static final String STRING_TO_PARTIALLY_SUPERSCRIPT = "MILESmd";

    public static Spannable getAboutText(Context context) {
        final String aboutString = context.getString(R.string.about);

        if (aboutString.contains(STRING_TO_PARTIALLY_SUPERSCRIPT)) {
            SpannableStringBuilder spannableText = new SpannableStringBuilder(aboutString);
            // For example, with "x MILESmd", indexOf gives 2, so the start is 7 and the end is 9,
            // which covers "md".
            int subPositionStart = aboutString.indexOf(STRING_TO_PARTIALLY_SUPERSCRIPT) + "MILES".length();
            int subPositionEnd = subPositionStart + "md".length();
            spannableText.setSpan(new SuperscriptSpan(), subPositionStart, subPositionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new RelativeSizeSpan(0.75f), subPositionStart, subPositionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableText;
        } else {
            return new SpannableString(aboutString);
        }
    }

}
