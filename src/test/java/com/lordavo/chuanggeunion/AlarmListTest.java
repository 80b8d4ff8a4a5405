/*
 * Checks the alarm user list screen against the fleet server's fixed data. Each alarm title loads
 * its own devices. A fault row shows the owner fields and opens the location, owner and
 * fault-detail screens for its device. Rows without fault codes hide the fault parts, even when a
 * row view is reused. The fault-detail screen lists each code with its description. The default
 * time zone is set before each test and restored after it, so report times format the same on any
 * machine. Each test logs in first.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lordavo.chuanggeunion.ui.activity.AlarmUsersActivity;
import com.lordavo.chuanggeunion.ui.activity.CarLocationActivity;
import com.lordavo.chuanggeunion.ui.activity.ErrorDetailsActivity;
import com.lordavo.chuanggeunion.ui.activity.UserInfoActivity;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AlarmListTest extends AppTestBase {
    /**
     * This is captured when the instance is built, which is before chinaTime runs, so restoreTime
     * puts back the machine's own zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void chinaTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // the shop's phones
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    private static AlarmUsersActivity open(String title) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        AlarmUsersActivity activity = start(AlarmUsersActivity.class, extras);
        ListView list = activity.findViewById(R.id.list_view);
        // Answers arrive from worker threads, so the list starts empty; waiting for a first row
        // keeps callers from reading an empty adapter.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    private static View row(AlarmUsersActivity activity, int i, View recycled) {
        ListView list = activity.findViewById(R.id.list_view);
        // Asking the adapter directly builds a row even when it is off screen, and passing a
        // recycled view exercises the adapter's reuse path.
        return list.getAdapter().getView(i, recycled, list);
    }

    private static void assertOpens(AlarmUsersActivity a, View row, int id, Class<?> screen) {
        row.findViewById(id).performClick();
        // Taking the next started intent consumes it, so three checks in a row each see the intent
        // from their own click.
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("861001", next.getStringExtra("device_id"));
    }

    @Test
    public void faultListShowsUsersAndEachRowOpensItsScreens() {
        login();
        AlarmUsersActivity activity = open("故障提醒");
        assertEquals("故障提醒", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(3, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());

        // Index 2 is device 861001, the row with two fault codes; rows 0 and 1 are 861003 and
        // 861005.
        View row = row(activity, 2, null);
        assertEquals(Arrays.asList("设备号：861001", "车主：张伟", "电话：13800138001", "上报时间：2024-05-10 08:30",
                "故障码：P0301,P0420", "车辆位置", "车主信息", "故障详情"), texts(row));
        assertOpens(activity, row, R.id.location, CarLocationActivity.class);
        assertOpens(activity, row, R.id.user_info, UserInfoActivity.class);
        assertOpens(activity, row, R.id.error_info, ErrorDetailsActivity.class);
    }

    @Test
    public void rowWithoutCodesHidesFaultLinkAlsoWhenRecycled() {
        login();
        AlarmUsersActivity activity = open("故障提醒");
        View row = row(activity, 0, null); // 861003, no codes
        assertTrue(texts(row).contains("设备号：861003"));
        assertEquals(View.GONE, row.findViewById(R.id.error_info).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.error_code).getVisibility());

        View reused = row(activity, 1, row); // 861005, P0171, in the same row view
        assertTrue(texts(reused).containsAll(Arrays.asList("设备号：861005", "故障码：P0171", "故障详情")));
        // Binding the reused view back to row 0 must hide the fault link and the code line again,
        // instead of keeping row 1's.
        reused = row(activity, 0, reused);
        assertFalse(texts(reused).contains("故障详情"));
        assertFalse(texts(reused).contains("故障码：P0171"));
    }

    @Test
    public void eachAlarmTitleLoadsItsOwnList() {
        login();
        assertEquals(Arrays.asList("861002"), devices(open("SOS提醒")));
        assertEquals(Arrays.asList("861004"), devices(open("翻车提醒")));
        assertEquals(Arrays.asList("861001", "861003"), devices(open("碰撞提醒")));
    }

    private static List<String> devices(AlarmUsersActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.list_view)).getAdapter();
        String[] ids = new String[adapter.getCount()];
        // The first shown text is the device label; substring(4) cuts its four-character prefix
        // and leaves the number, such as 861002.
        for (int i = 0; i < ids.length; i++) ids[i] = texts(row(activity, i, null)).get(0).substring(4);
        return Arrays.asList(ids);
    }

    @Test
    public void faultDetailsListTheDeviceCodesWithDescriptions() {
        login();
        Bundle extras = new Bundle();
        extras.putString("device_id", "861001|x"); // only the part before '|' is the device
        ErrorDetailsActivity activity = start(ErrorDetailsActivity.class, extras);
        ListView list = activity.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        // The rows follow the order the codes have in the alarm list, P0301 then P0420.
        assertEquals(Arrays.asList("故障码：P0301", "1缸检测到失火"), texts(list.getAdapter().getView(0, null, list)));
        assertEquals(Arrays.asList("故障码：P0420", "三元催化器效率低于阈值（第1列）"),
                texts(list.getAdapter().getView(1, null, list)));
    }
}
