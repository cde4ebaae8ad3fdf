/*
 * Starts an APK download through the system DownloadManager from the version record's URL and
 * description. The URL is checked, trimmed and given a scheme if it lacks one, then a request is
 * built that shows a notification and saves into the public Downloads folder under the given name.
 * The queued download id is written to default shared preferences under DOWNLOAD_APK_ID_PREFS, so
 * code that reads that key can look up this download.
 */
package com.quarazo.sbh.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.quarazo.sbh.model.LastVerEntity;

public class UpdateAppUtils {
    /**
     * Preference key under which the last queued download id is stored.
     */
    public static final String DOWNLOAD_APK_ID_PREFS = "prefs_consts.download_apk_id_prefs";

    private static final String TAG = "DEBUG-WCL: " + UpdateAppUtils.class.getSimpleName();

    public static void downloadApk(Context context, LastVerEntity item, String title, String apkName) {

        if (!isDownloadManagerAvailable()) return;
        String fileDescription = item.getData().getDescription();
        String apkUrl = item.getData().getDownloadUrl();
        if (apkUrl == null || apkUrl.isEmpty()) {
            Log.e(TAG, "请填写\"App下载地址\"");
            return;
        }
        apkUrl = apkUrl.trim();
        if (!apkUrl.startsWith("http")) {
            apkUrl = "http://" + apkUrl;
        }
        Log.e(TAG, "appUrl: " + apkUrl);

        DownloadManager.Request request;
        try {
            // The request constructor throws for URIs it does not accept; in that case nothing is
            // queued.
            request = new DownloadManager.Request(Uri.parse(apkUrl));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        /*
         * 设置在通知栏是否显示下载通知(下载进度), 有 3 个值可选:
         *      VISIBILITY_VISIBLE:                   下载过程中可见, 下载完后自动消失 (默认)
         *      VISIBILITY_VISIBLE_NOTIFY_COMPLETED:  下载过程中和下载完成后均可见
         *      VISIBILITY_HIDDEN:                    始终不显示通知
         */
        request.setTitle(title);
        request.setDescription(fileDescription);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            // Keeps the notification visible both during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        //sdcard的目录下的download文件夹
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);

        // The application context is used for the system service and preferences so nothing holds
        // on to the caller's context.
        final Context appCtx = context.getApplicationContext();
        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) appCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once with an id; the download itself runs in the system service.
        final long id = manager.enqueue(request);

        // save download id to preferences
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit().putLong(DOWNLOAD_APK_ID_PREFS, id).apply();
    }

    private static boolean isDownloadManagerAvailable() {
        // DownloadManager needs API level 9 or higher; below that downloadApk returns without
        // doing anything.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
