/*
 * Collects profile details for a dating profile and submits them through the presenter: nickname,
 * dating range, birthday, career, dating programs, expected partner types, WeChat or QQ, height,
 * weight and self-introduction. Tapping a row opens one of three kinds of picker: a date picker,
 * another activity whose choice comes back as an EventCenter event, or a popup list. The shared
 * `type` field records which popup list is open, so one `getChildView` callback and its click
 * handlers know which list to read and which TextView to fill. An avatar chosen with
 * PictureSelector comes back through `onActivityResult`, where it is shown as a circle and
 * uploaded. Submitting checks the required fields in a fixed order and stops at the first failure.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Intent;
import android.graphics.Color;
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
 * 完善资料
 */
public class CompleteMaterialActivity extends BaseAppActivity<CompleteMaterialView, CompleteMaterialPrsenter> implements CompleteMaterialView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.iv_upload)
    ImageView mIvUpload;
    @BindView(R.id.cet_input_nick_name)
    ClearEditText mCetInputNickName;
    @BindView(R.id.tv_dating_range)
    TextView mTvDatingRange;
    @BindView(R.id.ll_dating_range)
    LinearLayout mLlDatingRange;
    @BindView(R.id.tv_bron)
    TextView mTvBron;
    @BindView(R.id.ll_bron)
    LinearLayout mLlBron;
    @BindView(R.id.tv_career)
    TextView mTvCareer;
    @BindView(R.id.ll_career)
    LinearLayout mLlCareer;
    @BindView(R.id.tv_dating_program)
    TextView mTvDatingProgram;
    @BindView(R.id.ll_dating_program)
    LinearLayout mLlDatingProgram;
    @BindView(R.id.tv_expected_objec)
    TextView mTvExpectedObjec;
    @BindView(R.id.ll_expected_object)
    LinearLayout mLlExpectedObject;
    @BindView(R.id.cet_weixin)
    ClearEditText mCetWeixin;
    @BindView(R.id.cet_qq)
    ClearEditText mCetQq;
    @BindView(R.id.switch_img)
    ImageView mSwitchImg;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.tv_body_weight)
    TextView mTvBodyWeight;
    @BindView(R.id.ll_body_weight)
    LinearLayout mLlBodyWeight;
    @BindView(R.id.cet_self_introduction)
    ClearEditText mCetSelfIntroduction;
    @BindView(R.id.login_tv)
    TextView mLoginTv;

    /**
     * Holds the most recently created popup. The confirm, cancel and list-item handlers dismiss
     * whichever popup this field points to, so it is reassigned each time a dialog is opened.
     */
    private CommonPopupWindow mCommonPopupWindow;

    /**
     * Selects which dialog content is active: 0 is height, 1 is weight, 2 is dating program and 3
     * is expected object. `onViewClicked` must set it before showing a popup, because
     * `getChildView` and the item click handlers read it later.
     */
    private int type;

    /**
     * Built once in `initData` and kept for the life of the activity. Each item's select flag
     * therefore survives between openings of the popup, and the popup reopens with earlier choices
     * still marked.
     */
    private List<TestBean> mDating_program;
    private List<TestBean> mExpected_object;

    @Override
    protected void onReceiverEvent(EventCenter event) {
        // Code 1 carries the chosen dating range and code 2 the chosen career, both returned from
        // the activities launched in `onViewClicked`. The event data must be a String for the cast
        // to succeed. Other codes are ignored.
        if (event.getEventCode() == 1) {
            String choiceDatingRange = (String) event.getEventData();
            mTvDatingRange.setText(choiceDatingRange);
        } else if (event.getEventCode() == 2) {
            String choiceCareer = (String) event.getEventData();
            mTvCareer.setText(choiceCareer);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_complete_material_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.complete_material;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public void initData() {
        // Sizes the status placeholder view to the status bar height, because `initBefore` made
        // the window transparent behind the status bar.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(Color.WHITE);
        // Wraps each string-array entry in a TestBean so every option can carry its own selection
        // flag for the multi-select popup.
        mDating_program = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.dating_program);
        for (String s : stringArray) {
            TestBean testBean = new TestBean();
            testBean.setName(s);
            mDating_program.add(testBean);
        }
        mExpected_object = new ArrayList<>();
        String[] stringArray1 = getResources().getStringArray(R.array.expected_object);
        for (String s : stringArray1) {
            TestBean testBean = new TestBean();
            testBean.setName(s);
            mExpected_object.add(testBean);
        }
    }

    @Override
    public void initListener() {

    }

    @NonNull
    @Override
    public CompleteMaterialPrsenter createPresenter() {
        return new CompleteMaterialPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method. Until this call those fields
        // are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.switch_img, R.id.ll_bron, R.id.ll_career, R.id.ll_dating_program, R.id.ll_expected_object, R.id.ll_dating_range, R.id.ll_body_weight, R.id.ll_height, R.id.iv_upload, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                selectPicture();
                break;

            case R.id.login_tv:
                // Nickname must be 1 to 20 characters. For example, a 21-character name shows the
                // toast and nothing is submitted.
                if (EmptyUtils.isEmpty(mCetInputNickName.getText().toString()) || mCetInputNickName.getText().toString().length() > 20) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingshuru1dao20gezifu));
                    return;
                }
                // The required fields are checked in screen order and only the first failure is
                // reported. Height, weight and self-introduction are not checked, so they may be
                // sent empty.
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
                // Only one social account is required: the check fails only when both WeChat and
                // QQ are empty.
                if (EmptyUtils.isEmpty(mCetWeixin.getText().toString()) && EmptyUtils.isEmpty(mCetQq.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.shejiaozhanghaozhishao));
                    return;
                }
                // The switch's selected state becomes 1 (show the WeChat/QQ contact) or 0 before
                // it is sent.
                int is_show_wechat_qq = mSwitchImg.isSelected() ? 1 : 0;
                // Every value is read from the displayed text, so the labels filled by pickers and
                // events are exactly what gets submitted.
                getPresenter().modifySelfDetail(mCetInputNickName.getText().toString(), mTvDatingRange.getText().toString(), mTvBron.getText().toString(),
                        mTvCareer.getText().toString(), mTvDatingProgram.getText().toString(), mTvExpectedObjec.getText().toString(),
                        mCetWeixin.getText().toString(), mCetQq.getText().toString(), is_show_wechat_qq, mTvHeight.getText().toString(), mTvBodyWeight.getText().toString(),
                        mCetSelfIntroduction.getText().toString());
                break;

            case R.id.switch_img:
                switchImg();
                break;

            case R.id.ll_bron://生日
                // Birthday is formatted as yyyy-MM-dd, for example 1995-03-08, and written
                // straight into the birthday label.
                TimeHelper.YanghuPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new TimeHelper.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String text) {
                        mTvBron.setText(text);
                    }
                });
                break;

            case R.id.ll_career://职业
                // The chosen career comes back later through `onReceiverEvent` with event code 2,
                // not through an activity result.
                Router.newIntent(getActivity()).to(SelectCareerActivity.class).putInt("type", 1).launch();
                break;

            case R.id.ll_dating_program://约会节目
                // Dating program and expected object share one popup layout. Only `type` tells
                // `getChildView` which list and title to use.
                type = 2;
                showDialogDatingProgram();
                break;

            case R.id.ll_expected_object://期望对象
                type = 3;
                showDialogDatingProgram();
                break;

            case R.id.ll_dating_range://约会范围
                // The chosen range returns through `onReceiverEvent` with event code 1.
                Router.newIntent(getActivity()).to(SelectDatingRangeActivity.class).putInt("type", 0).launch();
                break;

            case R.id.ll_height:
                // Height and weight share the bottom single-choice popup, distinguished by `type`
                // 0 or 1.
                type = 0;
                showDialogBodyHeight();
                break;

            case R.id.ll_body_weight:
                type = 1;
                showDialogBodyHeight();
                break;
        }
    }

    /**
     * Toggles the selected state, which `onViewClicked` reads at submit time to decide the
     * show-contact flag.
     */
    private void switchImg() {
        if (mSwitchImg.isSelected()) {
            mSwitchImg.setSelected(false);
        } else {
            mSwitchImg.setSelected(true);
        }
    }

    //显示选择对话框
    private void showDialogDatingProgram() {
        // Builds a centered, wrap-content popup that an outside touch does not close. It can only
        // be closed through its confirm or cancel buttons. The layout id passed to setView is the
        // one `getChildView` checks to choose its branch.
        mCommonPopupWindow = new CommonPopupWindow.Builder(getActivity())
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(false)
                .setViewOnclickListener(this)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(R.layout.dialog_select_item_layout)
                .create();
        // The popup is anchored to the root layout and centered, with no offset.
        mCommonPopupWindow.showAtLocation((View) findViewById(R.id.root_layout), Gravity.CENTER, 0, 0);
    }

    //显示身高体重选择对话框
    public void showDialogBodyHeight() {
        // Unlike the multi-select popup, this one is full width, sits at the bottom and can be
        // closed by touching outside it. Picking an item also closes it.
        mCommonPopupWindow = new CommonPopupWindow.Builder(getActivity())
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_not_footer_select_item_layout)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setBackGroundLevel(0.5f)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mCommonPopupWindow.showAtLocation((View) findViewById(R.id.root_layout), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 选择拍照或者从本地相册获取照片
     */
    private void selectPicture() {
        // Opens a single-image picker that also allows the camera, with a forced 1:1 crop and
        // compression enabled. The result arrives in `onActivityResult` under
        // `PictureConfig.CHOOSE_REQUEST`.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isGif(false)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .setOutputCameraPath(getExternalCacheDir().toString())
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current avatar stays as it is.
        if (resultCode == RESULT_OK) {

            //获取相册的图片
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> temps = PictureSelector.obtainMultipleResult(data);
                // Takes the first selected item. Since selection mode is single there is at most
                // one, and when there is none nothing is shown or uploaded.
                LocalMedia localMedia = CommonUtil.getListItem(temps, 0);
                if (localMedia != null) {
                    String path = localMedia.getPath();
                    // The most processed file wins. The cropped path replaces the original, and
                    // the compressed path, checked afterwards, replaces both. With crop and
                    // compression both on, for example, the compressed file is used.
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    }
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    }
                    List<String> files = new ArrayList<>();
                    files.add(path);
                    // Shows the new avatar right away as a circle, using the same drawable as
                    // placeholder and error image, before or regardless of the upload result.
                    GlideUtils.with()
                            .error(R.drawable.morentouxiang)
                            .placeholder(R.drawable.morentouxiang)
                            .load(path)
                            .transform(GlideUtils.getCircleTransformation())
                            .into(mIvUpload);

                    // The presenter receives a one-element list holding the chosen path.
                    getPresenter().upLoadFileList(files); //上传
                }
            }
        }
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // Called with the view inflated from the layout given to setView. The layout id picks
        // between the multi-select dialog (types 2 and 3) and the single-choice dialog (types 0
        // and 1).
        if (layoutResId == R.layout.dialog_select_item_layout) {
            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the names of selected items with commas, in list order.
                    StringBuilder stringBuilder = new StringBuilder();
                    switch (type) {
                        case 2:
                            for (TestBean testBean : mDating_program) {
                                if (testBean.isSelect()) {
                                    stringBuilder.append(testBean.getName()).append(",");
                                }
                            }
                            // An empty result means nothing is selected. The toast is shown, and
                            // the early return leaves the popup open.
                            if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                                ToastUtils.showLongToast(getActivity(), getString(R.string.zhishaoxuanzeyige));
                                return;
                            }

                            // Removes the trailing comma: for example "Movie,Dinner," becomes
                            // "Movie,Dinner".
                            mTvDatingProgram.setText(stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString());
                            break;
                        case 3:
                            for (TestBean testBean : mExpected_object) {
                                if (testBean.isSelect()) {
                                    stringBuilder.append(testBean.getName()).append(",");
                                }
                            }
                            if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                                ToastUtils.showLongToast(getActivity(), getString(R.string.zhishaoxuanzeyige));
                                return;
                            }

                            mTvExpectedObjec.setText(stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString());
                            break;
                    }
                    // Reached only after a successful confirm, because both empty cases return
                    // earlier.
                    mCommonPopupWindow.dismiss();
                }
            });

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            // The list adapter wraps the stored TestBean list directly, so toggling an item
            // changes the flags that confirm later reads.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            List<TestBean> mData;
            // Any type other than 2 shows the expected-object list and title. Only types 2 and 3
            // open this layout.
            if (type == 2) {
                mData = mDating_program;
                tv_title.setText(R.string.yuehui_jiemu);
            } else {
                mData = mExpected_object;
                tv_title.setText(R.string.qiwangduixiang);
            }
            BaseQuickAdapter<TestBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_province_layout, mData) {
                @Override
                protected void convert(BaseViewHolder helper, final TestBean item) {
                    helper.setText(R.id.text, item.getName());

                    // Selected items are drawn in the main color and the rest in the normal text
                    // color, which is why the list is refreshed after each toggle.
                    if (item.isSelect())
                        helper.setTextColor(R.id.text, getResources().getColor(R.color.main_color));
                    else
                        helper.setTextColor(R.id.text, getResources().getColor(R.color.text_color));

                    // Each tap counts the current selections off the UI thread and either rejects
                    // the tap with a toast or flips the item. It then returns to the UI thread to
                    // close the progress dialog and redraw.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (type) {
                                case 2:
                                    getPresenter().showProgressDialog("");
                                    ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Counts how many items are already selected in the
                                            // adapter's data, which is the stored list for this
                                            // dialog.
                                            int num = 0;
                                            for (TestBean testBean : getData()) {
                                                if (testBean.isSelect()) {
                                                    num++;
                                                }
                                            }
                                            // At most six dating programs may be selected. A
                                            // seventh unselected item is refused, but a selected
                                            // item can still be deselected: with six chosen,
                                            // tapping a chosen one brings the count to five.
                                            if (num >= 6 && !item.isSelect()) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPresenter().dismissProgressDialog();
                                                        ToastUtils.showLongToast(getActivity(), getString(R.string.yuehuiefanwei));
                                                    }
                                                });
                                                return;
                                            }

                                            // Toggles the tapped item. The confirm button later
                                            // reads this flag from the stored list.
                                            item.setSelect(!item.isSelect());
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getPresenter().dismissProgressDialog();
                                                    notifyDataSetChanged();
                                                }
                                            });

                                        }
                                    }, 10);
                                    break;
                                case 3:
                                    getPresenter().showProgressDialog("");
                                    ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int num = 0;
                                            for (TestBean testBean : getData()) {
                                                if (testBean.isSelect()) {
                                                    num++;
                                                }
                                            }
                                            // Expected objects are capped at four, under the same
                                            // rule: adding past the cap is refused, removing is
                                            // always allowed.
                                            if (num >= 4 && !item.isSelect()) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getPresenter().dismissProgressDialog();
                                                        ToastUtils.showLongToast(getActivity(), getString(R.string.zhinengxuanzesige));
                                                    }
                                                });
                                                return;
                                            }

                                            item.setSelect(!item.isSelect());
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getPresenter().dismissProgressDialog();
                                                    notifyDataSetChanged();
                                                }
                                            });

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
            // Stays null unless `type` is 0 or 1. `onViewClicked` only opens this layout with
            // those two values.
            List<String> mData = null;
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            switch (type) {
                case 0:
                    mData = Arrays.asList(getResources().getStringArray(R.array.body_height));
                    tv_title.setText(R.string.shengao);
                    break;
                case 1:
                    mData = Arrays.asList(getResources().getStringArray(R.array.body_weight));
                    tv_title.setText(R.string.tizhong);
                    break;

            }
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Items are plain strings from the height or weight array, with no selection state. A
            // single tap chooses one.
            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_province_layout, mData) {
                @Override
                protected void convert(BaseViewHolder helper, final String item) {
                    helper.setText(R.id.text, item);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses first, then writes the tapped value to the height or
                            // weight label according to `type`.
                            mCommonPopupWindow.dismiss();
                            switch (type) {
                                case 0:
                                    mTvHeight.setText(item);
                                    break;
                                case 1:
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

}
