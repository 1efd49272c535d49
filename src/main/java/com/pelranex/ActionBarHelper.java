/*
 * Installs a toolbar as the activity's support action bar and replaces its content with an
 * inflated custom layout. The layout's back button runs the given listener or, when that is null,
 * the activity's back handling. Returns the inflated view, or null if no action bar results.
 */
package com.pelranex;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ActionBarHelper {

    public static View setupCustomActionBar(AppCompatActivity activity, Toolbar toolbar, int layoutId, View.OnClickListener android) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // A null parent drops the layout root's own size params, so the fill-both, centered
            // params passed to setCustomView below size it instead.
            View view = inflater.inflate(layoutId, null);
            // The layout must contain R.id.actionbar_back_button; otherwise findViewById returns
            // null and setting the listener throws.
            View backView = view.findViewById(R.id.actionbar_back_button);
            backView.setOnClickListener(android != null ? android : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            activity.getSupportActionBar().setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            toolbar.setTitleTextColor(activity.getResources().getColor(R.color.toolbarTint));

            return view;
        }
        return null;
    }

}
