package com.brarora.chargingshow;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (tools/start.sh), not a test: the app in its host. Robolectric creates App from the
 * manifest; this launches the launcher activity, lets the splash run its course and prints each screen
 * reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        Host.startServer();
        Activity screen = Host.launch(SplashActivity.class, new Intent());
        print(screen);
        // At most five screens are followed, so a cycle of screens cannot run forever.
        for (int i = 0; i < 5; i++) {
            Activity from = screen;
            Intent[] next = new Intent[1];
            // Stops once no screen starts within 15 s.
            if (!Host.waitFor(() -> (next[0] = Host.nextStarted(from)) != null, 15_000)) break;
            screen = Host.follow(next[0]);
            // Two seconds for the new screen to load its content before its texts are printed.
            Host.waitFor(() -> false, 2_000);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(screen)) System.out.println("   " + text);
    }
}
