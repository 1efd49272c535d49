/*
 * Records in one private preferences file which tutorials have been seen, and opens the main
 * tutorial activity and two tutorial dialogs. Each launcher flags its tutorial as seen as soon as
 * it is called, before the user dismisses anything. The hasSeen methods read the flags, returning
 * false when a flag is unset. The main tutorial's flag is written both here and in the activity's
 * onCreate.
 */
package com.pelranex.tutorial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.myoffers.MyOffersTutorialView;

public class TutorialHelper {

    /**
     * Keys for boolean flags in the PREFS_TUTORIAL file; renaming a key makes earlier saved flags
     * read as unseen.
     */
    private static final String PREF_HAS_SEEN_MYOFFERS_TUTORIAL = "has_seen_myoffers_tutorial";
    private static final String PREF_HAS_SEEN_SHOPPING_LIST_TUTORIAL = "has_seen_shopping_list_tutorial";

    private static final String PREF_HAS_SEEN_FLYER_TUTORIAL = "has_seen_flyer_tutorial";

    private static final String PREF_HAS_SEEN_TUTORIAL = "has_seen_tutorial";
    private static final String PREFS_TUTORIAL = "prefs_tutorial";

    public static void launchTutorialActivity(Activity activity, boolean firstLaunch) {
        // The intent is built now but started 500 ms later through a Handler on the calling
        // thread's looper, using a scene transition from the activity. The seen flag below is
        // written at once, before that start.
        Intent tutorialIntent = Henson.with(activity).gotoTutorialActivity().firstLaunch(firstLaunch).build();

        new Handler().postDelayed(() -> ActivityCompat.startActivity(activity, tutorialIntent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()), 500);

        flagAsSeen(activity, PREF_HAS_SEEN_TUTORIAL);
    }

    /**
     * Builds the same intent as the launcher, for callers that start it themselves.
     */
    public static Intent getTutorialActivityIntent(Activity activity, boolean firstLaunch) {
        return Henson.with(activity).gotoTutorialActivity().firstLaunch(firstLaunch).build();
    }

    public static boolean hasSeenTutorial(Context context) {
        return hasSeen(context, PREF_HAS_SEEN_TUTORIAL);
    }

    public static boolean hasSeenInteractiveFlyerTutorial(Context context) {
        return hasSeen(context, PREF_HAS_SEEN_FLYER_TUTORIAL);
    }

    public static void flagAsSeenTutorial(Activity activity) {
        flagAsSeen(activity, PREF_HAS_SEEN_TUTORIAL);
    }

    public static void launchFlyerTutorial(Activity activity) {
        flagAsSeen(activity, PREF_HAS_SEEN_FLYER_TUTORIAL);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = View.inflate(activity, R.layout.view_flyer_tutorial, null);
        v.findViewById(R.id.flyer_tutorial_dismiss_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Width is a percentage of screen width taken from an integer resource; for example, a
        // 1080 px screen with a ratio of 80 gives 864 px.
        int popupWidth = (int) (DimenUtils.getScreenWidth(activity) * activity.getResources().getInteger(R.integer.popup_width_ratio) / 100.0f);

        dialog.setContentView(v, new ViewGroup.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.show();
    }

    public static boolean hasSeenMyOffersTutorial(Context context) {
        return hasSeen(context, PREF_HAS_SEEN_MYOFFERS_TUTORIAL);
    }

    public static boolean hasSeenShoppingListTutorial(Context context) {
        return hasSeen(context, PREF_HAS_SEEN_SHOPPING_LIST_TUTORIAL);
    }


    private static boolean hasSeen(Context context, String prefsKey) {
        return context.getSharedPreferences(PREFS_TUTORIAL, Context.MODE_PRIVATE).getBoolean(prefsKey, false);
    }

    private static void flagAsSeen(Activity activity, String prefsKey) {
        // apply saves in the background, but the in-memory preferences update at once, so a
        // hasSeen call right after this already returns true.
        activity.getSharedPreferences(PREFS_TUTORIAL, Context.MODE_PRIVATE).edit().putBoolean(prefsKey, true).apply();
    }


    public static Dialog launchMyOffersTutorialDialog(Activity activity, MyOffersTutorialView.MyOffersTutorialViewListener callback) {
        flagAsSeen(activity, PREF_HAS_SEEN_MYOFFERS_TUTORIAL);

        // Full-screen translucent dialog with a translucent status bar when a window exists. It is
        // returned so the caller can dismiss it, and the callback goes to the view.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        MyOffersTutorialView tutorialView = new MyOffersTutorialView(activity);
        tutorialView.setMyOffersTutorialViewListener(callback);

        dialog.setContentView(tutorialView);

        dialog.show();

        return dialog;
    }

    public static void flagShoppingListTutorialAsSeen(Activity activity) {
        flagAsSeen(activity, PREF_HAS_SEEN_SHOPPING_LIST_TUTORIAL);
    }

}
