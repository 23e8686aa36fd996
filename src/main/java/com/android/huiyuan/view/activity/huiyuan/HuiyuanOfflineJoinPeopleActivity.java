/*
 * Shows who joined an offline activity, split into two four-column grids by gender. The activity
 * id arrives as the String extra "id". initData builds both adapters, shows the loading state and
 * calls signactivity with that id. indexSuccess writes the women and men totals, sorts each
 * participant into one of two lists and hands them to the adapters, or else shows an empty page
 * whose retry repeats the same request. Tapping any avatar opens the friend detail screen for that
 * participant's id.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.SignBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanOfflineJoinPeopleActivity extends BaseAppActivity<HomeView, HomePresenter>
        implements HomeView {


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
    @BindView(R.id.nv_tv1)
    TextView mNvTv;
    @BindView(R.id.recyclerView_0)
    RecyclerView mRecyclerView0;
    @BindView(R.id.nan_tv)
    TextView mNanTv;
    @BindView(R.id.recyclerView_1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.constraintLayout1)
    ConstraintLayout mConstraintLayout1;
    /**
     * Feeds mRecyclerView0, the list of participants whose gender is not 1.
     */
    private BaseQuickAdapter<SignBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * Feeds mRecyclerView1, the list of participants whose gender is 1.
     */
    private BaseQuickAdapter<SignBean.DataBeanX.DataBean, BaseViewHolder> mAdapter1;

    /**
     * The id is stored as a String extra and read back the same way in initData and in the
     * empty-page retry.
     */
    public static void getInstance(Context context, String id) {
        context.startActivity(new Intent(context, HuiyuanOfflineJoinPeopleActivity.class).putExtra("id", id));
    }

    @Override
    @NonNull
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public View getLoadingTargeView() {
        return mConstraintLayout1;
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_offline_join_offline_people_layout;
    }

    @Override
    public int getTopTitle() {
        return R.string.join_people;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        // Both adapters must exist before the request is sent, since indexSuccess calls setNewData
        // on each.
        initRecyclerView();
        showPageLoading();
        getPresenter().signactivity(getIntent().getStringExtra("id"));
    }

    /**
     * Returns false for the base class's event bus switch; onReceiverEvent has no body either way.
     */
    @Override
    public boolean isRegisterEventBus() {
        return false;
    }


    private void initRecyclerView() {
        // Four avatars per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView0.setLayoutManager(gridLayoutManager);
        mAdapter = new BaseQuickAdapter<SignBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_offline_activity_join_layout) {
            @Override
            protected void convert(BaseViewHolder helper, SignBean.DataBeanX.DataBean item) {
                RoundRectImageView view = helper.getView(R.id.roundRectImageView21);
                GlideUtils.with().load(item.getAvatar()).transform(new CircleCrop()).into(view);
                // Numbers each avatar from 1 within its own grid, so both grids start counting at
                // 1.
                helper.setText(R.id.textView312,String.valueOf(helper.getAdapterPosition() + 1));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the participant id as an int extra named "id", while this screen
                        // receives its own id as a String.
                        Router.newIntent(getActivity()).to(HuiyuanFriendDetailActivity.class).putInt("id",item.getId()).launch();
                    }
                });
            }
        };
        mRecyclerView0.setAdapter(mAdapter);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        mRecyclerView1.setLayoutManager(gridLayoutManager1);
        // Same item layout and binding as the first grid; only the target grid differs.
        mAdapter1 = new BaseQuickAdapter<SignBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_offline_activity_join_layout) {
            @Override
            protected void convert(BaseViewHolder helper, SignBean.DataBeanX.DataBean item) {
                RoundRectImageView view = helper.getView(R.id.roundRectImageView21);
                GlideUtils.with().load(item.getAvatar()).transform(new CircleCrop()).into(view);
                helper.setText(R.id.textView312,String.valueOf(helper.getAdapterPosition() + 1));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.newIntent(getActivity()).to(HuiyuanFriendDetailActivity.class).putInt("id",item.getId()).launch();
                    }
                });
            }
        };
        mRecyclerView1.setAdapter(mAdapter1);

    }


    /**
     * Example: participants with genders 1, 2, 1 and 0 give two entries to mAdapter1 and two to
     * mAdapter.
     */
    public void indexSuccess(SignBean result) {
        if(EmptyUtils.isEmpty(result)){
            return;
        }else {
            //判断页面数据
            if (!EmptyUtils.isEmpty(result.getData().getData())) {
                // The totals come from the response's women and men fields, not from counting the
                // lists below, so they can differ from the number of avatars shown.
                mNvTv.setText("女 : " +result.getData().getWomen() + "人");
                mNanTv.setText("男 : " +result.getData().getMen() + "人");
                List<SignBean.DataBeanX.DataBean> nv = new ArrayList<>();
                List<SignBean.DataBeanX.DataBean> nan = new ArrayList<>();
                for (int i = 0; i < result.getData().getData().size(); i++) {
                    // Only gender 1 goes to the second grid; every other value, including 0 or
                    // anything unexpected, goes to the first.
                    if (result.getData().getData().get(i).getGender() == 1) {
                        nan.add(result.getData().getData().get(i));
                    } else {
                        nv.add(result.getData().getData().get(i));
                    }
                }
                mAdapter.setNewData(nv);
                mAdapter1.setNewData(nan);
            } else {
                // An empty participant list shows the empty page; its click listener sends the
                // same signactivity request again.
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().signactivity(getIntent().getStringExtra("id"));
                    }
                });
            }
        }
    }
}
