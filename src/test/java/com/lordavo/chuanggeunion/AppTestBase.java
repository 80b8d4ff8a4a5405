package com.lordavo.chuanggeunion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.api.IApiListener;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.ui.activity.LoginActivity;

import fleet.FleetServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
    private static final Path FLEET_DATA = Paths.get("stubs/fleet-server/fleet-data.txt");

    @BeforeClass
    public static void startFleetServer() throws Exception {
        if (server == null) {
            server = FleetServer.start(0, FLEET_DATA);
            System.setProperty("fleet.host", "http://127.0.0.1:" + server.port() + "/mobile/v200/");
        }
    }

    /** What a test does while the fleet server is down; it gets the port the server had. */
    protected interface ServerDown {
        void run(int port) throws Exception;
    }

    /** Stops the fleet server, runs the body, then starts the server again on the same port. */
    protected static void whileServerDown(ServerDown body) throws Exception {
        int port = server.port();
        server.stop();
        try {
            body.run(port);
        } finally {
            server = FleetServer.start(port, FLEET_DATA);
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

    protected static LoginActivity typeAndLogin(Bundle extras, String account, String password) {
        LoginActivity login = start(LoginActivity.class, extras);
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login);
        return login;
    }

    /** ButterKnife's click debounce re-enables clicks from a main-looper post, so idle after each. */
    protected static void click(LoginActivity login) {
        login.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A listener that adds each answer, the response or the ApiException, to the list. */
    protected static IApiListener collect(List<Object> answers) {
        return new IApiListener() {
            @Override
            public void onSuccess(Map<String, String> params, Object response) {
                answers.add(response);
            }

            @Override
            public void onFail(Map<String, String> params, ApiException e) {
                answers.add(e);
            }
        };
    }

    /** Makes one call through the app's API manager and waits for its answer: the response or the ApiException. */
    protected static Object call(Consumer<IApiListener> request) {
        List<Object> answers = new ArrayList<>();
        request.accept(collect(answers));
        waitUntil(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /**
     * Scrolls the list in the pull-to-refresh layout to its top (down) or bottom (up), then drags
     * a finger 100dp further that way: a refresh or a load-more, as a user starts them.
     */
    protected static void pull(ViewGroup ptr, boolean down) {
        AbsListView list = (AbsListView) ptr.getChildAt(0);
        list.setSelection(down ? 0 : list.getCount() - 1);
        waitUntil(() -> !list.canScrollVertically(down ? -1 : 1));
        float d = 100 * ptr.getResources().getDisplayMetrics().density;
        float from = down ? 10 : 10 + d, to = down ? 10 + d : 10;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, from, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, (from + to) / 2, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, to, 0));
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
