/*
 * Screen for composing and posting a date: the user picks a theme, expectation, city, date and
 * time, writes a description, may attach up to nine images and can toggle a no-comments flag.
 * Pickers and network calls go to ToDatingPrsenter, which answers through the ToDatingView
 * callbacks that write the chosen values into the text views. On submit the fields are checked in
 * order. With no images the request map is built and sent at once; otherwise the image paths go to
 * upLoadFileList, and the urlSuccess callback builds the same map with the returned URLs. The
 * chosen images live in selectList, which the grid adapter, the drag helper and the submit path
 * all read.
 */
package com.android.huiyuan.view.activity.rose;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.GridImageAdapter;
import com.android.huiyuan.adapter.layoutmanager.FullyGridLayoutManager;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.DatingTypeBean;
import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.helper.utils.DatePikeDlg;
import com.android.huiyuan.port.meigui.ToDatingView;
import com.android.huiyuan.presenter.meigui.ToDatingPrsenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.weight.ClearEditText;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the view interface and the host of the ToDatingPrsenter built in createPresenter,
 * so presenter results come back as calls on this activity.
 */
public class ToDatingActivity extends BaseAppActivity<ToDatingView, ToDatingPrsenter> implements ToDatingView {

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
    @BindView(R.id.jiemu_zhuti_tv)
    TextView mJiemuZhutiTv;
    @BindView(R.id.yuehui_zhudti_ll)
    LinearLayout mYuehuiZhudtiLl;
    @BindView(R.id.yuehui_qiwang_tv)
    TextView mYuehuiQiwangTv;
    @BindView(R.id.yuehui_qiwang_ll)
    LinearLayout mYuehuiQiwangLl;
    @BindView(R.id.yuehui_chengshi_tv)
    TextView mYuehuiChengshiTv;
    @BindView(R.id.yuehui_chengshi_ll)
    LinearLayout mYuehuiChengshiLl;
    @BindView(R.id.date_riqi_tv)
    TextView mDateRiqiTv;
    @BindView(R.id.yuehuiriqi_ll)
    LinearLayout mYuehuiriqiLl;
    @BindView(R.id.shijian_tv)
    TextView mShijianTv;
    @BindView(R.id.yuehui_shijian_ll)
    LinearLayout mYuehuiShijianLl;
    @BindView(R.id.shuomin_tv)
    ClearEditText mShuominTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.jinzhi_pinglun_iv)
    ImageView mJinzhiPinglunIv;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.current_shengyu_gold_tv)
    TextView mCurrentShengyuGoldTv;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    /**
     * Images currently chosen. Each picker result replaces the whole list, long-press dragging
     * reorders it in place, and it is handed back to the picker as preselected media.
     */
    private List<LocalMedia> selectList;
    /**
     * Three-column grid of the chosen images, capped at nine by setSelectMax in initData; its add
     * action runs onAddPicClickListener.
     */
    private GridImageAdapter mImageAdapter;
    /**
     * Opens the image picker for one to nine images, with a camera entry, compression on and
     * cropping off; the picked list comes back in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//图片 视频 音频
                    .theme(R.style.picture_default_style)//主题
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .minimumCompressSize(100);// 小于100kb的图片不压缩
            ArrayList<LocalMedia> media = new ArrayList<>();
            // Passing the current list marks those images as preselected, so reopening the picker
            // keeps the present choice and the result holds the whole new selection, which lets
            // onActivityResult replace selectList outright.
            pictureSelectionModel.selectionMedia(selectList);
            // The result is delivered to onActivityResult under this request code.
            pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Makes the window's status bar transparent before the content view is used.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_to_dating_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.yuejiemu;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The mStatus view stands in for the status bar area and is painted white, because the bar
        // itself was made transparent in initBefore.
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // Three columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        //设置添加照片样式9格
        mImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // selectList must exist before the adapter, the drag helper or the submit path touch it;
        // it starts empty, so submit takes the no-image branch until images are picked.
        selectList = new ArrayList<>();
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mImageAdapter);

        // Attaches the long-press drag-to-reorder callback held in the helper field further down.
        helper.attachToRecyclerView(mRecyclerView); //添加拖动监听器
        // Asks for the coin balance; the answer arrives in getgold.
        getPresenter().getGold();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves selectList and the grid as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择照片
                    // Replaces the selection with the picker's full result. Because the old list
                    // was passed as preselected media, images the user deselected drop out here.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    // selectList now refers to a new list object, so the adapter must be handed
                    // it; otherwise the grid would keep showing the old list while submit and drag
                    // use the new one.
                    mImageAdapter.setList(selectList);
                    mImageAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @NonNull
    @Override
    public ToDatingPrsenter createPresenter() {
        return new ToDatingPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getgold(GoldBean bean) {
        // Shows the remaining-coin label directly followed by the balance; a null getData() would
        // throw here.
        mCurrentShengyuGoldTv.setText(getResources().getString(R.string.dangqianshengyujinbi) + "" + bean.getData().getGold());
    }

    @Override
    public void selectDatingExpectSuccess(String name) {
        mYuehuiQiwangTv.setText(name);
    }

    @Override
    public void selectTimeSuccess(String name) {
        mShijianTv.setText(name);
    }

    @Override
    public void selectCitySuccess(String name) {
        mYuehuiChengshiTv.setText(name);
    }

    @Override
    public void getDatingtypeSuccess(DatingTypeBean bean) {
        // Receiving the theme list only opens the presenter's theme picker over mRootLayout. The
        // bean is not read here, and the entry the user picks comes back through
        // getDatingtypeSuccessShow.
        getPresenter().showProramTitle(mRootLayout);
    }

    /**
     * Chosen theme, whose id is sent as dating_type. It stays null until a theme is picked, and
     * submit is refused while the theme text is empty.
     */
    private DatingTypeBean.DataBean mDating_type;

    @Override
    public void getDatingtypeSuccessShow(DatingTypeBean.DataBean data) {
        mDating_type = data;
        mJiemuZhutiTv.setText(data.getDating_type());
    }

    @Override
    public void urlSuccess(List<UploadBean> bean) {
        // Joins the image URLs with commas. For example, URLs a and b give "a,b,", and the
        // trailing comma is cut below to give "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        for (UploadBean uploadBean : bean) {
            stringBuilder.append(uploadBean.image_url);
            stringBuilder.append(",");
        }
        getPresenter().showProgressDialog("");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dating_type", mDating_type.getId());
        hashMap.put("dating_date", mDateRiqiTv.getText().toString());
        // With no beans the builder is empty, so an empty string is sent instead of deleting from
        // index -1, which would throw.
        hashMap.put("images", EmptyUtils.isNotEmpty(stringBuilder.toString()) ?
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString() : "");
        hashMap.put("date_section", mShijianTv.getText().toString());
        hashMap.put("desc", mShuominTv.getText().toString());
        hashMap.put("expect", mYuehuiQiwangTv.getText().toString());
        // The icon's selected state is the comment ban: 1 when selected, 0 otherwise. The keys
        // must stay in step with the no-image branch in onViewClicked.
        if (mJinzhiPinglunIv.isSelected()) {
            hashMap.put("prohibit_comments", 1);
        } else {
            hashMap.put("prohibit_comments", 0);
        }
        // same_sex_hidden and type are always sent as 1 from this screen.
        hashMap.put("same_sex_hidden", 1);
        hashMap.put("type", 1);
        getPresenter().createDate(hashMap);
    }

    /**
     * One handler for the seven clickable views wired in ToDatingActivity_ViewBinding. Most
     * pickers report back through a ToDatingView callback.
     */
    @OnClick({R.id.yuehui_qiwang_ll, R.id.yuehui_chengshi_ll, R.id.yuehuiriqi_ll, R.id.yuehui_shijian_ll, R.id.yuehui_zhudti_ll, R.id.jinzhi_pinglun_iv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yuehui_qiwang_ll://约会期望
                getPresenter().showYuehuiqiwangDialog(mRootLayout);
                break;
            case R.id.yuehui_chengshi_ll://约会城市
                getPresenter().getAreas(mRootLayout, 0);
                break;
            case R.id.yuehuiriqi_ll://约会日期
                // The date picker writes straight into mDateRiqiTv rather than through a callback,
                // and submit reads that text as dating_date.
                DatePikeDlg.showDatePickDlg(getActivity(), mDateRiqiTv);
                break;
            case R.id.yuehui_shijian_ll://约会时间
                //时间选择框框
                getPresenter().showYuehuiShijianDialog(mRootLayout, 2);
                break;
            case R.id.yuehui_zhudti_ll://约会主题
                // Fetches the theme list; getDatingtypeSuccess then shows the picker.
                getPresenter().getDatingTyppe();
                break;
            case R.id.jinzhi_pinglun_iv://禁止评论
                // Flips the selected state; that state is read as prohibit_comments when the
                // request is built.
                if (mJinzhiPinglunIv.isSelected()) {
                    mJinzhiPinglunIv.setSelected(false);
                } else {
                    mJinzhiPinglunIv.setSelected(true);
                }
                break;
            case R.id.login_btn://提交
                //   判断提交这个事
                if (mJiemuZhutiTv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.qingxuanzeyuehuijiemu);
                    return;
                }
                if (mYuehuiQiwangTv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.qingxuanzeyuehuiqiwang);
                    return;
                }
                if (mYuehuiChengshiTv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.qingxuanzeyuehuichengshi);
                    return;
                }
                if (mDateRiqiTv.getText().toString().isEmpty() || mShijianTv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(R.string.qingxuanzeyuhuiruqi);
                    return;
                }
                // No images: the upload is skipped and the request goes out with an empty images
                // value. The map must carry the same keys as the one built in urlSuccess.
                if (!EmptyUtils.isNotEmpty(selectList)) {
                    getPresenter().showProgressDialog("");
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("dating_type", mDating_type.getId());
                    hashMap.put("dating_date", mDateRiqiTv.getText().toString());
                    hashMap.put("images", "");
                    hashMap.put("date_section", mShijianTv.getText().toString());
                    hashMap.put("desc", mShuominTv.getText().toString());
                    hashMap.put("expect", mYuehuiQiwangTv.getText().toString());
                    if (mJinzhiPinglunIv.isSelected()) {
                        hashMap.put("prohibit_comments", 1);
                    } else {
                        hashMap.put("prohibit_comments", 0);
                    }
                    hashMap.put("same_sex_hidden", 1);
                    hashMap.put("type", 1);
                    getPresenter().createDate(hashMap);
                    return;
                }
                // With images, the progress dialog is shown before the upload starts; urlSuccess
                // later sends createDate with the uploaded URLs.
                getPresenter().showProgressDialog("");
                List<String> stringList = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    String path = media.getPath();
                    //如果裁剪过的 的就路径的压缩的就路径
                    if (media.isCut()) {
                        path = media.getCutPath();
                    }
                    // Checked last, so the compressed path wins over the cropped one. A cropped
                    // and compressed image uploads getCompressPath(); a plain one keeps getPath().
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    }
                    stringList.add(path);
                }
                getPresenter().upLoadFileList(stringList);
                break;
        }
    }


    //长按拖动排序图片
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // A long press starts a drag. Swiping never happens, because getMovementFlags passes 0
        // swipe flags.
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            // GridLayoutManager extends LinearLayoutManager, so the grid test must come first. A
            // grid may drag in all four directions, a linear list only up and down, and any other
            // manager gets no drag flags.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            int pos = viewHolder.getAdapterPosition();
            int targetPos = target.getAdapterPosition();
            // A start or target at or beyond the end of selectList leaves the list unchanged, so
            // only real images can be swapped.
            if (pos >= selectList.size() || targetPos >= selectList.size()) {
                return true;
            }
            // Moves the item by adjacent swaps so the items in between shift one step. For
            // example, pos 0 to target 2 on [A,B,C] gives [B,C,A], not the end swap [C,B,A].
            if (pos < targetPos) {
                for (int i = pos; i < targetPos; i++) {
                    Collections.swap(selectList, i, i + 1);
                }
            } else {
                for (int i = pos; i > targetPos; i--) {
                    Collections.swap(selectList, i, i - 1);
                }
            }
            mImageAdapter.notifyItemMoved(pos, targetPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts, the picked-up tile turns red and the phone vibrates for 70 ms.
            // The idle state after the drop is left to clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.RED);
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Colour 0 is fully transparent and undoes the red highlight. The full rebind then
            // redraws every tile in its final order.
            viewHolder.itemView.setBackgroundColor(0);
            mImageAdapter.notifyDataSetChanged();
        }
    });
}
