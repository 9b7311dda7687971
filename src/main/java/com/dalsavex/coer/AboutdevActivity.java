/*
 * Activity whose whole screen is the activity_aboutdev layout; it adds no views, listeners or
 * state of its own.
 */
package com.dalsavex.coer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A page on the app's developers.
 */
public class AboutdevActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutdev);
    }
}
