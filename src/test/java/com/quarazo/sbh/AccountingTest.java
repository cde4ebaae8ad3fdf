/*
 * Drives MainActivity's accounting lists against the stub server. Each test logs in a fresh user,
 * posts records straight to the API, and then pulls to refresh so the lists reload. The first test
 * checks the empty state, grouping by day with the newest day first, and the totals per day and
 * per entry. It then checks that a dead server and an error reply each end the refresh and leave
 * the shown lists as they were. The second test checks what the two buttons start.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarazo.sbh.net.Api;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.home.SpendActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AccountingTest extends AppTest {

    private MainActivity tabs;

    private MainActivity openTabs(String mobile) throws IOException {
        loggedIn(mobile);
        Intent intent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        // setup().visible() runs the activity to resumed and attaches its window, so the
        // RecyclerViews lay out child rows the test can read.
        tabs = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        return tabs;
    }

    static void record(int dataType, String type, String location, String amount, String date) throws IOException {
        // Goes through the app's own Retrofit client, synchronously on the test thread. As the
        // list checks below show, dataType 1 records a spending and 2 an income.
        AppClient.getRetrofit().create(ApiStores.class).toAccounting(Map.of("data_type", "" + dataType,
                "type", type, "location", location, "amount", amount, "date", date)).execute();
    }

    private RecyclerView list(int id) {
        return tabs.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSpendingsAndIncomesByDayWithTotals() throws IOException {
        openTabs("13800000020");
        // Waits for the first load to end; with no records yet, both placeholders show.
        waitFor(() -> tabs.findViewById(R.id.zhichu_none_lin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(R.id.zhichu_rv).getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.shouru_none_lin).getVisibility());

        record(1, "日用品", "超市", "12.5", "2026-3-7");
        record(1, "餐饮", "饭店", "30", "2026-3-7");
        record(1, "交通", "地铁", "4", "2026-3-9");
        record(2, "薪资", "公司", "8000", "2026-3-1");
        ((SmartRefreshLayout) tabs.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        RecyclerView spendings = list(R.id.zhichu_rv);
        // Three spendings on two days make two day rows. Waiting on the child count as well as the
        // item count makes sure the rows are laid out before they are read.
        waitFor(() -> spendings.getAdapter().getItemCount() == 2 && spendings.getChildCount() == 2);
        assertEquals(View.GONE, tabs.findViewById(R.id.zhichu_none_lin).getVisibility());
        View newest = spendings.getChildAt(0);
        // The newest day comes first, and its single amount of 4 is shown with two decimals. The
        // divider line is hidden on the first row and shown on the next.
        assertEquals("2026-03-09", text(newest, R.id.date_tv));
        assertEquals("¥4.00", text(newest, R.id.total_tv));
        assertEquals(View.GONE, newest.findViewById(R.id.line).getVisibility());
        View older = spendings.getChildAt(1);
        assertEquals(View.VISIBLE, older.findViewById(R.id.line).getVisibility());
        // The older day sums 12.5 and 30 to 42.50. Its nested list holds both entries, in the
        // order they were recorded.
        assertEquals("¥42.50", text(older, R.id.total_tv));
        RecyclerView items = older.findViewById(R.id.account_item_rv);
        assertEquals(2, items.getChildCount());
        assertEquals("日用品", text(items.getChildAt(0), R.id.type_tv));
        assertEquals("超市", text(items.getChildAt(0), R.id.name_tv));
        assertEquals("¥12.50", text(items.getChildAt(0), R.id.amount_tv));
        assertEquals(1, list(R.id.shouru_rv).getAdapter().getItemCount());
        assertEquals(View.GONE, tabs.findViewById(R.id.shouru_none_lin).getVisibility());

        // A reload that fails, or that the server refuses, ends the refresh and keeps what is shown.
        server.stop();
        SmartRefreshLayout refresh = tabs.findViewById(R.id.smartRefreshLayout);
        // autoRefresh returns false when it doesn't start, so it is retried until it does. The
        // test then waits for the state to return to None.
        waitFor(refresh::autoRefresh);
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(2, spendings.getAdapter().getItemCount());
        // A second server on a free port answers HTTP 200 with a body whose code is 500. Pointing
        // BASE_HOST at it checks that the app toasts the body's msg and keeps the old list.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"服务器繁忙\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        Api.BASE_HOST = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
        waitFor(refresh::autoRefresh);
        waitFor(() -> refresh.getState() == RefreshState.None);
        refusing.stop(0);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        assertEquals(2, spendings.getAdapter().getItemCount());
    }

    @Test
    public void itsButtonsOpenSpendActivityForSpendingAndIncome() throws IOException {
        openTabs("13800000021");
        int[] buttons = {R.id.zhichu_bt, R.id.shouru_bt};
        for (int i = 0; i < 2; i++) {
            tabs.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(tabs).getNextStartedActivity();
            assertEquals(SpendActivity.class.getName(), intent.getComponent().getClassName());
            // The first button passes intentType 1 and the second passes 2.
            assertEquals(i + 1, intent.getIntExtra("intentType", 0));
        }
    }
}
