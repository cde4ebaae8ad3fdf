/*
 * Builds Android ACTION_SEND intents and opens the system chooser, either with a fixed text and
 * title or with the launcher icon attached as a PNG image. shareImage first calls putImageStream,
 * which renders the icon, writes it to the app's internal files directory and puts its URI on the
 * intent as EXTRA_STREAM. It then adds the same text and title extras that shareText uses. Both
 * public methods need a Context that can start activities.
 */
package com.quarazo.sbh.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.quarazo.sbh.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeShareUtils {
    /**
     * Shared by both share methods as the EXTRA_TEXT value.
     */
    private static String SHARE_MESSAGE = "https://www.baidu.com";
    private static String SHARE_TITLE = "分享SuperCold VPN";

    public static void shareImage(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // On an IOException the trace is printed and the intent goes on without EXTRA_STREAM,
        // because the extra is only put after the file is written.
        try {
            putImageStream(shareIntent, context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        shareIntent.setType("image/*");
        // 设置分享文本内容
        shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_MESSAGE);
        // 设置分享的标题
        shareIntent.putExtra(Intent.EXTRA_TITLE, SHARE_TITLE);
        context.startActivity(Intent.createChooser(shareIntent, null));
    }

    private static void putImageStream(Intent shareIntent, Context context) throws IOException {
        // 应用内部文件目录下的分享图片路径
        String path = context.getFilesDir().getCanonicalPath() + "/" + "channel_xh.png";
        // The file name is fixed, so each call overwrites the image from the previous share.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // PNG is lossless, so the quality argument of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        File file = new File(path);
        FileOutputStream outputStream = new FileOutputStream(file);
        outputStream.write(bitmapByte);
        outputStream.flush();
        outputStream.close();
        boolean beforeNougat = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        if (file.exists() && !beforeNougat) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, SetUpUtils.getPublicStr("applicationId")+".fileprovider", file));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

    }

    public static void shareText(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);  //动作
        shareIntent.setType("text/plain");  //分享发送的数据类型
        shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_MESSAGE);  //分享的内容
        shareIntent.putExtra(Intent.EXTRA_TITLE, SHARE_TITLE);//分享的标题
        context.startActivity(Intent.createChooser(shareIntent, null));
    }
}
