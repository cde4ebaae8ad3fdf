package com.quarazo.sbh;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.quarazo.sbh.base.BaseActivity;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.net.Api;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.utils.SpStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Each test gets its own stub server on 127.0.0.1, with Api.BASE_HOST pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        Api.BASE_HOST = server.baseUrl();
        // Static state outlives a test in Robolectric's sandbox: each test has a new app and data dir.
        BaseActivity.mActivities.clear();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: the network's replies land on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags a date wheel by whole rows: positive rows bring later values to the middle. */
    protected static void turn(View wheel, int rows) {
        float row = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    /** A user who accepted the privacy terms and logged in with the code the server sent. */
    protected UserEntity loggedIn(String mobile) throws IOException {
        SpStorage.setStringValue(context(), "yinsi", "yuedu", "true");
        ApiStores api = AppClient.getRetrofit().create(ApiStores.class);
        api.sendCode(Map.of("mobile", mobile)).execute();
        UserEntity user = api.toLogin(Map.of("mobile", mobile, "code", server.sentCode(mobile))).execute().body();
        SpStorage.setUserInfo(user);
        return user;
    }
}
