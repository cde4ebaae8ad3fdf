/*
 * Checks the main tab screen built after a login. Whether the server gives a home link decides the
 * tab count and which page comes first. Tab clicks move the pager and swap icons and text colours,
 * while the pager ignores swipes. Back presses go to the home web view's history before the
 * two-press exit. afterLogin signs in a number and builds MainActivity with the formLogin extra,
 * and iconOf reads which mipmap a tab image was created from.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.fragment.AccountingFragment;
import com.quarazo.sbh.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class MainTabsTest extends AppTest {

    private MainActivity afterLogin(String mobile) throws Exception {
        loggedIn(mobile);
        // A formLogin extra of 1 matches the intent that LoginTest sees the login screen start.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static int iconOf(ImageView view) {
        // The shadow keeps the resource id the drawable was created from, so icons compare as
        // R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withoutHomeLinkTheBookkeepingTabOpensFirstAndTabsSwitch() throws Exception {
        MainActivity activity = afterLogin("13800000010");
        // Without a home link, the home tab is GONE and the adapter holds three pages. Index 0 is
        // the accounting fragment, and the vip tab's text is in the active colour.
        assertEquals(View.GONE, activity.rootView.tabHomeLin.getVisibility());
        assertEquals(3, activity.rootView.viewpager.getAdapter().getCount());
        assertEquals(0, activity.rootView.viewpager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof AccountingFragment);
        // #FD8B2F marks the selected tab's text and #BDBDBD the unselected ones.
        assertEquals(Color.parseColor("#FD8B2F"), activity.rootView.vipTv.getCurrentTextColor());

        // With three pages, tongji maps to index 1 and me to index 2. The selected tab gets its
        // _true icon and the other tabs their _false icon.
        activity.rootView.tabTongjiLin.performClick();
        assertEquals(1, activity.rootView.viewpager.getCurrentItem());
        assertEquals(R.mipmap.icon_home_tab_tongji_true, iconOf(activity.rootView.mainTabTongji));
        assertEquals(R.mipmap.icon_home_tab_fenlei_false, iconOf(activity.rootView.mainTabFenlei));
        assertEquals(Color.parseColor("#FD8B2F"), activity.rootView.tongjiTv.getCurrentTextColor());
        assertEquals(Color.parseColor("#BDBDBD"), activity.rootView.vipTv.getCurrentTextColor());

        activity.rootView.tabMeLin.performClick();
        assertEquals(2, activity.rootView.viewpager.getCurrentItem());
        assertEquals(R.mipmap.icon_home_tab_me_true, iconOf(activity.rootView.mainTabMe));

        // A swipe does not move the pages.
        long now = SystemClock.uptimeMillis();
        // This 290 px leftward drag in 60 ms would page a normal ViewPager, so keeping item 2
        // shows that paging by touch is off.
        activity.rootView.viewpager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        activity.rootView.viewpager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        activity.rootView.viewpager.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(2, activity.rootView.viewpager.getCurrentItem());
    }

    @Test
    public void withHomeLinkFourTabsAndTheHomeTabLoadsIt() throws Exception {
        // The link points at the server's own base url, so the home fragment's WebView has
        // something to load.
        String link = server.baseUrl() + "home";
        server.setHomePageLink(link);
        MainActivity activity = afterLogin("13800000011");
        assertEquals(View.VISIBLE, activity.rootView.tabHomeLin.getVisibility());
        // With a link, home takes index 0 and the other tabs shift up by one, so vip is index 1.
        assertEquals(4, activity.rootView.viewpager.getAdapter().getCount());
        HomeFragment home = activity.homeFragment;
        WebView webView = home.getView().findViewById(R.id.webview);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // Loading a blank page first shows that loadData loads the link again rather than keeping
        // the last url.
        webView.loadUrl("about:blank");
        home.loadData();
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        activity.rootView.tabVipLin.performClick();
        assertEquals(1, activity.rootView.viewpager.getCurrentItem());
        activity.rootView.tabHomeLin.performClick();
        assertEquals(0, activity.rootView.viewpager.getCurrentItem());
        assertEquals(R.mipmap.icon_home_tab_home_true, iconOf(activity.rootView.mainTabHome));
    }

    @Test
    public void backGoesToTheFragmentFirstThenTwoPressesWithinTwoSecondsExit() throws Exception {
        server.setHomePageLink(server.baseUrl() + "home");
        MainActivity activity = afterLogin("13800000012");
        ShadowWebView web = shadowOf((WebView) activity.homeFragment.getView().findViewById(R.id.webview));
        // While the web view can go back, a back press goes back once in its history and shows no
        // toast.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        web.setCanGoBack(false);

        activity.onBackPressed();
        // The first exit press only shows the toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the app reads the wall clock
        // After 2.1 seconds, the earlier press no longer counts, so this press shows the toast
        // again instead of exiting.
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // A second press straight after the toast finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
