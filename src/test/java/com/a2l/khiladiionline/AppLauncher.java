/*
 * Drives a Robolectric run the way a device session would. It finds this package's launcher
 * activity, starts it through Host, and then calls Host.step about every 100 ms. Each time the
 * front screen's class, visible text or dialog text changes, it prints the new state.
 */
package com.a2l.khiladiionline;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: the manifest's LAUNCHER activity, then the main looper for
 * -Dlaunch.seconds (20 by default) so the app's own flow goes on. Each screen that comes to the
 * front is printed with its visible text. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first activity that answers MAIN with LAUNCHER in this package, and it
        // throws when there is none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Host host = new Host();
        host.start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));

        // Long.getLong reads a system property, so -Dlaunch.seconds=5 gives a 5000 ms window.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("launch.seconds", 20);
        String shown = "";
        while (System.currentTimeMillis() < end) {
            host.step();
            Activity front = host.front();
            String now = front == null ? "(no screen)"
                    : front.getClass().getSimpleName() + "\n" + Host.visibleText(front.getWindow().getDecorView()) + Host.dialogText();
            // Printing only on change keeps a steady screen from being repeated every 100 ms.
            if (!now.equals(shown)) {
                // The first line follows "=== ", and every later line is indented by four spaces
                // under it.
                System.out.println("=== " + now.trim().replace("\n", "\n    "));
                shown = now;
            }
            Thread.sleep(100);
        }
    }
}
