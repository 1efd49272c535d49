package com.pelranex.myoffers;

import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.pelranex.R;

/**
 * The message shown when new offers were loaded on the member's card.
 */
public class MyOffersSnackbar {

    /**
     * The duration is in milliseconds.
     */
    public static Snackbar make(ViewGroup parent, int duration) {
        return Snackbar.make(parent, R.string.myoffers_offers_loaded, duration);
    }
}
