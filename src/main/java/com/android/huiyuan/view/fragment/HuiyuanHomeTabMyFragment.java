/*
 * Shows the member's "my" page as a list whose rows come from Constant.getData5(), shown through
 * MyAdapter, under a toolbar titled with the current user's id. User info is requested from
 * HomePresenter in three cases: when the fragment initialises, on pull-to-refresh, and on event
 * codes 20, 30 or 31. getUserDeatilSuccess takes a loaded LoginBean, stops the refresh spinner,
 * keeps the data in userinfo and hands it to the adapter. The adapter reports clicks back through
 * onClick, keyed by view id, and personOnClick, keyed by row position, and each one opens an
 * activity through Router. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, so the fields are only usable between those two calls.
 */
package com.android.huiyuan.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.MyAdapter;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.FangPianKownlegerActivity;
import com.android.huiyuan.view.activity.huiyuan.HuihuanMyAibiActivity;
import com.android.huiyuan.view.activity.huiyuan.HuihuanMyDynamicActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanAmountEightActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCostomerServiceActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanEditInformationActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFateStatuActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanGiftSevenActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanInviteFriendActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineShopActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanPraiseFourActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanReportFiveActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanReportSixActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanReportThreeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSettingActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.view.activity.huiyuan.MyCertfictionActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.hyphenate.easeui.model.GoodCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own HomeView for the presenter and as MyAdapter's click listener, so both callback
 * paths land in this one object.
 */
public class HuiyuanHomeTabMyFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView, HuiyuanMyOnClickListener {


    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView;
     * do not touch them outside that window.
     */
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    private MyAdapter mMyAdapter;
    /**
     * Latest user data, null until the first non-empty load; the avatar click checks it before
     * reading the avatar URL.
     */
    private LoginBean.DataBean userinfo;
    /**
     * Set in onCreateView and consumed in onDestroyView.
     */
    Unbinder unbinder;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_huiyuan_my_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Any other event code is ignored.
     */
    @Override
    protected void onReceiverEvent(EventCenter event) {
        // reload the user info on these event codes
        if (event.getEventCode() == 20 || event.getEventCode() == 30 ||
                event.getEventCode() == 31){
            getPresenter().getUserInfo();
        }

    }

