/*
 * Tests the login screen. A good login keeps the token, saves the account for the next screen and
 * opens the main screen. A push launch passes its extras on to the alarm list. Blank fields are
 * refused before any request goes out, and a wrong password shows the server's message. Each test
 * starts logged out.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Before
    public void loggedOut() {
        BaseActivity.getApiManager().logout(null, null);
    }

    @Test
    public void loginKeepsTokenSavesAccountAndOpensMain() {
        LoginActivity login = typeAndLogin(null, ACCOUNT, PASSWORD);
        // Finishing marks that the login answer has been handled.
        waitUntil(login::isFinishing);
        assertNotNull(BaseActivity.getApiManager().getToken());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        LoginActivity next = start(LoginActivity.class, null);
        // A fresh login screen fills the account field from what the last login saved.
        assertEquals(ACCOUNT, ((EditText) next.findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void pushLaunchGoesOnToTheAlarmListWithItsExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean("is_push", true);
        extras.putString("title", "SOS提醒");
        LoginActivity login = typeAndLogin(extras, ACCOUNT, PASSWORD);
        waitUntil(login::isFinishing);
        Intent next = nextStarted(login);
        assertEquals(AlarmUsersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SOS提醒", next.getStringExtra("title"));
        assertTrue(next.getBooleanExtra("is_push", false));
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServerMessage() {
        // A lone space is refused like an empty account.
        LoginActivity login = typeAndLogin(null, " ", PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.account)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.password)).setText("");
        click(login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: no request went out

        ((EditText) login.findViewById(R.id.password)).setText("654321");
        click(login);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        // A failed login leaves no token behind.
        assertNull(BaseActivity.getApiManager().getToken());
    }
}
