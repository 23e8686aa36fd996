/*
 * Shows a two-column picker: the left list holds job categories and the right list holds the jobs
 * of the tapped category, with each choice kept in an isSelect flag on the beans. The integer
 * extra "type" picks the mode. In mode 1, initData sets the career title and asks the presenter
 * for jobs, and getjobSuccess fills both lists. In mode 0 it asks for areas, and getAreasSuccess
 * leaves the lists untouched. Taps change flags on a ThreadTask worker and then refresh the lists
 * on the UI thread. The toolbar's confirm button posts the chosen job name on the EventBus with
 * code 2 and closes the screen.
 */
package com.android.huiyuan.view.activity.rose;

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
import com.android.huiyuan.bean.homeBean.JobBean;
import com.android.huiyuan.helper.utils.ThreadTask;
import com.android.huiyuan.port.meigui.SelectDatingRangeView;
import com.android.huiyuan.presenter.meigui.SelectDatingRangePresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import de.greenrobot.event.EventBus;

public class SelectCareerActivity extends BaseAppActivity<SelectDatingRangeView, SelectDatingRangePresenter>
        implements SelectDatingRangeView {
    /**
     * Mode taken from the intent extra "type", 0 when the extra is missing; initData handles 0 and
     * 1, and the confirm button builds a result only for 1.
     */
    private int mType;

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
     * Left list of categories; its data is also the full set the job tap walks when it clears
     * every job flag.
     */
    private BaseQuickAdapter<JobBean.DataBean, BaseViewHolder> mProvince_adapter;
    /**
     * Right list, showing the jobs of the category tapped last, or of the first category right
     * after loading.
     */
    private BaseQuickAdapter<JobBean.DataBean.Job2Bean, BaseViewHolder> mCity_adapter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_dating_range;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);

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
                mToolbarTitle.setText(R.string.zhiye);

                getPresenter().getJob();

                break;
        }

        // Both adapters start with null data and are filled by getjobSuccess, which uses both of
        // them, so it must not run before this method has created them.
        mRvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProvince_adapter = new BaseQuickAdapter<JobBean.DataBean, BaseViewHolder>(R.layout.item_province_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final JobBean.DataBean item) {
                TextView text = helper.getView(R.id.text);
                text.setText(item.getName());
                // The bean's flag, not the row view, decides the look, so a recycled row always
                // takes the colours of the bean it is bound to: main colour with white text when
                // selected, white with text colour otherwise.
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

                        // Only the flag changes run on the worker; the adapter refresh is posted
                        // back with runOnUiThread, since views may only be touched on the UI
                        // thread.
                        ThreadTask.getInstance().executorOtherThread(new Runnable() {
                            @Override
                            public void run() {

                                // Every category is cleared first, so the toggle below reads false
                                // and always selects the tapped one; tapping the category already
                                // selected keeps it selected.
                                for (JobBean.DataBean dataBean : mProvince_adapter.getData()) {
                                    dataBean.setSelect(false);

                                }
                                item.setSelect(!item.isSelect());

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mProvince_adapter.notifyDataSetChanged();
                                        // Flags set on jobs earlier stay on their beans, so
                                        // reopening a category shows its chosen job highlighted
                                        // again.
                                        mCity_adapter.setNewData(item.getJob());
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
        mCity_adapter = new BaseQuickAdapter<JobBean.DataBean.Job2Bean, BaseViewHolder>(R
                .layout.item_province_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, final JobBean.DataBean.Job2Bean item) {
                TextView text = helper.getView(R.id.text);
                text.setText(item.getName());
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


                        // The dialog stays up until the UI-thread step below dismisses it.
                        getPresenter().showProgressDialog("");

                        ThreadTask.getInstance().executorOtherThread(new Runnable() {
                            @Override
                            public void run() {

                                // only one job may be selected across all categories
                                for (JobBean.DataBean datingRangePrevinceBean : mProvince_adapter.getData()) {
                                    for (JobBean.DataBean.Job2Bean dataBean : datingRangePrevinceBean.getJob()) {
                                        dataBean.setSelect(false);
                                    }
                                }

                                // When the tapped job is one of the beans just cleared, its flag
                                // now reads false, so this toggle selects it, and a second tap on
                                // the same job leaves it selected.
                                item.setSelect(!item.isSelect());

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        getPresenter().dismissProgressDialog();
                                        // Only the right list is refreshed; jobs of other
                                        // categories were cleared in the data and show that when
                                        // their category is opened.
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

    }

    /**
     * get(0) needs at least one category in the data; no category flag is set here, so the first
     * category's jobs are listed while no row on the left is highlighted.
     */
    public void getjobSuccess(JobBean jobBean) {
        mProvince_adapter.setNewData(jobBean.getData());
        mCity_adapter.setNewData(jobBean.getData().get(0).getJob());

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

                StringBuilder stringBuilder = new StringBuilder();


                // Only mode 1 builds a result. The builder must be non-empty by the time the
                // trailing comma is removed below, and the empty check after the switch guarantees
                // that in every mode.
                switch (mType) {
                    case 1:

                        // Only the jobs in the right list are read, so a job flagged under a
                        // category that is not on screen is left out; with "Teacher" picked, the
                        // builder holds "Teacher,".
                        for (JobBean.DataBean.Job2Bean dataBean : mCity_adapter.getData()) {
                            if (dataBean.isSelect()) {
                                stringBuilder.append(dataBean.getName() + ",");
                            }
                        }

                        break;
                }
                // In mode 0, or with no job picked, the user gets a toast and the screen stays
                // open.
                if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.qingxuanzefangwei));
                    return;
                }

                // drop the trailing comma before posting the selection
                EventBus.getDefault().post(new EventCenter<>(2, stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString()));
                // Closes this screen through CacheActivity once the result has been posted.
                CacheActivity.finishSingleActivityByClass(SelectCareerActivity.class);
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
        // Fills the @BindView fields through SelectCareerActivity_ViewBinding after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

}
