/*
 * Presenter for the dating-creation screen. It fetches the user's gold, the dating types and the
 * province/city tree from the server, and shows popups for picking a time, a region, expected
 * partners or a dating type. Every popup goes through the single mCommonPopupWindow field, which
 * is dismissed and replaced each time a new one is shown. getChildView fills each popup according
 * to its layout resource and the current type value. Region picks are chained: a province tap
 * reopens the same popup listing that province's cities, and the confirmed city and its province
 * are kept for createDate. Upload results inherited from UploadFilePresenter are forwarded to the
 * view.
 */
package com.android.huiyuan.presenter.meigui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.bean.homeBean.DatingTypeBean;
import com.android.huiyuan.bean.homeBean.GoldBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.ThreadTask;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.ToDatingView;
import com.android.huiyuan.view.activity.rose.ToDatingActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ThreadUtils;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.ResponseBody;

public class ToDatingPrsenter extends UploadFilePresenter<ToDatingView> implements CommonPopupWindow.ViewInterface {
    /**
     * Options for the expected-partner popup, built once from a string array. Their select flags
     * live on this list, so choices survive closing and reopening that popup for as long as this
     * presenter lives.
     */
    private final List<TestBean> expected_object;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Mode of the time/area popup read by getChildView: 0 lists provinces, 1 lists the cities of
     * provice, 2 lists today's time slots. Any other value leaves the list without an adapter.
     */
    private int type;
    /**
     * Province tree filled by getAreas; the popup reads it in mode 0, so it must be loaded before
     * that mode is shown.
     */
    private AreasBean mAreasBean;
    /**
     * Anchor kept so that a province tap can reopen the popup in city mode on the same layout.
     */
    private LinearLayout mRootLayout;
    /**
     * Province tapped in mode 0, whose cities mode 1 then lists.
     */
    private AreasBean.DataBean provice;
    private AreasBean.DataBean.CityBean city;
    /**
     * Copied from provice only when a city is confirmed. If the user later browses another
     * province without picking a city, createDate still sends the pair that was actually chosen.
     */
    private AreasBean.DataBean cityProvice;
    /**
     * Dating types from getDatingTyppe; the dating-type popup lists its data, so that request must
     * have succeeded before showProramTitle is called.
     */
    private DatingTypeBean mDatingTypeBean;

    public ToDatingPrsenter() {
        // Each string of the resource array becomes one TestBean with only its name set, in array
        // order.
        expected_object = stringToTestBean(Arrays.asList(MyApplication.getContext().getResources().getStringArray(R.array.expected_object)));
    }

