/*
 * Picks dating areas from a two-column list: provinces on the left and the tapped province's
 * cities on the right, with each choice kept in an isSelect flag on the beans. In mode 0, taken
 * from the intent extra "type", initData asks the presenter for areas and getAreasSuccess fills
 * both lists; mode 1 only sets the career title. A province tap selects a single province. City
 * taps toggle cities across all provinces, up to six, changing flags on a ThreadTask worker and
 * refreshing on the UI thread. The confirm button joins the chosen city names with commas, posts
 * them on the EventBus with code 1 and closes the screen.
 */
package com.android.huiyuan.view.activity.rose;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.helper.utils.ThreadTask;
import com.android.huiyuan.port.meigui.SelectDatingRangeView;
import com.android.huiyuan.presenter.meigui.SelectDatingRangePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import de.greenrobot.event.EventBus;

public class SelectDatingRangeActivity
        extends BaseAppActivity<SelectDatingRangeView, SelectDatingRangePresenter>
        implements SelectDatingRangeView {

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
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    /**
     * Left list of provinces; its data is walked on every city tap and on confirm, so it holds the
     * flags of every city, shown or not.
     */
    private BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder> mProvince_adapter;
    /**
     * Right list, showing the cities of the province tapped last, or of the first province after
     * loading.
     */
    private BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder> mCity_adapter;
    /**
     * 0 when the extra is missing; only mode 0 loads areas and gathers city names on confirm.
     */
    private int mType;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_dating_range;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);

        // Lets the window draw under the status bar; initData later hands mStatus to
        // CommonUtil.setStatusHight and paints it white.
        StatusBarUtil.setTransparentForWindow(getActivity());

    }

    @Override
    public void initData() {

        // Any other value sets no title and starts no request, though both lists are still built
        // below.
        switch (mType) {
            case 0:
                mToolbarTitle.setText(R.string.yuehui_fangwei);

                getPresenter().getAreas();
                break;
            case 1:
                // Mode 1 loads nothing, so both lists stay empty.
                mToolbarTitle.setText(R.string.zhiye);
                break;
        }

        CommonUtil.setStatusHight(getActivity(), mStatus);
        mStatus.setBackgroundColor(Color.WHITE);

        mRvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start with null data and are filled by getAreasSuccess, which uses both,
        // so it must not run before this method has created them.
        mProvince_adapter = new BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder>(R.layout
                .item_province_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final AreasBean.DataBean item) {
                TextView text = helper.getView(R.id.text);
                text.setText(item.getArea_name());
                // The bean's flag, not the row view, decides the look: main colour with white text
                // when selected, white with text colour otherwise.
                if (item.isSelect()) {
                    text.setBackgroundColor(getResources().getColor(R.color.main_color));
                    text.setTextColor(getResources().getColor(R.color.white));
                } else {
                    text.setBackgroundColor(getResources().getColor(R.color.white));
                    text.setTextColor(getResources().getColor(R.color.text_color));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only the flag changes run on the worker; the refresh is posted back with
                        // runOnUiThread, since views may only be touched on the UI thread.
                        ThreadTask.getInstance().executorOtherThread(new Runnable() {
                            @Override
                            public void run() {


                                // Every province is cleared first, so the toggle below reads false
                                // and always selects the tapped one; tapping the selected province
                                // keeps it selected.
                                for (AreasBean.DataBean dataBean : mProvince_adapter.getData()) {
                                    dataBean.setSelect(false);

                                }
                                item.setSelect(!item.isSelect());

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mProvince_adapter.notifyDataSetChanged();
                                        // City flags stay on their beans, so cities chosen under
                                        // other provinces still count toward the cap and are still
                                        // sent on confirm.
                                        mCity_adapter.setNewData(item.getCity());
                                    }
                                });

                            }
                        }, 10);
                    }
                });
            }
        };
        mRvProvince.setAdapter(mProvince_adapter);

        mRvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCity_adapter = new BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder>(R
                .layout.item_province_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final AreasBean.DataBean.CityBean item) {
                TextView text = helper.getView(R.id.text);
                text.setText(item.getArea_name());
                if (item.isSelect()) {
                    text.setBackgroundColor(getResources().getColor(R.color.main_color));
                    text.setTextColor(getResources().getColor(R.color.white));
                } else {
                    text.setBackgroundColor(getResources().getColor(R.color.white));
                    text.setTextColor(getResources().getColor(R.color.text_color));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The dialog stays up until one of the two UI-thread steps below dismisses
                        // it.
                        getPresenter().showProgressDialog("");
                        ThreadTask.getInstance().executorOtherThread(new Runnable() {
                            @Override
                            public void run() {

                                // Counts the flagged cities of every province, not only those in
                                // the right list, since the cap covers the whole pick.
                                int total = 0;

                                for (AreasBean.DataBean datingRangePrevinceBean : mProvince_adapter.getData()) {
                                    for (AreasBean.DataBean.CityBean dataBean : datingRangePrevinceBean.getCity()) {
                                        if (dataBean.isSelect()) {
                                            total++;
                                        }
                                    }
                                }

                                // at most six cities may be selected
                                if (total >= 6 && !item.isSelect()) {
                                    // Refusal path: with six cities flagged, for example two in
                                    // one province and four in another, tapping a seventh shows a
                                    // toast and changes nothing. The dialog is dismissed here as
                                    // well, because the early return skips the later step.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getPresenter().dismissProgressDialog();
                                            ToastUtils.showLongToast(getActivity(), getString(R.string.yuehuiefanwei));
                                        }
                                    });

                                    return;
                                }
                                // Reached when fewer than six cities are flagged or the tapped
                                // city is already on; tapping one of six selected cities turns it
                                // off and leaves five.
                                item.setSelect(!item.isSelect());

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPresenter().dismissProgressDialog();
                                        // Only the right list is refreshed, since the flags of the
                                        // other provinces did not change.
                                        mCity_adapter.notifyDataSetChanged();
                                    }
                                });


                            }
                        }, 10);


                    }
                });

            }
        };
        mRvCity.setAdapter(mCity_adapter);
    }

    @Override
    public void getAreasSuccess(AreasBean areasBean) {
        // get(0) needs at least one province; no province flag is set, so the first province's
        // cities are listed while no province is highlighted.
        mProvince_adapter.setNewData(areasBean.getData());
        mCity_adapter.setNewData(areasBean.getData().get(0).getCity());
    }

    @Override
    protected void initCustomToolBar(View view) {
        super.initCustomToolBar(view);
        TextView toolbar_comp = (TextView) view.findViewById(R.id.toolbar_comp);
        toolbar_comp.setText(R.string.sure);
        toolbar_comp.setVisibility(View.VISIBLE);
        toolbar_comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stays empty outside mode 0, where no names are gathered.
                StringBuilder stringBuilder = new StringBuilder();
                if (mType == 0) {

                    // The picks of every province are sent, as the six are counted. With A and B
                    // selected, the builder holds "A,B," and "A,B" is posted.
                    for (AreasBean.DataBean province : mProvince_adapter.getData()) {
                        for (AreasBean.DataBean.CityBean dataBean : province.getCity()) {
                            if (dataBean.isSelect()) {
                                stringBuilder.append(dataBean.getArea_name() + ",");
                            }
                        }
                    }

                    // With no city chosen in any province, a toast asks for a choice and the
                    // screen stays open.
                    if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                        ToastUtils.showLongToast(getActivity(), getString(R.string.qingxuanzefangwei));
                        return;
                    }

                }

                // drop the trailing comma before posting the selection
                EventBus.getDefault().post(new EventCenter<>(1, stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString()));
                // Closes this screen through CacheActivity once the result has been posted.
                CacheActivity.finishSingleActivityByClass(SelectDatingRangeActivity.class);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @NonNull
    @Override
    public SelectDatingRangePresenter createPresenter() {
        return new SelectDatingRangePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SelectDatingRangeActivity_ViewBinding after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

}
