/*
 * Covers the update flow started from MainActivity. When the server offers a newer release, a
 * dialog shows its version and notes, and its update button starts DownLoadService with the
 * download URL. Running that service is expected to publish rising progress on the RxFlowableBus
 * "DownListener" channel, fill the dialog's bar and save the exact bytes. It then asks the system
 * to install them through a FileProvider URI. showUpdate is also called with hand-built entities:
 * edition_code 1 opens no dialog, while 9 opens one whose URL lacks http and is refused.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarazo.sbh.model.VersionUpdateEntity;
import com.quarazo.sbh.rxjavamanager.RxFlowableBus;
import com.quarazo.sbh.services.DownLoadService;
import com.quarazo.sbh.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.Flowable;

public class UpdateTest extends AppTest {

    /**
     * Logs in and opens the tabs with formLogin 1; the activity is set up but not made visible.
     */
    private MainActivity tabs() throws Exception {
        loggedIn("13800000060");
        Intent intent = new Intent(context(), MainActivity.class).putExtra("formLogin", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static VersionUpdateEntity release(int editionCode, String url) {
        // Builds the response JSON by hand with code 200; only edition_code and url vary.
        return new Gson().fromJson("{\"code\":200,\"result\":{\"edition\":\"2.0\",\"edition_code\":" + editionCode
                + ",\"content\":\"x\",\"url\":\"" + url + "\"}}", VersionUpdateEntity.class);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerReleaseIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        // 300,000 random bytes with a fixed seed, enough that more than two progress values are
        // expected and the saved file can be compared byte for byte.
        byte[] bytes = new byte[300_000];
        new Random(7).nextBytes(bytes);
        Path apk = Files.write(Files.createTempFile("release", ".apk"), bytes);
        // The Java escape puts a backslash and an n in the notes. The dialog is expected to show a
        // real line break, while the service intent carries the two characters unchanged.
        server.setRelease("1.1.0", 2, "修复问题\\n优化体验", apk);
        MainActivity tabs = tabs();
        // The dialog comes from the version check the tabs make on their own after login.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("此次更新版本为:v1.1.0。", text(dialog, R.id.banben_name));
        assertEquals("修复问题\n优化体验", text(dialog, R.id.banben_miaoshu));

        dialog.findViewById(R.id.img_gengxin).performClick();
        Intent start = shadowOf(tabs).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        assertEquals(server.baseUrl() + "download/" + apk.getFileName(), start.getStringExtra("url"));
        assertEquals("记账本", start.getStringExtra("AppName"));
        assertEquals("修复问题\\n优化体验", start.getStringExtra("description"));

        List<Integer> progress = new ArrayList<>();
        // Subscribing before the service runs means no progress value is missed.
        Flowable<Integer> listener = RxFlowableBus.getInstance().register("DownListener");
        listener.subscribe(progress::add);
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        // The test waits for MainActivity to finish and treats that as the end of the download.
        waitFor(tabs::isFinishing);
        // The bus comes from getInstance(), so this listener would otherwise stay registered for
        // later tests.
        RxFlowableBus.getInstance().unregister("DownListener", listener);

        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(progress.size() > 2);
        // Each value must be strictly larger than the one before, so no percentage may repeat.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) > progress.get(i - 1));
        }
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.id_progressbar01)).getProgress());
        assertEquals("100%", text(dialog, R.id.download_num_tv));
        // The file is expected under the app's files directory at the path the intent names.
        File saved = new File(tabs.getFilesDir(), start.getStringExtra("pathName"));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets an ACTION_VIEW with the package-archive MIME type and a content URI
        // under the app's FileProvider authority.
        assertEquals("content://com.quarazo.sbh.fileprovider/files/supercould.apk", install.getDataString());
    }

    @Test
    public void aReleaseThatIsNotNewerOpensNothing() throws Exception {
        tabs().showUpdate(release(1, server.baseUrl() + "download/a.apk"));
        // No dialog is shown for a release whose edition_code is not newer.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAddressWithoutHttpIsRefused() throws Exception {
        MainActivity tabs = tabs();
        tabs.showUpdate(release(9, "download/a.apk"));
        // The URL has no http scheme, so the update button toasts 错误路径, starts no service and
        // leaves the activity open.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gengxin).performClick();
        assertEquals("错误路径", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedService());
        assertFalse(tabs.isFinishing());
    }
}
