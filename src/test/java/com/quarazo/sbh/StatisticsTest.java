/*
 * Checks the statistics tab against entries recorded on the server. The tests cover the default
 * range from the first of the current month to today, the spending and income totals, and moving
 * the start back with the date picker. They also check that the pickers refuse a start after the
 * end and an end before the start, and that a pull-to-refresh picks up a new entry. The tabs field
 * holds the activity so shown and pick can read its views. pick clicks a date view, turns the
 * dialog's year column and confirms, returning the dialog so a caller can see whether it stayed
 * open.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.fragment.StatisticsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class StatisticsTest extends AppTest {

    private MainActivity tabs;

    private String shown(int id) {
        return ((TextView) tabs.findViewById(id)).getText().toString();
    }

    private Dialog pick(int id, int years) {
        tabs.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.year_pv), years);
        picker.findViewById(R.id.tv_select).performClick();
        return picker;
    }

    @Test
    public void totalsForTheChosenRangeComeFromTheServer() throws Exception {
        loggedIn("13800000040");
        Calendar day = Calendar.getInstance();
        String today = String.format("%tF", day);
        // 200 days back is always before the first of this month but after the same day one year
        // earlier, so this entry counts only once the start moves a year back.
        day.add(Calendar.DAY_OF_YEAR, -200);
        // Kind 1 is spending and kind 2 is income, as in SpendTest's intentType.
        AccountingTest.record(1, "餐饮", "饭店", "30", today);
        AccountingTest.record(2, "薪资", "公司", "100", today);
        AccountingTest.record(1, "交通", "地铁", "5", String.format("%tF", day));
        Intent intent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        tabs = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        tabs.rootView.tabTongjiLin.performClick();

        assertEquals(today, shown(R.id.end_time_tv));
        // The first 8 characters of yyyy-MM-dd are "yyyy-MM-"; appending 01 gives the first of the
        // month.
        assertEquals(today.substring(0, 8) + "01", shown(R.id.start_time_tv));
        waitFor(() -> shown(R.id.zhichu_amount_tv).equals("30.00"));
        assertEquals("100.00", shown(R.id.shouru_amount_tv));

        // The start moves a year back: the older spending now counts.
        assertTrue(!pick(R.id.start_time_tv, -1).isShowing());
        // With the older entry inside the range, spending becomes 30 + 5 = 35.00.
        waitFor(() -> shown(R.id.zhichu_amount_tv).equals("35.00"));

        // This change is expected to be refused: the dialog stays open and the toast says the
        // start may not pass the end.
        assertTrue(pick(R.id.start_time_tv, 1).isShowing());
        assertEquals("开始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());
        // Cancel closes the still-open picker so the next pick opens a fresh dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(pick(R.id.end_time_tv, -2).isShowing());
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        // The refused end date left the field unchanged.
        assertEquals(today, shown(R.id.end_time_tv));

        AccountingTest.record(2, "奖金", "公司", "1", today);
        // Finds the statistics page among the activity's fragments and triggers its refresh, so
        // the new income of 1 is fetched and the total becomes 101.00.
        for (Fragment page : tabs.getSupportFragmentManager().getFragments()) {
            if (page instanceof StatisticsFragment) {
                ((SmartRefreshLayout) page.getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
            }
        }
        waitFor(() -> shown(R.id.shouru_amount_tv).equals("101.00"));
    }

    @Test
    public void noEntriesShowZero() throws Exception {
        loggedIn("13800000041");
        Intent intent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        tabs = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The tab is never selected here; both totals are still expected to read 0.00 once loaded.
        waitFor(() -> shown(R.id.zhichu_amount_tv).equals("0.00") && shown(R.id.shouru_amount_tv).equals("0.00"));
    }
}
