/*
 * Reads the launcher activity from the package manager's launch intent and builds it with that
 * intent through Robolectric. Output goes to println and there are no assertions, so the test
 * fails only on an exception.
 */
package com.lordavo.chuanggeunion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's example: creates the application and starts the launcher activity as the
 * launcher would, then prints what the screen shows.
 */
public class LaunchExample extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("fleet server: " + System.getProperty("fleet.host"));
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the class named by the intent's component makes the test follow the manifest's
        // launcher entry.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("screen " + launcher.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        // getLatestDialog can be null or a dialog already closed, hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
