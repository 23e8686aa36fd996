/*
 * Captures the current window into a bitmap, shows a bottom panel with WeChat friend, Moments and
 * cancel, and sends either the capture or an invite web page through the WeChat SDK. buildBitmap
 * must run first: it sets the activity and the bitmap that share, shapeWeb and send read, and the
 * web share also uses the capture for its thumbnail. The panel only reports the chosen index to
 * the listener, and the caller decides which share to run. Each send creates and registers a new
 * API object.
 */
package com.android.huiyuan.helper.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.huiyuan.R;
import com.android.huiyuan.port.meigui.ShareOnLisenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.activity.base.BaseActivity;
import com.base.library.net.CommonUrl;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享到微信。buildBitmap 截下当前界面并弹出分享面板（0 微信好友，1 朋友圈），
 * 选中的位置交给 ShareOnLisenter，调用方再用 share(位置) 分享截图，
 * 或用 shapeWeb(位置) 分享邀请网页。
 */
public class ShareHelper {

    private ShareOnLisenter mListener;
    private BaseActivity mActivity;
    /**
     * The capture set by buildBitmap; it is both the shared image and the thumbnail source.
     */
    private Bitmap mBitmap;

    public static ShareHelper newInstance() {
        return new ShareHelper();
    }

    public ShareHelper setShareOnLisenter(ShareOnLisenter listener) {
        mListener = listener;
        return this;
    }

    public ShareHelper buildBitmap(BaseActivity activity) {
        mActivity = activity;
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1 when the decor view has not been laid out,
        // because createBitmap rejects zero sizes; such a capture is blank.
        mBitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.RGB_565);
        decor.draw(new Canvas(mBitmap));
        showPanel();
        return this;
    }

    private void showPanel() {
        final Dialog dialog = new Dialog(mActivity);
        LinearLayout panel = new LinearLayout(mActivity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        String[] items = {"微信好友", "朋友圈", "取消"};
        int pad = (int) (14 * mActivity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(mActivity);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancel, at index 2, only closes the panel; 0 and 1 go to the listener.
                    if (position < 2 && mListener != null) {
                        mListener.share(position);
                    }
                }
            });
            panel.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(panel);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** 分享邀请网页（带当前用户 id） */
    public void shapeWeb(int position) {
        WXWebpageObject web = new WXWebpageObject();
        // The invite link is the public root address followed by the logged-in user's id.
        web.webpageUrl = CommonUrl.ROOT_CODE_PUBLIC + UserInfoUtils.getUserInfo().getId();
        WXMediaMessage msg = new WXMediaMessage(web);
        msg.title = mActivity.getString(R.string.app_name);
        msg.description = mActivity.getString(R.string.invite_friend);
        send(msg, "webpage", position);
    }

    /** 分享截图 */
    public void share(int position) {
        send(new WXMediaMessage(new WXImageObject(mBitmap)), "img", position);
    }

    private void send(WXMediaMessage msg, String type, int position) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, CommonUrl.APP_ID, true);
        api.registerApp(CommonUrl.APP_ID);
        // The installation check comes before any thumbnail work, so nothing is built when WeChat
        // is missing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast(mActivity, "未安装微信");
            return;
        }
        // The thumbnail is 120 px wide and keeps the capture's aspect ratio; a 1080×1920 capture
        // gives 120×213, since integer division drops the fraction.
        Bitmap thumb = Bitmap.createScaledBitmap(mBitmap, 120, 120 * mBitmap.getHeight() / mBitmap.getWidth(), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type tag plus the current milliseconds gives each request its own transaction id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Position 0 goes to a chat, and any other position goes to Moments.
        req.scene = position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
