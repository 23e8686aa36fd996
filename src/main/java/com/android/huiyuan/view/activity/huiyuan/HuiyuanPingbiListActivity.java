/*
 * Shows the user's shield list as a paged RecyclerView. initData requests page 1 from the
 * presenter, and each load-more request raises mPage and asks for the next page. shieldlist then
 * receives each response and either replaces the rows, appends them, or ends paging. Each row's
 * delete control asks the presenter to cancel that entry. onrefre restarts from page 1.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.ShieldlistBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

/**屏蔽列表**/
public class HuiyuanPingbiListActivity extends BaseAppActivity<HomeView, HomePresenter> implements HomeView {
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
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    /**
     * Number of the last page requested. It starts at 1 and goes up by one on each load-more.
     * shieldlist reads it to tell a first load from an appended one.
     */
    private int mPage;
    /**
     * Created with no initial data; rows arrive only through setNewData or addData in shieldlist.
     */
    private BaseQuickAdapter<ShieldlistBean.DataBeanX.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter<>();
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_pingbi_list_layout;
    }

    @Override
    public View getLoadingTargeView() {
        // The list itself is handed to the base class as the loading target.
        return mRecyclerview;
    }

    @Override
    public int getTopTitle() {
        return R.string.pingbieliebiao;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        mPage=1;
        // The request goes out before the adapter exists; the rows are only shown later, when
        // shieldlist receives the response.
        getPresenter().shieldlist(mPage);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new BaseQuickAdapter<ShieldlistBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_shield_list_item_layout,null) {
            @Override
            protected void convert(BaseViewHolder helper, ShieldlistBean.DataBeanX.DataBean item) {
                helper.setText(R.id.name_tv,item.getNickname());
                GlideUtils.with().load(item.getAvatar()).into((ImageView) helper.getView(R.id.riv_pic));
                helper.getView(R.id.shangchu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the presenter request is sent here; the row stays in the adapter
                        // until the list is loaded again, for example through onrefre.
                        getPresenter().cancelshield(item.getId());
                    }
                });
            }
        };
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request is made, so a reply that is empty or
                // fails still leaves mPage on the new value.
                mPage++;
                getPresenter().shieldlist(mPage);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Handles one page of results. A null or empty bean is ignored. A missing data wrapper shows
     * the empty page when mPage is 1 and ends paging otherwise. On page 1 a non-empty list
     * replaces all rows; on later pages it is appended and the load-more spinner is released. For
     * example, if page 3 returns zero items, loadMoreEnd stops further requests and mPage stays 3.
     */
    public void shieldlist( ShieldlistBean shieldlistBean) {
        if(EmptyUtils.isEmpty(shieldlistBean)){
            return;
        }
        if(EmptyUtils.isEmpty(shieldlistBean.getData())){
            if(mPage==1){
                showPageEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry reloads whatever mPage holds at click time, which on this
                        // branch is 1.
                        getPresenter().shieldlist(mPage);
                    }
                });
            }else {
                mAdapter.loadMoreEnd();
            }

            return;
        }
      if(mPage==1){
          if(EmptyUtils.isNotEmpty(shieldlistBean.getData().getData())){
              mAdapter.setNewData(shieldlistBean.getData().getData());
          }else {
              showPageEmpty(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      getPresenter().shieldlist(mPage);
                  }
              });
          }

      }else {
          if (EmptyUtils.isNotEmpty(shieldlistBean.getData().getData())) {
              mAdapter.addData(shieldlistBean.getData().getData());
              mAdapter.loadMoreComplete();
          } else {
              mAdapter.loadMoreEnd();
          }
      }

    }

    /**
     * Resets paging and reloads from the first page. Because mPage is 1, the reply goes through
     * setNewData, which replaces the old rows.
     */
    public void onrefre() {
        mPage=1;
        getPresenter().shieldlist(mPage);
    }
}
