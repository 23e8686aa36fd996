/*
 * A frame that layers a full-size video surface, a centred avatar, a name label at the bottom
 * start and a quality label at the top end. All occupant data lives in plain fields. Setters that
 * change what is shown call refresh, which shows the avatar, name and quality only while a stream
 * id is set. The room and host references are only stored and cleared here. toExchangeView swaps
 * every occupant field with another slot and refreshes both, while each slot keeps its own texture
 * view.
 */
package com.android.huiyuan.wight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.huiyuan.bean.huiyuan.WatchListBean;
import com.android.huiyuan.glide.GlideUtils;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.Locale;

/**
 * 直播间的一个画面位：视频画面（TextureView）、占用者的头像和昵称、画面质量。
 * 没有流时为空闲；toExchangeView 与另一个画面位交换占用者。
 */
public class ViewLive extends FrameLayout {

    /**
     * Indexed by the quality code passed to setLiveQuality. Codes outside 0 to 3 give an empty
     * level label.
     */
    private static final String[] QUALITY = {"优", "良", "中", "差"};

    private final TextureView mTextureView;
    private final ImageView mAvatarView;
    private final TextView mNameView;
    private final TextView mQualityView;

    private Activity mActivityHost;
    private ZegoLiveRoom mZegoLiveRoom;
    private String mStreamID;
    private boolean mIsPublishView;
    private boolean mIsPlayView;
    private String mUserName;
    private String mAvatarUrl;
    private String mQuality;
    private int mZegoVideoViewMode;
    private boolean mNeedToSwitchFullScreen;

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 48 dp in pixels, for example 144 px at density 3, and sizes the square avatar.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAvatarView = new ImageView(context);
        addView(mAvatarView, new LayoutParams(size, size, Gravity.CENTER));
        mNameView = new TextView(context);
        mNameView.setTextColor(Color.WHITE);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        mQualityView = new TextView(context);
        mQualityView.setTextColor(Color.WHITE);
        mQualityView.setTextSize(10);
        addView(mQualityView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Called once so a new slot starts free, with the avatar hidden and both labels empty.
        refresh();
    }

    /** 按当前状态刷新头像、昵称和质量 */
    private void refresh() {
        boolean busy = !isFree();
        mAvatarView.setVisibility(busy ? VISIBLE : GONE);
        // The avatar is loaded only when the slot is busy and a URL is set. Otherwise the image is
        // cleared, so a freed or swapped slot shows no stale picture.
        if (busy && !TextUtils.isEmpty(mAvatarUrl)) {
            GlideUtils.with(getContext()).load(mAvatarUrl).transform(GlideUtils.getCircleTransformation()).into(mAvatarView);
        } else {
            mAvatarView.setImageDrawable(null);
        }
        mNameView.setText(busy && mUserName != null ? mUserName : "");
        mQualityView.setText(busy && mQuality != null ? mQuality : "");
    }

    public void setActivityHost(Activity activity) {
        mActivityHost = activity;
    }

    public void setZegoLiveRoom(ZegoLiveRoom zegoLiveRoom) {
        mZegoLiveRoom = zegoLiveRoom;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public String getStreamID() {
        return mStreamID;
    }

    public void setStreamID(String streamID) {
        // An empty or null id makes the slot display as free, but it leaves name, avatar and
        // quality in place, unlike setFree.
        mStreamID = streamID;
        refresh();
    }

    public boolean isFree() {
        return TextUtils.isEmpty(mStreamID);
    }

    /** 清空占用者，回到空闲 */
    public void setFree() {
        mStreamID = null;
        mIsPublishView = false;
        mIsPlayView = false;
        mUserName = null;
        mAvatarUrl = null;
        mQuality = null;
        mZegoVideoViewMode = 0;
        mNeedToSwitchFullScreen = false;
        refresh();
    }

    public boolean isPublishView() {
        return mIsPublishView;
    }

    /**
     * These role flags and the view-mode setter don't call refresh, since none of them is
     * displayed.
     */
    public void setPublishView(boolean publishView) {
        mIsPublishView = publishView;
    }

    public boolean isPlayView() {
        return mIsPlayView;
    }

    public void setPlayView(boolean playView) {
        mIsPlayView = playView;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
        refresh();
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setUserAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
        refresh();
    }

    /** 用观众列表里与本流 id（即用户 id）相同的人的昵称和头像 */
    public void setUserNameList(WatchListBean watchListBean) {
        // Returns while the slot is free, because the comparison below needs a non-null stream id.
        if (isFree() || watchListBean == null || watchListBean.getData() == null) {
            return;
        }
        for (WatchListBean.DataBean bean : watchListBean.getData()) {
            // The loop has no break, so if several entries match, the last one wins. A matching
            // entry with a null nickname or avatar overwrites the stored value.
            if (mStreamID.equals(String.valueOf(bean.getUser_id()))) {
                mUserName = bean.getNickname();
                mAvatarUrl = bean.getAvatar();
            }
        }
        refresh();
    }

    /** quality：0 优 1 良 2 中 3 差 */
    public void setLiveQuality(int quality, double videoFPS, double videoBitrate) {
        String level = quality >= 0 && quality < QUALITY.length ? QUALITY[quality] : "";
        // Example: quality 1, 24.96 fps and bitrate 800.0 give "良 25.0fps 800.0kb/s" with %.1f
        // rounding. The decimal separator follows the default locale.
        mQuality = String.format(Locale.getDefault(), "%s %.1ffps %.1fkb/s", level, videoFPS, videoBitrate);
        refresh();
    }

    public void setZegoVideoViewMode(boolean needToSwitchFullScreen, int mode) {
        mNeedToSwitchFullScreen = needToSwitchFullScreen;
        mZegoVideoViewMode = mode;
    }

    public int getZegoVideoViewMode() {
        return mZegoVideoViewMode;
    }

    public boolean isNeedToSwitchFullScreen() {
        return mNeedToSwitchFullScreen;
    }

    /** 与另一个画面位交换占用者（流、身份、昵称、头像、质量和显示模式） */
    public void toExchangeView(ViewLive other) {
        // All values are copied to locals first, so the other slot can still receive them after
        // this slot has been overwritten.
        String streamID = mStreamID;
        boolean publish = mIsPublishView, play = mIsPlayView, full = mNeedToSwitchFullScreen;
        String name = mUserName, avatar = mAvatarUrl, quality = mQuality;
        int mode = mZegoVideoViewMode;

        mStreamID = other.mStreamID;
        mIsPublishView = other.mIsPublishView;
        mIsPlayView = other.mIsPlayView;
        mNeedToSwitchFullScreen = other.mNeedToSwitchFullScreen;
        mUserName = other.mUserName;
        mAvatarUrl = other.mAvatarUrl;
        mQuality = other.mQuality;
        mZegoVideoViewMode = other.mZegoVideoViewMode;

        other.mStreamID = streamID;
        other.mIsPublishView = publish;
        other.mIsPlayView = play;
        other.mNeedToSwitchFullScreen = full;
        other.mUserName = name;
        other.mAvatarUrl = avatar;
        other.mQuality = quality;
        other.mZegoVideoViewMode = mode;

        // Only the fields move. Each slot keeps its own texture view, and the room and host
        // references are not swapped.
        refresh();
        other.refresh();
    }

    /** 页面关闭时调用 */
    public void destroy() {
        // setFree runs first, so the labels clear before the references are dropped.
        setFree();
        mActivityHost = null;
        mZegoLiveRoom = null;
    }
}
