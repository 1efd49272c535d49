/*
 * Formats a phone-number EditText while the user types, with automatic reformatting paused during
 * deletions. The isDeleting flag is set in beforeTextChanged and read and cleared in
 * afterTextChanged. The isEditing flag guards the watcher's own setText calls, which fire the
 * watcher again.
 */
package com.pelranex.util;

import android.text.Editable;
import android.widget.EditText;

import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;

public class CustomPhoneTextWatcherAdapter extends TextWatcherAdapter {
    /**
     * Set around this watcher's own setText calls so the nested callbacks they trigger do nothing.
     */
    private boolean isEditing;
    /**
     * Marks that the current change removes more characters than it adds; cleared at the end of
     * each afterTextChanged.
     */
    private boolean isDeleting;
    private EditText textView;

    public CustomPhoneTextWatcherAdapter(EditText textView) {
        this.textView = textView;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);
        // A change counts as a deletion when fewer characters replace the span than were in it.
        if (after < count) {
            isDeleting = true;
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {

        if (!isEditing && !isDeleting) {
            isEditing = true;
            //Hack to make sure user sees what is format of the phone number.
            textView.setText(PhoneNumberUtil.formatDisplayedPhoneNumber(PhoneNumberUtil.stripNonNumberChars(editable.toString())));
            // setText leaves the cursor elsewhere, so it is moved back to the end.
            textView.setSelection(textView.length());
            isEditing = false;
        }

        if(!isEditing && isDeleting) {
            // When a deletion leaves exactly ten digits once any "ext: " marker is ignored, the "
            // ext: " text is removed from the field.
            String number = PhoneNumberUtil.stripNonNumberChars(editable.toString().replace("ext: ", ""));
            if(number.length() == 10) {
                isEditing = true;
                textView.setText(editable.toString().replace(" ext: ", ""));
                textView.setSelection(textView.length());
                isEditing = false;
            }
        }
        isDeleting = false;
    }
}
