/*
 * If the api.host system property is set and non-empty, it replaces Api.BASE_HOST before the
 * activity starts. The decor view is drawn into a bitmap sized to it. A dialog that is still
 * showing is drawn centred over a dimmed layer on top of that picture. The texts of both view
 * trees are printed depth-first.
 */
package com.quarazo.sbh;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarazo.sbh.net.Api;
import com.quarazo.sbh.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user would (README: mvn -B test -Dtest=StartApp [-Dapi.host=...]): runs
 * MainActivity, lets the splash time pass, writes target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String host = System.getProperty("api.host");
        if (host != null && !host.isEmpty()) {
            Api.BASE_HOST = host;
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Advances the looper clock by 1600 ms; StartTest expects the splash to end within 1500
        // ms.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size only because visible() laid it out; with the configured
        // 360x640 dp at xhdpi (2x) that is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // An alpha of 77 out of 255 gives a black scrim of about 30 % behind the dialog.
            canvas.drawColor(Color.argb(77, 0, 0, 0));
            // Shifts the canvas by half the leftover width and height so the dialog is centred.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            print(window);
        }
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
