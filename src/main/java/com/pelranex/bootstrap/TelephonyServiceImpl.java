/*
 * Implements TelephonyService on Android by asking the system TelephonyManager whether the device
 * has a phone radio, and by opening the dialer through an ACTION_DIAL intent. Both checks ignore
 * the number passed in.
 */
package com.pelranex.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.service.telephony.TelephonyService;

import javax.annotation.Nonnull;

public class TelephonyServiceImpl implements TelephonyService {

    /**
     * Used both to look up the telephony system service and to start the dialer activity.
     */
    private Context context;

    public TelephonyServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean canCallLegacy(@Nonnull String phoneNumber) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // True for any phone type other than PHONE_TYPE_NONE, so a device with no radio, such as a
        // Wi-Fi-only tablet, reports false.
        return telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Boolean> canCall(@Nonnull String phoneNumber) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Wraps the same check in an observable whose single value is computed once, when this
        // method is called.
        return SCRATCHObservables.just(telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE);
    }

    @Override
    public void call(@Nonnull String phoneNumber) {
        // Only outer whitespace is trimmed, so " 555 1234 " becomes "tel:555 1234".
        String uri = "tel:" + phoneNumber.trim() ;
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
        // Needed when the context is not an Activity, such as an application context; without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
