package com.lordavo.chuanggeunion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavo.chuanggeunion.base.BaseActivity;

import fleet.FleetServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the fleet server stand-in once per JVM (each test class has its own JVM) and points the
 * app at it before the app's API classes load.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String ACCOUNT = "shop01";
    protected static final String PASSWORD = "123456";
    protected static FleetServer server;

    @BeforeClass
    public static void startFleetServer() throws Exception {
        if (server == null) {
            server = FleetServer.start(0, Paths.get("stubs/fleet-server/fleet-data.txt"));
            System.setProperty("fleet.host", "http://127.0.0.1:" + server.port() + "/mobile/v200/");
        }
    }

    /** Runs the main looper until the condition holds; API answers arrive from worker threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Logs in through the app's API manager, as LoginActivity does. */
    protected static void login() {
        BaseActivity.getApiManager().login(ACCOUNT, PASSWORD, "m", "15", "1x1", "1.0", "1", null, null);
        waitUntil(() -> BaseActivity.getApiManager().getToken() != null);
    }

    protected static <A extends Activity> A start(Class<A> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
