/*
 * Shows a full-screen ViewPager of remote images. The caller passes a URL list, a start position
 * and an optional size for the opened image, all through the Intent built by
 * startImagePagerActivity. initData reads them back and builds a pager adapter that creates one
 * ImageView per page and loads it with Glide. It then moves to the start page and fills the
 * indicator. The screen has no presenter logic and does not register for bus events.
 */
package com.android.huiyuan.view.activity.rose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.view.BaseView;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看大图：左右滑动切换，底部显示“第几张/共几张”，点图片关闭。
 * 点开的那张先用列表里同样大小（ImageSize）的缩略图占位，大图到了再替换。
 */
public class ImagePagerActivity extends BaseAppActivity<BaseView, BasePresenter> implements BaseView {
    /**
     * Intent extra keys; startImagePagerActivity and initData must use the same ones.
     */
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";

    @BindView(R.id.image_pager)
    ViewPager mViewPager;
    @BindView(R.id.image_pager_indicator)
    TextView mIndicator;

    private List<String> mImgUrls;
    private ImageSize mImageSize;

    /**
     * 列表里被点的那张图的大小（像素）
     */
    public static class ImageSize implements Serializable {
        /**
         * Width and height in pixels; the thumbnail is used only when both are above zero.
         */
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * imgUrls must not be null, since it is copied into the ArrayList that putStringArrayListExtra
     * requires; imageSize may be null.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        // 适配器里传的可能不是 Activity
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-Activity context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        mImgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // Null when no size was passed; the thumbnail check below handles that.
        mImageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        final int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing URL list gives zero pages instead of failing.
                return mImgUrls == null ? 0 : mImgUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Pages are created as the pager needs them and removed in destroyItem, so only
                // pages near the current one exist at a time.
                String url = mImgUrls.get(index);
                RequestBuilder<Drawable> request = Glide.with(ImagePagerActivity.this).load(url);
                // Example: opened at position 2 with size 300×200, page 2 first shows the same URL
                // downsampled to 300×200 while the full image loads. Every other page, and page 2
                // when the size is missing or zero, loads only the full image.
                if (index == position && mImageSize != null && mImageSize.width > 0 && mImageSize.height > 0) {
                    request = request.thumbnail(Glide.with(ImagePagerActivity.this).load(url).override(mImageSize.width, mImageSize.height));
                }
                request.into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        // ViewPager clamps the start index to the page range, so the indicator is set from the
        // item actually selected, even if no page-change callback fires for this first selection:
        // position 5 with three images ends on index 2 and shows 3/3.
        mViewPager.setCurrentItem(position);
        showIndicator(mViewPager.getCurrentItem());
    }

    private void showIndicator(int index) {
        int count = mViewPager.getAdapter().getCount();
        // With four images and index 0 the text is 1/4; a single image or none leaves it empty.
        mIndicator.setText(count > 1 ? (index + 1) + "/" + count : "");
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // An empty presenter that ignores every event, since this screen has no presenter work.
        return new BasePresenter() {
            @Override
            public void onReceiverEvent(EventCenter eventCenter) {
            }
        };
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_image_pager_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
}
