/*
 * Real-name verification screen: the user types a name and an ID number, and a tap on textView247
 * either starts the library's interactive face capture or calls the real-name check directly,
 * depending on the stored user's verification flag. The face capture reports back through
 * onActivityResult, and its picture is compared against the typed name and ID. A score of 0.7 or
 * more passes the data to the presenter's validations. The direct check passes the data to the
 * presenter's id_card when its result is "1". The passing face-compare path leaves the progress
 * dialog showing when it hands over; every other callback path closes it.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.RealNameAuthModel;
import com.android.huiyuan.bean.huiyuan.ImageCompareModel;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanVerifiedView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanVerifiedPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.weight.ClearEditText;

import java.text.DecimalFormat;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.util.Constant;
import library.cdpdata.com.cdplibrary.util.GsonUtils;
import library.cdpdata.com.cdplibrary.util.IntentUtils;

public class HuiyuanVerifiedActivity extends BaseAppActivity<HuiyuanVerifiedView, HuiyuanVerifiedPresenter> implements HuiyuanVerifiedView {

    @BindView(R.id.imageView69)
    ImageView mImageView69;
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
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView244)
    TextView mTextView244;
    @BindView(R.id.clearEditText4)
    ClearEditText mClearEditText4;
    @BindView(R.id.textView245)
    TextView mTextView245;
    @BindView(R.id.textView246)
    TextView mTextView246;
    @BindView(R.id.clearEditText5)
    ClearEditText mClearEditText5;
    @BindView(R.id.textView247)
    TextView mTextView247;
    @BindView(R.id.constraintLayout10)
    ConstraintLayout mConstraintLayout10;
    @BindView(R.id.textView248)
    TextView mTextView248;
    @BindView(R.id.textView249)
    TextView mTextView249;

    @Override
    public void initBefore(Bundle savedInstanceState) {
        initCDPDataApi("YOUR_CDP_APP_ID");
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_verified_layout;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.verified;
    }

    @NonNull
    @Override
    public HuiyuanVerifiedPresenter createPresenter() {
        return new HuiyuanVerifiedPresenter();
    }

    @Override
    protected void onReceiverEvent(EventCenter cevent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate; the click handler and both callbacks read
        // mClearEditText4 and mClearEditText5 through these bindings.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.textView247)
    public void onViewClicked() {
        // Both fields are checked untrimmed, so a name made only of spaces passes. The name is
        // checked first, and at most one toast is shown per tap.
        if (EmptyUtils.isEmpty(mClearEditText4.getText().toString())) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.please_input_real_name));

            return;
        }
        if (EmptyUtils.isEmpty(mClearEditText5.getText().toString())) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.please_input_card_num));
            return;
        }
        // A verification flag of 1 sends the user to face capture, whose result arrives in
        // onActivityResult; any other value, including 0, goes straight to the real-name check.
        if (UserInfoUtils.getUserInfo().getVerification() == 1){//一致性认证
            CDPDataApi.getInstance().startInteractiveActivity(this, getApplicationContext());
        }else {//最终认证
            realNameAuth(mClearEditText4.getText().toString(), mClearEditText5.getText().toString());//认证
        }
    }

    private void realNameAuth(final String name, final String id) {
        // Both callbacks dismiss this dialog, so every outcome of the call ends with it closed.
        getPresenter().showProgressDialog("");
        Constant.KEY1882LINETWO ="YOUR_CDP_API_KEY";
        CDPDataApi.getInstance().callRealNameAuthApi(name, id, 2, new CallBackListener() {
            @Override
            public void onSuccess(String data) {
                getPresenter().dismissProgressDialog();
                BaseModel model = GsonUtils.getInstance().fromJson(data, RealNameAuthModel.class);
                Log.d("hyq", data);
                // A null data object means the response carried no result, so its msg text is
                // shown to the user instead.
                if (model.data == null) {
                    ToastUtils.showLongToast(getActivity(), model.msg);
                } else {
                    // Result "1" passes the same name and ID to the presenter's id_card, "2" shows
                    // the failure text, and any other value shows the exception text.
                    if (((RealNameAuthModel) model.data).result.equals("1")) {
                        getPresenter().id_card(name, id);
                    } else if(((RealNameAuthModel) model.data).result.equals("2")){
                        ToastUtils.showLongToast(getActivity(),  getString(R.string.verified_fail));
                    }else {
                        ToastUtils.showLongToast(getActivity(),  getString(R.string.verified_exception));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only the dialog is closed here; the failure message is dropped, so the user sees
                // no toast.
                getPresenter().dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result returning to this activity is treated as
        // coming from the face capture. RESULT_OK reads the captured picture back through
        // IntentUtils and starts the comparison, and any other code is mapped to a message.
        if (resultCode == RESULT_OK) {
            certification(IntentUtils.getBimmapFromPath());
        } else {
            showErrorMessage(resultCode);
        }
    }

    /*人脸比对*/
    private void certification(final Bitmap bitmap) {
        // This dialog stays open on the passing path and is closed on every other path below.
        getPresenter().showProgressDialog("");
        CDPDataApi.getInstance().callImageCompareGroupApi(
                mClearEditText4.getText().toString(),
                mClearEditText5.getText().toString(),
                bitmap, 2, new CallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        BaseModel model = GsonUtils.getInstance().fromJson(data, ImageCompareModel.class);
                        Log.d("hyq", data);
                        if (model.data == null) {
                            getPresenter().dismissProgressDialog();
                            ToastUtils.showLongToast(getActivity(), model.msg);
                        } else {
                            // The raw score is tested against the threshold. The two-decimal
                            // format is used only for display, so 0.6962 does not pass.
                            DecimalFormat df = new DecimalFormat("######0.00");
                            // For example, a score of 0.85 passes to validations with the bitmap
                            // and 0.5 shows the mismatch toast. Exactly 0.0 is handled on its own
                            // and shows the similarity as formatted by df, "0.00".
                            if (((ImageCompareModel) model.data).score != 0.0) {
                                /*比对结果大于等于0.7才通过*/
                                if (((ImageCompareModel) model.data).score >= 0.7) {//>=0.7：可以判断为本人
                                    // The name and ID are read from the fields again here, when
                                    // the callback runs, rather than taken from the values that
                                    // started the capture.
                                    getPresenter().validations(mClearEditText4.getText().toString(), mClearEditText5.getText().toString(), bitmap);
                                } else {
                                    getPresenter().dismissProgressDialog();
                                    ToastUtils.showLongToast(getActivity(), "检测不一致");
                                }
                            } else {
                                getPresenter().dismissProgressDialog();
                                ToastUtils.showLongToast(getActivity(), "匹配相似度：" + df.format(((ImageCompareModel) model.data).score));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getPresenter().dismissProgressDialog();
                        // As in realNameAuth, a failure shows no toast, and the message only goes
                        // to the log.
                        Log.d("hyq", msg);
                    }
                });
    }

    /*人脸识别失败返回*/
    private void showErrorMessage(int errorMessageType) {
        // -1 marks a code that has no message; it is tested after the switch so that unknown codes
        // show nothing.
        int resId = -1;
        // For example, resultCode 9 shows txt_error_timeout, while 13, 15 or 21 leave resId at -1
        // and no toast appears. Codes 17 and 18 share the license message with 8. Code 0, which
        // Android uses for RESULT_CANCELED, maps to the cancel text.
        switch (errorMessageType) {
            case 16:
                resId = R.string.txt_error_action_over;
                break;
            case 19:
                resId = R.string.txt_error_face_cover_detecting;
                break;
            case 0:
                resId = R.string.txt_error_canceled;
                break;
            case 2:
                resId = R.string.txt_error_permission;
                break;
            case 3:
                resId = R.string.txt_error_camera;
                break;
            case 4:
                resId = R.string.txt_error_license_not_found;
                break;
            case 5:
                resId = R.string.txt_error_state;
                break;
            case 6:
                resId = R.string.txt_error_license_expire;
                break;
            case 7:
                resId = R.string.txt_error_license_package_name;
                break;
            case 8:
                resId = R.string.txt_error_license;
                break;
            case 9:
                resId = R.string.txt_error_timeout;
                break;
            case 10:
                resId = R.string.txt_error_model;
                break;
            case 11:
                resId = R.string.txt_error_model_not_found;
                break;
            case 12:
                resId = R.string.error_api_key_secret;
                break;
            case 14:
                resId = R.string.error_server;
                break;
            case 17:
            case 18:
                resId = R.string.txt_error_license;
                break;
            case 20:
                resId = R.string.txt_error_server_timeout;
                break;
            case 22:
                resId = R.string.invalid_arguments;
                break;
            case 23:
                resId = R.string.txt_error_action_fail;
                break;
        }
        if (resId > -1) {
            ToastUtils.showLongToast(getActivity(), getString(resId));
        }
    }


}