    /**
     * Requests the user's gold with the token and member id added by UserInfoUtils, and passes the
     * parsed GoldBean to the view.
     */
    public void getGold() {
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(params);
        Observable<ResponseBody> observable = apiService.getUserGold(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GoldBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        GoldBean goldBean = (GoldBean) baseProtocol;
                        getView().getgold(goldBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String msg) {
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Loads the province tree, then opens the time/area popup in the given mode. The popup waits
     * for the response because modes 0 and 1 read mAreasBean. The request sends an empty parameter
     * map.
     */
    public void getAreas(final LinearLayout mRootLayout, final int type) {

        showProgressDialog("");
        HashMap<String, Object> params = new HashMap<>();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getAreas(params);
        RetrofitClient.client().setRetrofit(retrofit).setModel(AreasBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dismissProgressDialog();
                // The screen may be gone by the time the response arrives; without a view there is
                // no Context to build the popup with.
                if (getView() == null) return;
                mAreasBean = (AreasBean) baseProtocol;
                showYuehuiShijianDialog(mRootLayout, type);
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches the dating types with the token and stores them in mDatingTypeBean before telling
     * the view, so a later showProramTitle can list them.
     */
    public void getDatingTyppe() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getDatingTyppe(params);
        RetrofitClient.client().setRetrofit(retrofit).setModel(DatingTypeBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dismissProgressDialog();
                if (getView() == null) return;
                mDatingTypeBean = (DatingTypeBean) baseProtocol;
                getView().getDatingtypeSuccess(mDatingTypeBean);
            }

            @Override
            public void error(GsonBaseProtocol baseProtocol, String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Shows the centred expected-partner popup. Any open popup is dismissed first, because the
     * field holds only one window and the click handlers in getChildView dismiss whatever it
     * currently refers to.
     */
    public void showYuehuiqiwangDialog(LinearLayout mRootLayout) {
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // The view is cast to Context, so the attached view has to be a Context, such as an
        // Activity, or this cast throws.
        mCommonPopupWindow = new CommonPopupWindow.Builder((Context) getView())
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_yuehui_qiwang_layout)
                .setOutsideTouchable(true)
                //设置动画
                .setAnimationStyle(R.style.DialogWindowStyle)
                //设置背景灰色值
                .setBackGroundLevel(0.5f)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mCommonPopupWindow.showAtLocation(mRootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows a full-width popup 320dp high at the bottom for time, province or city, depending on
     * type.
     */
    public void showYuehuiShijianDialog(final LinearLayout mRootLayout, int type) {
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // type and the anchor are stored before the popup is built because getChildView reads them
        // when filling it, and the province handler reuses them to reopen the popup.
        this.type = type;
        this.mRootLayout = mRootLayout;
        mCommonPopupWindow = new CommonPopupWindow.Builder((Context) getView())
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_yuehui_shijian_layout)
                .setOutsideTouchable(true)
                //设置动画
                .setAnimationStyle(R.style.dialogAnim)
                //设置背景灰色值
                .setBackGroundLevel(0.5f)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(MyApplication.getContext(), 320))
                .create();
        mCommonPopupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wraps each name in a new TestBean, keeping order; an empty input gives an empty list.
     */
    private List<TestBean> stringToTestBean(List<String> data) {
        List<TestBean> list = new ArrayList<>();
        for (String name : data) {
            TestBean bean = new TestBean();
            bean.setName(name);
            list.add(bean);
        }
        return list;
    }

    /**
     * Callback from CommonPopupWindow with the inflated popup content. It branches on the layout
     * id, and for the time/area layout also on type, to attach the matching list and click
     * handlers. Layouts that match no branch are left as inflated.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.dialog_yuehui_shijian_layout) {
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager((Context) getView()));
            // Mode 2: today's time slots come from a string array. A tap closes the popup and
            // passes the slot text to the view.
            if (type == 2) {
                final List<String> data = Arrays.asList(MyApplication.getContext().getResources().getStringArray(R.array.today_time_select_array));
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_province_layout, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, final String item) {
                        helper.setText(R.id.text, item);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommonPopupWindow.dismiss();
                                getView().selectTimeSuccess(item);
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            } else if (type == 0) {
                BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder>(R.layout.item_province_layout, mAreasBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final AreasBean.DataBean item) {

                        helper.setText(R.id.text, item.getArea_name());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommonPopupWindow.dismiss();
                                // The province is remembered and the same popup reopens in mode 1.
                                // showYuehuiShijianDialog replaces mCommonPopupWindow, so the next
                                // tap dismisses the new window.
                                provice = item;
                                type = 1;
                                showYuehuiShijianDialog(mRootLayout, type);
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            } else if (type == 1) {
                BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder> adapter = new BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder>(R.layout.item_province_layout, provice.getCity()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final AreasBean.DataBean.CityBean item) {

                        helper.setText(R.id.text, item.getArea_name());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommonPopupWindow.dismiss();
                                // The view receives only the city name; the city and its province
                                // are kept here for createDate.
                                getView().selectCitySuccess(item.getArea_name());
                                city = item;
                                cityProvice = provice;
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            }
        } else if (layoutResId == R.layout.dialog_yuehui_qiwang_layout) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonPopupWindow.dismiss();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager((Context) getView()));
            // The adapter shows expected_object directly, so toggled flags stay on the shared
            // list. Selected rows are drawn in the main colour and the others in the normal text
            // colour.
            final BaseQuickAdapter<TestBean, BaseViewHolder> adapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_province_layout, expected_object) {
                @Override
                protected void convert(BaseViewHolder helper, final TestBean item) {

                    helper.setText(R.id.text, item.getName());
                    if (item.isSelect()) {
                        helper.setTextColor(R.id.text, MyApplication.getContext().getResources().getColor(R.color.main_color));
                    } else {
                        helper.setTextColor(R.id.text, MyApplication.getContext().getResources().getColor(R.color.text_color));
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Counting and toggling run through ThreadTask behind a progress
                            // dialog. The outcome is posted back to the main thread, where the
                            // dialog closes and either a toast shows or the list redraws.
                            showProgressDialog("");
                            ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                @Override
                                public void run() {
                                    int num = 0;
                                    for (TestBean b : getData()) {
                                        if (b.isSelect()) {
                                            num++;
                                        }
                                    }
                                    // At most four options can be selected. Example: with three
                                    // selected, tapping a fourth selects it; with four selected,
                                    // tapping an unselected row only shows a toast. Tapping a
                                    // selected row always clears it.
                                    if (num >= 4 && !item.isSelect()) {
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                                ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.zhinengxuanzesige));
                                            }
                                        });
                                        return;
                                    }
                                    boolean select = item.isSelect();
                                    item.setSelect(!select);
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            }, 10);
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
            view.findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selected names are joined with a comma after each one; for example, A and C
                    // give "A,C,".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (TestBean b : adapter.getData()) {
                        if (b.isSelect()) {
                            stringBuilder.append(b.getName()).append(",");
                        }
                    }
                    // An empty builder means nothing was selected, so a toast asks for at least
                    // one and the popup stays open.
                    if (EmptyUtils.isEmpty(stringBuilder.toString())) {
                        ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.zhishaoxuanzeyige));
                        return;
                    }
                    // The trailing comma is cut before sending, so the view receives "A,C" in the
                    // example above.
                    getView().selectDatingExpectSuccess(stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString());
                    mCommonPopupWindow.dismiss();
                }
            });
        } else if (layoutResId == R.layout.dialog_yuehui_program_title_layout) {
            // The image in the dating-type popup acts as its close button.
            view.findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonPopupWindow.dismiss();
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView2);
            // Shows four dating types per row, each with its title and its logo loaded as a
            // circle. A default image is used as the placeholder and on load error.
            recyclerView.setLayoutManager(new GridLayoutManager((Context) getView(), 4));

            BaseQuickAdapter<DatingTypeBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<DatingTypeBean.DataBean, BaseViewHolder>(R.layout.item_home_tab_diantai_layout, mDatingTypeBean.getData()) {
                @Override
                protected void convert(BaseViewHolder holder, final DatingTypeBean.DataBean item) {
                    holder.setText(R.id.tv_title, item.getDating_type());
                    RoundRectImageView banner_image = holder.getView(R.id.banner_image);
                    GlideUtils.with()
                            .error(R.drawable.morentouxiang)
                            .placeholder(R.drawable.morentouxiang)
                            .load(item.getLogo())
                            .transform(GlideUtils.getCircleTransformation())
                            .into(banner_image);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a type passes the whole item to the view, then closes the
                            // popup.
                            getView().getDatingtypeSuccessShow(item);
                            mCommonPopupWindow.dismiss();
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Shows the full-screen dating-type popup; getChildView fills it from mDatingTypeBean.
     */
    public void showProramTitle(LinearLayout mRootLayout) {
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder((Context) getView())
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_yuehui_program_title_layout)
                .setOutsideTouchable(true)
                //设置动画
                .setAnimationStyle(R.style.DialogWindowStyle)
                //设置背景灰色值
                .setBackGroundLevel(0.5f)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        mCommonPopupWindow.showAtLocation(mRootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Events from the event centre are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Puts city, province and token into the caller's map, replacing any values under those keys.
     * A city must already be chosen through the area picker; its province is sent with it.
     */
    public void createDate(HashMap<String, Object> params) {
        // city and cityProvice stay null until a city row is tapped, so calling this method
        // earlier fails at this line.
        params.put("city", city.getArea_name());
        params.put("province", cityProvice.getArea_name());

        ApiService apiService = retrofit.create(ApiService.class);
        params.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = apiService.createDate(params);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dismissProgressDialog();
                        // On success it posts an EventCenter with code 5 on the default EventBus,
                        // closes ToDatingActivity through CacheActivity, and shows a toast on the
                        // view's context. On error only the progress dialog closes.
                        EventBus.getDefault().post(new EventCenter<>(5));
                        //结束所有的发布
                        CacheActivity.finishSingleActivityByClass(ToDatingActivity.class);
                        ToastUtils.showLongToast((Context) getView(), "发布成功");
                    }

                    @Override
                    public void error(GsonBaseProtocol baseProtocol, String msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Called once all uploads have finished; passes the successfully uploaded entries to the view.
     */
    @Override
    protected void upLoadFileResult(List<UploadBean> results) {
        getView().urlSuccess(results);
    }

}
