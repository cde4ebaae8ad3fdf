/*
 * Exercises the app's utilities and widgets one at a time under Robolectric, mostly in a bare
 * FragmentActivity or the application context. It reads their effects from Robolectric's shadows:
 * started intents, the clipboard, toasts, the vibrator, queued downloads and drawn pixels. Timed
 * helpers are driven by idling the main looper for a set span instead of sleeping. A nested
 * ContentProvider answers contact queries, and a nested view holder checks field binding through
 * BaseRvViewHolder.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quarazo.sbh.base.BaseFragment;
import com.quarazo.sbh.model.LastVerEntity;
import com.quarazo.sbh.model.PhoneDto;
import com.quarazo.sbh.ui.adapter.UltiplexViewPagerAdapter;
import com.quarazo.sbh.ui.base.BaseRvViewHolder;
import com.quarazo.sbh.utils.NativeShareUtils;
import com.quarazo.sbh.utils.OnPhoneClickListener;
import com.quarazo.sbh.utils.OverTimeUtils;
import com.quarazo.sbh.utils.PhoneUtil;
import com.quarazo.sbh.utils.RingManager;
import com.quarazo.sbh.utils.UpdateAppUtils;
import com.quarazo.sbh.widget.ConnectView;
import com.quarazo.sbh.widget.MyClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HelpersTest extends AppTest {

    private static Activity activity() {
        // setup() runs create, start and resume, so the activity can start others and show
        // dialogs.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void sharingSendsTheLinkAndTheIconThroughTheFileProvider() {
        Activity activity = activity();
        NativeShareUtils.shareText(activity);
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does, so the
        // test unwraps it first.
        Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertEquals("https://www.baidu.com", text.getStringExtra(Intent.EXTRA_TEXT));

        NativeShareUtils.shareImage(activity);
        Intent image = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The icon is written to the app's files dir and shared as a content URI under the app's
        // FileProvider authority. AppTest clears the provider's path cache so the URI resolves
        // against each test's new files dir.
        assertEquals("content://com.quarazo.sbh.fileprovider/files/channel_xh.png",
                image.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(activity.getFilesDir(), "channel_xh.png").length() > 0);
    }

    /**
     * Clicks the number, then clicks one item in each dialog as it opens in turn, always on the
     * latest dialog. It returns the next activity that the shadow recorded as started.
     */
    private static Intent choose(TextView number, int... items) {
        number.performClick();
        for (int item : items) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        return shadowOf((Activity) number.getContext()).getNextStartedActivity();
    }

    @Test
    public void aPhoneNumberCanBeDialledCopiedOrAddedToContacts() {
        Activity activity = activity();
        TextView number = new TextView(activity);
        number.setText("13900000000");
        number.setOnClickListener(new OnPhoneClickListener(activity));
        // In the first menu, item 0 dials, 1 copies and 2 opens a second list. In that list, item
        // 0 inserts a new contact and item 1 adds the number to an existing one.
        Intent dial = choose(number, 0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
        choose(number, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000000", clipboard.getText().toString());
        assertEquals("号码13900000000已复制到剪贴板！", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_INSERT, choose(number, 2, 0).getAction());
        Intent existing = choose(number, 2, 1);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, existing.getAction());
        assertEquals("13900000000", existing.getCharSequenceExtra(ContactsContract.Intents.Insert.PHONE).toString());
    }

    /** The contacts provider, with two numbers of one contact. */
    public static class Contacts extends ContentProvider {
        static Cursor last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String number : new String[] {"13900000001", "13900000002"}) {
                // Each row has two values, so the projection must have two columns. When the first
                // column is PhoneUtil.NUM the number comes first; otherwise the name does.
                cursor.addRow(projection[0].equals(PhoneUtil.NUM) ? new Object[] {number, "张三"} : new Object[] {"张三", number});
            }
            // Kept so the test can check afterwards that PhoneUtil closed the cursor.
            last = cursor;
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneNumbersAreReadFromTheContacts() {
        // Registers the provider under the contacts authority, so PhoneUtil's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        List<PhoneDto> phones = new PhoneUtil(context()).getPhone();
        assertEquals(2, phones.size());
        assertEquals("张三", phones.get(1).getName());
        assertEquals("13900000002", phones.get(1).getNumber());
        assertTrue(Contacts.last.isClosed());
    }

    @Test
    public void theBeepPlaysItsSoundAndTheDeviceVibrates() {
        // Every media source reports a 200 ms length with no preparation delay, so one second of
        // looper time plays it through and fires the completion callback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        List<String> done = new ArrayList<>();
        RingManager ring = new RingManager(context());
        ring.playBeep(player -> done.add("played"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("played"), done);
        ring.vibrate(300);
        // The shadow vibrator records the length of the last vibration.
        assertEquals(300, shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void theCountdownTicksEverySecondThenFinishes() {
        List<Long> ticks = new ArrayList<>();
        // A 3000 ms countdown: each tick is cut to whole seconds by integer division. The expected
        // ticks are 3, 2, 1 and 0, then -1 marks the finish; idling four seconds runs it all.
        new OverTimeUtils().setTimeView(3000, new OverTimeUtils.TimeListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                ticks.add(-1L);
            }
        });
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(List.of(3L, 2L, 1L, 0L, -1L), ticks);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConnectRingShowsTheIconForItsValue() {
        // Native graphics mode makes draw() paint real pixels, so getPixel can be checked.
        ConnectView view = new ConnectView(context());
        view.layout(0, 0, 200, 200);
        int[] values = {0, 30, 60};
        // The centre pixel's colour shows what was drawn, and each of the values 0, 30 and 60
        // expects its own colour.
        int[] colors = {Color.parseColor("#9E9E9E"), Color.parseColor("#FFB300"), Color.parseColor("#43A047")};
        for (int i = 0; i < values.length; i++) {
            view.setValue(values[i]);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            assertEquals(colors[i], bitmap.getPixel(100, 100));
        }
    }

    @Test
    public void aPagerTitleScalesAsItsPageEntersAndLeaves() {
        MyClipPagerTitleView title = new MyClipPagerTitleView(context());
        title.onEnter(0, 2, 0.5f, true);
        // Entering at 0.5 gives 0.875, entering fully gives 1, and leaving fully gives 0.75. The
        // entering values match 0.75 + 0.25 × fraction.
        assertEquals(0.875f, title.getScaleX(), 1e-6);
        title.onEnter(0, 2, 1f, true);
        assertEquals(1f, title.getScaleY(), 1e-6);
        title.onLeave(0, 2, 1f, true);
        assertEquals(0.75f, title.getScaleX(), 1e-6);
        title.setNormalColor(Color.GRAY);
        title.setSelectedColor(Color.RED);
        // Selecting switches the text to the selected colour, and deselecting switches it back to
        // the normal one.
        title.onSelected(0, 2);
        assertEquals(Color.RED, title.getCurrentTextColor());
        title.onDeselected(0, 2);
        assertEquals(Color.GRAY, title.getCurrentTextColor());
    }

    @Test
    public void aReleaseIsQueuedWithTheDownloadManager() {
        LastVerEntity release = new Gson().fromJson(
                "{\"data\":{\"description\":\"修复问题\",\"downloadUrl\":\" example.org/app.apk \"}}", LastVerEntity.class);
        UpdateAppUtils.downloadApk(context(), release, "记账本", "app.apk");
        // The download id is read from default shared preferences under DOWNLOAD_APK_ID_PREFS; -1
        // is the fallback when nothing is stored.
        long id = PreferenceManager.getDefaultSharedPreferences(context()).getLong(UpdateAppUtils.DOWNLOAD_APK_ID_PREFS, -1);
        DownloadManager manager = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals("http://example.org/app.apk", request.getUri().toString());
        assertEquals("记账本", request.getTitle().toString());
    }

    @Test
    public void theFragmentPagerRefillsItsPagesAndAViewHolderBinds() {
        List<BaseFragment> pages = new ArrayList<>(List.of(new BaseFragment()));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UltiplexViewPagerAdapter<BaseFragment> adapter = new UltiplexViewPagerAdapter<>(pages, activity.getSupportFragmentManager());
        // pages starts with one fragment. After shuaxin the count is 2 and the old fragment maps
        // to POSITION_NONE, which tells a ViewPager to drop its page.
        adapter.shuaxin(List.of(new BaseFragment(), new BaseFragment()));
        assertEquals(2, adapter.getCount());
        assertEquals(androidx.viewpager.widget.PagerAdapter.POSITION_NONE, adapter.getItemPosition(pages.get(0)));
        View item = activity.getLayoutInflater().inflate(R.layout.include_title_bar, null);
        // Building the holder through BaseRvViewHolder's constructor fills the @BindView field
        // with the layout's title view.
        assertEquals(item.findViewById(R.id.title), new TitleHolder(item).title);
    }

    static class TitleHolder extends BaseRvViewHolder {
        /**
         * Package-visible, because ButterKnife's generated binder assigns the field directly.
         */
        @BindView(R.id.title) TextView title;

        TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
