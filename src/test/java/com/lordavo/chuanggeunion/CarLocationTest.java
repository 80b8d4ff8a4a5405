/*
 * Tests the car location screen for device 861001 using Robolectric's permission controls. With
 * location allowed, the map gets one rotated marker at the car's position and an info window, and
 * after 30 s the screen asks again and moves the same marker. Without the permission, the tests
 * check the request, the toast on denial, the settings dialog after a never-ask denial, loading
 * after a grant, and both buttons of the rationale dialog.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.VersionInfoRsp;
import com.lordavo.chuanggeunion.ui.activity.CarLocationActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CarLocationTest extends AppTestBase {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();

    private static CarLocationActivity open() {
        Bundle extras = new Bundle();
        extras.putString("device_id", "861001");
        return start(CarLocationActivity.class, extras);
    }

    private static BaiduMap map(CarLocationActivity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private void rationale(boolean due) {
        // Sets what shouldShowRequestPermissionRationale returns for fine location; the screen
        // uses it to choose between asking at once, explaining first, or pointing to settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, due);
    }

    private static void answer(CarLocationActivity activity, int result) {
        // Calls the result callback directly with request code 0, the code the screen asks with,
        // then runs the main-looper work it posts.
        activity.onRequestPermissionsResult(0, new String[]{FINE}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsCarMarkerAndInfoWindowAndAsksAgainEvery30s() {
        shadowOf(app).grantPermissions(FINE);
        login();
        CarLocationActivity activity = open();
        BaiduMap map = map(activity);
        // Waiting for the info window waits for the location answer to be drawn.
        waitUntil(() -> map.getInfoWindow() != null);

        assertEquals(1, map.getOverlays().size());
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(22.543099, marker.getPosition().latitude, 1e-9);
        assertEquals(114.057868, marker.getPosition().longitude, 1e-9);
        assertEquals(270f, marker.getRotate(), 0f);
        assertEquals(17f, map.getMapStatus().zoom, 0f);
        assertEquals(22.543099, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(114.057868, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(Arrays.asList("861001", "速度：42.50 km/h", "北纬22.543099 东经114.057868附近"),
                texts(map.getInfoWindow().getView()));

        // Closing the window lets the test see the next refresh put it back.
        map.showInfoWindow(null);
        // Advancing 29 s of looper time must not yet fire the 30 s repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        // a round trip after the 29 s: an early request would be back by then
        assertTrue(call(l -> BaseActivity.getApiManager().getVersionInfo(null, l)) instanceof VersionInfoRsp);
        // Still null, so no refresh answer was drawn before 30 s.
        assertNull(map.getInfoWindow());
        // The last second reaches 30 s and fires the repeat request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> map.getInfoWindow() != null);
        assertEquals(1, map.getOverlays().size()); // the marker is moved, not added again
    }

    @Test
    public void missingPermissionIsRequestedAndItsResultsHandled() {
        // With no rationale due, the screen requests the permission at once, without a dialog.
        rationale(false);
        CarLocationActivity activity = open();
        assertEquals(FINE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);

        rationale(true);
        // Denied while a rationale is still due: the screen gives a plain toast.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("定位权限被拒绝，无法显示车辆位置", ShadowToast.getTextOfLatestToast());

        rationale(false); // denied with "never ask again"
        answer(activity, PackageManager.PERMISSION_DENIED);
        // The never-ask case opens an AlertDialog that sends the user to settings.
        AlertDialog neverAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(neverAsk.isShowing());
        assertTrue(texts(neverAsk.getWindow().getDecorView()).contains("定位权限已被禁止，请到设置中开启"));

        // Logging in only now is enough, because the location request goes out after the grant.
        login();
        shadowOf(app).grantPermissions(FINE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        waitUntil(() -> map(activity).getInfoWindow() != null);
    }

    @Test
    public void rationaleDialogRequestsOnOkAndDeniesOnCancel() {
        rationale(true);
        CarLocationActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该功能需要此权限，是否继续授权？"));
        // No request goes out until the user answers the dialog.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(FINE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A second screen gets its own dialog, so the cancel button is checked apart from the
        // first.
        CarLocationActivity other = open();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位权限被拒绝，无法显示车辆位置", ShadowToast.getTextOfLatestToast());
        // Cancel shows the denial toast and sends no request.
        assertNull(shadowOf(other).getLastRequestedPermission());
    }
}
