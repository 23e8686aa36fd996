/*
 * Wraps Glide image loading in a fluent builder: a static with call picks the request scope, the
 * setters record the source, placeholders, size, crop, transformation and listeners, and into then
 * turns that state into one Glide request bound to an ImageView. Setters must come before into,
 * which reads the fields once. A drawable resource id wins over a path, and a path that is neither
 * an existing file nor starting with http is rewritten onto a fixed remote goods-image base URL
 * before loading. Progress listeners live in a static map keyed by that final path; into adds them
 * before the request starts and removes them when the request succeeds, fails or is cleared, and
 * getProgressListener reads them by the same key.
 */
package com.android.huiyuan.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.base.library.cons.ConfigConst;
import com.base.library.net.MyApplication;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GlideUtils {
    /**
     * Set by centerCrop and never reset, so it stays on for every later into on this instance.
     */
    private boolean isCenterCrop;
    /**
     * -1 means unset; override is applied only when both width and height differ from -1, and
     * setting either one prevents the dontTransform call.
     */
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private GlideRequests mGlideRequests;
    /**
     * -1 selects the path branch in into; any other value makes into load this resource and ignore
     * mPath.
     */
    private int mResId = -1;
    private String mPath;
    private @DrawableRes int mPlaceholderId = -1;//占位图
    private @DrawableRes int mErrorId = -1;//错误占位图
    /**
     * -1 leaves the store segment out when a bare file name is expanded into a remote URL.
     */
    private int storeId = -1;
    private Transformation<Bitmap> mTransformation;
    private GlideProgressListener mListener;
    private OnResourceReadyListener mReadyListener;

    /**
     * Shared by every instance and keyed by the final load URL. A second load of the same URL
     * replaces the earlier listener, and an entry is removed only when a load that set a listener
     * finishes or is cleared.
     */
    private static Map<String, GlideProgressListener> LISTENER_MAP = new HashMap<>();

    /**
     * 将图片加载监听添加到一个集合里
     */
    private static void addProgressListener(String url, GlideProgressListener
            glideProgressListener) {
        // A blank url or a null listener stores nothing.
        if (textIsEmpty(url) || glideProgressListener == null) {
            return;
        }
        LISTENER_MAP.put(url, glideProgressListener);
    }

    /**
     * 图片加载完成移除监听
     */
    private static void removeProgressListener(String url) {
        if (textIsEmpty(url)) {
            return;
        }
        LISTENER_MAP.remove(url);
    }

    /**
     * 获取对应图片的加载监听
     */
    static GlideProgressListener getProgressListener(String url) {
        if (textIsEmpty(url)) {
            return null;
        }
        return LISTENER_MAP.get(url);
    }


    /**
     * Empties the map for every instance, so loads still running lose their progress listeners.
     */
    static void clearProgressListener() {
        LISTENER_MAP.clear();
    }

    /**
     * Scopes requests to the application context.
     */
    public GlideUtils() {
        mGlideRequests = GlideApp.with(MyApplication.getContext());
    }

    public GlideUtils(Activity activity) {
        mGlideRequests = GlideApp.with(activity);
    }

    public GlideUtils(View view) {
        mGlideRequests = GlideApp.with(view);
    }

    public GlideUtils(Fragment fragment) {
        mGlideRequests = GlideApp.with(fragment);
    }

    public GlideUtils(Context context) {
        mGlideRequests = GlideApp.with(context);
    }

    public GlideUtils(FragmentActivity activity) {
        mGlideRequests = GlideApp.with(activity);
    }

    /**
     * Same as the no-argument constructor, giving application-scoped requests.
     */
    public static GlideUtils with() {
        return new GlideUtils();
    }

    public static GlideUtils with(Context context) {
        // A null context falls back to the application context instead of reaching GlideApp.with.
        if (context == null)
            context = MyApplication.getContext();
        return new GlideUtils(context);
    }

    public static GlideUtils with(Activity activity) {
        return new GlideUtils(activity);
    }

    public static GlideUtils with(FragmentActivity activity) {
        return new GlideUtils(activity);
    }

    public static GlideUtils with(Fragment fragment) {
        return new GlideUtils(fragment);
    }

    public static GlideUtils with(View view) {
        return new GlideUtils(view);
    }

    /**
     * 传URL、文件路径
     */
    public GlideUtils load(String path) {
        // Only read when no resource id has been set.
        this.mPath = path;
        return this;
    }

    /**
     * 传DrawableId
     */
    public GlideUtils load(int resId) {
        this.mResId = resId;
        return this;
    }

    /**
     * 占位图
     */
    public GlideUtils placeholder(@DrawableRes int resId) {
        this.mPlaceholderId = resId;
        return this;
    }

    /**
     * storeId
     */
    public GlideUtils id(int id) {
        this.storeId = id;
        return this;
    }

    /**
     * 错误占位图
     */
    public GlideUtils error(@DrawableRes int resId) {
        this.mErrorId = resId;
        return this;
    }

    /**
     * 处理器，例如getCircleTransformation
     */
    public GlideUtils transform(Transformation<Bitmap> transformation) {
        this.mTransformation = transformation;
        return this;
    }

    /**
     * 进度监听
     */
    public GlideUtils setProgressListener(GlideProgressListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 图片加载完成监听
     */
    public GlideUtils setOnResourceReadyListener(OnResourceReadyListener listener) {
        this.mReadyListener = listener;
        return this;
    }

    //设置宽高
    public GlideUtils override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    //以中间位置填充图片
    public GlideUtils centerCrop() {
        isCenterCrop = true;
        return this;
    }

    /**
     * 共同操作
     */
    public void into(ImageView imageView) {
        // Outside test builds, a null view ends the call before any request or listener is set up;
        // in test builds it is passed on to Glide.
        if (!ConfigConst.isTest) {
            if (imageView == null) return;
        }
        // -1 means nothing was set; the same default drawable then stands in for both placeholder
        // and error.
        int placeholder = mPlaceholderId == -1 ? R.drawable.kongkongruye1 : mPlaceholderId;
        int error = mErrorId == -1 ? R.drawable.kongkongruye1 : mErrorId;
        if (mResId != -1) {
            GlideRequest glideRequest = mGlideRequests.load(mResId).placeholder(placeholder)
                    .error(error)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // dontTransform is chosen only when there is neither a transformation nor an override
            // size.
            if (mTransformation != null) {
                glideRequest = glideRequest.transform(mTransformation);
            } else if (overrideHeight == -1 && overrideWidth == -1) {
                glideRequest = glideRequest.dontTransform();
            }
            if (overrideHeight != -1 && overrideWidth != -1) {
                glideRequest = glideRequest.override(overrideWidth, overrideHeight);
            }
            // isCenterCrop is applied here and in the path branch below.
            if (isCenterCrop) {
                glideRequest = glideRequest.centerCrop();

            }
            glideRequest.into(imageView);

        } else {
            // A non-empty path that is not an existing local file and does not start with http
            // counts as a bare name: with storeId 12, a.jpg becomes the base URL plus 12/a.jpg,
            // otherwise the base plus a.jpg. mPath is overwritten, so a second into on this
            // instance sees an http path and adds no second prefix. A null or empty path skips
            // this and goes to Glide unchanged.
            if (!TextUtils.isEmpty(mPath) && !(new File(mPath).exists()) && !mPath.startsWith("http")) {
                if (storeId != -1) {
                    mPath = "http://photo-cdn.example/shop/store/goods/" + storeId + "/" + mPath;
                } else {
                    mPath = "http://photo-cdn.example/shop/store/goods/" + mPath;
                }
            }
            if (mListener != null) {
                // Stored before the request starts and under the rewritten path, so a lookup by
                // the URL Glide actually fetches finds it.
                addProgressListener(mPath, mListener);
            }
            // A copy the anonymous listener and target can capture; both use it as the map key.
            final String finalPath = mPath;
            GlideRequest glideRequest = mGlideRequests.load(finalPath);
            if (mTransformation != null) {
                glideRequest = glideRequest.transform(mTransformation);
            } else if (overrideHeight == -1 && overrideWidth == -1) {
                glideRequest = glideRequest.dontTransform();
            }
            if (overrideHeight != -1 && overrideWidth != -1) {
                glideRequest = glideRequest.override(overrideWidth, overrideHeight);
            }
            if (isCenterCrop) {
                glideRequest = glideRequest.centerCrop();
            }

            glideRequest = glideRequest.placeholder(placeholder)
                    .error(error)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object
                                o, Target<Drawable> target, boolean b) {
                            // A failure still reports 100, so the progress callback always gets a
                            // final value.
                            if (mListener != null) {
                                mListener.imageLoadListener(100, finalPath);
                                removeProgressListener(finalPath);
                            }
                            // Returning false lets Glide go on and show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object
                                o, Target<Drawable> target, DataSource dataSource,
                                                       boolean b) {
                            if (mListener != null) {
                                // Both listeners get the final rewritten path, not the one passed
                                // to load.
                                mListener.imageLoadListener(100, finalPath);
                                removeProgressListener(finalPath);
                            }
                            if (mReadyListener != null) {
                                mReadyListener.onResourceReady(drawable, finalPath);
                            }
                            // Returning false lets Glide set the drawable on the target itself.
                            return false;
                        }
                    });
            // With no progress listener nothing was stored in the map, so the plain view target is
            // enough.
            if (mListener == null) {
                glideRequest.into(imageView);
            } else {
                // A load cleared before it ends (its view reused or detached) reaches neither
                // callback above, so its listener leaves the map when the target is cleared,
                // unless a newer load of the same path has put its own there.
                glideRequest.into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        if (LISTENER_MAP.get(finalPath) == mListener) {
                            removeProgressListener(finalPath);
                        }
                    }
                });
            }
        }
    }

    /**
     * Text 是否为空
     */
    public static boolean textIsEmpty(String str) {
        // Null, empty and whitespace-only strings count as empty, so such paths are never stored
        // in or looked up from the map.
        if (str == null)
            return true;
        return TextUtils.isEmpty(str.trim());
    }

    public static Transformation<Bitmap> getCircleTransformation() {
        return new CircleCrop();
    }

    /**
     * r is in dp and converted to pixels with the screen density.
     */
    public static Transformation<Bitmap> getRoundTransformation(int r) {
        return new RoundedCorners(dp2px(r));
    }

    /**
     * Uses a fixed 5dp radius.
     */
    public static Transformation<Bitmap> getRoundTransformation() {
        return new RoundedCorners(dp2px(5));
    }

    private static int dp2px(float dpValue) {
        // Uses the application context, so it works without a view or activity.
        final float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5dp at density 3.0 gives 5 * 3 + 0.5 = 15.5, which the cast
        // turns into 15.
        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * Called only from the path branch of into, after a load succeeds.
     */
    public interface OnResourceReadyListener {
        void onResourceReady(Drawable resource, String path);
    }
}
