/*
 * Covers signing in, and the screens around it, against the server that AppTest provides. The
 * agreement screen picks its title and web page from an int extra. The login form checks phone,
 * code and agreement in that order and runs a 60 second resend countdown. A correct code stores
 * the user and starts the main tabs, and a wrong one shows the server's message. Once the server
 * stops accepting the stored token, a screen's request and a presenter's Rx request each clear the
 * user, start login and show a toast, and assertSessionEnded holds those shared checks.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.XieYiActivity;
import com.quarazo.sbh.ui.activity.login.LoginActivity;
import com.quarazo.sbh.ui.activity.me.AboutMeActivity;
import com.quarazo.sbh.ui.presenter.MainPresenter;
import com.quarazo.sbh.ui.view.MainView;
import com.quarazo.sbh.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTest {

    @Test
    public void agreementsShowTheirTitleAndPage() {
        String[] titles = {"用户协议", "隐私政策"};
        String[] pages = {"agreement_register", "agreement_privacy"};
        // The intentType value indexes both arrays: 0 must give the user agreement and 1 the
        // privacy page. The loaded url is matched only on its ending.
        for (int type = 0; type < 2; type++) {
            Intent intent = new Intent(context(), XieYiActivity.class).putExtra("intentType", type);
            XieYiActivity activity = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
            assertEquals(titles[type], ((TextView) activity.findViewById(R.id.title)).getText().toString());
            ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview));
            assertTrue(web.getLastLoadedUrl().endsWith("szh_user/" + pages[type]));
        }
    }

    @Test
    public void loginWithTheSentCodeStoresTheUserAndOpensTheTabs() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.login_phone_et);
        EditText code = activity.findViewById(R.id.login_code_et);
        TextView codeButton = activity.findViewById(R.id.login_code_bt);
        TextView loginButton = activity.findViewById(R.id.login_bt);

        // Each click shows the toast of the first failing check only: empty phone first, then
        // missing code, then the unticked agreement.
        loginButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits keep the code button unclickable, and the eleventh digit makes it clickable.
        phone.setText("1380000000");
        assertFalse(codeButton.isClickable());
        phone.setText("13800000002");
        assertTrue(codeButton.isClickable());
        loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("000000");
        loginButton.performClick();
        assertEquals("请阅读并同意注册协议及隐私政策", ShadowToast.getTextOfLatestToast());

        // After the request the button reads "60 s". Fifty-nine seconds of looper time leave "1
        // s", and one more second restores the retry text and makes the button clickable again.
        codeButton.performClick();
        waitFor(() -> codeButton.getText().toString().equals("60 s"));
        assertFalse(codeButton.isClickable());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("1 s", codeButton.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新获取", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        // The code the server recorded for this number passes the check once the agreement row is
        // clicked and ticked.
        code.setText(server.sentCode("13800000002"));
        activity.findViewById(R.id.xieyi_lin).performClick();
        loginButton.performClick();
        // The login reply arrives later, so the test waits until an activity has been started
        // before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A formLogin extra of 1 marks the main screen as opened from login.
        assertEquals(1, next.getIntExtra("formLogin", 0));
        assertEquals("13800000002", SpStorage.getUserInfo().getData().getMobile());
        String token = SpStorage.getUserInfo().getData().getToken();
        assertFalse(token.isEmpty());
        // The stored token must be non-empty, and no captured log message may contain it.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone_et)).setText("13800000003");
        ((EditText) activity.findViewById(R.id.login_code_et)).setText("000000");
        activity.findViewById(R.id.xieyi_lin).performClick();
        activity.findViewById(R.id.login_bt).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no user, so the token stays null.
        assertTrue(SpStorage.getUserInfo().getData().getToken() == null);
    }

    @Test
    public void anExpiredSessionClearsTheUserAndOpensLogin() throws Exception {
        loggedIn("13800000004");
        // The server forgets the token that the app still holds.
        AppClient.getRetrofit().create(ApiStores.class).loginOut().execute();
        // Building the screen sends a request with the token the server no longer knows, and setup
        // alone reaches the expiry handling.
        Robolectric.buildActivity(AboutMeActivity.class).setup();
        assertSessionEnded();

        // The same through the Rx callback of a presenter.
        loggedIn("13800000004");
        AppClient.getRetrofit().create(ApiStores.class).loginOut().execute();
        // The proxy answers every MainView call with null, so the presenter runs with no real
        // screen and only the session handling is observed.
        MainView view = (MainView) Proxy.newProxyInstance(MainView.class.getClassLoader(),
                new Class<?>[] {MainView.class}, (proxy, method, args) -> null);
        new MainPresenter(view).versionUpdate();
        assertSessionEnded();
    }

    private static void assertSessionEnded() {
        // First the token must clear. Then the next activity started through the application must
        // be login, and the latest toast must ask for a new login.
        waitFor(() -> SpStorage.getUserInfo().getData().getToken() == null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
