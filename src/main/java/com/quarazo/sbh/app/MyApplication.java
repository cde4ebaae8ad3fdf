package com.quarazo.sbh.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the application context and the screen width for code that has no context of its own.
 */
public class MyApplication extends Application {

    public static Context mContext;
    public static int screenWidth;
    /**
     * Set to false once an update download has started.
     */
    public static boolean showUpdateType = true;

    static {
        // The pull-to-refresh header; the layouts declare none, and without one no refresh starts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Starts the third-party SDKs, which may run only after the user accepted the privacy policy.
     * This build bundles no such SDK, so there is nothing to start.
     */
    public void initSdk() {
    }

    public static int dp2px(int dp) {
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
