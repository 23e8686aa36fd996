/*
 * Shows the signed-in user's real-person verification state and lets them pick, compress and
 * upload a verification video. initData loads the user record into mUserInfo, and setStatus turns
 * its is_real value into the login_tv label and decides whether linearLayout_2 is shown.
 * onViewClicked reads the same value to choose between calling the presenter's Openvideo and
 * showing a toast. Media picker results with request code 189 are compressed on a worker thread,
 * then displayed and passed to the presenter for upload on the main thread. checkReal moves the
 * local state to 2 and redraws.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.CertificationCenterView;
import com.android.huiyuan.presenter.meigui.CertificationPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ThreadUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own CertificationCenterView, with checkReal as the callback from that interface.
 */
public class CertifictionCenterActivity extends BaseAppActivity<CertificationCenterView, CertificationPresenter>
        implements CertificationCenterView {
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView2)
    ImageView mImageView2;
    @BindView(R.id.textView18)
    TextView mTextView18;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.linearLayout_1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.tv_app_number)
    TextView mTvAppNumber;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.linearLayout_2)
    LinearLayout mLinearLayout2;
    /**
     * Assigned in initData and changed by checkReal; setStatus and onViewClicked both dereference
     * it, so they rely on initData having run first.
     */
    private LoginBean.DataBean mUserInfo;
    @Override
    public void checkReal() {
        // Only the local record changes, to the state that setStatus labels with
        // zhengzairenzhonzhon; nothing is reloaded from UserInfoUtils.
        mUserInfo.setIs_real(2);
        setStatus();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // mStatus fills the status bar area that initBefore made transparent; CommonUtil sizes it
        // and it is painted white.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));

        // The app name and the user code are joined with no separator, so an app name "X" and code
        // 1234 give "X1234".
        mTvAppNumber.setText(getString(R.string.app_name) + UserInfoUtils.getUserInfo().getUser_code());
        mUserInfo = UserInfoUtils.getUserInfo();
        setStatus();
    }

    /**
     * States 0 and any unlisted value share one label, and 1 and 2 each have their own. Only 3
     * shows linearLayout_2 with its status text and reason. Every branch sets the visibility
     * explicitly, so a later call, for example after checkReal, hides the panel again.
     */
    private void setStatus() {
        switch (mUserInfo.getIs_real()) {
            case 0:
                mLoginTv.setText(R.string.shangchuanrenzhenshipin);
                mLinearLayout2.setVisibility(View.GONE);
                break;
            case 1:
                mLoginTv.setText(R.string.ninyirenzhenchengong);
                mLinearLayout2.setVisibility(View.GONE);

                break;
            case 2:
                mLoginTv.setText(R.string.zhengzairenzhonzhon);
                mLinearLayout2.setVisibility(View.GONE);

                break;
            case 3:
                mLoginTv.setText(R.string.chongxinshanchuanren);
                mLinearLayout2.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.renzhengdaichongti);
                // The reason comes from a fresh UserInfoUtils read, not from mUserInfo.
                mTvReason.setText(UserInfoUtils.getUserInfo().getCheck_real_desc());
                break;
            default:
                mLoginTv.setText(R.string.shangchuanrenzhenshipin);
                mLinearLayout2.setVisibility(View.GONE);

                break;
        }
    }

    @NonNull
    @Override
    public CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CertifictionCenterActivity_ViewBinding and hooks
        // login_tv's click to onViewClicked.
        ButterKnife.bind(this);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_certification_center_layout;
    }


    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @Override
    public int getTopTitle() {
        return R.string.renzhenzhonxin;
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 with RESULT_OK returns without further work. Code 189 with RESULT_OK carries
        // picker results to compress and upload. Any other code, or a result other than RESULT_OK,
        // only reaches the superclass.
        if (requestCode == 100 &&
                resultCode == RESULT_OK) {
            if (EmptyUtils.isNotEmpty(data)) {
                //有数据返回

            }
            return;
        } else if (requestCode == 189 &&
                resultCode == RESULT_OK) {
            // Declared final so the worker Runnable below can capture the list.
            final List<LocalMedia> selectVideoList;
            if (requestCode == 189) {
                // 图片、视频、音频选择结果回调
                selectVideoList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia lm : selectVideoList) {
                    Log.i("視頻-----》", lm.getPath());
                }
                // An empty selection skips both the progress dialog and the worker thread.
                if (EmptyUtils.isNotEmpty(selectVideoList)) {
                    //子线程中执行
                    getPresenter().showProgressDialog("");
                    // Compression runs off the main thread; the image view and presenter are only
                    // touched inside runOnMainThread callbacks.
                    ThreadUtils.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            for(int i=0;i<selectVideoList.size();i++) {
                                // Each item gets its own retriever, released in finally whether
                                // compression succeeds or throws.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                try {
                                    Uri videoUri = Uri.parse(selectVideoList.get(i).getPath());
                                    if (Build.VERSION.SDK_INT >= 14)
                                        retriever.setDataSource(selectVideoList.get(i).getPath());
                                    else
                                        retriever.setDataSource(MyApplication.getContext(), videoUri);
                                    // Both dimensions arrive as strings and are parsed as
                                    // compressVideo's output size, so the output keeps the source
                                    // dimensions. A missing value makes Integer.parseInt throw
                                    // NumberFormatException, which the RuntimeException branch
                                    // below catches.
                                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
                                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
                                    // Output is written to the public Pictures directory at a
                                    // bitrate of 450 * 1000 = 450000.
                                    String path = SiliCompressor.with(MyApplication.getContext()).compressVideo(selectVideoList.get(i).getPath(),
                                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), Integer.parseInt(width), Integer.parseInt(height), 450 * 1000);
                                    // Storing the compressed path on the LocalMedia is how the
                                    // main-thread step finds the file.
                                    selectVideoList.get(i).setCompressPath(path);
                                    // Only the pass for the last index posts the finishing step.
                                    // With three videos this happens after index 2 is compressed,
                                    // and the step displays and uploads the compressed file of
                                    // index 0.
                                    if(i==selectVideoList.size()-1){
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlideUtils.with().load(selectVideoList.get(0).getCompressPath()).into(mImageView2);
                                                getPresenter().dismissProgressDialog();
                                                List<String> s = new ArrayList<>();
                                                s.add(selectVideoList.get(0).getCompressPath());
                                                // The presenter receives a one-element list holding
                                                // that single compressed path.
                                                getPresenter().upLoadFileList(s);
                                            }
                                        });
                                    }
                                } catch (URISyntaxException | RuntimeException e) {
                                    e.printStackTrace();
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getPresenter().dismissProgressDialog();
                                        }
                                    });

                                } finally {
                                    releaseQuietly(retriever);
                                }
                            }
                        }
                    });
                }
                return;
            }
        }
    }

    /**
     * Release errors are printed and swallowed, so the finally block cannot throw out of the loop.
     */
    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same is_real switch as setStatus. States 0 and 3 call Openvideo with this activity.
     * States 1 and 2 toast the string setStatus shows for them, and any other value toasts the
     * state-0 string.
     */
    @OnClick(R.id.login_tv)
    public void onViewClicked() {
        switch (mUserInfo.getIs_real()){
            case 0:
                getPresenter().Openvideo(this);
                break;
            case 1:
                ToastUtils.showLongToast(MyApplication.getContext(), getResources().getString(R.string.ninyirenzhenchengong));
                break;
            case 2:
                ToastUtils.showLongToast(MyApplication.getContext(), getResources().getString(R.string.zhengzairenzhonzhon));
                break;
            case 3:
                getPresenter().Openvideo(this);
                break;
            default:
                ToastUtils.showLongToast(MyApplication.getContext(), getResources().getString(R.string.shangchuanrenzhenshipin));
                break;
        }

    }

}
