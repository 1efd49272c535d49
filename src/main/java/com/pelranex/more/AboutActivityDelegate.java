/*
 * Sets up the about screen in onCreate: it inflates the layout, binds the views with ButterKnife,
 * turns on up navigation in the toolbar, shows the version name and code, and then styles the
 * about text. transformAndSetAboutText takes the text from AboutHelper, strips the <i> and </i>
 * markers and italicizes the text between the first pair. It then makes the span from the company
 * URL to the end of the text clickable, so that a tap opens the URL in a Custom Tab.
 */
package com.pelranex.more;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.service.analytics.Screen;

public class AboutActivityDelegate extends MultiScreenActivityDelegate {

    @BindView(R.id.more_version)
    TextView versionText;

    @BindView(R.id.about_toolbar)
    Toolbar toolbar;

    @BindView(R.id.about_text)
    TextView aboutText;

    public AboutActivityDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The binding has to come after setContentView so the views exist, and before the toolbar
        // and text views are used.
        ButterKnife.bind(this, getContext());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both values start as "?" and stay that way if the lookup throws or returns null;
        // packageName receives the version name and packageVersion the version code. For example,
        // version name 1.2 with code 45 is shown as "1.2 (45)".
        String packageName = "?";
        String packageVersion = "?";

        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            if (info != null) {
                packageName = info.versionName;
                packageVersion = String.valueOf(info.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) { /* SHOULD NOT HAPPEN */ }

        final String versionString = String.format("%s (%s)", packageName, packageVersion);
        versionText.setText(getContext().getString(R.string.about_app_version, versionString));

        transformAndSetAboutText();
    }

    private void transformAndSetAboutText() {
        SpannableString aboutText = new SpannableString(AboutHelper.getAboutText(getContext()));

        String aboutTextString = aboutText.toString();

        if (aboutTextString.contains("<i>")) {
            // The start index is taken before "<i>" is removed, and the end index after it is
            // removed, so both fit the stripped text. For example, "ab<i>cd</i>" gives start 2,
            // and "abcd</i>" gives end 4, which italicizes "cd".
            int italicStringIndex = aboutTextString.indexOf("<i>");
            aboutTextString = aboutTextString.replace("<i>", "");
            int italicEndStringIndex = aboutTextString.indexOf("</i>");
            aboutTextString = aboutTextString.replace("</i>", "");

            // Make the text italic.
            aboutText = new SpannableString(aboutTextString);
            aboutText.setSpan(new StyleSpan(Typeface.ITALIC), italicStringIndex, italicEndStringIndex, 0);
        }

        if (aboutTextString.contains(getResources().getString(R.string.company_url))) {
            // Make the URL clickable
            ClickableSpan clickableUrl = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    // Reads the URL resource again each time it is tapped and opens it in a Custom
                    // Tab.
                    customTabsIntent.launchUrl(view.getContext(), Uri.parse(getResources().getString(R.string.company_url)));
                }
            };
            // The span runs from the first occurrence of the URL to the end of the whole text, so
            // any text after the URL is clickable too.
            final int companyUrlStartIndex = aboutTextString.indexOf(getResources().getString(R.string.company_url));
            final int companyUrlEndIndex = aboutTextString.length();
            aboutText.setSpan(clickableUrl, companyUrlStartIndex, companyUrlEndIndex, 0);
        }

        // LinkMovementMethod is what sends taps to the ClickableSpan; without it, the URL would
        // not respond.
        this.aboutText.setMovementMethod(LinkMovementMethod.getInstance());
        this.aboutText.setClickable(true);
        this.aboutText.setText(aboutText);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return Screen.About;
    }
}
