/*
 * Shows a splash screen whose progress bar and percent label count up while a two-second
 * CountDownTimer runs, then opens MainActivity and finishes itself so the splash is not left on
 * the back stack. Pressing back cancels the timer so no launch follows.
 */
package com.dalsavex.coer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SplashActivity extends AppCompatActivity {
    ProgressBar pb;
    TextView tvload;
    int i;
    CountDownTimer t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        android.support.v7.app.ActionBar tb = getSupportActionBar();
        tb.hide();
        pb = (ProgressBar) findViewById(R.id.progressBar);
        tvload = (TextView) findViewById(R.id.textView27);
        pb.setMax(100);
        t= new CountDownTimer(2000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Caps the label at "100%"; the bar needs no check because setMax(100) already
                // bounds it.
                if (i <=100)
                {
                    tvload.setText(String.valueOf(i) + "%");
                }
                pb.setProgress(i);
                i++;
            }

            @Override
            public void onFinish() {
                Intent in = new Intent(SplashActivity.this , MainActivity.class);
                startActivity(in);
                finish();
            }
        };
        t.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling stops onFinish from starting MainActivity after the user has left.
        t.cancel();
    }
}
