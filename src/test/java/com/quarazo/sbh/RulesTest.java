/*
 * Tests small app helpers and the way failed requests are reported. The helpers covered are the
 * amount input filter, the TimeSelector widget, number and duration formatting, date parsing and
 * the double-click guard. Most tests build their inputs directly and assert on returned strings,
 * recorded callback events or the latest toast. The last test sends requests to the `server`
 * fixture, moves Api.BASE_HOST to a bad path and then stops the server, and expects a different
 * failure message at each step.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.SpannedString;
import android.widget.EditText;

import com.quarazo.sbh.model.home.AccountingBean;
import com.quarazo.sbh.net.Api;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.me.FeedBackActivity;
import com.quarazo.sbh.ui.presenter.MainPresenter;
import com.quarazo.sbh.ui.view.MainView;
import com.quarazo.sbh.utils.NoDoubleClickUtils;
import com.quarazo.sbh.utils.NumUtils;
import com.quarazo.sbh.utils.OverTimeUtils;
import com.quarazo.sbh.utils.PointLengthFilter;
import com.quarazo.sbh.widget.DateUtil;
import com.quarazo.sbh.widget.TimeSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RulesTest extends AppTest {

    /**
     * Mimics typing at cursor position at in the text before, with an empty replaced range (dstart
     * == dend). The filter returns the text it lets in; under the InputFilter contract, null would
     * mean keeping typed unchanged.
     */
    private static CharSequence type(PointLengthFilter filter, String typed, String before, int at) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(before), at, at);
    }

    @Test
    public void amountsKeepTwoDecimalsAndStayUnderTheirMaximum() {
        // The assertions below expect no upper limit with -1 as the maximum: inserting 45 in front
        // of 3.12 gives 453.12 and is let through.
        PointLengthFilter twoPlaces = new PointLengthFilter(2, -1, "");
        // Pasting 3.145 into empty text is cut to 3.14, so only two decimals survive.
        assertEquals("3.14", type(twoPlaces, "3.145", "", 0).toString());
        assertEquals("5", type(twoPlaces, "5", "3.1", 3).toString());
        // A 5 after 3.12 would be a third decimal, so it is refused with an empty string.
        assertEquals("", type(twoPlaces, "5", "3.12", 4).toString());
        // Digits inserted before the point leave the decimal count at two, so they pass.
        assertEquals("4", type(twoPlaces, "4", "3.12", 0).toString());
        assertEquals("45", type(twoPlaces, "45", "3.12", 0).toString());
        // A deletion (empty source replacing position 3..4) gives null, which accepts the edit
        // unchanged.
        assertNull(twoPlaces.filter("", 0, 0, new SpannedString("3.12"), 3, 4));

        PointLengthFilter max = new PointLengthFilter(2, 100, "不能超过100");
        // A 9 after 99 would make 999, which is above 100, so the digit is refused and the message
        // given to the constructor is toasted.
        assertEquals("", type(max, "9", "99", 2).toString());
        assertEquals("不能超过100", ShadowToast.getTextOfLatestToast());
        // A 0 after 10 makes exactly 100, which passes, so the maximum is inclusive.
        assertEquals("0", type(max, "0", "10", 2).toString());
        assertEquals(".", type(max, ".", "", 0).toString());
        // Replacing all of 99 (dstart 0, dend 2) with 5 leaves 5, which passes, so the limit is
        // checked on the text as it would be after the replacement.
        assertEquals("5", max.filter("5", 0, 1, new SpannedString("99"), 0, 2).toString());
    }

    @Test
    public void theDateSelectorStaysInItsRangeAndReportsCancelAsZero() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        activity.setContentView(R.layout.layout_date_dialog);
        TimeSelector selector = activity.findViewById(R.id.time_select);
        List<String> results = new ArrayList<>();
        // The handler records each result as time@millis; the allowed range is the whole of 2020.
        selector.setHandler((time, millis) -> results.add(time + "@" + millis), "2020-01-01", "2020-12-31");
        selector.show();
        // Waits until the month column has been laid out, so the clicks and the turn below act on
        // a shown picker.
        waitFor(() -> activity.findViewById(R.id.month_pv).getHeight() > 0);
        // Confirming at once is expected to report the range end, 2020-12-31.
        activity.findViewById(R.id.tv_select).performClick();
        // One month back from December 31 is expected to give November 30, so the day is clamped
        // to the shorter month.
        turn(activity.findViewById(R.id.month_pv), -1);
        activity.findViewById(R.id.tv_select).performClick();
        activity.findViewById(R.id.tv_cancle).performClick();
        // The expected millis are midnight of each day in the default time zone, as this format
        // parses them.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(List.of("2020-12-31@" + day.parse("2020-12-31").getTime(),
                "2020-11-30@" + day.parse("2020-11-30").getTime(), "0@0"), results);
    }

    @Test
    public void numbersShortenToTenThousandsAndHundredMillions() {
        // Numbers below 10000 come back as plain digits. 12345 becomes 1.2万, 1234567 becomes 123万
        // with no decimal, and 123456789 becomes 1.2亿; negatives such as -5 are left alone.
        assertEquals("9999", NumUtils.numberFilter(9999));
        assertEquals("1.2万", NumUtils.numberFilter(12345));
        assertEquals("123万", NumUtils.numberFilter(1234567));
        assertEquals("1.2亿", NumUtils.numberFilter(123456789));
        assertEquals("-5", NumUtils.numberFilter(-5));
    }

    @Test
    public void timeSpansSplitIntoDaysHoursMinutesAndSeconds() {
        OverTimeUtils split = new OverTimeUtils();
        // The span is 26 h 3 min 4 s, which is 93,784,000 ms. The expected values are 1 day, 2
        // hours (26 mod 24), 3 minutes and 4 seconds, so each part is what remains after the
        // larger units.
        long span = ((26 * 60 + 3) * 60 + 4) * 1000L;
        assertEquals("1", split.dayToString(span));
        assertEquals("2", split.hourToString(span));
        assertEquals("3", split.minuteToString(span));
        assertEquals("4", split.secondToString(span));
    }

    @Test
    public void datesParseAndFormatOrGiveNothing() {
        // Null, empty and unparsable input all give null rather than throwing, and formatting a
        // null date gives "".
        assertNull(DateUtil.parse(null, "yyyy-MM-dd"));
        assertNull(DateUtil.parse("", "yyyy-MM-dd"));
        assertNull(DateUtil.parse("not a date", "yyyy-MM-dd"));
        assertEquals("", DateUtil.format(null, "yyyy-MM-dd"));
        // A month and day without leading zeros still parse under yyyy-MM-dd, and formatting pads
        // them back to two digits.
        assertEquals("2026-03-07", DateUtil.format(DateUtil.parse("2026-3-7", "yyyy-MM-dd"), "yyyy-MM-dd"));
    }

    @Test
    public void aSecondClickWithinHalfASecondIsADoubleClick() throws InterruptedException {
        // The guard keeps its last click in static state, so sleeping past 500 ms first keeps
        // clicks from earlier tests out of the result.
        Thread.sleep(510);
        assertFalse(NoDoubleClickUtils.isDoubleClick());
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        Thread.sleep(510);
        assertFalse(NoDoubleClickUtils.isDoubleClick());
    }

    @Test
    public void failedCallsReportTheServerOrTheNetwork() throws Exception {
        loggedIn("13800000070");
        List<String> calls = new ArrayList<>();
        // Records every callback in order, so the test can check that onFinish follows both
        // success and failure.
        ApiCallback2<AccountingBean> callback = new ApiCallback2<AccountingBean>() {
            @Override
            public void onSuccess(AccountingBean result) {
                calls.add("success");
            }

            @Override
            public void onFailure(String msg) {
                calls.add(msg);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        };
        AppClient.getRetrofit().create(ApiStores.class).getAccountingData().enqueue(callback);
        waitFor(() -> calls.size() == 2);
        // Every later request in this test goes to the bad path, which is expected to end in
        // 服务器更新中 followed by onFinish.
        Api.BASE_HOST = server.baseUrl() + "gone/";
        AppClient.getRetrofit().create(ApiStores.class).getAccountingData().enqueue(callback);
        waitFor(() -> calls.size() == 4);
        assertEquals(List.of("success", "finish", "服务器更新中", "finish"), calls);
        List<String> failures = new ArrayList<>();
        // A dynamic proxy stands in for MainView and records only getAppVersionFail messages. The
        // handler's boolean result is the proxy's return value, which Java ignores for void
        // methods.
        MainView view = (MainView) Proxy.newProxyInstance(MainView.class.getClassLoader(), new Class<?>[] {MainView.class},
                (proxy, method, args) -> method.getName().equals("getAppVersionFail") && failures.add((String) args[0]));
        new MainPresenter(view).versionUpdate();
        waitFor(() -> failures.size() == 1);
        assertEquals("服务器异常，请稍后再试", failures.get(0));

        // The feedback screen posts to the same bad host, so submitting is expected to toast 提交失败
        // and leave the screen open.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        for (int id : new int[] {R.id.jianyao_et, R.id.xiangxi_et, R.id.phone_et}) {
            ((EditText) feedback.findViewById(id)).setText("x");
        }
        feedback.findViewById(R.id.commit_bt).performClick();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        server.stop();
        // With the server stopped and no active network reported, the presenter is expected to
        // give the network message instead of the server one.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new MainPresenter(view).versionUpdate();
        waitFor(() -> failures.size() == 2);
        assertEquals("请检查网络", failures.get(1));
    }
}
