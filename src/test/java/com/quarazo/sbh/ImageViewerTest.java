/*
 * Drives the two picture viewers through Robolectric: the full-screen pager activity, started from
 * a host activity's intent, and the embeddable photo browser layout. The helpers write real PNG
 * temp files so that loading runs on local paths. They also find pager pages by the view id each
 * page carries, count the pages showing a plain picture or a long one, and replay a finger drag as
 * touch events. Pictures appear only after a while, so each test waits through the inherited
 * waitFor before it checks captions, page counters, which image view is visible, clicks and swipe
 * gestures.
 */
package com.quarazo.sbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quarazo.sbh.model.PhotoAlbum;
import com.quarazo.sbh.ui.activity.ViewPageImageActivity;
import com.quarazo.sbh.widget.PhotoBrowerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageViewerTest extends AppTest {

    /** A picture file of the given size, as the viewers load local paths too. */
    private static String picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is left empty. PNG is lossless, so the quality argument of 100 has no
            // effect. The tests vary only the size, and the height decides whether a page counts
            // as long.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * ViewPager's child order need not match page order, so this searches for the child whose view
     * id equals the adapter position. It fails the test with an AssertionError when that page is
     * not attached.
     */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getId() == position) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * A page counts only when its ordinary image view has a drawable and is also visible, which
     * means it shows a normal-sized picture.
     */
    private static int shownPictures(ViewPager pager) {
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.iv_image);
            shown += image.getDrawable() != null && image.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /**
     * A page counts only when the large view is visible and the ordinary view is GONE, so a page
     * with both views visible is not counted as long.
     */
    private static int longPictures(ViewPager pager) {
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            shown += page.findViewById(R.id.iv_image_large).getVisibility() == View.VISIBLE
                    && page.findViewById(R.id.iv_image).getVisibility() == View.GONE ? 1 : 0;
        }
        return shown;
    }

    /** A finger down at the first x, y pair, moving through the others and up at the last. */
    private static void drag(View view, float... xy) {
        // The values must come in x, y pairs, at least one pair. With the pairs (100,100),
        // (100,130), (100,160), the down is at t, the moves are at t+10 and t+20, and the up at
        // the last point is at t+30.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            now += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    @Test
    public void theViewerShowsThePageAtIndexAndSwipingDownClosesIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] urls = {picture(40, 30), picture(40, 30), picture(40, 2000)};
        // Index 1 of three urls opens the second page. launch starts the viewer through the host,
        // and the shadow hands back that intent so Robolectric can build the activity from it.
        ViewPageImageActivity.launch(host, urls, 1, "三张图");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // visible() attaches the window, so the pager is laid out and its pages get sizes.
        ViewPageImageActivity viewer = Robolectric.buildActivity(ViewPageImageActivity.class, intent).setup().visible().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is 1-based, so current item 1 of 3 reads "2 / 3", with spaces around the
        // slash.
        assertEquals("2 / 3", ((TextView) viewer.findViewById(R.id.page_text)).getText().toString());
        assertEquals("三张图", ((TextView) viewer.findViewById(R.id.page_wenzi)).getText().toString());
        // Each page loads its picture; the long one goes to the large-image view instead.
        waitFor(() -> shownPictures(pager) == 2 && pager.getChildCount() == 3);
        waitFor(() -> longPictures(pager) == 1);
        // Jumping without a smooth scroll updates the counter at once to "3 / 3".
        pager.setCurrentItem(2, false);
        assertEquals("3 / 3", ((TextView) viewer.findViewById(R.id.page_text)).getText().toString());

        View swipe = viewer.findViewById(R.id.swipe_layout);
        View background = viewer.findViewById(R.id.rl_imagebrowse);
        float height = swipe.getHeight();
        // This drag ends a tenth of the layout height below where it starts, passing through y 130
        // on the way. That distance only fades the background alpha below 255 and leaves the
        // viewer open.
        drag(swipe, 100, 100, 100, 130, 100, 100 + height * 0.1f);
        assertTrue(background.getBackground().getAlpha() < 255);
        assertFalse(viewer.isFinishing());
        // The same gesture over 0.3 of the height finishes the viewer, so the close distance lies
        // between those two fractions.
        drag(swipe, 100, 100, 100, 130, 100, 100 + height * 0.3f);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void oneUrlShowsNoPageCount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This launch overload takes a single url. With one picture, the page counter stays empty.
        ViewPageImageActivity.launch(host, "a.png", 0, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ViewPageImageActivity viewer = Robolectric.buildActivity(ViewPageImageActivity.class, intent).setup().get();
        assertEquals("", ((TextView) viewer.findViewById(R.id.page_text)).getText().toString());
    }

    @Test
    public void thePhotoBrowserPagesByTypeAndReportsClicks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        PhotoBrowerLayout browser = new PhotoBrowerLayout(host);
        // The layout runs outside the viewer activity, so it becomes the host's full-size content
        // and its pager gets measured.
        host.setContentView(browser, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ArrayList<PhotoAlbum> photos = new ArrayList<>();
        photos.add(new PhotoAlbum(1, picture(40, 30)));
        // The middle entry, 40 by 3000, is the long picture and should move to the large-image
        // view.
        photos.add(new PhotoAlbum(2, picture(40, 3000)));
        photos.add(new PhotoAlbum(3, picture(40, 30)));
        List<String> clicks = new ArrayList<>();
        // Plain clicks record the literal "click". Long clicks pass a string that clicks::add
        // stores, and the later assertion shows that string is the photo's url.
        browser.setImageClickListener(v -> clicks.add("click"));
        browser.setImageLongClickListener(clicks::add);
        // Starting at index 1 makes the tag read "2/3", which has no spaces, unlike the viewer
        // activity's counter.
        browser.setPhotos(photos, 1);
        // Waiting for a non-zero pager width makes sure pages exist before page() looks them up.
        waitFor(() -> browser.findViewById(R.id.album_viewpager).getWidth() > 0);
        assertEquals("2/3", ((TextView) browser.findViewById(R.id.photo_select_tag)).getText().toString());

        ViewPager pager = browser.findViewById(R.id.album_viewpager);
        waitFor(() -> ((ImageView) page(pager, 0).findViewById(R.id.iv_image)).getDrawable() != null);
        waitFor(() -> page(pager, 1).findViewById(R.id.iv_image_large).getVisibility() == View.VISIBLE);
        // Page 2 is attached, so page() finds it, but its plain image has no drawable, while page
        // 0 has already loaded its picture.
        assertNull(((ImageView) page(pager, 2).findViewById(R.id.iv_image)).getDrawable());

        // performClick calls the listener even on the hidden ordinary view of the long page, and
        // this adds the first "click".
        page(pager, 1).findViewById(R.id.iv_image).performClick();
        View large = page(pager, 1).findViewById(R.id.iv_image_large);
        // Each poll draws the large view into an offscreen bitmap of its own size, driving its
        // draw pass, until isReady turns true.
        waitFor(() -> {
            large.draw(new Canvas(Bitmap.createBitmap(large.getWidth(), large.getHeight(), Bitmap.Config.ARGB_8888)));
            return ((SubsamplingScaleImageView) large).isReady();
        });
        long now = SystemClock.uptimeMillis();
        // A down with no up, followed by a second of main-looper time, becomes a long press. The
        // long-click listener then adds the long page's url.
        large.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("click", photos.get(1).getPhotoUrl()), clicks);
        // Even with a smooth scroll, the tag reads "3/3" right after the call.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) browser.findViewById(R.id.photo_select_tag)).getText().toString());
        assertNotNull(pager.getAdapter());

        // A finger swipes the plain first page, which takes no touch itself, on to the next.
        pager.setCurrentItem(0, false);
        // Idling lets the jump back to page 0 settle before the sizes are read.
        ShadowLooper.idleMainLooper();
        float width = pager.getWidth();
        float middle = pager.getHeight() / 2f;
        // The drag is sent to the browser rather than the pager. It runs from 80% to 20% of the
        // width at mid height in three moves, and the pager must take that swipe from a page that
        // ignores it.
        drag(browser, width * 0.8f, middle, width * 0.6f, middle, width * 0.4f, middle, width * 0.2f, middle);
        // A second of looper time lets the settle finish before the test expects page 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
    }
}
