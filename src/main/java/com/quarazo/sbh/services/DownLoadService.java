/*
 * onStartCommand reads the intent and starts a background thread that streams the body to disk
 * through download. Progress posts are handed to the main looper. After a successful download,
 * install and the final 100 run on the main thread, and then the service stops for that startId.
 * On an IOException the thread logs the error and stops the service without posting.
 */
package com.quarazo.sbh.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.quarazo.sbh.rxjavamanager.RxFlowableBus;
import com.quarazo.sbh.utils.SetUpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the release at extra "url" into the app's files as "pathName", posts the percent done
 * on RxFlowableBus "DownListener" on the main thread, then hands the file to the package
 * installer. 100 is posted last, once the installer has it.
 */
public class DownLoadService extends Service {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        File file = new File(getFilesDir(), intent.getStringExtra("pathName"));
        new Thread(() -> {
            try {
                download(url, file);
                main.post(() -> {
                    install(file);
                    RxFlowableBus.getInstance().post("DownListener", 100);
                    // stopSelf(startId) stops the service only if this was the latest start, so a
                    // download started later keeps it alive.
                    stopSelf(startId);
                });
            } catch (IOException e) {
                Log.e("DownLoadService", "download failed: " + url, e);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            // Starting at -1 makes the first chunk always post, even at 0 percent.
            int posted = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The value is capped at 99 so that 100 comes only from the install step. An
                    // unknown length, where contentLength is -1, posts 0 throughout. Example:
                    // 4,000,000 of 8,000,000 bytes gives 400,000,000 / 8,000,000 = 50.
                    int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    // Only changes are posted, so a download sends at most 100 progress values
                    // rather than one per 8 KB chunk.
                    if (percent != posted) {
                        posted = percent;
                        main.post(() -> RxFlowableBus.getInstance().post("DownListener", percent));
                    }
                }
            }
        }
    }

    private void install(File file) {
        // The authority must match a FileProvider declared for this package that exposes the files
        // directory, where download wrote the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, SetUpUtils.getPublicStr("applicationId") + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
