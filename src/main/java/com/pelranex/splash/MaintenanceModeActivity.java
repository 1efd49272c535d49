/*
 * Shows a fixed maintenance screen and finishes itself as soon as it is paused, so leaving it
 * closes it rather than keeping it open underneath.
 */
package com.pelranex.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelranex.R;

public class MaintenanceModeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_mode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}
