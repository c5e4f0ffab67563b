package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): starts the stand-in API server, launches
 * the manifest's launcher activity under Robolectric and prints what each screen shows, from the
 * splash to the start screen and, on Start, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : TestSupport.texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    @Test
    public void start() {
        // The server starts first so the splash screen's requests reach it.
        TestSupport.startServer();
        Intent launch = TestSupport.context().getPackageManager().getLaunchIntentForPackage(TestSupport.context().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash);
        // The splash starts the next screen later, so this waits for that intent to be recorded.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Robolectric only records the started intent, so the start screen is built from it by
        // hand.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show(start);
        // Tapping Start records the intent that opens the main screen.
        start.findViewById(R.id.ivStart).performClick();
        show(Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get());
    }
}
