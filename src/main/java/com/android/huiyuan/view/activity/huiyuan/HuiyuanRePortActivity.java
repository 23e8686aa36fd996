/*
 * Anonymous report form: the user picks exactly one reason from a list of string resources, may
 * attach up to three images in a reorderable grid, adds optional text, and submits through
 * RePortPresenter. The reason list keeps its choice in each TestBean's select flag; the image grid
 * keeps two parallel lists, selectList for display and mUrls for upload paths. The picker result
 * in onActivityResult rebuilds both lists, and the drag helper reorders both together so that
 * index i in each still refers to the same image. onViewClicked reads the chosen reason, the
 * paths, the text and the id taken from the launching Intent.
 */
package com.android.huiyuan.view.activity.huiyuan;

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
import com.android.huiyuan.bean.homeBean.ReprotBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.port.meigui.RePortView;
import com.android.huiyuan.presenter.meigui.RePortPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.weight.ClearEditText;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HuiyuanRePortActivity extends BaseAppActivity<RePortView, RePortPresenter> implements RePortView {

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
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.shuomin_tv)
    ClearEditText mShuominTv;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;
    /**
     * Adapter over the reason rows; the rows' select flags are the only record of which reason is
     * chosen.
     */
    private BaseQuickAdapter<TestBean, BaseViewHolder> mAdapter;
    private GridImageAdapter mImageAdapter;
    /**
     * Items shown in the image grid; kept in the same order as mUrls.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The reason found selected at submit time.
     */
    private TestBean mDataBean;
    /**
     * Read from the launching Intent's "id" extra; 0 when the extra is absent.
     */
    private int mId;
    @Override
    public void getReportDataSuccess(ReprotBean data) {
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initData() {
        initRecyclerview();
    }

    private void initRecyclerview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each string in the report_list array becomes one TestBean whose name is the string and
        // whose flag starts unselected.
        List<String> array = Arrays.asList(getResources().getStringArray(R.array.report_list));
        List<TestBean> mList = new ArrayList<>();
        for (String i : array) {
            TestBean testBean = new TestBean();
            testBean.setName(i);
            mList.add(testBean);
        }
        // Nested scrolling is turned off on both lists so they scroll with the page around them
        // rather than on their own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_huiyuan_item_report_layout, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final TestBean item) {
                helper.setText(R.id.tv_title, item.getName());
                // The selected state on the title view drives its selected appearance.
                if (item.isSelect()) {
                    helper.getView(R.id.tv_title).setSelected(true);
                } else {
                    helper.getView(R.id.tv_title).setSelected(false);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every other row whose name differs, then toggles this one, so at
                        // most one name stays selected; tapping the already-chosen row clears it.
                        // With rows A, B, C and A selected, tapping B leaves only B selected, and
                        // tapping B again leaves none.
                        for (TestBean testBean : getData()) {
                            if (!testBean.getName().equals(item.getName())) {
                                testBean.setSelect(false);
                            }
                        }
                        boolean select = item.isSelect();
                        item.setSelect(!select);
                        // The whole list is redrawn because the rows being deselected can be
                        // anywhere.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Three columns of image cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView1.setLayoutManager(manager);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mImageAdapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        selectList = new ArrayList<>();
        mImageAdapter.setList(selectList);
        // The grid shows at most three images.
        mImageAdapter.setSelectMax(3);
        mRecyclerView1.setAdapter(mImageAdapter);
        // Attaches the drag helper declared below; it works only on the image grid, not on the
        // reason list.
        helper.attachToRecyclerView(mRecyclerView1);
    }

    @Override
    public void initListener() {
    }

    @NonNull
    @Override
    public RePortPresenter createPresenter() {
        return new RePortPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_report_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.nimingjubao;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current images and paths untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }

                    // Rebuilt from scratch so mUrls has exactly one path per entry of the new
                    // selectList, in the same order.
                    mUrls = new ArrayList<>();
                    for (LocalMedia e : selectList) {
                        String path = e.getPath();
                        // The compressed path wins over the cropped path, and the cropped path
                        // over the original: an image both cropped and compressed ends up with its
                        // compressed path.
                        if (e.isCut()) {
                            path = e.getCutPath();
                        }
                        if (e.isCompressed()) {
                            path = e.getCompressPath();
                        }
                        mUrls.add(path);
                    }
                    // The grid receives the newly picked list, so later drags reorder the same
                    // list the grid shows.
                    mImageAdapter.setList(selectList);
                    mImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private ArrayList<String> mUrls;

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        int i = 0;
        // Counts the selected rows and keeps the last one found as the reason to send.
        for (TestBean data : mAdapter.getData()) {
            if (data.isSelect()) {
                i++;
                mDataBean = data;
            }

        }

        // With no reason chosen a toast asks for at least one, and nothing is sent.
        if (i == 0) {
            ToastUtils.showLongToast(getActivity(), getString(R.string.zhishaoxuanzeyige));
        } else {
            // mUrls is whatever the last picker result produced, in the order left by any drags.
            getPresenter().report(mUrls, mDataBean, mShuominTv.getText().toString(),mId);
        }
    }

   /**
    * Built when the activity is constructed; drag starts on long press and swiping is turned off.
    */
   ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //首先回调的方法 返回int表示是否监听该方向
            int dragFlags = 0;
            // Grid is checked before linear because a GridLayoutManager is also a
            // LinearLayoutManager; with the order reversed, grids would get only up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }

            // Zero swipe flags mean no item can be swiped away.
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // Dragging from or dropping on a cell at or past the end of selectList is accepted but moves nothing.
            if (fromPosition >= selectList.size() || toPosition >= selectList.size()) {
                return true;
            }

            // Moves the item one step at a time with adjacent swaps, in the same way in both
            // lists. From 0 to 2: swap 0 and 1, then 1 and 2, so the item at 0 ends at 2 and items
            // 1 and 2 shift down to 0 and 1.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectList, i, i + 1);
                    Collections.swap(mUrls, i, i + 1);
                }
            } else {
                // Moving backward, from 2 to 0: swap 2 and 1, then 1 and 0, so the item ends at 0
                // and the others shift up.
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectList, i, i - 1);
                    Collections.swap(mUrls, i, i - 1);
                }
            }
            // Tells the grid about a single move so it animates that cell instead of redrawing all
            // of them.
            mImageAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * 长按高亮
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, which here means a drag starting, colors the cell red and
            // vibrates.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.RED);

                //获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE); //震动70毫秒
                vib.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        /**
         * 拖动结束，恢复正常
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Color 0 is fully transparent, which clears the red set when the drag began.
            viewHolder.itemView.setBackgroundColor(0);
            // A full refresh after the drop redraws every cell from the reordered list.
            mImageAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any cell starts the drag, with no separate handle.
            return true;
        }
    });


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opening the picker is left to the presenter; its result comes back through
            // onActivityResult with the choose request code.
            getPresenter().openImage();
        }
    };
}
