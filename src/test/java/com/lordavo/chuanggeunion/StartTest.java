/*
 * Covers start-up: the splash screen, its first-run terms dialog, the delay before login, and the
 * settings and about screens. idle advances the main looper on the shadow clock, so the splash
 * delay is checked just before and at 3000 ms. The first-run answer lives in the login_state
 * preferences under is_first_open, and skipTerms sets it to false so that splash shows no dialog.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.lordavo.chuanggeunion.ui.activity.*;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void skipTerms() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login_state", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_open", false).commit();
    }

    @Test
    public void firstRunConfirmIsRememberedAndLoginOpensAfterThreeSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        // By the time of the first test, application start-up must already have given the map SDK
        // the application context and logged under the UMConfigure tag.
        assertSame(app, SDKInitializer.getContext());
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

        SplashActivity splash = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        // 2900 ms is just short of the delay, so nothing has started; the next 100 ms reaches 3000
        // ms and opens login.
        idle(2900);
        assertNull(nextStarted(splash));
        idle(100);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity again = start(SplashActivity.class, null);
        // The second splash shows no new dialog (the latest is still the first one) because the
        // confirmation was remembered.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        idle(3000);
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void termsLinkShowsTermsAndCancelClosesSplash() {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_terms).performClick();
        Intent web = nextStarted(splash);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebView view = Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/user_terms.html", shadowOf(view).getLastLoadedUrl());
        // Opening the terms leaves the dialog up, so a choice is still required.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel_btn).performClick();
        // Cancelling finishes splash without ever starting login, even after the full delay, and
        // leaves is_first_open not set to false, so the dialog returns next time.
        assertTrue(splash.isFinishing());
        idle(3000);
        assertNull(nextStarted(splash));
        assertTrue(app().getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("is_first_open", true));
    }

    @Test
    public void pushLaunchForwardsExtrasAndLeavingRestartsTheDelay() {
        skipTerms();
        Bundle extras = new Bundle();
        extras.putBoolean("is_push", true);
        extras.putString("title", "SOS提醒");
        Intent intent = new Intent(app(), SplashActivity.class).putExtras(extras);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // With the terms already answered, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        idle(2000);
        // Pausing at 2000 ms cancels the pending start, so 2000 more ms pass with nothing. After
        // resume the full 3000 ms runs again from zero, not just the remaining 1000.
        c.pause();
        idle(2000);
        assertNull(nextStarted(c.get()));
        c.resume();
        idle(2900);
        assertNull(nextStarted(c.get()));
        idle(100);
        Intent login = nextStarted(c.get());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_push", false));
        assertEquals("SOS提醒", login.getStringExtra("title"));
    }

    @Test
    public void settingsOpenTermsAndAboutShowsVersion() {
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.tv_terms).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.tv_about).performClick();
        Intent about = nextStarted(settings);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("1.0", ((TextView) shown.findViewById(R.id.tv_version)).getText().toString());
    }

    /**
     * Used for the preferences check after the terms were cancelled.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
