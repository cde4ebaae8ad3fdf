/*
 * Full-screen image browser. launch packs image URLs, a start index and a caption into the intent,
 * and onCreate reads them back to fill a swipeable pager. Each page inflates a layout holding both
 * a PhotoView and a SubsamplingScaleImageView and passes both to ImageUtils with the URL. A
 * vertical drag on the SwipeBackLayout fades the background in step with the drag. A 1-based page
 * counter is kept current only when there is more than one image, and opening and closing both use
 * fade animations.
 */
package com.quarazo.sbh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quarazo.sbh.R;
import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.base.BaseActivity;
import com.quarazo.sbh.utils.ImageUtils;
import com.quarazo.sbh.widget.swip.HackyViewPager;
import com.quarazo.sbh.widget.swip.SwipeBackLayout;

/**
 * 查看图片。。viewpager
 */

public class ViewPageImageActivity extends BaseActivity {

    /**
     * Cached in onCreate before initView so the adapter can inflate pages with it.
     */
    private LayoutInflater mLayoutInflater;

    private HackyViewPager mViewPager;

    private TextView mPageText;
    private TextView mPageWenZi;

    private String text;

    private int selectedIndex;
    /**
     * Filled from the launch extras; it stays null when the activity is started without them.
     */
    private String[] imageUrls;

    private RelativeLayout mRlImagebrowse;
    private SwipeBackLayout mSwipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page_image);

        mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        initView();
    }

    /**
     * 跳转
     *
     * @param activity
     * @param images        image数组
     * @param selectedIndex 索引
     * @param text          文字
     */
    public static void launch(Activity activity, String[] images, int selectedIndex, String text) {
        // The extra keys must match the ones initDate reads: urls, selectedIndex and text.
        Intent intent = new Intent(activity, ViewPageImageActivity.class);
        intent.putExtra("urls", images);
        intent.putExtra("selectedIndex", selectedIndex);
        intent.putExtra("text", text);
        activity.startActivity(intent);
        // Called right after startActivity so the fade applies to this transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 跳转
     *
     * @param activity
     * @param image         image
     * @param selectedIndex 索引
     * @param text          文字
     */
    public static void launch(Activity activity, String image, int selectedIndex, String text) {
        // Wraps the one image in a one-element array; the index is passed through unchanged.
        launch(activity, new String[]{image}, selectedIndex, text);
    }


    protected void initView() {
        mRlImagebrowse = findViewById(R.id.rl_imagebrowse);
        mSwipeLayout = findViewById(R.id.swipe_layout);
        mViewPager = findViewById(R.id.view_pager);
        mPageText = findViewById(R.id.page_text);
        mPageWenZi = findViewById(R.id.page_wenzi);

        initDate();
    }

    protected void initDate() {
        // Starts fully opaque; the listener below lowers the alpha as the page is dragged.
        mRlImagebrowse.getBackground().setAlpha(255);
        mSwipeLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL);
        mSwipeLayout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {

            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                // Alpha falls linearly with the drag fraction, with the subtracted part rounded
                // up. A fraction of 0.5 gives 255 - ceil(127.5) = 127, and 1.0 gives 0.
                int endAlpha = 255 - (int) Math.ceil(255 * fractionAnchor);
                mRlImagebrowse.getBackground().setAlpha(endAlpha);
            }
        });

        // Without extras, or with no urls array just below, the method stops before any adapter is
        // set, which leaves an empty pager.
        if (getIntent().getExtras() == null) {
            return;
        }

        imageUrls = getIntent().getExtras().getStringArray("urls");
        selectedIndex = getIntent().getExtras().getInt("selectedIndex");
        text = getIntent().getExtras().getString("text");
        if (imageUrls == null) {
            return;
        }

        mPageWenZi.setText(text);

        mViewPager.setAdapter(new ViewPagerAdapter(imageUrls));
        // The start index is not range-checked here; ViewPager clamps it to the available pages.
        mViewPager.setCurrentItem(selectedIndex);

        // The counter is 1-based, so index 0 of 3 images shows 1 / 3. With a single image the
        // counter text is not set and no page listener is added.
        if (imageUrls.length > 1) {
            mPageText.setText((selectedIndex + 1) + " / " + imageUrls.length);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mPageText.setText((position + 1) + " / " + imageUrls.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void finish() {
        // Applies the fade after super.finish so closing animates like opening.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The page objects are the inflated views themselves. That is why isViewFromObject compares
     * identity and destroyItem removes the object directly.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private String[] imageUrls;

        private ViewPagerAdapter(String[] imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below, as instantiateItem must
            // do for PagerAdapter.
            RelativeLayout imageLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.vp_photo_album, null);

            PhotoView imageView = imageLayout.findViewById(R.id.iv_image);
            SubsamplingScaleImageView iv_image_large = imageLayout.findViewById(R.id.iv_image_large);

            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            // The large-image view zooms between 1x and 20x.
            iv_image_large.setMinScale(1);
            iv_image_large.setMaxScale(20.0F);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // The target height is the screen height plus 30 dp; both bounds go to ImageUtils
            // together with both image views.
            int screenHeight = dm.heightPixels + MyApplication.dp2px(30);

            ImageUtils utils = new ImageUtils(MyApplication.getContext());
            utils.loadNoCropPhoto(imageUrls[position], imageView, iv_image_large, screenWidth, screenHeight);
            imageView.enable();

            iv_image_large.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public int getCount() {
            // The count comes from the array given to the constructor, which is the one read from
            // the intent.
            return imageUrls.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
