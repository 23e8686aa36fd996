/*
 * Android screen for editing the signed-in user's profile. initData asks the presenter for the
 * current profile, and getUserDeatilSuccess pours it into the form through initValue. Each field
 * is then changed through its own route: event-bus codes for dating range and career, a date
 * picker for birthday, popup lists for program, expected object, height and weight, and the
 * gallery for the avatar. The shared field type tells getChildView which popup content to build
 * and which TextView a choice writes to. The submit button validates the form in order and hands
 * every displayed value to the presenter's modifySelfDetail.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.ThreadTask;
import com.android.huiyuan.helper.utils.TimeHelper;
import com.android.huiyuan.port.meigui.CompleteMaterialView;
import com.android.huiyuan.presenter.meigui.CompleteMaterialPrsenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lvfq.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类的功能描述：
 * 修改资料
 */
public class UpdateMaterialActivity extends BaseAppActivity<CompleteMaterialView, CompleteMaterialPrsenter> implements CompleteMaterialView, CommonPopupWindow.ViewInterface {
    /**
     * Each view field below is filled by ButterKnife.bind in onCreate and stays null until that
     * call has run.
     */
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.iv_upload)
    ImageView mIvUpload;
    @BindView(R.id.cet_input_nick_name)
    ClearEditText mCetInputNickName;
    @BindView(R.id.ll_dating_range)
    LinearLayout mLlDatingRange;
    @BindView(R.id.tv_dating_range)
    TextView mTvDatingRange;
    @BindView(R.id.ll_bron)
    LinearLayout mLlBron;
    @BindView(R.id.tv_bron)
    TextView mTvBron;
    @BindView(R.id.ll_career)
    LinearLayout mLlCareer;
    @BindView(R.id.tv_career)
    TextView mTvCareer;
    @BindView(R.id.ll_dating_program)
    LinearLayout mLlDatingProgram;
    @BindView(R.id.tv_dating_program)
    TextView mTvDatingProgram;
    @BindView(R.id.ll_expected_object)
    LinearLayout mLlExpectedObject;
    @BindView(R.id.tv_expected_objec)
    TextView mTvExpectedObjec;
    @BindView(R.id.cet_weixin)
    ClearEditText mCetWeixin;
    @BindView(R.id.cet_qq)
    ClearEditText mCetQq;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.switch_img)
    ImageView mSwitchImg;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.ll_body_weight)
    LinearLayout mLlBodyWeight;
    @BindView(R.id.tv_body_weight)
    TextView mTvBodyWeight;
    @BindView(R.id.cet_self_introduction)
    ClearEditText mCetSelfIntroduction;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    /**
     * Holds the popup most recently created by showDialogDatingProgram or showDialogBodyHeight;
     * the sure, cancel and row listeners call dismiss on whatever this field holds at click time.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Selects the popup mode: 0 height, 1 weight, 2 dating program, 3 expected object.
     * onViewClicked sets it before a popup is shown, and getChildView and its listeners read it
     * later, so it must not change while a popup is open.
     */
    private int type;
    /**
     * Option lists built once in initData from string arrays. Each TestBean's select flag holds
     * the user's choice, and the same objects back every opening of the popup, so ticks carry over
     * from one opening to the next.
     */
    private List<TestBean> mDating_program;
    private List<TestBean> mExpected_object;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event code 1 fills the dating range and code 2 fills the career; both casts require the
        // event data to be a String.
        if (eventCenter.getEventCode() == 1) {
            String eventData = (String) eventCenter.getEventData();
            mTvDatingRange.setText(eventData);
        } else if (eventCenter.getEventCode() == 2) {
            String eventData = (String) eventCenter.getEventData();
            mTvCareer.setText(eventData);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity once the content view exists.
        ButterKnife.bind(this);
    }

    @Override
    public void initBefore(Bundle bundle) {
        // Makes the window draw under the status bar; initData then sizes and colours the mStatus
        // placeholder to fill that space.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        // Paints the status-bar placeholder opaque white (ARGB 0xffffffff).
        mStatus.setBackgroundColor(0xffffffff);
        mDating_program = new ArrayList<>();
        // Requests the saved profile; the result comes back through getUserDeatilSuccess, which
        // fills the form.
        getPresenter().getUserInfo();
        // One TestBean is made per array entry, in array order, so the popup rows follow the
        // resource order.
        String[] dating_programs = getResources().getStringArray(R.array.dating_program);
        for (String dating_program : dating_programs) {
            TestBean testBean = new TestBean();
            testBean.setName(dating_program);
            mDating_program.add(testBean);
        }
        mExpected_object = new ArrayList<>();
        String[] expected_objects = getResources().getStringArray(R.array.expected_object);
        for (String expected_object : expected_objects) {
            TestBean testBean = new TestBean();
            testBean.setName(expected_object);
            mExpected_object.add(testBean);
        }
    }

    @OnClick({R.id.ll_dating_range, R.id.ll_career, R.id.ll_expected_object, R.id.ll_dating_program,
            R.id.ll_bron, R.id.ll_height, R.id.ll_body_weight, R.id.login_tv, R.id.iv_upload, R.id.switch_img})
    public void onViewClicked(View view) {
        // Dispatches every bound click. The four popup cases set type first, because the popup's
        // content is built from it.
        switch (view.getId()) {
            case R.id.iv_upload:
                selectPicture();
                break;
            case R.id.ll_dating_range:
                // The int extra 0 or 1 is passed as "type" to the launched picker screen; the
                // chosen text returns to this screen through onReceiverEvent.
                Router.newIntent(getActivity()).to(SelectDatingRangeActivity.class).putInt("type", 0).launch();
                break;
            case R.id.ll_bron:
                // Birthday is picked as year-month-day and written as the formatted string, e.g.
                // "1990-05-01", which is later submitted unchanged.
                TimeHelper.YanghuPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new TimeHelper.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String dateStr) {
                        mTvBron.setText(dateStr);
                    }
                });
                break;
            case R.id.ll_career:
                Router.newIntent(getActivity()).to(SelectCareerActivity.class).putInt("type", 1).launch();
                break;
            case R.id.ll_dating_program:
                // Programs and expected objects share one popup layout; only type decides which
                // list and title getChildView uses.
                type = 2;
                showDialogDatingProgram();
                break;
            case R.id.ll_expected_object:
                type = 3;
                showDialogDatingProgram();
                break;
            case R.id.ll_height:
                // Height and weight share the bottom-sheet layout; type 0 or 1 picks the array and
                // the target TextView.
                type = 0;
                showDialogBodyHeight();
                break;
            case R.id.ll_body_weight:
                type = 1;
                showDialogBodyHeight();
                break;
            case R.id.login_tv:
                // Checks run top to bottom and the first failure shows its toast and returns, so
                // only one message appears per tap. The nickname must be 1 to 20 chars by
                // String.length, so a 21-char name is rejected here.
                if (EmptyUtils.isEmpty(mCetInputNickName.getText().toString()) || mCetInputNickName.getText().toString().length() > 20) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingshuru1dao20gezifu));
                    return;
                }
                if (EmptyUtils.isEmpty(mTvDatingRange.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingshuruyuehuifangwei));
                    return;
                }
                if (EmptyUtils.isEmpty(mTvBron.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingshezhishengri));
                    return;
                }
                if (EmptyUtils.isEmpty(mTvCareer.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingxuanzezhiye));
                    return;
                }
                if (EmptyUtils.isEmpty(mTvDatingProgram.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingxuanzejiemu));
                    return;
                }
                if (EmptyUtils.isEmpty(mTvExpectedObjec.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingshezhiqiwangduixiang));
                    return;
                }
                // At least one of WeChat or QQ must be filled; height, weight and
                // self-introduction are not checked and may be sent empty.
                if (EmptyUtils.isEmpty(mCetWeixin.getText().toString()) && EmptyUtils.isEmpty(mCetQq.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.shejiaozhanghaozhishao));
                    return;
                }
                // This local type hides the popup-mode field; it encodes the switch as 1 when
                // selected and 0 otherwise, the same mapping initValue reads from hidden_social.
                int type;
                if (mSwitchImg.isSelected()) {
                    type = 1;
                } else {
                    type = 0;
                }
                // Every value is sent exactly as shown, so program and expected object go as
                // comma-joined names such as "A,C".
                getPresenter().modifySelfDetail(mCetInputNickName.getText().toString(),
                        mTvDatingRange.getText().toString(), mTvBron.getText().toString(),
                        mTvCareer.getText().toString(), mTvDatingProgram.getText().toString(),
                        mTvExpectedObjec.getText().toString(),
                        mCetWeixin.getText().toString(), mCetQq.getText().toString(), type, mTvHeight.getText().toString(),
                        mTvBodyWeight.getText().toString(), mCetSelfIntroduction.getText().toString());

                break;
            case R.id.switch_img:
                switchImg();
                break;
        }
    }

    /**
     * 开关选择控制
     */
    private void switchImg() {
        // Flips the selected state; that state both drives the switch's look and becomes the 0/1
        // flag on submit.
        if (mSwitchImg.isSelected()) {
            mSwitchImg.setSelected(false);
        } else {
            mSwitchImg.setSelected(true);
        }
    }

    /**
     * 约会节目 / 期望对象
     */
    private void showDialogDatingProgram() {
        // Centred popup that ignores outside touches, so only the sure or cancel buttons close it.
        // Passing this activity as the ViewInterface is how getChildView wires up the inflated
        // layout.
        mCommonPopupWindow = new CommonPopupWindow.Builder(getActivity())
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(false)
                .setViewOnclickListener(this)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(R.layout.dialog_select_item_layout)
                .create();
        // Shown centred over root_layout with no offset.
        mCommonPopupWindow.showAtLocation((View) findViewById(R.id.root_layout), Gravity.CENTER, 0, 0);
    }


    /**
     * 身高体重
     */
    public void showDialogBodyHeight() {
        // Full-width bottom sheet that outside touches may close; a row tap also closes it in
        // getChildView.
        mCommonPopupWindow = new CommonPopupWindow.Builder(getActivity())
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_not_footer_select_item_layout)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setBackGroundLevel(0.5f)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Anchored to the bottom of root_layout with no offset.
        mCommonPopupWindow.showAtLocation((View) findViewById(R.id.root_layout), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 打开相册
     */
    private void selectPicture() {
        // Opens the gallery for one still image with a camera button, a fixed 1:1 crop and
        // compression; the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isGif(false)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .setOutputCameraPath(getExternalCacheDir().toString())// 自定义拍照保存路径,可不填
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks fall through with no change to the avatar.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The literal 188 is compared against the request code sent as
                // PictureConfig.CHOOSE_REQUEST; this branch runs only when the two are equal.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia listItem = CommonUtil.getListItem(selectList, 0);
                    // listItem is null when nothing came back, and then nothing is shown or
                    // uploaded.
                    if (listItem != null) {
                        String photoPath = listItem.getPath();
                        // The later check wins: an image both cropped and compressed uses the
                        // compress path, one only cropped uses the crop path, and otherwise the
                        // original path is used.
                        if (listItem.isCut()) {
                            photoPath = listItem.getCutPath();
                        }
                        if (listItem.isCompressed()) {
                            photoPath = listItem.getCompressPath();
                        }
                        List<String> loadPics = new ArrayList<>();
                        loadPics.add(photoPath);
                        // The chosen file is shown at once from local storage, then a one-element
                        // list is handed to the presenter for upload.
                        GlideUtils.with().error(R.mipmap.beijing).placeholder(R.mipmap.beijing).load(photoPath).into(mIvUpload);
                        getPresenter().upLoadFileList(loadPics);
                    }
                    break;
            }
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Wires the popup that was just inflated; the layout id separates the multi-select list
        // from the height/weight list.
        if (layoutResId == R.layout.dialog_select_item_layout) {
            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sure collects the names of ticked rows, each followed by a comma. For
                    // example, ticks on A and C build "A,C,", and trimming the last char gives
                    // "A,C".
                    String text;
                    StringBuilder stringBuilder = new StringBuilder();
                    switch (type) {
                        case 2://约会节目
                            for (TestBean dating_program : mDating_program) {
                                if (dating_program.isSelect()) {
                                    stringBuilder.append(dating_program.getName());
                                    stringBuilder.append(",");
                                }
                            }
                            // With no tick the toast shows and return skips dismiss, so the popup
                            // stays open for another try.
                            if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                                ToastUtils.showLongToast(getActivity(), getString(R.string.zhishaoxuanzeyige));
                                return;
                            }
                            text = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();
                            mTvDatingProgram.setText(text);
                            break;
                        case 3://期望对象
                            for (TestBean tagsBean : mExpected_object) {
                                if (tagsBean.isSelect()) {
                                    stringBuilder.append(tagsBean.getName());
                                    stringBuilder.append(",");
                                }
                            }
                            if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                                ToastUtils.showLongToast(getActivity(), getString(R.string.zhishaoxuanzeyige));
                                return;
                            }
                            text = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();
                            mTvExpectedObjec.setText(text);
                            break;

                    }
                    // Reached only after a non-empty selection was written, or when type was
                    // neither 2 nor 3.
                    mCommonPopupWindow.dismiss();
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup; ticks toggled while it was open stay set in
                    // the shared list.
                    mCommonPopupWindow.dismiss();
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            TextView textView = view.findViewById(R.id.tv_title);
            List<TestBean> tesstBeans;
            // Any type other than 2 falls to the expected-object list and title.
            if (type == 2) {
                tesstBeans = mDating_program;
                textView.setText(R.string.yuehui_jiemu);
            } else {
                tesstBeans = mExpected_object;
                textView.setText(R.string.qiwangduixiang);

            }
            // The adapter wraps the shared list directly, so toggling a row's flag changes the
            // same TestBean later read by the sure button. Ticked rows are drawn in the main
            // colour, the rest in the text colour.
            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_province_layout, tesstBeans) {
                @Override
                protected void convert(BaseViewHolder helper, TestBean item) {
                    helper.setText(R.id.text, item.getName());
                    if (item.isSelect()) {
                        helper.setTextColor(R.id.text, getResources().getColor(R.color.main_color));
                    } else {
                        helper.setTextColor(R.id.text, getResources().getColor(R.color.text_color));
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rows listen on type rather than on which list was bound; type stays
                            // fixed while the popup is open, so the two agree.
                            switch (type) {
                                case 2://约会节目
                                    // A progress dialog covers the count, which runs through
                                    // ThreadTask with the argument 10. Both outcomes post back
                                    // with runOnUiThread, dismiss the dialog there, and only then
                                    // touch views.
                                    getPresenter().showProgressDialog("");
                                    ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int selectNum = 0;
                                            for (TestBean testBean : getData()) {
                                                if (testBean.isSelect()) {
                                                    selectNum++;
                                                }
                                            }
                                            // Adding is allowed while fewer than 6 rows are
                                            // ticked, and unticking is always allowed. With 6
                                            // ticked, tapping an unticked row shows the limit
                                            // toast, while tapping a ticked row drops the count to
                                            // 5.
                                            if (selectNum < 6 || item.isSelect()) {
                                                boolean select = item.isSelect();
                                                item.setSelect(!select);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPresenter().dismissProgressDialog();
                                                        // Redraws every row so the tapped row's colour
                                                        // reflects its new flag.
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPresenter().dismissProgressDialog();
                                                        ToastUtils.showLongToast(getActivity(), getString(R.string.yuehuiefanwei));
                                                    }
                                                });

                                            }
                                        }
                                    }, 10);
                                    break;
                                case 3://期望对象
                                    getPresenter().showProgressDialog("");
                                    ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int selectNum = 0;
                                            for (TestBean testBean : getData()) {
                                                if (testBean.isSelect()) {
                                                    selectNum++;
                                                }
                                            }
                                            // Same flow as for programs, but the cap is 4: with 4
                                            // ticked, only unticking is accepted.
                                            if (selectNum < 4 || item.isSelect()) {
                                                boolean select = item.isSelect();
                                                item.setSelect(!select);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPresenter().dismissProgressDialog();
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPresenter().dismissProgressDialog();
                                                        ToastUtils.showLongToast(getActivity(), getString(R.string.zhinengxuanzesige));
                                                    }
                                                });

                                            }
                                        }
                                    }, 10);
                                    break;
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseQuickAdapter);
        } else if (layoutResId == R.layout.dialog_not_footer_select_item_layout) {
            // itemList stays null if type is neither 0 nor 1, and the adapter is then built with
            // no list.
            List<String> itemList = null;
            TextView textView = view.findViewById(R.id.tv_title);
            switch (type) {
                case 0://身高
                    // Arrays.asList wraps the resource array in a fixed-size list; the rows only
                    // read it.
                    itemList = Arrays.asList(getResources().getStringArray(R.array.body_height));
                    textView.setText(R.string.shengao);
                    break;
                case 1://体重
                    itemList = Arrays.asList(getResources().getStringArray(R.array.body_weight));
                    textView.setText(R.string.tizhong);
                    break;
            }
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_province_layout, itemList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.text, item);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row tap closes the sheet and writes the row's text into height or
                            // weight as picked by type.
                            mCommonPopupWindow.dismiss();
                            switch (type) {
                                case 0: //身高
                                    mTvHeight.setText(item);
                                    break;
                                case 1: //体重
                                    mTvBodyWeight.setText(item);
                                    break;
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseQuickAdapter);

        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_update_material_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // No view is given as the loading target.
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.bianjiziliao;
    }

    @Override
    public void getUserDeatilSuccess(LoginBean loginBean) {
        // Presenter callback for getUserInfo; it passes the profile's data part to initValue.
        initValue(loginBean.getData());
    }

    /**
     * 初始化值
     *
     * @param data
     */
    private void initValue(LoginBean.DataBean data) {
        // Loads the saved avatar URL, falling back to the same placeholder image on error or while
        // loading.
        GlideUtils.with().error(R.mipmap.beijing).placeholder(R.mipmap.beijing).load(data.getHeader_pic()).into(mIvUpload);
        mCetInputNickName.setText(data.getNick_name());
        mTvDatingRange.setText(data.getDating_addr());
        mTvBron.setText(data.getBirthday());
        mTvCareer.setText(data.getJob());
        // Only the displayed text is set here; the TestBean select flags in the option lists keep
        // their own state.
        mTvDatingProgram.setText(data.getDating_program());
        mTvExpectedObjec.setText(data.getDating_activity());
        mCetWeixin.setText(data.getWechat());
        mCetQq.setText(data.getQq());
        // hidden_social of 1 selects the switch and any other value clears it, so resubmitting
        // keeps the saved 0/1 value.
        if (data.getHidden_social() == 1) {
            mSwitchImg.setSelected(true);
        } else {
            mSwitchImg.setSelected(false);
        }
        // Height and weight are placed as returned and are sent back unchanged unless picked again
        // from the bottom sheet.
        mTvHeight.setText(data.getTall());
        mTvBodyWeight.setText(data.getWeight());
        mCetSelfIntroduction.setText(data.getUser_desc());
    }
}
