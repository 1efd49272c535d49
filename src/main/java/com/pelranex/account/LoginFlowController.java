/*
 * Chooses which screen comes after the splash or tutorial screen and returns an Intent for the
 * caller to start. The checks run in a fixed order. An unseen tutorial reached from the splash
 * screen comes first, then the airMilesLogin flag, then the type of the calling activity.
 */
package com.pelranex.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelranex.Henson;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.splash.SplashScreenActivity;
import com.pelranex.tutorial.TutorialActivity;
import com.pelranex.tutorial.TutorialHelper;

public class LoginFlowController {
    public Intent getNextIntent(Activity activity, boolean airMilesLogin) {
        // Only the splash screen sends the user to the tutorial. A TutorialActivity caller whose
        // tutorial is unseen skips this branch.
        if (!TutorialHelper.hasSeenTutorial(activity) && activity instanceof SplashScreenActivity) {
            return TutorialHelper.getTutorialActivityIntent(activity, airMilesLogin);
        }

        if(airMilesLogin){
            return Henson.with(activity).gotoLoginAirMilesActivity().build().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        if(activity instanceof TutorialActivity) {
            return Henson.with(activity).gotoSplashScreenActivity().build();
        }

        if(activity instanceof SplashScreenActivity) {
            return createMainActivityIntent(activity);
        }

        // Any other activity with airMilesLogin false gets null, so callers must handle having no
        // next screen.
        return null;
    }

    private Intent createMainActivityIntent(Context context) {
        Intent intent = new Intent(context, MainSectionsActivity.class);
        // setFlags replaces any earlier flags. CLEAR_TASK together with NEW_TASK empties the task,
        // so MainSectionsActivity becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
