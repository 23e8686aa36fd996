/*
 * Shows the signed-in user's own profile tab: header details, a verification status that decides
 * several labels and one menu target, and an editable photo album grid, with menu rows that open
 * other screens. initData fills the header from cached user info, builds the grid, then asks
 * HomePresenter for fresh user info and album data, which come back through getUserDeatilSuccess
 * and getxiangceSuccess. selectList is shared by the grid adapter, the drag helper and both item
 * listeners, and each album entry carries its server id in the LocalMedia width so taps can find
 * the matching server record. Photos picked in the gallery arrive in onActivityResult, are
 * uploaded by the presenter, and uploadFileSuccess joins the returned urls into one
 * comma-separated value for addImage.
 */
package com.android.huiyuan.view.fragment;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.huiyuan.FragmentFactory;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.GridImageAdapter;
import com.android.huiyuan.adapter.layoutmanager.FullyGridLayoutManager;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.bean.homeBean.XiangceBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.easeui.DemoHelper;
import com.android.huiyuan.helper.utils.ShareHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.port.meigui.ShareOnLisenter;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.AmountActivity;
import com.android.huiyuan.view.activity.rose.CertifictionCenterActivity;
import com.android.huiyuan.view.activity.rose.HomeActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.view.activity.rose.MemberActivity;
import com.android.huiyuan.view.activity.rose.MyDynamicActivity;
import com.android.huiyuan.view.activity.rose.MyLikeActivity;
import com.android.huiyuan.view.activity.rose.MyShengqingActivity;
import com.android.huiyuan.view.activity.rose.PrivateActivity;
import com.android.huiyuan.view.activity.rose.SettingActivity;
import com.android.huiyuan.view.activity.rose.UpdateMaterialActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HomeTabHomeMyFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView,ShareOnLisenter {
    /**
     * Backing list of the album grid; initRecyclerView and onrefreXiangce replace the instance, so
     * the adapter, the drag helper and the click listeners must all read this field rather than
     * keep their own copy.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.textView11)
    TextView mTextView11;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView7)
    TextView mTextView7;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.textView9)
    TextView mTextView9;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.constraintLayout_7)
    ConstraintLayout mConstraintLayout7;
    @BindView(R.id.constraintLayout_8)
    ConstraintLayout mConstraintLayout8;
    @BindView(R.id.constraintLayout_9)
    ConstraintLayout mConstraintLayout9;
    @BindView(R.id.constraintLayout_3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.constraintLayout_12)
    ConstraintLayout mConstraintLayout12;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.roundRectImageView)
    RoundRectImageView mRoundRectImageView;
    @BindView(R.id.constraintLayout_10)
    ConstraintLayout mConstraintLayout10;
    @BindView(R.id.constraintLayout_11)
    ConstraintLayout mConstraintLayout11;
    @BindView(R.id.constraintLayout_13)
    ConstraintLayout mConstraintLayout13;
    @BindView(R.id.constraintLayout_tv_1)
    TextView mConstraintLayoutTv1;
    @BindView(R.id.constraintLayout_1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.constraintLayout_tv_2)
    TextView mConstraintLayoutTv2;
    @BindView(R.id.constraintLayout_2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.constraintLayout_tv_3)
    TextView mConstraintLayoutTv3;
    @BindView(R.id.constraintLayout_tv_4)
    TextView mConstraintLayoutTv4;
    @BindView(R.id.constraintLayout_4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.tv_title_lishifangke)
    TextView mTvTitleLishifangke;
    @BindView(R.id.constraintLayout_5)
    ConstraintLayout mConstraintLayout5;
    @BindView(R.id.constraintLayout_6)
    ConstraintLayout mConstraintLayout6;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    /**
     * Last profile passed to initValue; onViewClicked reads it to choose between the member and
     * certification screens and to show the avatar.
     */
    private LoginBean.DataBean mUserInfo;
    private GridImageAdapter mImageAdapter;
    /**
     * Raw album entries from the last non-empty fetch; the delete lookup searches it by id, and an
     * empty response leaves it as it was.
     */
    private List<XiangceBean.DataBean> mUserDetailBeanData;
    /**
     * Built when the share row is tapped; share() forwards to it later, so share must not arrive
     * before that tap.
     */
    private ShareHelper mShareHelper;

    @Override
    @NonNull
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Opens the gallery for 1 to 20 compressed images; the selector is created on the fragment
     * returned by FragmentFactory.createFragment(3), so the picked result is delivered to that
     * fragment's onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel model = PictureSelector.create(FragmentFactory.createFragment(3))
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    //主题样式设置  具体参考 values/styles
                    .maxSelectNum(20)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .minimumCompressSize(100);// 小于100kb的图片不压缩

            // Starts with no preselected media, so each trip returns only the newly picked files
            // and onActivityResult uploads just those.
            model.selectionMedia(new ArrayList<LocalMedia>());
            model.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onFragmentFirstVisible() {


    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // event code 4: user info changed
        if (eventCenter.getEventCode() == 4) {
            // The refreshed profile comes back through getUserDeatilSuccess, which reruns
            // initValue on the new data.
            getPresenter().getUserInfo();
        }
    }

    @Override
    protected void initData() {
        // initValue below overwrites this title with the nick name, so this text only shows if
        // that call does not run.
        mToolbarTitle.setText(R.string.my);
        mToolbarComp.setVisibility(View.VISIBLE);
        mToolbarComp.setText(R.string.bianjiziliao);
        mToolbarComp.setTextColor(getResources().getColor(R.color.blue));
        // Cached user info is shown at once, before the network refresh below replaces it.
        initValue(UserInfoUtils.getUserInfo());
        // Must come before getXiangce, because the album callback calls into mImageAdapter, which
        // is created here.
        initRecyclerView();
        getPresenter().getUserInfo();
        getPresenter().getXiangce();
    }

    private void initRecyclerView() {
        // Four columns; the 20-item limit set below matches the picker's maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mImageAdapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        // The adapter receives this same instance, so changes made in place, such as the drag
        // swaps, are seen by both.
        selectList = new ArrayList<>();
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(20);
        mRecyclerView.setAdapter(mImageAdapter);
        // Attaches the long-press drag reordering defined by the helper field.
        helper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Fills the header from one profile object and records it in mUserInfo for the click handlers.
     */
    private void initValue(LoginBean.DataBean data) {
        mUserInfo = data;
        DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();//获取其他用户信息
        GlideUtils.with().load(mUserInfo.getHeader_pic())
                .placeholder(R.mipmap.beijing)
                .error(R.mipmap.beijing)
                .into(mRoundRectImageView);
        mToolbarTitle.setText(data.getNick_name());
        // The cast assumes the host activity is HomeActivity; the city is left empty when that
        // activity has no location yet.
        HomeActivity activity = (HomeActivity) getActivity();
        mTextView7.setText(EmptyUtils.isNotEmpty(activity.getMapLocation()) ? activity.getMapLocation().getCity() : "");
        // Age, the age suffix, a dot, then the star sign; age 25 gives "25" + suffix + "." + sign.
        mTextView8.setText(data.getAge() + getString(R.string.sui) + "." + data.getXingzuo());
        mTextView9.setText(data.getJob());
        mTextView10.setText(getString(R.string.yuehui_fangwei) + ":" + data.getDating_addr());
        int is_real = data.getIs_real();
        // Status 1 is verified, 2 is under review and 3 is rejected; 0 and any unlisted value fall
        // into the unverified branch through the shared default.
        switch (is_real) {
            case 0:
            default:
                //未认证
                mTextView11.setText(getString(R.string.nihaimei));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bangzhu, 0,
                        0, 0);
                mConstraintLayoutTv1.setText(getString(R.string.jinguorenzhengde));
                mConstraintLayoutTv4.setText(R.string.renzheng);
                break;
            case 1:
                //已认证
                mTextView11.setText(R.string.nitonguolemeiuileyuan);
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.renzheng, 0,
                        0, 0);
                // Only verified users see a VIP line: the end date plus the expiry suffix for VIP
                // users, otherwise an upgrade prompt.
                if(data.getIs_vip()==1){
                    mConstraintLayoutTv1.setText(data.getEnd_date() + getString(R.string.daoqi));
                }else{
                    mConstraintLayoutTv1.setText(R.string.shengjihuiyuan);
                }

                // Only the verified branch labels this row as membership; the same is_real == 1
                // test in onViewClicked picks MemberActivity for row 1.
                mConstraintLayoutTv4.setText(R.string.huiyuan);
                break;
            case 2:
                //审核中
                mTextView11.setText(getString(R.string.womenzhenzaizhengren));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.jinggao_xuanzhong, 0,
                        0, 0);
                mConstraintLayoutTv1.setText(getString(R.string.renzhengdaishenhe));
                mConstraintLayoutTv4.setText(R.string.renzheng);
                break;
            case 3:
                //审核失败
                mTextView11.setText(getString(R.string.niderenzhenziliao));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.jinggao_hong, 0,
                        0, 0);
                mConstraintLayoutTv1.setText(getString(R.string.rezhendaichongti));
                mConstraintLayoutTv4.setText(R.string.renzheng);
                break;
        }
        // Visit count wrapped between two fixed strings.
        mConstraintLayoutTv3.setText(getString(R.string.youlianggeren) + data.getVitit_num() + getString(R.string.gerenkanguo));
    }


    /**
     * Uses mImageAdapter, so it must run after initRecyclerView has created it.
     */
    @Override
    protected void initListener() {
        mImageAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Looks up the album entry in mUserDetailBeanData by the server id stored in the
                // tapped item's width, so the grid order may differ from that list's order.
                int id = selectList.get(position).getWidth();
                // When no entry has that id, nothing is sent to the presenter.
                for (XiangceBean.DataBean bean : mUserDetailBeanData) {
                    if (bean.getId() == id) {
                        getPresenter().shanchuTupian(bean);
                        break;
                    }
                }
            }
        });
        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the get below when the list is empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The type code chooses the preview: 1 image, 2 video, 3 audio; any other code
                    // does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            List<String> urls = new ArrayList<>();
                            for (LocalMedia media1 : selectList) {
                                urls.add(media1.getNew_url());
                            }
                            // Entries built from the album response set only new_url and no path,
                            // so they open in ImagePagerActivity with the url list; items that
                            // have a local path use the selector's own preview instead.
                            if (EmptyUtils.isEmpty(media.getPath())) {
                                ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(getActivity(), urls, position, size);
                            } else {
                                PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            }
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Reloads both profile and album; only getUserDeatilSuccess stops the spinner, so the
        // spinner's end depends on the profile call.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getUserInfo();
                getPresenter().getXiangce();
            }
        });
    }

    /**
     * Long press starts dragging to reorder the album; swiping is turned off by passing zero swipe
     * flags.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            // Grid managers can drag in all four directions, linear ones only vertically, and any
            // other manager gets no drag flags.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //允许上下左右的拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                //允许上下的拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            //得到当拖拽的viewHolder的Position
            if (fromPosition >= selectList.size() || toPosition >= selectList.size()) return true;
            // Moves one item by adjacent swaps; going from 1 to 3 swaps (1,2) then (2,3), so the
            // item lands at 3 and the two items it passes each shift back by one.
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
            // Only animates the move; the full rebind and the server update wait for clearView
            // when the drag ends.
            mImageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Highlights the held cell and vibrates for 70 ms when a drag starts; vibrating needs
            // the VIBRATE permission in the manifest.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.RED);
                //获取系统震动服务//震动70毫秒
                Vibrator vib = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Runs when the drag ends; clears the highlight, sends the current order of selectList to
        // the presenter, and rebinds all cells. It also runs after a long press that never moved,
        // so the order is sent even when unchanged.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(0);
            getPresenter().sort(selectList);
            mImageAdapter.notifyDataSetChanged();
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : picked) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The dialog opens before the upload request is made; closing it is left to
                    // the presenter.
                    getPresenter().showProgressDialog("");
                    List<String> imgList = new ArrayList<>();
                    // Later checks override earlier ones, so a compressed path wins over a cropped
                    // one, which wins over the original path.
                    for (LocalMedia media : picked) {
                        String path = media.getPath();
                        // 原图
                        if (media.isCut())
                            path = media.getCutPath();
                        // 压缩图
                        if (media.isCompressed())
                            path = media.getCompressPath();
                        imgList.add(path);
                    }
                    getPresenter().upLoadFileList(imgList);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife to the view returned by the base class, which must happen before
        // initData touches any bound view.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.constraintLayout_11, R.id.toolbar_comp,R.id.roundRectImageView, R.id.constraintLayout_1, R.id.constraintLayout_2, R.id.constraintLayout_3,
            R.id.constraintLayout_4, R.id.constraintLayout_5, R.id.constraintLayout_6,R.id.constraintLayout_12,
            R.id.constraintLayout_7, R.id.constraintLayout_8, R.id.constraintLayout_9, R.id.constraintLayout_10,
            R.id.constraintLayout_13, R.id.constraintLayout_14})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout_11:
                //设置
                Router.newIntent(getActivity()).to(SettingActivity.class).launch();
                break;
            case R.id.constraintLayout_1:
                //会员或认证中心
                if(EmptyUtils.isNotEmpty(mUserInfo)){
                    if(mUserInfo.getIs_real()==1){
                        Router.newIntent(getActivity()).to(MemberActivity.class).launch();
                    }else{
                        Router.newIntent(getActivity()).to(CertifictionCenterActivity.class).launch();
                    }
                }else{
                    Router.newIntent(getActivity()).to(CertifictionCenterActivity.class).launch();
                }
                break;
            case R.id.constraintLayout_2:
                Router.newIntent(getActivity()).to(AmountActivity.class).launch();
                break;
            case R.id.constraintLayout_3:
                //隐私信息设置
                Router.newIntent(getActivity()).to(PrivateActivity.class).launch();
                break;
            case R.id.constraintLayout_12:
                // Builds the share image; ShareHelper calls back share() on this fragment as the
                // ShareOnLisenter.
                mShareHelper = ShareHelper.newInstance()
                        .setShareOnLisenter(this).buildBitmap((BaseActivity)getActivity());
                break;
            case R.id.constraintLayout_14:
                Router.newIntent(getActivity()).to(MyShengqingActivity.class).launch();
                break;
            case R.id.constraintLayout_4:
                // The same screen opens with type 2 here and type 1 for row 7, both with the
                // current user's id from UserInfoUtils.
                Router.newIntent(getActivity()).to(MyDynamicActivity.class)
                        .putInt("type", 2)
                        .putInt("id", UserInfoUtils.getUserInfo().getUser_id())
                        .launch();
                break;
            case R.id.constraintLayout_5:
                //我的相册
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.constraintLayout_6:
                //用户评论
                getPresenter().getUserComment();
                break;
            case R.id.toolbar_comp:
                Router.newIntent(getActivity()).to(UpdateMaterialActivity.class).launch();
                break;
            case R.id.roundRectImageView://用户头像
                List<String> urls = new ArrayList<>();
                // Shows the avatar alone in the pager, starting at index 0.
                urls.add(mUserInfo.getHeader_pic());
                ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(getActivity(), urls, 0, size);
                break;
            case R.id.constraintLayout_7:
                //我的约会
                Router.newIntent(getActivity()).to(MyDynamicActivity.class)
                        .putInt("type", 1)
                        .putInt("id", UserInfoUtils.getUserInfo().getUser_id())
                        .launch();
                break;
            case R.id.constraintLayout_8:
                //我喜欢的动态
                Router.newIntent(getActivity()).to(MyLikeActivity.class)
                        .putInt("type", 1)
                        .launch();
                break;
            case R.id.constraintLayout_9:
                //黑名单
                Router.newIntent(getActivity()).to(MyLikeActivity.class)
                        .putInt("type", 2)
                        .launch();
                break;

        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_home_tab_my_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // Returns no loading target view.
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registering for events is what lets onReceiverEvent receive the code 4 refresh.
        return true;
    }

    /**
     * Stops the refresh spinner before the empty check, so a swipe refresh always ends even when
     * the response is empty.
     */
    public void getUserDeatilSuccess(LoginBean userDetailBean) {
        mRefreshView.setRefreshing(false);
        if (EmptyUtils.isEmpty(userDetailBean)) return;
        initValue(userDetailBean.getData());
    }

    /**
     * Clears and rebuilds selectList; both branches call onrefreXiangce, so an empty album also
     * empties the grid.
     */
    public void getxiangceSuccess(XiangceBean userDetailBean) {

        selectList.clear();
        if (EmptyUtils.isNotEmpty(userDetailBean) && EmptyUtils.isNotEmpty(userDetailBean.getData())) {
            mUserDetailBeanData = userDetailBean.getData();
            for (XiangceBean.DataBean collectionBean : userDetailBean.getData()) {
                // Each server entry becomes a LocalMedia with its url in new_url, which the
                // preview reads.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setNew_url(collectionBean.getImage());
                localMedia.setWidth(collectionBean.getId());//这里我把服务器返回的id存到width里，好方便删除
                selectList.add(localMedia);
            }
            onrefreXiangce(selectList);
        } else {
            onrefreXiangce(selectList);
        }
    }

    /**
     * Makes the passed list the field and the adapter's data, so the drag helper and listeners act
     * on exactly what is shown.
     */
    public void onrefreXiangce(List<LocalMedia> picListData) {
        this.selectList = picListData;
        mImageAdapter.setList(picListData);
        mImageAdapter.notifyDataSetChanged();

    }

    /**
     * Joins the uploaded urls with commas and removes the trailing one: a and b give "a,b," and
     * then "a,b"; when nothing was appended, an empty value is sent instead.
     */
    public void uploadFileSuccess(List<UploadBean> list) {
        StringBuilder pic = new StringBuilder();
        for (UploadBean uploadBean : list) {
            pic.append(uploadBean.image_url).append(",");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("image", EmptyUtils.isNotEmpty(pic.toString()) ? pic.delete(pic.length() - 1, pic.length()).toString() : "");
        getPresenter().addImage(params);
    }

    /**
     * Presenter callback; the comment dialog is anchored on the root layout.
     */
    public void getUserComment() {
        getPresenter().showPinlunDialog(mRootLayout);
    }



    @Override
    public void share(int shareType) {
        // Relies on mShareHelper set by the share row's click; it is only assigned there.
        mShareHelper.share(shareType);
    }
}
