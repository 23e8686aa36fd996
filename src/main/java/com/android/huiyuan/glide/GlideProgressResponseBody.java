/*
 * Wraps an OkHttp response body so that reading its bytes also reports download progress for one
 * URL. source() wraps the real source once, and each read counts bytes and posts a
 * GlideProgressModel to a main-thread Handler. The handler turns that model into a percentage and
 * calls the listener that GlideUtils returns for the URL. The listener is looked up once, in the
 * constructor; if there is none, no handler is made and nothing is posted.
 */
package com.android.huiyuan.glide;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class GlideProgressResponseBody extends ResponseBody {
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;
    //实际的待包装响应体
    private ResponseBody responseBody;
    //进度回调接口
    private GlideProgressListener mListener;
    //记录当前下载百分比（因为当数据量大的时候，会频繁的回调，避免重复的下载百分比）
    private int lastProgress = -1;

    private Handler myHandler;
    public static final int UPDATE = 1;
    public static final String TAG = "com.android.huiyuan.glide.GlideProgressResponseBody";
    private String url;

    public GlideProgressResponseBody(ResponseBody responseBody, String url) {
        this.responseBody = responseBody;
        // The handler is created only when a listener was found, so reads without a listener post
        // no messages.
        this.mListener = GlideUtils.getProgressListener(url);
        if (myHandler == null && mListener != null) {
            myHandler = new MyHandler();
        }
        this.url = url;
    }


    /**
     * Non-static inner class, so it reads this body's mListener, url and lastProgress. It runs on
     * the main looper, so every listener call and every lastProgress update happens on that
     * thread.
     */
    class MyHandler extends Handler {

        public MyHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case UPDATE:
                    GlideProgressModel progressModel = (GlideProgressModel) msg.obj;
                    if (progressModel.isDone()) {
                        if (mListener != null) {
                            mListener.imageLoadListener(100,url);
                        }
                        // Resetting to -1 lets the next progress value, even 0, be reported again.
                        lastProgress = -1;
                    } else {
                        //计算当前下载百分比
                        int progress = (int) ((progressModel.getCurrentBytes() * 100.0f / progressModel.getContentLength()));
                        // Skipped when the length is unknown (-1) or 0, or when the percentage has
                        // not changed. For example, 512 of 2048 bytes gives 25, and a later 600
                        // bytes gives 29.
                        if (progressModel.getContentLength() > 0 && progress != lastProgress) {
                            if (mListener != null) {
                                mListener.imageLoadListener(progress,url);
                            }
                            lastProgress = progress;
                        }

                    }

                    break;

            }
        }


    }


    @Nullable
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so every caller reads through the same counting wrapper and
        // totalBytesRead stays cumulative.
        if (bufferedSource == null) {
            //包装
            bufferedSource = Okio.buffer(mySource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source mySource(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer slink, long byteCount) throws IOException {
                //当前读取字节数 = 实际读取
                long bytesRead = super.read(slink, byteCount);
                //未读完时累加本次读取的字节数，否则加0
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Posted on every read. Reaching contentLength() marks done, and so does the
                // end-of-stream read (-1 adds 0).
                Message message = Message.obtain();
                message.what = UPDATE;
                message.obj = new GlideProgressModel(totalBytesRead, contentLength(), bytesRead == -1 || totalBytesRead == contentLength());

                //回传数据，通过handler发送到主线程
                if (myHandler != null) {
                    // sendMessage queues the update on the main looper, so the listener sees
                    // progress after the bytes are read and never on the reading thread.
                    myHandler.sendMessage(message);
                }
                //返回实际读取字节数
                return bytesRead;
            }
        };
    }
}
