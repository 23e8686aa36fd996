/*
 * Hosts IsLikeFragment in the container, passing it this activity's intent extras. It titles the
 * screen by the "type" extra and starts a location fix. When the location callback fires, the
 * activity dismisses the progress dialog, stores the result for getMapLocation, and 500 ms later
 * posts an EventCenter with code 3 on EventBus. Readers of getMapLocation get null until that
 * first callback, and locating stops in onDestroy.
 */
package com.android.huiyuan.view.activity.rose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.LocationHelper;
import com.android.huiyuan.view.fragment.IsLikeFragment;
import com.base.library.Event.EventCenter;
import com.base.library.activity.base.view.BaseView;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ThreadUtils;

import de.greenrobot.event.EventBus;

/**
 * 类描述：我喜欢的和黑名单
 * <p>
 */
public class MyLikeActivity extends BaseAppActivity<BaseView, BasePresenter> implements BaseView {


    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.container)
    FrameLayout mContainer;
    private AMapLocation mMapLocation;
    /**
     * One helper for the activity's lifetime. It is started in initLocation and stopped in
     * onDestroy.
     */
    private final LocationHelper mLocationHelper = new LocationHelper();

    /**
     * 返回定位信息
     */
    public AMapLocation getMapLocation() {
        // Returns the location from the most recent callback, or null before the first one.
        return mMapLocation;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        IsLikeFragment isLikeFragment = new IsLikeFragment();
        // The fragment gets the same extras, including the "type" read in initData.
        isLikeFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, isLikeFragment).commit();
    }

    @Override
    public void initData() {
        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(getResources().getColor(R.color.white));
        int type = getIntent().getIntExtra("type", 1);
        // Type 1 and type 2 get their own titles. Any other type leaves the title unset.
        switch (type) {
            case 1:
                mToolbarTitle.setText(R.string.woxihuande);
                break;
            case 2:
                mToolbarTitle.setText(R.string.heimingdang);
                break;
        }

        initLocation();

    }

    @Override
    public void initListener() {
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // A presenter with no event handling, which supplies the progress-dialog calls used in
        // initLocation.
        return new BasePresenter() {
            @Override
            public void onReceiverEvent(EventCenter eventCenter) {

            }
        };
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_is_like_layout;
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
        ButterKnife.bind(MyLikeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationHelper.stopLocate();
    }

    private void initLocation() {
        // This dialog stays up until the location callback dismisses it.
        getPresenter().showProgressDialog(getString(R.string.dingweizhong));
        //随地更新地址
        mLocationHelper.startLocate(this.getApplicationContext());
        //获取定位回调信息
        mLocationHelper.setLocationCallBack(new LocationHelper.ILocationCallBack() {
            @Override
            public void callBack(String err, double latitude, double longitude, AMapLocation mapLocation) {
                // Each callback dismisses the dialog and replaces the stored location, even when
                // err is set.
                getPresenter().dismissProgressDialog();
                mMapLocation = mapLocation;
                // The event is posted on the main thread 500 ms after the callback, once
                // mMapLocation is already stored for anyone reading getMapLocation.
                ThreadUtils.runDelayOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventCenter<>(3));
                    }
                }, 500);
                // Logs the callback's err string on every callback.
                Log.e("tag", err);
            }
        });
    }

}
