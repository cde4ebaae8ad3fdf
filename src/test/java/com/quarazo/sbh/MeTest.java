/*
 * Exercises the me tab and its sub-screens after loggedIn. Its rows open their screens with the
 * expected intentType extra, the rating row opens a market link and the version row shows a
 * release dialog. The about screen shows the app version and the company data from the server.
 * Feedback checks each field in order before sending. On the settings screen, log out and account
 * deletion each confirm through a dialog and then clear the stored token. text and confirm are
 * small lookups, and assertOpens clicks a row and checks the next started activity.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.XieYiActivity;
import com.quarazo.sbh.ui.activity.login.LoginActivity;
import com.quarazo.sbh.ui.activity.me.AboutMeActivity;
import com.quarazo.sbh.ui.activity.me.FeedBackActivity;
import com.quarazo.sbh.ui.activity.me.SetUpActivity;
import com.quarazo.sbh.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

public class MeTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertOpens(MainActivity tabs, int row, Class<?> screen, int intentType) {
        tabs.findViewById(row).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // When the extra is absent, getIntExtra returns the default of -1, so an expected value of
        // -1 asserts that the screen got no type.
        assertEquals(intentType, intent.getIntExtra("intentType", -1));
    }

    @Test
    public void theMeTabShowsTheUserAndItsRowsDoTheirJobs() throws Exception {
        loggedIn("13800000050");
        Intent intent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        tabs.rootView.tabMeLin.performClick();
        // The name line shows the mobile number of the logged-in user.
        assertEquals("13800000050", text(tabs, R.id.me_name_tv));
        assertOpens(tabs, R.id.aboutme_rel, AboutMeActivity.class, -1);
        assertOpens(tabs, R.id.tousu_rel, FeedBackActivity.class, -1);
        assertOpens(tabs, R.id.setup_bt, SetUpActivity.class, -1);
        // The agreement rows reuse XieYiActivity, with 0 for the user agreement and 1 for the
        // privacy policy, as in LoginTest.
        assertOpens(tabs, R.id.xieyi_rel, XieYiActivity.class, 0);
        assertOpens(tabs, R.id.zhengce_rel, XieYiActivity.class, 1);
        tabs.findViewById(R.id.pingfen_rel).performClick();
        // The market uri carries the app's package id.
        assertEquals("market://details?id=com.quarazo.sbh", shadowOf(tabs).getNextStartedActivity().getDataString());

        Path apk = Files.write(Files.createTempFile("release", ".apk"), new byte[] {1, 2, 3});
        // Release 1.1.0 is newer than the V1.0.0 that the about screen shows. The version row
        // therefore opens the update dialog once the server answers, and only the dialog's version
        // line is checked.
        server.setRelease("1.1.0", 2, "修复问题", apk);
        tabs.findViewById(R.id.version_rel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("此次更新版本为:v1.1.0。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.banben_name)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndTheCompany() throws Exception {
        // The company data is set before the screen opens. The version is shown at once, but the
        // name and the record number arrive with the server reply, which is why the test waits.
        server.setCompany("记账示例有限公司", "沪ICP备12345678号");
        loggedIn("13800000051");
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("版本号V1.0.0", text(about, R.id.banben_tv));
        waitFor(() -> text(about, R.id.name_tv).equals("记账示例有限公司"));
        assertEquals("备案号沪ICP备12345678号", text(about, R.id.beian_tv));
    }

    @Test
    public void feedbackNeedsEveryFieldThenIsSent() throws Exception {
        loggedIn("13800000052");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        int[] fields = {R.id.jianyao_et, R.id.xiangxi_et, R.id.phone_et};
        String[] toasts = {"请简要描述问题和意见", "请详细描述问题和意见", "请输入您的联系方式"};
        String[] values = {"闪退", "打开统计页时闪退", "13900000000"};
        // The three arrays line up by index. Each commit with the next field empty shows that
        // field's toast, and then the field is filled.
        for (int i = 0; i < 3; i++) {
            feedback.findViewById(R.id.commit_bt).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) feedback.findViewById(fields[i])).setText(values[i]);
        }
        // Nothing reaches the server until all three fields pass.
        assertTrue(server.feedback().isEmpty());
        feedback.findViewById(R.id.commit_bt).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedback().size());
        // Index 1 of the stored entry holds the detailed description.
        assertEquals("打开统计页时闪退", server.feedback().get(0)[1]);
    }

    private static Dialog confirm(SetUpActivity setUp, int row) {
        // The dialog the row opens is taken as the latest dialog ShadowDialog saw.
        setUp.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logOutAndDeleteAskFirstThenOpenLogin() throws Exception {
        loggedIn("13800000053");
        String token = SpStorage.getUserInfo().getData().getToken();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Dialog dialog = confirm(setUp, R.id.setup_loginout_rel);
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Cancel closes the dialog and leaves the stored token unchanged.
        dialog.findViewById(R.id.quxiao_bt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(token, SpStorage.getUserInfo().getData().getToken());

        // OK logs out: the screen finishes, the token is cleared and login is started.
        confirm(setUp, R.id.setup_loginout_rel).findViewById(R.id.ok_bt).performClick();
        waitFor(setUp::isFinishing);
        assertNull(SpStorage.getUserInfo().getData().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());

        loggedIn("13800000053");
        // Logging the same number in again and adding a record gives the account data for deletion
        // to remove.
        AccountingTest.record(1, "餐饮", "饭店", "30", "2026-3-7");
        SetUpActivity again = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        confirm(again, R.id.setup_zhuxiao_rel).findViewById(R.id.ok_bt).performClick();
        waitFor(again::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(SpStorage.getUserInfo().getData().getToken());
        loggedIn("13800000053");
        // After deletion and a fresh login with the same number, the server's expenditure list is
        // empty.
        assertTrue(AppClient.getRetrofit().create(ApiStores.class).getAccountingData().execute().body()
                .getData().getExpenditureData().isEmpty());
    }
}
