/*
 * Checks the push integration. A login must send a bind broadcast, and the server must then store
 * that broadcast's user id for the account. A notification click is routed by the type in its
 * custom JSON. clicked sends that click broadcast, runs the main looper, and returns the activity
 * it started, or null. With type 82 and a logged-in user, the alarm list opens with an SOS title.
 * When logged out, the route goes through splash and then login, and both carry is_push and the
 * title.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.baidu.android.pushservice.PushConstants;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.ui.activity.*;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The push service's broadcast of a notification click with the given custom content. */
    private static Intent clicked(String customContent) {
        // setPackage limits the broadcast to this app's own receivers.
        app().sendBroadcast(new Intent(PushConstants.ACTION_RECEIVE).setPackage(app().getPackageName())
                .putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_NOTIFICATION_CLICKED)
                .putExtra(PushConstants.EXTRA_TITLE, "报警").putExtra(PushConstants.EXTRA_CUSTOM_CONTENT, customContent));
        // The receiver runs on the main looper, so the looper has to be idled before any activity
        // it started can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void loginBindsThePushTokenOnTheServer() {
        BaseActivity.getApiManager().logout(null, null);
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.account)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
        // The bind request leaves as a broadcast; the first one whose method is bind is taken, and
        // get() fails the test if none was sent.
        Intent bind = shadowOf(app()).getBroadcastIntents().stream()
                .filter(i -> PushConstants.METHOD_BIND.equals(i.getStringExtra(PushConstants.EXTRA_METHOD)))
                .findFirst().get();
        String userId = bind.getStringExtra(PushConstants.EXTRA_USER_ID);
        // The server learns the binding asynchronously, so this waits until its record for the
        // account equals the user id the broadcast carried.
        waitUntil(() -> userId.equals(server.pushBinding(ACCOUNT)));
    }

    @Test
    public void notificationClickWhenLoggedInOpensTheAlarmList() {
        login();
        Intent next = clicked("{\"type\":82}");
        assertEquals(AlarmUsersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SOS提醒", next.getStringExtra("title"));
    }

    @Test
    public void notificationClickWhenLoggedOutGoesThroughSplashToLogin() {
        BaseActivity.getApiManager().logout(null, null);
        Intent splash = clicked("{\"type\":82}");
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("is_push", false));

        // Marks the terms dialog as already answered, so splash goes straight to its delayed
        // start.
        app().getSharedPreferences("login_state", Context.MODE_PRIVATE).edit().putBoolean("is_first_open", false).commit();
        SplashActivity shown = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Three seconds covers the splash delay before it forwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent login = nextStarted(shown);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_push", false));
        assertEquals("SOS提醒", login.getStringExtra("title"));
    }

    @Test
    public void malformedOrTypelessContentOpensNothing() {
        login();
        // Content that is not JSON, or JSON without a type key, starts no activity at all.
        assertNull(clicked("not json"));
        assertNull(clicked("{\"kind\":82}"));
    }
}