    @Override
    protected void initData() {
        // Pull-to-refresh sends the same request as the initial load; getUserDeatilSuccess is what
        // turns the spinner off.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getUserInfo();

            }
        });
        // Needs UserInfoUtils.getUserInfo() to be non-null at this point; with an id of 1024 the
        // title reads as the myid string followed by ":1024".
        mToolbarTitle.setText(getString(R.string.myid) + ":" + UserInfoUtils.getUserInfo().getId());
             mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The row order of Constant.getData5() sets the positions that personOnClick switches on,
        // and registering this fragment routes the adapter's clicks back here.
        mMyAdapter = new MyAdapter(Constant.getData5(), getActivity());
        mMyAdapter.setHuiyuanMyOnClickListener(this);
        mRecyclerView.setAdapter(mMyAdapter);
        // First load; the result later reaches the adapter through initValue.
        getPresenter().getUserInfo();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }


    @Override
    protected void initListener() {

    }

    /**
     * The spinner is stopped before the empty check, so an empty result still ends a refresh and
     * leaves the current data in place.
     */
    public void getUserDeatilSuccess(LoginBean info) {
        mRefreshView.setRefreshing(false);
        if (EmptyUtils.isEmpty(info)) return;
        initValue(info.getData());


    }

    /**
     * Keeps a copy for onClick and pushes the same object into the adapter for display.
     */
    private void initValue(LoginBean.DataBean info) {
        this.userinfo = info;
        mMyAdapter.setUserInfo(info);

    }


    /**
     * Any view id not matched below falls into default and opens the edit-information screen, the
     * same as textView110.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView19:

                // Before any user info has loaded, a tap on the avatar does nothing.
                if (userinfo == null) break;
                List<String> url2 = new ArrayList<>();
                url2.add(userinfo.getAvatar());
                // The pager gets the clicked view's measured width and height, and the list holds
                // only the avatar URL, opened at index 0.
                ImagePagerActivity.ImageSize imageSize1 = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());

                ImagePagerActivity.startImagePagerActivity(getActivity(), url2, 0, imageSize1);


                break;
            case R.id.textView110:

                Router.newIntent(getActivity()).to(HuiyuanEditInformationActivity.class).launch();

                break;
            case R.id.imageView30:
            case R.id.textView143:
                // Nothing opens here; the shop screen opens only when the presenter delivers its
                // result to goodCategoryBean.
                getPresenter().goodscategory();
                break;
            case R.id.textView147:   //我的爱币
            case R.id.textView148:
            case R.id.imageView33:
                Router.newIntent(getActivity()).to(HuihuanMyAibiActivity.class).launch();

                break;
            case R.id.imageView31:   //商家认证
            case R.id.textView144:
            case R.id.textView146:
                Router.newIntent(getActivity()).to(MyCertfictionActivity.class).launch();

                break;
            case R.id.imageView32:   //我的动态
            case R.id.textView145:
                Router.newIntent(getActivity()).to(HuihuanMyDynamicActivity.class).launch();
                break;

            default:
                Router.newIntent(getActivity()).to(HuiyuanEditInformationActivity.class).launch();

                break;
        }
    }

    /**
     * Position is the adapter row index; cases 0 to 13 each open one screen, and any other
     * position does nothing, so adding rows to the data list needs a matching case here.
     */
    @Override
    public void personOnClick(TestBean bean, int position) {

        switch (position) {
            case 0:
                Router.newIntent(getActivity()).to(HuiyuanMemberActivity.class).launch();
                break;

            case 1:   //呼朋唤友
                Router.newIntent(getActivity()).to(HuiyuanInviteFriendActivity.class).launch();

                break;
            case 2:
                Router.newIntent(getActivity()).to(HuiyuanReportThreeActivity.class).launch();

                break;
            case 3:
                Router.newIntent(getActivity()).to(HuiyuanPraiseFourActivity.class).launch();

                break;
            case 4:
                Router.newIntent(getActivity()).to(HuiyuanReportFiveActivity.class).launch();

                break;

            case 5:
                Router.newIntent(getActivity()).to(HuiyuanReportSixActivity.class).launch();

                break;

            case 6:

                Router.newIntent(getActivity()).to(HuiyuanGiftSevenActivity.class).launch();


                break;
            case 7:

                Router.newIntent(getActivity()).to(HuiyuanAmountEightActivity.class).launch();

                break;
            case 8:

                Router.newIntent(getActivity()).to(HuiyuanMyActivity.class).launch();


                break;
            case 9:   //   线下门店
                Router.newIntent(getActivity()).to(HuiyuanOfflineShopActivity.class).launch();

                break;
            case 10:   //   各项状态

                Router.newIntent(getActivity()).to(HuiyuanFateStatuActivity.class).launch();


                break;
            case 11:   //   欺诈鉴识
                // The page address goes to the activity as a serializable extra under the key
                // "url".
                Router.newIntent(getActivity()).to(FangPianKownlegerActivity.class)
                        .putSerializable("url", "https://admin.sample.example/dist/Fraud.html")
                        .launch();

                break;
            case 12:   //   客服中心

                Router.newIntent(getActivity()).to(HuiyuanCostomerServiceActivity.class).launch();

                break;
            case 13:   //   设置

                Router.newIntent(getActivity()).to(HuiyuanSettingActivity.class).launch();

                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding has to target the view returned by super so the annotated fields point into
      // this fragment's layout.
      View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field; a second unbind throws IllegalStateException from the
        // binding class.
        unbinder.unbind();
    }

    /**
     * The category result goes to the shop screen unchanged as the serializable extra "info".
     */
    public void goodCategoryBean(GoodCategoryBean info) {
        Router.newIntent(getActivity()).to(HuiyuanShopActivity.class).putSerializable("info",info).launch();
    }
}
