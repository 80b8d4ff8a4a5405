/*
 * Checks the main screen's 11-entry function grid for account shop02. The first four entries show
 * alarm count badges, and these load again when the activity is recreated. Each entry opens its
 * screen with the expected extras. The second test runs logged out, so the four count requests
 * fail. It then checks that the owner entry refuses an empty device id and that a large count
 * shows as 99+.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.FunctionItem;
import com.lordavo.chuanggeunion.ui.activity.*;
import com.lordavo.chuanggeunion.ui.adapter.MainFunctionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    private static String badge(View item) {
        TextView number = item.findViewById(R.id.msg_number);
        // A hidden badge reads as an empty string, so entries without a count compare as "".
        return number.getVisibility() == View.VISIBLE ? number.getText().toString() : "";
    }

    private static List<String> badges(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) out.add(badge(grid.getChildAt(i)));
        return out;
    }

    @Test
    public void badgesShowAlarmCountsAndEveryEntryOpensItsScreen() {
        LoginActivity login = typeAndLogin(null, "shop02", "abc123"); // the push-token upload goes out too
        waitUntil(login::isFinishing);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        // Counts for the four alarm entries, followed by seven entries with no badge.
        List<String> badges = Arrays.asList("1", "1", "2", "3", "", "", "", "", "", "", "");
        waitUntil(() -> badges.equals(badges(controller.get().findViewById(R.id.function_grid))));
        MainActivity main = controller.recreate().get(); // the phone is turned: a new main screen asks again
        GridView grid = main.findViewById(R.id.function_grid);
        assertEquals(11, grid.getChildCount());
        waitUntil(() -> badges.equals(badges(grid)));
        String[] titles = new String[11];
        for (int i = 0; i < 11; i++) {
            titles[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.function_title)).getText().toString();
        }

        ((EditText) main.findViewById(R.id.search_device_id)).setText(" 861001 ");
        // Expected targets by grid position: four alarm lists, four maintenance reports, bookings,
        // owner info and settings.
        Class<?>[] screens = {AlarmUsersActivity.class, AlarmUsersActivity.class, AlarmUsersActivity.class,
                AlarmUsersActivity.class, MaintainReportActivity.class, MaintainReportActivity.class,
                MaintainReportActivity.class, MaintainReportActivity.class, BookListActivity.class,
                UserInfoActivity.class, SettingActivity.class};
        for (int i = 0; i < 11; i++) {
            // performItemClick runs the grid's item listener as a tap on that position would.
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent next = nextStarted(main);
            // The entry's title is the assertion message, naming the entry that went wrong.
            assertEquals(titles[i], screens[i].getName(), next.getComponent().getClassName());
            // The first eight entries pass their own title on to the screen they open.
            if (i < 8) assertEquals(titles[i], next.getStringExtra("title"));
            if (i == 9) {
                // The search text " 861001 " arrives trimmed as the device id.
                assertEquals("861001", next.getStringExtra("device_id"));
                assertTrue(next.getBooleanExtra("show_extra", false));
            }
        }
    }

    @Test
    public void countsGoOnAfterAFailureEmptyDeviceIdIsRefusedAndLargeCountsShowCapped() {
        BaseActivity.getApiManager().logout(null, null);
        MainActivity main = start(MainActivity.class, null);
        // each of the four counts fails in turn (the analytics library may add a toast of its own)
        waitUntil(() -> ShadowToast.shownToastCount() >= 4);
        GridView grid = main.findViewById(R.id.function_grid);
        // Position 9 is the owner info entry, which needs a device id, and the search field is
        // still empty here.
        grid.performItemClick(grid.getChildAt(9), 9, 9);
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));

        FunctionItem item = new FunctionItem("x");
        item.setMsgNum(150);
        // A count of 150 is above what the badge shows in full, so it reads 99+.
        assertEquals("99+", badge(new MainFunctionAdapter(main, Arrays.asList(item)).getView(0, null, grid)));
    }
}
