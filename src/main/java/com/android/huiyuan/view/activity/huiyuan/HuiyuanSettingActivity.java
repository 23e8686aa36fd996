/*
 * Runs the settings screen: on open it shows the size of the app cache directory, and taps lead to
 * changing the phone number or password, a block list, logout, or cache clearing. Logout and cache
 * clearing each ask for confirmation in a dialog first. Cache clearing runs on the click thread,
 * then posts a message that the handler receives one second later; the handler dismisses the
 * progress dialog and, on success, resets the size text.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.port.meigui.SettingView;
import com.android.huiyuan.presenter.meigui.SettingPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.DataCleanManager;
import com.base.library.util.router.Router;

import java.io.File;

public class HuiyuanSettingActivity extends BaseAppActivity<SettingView, SettingPresenter> implements SettingView {
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView68)
    ImageView mImageView68;
    @BindView(R.id.textView232)
    TextView mTextView232;
    @BindView(R.id.constraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.imageView66)
    ImageView mImageView66;
    @BindView(R.id.textView229)
    TextView mTextView229;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.imageView67)
    ImageView mImageView67;
    @BindView(R.id.textView230)
    TextView mTextView230;
    @BindView(R.id.textView231)
    TextView mTextView231;
    @BindView(R.id.textView233)
    TextView mTextView233;
    @BindView(R.id.constraintLayout_2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.linearLayout6)
    LinearLayout mLinearLayout6;
    /**
     * Created without a looper argument, so it handles messages on the thread that constructs the
     * activity. A what of 1 means clearing succeeded, and 2 means it threw.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getPresenter().dismissProgressDialog();
                    // The null check skips the update if the bound field has already been cleared
                    // when the delayed message arrives.
                    if (null != mTextView233)
                        mTextView233.setText("0.0KB");
                    break;
                case 2:
                    // On failure, the old size text stays as it was.
                    getPresenter().dismissProgressDialog();
            }

        }
    };

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initData() {
        // Measures the internal cache directory; if sizing throws, the text keeps its layout
        // value.
        File file = new File(getActivity().getCacheDir().getPath());
        try {
            mTextView233.setText(DataCleanManager.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    @NonNull
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_setting_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated fields and click methods; it runs after super.onCreate,
        // so the layout must be set by then.
        ButterKnife.bind(this);
    }

    /**
     * Five ids are wired here; constraintLayout4 has no bound field but still routes to the block
     * list.
     */
    @OnClick({R.id.constraintLayout, R.id.constraintLayout1, R.id.textView232, R.id.constraintLayout_2, R.id.constraintLayout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout:
                //更换手机号
                Router.newIntent(getActivity()).to(HuiyuanChangePhoneActivity.class).launch();
                break;
            case R.id.constraintLayout1:
                //修改密码
                Router.newIntent(getActivity()).to(HuiyuanUpdatePasswordActivity.class).launch();
                break;
            case R.id.textView232:
                //退出登录
                DialogUtil.showmyDialog(this, "提示", "是否确认退出登录", "取消", "确认", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // Only the right (confirm) button logs out; the left callback does
                        // nothing.
                        getPresenter().loginOut();
                    }
                });

                break;
            case R.id.constraintLayout_2:
                DialogUtil.showmyDialog((BaseAppActivity) getActivity(), "确定是否清除缓存", "清理缓存将会删除使用过程中产生的临时文件,以减少手机存储空间的占用,不会对您的使用造成影响", "取消", "确定", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // The message is created before the try so whichever branch runs can set
                        // what before it is sent.
                        final Message msg = new Message();
                        getPresenter().showProgressDialog("正在清理数据...");
                        try {
                            // Clearing runs synchronously on the click thread, before the message
                            // is queued.
                            DataCleanManager.clearAllCache(getActivity());
                            msg.what = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.what = 2;
                        }
                        // The one-second delay keeps the progress dialog visible for at least that
                        // long, even when clearing finishes at once.
                        handler.sendMessageDelayed(msg, 1000);
                    }
                });

                break;
            case R.id.constraintLayout4:
                Router.newIntent(getActivity()).to(HuiyuanPingbiListActivity.class).launch();
                break;
            default:
                break;
        }
    }
}
