/*
 * Drives the maintenance-record screens against the server, and each test logs in first. Screens
 * are opened through start with an extras Bundle, then the tests act on their views and check both
 * the screen's state and, through records, what the server stored. AddMaintainActivity serves two
 * roles: with car_info_id and mileage extras it is an add form, and with a maintain_record extra
 * it shows that record read-only. The list test adds records through the API directly, then pulls
 * the list both ways to see its size grow and reset, and opens a row.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.BaseResponse;
import com.lordavo.chuanggeunion.bean.MaintainItem;
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp;
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp.MaintainItemListBean;
import com.lordavo.chuanggeunion.ui.activity.AddMaintainActivity;
import com.lordavo.chuanggeunion.ui.activity.AddMendActivity;
import com.lordavo.chuanggeunion.ui.activity.QueryRecordActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Add and view a maintenance record, add a repair record, the maintenance records list. */
public class MaintainRecordTest extends AppTestBase {

    /**
     * Asks the API manager, through the call helper, for page 1 with page size 12 of one car's
     * records. The cast expects a QueryMaintainListRsp, so any other answer fails the test with a
     * ClassCastException.
     */
    private static List<MaintainItemListBean> records(String car) {
        return ((QueryMaintainListRsp) call(l -> BaseActivity.getApiManager()
                .queryMaintainRecords(car, 1, 12, null, l))).getMaintainItemList();
    }

    /**
     * Opens the add form for car 104 with 8000 as the given mileage; the first test checks that
     * this mileage is prefilled in the form.
     */
    private static AddMaintainActivity addForm() {
        Bundle extras = new Bundle();
        extras.putString("car_info_id", "104");
        extras.putString("mileage", "8000");
        return start(AddMaintainActivity.class, extras);
    }

    @Test
    public void addedRecordReachesServerAndScreenCloses() {
        login();
        AddMaintainActivity form = addForm();
        assertEquals("8000", ((EditText) form.findViewById(R.id.maintain_mileage)).getText().toString());
        form.findViewById(R.id.machine_oil).performClick();
        form.findViewById(R.id.spark_plug).performClick();
        ((Spinner) form.findViewById(R.id.time_interval)).setSelection(2);
        TextView save = form.findViewById(R.id.right_btn);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        // Saving is asynchronous and the screen only finishes after the server has answered, so
        // the toast and the stored record are checked after this wait.
        waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        List<MaintainItemListBean> stored = records("104");
        // Car 104 must start with no records, so exactly one exists after this save.
        assertEquals(1, stored.size());
        MaintainItemListBean r = stored.get(0);
        assertEquals(8000, r.getMaintainMileage());
        assertEquals(12, r.getTimeInterval());
        assertEquals(5000, r.getMileageInterval());
        assertTrue(r.isMachineOil() && r.isSparkPlug());
        assertFalse(r.isAirFilter() || r.isBrakeOil());
    }

    @Test
    public void nonNumericMileageShowsServerRefusalAndStays() {
        login();
        AddMaintainActivity form = addForm();
        ((EditText) form.findViewById(R.id.maintain_mileage)).setText("8千");
        form.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> ShadowToast.showedToast("保养里程必须是数字"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void storedRecordShowsReadOnly() {
        login();
        Bundle extras = new Bundle();
        // Passing a stored record instead of car_info_id makes the form show that record (the
        // first of car 102), with every field filled and disabled and the save button hidden.
        extras.putSerializable("maintain_record", records("102").get(0));
        AddMaintainActivity view = start(AddMaintainActivity.class, extras);
        EditText mileage = view.findViewById(R.id.maintain_mileage);
        assertEquals("30000", mileage.getText().toString());
        assertFalse(mileage.isFocusable());
        assertEquals("保养完成", ((EditText) view.findViewById(R.id.push_message)).getText().toString());
        Spinner time = view.findViewById(R.id.time_interval), km = view.findViewById(R.id.mileage_interval);
        assertEquals("12", time.getSelectedItem());
        assertEquals("10000", km.getSelectedItem());
        assertFalse(time.isEnabled() || km.isEnabled());
        CheckBox brakeOil = view.findViewById(R.id.brake_oil), airFilter = view.findViewById(R.id.air_filter);
        assertTrue(brakeOil.isChecked());
        assertFalse(airFilter.isChecked() || brakeOil.isEnabled() || airFilter.isEnabled());
        assertFalse(view.findViewById(R.id.right_btn).isShown());
    }

    @Test
    public void repairRecordSavesOnlyWithContent() {
        login();
        Bundle extras = new Bundle();
        extras.putString("car_info_id", "103");
        AddMendActivity form = start(AddMendActivity.class, extras);
        EditText content = form.findViewById(R.id.mend_content);
        // Content made only of spaces is refused before anything is sent, so the screen stays
        // open.
        content.setText("  ");
        form.findViewById(R.id.right_btn).performClick();
        assertFalse(form.isFinishing());
        waitUntil(() -> true); // ButterKnife takes the next click once the main looper has run
        content.setText("更换前刹车片");
        form.findViewById(R.id.right_btn).performClick();
        waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        // a blank save, sent first, would have been refused before this answer came
        assertFalse(ShadowToast.showedToast("维修内容不能为空"));
    }

    @Test
    public void recordListPagesByGrowingSizeAndOpensReadOnly() {
        login();
        Bundle extras = new Bundle();
        extras.putString("car_info_id", "101");
        QueryRecordActivity screen = start(QueryRecordActivity.class, extras);
        ListView list = screen.findViewById(R.id.list_view);
        ViewGroup ptr = screen.findViewById(R.id.ptr_classic_header_rotate_view);
        // The list first shows the 3 records car 101 already has.
        waitUntil(() -> list.getCount() == 3);
        List<String> rows = texts(list);
        assertEquals("保养里程：50000 公里", rows.get(1));
        assertEquals("保养日期：2023-01-10", rows.get(4));
        for (int i = 1; i <= 10; i++) { // 13 records: more than one block of 12
            MaintainItem item = new MaintainItem();
            item.setCarInfoId("101");
            item.setMaintainMileage(String.valueOf(50000 + i * 100));
            assertTrue(call(l -> BaseActivity.getApiManager().addMaintainItem(item, null, l)) instanceof BaseResponse);
        }
        // A refresh asks for the first 12 again, so the 13 stored records show as 12.
        pull(ptr, true);
        waitUntil(() -> list.getCount() == 12);
        pull(ptr, false); // page 1 of 24, replacing the 12
        waitUntil(() -> list.getCount() == 13);
        pull(ptr, true); // back to 12
        waitUntil(() -> list.getCount() == 12);
        // The first row must be the last record added above, whose mileage is 50000 + 10 × 100 =
        // 51000, and it opens read-only.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddMaintainActivity view = Robolectric.buildActivity(AddMaintainActivity.class, nextStarted(screen)).setup().get();
        EditText mileage = view.findViewById(R.id.maintain_mileage);
        assertEquals("51000", mileage.getText().toString());
        assertFalse(mileage.isFocusable());
    }
}
