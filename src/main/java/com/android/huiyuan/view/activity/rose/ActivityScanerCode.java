/*
 * Reads QR codes from the camera preview or from a picture picked in the gallery. The camera opens
 * only when permission is granted and the preview surface exists. For this reason surfaceCreated,
 * onResume and the permission result all call openCamera, which ignores calls that cannot or need
 * not open it. Frames are requested one at a time: each is decoded on a worker thread, and after a
 * miss the main thread requests the next. A success clears mScanning, which stops further frame
 * requests until the preview is tapped.
 */
package com.android.huiyuan.view.activity.rose;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.scaner.OnRxScanerListener;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.android.huiyuan.R;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.view.BaseView;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.util.ThreadUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：相机预览逐帧识别二维码，也可以从相册选一张图识别。识别到后发事件 28（内容为读到的文字），
 * 停止扫描；点预览区重新扫描。签到成功时由 HuiyuanMyActivityPresenter 关闭本页。
 */
public class ActivityScanerCode extends BaseAppActivity<BaseView, BasePresenter> implements BaseView,
        SurfaceHolder.Callback, Camera.PreviewCallback, OnRxScanerListener {
    /**
     * REQUEST_PICK matches the gallery result in onActivityResult; REQUEST_CAMERA matches the
     * permission result.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Source tags passed through decode; only FROM_CAMERA leads to another frame request after a
     * miss.
     */
    private static final String FROM_CAMERA = "camera";
    private static final String FROM_PICTURE = "picture";

    @BindView(R.id.scaner_surface)
    SurfaceView mSurfaceView;
    @BindView(R.id.scaner_hint)
    TextView mHint;
    @BindView(R.id.scaner_album)
    TextView mAlbum;

    /**
     * Non-null only between a successful openCamera and releaseCamera; openCamera returns early
     * while it is set.
     */
    private Camera mCamera;
    /**
     * Set only while the preview surface exists; openCamera does nothing without it.
     */
    private SurfaceHolder mHolder;
    /**
     * 识别到结果后停止取帧，直到用户点预览区
     */
    private boolean mScanning = true;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        toolbarTitle.setText("扫一扫");
        mSurfaceView.getHolder().addCallback(this);
        // Without permission the request is made here; the camera then opens from
        // onRequestPermissionsResult or a later resume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.scaner_surface, R.id.scaner_album})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.scaner_album) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        } else if (!mScanning) {
            mScanning = true;
            mHint.setText("将二维码放入框内，即可自动扫描");
            requestFrame();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // openCamera checks the permission again, so a denial leaves the camera closed.
            openCamera();
        }
    }

    private void openCamera() {
        // Any missing precondition returns silently; the next surface, resume or permission
        // callback tries again.
        if (mCamera != null || mHolder == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Rotates only the on-screen preview for portrait; the frame bytes given to
            // onPreviewFrame keep the sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            requestFrame();
        } catch (Exception e) {
            // Releases a partly opened camera so the next openCamera starts from null.
            releaseCamera();
            onFail(FROM_CAMERA, "无法打开相机");
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Drops any pending one-shot callback before stopping the preview and releasing the
            // camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestFrame() {
        if (mCamera != null && mScanning) {
            // A one-shot callback delivers a single frame, so the chain of frames continues only
            // through decode calling requestFrame after a miss.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The preview size is read on the callback thread; the worker needs only the width and
        // height.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // 预览帧是 NV21，前 width*height 字节就是亮度
                decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                        size.width, size.height, false), FROM_CAMERA);
            }
        });
    }

    /**
     * 在子线程识别，结果回到主线程；相机帧没识别到就取下一帧
     */
    private void decode(LuminanceSource source, final String type) {
        // The hints limit decoding to QR codes, read the text as UTF-8 and let the reader spend
        // more effort on each image.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result = null;
        try {
            // HybridBinarizer turns luminance into black and white; a ReaderException means no
            // code was found and leaves result null.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            // 没有二维码
        }
        final Result found = result;
        // Result handling switches to the main thread because it updates views and the camera.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (found != null) {
                    onSuccess(type, found);
                } else if (FROM_CAMERA.equals(type)) {
                    requestFrame();
                } else {
                    // Only a gallery picture reports a miss; camera misses stay silent and request
                    // the next frame.
                    onFail(type, "未识别到二维码");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no URI is ignored.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            final Uri uri = data.getData();
            // Loading and pixel extraction run off the main thread; decode switches back for the
            // result.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = loadBitmap(uri);
                    if (bitmap == null) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onFail(FROM_PICTURE, "图片读取失败");
                            }
                        });
                        return;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // One ARGB int per pixel, which RGBLuminanceSource converts to luminance; a
                    // 1024x768 bitmap gives 786432 ints.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    decode(new RGBLuminanceSource(width, height, pixels), FROM_PICTURE);
                }
            });
        }
    }

    /**
     * 读出图片，长边缩到 1024 像素以内
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so the stream is opened a second time for
            // the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the long side fits. For 4000x3000 the long side is
            // 4000 at 1, 2000 at 2 and 1000 at 4, so the bitmap decodes at about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as an unreadable URI, yields null, and the caller then shows
            // 图片读取失败.
            return null;
        }
    }

    @Override
    public void onSuccess(String type, Result result) {
        // Cleared so requestFrame stops asking for frames; a tap on the preview sets it again.
        mScanning = false;
        mHint.setText(result.getText() + "\n点击重新扫描");
        // Carries the decoded text as its payload.
        EventBus.getDefault().post(new EventCenter<>(28, result.getText()));
    }

    @Override
    public void onFail(String type, String message) {
        ToastUtils.showLongToast(getActivity(), message);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before release so openCamera from onResume waits for a new surface.
        mHolder = null;
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause and reopened in onResume if the surface still
        // exists.
        releaseCamera();
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // A presenter that does nothing; this screen sends no requests.
        return new BasePresenter() {
            @Override
            public void onReceiverEvent(EventCenter eventCenter) {
            }
        };
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts out of EventBus registration in the base activity.
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_scaner_code_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
}
