/*
 * Lets the user write a post, attach up to nine gallery images, reorder them by long-press
 * dragging, toggle a no-comments flag and submit. The images live in selectList, which is used by
 * the GridImageAdapter, the drag callback, the gallery result and the submit handler. Submitting
 * with images sends the local file paths to the presenter's upload. The upload result reaches
 * uploadUrlSuccess, which builds the request map with the returned URLs and calls createDate.
 * Submitting without images builds the same map at once with an empty images field. initData also
 * requests the gold balance, which is displayed in getgold.
 */
package com.android.huiyuan.view.activity.rose;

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
import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.port.meigui.SendDynaminView;
import com.android.huiyuan.presenter.meigui.SendDynaminPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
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
 * 发布动态页面
 */
public class SendDynaminActivity extends BaseAppActivity<SendDynaminView, SendDynaminPresenter> implements SendDynaminView {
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
    LinearLayout mRootLayout;//根布局

    /**
     * The current images in display order. Each gallery result replaces the whole list, drags swap
     * its entries in place, and submit reads it.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter mImageAdapter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_send_dynamin_layout;
    }


    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public SendDynaminPresenter createPresenter() {
        return new SendDynaminPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getTopTitle() {
        return R.string.fasongtai;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        // A three-column vertical grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mImageAdapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        // Starts empty, so the submit check and the drag callback can read it before any gallery
        // pick.
        selectList = new ArrayList<>();
        mImageAdapter.setList(selectList);
        // Nine is the same limit passed to maxSelectNum in the picker.
        mImageAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mImageAdapter);
        // helper is a field initializer, so it already exists when initData runs.
        helper.attachToRecyclerView(mRecyclerView);
        // The balance is shown when the result arrives in getgold.
        getPresenter().getGold();
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Drag-only reordering: long press starts a drag, swiping is disabled, and each move is
     * applied to selectList.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        //首先回调的方法 返回int表示是否监听该方向
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Grid layouts allow drags in all four directions and linear lists only vertically.
            // Any other layout manager gets 0, which disables dragging.
            int dragFlags = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

            // A start or target at or beyond the list size has no entry in selectList. The drop is
            // accepted, but nothing is swapped or notified.
            if (fromPosition >= selectList.size() || toPosition >= selectList.size()) {
                return true;
            }
            // Adjacent swaps move the item and shift everything between the two positions by one,
            // which matches what notifyItemMoved expects. Example: with A B C D and a move from 0
            // to 2, swap(0,1) gives B A C D, and swap(1,2) gives B C A D.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectList, i, i - 1);
                }
            }
            mImageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            //当长按选中item的时候（拖拽开始的时候）
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //使用默认的震动器。 在api里其service名称为VIBRATOR_SERVICE
                viewHolder.itemView.setBackgroundColor(Color.RED);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 拖拽事件结束后调用
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //恢复正常的背景色
            viewHolder.itemView.setBackgroundColor(0);
            // A full refresh rebinds every cell after the drag.
            mImageAdapter.notifyDataSetChanged();
        }
    });

    /**
     * 添加图片返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    mImageAdapter.setList(selectList);
                    mImageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Given to the adapter in initData. When it fires, it opens the gallery for picking one to
     * nine images, with compression on and cropping off.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            List<LocalMedia> picturesList = new ArrayList<>();
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)// 主题样式(不设置为默认样式)
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(3, 2)// 裁剪比例
                    .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .minimumCompressSize(100);// 小于100kb的图片不压缩
            // Passes the current images as preselected, so the picker opens with them checked.
            pictureSelectionModel.selectionMedia(selectList);// 传入已选图片
            // The chosen images come back in onActivityResult under CHOOSE_REQUEST.
            pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Joins the returned URLs with commas: beans a and b give "a,b,". The trailing comma is
     * deleted only when the builder is non-empty, so an empty list yields "" rather than a delete
     * from index -1. The other fields match the no-image branch of onViewClicked, so the two
     * requests differ only in images.
     */
    @Override
    public void uploadUrlSuccess(List<UploadBean> uploadBeans) {
        StringBuilder strBuidler = new StringBuilder();
        for (UploadBean bean : uploadBeans) {
            strBuidler.append(bean.image_url);
            strBuidler.append(",");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("dating_type", "");
        map.put("dating_date", "");
        map.put("images", EmptyUtils.isNotEmpty(strBuidler.toString()) ? strBuidler.delete(strBuidler.length() - 1, strBuidler.length()).toString() : "");
        map.put("date_section", "");
        map.put("desc", mShuominTv.getText().toString());
        map.put("expect", "");
        // Mirrors the toggle icon: 1 when it is selected, 0 otherwise.
        if (mJinzhiPinglunIv.isSelected()) {
            map.put("prohibit_comments", 1);
        } else {
            map.put("prohibit_comments", 0);
        }
        map.put("same_sex_hidden", 1);
        map.put("type", 2);
        getPresenter().createDate(map);

    }

    @Override
    public void getgold(GoldBean body) {
        // The gold value is appended directly after the label text, with no separator added here.
        mCurrentShengyuGoldTv.setText(getResources().getString(R.string.dangqianshengyujinbi) + body.getData().getGold());
    }

    @OnClick({R.id.jinzhi_pinglun_iv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jinzhi_pinglun_iv:
                // Each tap flips the icon's selected state. That state is the only record of the
                // no-comments flag and is read when the request map is built.
                if (mJinzhiPinglunIv.isSelected()) {
                    mJinzhiPinglunIv.setSelected(false);
                } else {
                    mJinzhiPinglunIv.setSelected(true);
                }
                break;
            case R.id.login_btn:
                // A post needs text or at least one image. When both are empty, a toast is shown
                // and nothing is sent.
                if (EmptyUtils.isEmpty(mShuominTv.getText().toString()) && EmptyUtils.isEmpty(selectList)) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.shuodianshenmeba));
                    return;
                }
                // For each image the path is chosen in order: the original, then the cut path if
                // cut, then the compressed path if compressed. The compressed file therefore wins
                // over both. The post itself is created later, in uploadUrlSuccess.
                if (EmptyUtils.isNotEmpty(selectList)) {
                    getPresenter().showProgressDialog("");
                    List<String> strings = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        String path = media.getPath();
                        if (media.isCut()) {
                            path = media.getCutPath();
                        }
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        }
                        strings.add(path);
                    }
                    getPresenter().upLoadFileList(strings);
                } else {
                    // With no images there is nothing to upload, so the post is created at once
                    // with images empty.
                    getPresenter().showProgressDialog("");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("dating_type", "");
                    map.put("dating_date", "");
                    map.put("images", "");
                    map.put("date_section", "");
                    map.put("desc", mShuominTv.getText().toString());
                    map.put("expect", "");
                    if (mJinzhiPinglunIv.isSelected()) {
                        map.put("prohibit_comments", 1);
                    } else {
                        map.put("prohibit_comments", 0);
                    }
                    map.put("same_sex_hidden", 1);
                    map.put("type", 2);
                    getPresenter().createDate(map);
                }
                break;
        }
    }
}
