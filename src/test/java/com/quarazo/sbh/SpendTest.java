/*
 * Drives SpendActivity, the entry screen for spending (intentType 1) and income (intentType 2),
 * through Robolectric. The tests cover the labels for each kind, the order of the form checks, the
 * date picker's refusal of a future day, and a full submission that then shows up in
 * MainActivity's income list. Helpers open the screen with an intent type and read or type into
 * views by id. recordedDays asks the server directly for the logged-in user's expenditure list, so
 * a test can show that a refused form sent nothing.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.home.SpendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class SpendTest extends AppTest {

    private static SpendActivity open(int intentType) {
        Intent intent = new Intent(context(), SpendActivity.class).putExtra("intentType", intentType);
        // setup().visible() takes the activity through resume and attaches it to a window, so
        // clicks and layout behave as on a device.
        return Robolectric.buildActivity(SpendActivity.class, intent).setup().visible().get();
    }

    private static String text(SpendActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(SpendActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private int recordedDays() throws Exception {
        // Runs synchronously with execute() on the test thread and returns the size of the
        // expenditure list.
        return AppClient.getRetrofit().create(ApiStores.class).getAccountingData().execute().body()
                .getData().getExpenditureData().size();
    }

    @Test
    public void labelsFollowTheKindOfEntry() {
        SpendActivity spend = open(1);
        assertEquals("花费", text(spend, R.id.title));
        assertEquals("花费地点", text(spend, R.id.didian_tv));
        assertEquals("如：超市", ((EditText) spend.findViewById(R.id.didian_et)).getHint().toString());
        SpendActivity income = open(2);
        assertEquals("收入", text(income, R.id.title));
        assertEquals("收入金额", text(income, R.id.jine_tv));
        assertEquals("如：薪资", ((EditText) income.findViewById(R.id.leixing_et)).getHint().toString());
    }

    @Test
    public void incompleteEntriesAreRefusedAndNothingIsSent() throws Exception {
        loggedIn("13800000030");
        SpendActivity spend = open(1);
        // Each step fills one more field and expects the toast for the next check. The expected
        // order is type, then place, then amount, then amount above zero.
        String[][] steps = {{"", "请输入类型"}, {"leixing", "请输入地点"}, {"didian", "请输入金额"}, {"amount", "金额应大于0"}};
        for (String[] step : steps) {
            if (step[0].equals("leixing")) {
                type(spend, R.id.leixing_et, "日用品");
            } else if (step[0].equals("didian")) {
                type(spend, R.id.didian_et, "超市");
            } else if (step[0].equals("amount")) {
                // 0.00 gets through the two-decimal filter but is zero, so the last check refuses
                // it.
                type(spend, R.id.amount_et, "0.00");
            }
            spend.findViewById(R.id.commit_bt).performClick();
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // Clearing the toasts keeps the next assertion from passing on the previous identical
        // message.
        ShadowToast.reset();
        type(spend, R.id.amount_et, ".");
        spend.findViewById(R.id.commit_bt).performClick();
        assertEquals("金额应大于0", ShadowToast.getTextOfLatestToast());
        assertFalse(spend.isFinishing());
        // None of the refused submissions may have reached the server.
        assertEquals(0, recordedDays());

        type(spend, R.id.amount_et, "12.345");
        // The amount field keeps two decimals, so typing 12.345 leaves 12.34.
        assertEquals("12.34", text(spend, R.id.amount_et));
    }

    @Test
    public void theDatePickerRefusesTheFutureAndSetsAPastDay() {
        SpendActivity spend = open(1);
        Calendar today = Calendar.getInstance();
        // The default date is today, written with month and day unpadded; after a pick the field
        // uses the zero-padded %tF form instead.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
                + today.get(Calendar.DAY_OF_MONTH), text(spend, R.id.date_tv));
        spend.findViewById(R.id.date_tv).performClick();
        // The picker dialog appears only after the main looper has run its queued work.
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        // One year ahead is in the future, so the picker is expected to toast a refusal and stay
        // open.
        turn(picker.findViewById(R.id.year_pv), 1);
        picker.findViewById(R.id.tv_select).performClick();
        assertEquals("须小于当前时间", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());

        // Two years back from that is a year before today, which is accepted and closes the
        // picker.
        turn(picker.findViewById(R.id.year_pv), -2);
        picker.findViewById(R.id.tv_select).performClick();
        assertFalse(picker.isShowing());
        today.add(Calendar.YEAR, -1);
        assertEquals(String.format("%tF", today), text(spend, R.id.date_tv));
    }

    @Test
    public void aSubmittedEntryClosesTheScreenAndAppearsInTheList() throws Exception {
        loggedIn("13800000031");
        Intent tabsIntent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, tabsIntent).setup().visible().get();
        RecyclerView incomes = tabs.findViewById(R.id.shouru_rv);
        // The empty-state view must be showing before the entry is added, so the later single row
        // comes from this submission.
        waitFor(() -> tabs.findViewById(R.id.shouru_none_lin).isShown());

        SpendActivity income = open(2);
        type(income, R.id.leixing_et, "薪资");
        type(income, R.id.didian_et, "公司");
        type(income, R.id.amount_et, "8000.5");
        income.findViewById(R.id.commit_bt).performClick();
        waitFor(income::isFinishing);
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());
        // The new income appears as one row dated today, and 8000.5 is shown with two decimals as
        // ¥8000.50.
        waitFor(() -> incomes.getChildCount() == 1);
        TextView day = incomes.getChildAt(0).findViewById(R.id.date_tv);
        assertEquals(String.format("%tF", Calendar.getInstance()), day.getText().toString());
        TextView total = incomes.getChildAt(0).findViewById(R.id.total_tv);
        assertEquals("¥8000.50", total.getText().toString());
    }
}
