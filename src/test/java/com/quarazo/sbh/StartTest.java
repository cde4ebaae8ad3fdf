/*
 * Checks MainActivity's first-run flow. With no stored consent a privacy dialog opens, and its two
 * links start XieYiActivity with intentType 0 and 1. Declining finishes the activity, while
 * agreeing stores "true" under yinsi/yuedu, starts LoginActivity and finishes. With consent
 * already stored, the splash passes within 1500 ms and leads to login without a token, or to the
 * three-page tab view when logged in.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.XieYiActivity;
import com.quarazo.sbh.ui.activity.login.LoginActivity;
import com.quarazo.sbh.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    private static Dialog privacyDialog(MainActivity activity) {
        // Takes the latest dialog Robolectric recorded and fails unless it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunShowsPrivacyDialogWhoseLinksOpenTheAgreements() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = privacyDialog(activity).findViewById(R.id.content_tv);
        // The test expects two clickable spans, with the first returned opening intentType 0 and
        // the second intentType 1.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(content);
            // getNextStartedActivity removes the intent from the queue, so each pass of the loop
            // sees the one its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(XieYiActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("intentType", -1));
        }
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        privacyDialog(activity).findViewById(R.id.cancle).performClick();
        assertTrue(activity.isFinishing());
        // The consent entry reads back empty, not the "true" that agreeing stores.
        assertEquals("", SpStorage.getStringValue(activity, "yinsi", "yuedu"));
    }

    @Test
    public void agreeWithoutTokenOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        privacyDialog(activity).findViewById(R.id.queding).performClick();
        assertEquals("true", SpStorage.getStringValue(activity, "yinsi", "yuedu"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentedUserWithoutTokenOpensLoginAfterTheSplashUnlessTheAppClosedFirst() {
        SpStorage.setStringValue(context(), "yinsi", "yuedu", "true");
        // The first instance is torn down before its splash delay ends, and the idle then runs any
        // work left pending from it. Only then is the second instance started.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentedUserWithTokenSeesTheTabsAfterTheSplash() throws Exception {
        loggedIn("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before the delay the splash frame is showing; after 1500 ms it and the loading view are
        // gone and the pager holds three pages.
        assertEquals(View.VISIBLE, activity.rootView.mainGuanggaoFr.getVisibility());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.rootView.mainGuanggaoFr.getVisibility());
        assertEquals(View.GONE, activity.rootView.mainLoadingRel.getVisibility());
        assertEquals(3, activity.rootView.viewpager.getAdapter().getCount());
    }
}
