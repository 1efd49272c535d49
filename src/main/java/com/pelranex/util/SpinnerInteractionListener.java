package com.pelranex.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import javax.annotation.Nullable;

/**
 * Tells selections the user made on a spinner apart from those made in code (the first one at
 * layout, or setSelection): only a selection that follows a touch reaches the listener. Set it as
 * both the spinner's item-selected and touch listener.
 */
public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

    public interface OnItemSelectedByUser {
        void onItemSelectedByUser(AdapterView<?> parent, View selectedItemView, int position, long id);
    }

    private boolean userSelect = false;

    @Nullable
    private OnItemSelectedByUser onItemSelectedByUser;

    public void setOnItemSelectedByUser(@Nullable OnItemSelectedByUser onItemSelectedByUser) {
        this.onItemSelectedByUser = onItemSelectedByUser;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        userSelect = true;
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (userSelect) {
            userSelect = false;
            if (onItemSelectedByUser != null) {
                onItemSelectedByUser.onItemSelectedByUser(parent, view, position, id);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        userSelect = false;
    }
}
