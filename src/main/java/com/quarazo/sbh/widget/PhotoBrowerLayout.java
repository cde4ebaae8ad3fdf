/*
 * Browses a list of PhotoAlbum items in a ViewPager, with a "current/total" counter above it.
 * setPhotos swaps in the list, tells the adapter, jumps to an index and refreshes the counter.
 * onPageSelected keeps mCurPosition and the counter in step while swiping. The adapter builds each
 * page by item type and tags it with its position as view id; the page transformer uses that id to
 * detect when the current page has fully settled.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.quarazo.sbh.model.PhotoAlbum;
import com.quarazo.sbh.utils.ImageUtils;

import java.util.ArrayList;

public class PhotoBrowerLayout extends InterceptTouchRelativeLayout {

    private ViewPager mViewPager;

    private PagerViewAdapter mPageViewAdapter;
    Context context;
    private int mCurPosition;
    /**
     * -1 means no type-3 page has been recorded; only the page transformer writes it.
     */
    private int mLastIndex = -1;
    private LayoutInflater mLayoutInflater;
    /**
     * setPhotos assigns the caller's list directly, so the pager shows whatever that list holds at
     * the next adapter notify.
     */
    private ArrayList<PhotoAlbum> mPhotoList = new ArrayList<>();
    private RelativeLayout videoCoverRL;
    private TextView photo_select_tag;

    private View.OnClickListener imageClickListener;

    /**
     * Called, with a null view, when a type-2 page's image is tapped.
     */
    public void setImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delegates with null attrs so inflation and init run once in the two-argument constructor.
     */
    public PhotoBrowerLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public PhotoBrowerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before init, which looks up the pager and counter inside this inflated layout.
        inflate(getContext(), R.layout.albumbrower_layout, this);
        this.context = context;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void init() {
        mViewPager = findViewById(R.id.album_viewpager);
        photo_select_tag = findViewById(R.id.photo_select_tag);

        // With the initial empty list and position 0 this shows "1/0" until setPhotos supplies
        // items.
        resetTittle();

        mPageViewAdapter = new PagerViewAdapter();
        mViewPager.setAdapter(mPageViewAdapter);

        mViewPager.setCurrentItem(mCurPosition);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurPosition = position;
                resetTittle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


            // Runs for each visible page on every scroll frame. A page whose id equals
            // mCurPosition at offset 0 is the settled current page. If that item is type 3,
            // mLastIndex records it, and the inequality check limits this to once per arrival.
            mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    PhotoAlbum pa = mPhotoList.get(mCurPosition);
                    Log.d("PhotoBrowerLayout", "PhotoAlbum ： " + pa.toString());
                    ViewGroup viewGroup = (ViewGroup) page;
                    Log.w("PhotoBrowerLayout", "page.id == " + page.getId() + ", position == " + position + ", mCurrentIndex == " + mCurPosition + "， viewGroup.getId() === " + viewGroup.getId());

                    if ((viewGroup.getId() == mCurPosition) && (Math.abs(position) == 0)) {  // 过滤操作
                        if (mCurPosition != mLastIndex) {
                            if (pa != null) {
                                if (pa.getType() == 3) {
                                    mLastIndex = mCurPosition;
                                }
                            }
                        }
                    }
                }
            });
    }

    /**
     * Notifying before setCurrentItem lets the pager see the new count first. index is used as
     * given and should lie in 0..size-1.
     */
    public void setPhotos(ArrayList<PhotoAlbum> photoList, int index) {
        mPhotoList = photoList;
        if (mPageViewAdapter != null) {
            mPageViewAdapter.notifyDataSetChanged();
        }
        mCurPosition = index;

        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }

        resetTittle();
    }

    /**
     * Shows the 1-based position over the size; mCurPosition 2 with 5 items gives "3/5". A null
     * list leaves the text unchanged.
     */
    private void resetTittle() {
        if (mPhotoList == null) {
            return;
        }
        int count = mPhotoList.size();

        SpannableStringBuilder builder = new SpannableStringBuilder(mCurPosition + 1 + "/" + count);

        photo_select_tag.setText(builder);
    }


    class PagerViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list reads as zero pages.
            if (mPhotoList != null) {
                return mPhotoList.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // 从ViewPager中移除页面
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public View instantiateItem(View container, int position) {
            // Type 2 gets zoomable views and click handlers; type 3 gets the inflated layout with
            // nothing loaded; every other type gets a plain ImageView load.
            final PhotoAlbum pa = mPhotoList.get(position);
            RelativeLayout imageLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.vp_photo_album, null);

            if (pa.getType() == 2){
                imageLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.vp_photo_album, null);

                PhotoView iv_image = imageLayout.findViewById(R.id.iv_image);
                SubsamplingScaleImageView iv_image_large = imageLayout.findViewById(R.id.iv_image_large);
                //长图，不裁剪图片显示
                iv_image.setScaleType(ImageView.ScaleType.FIT_START);

                iv_image_large.setMinScale(1f);
                iv_image_large.setMaxScale(20f);  //  放大20倍

                DisplayMetrics metric = context.getResources().getDisplayMetrics();
                int widthPixels = metric.widthPixels;
                // Screen width and height plus 30dp are passed to loadNoCropPhoto as the target
                // size.
                int heightPixels = metric.heightPixels + MyApplication.dp2px(30);

                ImageUtils imageUtils = new ImageUtils(MyApplication.getContext());
                imageUtils.loadNoCropPhoto(pa.getPhotoUrl(), iv_image, iv_image_large, widthPixels, heightPixels);
                iv_image.enable();

                iv_image_large.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(imageClickListener!=null){
                            // null is passed rather than the tapped view, so listeners must not
                            // rely on their argument.
                            imageClickListener.onClick(null);
                        }
                    }
                });

                iv_image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(imageClickListener!=null){
                            imageClickListener.onClick(null);
                        }
                    }
                });


                // Only the large-image view reports long presses, giving the photo URL. Returning
                // true consumes the press, so no click follows it.
                iv_image_large.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(imageLongClickListener!=null){
                            imageLongClickListener.onImageLongClick(pa.getPhotoUrl());
                        }
                        return true;
                    }
                });

            }else if(pa.getType() == 3){
                // 类型3不加载图片

            } else  {
                imageLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.vp_photo_album, null);

                ImageView imageView = imageLayout.findViewById(R.id.iv_image);
                imageView.setVisibility(View.VISIBLE);

                ImageUtils imageUtils = new ImageUtils(MyApplication.getContext());
                imageUtils.loadNoCrop(pa.getPhotoUrl(), imageView);
            }

            // The id equals the adapter position; the page transformer compares it with
            // mCurPosition.
            imageLayout.setId(position);
            ((ViewPager) container).addView(imageLayout);

            return imageLayout;
        }

        /* 这个回调中接受一个参数object，就是instantiateItem返回的对象；
         * 返回POSITION_NONE时，对应的View会被删除；
         */
        @Override
        public int getItemPosition(Object object) {
            // Every notifyDataSetChanged then destroys and rebuilds all live pages, so a list
            // swapped in by setPhotos never leaves stale pages.
            return POSITION_NONE;
        }
    }

    /**
     * Receives the URL of a long-pressed type-2 image; it stays null until set.
     */
    private ImageLongClickListener imageLongClickListener;
    public interface ImageLongClickListener {

        public void onImageLongClick(String imgUrl);

    }

    public void stopVideo() {
    }

    public void setImageLongClickListener(ImageLongClickListener imageLongClickListener) {
        this.imageLongClickListener = imageLongClickListener;
    }
}
