/*
 * Walks one session on the bookings screen against the server's 13 bookings. It loads a first page
 * of 10, loads more to reach 13, and deletes booking 12 through the confirm dialog, which reloads
 * from offset 0. It then pulls for more and for a refresh. Last, it stops the server and checks
 * that a failed refresh empties the list instead of leaving old rows.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.BookListRsp;
import com.lordavo.chuanggeunion.ui.activity.BookListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bookings list, its paging, refresh and delete. */
public class BookListTest extends AppTestBase {

    @Test
    public void bookingsPageRefreshAndDelete() throws Exception {
        login();
        BookListActivity screen = start(BookListActivity.class, null);
        ListView list = screen.findViewById(R.id.list_view);
        ViewGroup ptr = screen.findViewById(R.id.ptr_classic_header_rotate_view);
        waitUntil(() -> list.getCount() == 10);
        assertEquals(Arrays.asList("1", "2024-06-01 09:00", "删除", "861001", "张伟", "13800138001", "常规保养"),
                texts(list.getChildAt(0)));
        pull(ptr, false); // offset 10
        waitUntil(() -> list.getCount() == 13);
        // Row 11 may be off screen after the load, so the test selects it and waits for layout
        // before getChildAt can reach it.
        list.setSelection(11);
        waitUntil(() -> list.getFirstVisiblePosition() <= 11 && list.getLastVisiblePosition() >= 11);
        // The children are only the visible rows; with first visible position 5, row 11 is child
        // 6.
        View row = list.getChildAt(11 - list.getFirstVisiblePosition());
        assertEquals(Arrays.asList("12", "2024-06-06 11:30", "删除"), texts(row).subList(0, 3));
        row.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该预约？", texts(dialog.getWindow().getDecorView()).get(0));
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> ShadowToast.showedToast("删除成功"));
        waitUntil(() -> list.getCount() == 10); // reloaded from offset 0
        List<BookListRsp.BookListBean> left = ((BookListRsp) call(l -> BaseActivity.getApiManager()
                .getBookList(0, 20, null, l))).getBook_list();
        // Asking for 20 from offset 0 covers every booking, so 12 left shows exactly one was
        // removed.
        assertEquals(12, left.size());
        for (BookListRsp.BookListBean b : left) assertNotEquals(12, b.getId());
        pull(ptr, false);
        // A load-more after the reload brings the last 2 rows.
        waitUntil(() -> list.getCount() == 12);
        pull(ptr, true); // refresh: the first 10 again
        waitUntil(() -> list.getCount() == 10);
        whileServerDown(port -> { // a refresh that fails leaves no gone rows to tap
            pull(ptr, true);
            waitUntil(() -> ShadowToast.showedToast("网络不可达"));
            assertEquals(0, list.getCount());
            assertEquals(0, list.getChildCount());
        });
    }
}
