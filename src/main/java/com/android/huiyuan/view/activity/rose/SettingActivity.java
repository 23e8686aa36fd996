/*
 * Drives the settings screen: it shows the user's phone number and the size of the app cache
 * directory, and reacts to taps on four rows. Taps on the password and message rows open other
 * screens through Router. The cache and logout rows first ask for confirmation in a two-button
 * dialog. Cache clearing runs in the dialog callback and reports success or failure to the private
 * handler as message code 1 or 2, one second later. The handler then dismisses the progress
 * dialog, and on success it also resets the size label.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.SettingView;
import com.android.huiyuan.presenter.meigui.SettingPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.DataCleanManager;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;

import java.io.File;

public class SettingActivity extends BaseAppActivity<SettingView, SettingPresenter> implements SettingView {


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
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.user_phone)
    TextView mUserPhone;
    @BindView(R.id.update_password_ll)
    LinearLayout mUpdatePasswordLl;
    @BindView(R.id.cache_tv)
    TextView mCacheTv;
    @BindView(R.id.qinglihuancun_ll)
    LinearLayout mQinglihuancunLl;
    @BindView(R.id.ll_xieyi)
    LinearLayout mLlXieyi;
    @BindView(R.id.login_out_ll)
    LinearLayout mLoginOutLl;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;


    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Makes the window draw behind the status bar; the mStatus view below then fills that
        // space.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // Sizes the placeholder view to the status bar height and paints it white, so the
        // transparent bar shows a white strip.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));

        // Appends the string resource directly to the stored phone number, with no separator.
        mTvUserPhone.setText(UserInfoUtils.getUserInfo().getUser_phone() + getResources().getString(R.string.jinzijikejian));

        // Only the app's internal cache directory is measured, so the label reflects that folder
        // alone.
        File file = new File(getActivity().getCacheDir().getPath());
        try {
            String totalCacheSize = DataCleanManager.getCacheSize(file);
            mCacheTv.setText(totalCacheSize);

        } catch (Exception e) {
            // If measuring fails, the error is only logged and the label keeps whatever text the
            // layout gave it.
            e.printStackTrace();
        }



    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers to the inflated layout; any use of those
        // fields before this call sees null.
        ButterKnife.bind(this);
    }

    /**
     * All four rows share this handler and are told apart by view id; these ids match the
     * listeners installed in SettingActivity_ViewBinding.
     */
    @OnClick({R.id.update_password_ll, R.id.qinglihuancun_ll, R.id.login_out_ll,R.id.message_send_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_password_ll:
                Router.newIntent(this).to(UpdatePasswordActivity.class).launch();
                break;
            case R.id.qinglihuancun_ll:
                DialogUtil.showmyDialog((BaseAppActivity) getActivity(),
                        "确定是否清除缓存",
                        "清理缓存将会删除使用过程中产生的临时文件,以减少手机存储空间的占用,不会对您的使用造成影响"
                        , "取消", "确定", new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                // what starts at 0 and is set to 1 on success or 2 on failure,
                                // matching the handler's two cases.
                                Message message = new Message();
                                // The progress dialog is shown before clearing starts and is only
                                // dismissed by the handler.
                                getPresenter().showProgressDialog("正在清理数据...");
                                try {
                                    DataCleanManager.clearAllCache(getActivity());
                                    message.what = 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message.what = 2;
                                }
                                // Posting with a 1000 ms delay keeps the progress dialog up for
                                // about a second, even when clearing finishes at once.
                                handler.sendMessageDelayed(message, 1000);
                            }

                            @Override
                            public void onLeft() {
                            }
                        });
                break;
            case R.id.login_out_ll:
                DialogUtil.showmyDialog(this,
                        "提示",
                        "是否确认退出登录"
                        , "取消", "确认", new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                // Logout itself is left to the presenter; this screen does nothing
                                // more after the confirm tap.
                                getPresenter().loginOut();
                            }

                            @Override
                            public void onLeft() {
                            }
                        });
                break;
            case R.id.message_send_ll:
                Router.newIntent(getActivity()).to(MessageSendSettingActivity.class).launch();
                break;
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Created without a Looper argument, so it runs messages on the looper of the thread that
     * builds the activity, normally the main thread, which lets it touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    getPresenter().dismissProgressDialog();
                    // The message arrives a second later, so the field is checked in case the
                    // bindings were cleared in the meantime.
                    if (null != mCacheTv) {
                        // The label is set to a fixed zero size rather than measured again.
                        mCacheTv.setText("0.0KB");
                    }
                    break;

                // On failure only the dialog is closed; the size label keeps its old value.
                case 2:
                    getPresenter().dismissProgressDialog();
                    break;
            }

        };
    };

    @Override
    public View getLoadingTargeView() {
        // No loading target view is supplied for this screen.
        return null;
    }
}
