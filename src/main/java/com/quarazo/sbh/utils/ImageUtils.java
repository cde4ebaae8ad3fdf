package com.quarazo.sbh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads pictures, uncropped, from an http(s) address (with the app's OkHttp) or a local file path,
 * off the main thread, and shows them on the main thread.
 */
public class ImageUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Callers hand in the app's context; loading needs nothing from it.
     */
    public ImageUtils(Context context) {
    }

    /**
     * Shows the picture whole in imageView.
     */
    public void loadNoCrop(String url, ImageView imageView) {
        load(url, bitmap -> imageView.setImageBitmap(bitmap));
    }

    /**
     * A picture taller than the screen's shape goes to the zoomable large view, which can pan
     * down it; any other to imageView. The view not used is hidden.
     */
    public void loadNoCropPhoto(String url, ImageView imageView, SubsamplingScaleImageView large,
                                int screenWidth, int screenHeight) {
        load(url, bitmap -> {
            boolean longImage = (float) bitmap.getHeight() / bitmap.getWidth() > (float) screenHeight / screenWidth;
            if (longImage) {
                large.setImage(ImageSource.bitmap(bitmap));
            } else {
                imageView.setImageBitmap(bitmap);
            }
            large.setVisibility(longImage ? View.VISIBLE : View.GONE);
            imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
        });
    }

    private interface Shown {
        void show(Bitmap bitmap);
    }

    private void load(String url, Shown shown) {
        LOADER.execute(() -> {
            try {
                byte[] bytes = read(url);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IOException("not a picture");
                }
                main.post(() -> shown.show(bitmap));
            } catch (IOException e) {
                Log.e("ImageUtils", "cannot load " + url, e);
            }
        });
    }

    private byte[] read(String url) throws IOException {
        if (!url.startsWith("http")) {
            return Files.readAllBytes(Paths.get(url));
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().bytes();
        }
    }
}
