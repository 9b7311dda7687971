/*
 * Test that drives the real start path under Robolectric in native graphics mode, so drawing the
 * decor view yields real pixels. The main looper only moves when the test advances it. The next
 * activity is taken from the splash's recorded start intent and built from that same intent,
 * rather than started by the system.
 */
package com.dalsavex.coer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host, Robolectric: `mvn test -Dtest=AppStart`. Launches the splash as the
 * launcher would, lets its timer run out, opens the activity it started, prints that activity's
 * title and writes its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // 2100 ms lets the splash's timer run out. If it has not, next is null and the following
        // lines throw.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is resolved from the intent's component name, so whichever activity the splash
        // chose is the one built, with that intent as its getIntent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        // Runs work the activity posted during setup, such as fragment transactions that set the
        // title, before the title is read.
        ShadowLooper.idleMainLooper();
        System.out.println("Started: " + activity.getTitle());

        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout pass done in setup. A zero width or height would make
        // createBitmap throw an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on lossless PNG. The file is overwritten on each
            // run, and the target directory must already exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
