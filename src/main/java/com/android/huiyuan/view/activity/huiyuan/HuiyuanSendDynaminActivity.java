/*
 * Builds the screen for publishing a post or a comment with up to nine images and a location.
 * Intent extras choose the mode: type 0 shows the post layout, and a non-empty id sends the
 * five-argument presenter call. Picked images go into selectList and their upload paths into
 * mUrls, and drag reordering keeps the two lists in the same order. The location reaches the
 * static mInfo from three sources: the live locator started in initData, event code 21, and the
 * result of the search screen. onDestroy stops the locator and clears mInfo.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.GridImageAdapter;
import com.android.huiyuan.adapter.layoutmanager.FullyGridLayoutManager;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.helper.utils.LocationHelper;
import com.android.huiyuan.port.meigui.SendDynaminView;
import com.android.huiyuan.presenter.meigui.SendDynaminPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.weight.ClearEditText;
import com.hyphenate.easeui.model.LocationInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the view for SendDynaminPresenter, which opens the image-type dialog and performs
 * createDate.
 */
public class HuiyuanSendDynaminActivity extends BaseAppActivity<SendDynaminView, SendDynaminPresenter> implements SendDynaminView {


    @BindView(R.id.shuomin_tv)
    ClearEditText mShuominTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.location_ll)
    LinearLayout mMapLocationLl;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.current_location_tv)
    TextView mCurrentLocationTv;
    @BindView(R.id.res_ll)
    LinearLayout resLl;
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

    /**
     * Media shown in the grid, in display order; it is replaced wholesale on each picker result
     * and reordered in place by drag.
     */
    private List<LocalMedia> selectList;
    //上传图片 列表的地址
    private List<String> mUrls = new ArrayList<>();
    /**
     * Read once in initData: 0 selects the post layout (title, resource row, button label), and
     * any other value selects the comment layout.
     */
    private int type;
    /**
     * Id from the intent; when it is non-empty, the submit passes it as the extra last argument to
     * createDate.
     */
    private String mId;
    /**
     * Static, so it outlives a single instance; whichever of the event, the locator callback or
     * the search result wrote last is what gets submitted.
     */
    public static LocationInfo mInfo;

    @Override
    public void getgold(GoldBean bean) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Event code 21 carries a LocationInfo, which replaces mInfo, is marked selected and is
        // shown as title plus address.
        if (eventCenter.getEventCode() == 21) {
            mInfo = (LocationInfo) eventCenter.getEventData();
            mInfo.setSelected(true);
            mCurrentLocationTv.setText(mInfo.getTitle() + "  " + mInfo.getAddress());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationHelper.stopLocate();
        // Resets the static selection so the next instance of this screen does not start with a
        // place from this one.
        if (EmptyUtils.isNotEmpty(mInfo)) {
            mInfo = null;
        }
    }

    /**
     * 选择器-----图片
     */
    private GridImageAdapter mImageAdapter;
    private File firstFileImage;

    @Override
    public void initData() {
        // Starts the locator first; its callback later overwrites mInfo and the location text.
        initLocation();
        mId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        toolbarTitle.setText(type == 0 ? R.string.fasongtai : R.string.send_comment);
        resLl.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mLoginBtn.setText(type == 0 ? "发布动态" : "发布评论");
        // Three-column grid holding at most nine images, as set by setSelectMax below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mImageAdapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        selectList = new ArrayList<>();
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mImageAdapter);
        //拖拽排序
        helper.attachToRecyclerView(mRecyclerView);

    }


    /**
     * 拖拽排序的回调
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        /**
         * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的拖拽 * 只存在UP和DWON，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlag = 0;
            // GridLayoutManager extends LinearLayoutManager, so the grid check has to come first
            // or grids would only drag vertically; other layout managers get no drag flags.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

            }
            // Swiping is disabled, so items can only be dragged.
            final int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        /**
         * 拖拽切换Item的回调
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            //不能填满 可删除item
            if (fromPosition >= selectList.size() || toPosition >= selectList.size()) {
                // Positions at or past selectList.size() have no image entry; returning true
                // without swapping leaves both lists unchanged.
                return true;
            }
            // Moves the item by adjacent swaps so every item in between shifts one place. Example:
            // moving 0 to 2 swaps (0,1) then (1,2), so [A,B,C] becomes [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectList, i, i + 1);
                    // mUrls is swapped at the same indices so the upload paths stay aligned with
                    // selectList; this relies on both lists having equal length, which holds after
                    // a picker result rebuilds them together.
                    Collections.swap(mUrls, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectList, i, i - 1);
                    Collections.swap(mUrls, i, i - 1);
                }
            }
            // Only the moved item is animated here; clearView refreshes the whole grid when the
            // drag ends.
            mImageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        // 不需要滑动删除，空实现
        @Override
        public void onSwiped(RecyclerView.ViewHolder arg0, int arg1) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        /**
         * 拖拽选择时的回调 * 拖拽的时候效果
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state (a drag start) tints the item red and vibrates for 70 ms;
            // clearView removes the tint.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.RED);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 拖放到后的效果回调
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Color 0 is fully transparent, which removes the drag highlight.
            viewHolder.itemView.setBackgroundColor(0);
            mImageAdapter.notifyDataSetChanged();
        }
    });

    /**
     * 图片点击回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // The presenter shows the dialog for choosing how to add images.
            getPresenter().showTypeDialog();
        }
    };

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 is the image-picker result; non-OK results are ignored in both
        // branches.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            if (requestCode == 188) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                }
                // mUrls is rebuilt from scratch only here, in picker order; drag reordering
                // then moves its entries alongside selectList.
                mUrls = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    //返回原图到列表
                    String inUrl = media.getPath();
                    // Path precedence is compressed over cut over original, because later checks
                    // overwrite inUrl. A media that is both cut and compressed yields its
                    // compressed path.
                    if (media.isCut()) {
                        inUrl = media.getCutPath();
                    }
                    if (media.isCompressed()) {

                        inUrl = media.getCompressPath();
                    }
                    mUrls.add(inUrl);
                }
                if (getPresenter().getType() == 2) {
                    EmptyUtils.isNotEmpty(mUrls);
                }


                // The adapter is handed the new list instance, since selectList was reassigned
                // rather than modified.
                mImageAdapter.setList(selectList);
                mImageAdapter.notifyDataSetChanged();

            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            // Request 1 comes from the location row's search screen; a null info extra clears
            // mInfo and restores the default location text.
            mInfo = (LocationInfo) data.getSerializableExtra("info");
            if (mInfo != null) {
                mCurrentLocationTv.setText(mInfo.getTitle() + "  " + mInfo.getAddress());

            } else {
                mCurrentLocationTv.setText(R.string.location);
            }
        }

    }

    @Override
    @NonNull
    public SendDynaminPresenter createPresenter() {
        return new SendDynaminPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_send_dynamin_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    private AMapLocation mMapLocation;
    private final LocationHelper mLocationHelper = new LocationHelper();

    private void initLocation() {
        mLocationHelper.startLocate(getApplicationContext());
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String pName, double latitude, double longitude, AMapLocation aMapLocation) {
                // Builds a fresh LocationInfo from the fix and makes it the current selection,
                // replacing any place picked earlier.
                mMapLocation = aMapLocation;
                LocationInfo info = new LocationInfo();
                info.setTitle(mMapLocation.getPoiName());
                info.setAddress(mMapLocation.getAddress());
                info.setCity(mMapLocation.getCity());
                info.setLatitude(mMapLocation.getLatitude());
                info.setLongitude(mMapLocation.getLongitude());
                info.setSelected(true);
                mInfo = info;
                if (EmptyUtils.isNotEmpty(mMapLocation)) {
                    // Shows city and POI name, whereas the other paths show title and address.
                    mCurrentLocationTv.setText(mMapLocation.getCity() + "  " + mMapLocation.getPoiName());

                }
            }
        });
    }

    @Override
    public void uploadUrlSuccess(List<UploadBean> beanList) {

    }


    @OnClick({R.id.location_ll, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_ll:
                Intent intent = new Intent(getActivity(), HuiyuanSearchLocationActivity.class);
                // Request code 1 pairs with the branch in onActivityResult that reads the chosen
                // place.
                startActivityForResult(intent, 1);
                break;
            case R.id.login_btn:
                // Submission needs either text or at least one image; when both are empty, only a
                // toast is shown.
                if (EmptyUtils.isEmpty(mShuominTv.getText().toString()) && EmptyUtils.isEmpty(selectList)) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.shuodianshenmeba));
                    return;
                }
                getPresenter().showProgressDialog("");
                // A non-empty id (comment or forward) is added as the last argument; otherwise the
                // four-argument call is used. mUrls is sent in its current dragged order.
                if (EmptyUtils.isNotEmpty(mId)) {
                    //评论或者转发
                    getPresenter().createDate(mUrls, firstFileImage, mShuominTv.getText().toString(), mInfo, mId);
                } else {
                    getPresenter().createDate(mUrls, firstFileImage, mShuominTv.getText().toString(), mInfo);
                }


                break;
            default:
                break;
        }
    }
}
