/*
 * Acts as one presenter shared by many fragments and activities, sending list, comment, like,
 * follow, delete, upload and payment requests. Each request method puts the saved token (and
 * sometimes the member id) and its arguments into a HashMap, sends it through an ApiService call
 * wrapped by RetrofitClient, and in the callbacks uses instanceof on getView() to pick which
 * screen method gets the parsed bean. One CommonPopupWindow field is reused by every dialog
 * method; because this presenter is the popup's listener, the popup calls getChildView, which
 * hands the inflated layout to setDialoglayout to be wired by its layout id. Fields carry state
 * between calls, so order matters: getAreas before the area popup, getUserComment before the count
 * popup, baoming before the image upload and baomingRetrofig, and createOrder before zhifu. JPush
 * alias setup and Hyphenate conversation sorting use only static or local state.
 */
package com.android.huiyuan.presenter.meigui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.PinglunListBean;
import com.android.huiyuan.bean.SystemMessageBean;
import com.android.huiyuan.bean.WinxinBean;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.bean.homeBean.DatingTypeBean;
import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.homeBean.HomeUserListBean;
import com.android.huiyuan.bean.homeBean.InitDataResponse;
import com.android.huiyuan.bean.homeBean.NoticeBean;
import com.android.huiyuan.bean.homeBean.PinglunBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.bean.homeBean.User;
import com.android.huiyuan.bean.homeBean.XiangceBean;
import com.android.huiyuan.bean.huiyuan.BannerHomeBean;
import com.android.huiyuan.bean.huiyuan.BuymemberBean;
import com.android.huiyuan.bean.huiyuan.CommentListBean;
import com.android.huiyuan.bean.huiyuan.CommentSuccessBean;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.bean.huiyuan.HelperBean;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.bean.huiyuan.HuiyuanSystemMessageBean;
import com.android.huiyuan.bean.huiyuan.HuiyuanSystemMessageHintBean;
import com.android.huiyuan.bean.huiyuan.HuiyuanXiaoxiBean;
import com.android.huiyuan.bean.huiyuan.OnlineBean;
import com.android.huiyuan.bean.huiyuan.RoomListBean;
import com.android.huiyuan.bean.huiyuan.ShieldlistBean;
import com.android.huiyuan.bean.huiyuan.SignBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.PlayHelp;
import com.android.huiyuan.helper.utils.CurrentLocationHelp;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.PreferenceUtil;
import com.android.huiyuan.helper.utils.ThreadTask;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanChargeAmountActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAvActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateNickNameActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanDynamicDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanEditInformationActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFeedBackActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginTwoActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanNearbyPeopleActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineJoinPeopleActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanPingbiListActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanTopicActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanWangHelperActivity;
import com.android.huiyuan.view.activity.huiyuan.MoreMessageActivity;
import com.android.huiyuan.view.activity.rose.DatingDetailActivity;
import com.android.huiyuan.view.activity.rose.DatingTypeActivity;
import com.android.huiyuan.view.activity.rose.MyDynamicActivity;
import com.android.huiyuan.view.activity.rose.RePortActivity;
import com.android.huiyuan.view.activity.rose.SearchActivity;
import com.android.huiyuan.view.activity.rose.SendDynaminActivity;
import com.android.huiyuan.view.activity.rose.ToDatingActivity;
import com.android.huiyuan.view.fragment.DynamicFramgent;
import com.android.huiyuan.view.fragment.HomeTabHomeDiantaiFragment;
import com.android.huiyuan.view.fragment.HomeTabHomeFragment;
import com.android.huiyuan.view.fragment.HomeTabHomeMyFragment;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabHomeFragment;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabLiveBroadcastFragment;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabMyFragment;
import com.android.huiyuan.view.fragment.HuiyuanMyDynamicFramgent;
import com.android.huiyuan.view.fragment.IsLikeFragment;
import com.android.huiyuan.view.fragment.MessageFragment;
import com.android.huiyuan.view.fragment.PresonalFragment;
import com.android.huiyuan.view.fragment.SystemMessageFragment;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.activity.base.view.BaseView;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ScreenUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ThreadUtils;
import com.base.library.util.ToastUtil;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.ResponseBody;

/**
 * Implements CommonPopupWindow.ViewInterface so that every popup built here with
 * setViewOnclickListener(this) calls back into getChildView once its layout is inflated.
 * Screen-specific results are delivered by casting getView() after an instanceof check, so a
 * screen that is not named in a callback's chain gets nothing from that request.
 */
public class HomePresenter<V extends BaseView> extends UploadFilePresenter<BaseView> implements CommonPopupWindow.ViewInterface {
    /**
     * Written only by showHomeDiantaiDialog and read by setDialoglayout: 0 and 1 pick the time or
     * sex list for the single-list layout and decide which setter a row click calls, while 2
     * selects the two-list area layout.
     */
    private int type;//0,时间1性别
    /**
     * Cached area tree with the extra all-regions entry already prepended; set only when getAreas
     * succeeds for HomeTabHomeDiantaiFragment or DatingTypeActivity, and read when the two-list
     * popup is bound, so it stays null until that request has succeeded.
     */
    private AreasBean mAreasBean;

    /**
     * Fixed-size lists from the string array resources, loaded once in the constructor.
     */
    private List<String> sex_select_array;
    private List<String> time_select_array;
    /**
     * TestBean wrappers built once in the constructor; the same objects are handed to every
     * single-list popup, so their select flags carry the last choice into the next opening of the
     * popup.
     */
    private List<TestBean> time_select_array_testbean;
    private List<TestBean> sex_select_array_testbean;
    /**
     * Rebuilt each time the two-list area popup is bound; its row click reads this field for the
     * full province list, so it must point at the adapter of the popup on screen.
     */
    private BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder> mProvince_adapter;
    /**
     * Starts with no data and is filled by a province click, which calls setNewData with that
     * province's cities.
     */
    private BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder> mCity_adapter;
    /**
     * The only popup handle; each show method overwrites it and every click handler and success
     * callback calls dismiss on whatever it holds at that moment, so opening a new popup changes
     * which one those later calls close.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Set by baoming and showDeleteDialog, then read by the report-or-delete popup, DelMyDating,
     * upLoadFileResult, baomingRetrofig and the deleteSuccess callbacks, so those paths act on the
     * item most recently passed to one of the two setters.
     */
    private DatingListBean.DataBean currentItemDating;
    /**
     * Set by both showCommentDialog overloads; decides, when the comment layout is bound and when
     * send is pressed, whether the text goes to replycomment or to comment.
     */
    public boolean mIsReply;
    public String reply_name;
    /**
     * Held from the last successful getUserComment and read by the three-column grid in the count
     * popup.
     */
    private PinglunBean mPinglunBean;
    /**
     * The order returned by createOrder; zhifu sends its data as order_sn, or an empty string
     * while this is still null.
     */
    private BuymemberBean mBuymemberBean;
    /**
     * Last user detail loaded by getUserInfo; public, so screens can read it after their callback
     * fires.
     */
    public LoginBean mLoginBean;
    /**
     * 0 marks the first pay row and 1 the second in the pay popup; the int default makes the first
     * row selected until a click or setPayment_method changes it.
     */
    private int payment_method;

    /**
     * Wraps each string in a new TestBean with only its name set, keeping the input order; an
     * empty list gives an empty list.
     */
    private List<TestBean> stringToTestBean(List<String> strings) {
        List<TestBean> testBeans = new ArrayList<>();
        for (String item : strings) {
            TestBean bean = new TestBean();
            bean.setName(item);
            testBeans.add(bean);
        }
        return testBeans;
    }

    /**
     * Builds the time and sex choice lists from the application resources, so the presenter can be
     * created before any view is attached.
     */
    public HomePresenter() {
        sex_select_array = Arrays.asList(MyApplication.getContext().getResources().getStringArray(R.array.sex_select_array));
        time_select_array = Arrays.asList(MyApplication.getContext().getResources().getStringArray(R.array.time_select_array));
        time_select_array_testbean = stringToTestBean(time_select_array);
        sex_select_array_testbean = stringToTestBean(sex_select_array);

        // Marks the first row of each list as chosen; get(0) throws IndexOutOfBoundsException if
        // either resource array is empty.
        time_select_array_testbean.get(0).setSelect(true);
        sex_select_array_testbean.get(0).setSelect(true);
    }

    /**
     * 获得附近用户
     *
     * @param mapLocation :经纬度
     * @param page        :页码
     * @param sex         ：性别
     * @param is_new      ：是否新人
     * @param is_real     : 是否实名
     * @param on_line     :是否在线
     * @param city        :城市，为空时使用定位城市
     */
    public void nearbyUser(final AMapLocation mapLocation, final int page, final int sex, final int is_new, final int is_real, final int on_line, final String city) {
        // Sends a fixed page size of 20 together with the coordinates and the filter flags exactly
        // as passed; mapLocation is dereferenced for longitude, latitude and possibly the city, so
        // it must not be null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("lon", mapLocation.getLongitude());
        map.put("lat", mapLocation.getLatitude());
        map.put("sex", sex);
        map.put("pageNo", page);
        map.put("pageSize", 20);
        // An empty or null city falls back to the located one, for example city "" with a location
        // city of X sends X, while a non-empty city is sent unchanged.
        map.put("city", EmptyUtils.isNotEmpty(city) ? city : mapLocation.getCity());
        map.put("is_new", is_new);
        map.put("is_real", is_real);
        map.put("on_line", on_line);
        // retrofit.create builds a fresh ApiService proxy on each call; the observable only
        // describes the request, which RetrofitClient runs in executor.
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).nearbyUser(map);
        // setModel names the class the response is parsed into, which is why success can cast
        // result to HomeUserListBean; executor(this, ...) binds the request to this presenter.
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HomeUserListBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                // Skips all screen updates when no view is attached, after the
                                // progress dialog has already been dismissed.
                                if (getView() == null) return;
                                HomeUserListBean bean = (HomeUserListBean) result;
                                // Only PresonalFragment receives this list; pageRestore is called
                                // first so the page leaves its loading or error state before the
                                // data arrives.
                                if (getView() instanceof PresonalFragment) {
                                    getView().pageRestore();
                                    ((PresonalFragment) getView()).getSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                // No null check is needed here because instanceof is false for a
                                // null view, so a detached screen simply gets no error page.
                                dismissProgressDialog();
                                if (getView() instanceof PresonalFragment) {
                                    ((PresonalFragment) getView()).showPageError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The retry button repeats the request with the same
                                            // captured arguments, including the same page number.
                                            nearbyUser(mapLocation, page, sex, is_new, is_real, on_line, city);
                                        }
                                    });
                                }
                            }
                        }
                );
    }

    /**
     * 我的喜欢或者我的黑名单
     *
     * @param mapLocation :经纬度
     * @param page        :页码
     * @param type        : 列表类型
     */
    public void myLikeUser(final AMapLocation mapLocation, final int page, final int type) {
        // Same request shape as nearbyUser but without sex, city or filter flags; type chooses
        // which saved list the server returns, and the page size is fixed at 20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("lon", mapLocation.getLongitude());
        map.put("lat", mapLocation.getLatitude());
        // type is passed straight through, so the caller decides between the two saved lists.
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", 20);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).myLikeUser(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HomeUserListBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                HomeUserListBean bean = (HomeUserListBean) result;
                                // Only IsLikeFragment receives the result; other screens that call
                                // this get no data but still lose the progress dialog.
                                if (getView() instanceof IsLikeFragment) {
                                    getView().pageRestore();
                                    ((IsLikeFragment) getView()).getSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                                if (getView() instanceof IsLikeFragment) {
                                    ((IsLikeFragment) getView()).showPageError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myLikeUser(mapLocation, page, type);
                                        }
                                    });
                                }
                            }
                        }
                );
    }

    /**
     * Loads the whole area tree with an empty parameter map; it shows a progress dialog first, and
     * both callbacks dismiss it.
     */
    public void getAreas() {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).getAreas(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(AreasBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                AreasBean bean = (AreasBean) result;

                                // HomeTabHomeFragment gets the raw tree, without the prepended
                                // entry and without caching it in mAreasBean, so the two-list area
                                // popup cannot rely on a fetch made for that screen.
                                if (getView() instanceof HomeTabHomeFragment) {
                                    ((HomeTabHomeFragment) getView()).getAreasSuccess(bean);
                                } else if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                    final HomeTabHomeDiantaiFragment diantaiFragment = (HomeTabHomeDiantaiFragment) getView();
                                    // inserData runs before caching so the cached list and the
                                    // screen both begin with the all-regions entry, keeping row 0
                                    // of the province list as that choice.
                                    inserData(bean);
                                    mAreasBean = bean;
                                    diantaiFragment.getAreasSuccess(bean);
                                } else if (getView() instanceof DatingTypeActivity) {
                                    DatingTypeActivity diantaiFragment = (DatingTypeActivity) getView();
                                    inserData(bean);
                                    mAreasBean = bean;
                                    diantaiFragment.getAreasSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * Prepends, in place, a province named 不限地区 that is preselected and holds one preselected city
     * of the same name; the bean's list must be non-null and modifiable, and each call adds
     * another such entry, so it runs once per fetched bean.
     */
    private void inserData(AreasBean bean) {
        List<AreasBean.DataBean> list = bean.getData();
        AreasBean.DataBean dataBean = new AreasBean.DataBean();
        // datingList turns this exact name into an empty city filter, so picking it means no area
        // restriction.
        dataBean.setArea_name("不限地区");
        dataBean.setSelect(true);
        AreasBean.DataBean.CityBean cityBean = new AreasBean.DataBean.CityBean();
        cityBean.setArea_name("不限地区");
        cityBean.setSelect(true);
        List<AreasBean.DataBean.CityBean> cityBeans = new ArrayList<>();
        cityBeans.add(cityBean);
        dataBean.setCity(cityBeans);
        // Inserting at index 0 moves every server province down one row.
        list.add(0, dataBean);
    }

    /**
     * Fetches start-up settings and stores two values in PreferenceUtil; it uses the executor
     * overload without the presenter argument, and an error is ignored, leaving earlier saved
     * values in place.
     */
    public void initData() {
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.initdata();
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(InitDataResponse.class)
                .structureObservable(observable)
                .executor(new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        // getData() is dereferenced without a check, so a success response with no
                        // data body throws here.
                        InitDataResponse bean = (InitDataResponse) result;
                        PreferenceUtil.getInstance().setAibiUseNum(bean.getData().getAn_aibi_use());
                        PreferenceUtil.getInstance().setLianmaiBlacklist(bean.getData().getLianmai_blacklist());
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {

                    }
                });
    }

    /**
     * Loads the signed-in user's profile, saves it in UserInfoUtils and preferences, then lets the
     * calling screen react; no progress dialog is shown here, although both callbacks dismiss one.
     */
    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).userDetail(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(LoginBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                // Saving happens before the instanceof chain, so every caller
                                // refreshes the stored id and nickname even when its screen has no
                                // branch below.
                                mLoginBean = (LoginBean) result;
                                UserInfoUtils.saveUserInfo(mLoginBean.getData());
                                PreferenceUtil.getInstance().setUserID(mLoginBean.getData().getId() + "");
                                PreferenceUtil.getInstance().setUserName(mLoginBean.getData().getNickname());
                                // The id is stored as text by appending an empty string, for
                                // example id 42 is stored as "42".
                                if (getView() instanceof HomeTabHomeMyFragment) {
                                    ((HomeTabHomeMyFragment) getView()).getUserDeatilSuccess(mLoginBean);
                                } else if (getView() instanceof HuiyuanHomeTabMyFragment) {
                                    ((HuiyuanHomeTabMyFragment) getView()).getUserDeatilSuccess(mLoginBean);
                                } else if (getView() instanceof HuiyuanEditInformationActivity) {
                                    HuiyuanEditInformationActivity activity = (HuiyuanEditInformationActivity) getView();
                                    // The edit screen first posts event code 19 carrying the bean,
                                    // so other subscribers get the new profile before this screen
                                    // refreshes itself.
                                    EventBus.getDefault().post(new EventCenter<LoginBean>(19, mLoginBean));
                                    activity.getUserDeatilSuccess(mLoginBean);
                                } else if (getView() instanceof HuiyuanCreateAvActivity) {
                                    // After the avatar step the home screen is launched first and
                                    // then the four sign-up screens, including the current one,
                                    // are finished, so the user cannot go back into that flow.
                                    Router.newIntent((Activity) getView())
                                            .to(HuiyuanHomeActivity.class)
                                            .launch();
                                    CacheActivity.finishSingleActivityByClass(HuiyuanLoginTwoActivity.class);
                                    CacheActivity.finishSingleActivityByClass(HuiyuanLoginactivity.class);
                                    CacheActivity.finishSingleActivityByClass(HuiyuanCreateNickNameActivity.class);
                                    CacheActivity.finishSingleActivityByClass(HuiyuanCreateAvActivity.class);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                                // Only HuiyuanHomeTabMyFragment is told about a failure, through a
                                // null bean that the screen has to handle.
                                if (getView() instanceof HuiyuanHomeTabMyFragment) {
                                    ((HuiyuanHomeTabMyFragment) getView()).getUserDeatilSuccess(null);
                                }
                            }
                        }
                );
    }

    /**
     * 获得相册
     */
    public void getXiangce() {
        // Fetches the first 50 album pictures; there is no paging, so anything past 50 is not
        // loaded.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        // Page 1 and size 50 are fixed here, so callers cannot request other pages.
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        Observable<ResponseBody> observable = service.getxiangce(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(XiangceBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {

                        // The view is cast straight to HomeTabHomeMyFragment, so this method must
                        // only be called while that fragment is the view; any other view throws
                        // ClassCastException.
                        if (getView() == null) return;
                        XiangceBean bean = (XiangceBean) result;
                        ((HomeTabHomeMyFragment) getView()).getxiangceSuccess(bean);
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        // A failure is passed on as null so the fragment can clear or keep its
                        // album.
                        if (getView() == null) return;
                        ((HomeTabHomeMyFragment) getView()).getxiangceSuccess(null);
                    }
                });
    }

    /**
     * 添加相册图片
     */
    public void addImage(HashMap<String, Object> map) {
        // Adds the token and member id into the caller's own map, so the caller's map is changed
        // as well as sent.
        final ApiService service = retrofit.create(ApiService.class);
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = service.addImage(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        // Reloads the album after a successful add so the new picture appears with
                        // its server id.
                        getXiangce();
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Opens the filter popup below the tab bar; type 0 or 1 gives the single list for time or sex
     * and type 2 gives the province and city lists.
     */
    public void showHomeDiantaiDialog(Toolbar toolbar, LinearLayout rg_tab_bar, int type) {
        this.type = type;
        int layId;
        layId = R.layout.dialog_select_item_no_title_recyclerview_layout;

        // Any other type keeps the single-list layout chosen above, and setDialoglayout then shows
        // the time list because that is its default.
        switch (type) {
            case 0:
                layId = R.layout.dialog_select_item_no_title_recyclerview_layout;
                break;
            case 1:
                layId = R.layout.dialog_select_item_no_title_recyclerview_layout;
                break;
            case 2:
                layId = R.layout.dialog_select_item_no_title_two_recyclerview_layout;
                break;
        }

        // Closes and clears any popup still shown, so opening one filter replaces the previous one
        // instead of stacking.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow=null;
        }
        // The height fills the space under the tab bar, for example a 1920 px screen with a 168 px
        // toolbar, 144 px tab bar and 72 px status bar gives 1920 - 168 - 144 - 72 = 1536 px.
        mCommonPopupWindow = new CommonPopupWindow.Builder(rg_tab_bar.getContext())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(rg_tab_bar.getContext()) - toolbar.getHeight() - rg_tab_bar.getHeight() - StatusBarUtil.getStatusBarHeight1(rg_tab_bar.getContext()))
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setOutsideTouchable(true)
                .setBackGroundLevel(1f)
                .setView(layId)
                //设置监听
                .setViewOnclickListener(this)
                .create();
        // Placed directly under the tab bar; the layout's widgets are wired when the popup calls
        // getChildView during create.
        mCommonPopupWindow.showAsDropDown(rg_tab_bar);
    }

    /**
     * Shows the publish menu anchored to the given view; getView() must be a Fragment because its
     * activity supplies the context.
     */
    public void showDialogfabu(View view) {
        // Unlike the filter popup, the previous popup is not dismissed here before the field is
        // overwritten.
        mCommonPopupWindow = new CommonPopupWindow.Builder(((Fragment) getView()).getActivity())
                //设置PopupWindow布局
                .setView(R.layout.dialog_home_tab_diantai_fabu_layout)
                //设置监听
                .setViewOnclickListener(this)
                //设置背景亮度
                .setBackGroundLevel(1f)
                //点击外部dismiss
                .setOutsideTouchable(true)
                //设置弹窗动画
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        //弹窗展示在view下方，x，y是在view的基础上添加偏移量
        mCommonPopupWindow.showAsDropDown(view, UIUtil.dip2px(MyApplication.getContext(), -25), UIUtil.dip2px(MyApplication.getContext(), 5));
    }

    /**
     * Wires the popup's widgets by layout id; it is reached through getChildView, so it runs while
     * the popup is being created and reads the shared fields as they are at that moment.
     */
    public void setDialoglayout(View view, int layoutResId) {
        //对弹窗布局指定控件进行事件处理
        if (layoutResId == R.layout.dialog_home_tab_diantai_fabu_layout) {
            ImageView iv_dating = view.findViewById(R.id.iv_dating);
            TextView tv_dating = view.findViewById(R.id.tv_dating);
            ImageView iv_dynamic = view.findViewById(R.id.iv_dynamic);
            TextView tv_dynamic = view.findViewById(R.id.tv_dynamic);
            iv_dating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toDating and sendDynamic cast getView() to Fragment, so this popup only
                    // works when shown from a fragment.
                    toDating();
                    mCommonPopupWindow.dismiss();
                }
            });
            tv_dating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDating();
                    mCommonPopupWindow.dismiss();
                }
            });
            iv_dynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendDynamic();
                    mCommonPopupWindow.dismiss();
                }
            });
            tv_dynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendDynamic();
                    mCommonPopupWindow.dismiss();
                }
            });

        } else if (layoutResId == R.layout.dialog_select_item_no_title_recyclerview_layout) {
            // Single-list layout used for the time or sex filter; the list shown depends on type
            // as last set by showHomeDiantaiDialog.
            RecyclerView rv_province = view.findViewById(R.id.rv_province);
            // The context is the fragment's activity or the DatingTypeActivity itself; for any
            // other view it stays null when the layout manager is created.
            BaseAppActivity baseAppActivity = null;
            if (getView() instanceof HomeTabHomeDiantaiFragment) {
                baseAppActivity = (BaseAppActivity) ((HomeTabHomeDiantaiFragment) getView()).getActivity();
            } else if (getView() instanceof DatingTypeActivity) {
                baseAppActivity = (DatingTypeActivity) getView();
            }
            rv_province.setLayoutManager(new LinearLayoutManager(baseAppActivity));
            // Time list is the default, so a type of 2 or more that still reaches this layout
            // shows times.
            List<TestBean> showBeans = time_select_array_testbean;
            switch (type) {
                case 0:
                    showBeans = time_select_array_testbean;
                    break;
                case 1:
                    showBeans = sex_select_array_testbean;
                    break;
            }

            // Rows in the selected state are drawn in the main colour and others in the normal
            // text colour, using the shared TestBean select flags.
            BaseQuickAdapter adapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_text_center_layout, showBeans) {
                @Override
                protected void convert(final BaseViewHolder helper, final TestBean item) {
                    TextView text = helper.getView(R.id.text);
                    text.setText(item.getName());
                    if (item.isSelect()) {
                        text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.main_color));
                    } else {
                        text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color));
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every row whose name differs from the clicked one, leaving
                            // the clicked row untouched so the toggle below can flip it.
                            for (TestBean bean : getData()) {
                                if (!bean.getName().equals(item.getName())) {
                                    bean.setSelect(false);
                                }
                            }
                            // Toggling means clicking the row that is already chosen clears it and
                            // leaves no row selected, though the matching setter below is still
                            // called.
                            item.setSelect(!item.isSelect());
                            // The popup is closed before the screen setter runs, so the setter's
                            // own reload starts with the popup gone.
                            mCommonPopupWindow.dismiss();
                            switch (type) {
                                case 0:
                                    if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                        HomeTabHomeDiantaiFragment diantaiFragment = (HomeTabHomeDiantaiFragment) getView();
                                        // Row position maps to the server time value: row 0 gives
                                        // 1, row 1 gives 2, and any other row falls back to 1.
                                        switch (helper.getAdapterPosition()) {
                                            case 0:
                                                diantaiFragment.setTime_type(1);
                                                break;
                                            case 1:
                                                diantaiFragment.setTime_type(2);
                                                break;
                                            default:
                                                diantaiFragment.setTime_type(1);
                                                break;
                                        }
                                    } else if (getView() instanceof DatingTypeActivity) {
                                        DatingTypeActivity typeActivity = (DatingTypeActivity) getView();
                                        switch (helper.getAdapterPosition()) {
                                            case 0:
                                                typeActivity.setTime_type(1);
                                                break;
                                            case 1:
                                                typeActivity.setTime_type(2);
                                                break;
                                            default:
                                                typeActivity.setTime_type(1);
                                                break;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                        HomeTabHomeDiantaiFragment diantaiFragment = (HomeTabHomeDiantaiFragment) getView();
                                        // Row position maps to the sex value with the last two
                                        // rows swapped: row 0 gives 0, row 1 gives 2, row 2 gives
                                        // 1, and any other row gives 0; for example the third row
                                        // calls setSex(1).
                                        switch (helper.getAdapterPosition()) {
                                            case 0:
                                                diantaiFragment.setSex(0);
                                                break;
                                            case 1:
                                                diantaiFragment.setSex(2);
                                                break;
                                            case 2:
                                                diantaiFragment.setSex(1);
                                                break;
                                            default:
                                                diantaiFragment.setSex(0);
                                                break;
                                        }
                                    } else if (getView() instanceof DatingTypeActivity) {
                                        DatingTypeActivity typeActivity = (DatingTypeActivity) getView();
                                        switch (helper.getAdapterPosition()) {
                                            case 0:
                                                typeActivity.setSex(0);
                                                break;
                                            case 1:
                                                typeActivity.setSex(2);
                                                break;
                                            case 2:
                                                typeActivity.setSex(1);
                                                break;
                                            default:
                                                typeActivity.setSex(0);
                                                break;
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                }
            };
            rv_province.setAdapter(adapter);

        } else if (layoutResId == R.layout.dialog_select_item_no_title_two_recyclerview_layout) {
            // Two-list area layout; it needs mAreasBean, so getAreas must have succeeded for this
            // screen before type 2 is shown, otherwise getData() is called on null.
            final RecyclerView rv_province = view.findViewById(R.id.rv_province);
            final RecyclerView rv_city = view.findViewById(R.id.rv_city);
            BaseAppActivity baseAppActivity = null;
            if (getView() instanceof HomeTabHomeDiantaiFragment) {
                baseAppActivity = (BaseAppActivity) ((HomeTabHomeDiantaiFragment) getView()).getActivity();
            } else if (getView() instanceof DatingTypeActivity) {
                baseAppActivity = (DatingTypeActivity) getView();
            }
            rv_province.setLayoutManager(new LinearLayoutManager(baseAppActivity));
            // Province rows show the selected one with the main colour as background and white
            // text, and the rest with a white background.
            mProvince_adapter = new BaseQuickAdapter<AreasBean.DataBean, BaseViewHolder>(R.layout.item_province_layout, mAreasBean.getData()) {
                @Override
                protected void convert(final BaseViewHolder helper, final AreasBean.DataBean item) {
                    TextView text = helper.getView(R.id.text);
                    text.setText(item.getArea_name());
                    if (item.isSelect()) {
                        text.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.main_color));
                        text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.white));
                    } else {
                        text.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
                        text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color));
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The selection change runs on another thread through ThreadTask, and
                            // only the redraw and city update are posted back to the main thread,
                            // since adapters may only be touched there.
                            ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loop also clears the clicked province, so the toggle
                                    // below always leaves exactly that province selected.
                                    for (AreasBean.DataBean bean : mProvince_adapter.getData()) {
                                        bean.setSelect(false);
                                    }
                                    item.setSelect(!item.isSelect());
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Redraws the province rows and replaces the city list
                                            // with the chosen province's cities; for the prepended
                                            // all-regions province that is the single all-regions
                                            // city.
                                            notifyDataSetChanged();
                                            mCity_adapter.setNewData(item.getCity());
                                        }
                                    });
                                }
                            }, 10);

                        }
                    });
                }
            };
            rv_province.setAdapter(mProvince_adapter);


            rv_city.setLayoutManager(new LinearLayoutManager(baseAppActivity));
            // Created with null data; rows appear only after a province click supplies that
            // province's cities.
            mCity_adapter = new BaseQuickAdapter<AreasBean.DataBean.CityBean, BaseViewHolder>(R.layout.item_province_layout, null) {
                @Override
                protected void convert(final BaseViewHolder helper, final AreasBean.DataBean.CityBean item) {
                    TextView text = helper.getView(R.id.text);
                    text.setText(item.getArea_name());
                    if (item.isSelect()) {
                        text.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.main_color));
                        text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.white));
                    } else {
                        text.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
                        text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color));
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A progress dialog covers the short off-thread toggle and is
                            // dismissed on the main thread before the popup closes.
                            showProgressDialog("");
                            ThreadTask.getInstance().executorOtherThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the clicked city is toggled; other cities keep their
                                    // flags, so several can show as selected across openings.
                                    item.setSelect(!item.isSelect());
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            // Closes the popup and passes the city name to the
                                            // screen; choosing the all-regions city passes 不限地区,
                                            // which datingList sends as an empty city.
                                            mCommonPopupWindow.dismiss();
                                            if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                                ((HomeTabHomeDiantaiFragment) getView()).setCity(item.getArea_name());
                                            } else if (getView() instanceof DatingTypeActivity) {
                                                ((DatingTypeActivity) getView()).setCity(item.getArea_name());
                                            }
                                        }
                                    });
                                }
                            }, 10);


                        }
                    });
                }
            };
            rv_city.setAdapter(mCity_adapter);


        } else if (layoutResId == R.layout.dialog_pinglun_layout) {
            // Comment input layout shared by new comments and replies; mIsReply and reply_name
            // must be set by showCommentDialog before the popup is created.
            final ClearEditText cet_input_content = view.findViewById(R.id.cet_input_content);
            TextView send_tv = view.findViewById(R.id.send_tv);
            // In reply mode the hint is a fixed string resource followed by reply_name and a
            // colon.
            if (mIsReply) {
                cet_input_content.setHint(MyApplication.getContext().getString(R.string.huifuliangzaiji) + reply_name + ":");
            }
            send_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice between reply and comment uses mIsReply as it is when send is
                    // pressed, so a later showCommentDialog call changes what an open popup sends.
                    if (mIsReply) {
                        String replycontent = cet_input_content.getText().toString().trim();

                        // Trimmed empty text shows a toast and returns with the popup still open.
                        if (EmptyUtils.isEmpty(replycontent)) {
                            ToastUtil.showToast(R.string.reply_content_not_null);
                            return;
                        }
                        // Reply text goes to the screen's replycomment, which in turn is expected
                        // to call the matching request here; the popup stays open until that
                        // request's success closes it.
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).replycomment(replycontent);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).replycomment(replycontent);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).replycomment(replycontent);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).replycomment(replycontent);
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).replycomment(replycontent);
                        }

                    } else {
                        String pinlun_input_content = cet_input_content.getText().toString().trim();
                        if (EmptyUtils.isEmpty(pinlun_input_content)) {
                            ToastUtil.showToast(R.string.shuodianshenmeba);
                            return;
                        }
                        // New comment text goes to the screen's comment method; this chain names
                        // three more screens than the reply chain above.
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).comment(pinlun_input_content);
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).comment(pinlun_input_content);
                        }
                    }
                }
            });
        } else if (layoutResId == R.layout.dialog_nimingjubao_layout) {
            // Report-or-delete menu for the item in currentItemDating, set just before by
            // showDeleteDialog.
            TextView tv_report = view.findViewById(R.id.textView27);
            TextView tv_delete = view.findViewById(R.id.textView28);
            // The owner of the item sees only delete and anyone else only report; with no current
            // item the report option is shown.
            if (EmptyUtils.isNotEmpty(currentItemDating)
                    &&
                    currentItemDating.getUser_id() == UserInfoUtils.getUserInfo().getUser_id()) {
                tv_report.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_report.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.GONE);
            }
            tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report screen is opened from whichever activity the current view
                    // resolves to.
                    Activity activity = null;
                    if (getView() instanceof HomeTabHomeDiantaiFragment) {
                        activity = ((HomeTabHomeDiantaiFragment) getView()).getActivity();
                    } else if (getView() instanceof MyDynamicActivity) {
                        activity = ((MyDynamicActivity) getView()).getActivity();
                    } else if (getView() instanceof DatingTypeActivity) {
                        activity = ((DatingTypeActivity) getView()).getActivity();
                    } else if (getView() instanceof DatingDetailActivity) {
                        activity = ((DatingDetailActivity) getView()).getActivity();
                    }
                    Router.newIntent(activity)
                            .to(RePortActivity.class)
                            .launch();
                    mCommonPopupWindow.dismiss();
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the item remembered in currentItemDating, then closes the menu
                    // without waiting for the request.
                    DelMyDating(currentItemDating.getId());
                    mCommonPopupWindow.dismiss();
                }
            });

        } else if (layoutResId == R.layout.dialog_pinlun_layout) {
            // Count popup data comes from mPinglunBean, so getUserComment must succeed before
            // showPinlunDialog is called.
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // A three-column grid; getView() must be a Fragment for the cast that supplies the
            // context.
            recyclerView.setLayoutManager(new GridLayoutManager(((Fragment) getView()).getActivity(), 3));
            // Each cell shows a name and its count as text, for example a count of 3 shows "3".
            recyclerView.setAdapter(new BaseQuickAdapter<PinglunBean.DataBean, BaseViewHolder>(R.layout.item_pinglun_layout, mPinglunBean.getData()) {
                @Override
                protected void convert(final BaseViewHolder helper, final PinglunBean.DataBean item) {
                    helper.setText(R.id.tv_title, item.getName())
                            .setText(R.id.tv_num, String.valueOf(item.getNum()));
                }
            });
        } else if (layoutResId == R.layout.dialog_zhifu_layout) {
            // Pay-method popup; the first row is preselected when payment_method is 0, the second
            // for any other value.
            final ImageView imageView47 = view.findViewById(R.id.imageView47);
            final ImageView imageView48 = view.findViewById(R.id.imageView48);
            ConstraintLayout wechat = view.findViewById(R.id.constraintLayout2);
            ConstraintLayout zhifubao = view.findViewById(R.id.constraintLayout3);
            // Only one icon is set selected here; the other keeps its default state from the
            // layout.
            if (payment_method == 0) {
                imageView47.setSelected(true);
            } else {
                imageView48.setSelected(true);
            }
            // Each row click selects its own icon, clears the other, stores 0 or 1 in
            // payment_method and tells the charge screen, so the popup and field stay in step.
            wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView47.setSelected(true);
                    imageView48.setSelected(false);
                    payment_method = 0;
                    if (getView() instanceof HuiyuanChargeAmountActivity) {
                        ((HuiyuanChargeAmountActivity) getView()).changePayMethod(payment_method);
                    }
                }
            });
            zhifubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView47.setSelected(false);
                    imageView48.setSelected(true);
                    payment_method = 1;
                    if (getView() instanceof HuiyuanChargeAmountActivity) {
                        ((HuiyuanChargeAmountActivity) getView()).changePayMethod(payment_method);
                    }
                }
            });
        }
    }

    /**
     * 删除自己发布的约会
     *
     * @param id
     */
    private void DelMyDating(int id) {
        // Shows a progress dialog and deletes the given item; on success every listed screen is
        // handed currentItemDating, which must still be the deleted item.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("id", id);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).DelMyDating(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.shangchuchenggong));

                        // The success toast is shown for any attached view, but only these four
                        // screens remove the item.
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).deleteSuccess(currentItemDating);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).deleteSuccess(currentItemDating);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).deleteSuccess(currentItemDating);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).deleteSuccess(currentItemDating);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 添加评论
     *
     * @param pinlun_input_content
     */
    public void commentAdd(String pinlun_input_content, DatingListBean.DataBean dataBean) {
        // Posts a comment on the given item with its id and the text; on success the new comment
        // list is passed with true and the popup is closed, but only for the four listed screens.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("id", dataBean.getId());
        map.put("content", pinlun_input_content);
        Observable<ResponseBody> observable = service.commentDating(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(PinglunListBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        PinglunListBean pinglunListBean = (PinglunListBean) result;
                        dismissProgressDialog();
                        // Each branch closes the popup itself, so screens outside this chain keep
                        // the input popup open after success.
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).pinlunSuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).pinlunSuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).pinlunSuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).pinlunSuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * @param pinlun_input_content
     * @param dataBean             发表动态评论
     */
    public void commentAdd(String pinlun_input_content, DynamicBean.DataBeanX.DataBean dataBean) {
        // Posts a comment on a post, sending the post id with gid and passive_id fixed at 0, where
        // commentsreply instead sends the replied comment's user id as passive_id.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("dynamic_id", dataBean.getDynamic_id());
        map.put("content", pinlun_input_content);
        map.put("gid", 0);
        map.put("passive_id", 0);
        Observable<ResponseBody> observable = service.addcomment(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(CommentSuccessBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        CommentSuccessBean bean = (CommentSuccessBean) result;
                        dismissProgressDialog();
                        // The popup is closed for every caller before the screen is told; the
                        // HomeTabHomeDiantaiFragment branch does nothing beyond this.
                        mCommonPopupWindow.dismiss();
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            HomeTabHomeDiantaiFragment diantaiFragment = (HomeTabHomeDiantaiFragment) getView();

                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).pinlunSuccess(bean);
                        } else if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).pinlunSuccess();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).pinlunSuccess();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).pinlunSuccess();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Starts the compose screen from the fragment's activity; getView() must be a Fragment.
     */
    private void sendDynamic() {
        Router.newIntent(((Fragment) getView()).getActivity())
                .to(SendDynaminActivity.class)
                .launch();
    }

    /**
     * Same as sendDynamic but starts the create screen; reached only from the publish popup.
     */
    private void toDating() {
        Router.newIntent(((Fragment) getView()).getActivity())
                .to(ToDatingActivity.class)
                .launch();
    }

    /**
     * Called by CommonPopupWindow with the inflated content view and its layout id; every popup
     * here passes through this method.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        setDialoglayout(view, layoutResId);
    }

    /**
     * Events from the event centre are received but ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    /**
     * 获取约会列表
     */
    public void datingList(final int page, final String city1, final int sex, final int time_type, final int dating_type, final int on_line) {
        // Loads one page of 20 items filtered by city, sex, time, type and online flag, all sent
        // as given except the city.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("pageNo", page);
        map.put("pageSize", 20);
        // The all-regions name becomes an empty city, for example city1 = 不限地区 sends "", while any
        // other value, including null, is sent as is.
        final String finalCity = "不限地区".equals(city1) ? "" : city1;
        map.put("city", finalCity);
        map.put("sex", sex);
        map.put("time_type", time_type);
        map.put("dating_type", dating_type);
        map.put("on_line", on_line);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).datingList(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DatingListBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                // pageRestore is called on any attached view before the type
                                // check, so even a screen not in the chain leaves its loading
                                // state.
                                getView().pageRestore();
                                DatingListBean bean = (DatingListBean) result;
                                if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                    ((HomeTabHomeDiantaiFragment) getView()).datingListSuccess(bean);
                                } else if (getView() instanceof DatingTypeActivity) {
                                    ((DatingTypeActivity) getView()).datingListSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                                // Unlike success, this calls getView() without a null check; the
                                // retry repeats the request with the already mapped city.
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        datingList(page, finalCity, sex, time_type, dating_type, on_line);
                                    }
                                });
                                // After showing the error page, the list screens also get null so
                                // they can end their refresh or load-more state.
                                if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                    ((HomeTabHomeDiantaiFragment) getView()).datingListSuccess(null);
                                } else if (getView() instanceof DatingTypeActivity) {
                                    ((DatingTypeActivity) getView()).datingListSuccess(null);
                                }
                            }
                        }
                );
    }

    /**
     * 获取约会类型
     */
    public void getDatingTyppe() {
        // Loads the type list; only HomeTabHomeDiantaiFragment receives it, and a failure is
        // silent apart from closing the progress dialog.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).getDatingTyppe(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DatingTypeBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                DatingTypeBean bean = (DatingTypeBean) result;

                                if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                    ((HomeTabHomeDiantaiFragment) getView()).getDatingTyppeSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 点赞
     *
     * @param dataBean
     */
    public void dianzan(DatingListBean.DataBean dataBean) {
        // Sends a like for the given item; on success the screen is told with true, and the server
        // message is not shown.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("id", dataBean.getId());
        Observable<ResponseBody> observable = service.praiseDating(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        dismissProgressDialog();
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).dianzanSuccess(true);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).dianzanSuccess(true);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).dianzanSuccess(true);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).dianzanSuccess(true);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Opens the bottom comment popup and stores the reply flag and the name used in the reply
     * hint; the previous popup is not dismissed first.
     */
    public void showCommentDialog(ViewGroup view, boolean isreply, String content) {
        mIsReply = isreply;
        reply_name = content;
        mCommonPopupWindow = new CommonPopupWindow.Builder(view.getContext())
                .setView(R.layout.dialog_pinglun_layout)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.dialogAnim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mCommonPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same popup as the three-argument overload, but reply_name is not updated, so in reply mode
     * the hint shows the name from an earlier call.
     */
    public void showCommentDialog(ViewGroup view, boolean isreply) {
        mIsReply = isreply;
        // Any open popup is closed first, so only one comment popup exists at a time.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }

        mCommonPopupWindow = new CommonPopupWindow.Builder(view.getContext())
                .setView(R.layout.dialog_pinglun_layout)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.dialogAnim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mCommonPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 删除自己评论
     *
     * @param commentId id
     */
    public void commentDel(final String commentId) {
        // Deletes a comment by id with the executor overload that takes no presenter; on success
        // the same id string is passed back so the screen can remove that entry.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commentId);
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = service.commentDel(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dismissProgressDialog();
                        // There is no null check here, but instanceof is false for a null view, so
                        // a detached screen is skipped.
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).commentDelSuccess(commentId);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).commentDelSuccess(commentId);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).commentDelSuccess(commentId);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).commentDelSuccess(commentId);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 删除自己的回复
     *
     * @param id id
     */
    public void replyCommentDel(final String id) {
        // Deletes a reply by id, sending both token and member id; success reuses the screens'
        // commentDelSuccess with the reply id.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Adds token and member id after the id, into the same map.
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = service.replyCommentDel(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dismissProgressDialog();
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).commentDelSuccess(id);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).commentDelSuccess(id);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).commentDelSuccess(id);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).commentDelSuccess(id);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Message code the handler below treats as a request to set the JPush alias again.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static String TAG = HomePresenter.class.getSimpleName();
    /**
     * Shared, static JPush result callback: code 0 logs success, 6002 schedules a retry through
     * mHandler, and any other code is logged as an error without retrying.
     */
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                // Retries after 1000 * 60 = 60000 ms by posting MSG_SET_ALIAS with the alias as
                // the message object; the handler ignores that object and reads the saved user
                // again.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    //延迟60秒来调用Handler设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };
    /**
     * Static handler that performs the delayed retry using the application context, so it works
     * after the presenter and its view are gone.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    Set<String> set = new HashSet<>();
                    // String.valueOf never returns an empty string, so the set always holds the
                    // saved user's id as text.
                    if (!TextUtils.isEmpty(String.valueOf(UserInfoUtils.getUserInfo().getId()))) {
                        set.add(String.valueOf(UserInfoUtils.getUserInfo().getId()));
                    }
                    // The alias and the single tag are both the saved user's id, and
                    // mAliasCallback is reused, so another 6002 schedules another retry.
                    JPushInterface.setAliasAndTags(MyApplication.getContext(), String.valueOf(UserInfoUtils.getUserInfo().getId()), set, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 别名设置
     */

    public void setAlias() {
        // Registers the saved user with JPush through setTagAndAlias; UserInfoUtils must already
        // hold a user.
        setTagAndAlias(UserInfoUtils.getUserInfo());
    }

    /**
     * Builds a one-tag set from the user id and sets it together with the id as alias.
     */
    private void setTagAndAlias(LoginBean.DataBean dataBean) {
        Set<String> set = new HashSet<>();
        // As in the handler, String.valueOf gives a non-empty string, so the id is always added.
        if (!TextUtils.isEmpty(String.valueOf(dataBean.getId()))) {
            set.add(String.valueOf(dataBean.getId()));
        }
        // getView() is cast to Context here, so this must be called while the view is an activity
        // or other Context.
        JPushInterface.setAliasAndTags(((Context) getView()), String.valueOf(dataBean.getId()), set, mAliasCallback);
    }

    /**
     * 系统消息
     */
    public void datingInform() {
        // Loads system notices for the saved user; the view is cast straight to
        // SystemMessageFragment, so only that fragment may call this.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // The user id is read from the saved profile, so a user must be saved before this call.
        map.put("uid", UserInfoUtils.getUserInfo().getUser_id());
        Observable<ResponseBody> observable = service.datingInform(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(SystemMessageBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The null check comes before dismissing the dialog, so a detached view
                        // leaves any progress dialog as it is.
                        if (getView() == null) return;
                        dismissProgressDialog();
                        SystemMessageBean mSystemMessageBean = (SystemMessageBean) result;
                        ((SystemMessageFragment) getView()).getMessage(mSystemMessageBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 会话列表
     *
     * @return
     */

    public List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Pairs each conversation with the time of its last message so they can be sorted by
        // recency.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates while holding the map's lock so the chat SDK cannot change the map during the
        // loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are skipped, which also avoids asking an
                // empty one for its last message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A failure while sorting is only printed, and the list is then returned in whatever order
        // it has.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unwraps the sorted pairs into the conversation list that is returned; an SDK with no
        // conversations gives an empty list.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: for times 100 and 200, compare(100, 200) returns 1, so the
        // conversation at 200 comes first; equal times return 0.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Long values are compared with equals because the pair holds boxed Longs, where
                // == would compare object identity.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Converts each item's server comments into CommentItem objects and stores them on the item;
     * it changes the given bean in place.
     */
    public void inserMyData(DatingListBean bean) {
        // An empty or null data list returns at once.
        if (EmptyUtils.isEmpty(bean.getData())) return;
        for (DatingListBean.DataBean item : bean.getData()) {
            List<CommentItem> comments = new ArrayList<>();
            // For each comment, one entry is added for the comment itself, followed by one entry
            // per reply in comment_back, so replies sit right after their comment in a flat list.
            for (DatingListBean.DataBean.CommentBean commentBean : item.getComment()) {
                CommentItem commentItem = new CommentItem();
                commentItem.setContent(commentBean.getContent());
                commentItem.setId(commentBean.getId());
                User user = new User();
                user.setMembername(commentBean.getName());
                user.setMember_id(commentBean.getUser_id());
                commentItem.setUser(user);
                User user_reply = new User();
                user_reply.setMember_id(commentBean.getReply_to_user_id());
                user_reply.setMembername(commentBean.getReply_to_user_name());
                user_reply.setReplycontent(commentBean.getComment());
                commentItem.setToReplyUser(user_reply);
                comments.add(commentItem);
                // Each reply's user ids arrive as strings and are parsed with Long.parseLong, so a
                // non-numeric id throws NumberFormatException and stops the conversion.
                for (int i = 0; i < commentBean.getComment_back().size(); i++) {
                    CommentItem commentItem1 = new CommentItem();
                    commentItem1.setContent(commentBean.getComment_back().get(i).getComment());
                    commentItem1.setId(commentBean.getComment_back().get(i).getId());
                    User user1 = new User();
                    user1.setMembername(commentBean.getComment_back().get(i).getNick_name());
                    // The reply's author becomes the item's user and the reply target becomes the
                    // to-reply user, matching how the top-level comment is built above.
                    user1.setMember_id(Long.parseLong(commentBean.getComment_back().get(i).getUser_id()));
                    commentItem1.setUser(user1);
                    User user_reply1 = new User();
                    user_reply1.setMember_id(Long.parseLong(commentBean.getComment_back().get(i).getReply_to_user_id()));
                    user_reply1.setMembername(commentBean.getComment_back().get(i).getReply_to_user_name());
                    user_reply1.setReplycontent(commentBean.getComment_back().get(i).getComment());
                    commentItem1.setToReplyUser(user_reply1);
                    comments.add(commentItem1);
                }
            }
            // Items are updated one by one, so an exception part way leaves earlier items
            // converted and later ones not.
            item.setComments(comments);
        }
    }

    /**
     * 回复评论
     *
     * @param result 回复内容
     * @param b      被回复的评论
     */
    public void replyCommentBack(String result, CommentItem b) {
        // Replies to an existing comment, sending its id, the text, and the member id of that
        // comment's author as the reply target.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("comment_id", b.getId());
        map.put("comment", result);
        // b must already carry a user, as inserMyData builds it, or getUser() gives null here.
        map.put("reply_to_user_id", b.getUser().getMember_id());
        Observable<ResponseBody> observable = service.replyCommentBack(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(PinglunListBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        PinglunListBean pinglunListBean = (PinglunListBean) result;
                        dismissProgressDialog();
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).replySuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).replySuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).replySuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).replySuccess(true, pinglunListBean.getData());
                            mCommonPopupWindow.dismiss();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 我的动态
     */
    public void mydynamic(final int page) {
        // Loads one page of the signed-in user's posts with the current coordinates; only
        // HuiyuanMyDynamicFragment receives the data.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("page", page);
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = service.mydynamic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DynamicBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The null check runs before pageRestore and before the dialog is
                        // dismissed.
                        if (getView() == null) return;
                        getView().pageRestore();
                        dismissProgressDialog();
                        DynamicBean bean = (DynamicBean) result;
                        if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).getDynamicMessage(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        // The retry repeats the same page.
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mydynamic(page);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 指定用户的动态
     */
    public void alldynamic(final int page, final String userId) {
        // Like mydynamic but for the given user id; the result goes to the same fragment through
        // the same method.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("page", page);
        // userId is sent as a string exactly as given.
        map.put("user_id", userId);
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = service.alldynamic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DynamicBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        getView().pageRestore();
                        dismissProgressDialog();
                        DynamicBean bean = (DynamicBean) result;
                        if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).getDynamicMessage(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alldynamic(page, userId);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 同城动态
     */
    public void citydynamic(final int page) {
        // Loads one page of posts for the current location; only DynamicFramgent receives it.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("page", page);
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = service.citydynamic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DynamicBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        getView().pageRestore();
                        dismissProgressDialog();
                        DynamicBean bean = (DynamicBean) result;
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).getDynamicMessage(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        // On failure the fragment first gets null so it can end its refresh, then
                        // the error page with a retry is shown.
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).getDynamicMessage(null);
                        }
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                citydynamic(page);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 关注的动态
     */
    public void attentiondynamic(final int page) {
        // Same as citydynamic but calls the followed-posts endpoint.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("page", page);
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = service.attentiondynamic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DynamicBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        getView().pageRestore();
                        dismissProgressDialog();
                        DynamicBean bean = (DynamicBean) result;
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).getDynamicMessage(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).getDynamicMessage(null);
                        }
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                attentiondynamic(page);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 动态点赞
     */
    public void addmire(int dynamicId, int praiseId) {
        // Likes a post; the server message is shown as a toast and the screen is told to update
        // its like state.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("dynamic_id", dynamicId);
        // praise_id is sent along with the post id exactly as passed by the caller.
        map.put("praise_id", praiseId);
        Observable<ResponseBody> observable = service.addmire(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        // The toast text comes from the server response, not from a local string.
                        ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).addmireSuccess();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).addmireSuccess();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).addmireSuccess();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).addmireSuccess();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 关注用户
     */
    public void addattention(int attentionId) {
        // Follows a user; on success the toast shows the server message and the listed screens are
        // told.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("attention_id", attentionId);
        Observable<ResponseBody> observable = service.addattention(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).addattentionSuccess();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).addattentionSuccess();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).addattentionSuccess();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).addattentionSuccess();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 取消关注用户
     */
    public void cancelattention(int attentionId) {
        // Unfollows a user with the same request shape as addattention; each listed screen gets
        // cancelattention.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("attention_id", attentionId);
        Observable<ResponseBody> observable = service.cancelattention(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).cancelattention();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).cancelattention();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).cancelattention();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).cancelattention();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 取消关注话题
     */
    public void canTopiccelattention(int topicId) {
        // Unfollows a topic; the topic screen, checked last, gets its own canTopiccelattention
        // while the others reuse cancelattention.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("topic_id", topicId);
        Observable<ResponseBody> observable = service.cancelattentiontopic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                        // The instanceof order matters only if a view matched several types; here
                        // each view gets one callback.
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).cancelattention();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).cancelattention();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).cancelattention();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).canTopiccelattention();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 关注话题
     */
    public void addTopicattention(int topicId) {
        // Follows a topic; mirrors canTopiccelattention, with the topic screen getting
        // addTopicattention.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("topic_id", topicId);
        Observable<ResponseBody> observable = service.attentiontopic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).addattentionSuccess();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).addattentionSuccess();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).addattentionSuccess();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).addTopicattention();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 取消动态点赞
     */
    public void cancelmire(int dynamicId) {
        // Removes the like from a post, sending only the post id; on success the server message is
        // toasted.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("dynamic_id", dynamicId);
        Observable<ResponseBody> observable = service.cancelmire(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).cancelmireSuccess();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).cancelmireSuccess();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).cancelmireSuccess();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).cancelmireSuccess();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 动态评论列表
     */
    public void comment(final int dynamic_id) {
        // Loads the comment list of one post; only the detail screen receives it, and a failure
        // shows the error page with a retry for the same post.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("dynamic_id", dynamic_id);
        Observable<ResponseBody> observable = service.comment(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(CommentListBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        getView().pageRestore();
                        CommentListBean bean = (CommentListBean) result;
                        if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).commentSuccess(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                comment(dynamic_id);
                            }
                        });
                    }
                });
    }

    /**
     * 删除动态
     */
    public void deleteDynamic(int dynamicId) {
        // Deletes a post by id; what happens after success depends on the calling screen, as
        // below.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("dynamic_id", dynamicId);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).deldynamic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.shangchuchenggong));

                                // The toast appears for any attached view before the type checks.
                                if (getView() instanceof DynamicFramgent) {
                                    ((DynamicFramgent) getView()).deleteSuccess();
                                } else if (getView() instanceof HuiyuanTopicActivity) {
                                    ((HuiyuanTopicActivity) getView()).deleteSuccess();
                                } else if (getView() instanceof MyDynamicActivity) {
                                    ((MyDynamicActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof DatingTypeActivity) {
                                    ((DatingTypeActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof DatingDetailActivity) {
                                    ((DatingDetailActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                                    // The detail screen posts event code 22 so other screens can
                                    // react, then finishes itself through CacheActivity.
                                    EventBus.getDefault().post(new EventCenter<>(22));
                                    CacheActivity.finishSingleActivityByClass(HuiyuanDynamicDetailActivity.class);
                                } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                                    // The list fragment posts the same event code 22 and then
                                    // removes the entry itself.
                                    HuiyuanMyDynamicFramgent fragment = (HuiyuanMyDynamicFramgent) getView();
                                    EventBus.getDefault().post(new EventCenter<>(22));
                                    fragment.deleteSuccess();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 删除评论
     */
    public void deleteCommont(int id) {
        // Deletes a comment by id; the screens in this chain get the same delete callbacks as
        // deleteDynamic, while the detail screen posts event code 22 and removes the comment.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("id", id);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).deleteCommont(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.shangchuchenggong));

                                if (getView() instanceof DynamicFramgent) {
                                    ((DynamicFramgent) getView()).deleteSuccess();
                                } else if (getView() instanceof HuiyuanTopicActivity) {
                                    ((HuiyuanTopicActivity) getView()).deleteSuccess();
                                } else if (getView() instanceof MyDynamicActivity) {
                                    ((MyDynamicActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof DatingTypeActivity) {
                                    ((DatingTypeActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof DatingDetailActivity) {
                                    ((DatingDetailActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                                    // The event is posted before the screen updates, so other
                                    // listeners learn of the deletion first.
                                    HuiyuanDynamicDetailActivity activity = (HuiyuanDynamicDetailActivity) getView();
                                    EventBus.getDefault().post(new EventCenter<>(22));
                                    activity.deleteCommentSuccess();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * Remembers the item so the picture flow that follows knows what to join, then asks for
     * confirmation before opening the picker.
     */
    public void baoming(DatingListBean.DataBean dataBean) {
        currentItemDating = dataBean;
        // The dialog context is the fragment's activity for HomeTabHomeDiantaiFragment and
        // otherwise getView() cast to Context, so other views must be Contexts.
        DialogUtil.showBaseDialog(getView() instanceof HomeTabHomeDiantaiFragment ? ((HomeTabHomeDiantaiFragment) getView()).getActivity() : (Context) getView(), MyApplication.getContext().getString(R.string.tishi), MyApplication.getContext().getString(R.string.qingxuanzeyizhangtupian), MyApplication.getContext().getString(R.string.quxiao), MyApplication.getContext().getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
            @Override
            public void onRight() {
                openPic();
            }

            @Override
            public void onLeft() {
            }
        });
    }

    /**
     * Sends the join request for currentItemDating with the image URL stored by upLoadFileResult;
     * it is reached after the upload, not directly from a click.
     */
    public void baomingRetrofig() {
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // Both values come from the shared field, so calling baoming for another item before the
        // upload finishes changes which item is joined.
        map.put("id", currentItemDating.getId());
        map.put("join_image", currentItemDating.getUploadImage());
        Observable<ResponseBody> observable = service.joinDating(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dismissProgressDialog();
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            ((HomeTabHomeDiantaiFragment) getView()).baomingSuccess(true);
                        } else if (getView() instanceof MyDynamicActivity) {
                            ((MyDynamicActivity) getView()).baomingSuccess(true);
                        } else if (getView() instanceof DatingTypeActivity) {
                            ((DatingTypeActivity) getView()).baomingSuccess(true);
                        } else if (getView() instanceof DatingDetailActivity) {
                            ((DatingDetailActivity) getView()).baomingSuccess(true);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Opens the gallery picker for one cropped, compressed image; the result comes back through
     * onActivityResult of the fragment or activity passed to create.
     */
    public void openPic() {
        PictureSelector selector;
        // The picker is bound to the fragment itself for HomeTabHomeDiantaiFragment, so the
        // fragment rather than its activity receives the result.
        if (getView() instanceof HomeTabHomeDiantaiFragment) {
            selector = PictureSelector.create((HomeTabHomeDiantaiFragment) getView());
        } else if (getView() instanceof MyDynamicActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof DatingTypeActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof DatingDetailActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof HuiyuanEditInformationActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof HuiyuanCreateAvActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else {
            selector = null;
        }
        // Single selection with exactly one image, cropped to 3:2 with a movable crop box; per the
        // existing notes, images under 100 KB are not compressed.
        selector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数

                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为False
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为False
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(new ArrayList<LocalMedia>())// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Same options as openPic, but opens the camera instead of the gallery and returns under the
     * same request code.
     */
    public void openPot() {
        PictureSelector selector;
        if (getView() instanceof HomeTabHomeDiantaiFragment) {
            selector = PictureSelector.create((HomeTabHomeDiantaiFragment) getView());
        } else if (getView() instanceof MyDynamicActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof DatingTypeActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof DatingDetailActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof HuiyuanEditInformationActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else if (getView() instanceof HuiyuanCreateAvActivity) {
            selector = PictureSelector.create((Activity) getView());
        } else {
            selector = null;
        }
        // Using CHOOSE_REQUEST for both sources lets the screen handle gallery and camera results
        // in one place.
        selector.openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为False
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为False
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(new ArrayList<LocalMedia>())// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Called with the upload results from the base presenter; HomeTabHomeMyFragment gets the whole
     * list, and every other view continues the join flow.
     */
    @Override
    protected void upLoadFileResult(List<UploadBean> result) {
        // The album fragment handles its own uploads, so its uploads never reach the join request.
        if (getView() instanceof HomeTabHomeMyFragment) {
            ((HomeTabHomeMyFragment) getView()).uploadFileSuccess(result);
        } else {
            // Only the first URL is used and stored on currentItemDating before baomingRetrofig
            // sends it; an empty result throws here, and baoming must have set the item first.
            currentItemDating.setUploadImage(result.get(0).image_url);
            baomingRetrofig();
        }
    }

    /**
     * 删除相片
     *
     * @param localMedia
     */
    public void shanchuTupian(XiangceBean.DataBean localMedia) {
        // Deletes one album picture by its server id and reloads the album on success.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", localMedia.getId());

        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = service.delImage(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        getXiangce();
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 更改图片排序
     *
     * @param result
     */
    public void sort(List<LocalMedia> result) {
        // Joins each media's getWidth() value with commas and sends the string as ids, for example
        // values 12 and 7 give "12,7".
        StringBuffer stringBuffer = new StringBuffer();
        for (LocalMedia media : result) {
            stringBuffer.append(media.getWidth()).append(",");
        }
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        // Removes the trailing comma; with an empty list the length is 0 and delete(-1, 0) throws
        // StringIndexOutOfBoundsException.
        map.put("ids", stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()).toString());
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = service.sort(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        // Reloads the album, so a delete by position finds the pictures in their new order.
                        if (getView() == null) return;
                        getXiangce();
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Stores the item for the menu, picks an activity context from the calling screen, and shows
     * the report-or-delete menu next to the given view.
     */
    public void showDeleteDialog(DatingListBean.DataBean dataBean, View v) {
        currentItemDating = dataBean;
        BaseAppActivity baseAppActivity = null;
        if (getView() instanceof HomeTabHomeDiantaiFragment) {
            baseAppActivity = (BaseAppActivity) ((HomeTabHomeDiantaiFragment) getView()).getActivity();
        } else if (getView() instanceof MyDynamicActivity) {
            baseAppActivity = (MyDynamicActivity) getView();
        } else if (getView() instanceof DatingTypeActivity) {
            baseAppActivity = (DatingTypeActivity) getView();
        } else if (getView() instanceof DatingDetailActivity) {
            baseAppActivity = (DatingDetailActivity) getView();
        }
        // For any screen outside the four checked above the context stays null when the popup is
        // built.
        mCommonPopupWindow = new CommonPopupWindow.Builder(baseAppActivity)
                //设置PopupWindow布局
                .setView(R.layout.dialog_nimingjubao_layout)
                //设置监听
                .setViewOnclickListener(this)
                //设置背景亮度
                .setBackGroundLevel(1f)
                //点击外部dismiss
                .setOutsideTouchable(true)
                //设置弹窗动画
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        //弹窗展示在v下方，x，y是在v的基础上添加偏移量
        mCommonPopupWindow.showAsDropDown(v, UIUtil.dip2px(MyApplication.getContext(), -80), 0);

    }

    /**
     * 喜欢 非喜欢赋值
     * 设置相匹配界面我的喜欢
     *
     * @param dataBean
     */
    public void setMyLikeUser(final HomeUserListBean.DataBean dataBean) {
        // Flips the like state of a user: the request type is the opposite of the current is_like
        // value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", dataBean.getUser_id());
        int type = 0;
        // is_like 1 sends type 0 and any other value sends type 1; for example is_like 0 sends 1,
        // and after success the bean holds 1.
        if (dataBean.getIs_like() == 1) {
            map.put("type", 0);
            type = 0;
        } else {
            map.put("type", 1);
            type = 1;
        }
        final int finalType = type;
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).setMyLikeUser(map);

        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                // The bean is only changed after the server accepts, so a failure
                                // leaves the old state on screen.
                                dataBean.setIs_like(finalType);
                                if (getView() instanceof PresonalFragment) {
                                    ((PresonalFragment) getView()).setMyLikeUser();
                                } else if (getView() instanceof IsLikeFragment) {
                                    ((IsLikeFragment) getView()).setMyLikeUser();
                                } else if (getView() instanceof SearchActivity) {
                                    ((SearchActivity) getView()).setMyLikeUser();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );

    }

    /**
     * 移出黑名单
     *
     * @param dataBean
     */
    public void outBlack(final HomeUserListBean.DataBean dataBean) {
        // Uses the same request and flip rule as setMyLikeUser; only the IsLikeFragment branch
        // differs, showing a toast and removing the user from that list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", dataBean.getUser_id());
        int type = 0;
        if (dataBean.getIs_like() == 1) {
            map.put("type", 0);
            type = 0;
        } else {
            map.put("type", 1);
            type = 1;
        }
        final int finalType = type;
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).setMyLikeUser(map);

        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                dataBean.setIs_like(finalType);
                                if (getView() instanceof PresonalFragment) {
                                    ((PresonalFragment) getView()).setMyLikeUser();
                                } else if (getView() instanceof IsLikeFragment) {
                                    // Other screens just redraw, while this one shows the removal
                                    // toast and drops the entry.
                                    IsLikeFragment likeFragment = (IsLikeFragment) getView();
                                    ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.yichuheimindanchenon));
                                    likeFragment.outBlack(dataBean);
                                } else if (getView() instanceof SearchActivity) {
                                    ((SearchActivity) getView()).setMyLikeUser();

                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * Loads the saved user's count data into mPinglunBean and then tells HomeTabHomeMyFragment,
     * the only view this method supports because of the unchecked cast.
     */
    public void getUserComment() {
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", UserInfoUtils.getUserInfo().getUser_id());
        Observable<ResponseBody> observable = service.getUserComment(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(PinglunBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        // The bean is stored before the fragment is called, so a popup opened from
                        // that callback finds the new data.
                        mPinglunBean = (PinglunBean) result;
                        ((HomeTabHomeMyFragment) getView()).getUserComment();
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Replaces any open popup with the count popup centred over the given view; getView() must be
     * a Fragment.
     */
    public void showPinlunDialog(ConstraintLayout v) {
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow=null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(((Fragment) getView()).getActivity())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setOutsideTouchable(true)
                .setBackGroundLevel(.5f)
                .setView(R.layout.dialog_pinlun_layout)
                //设置监听
                .setViewOnclickListener(this)
                .create();
        // Its grid is filled from mPinglunBean when getChildView runs during create.
        mCommonPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 获取公告
     */
    public void getNotice() {
        // Loads the notice with no parameters; only HomeTabHomeDiantaiFragment receives it.
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).getNotice();
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(NoticeBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                NoticeBean bean = (NoticeBean) result;
                                if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                    ((HomeTabHomeDiantaiFragment) getView()).getSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 商品分类
     */
    public void goodscategory() {
        // Loads the goods categories; only HuiyuanHomeTabMyFragment receives the result.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).goodscategory(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GoodCategoryBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                GoodCategoryBean bean = (GoodCategoryBean) result;
                                if (getView() instanceof HuiyuanHomeTabMyFragment) {
                                    ((HuiyuanHomeTabMyFragment) getView()).goodCategoryBean(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * Lets a screen set the pay method before the pay popup opens, so its first or second row
     * starts selected.
     */
    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public int getPayment_method() {
        return payment_method;
    }

    /**
     * Shows the pay-method popup at the bottom of the charge screen's window.
     */
    public void showZhifuDialog() {
        Activity v1 = null;
        // Only the charge activity supplies a window; for any other view v1 stays null and
        // getWindow() below cannot run.
        if (getView() instanceof HuiyuanChargeAmountActivity) {
            v1 = ((HuiyuanChargeAmountActivity) getView());
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(v1)
                .setView(R.layout.dialog_zhifu_layout)
                .setViewOnclickListener(this)
                .setBackGroundLevel(.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.dialogAnim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Anchoring to the decor view places the popup at the bottom of the whole window rather
        // than under a widget.
        mCommonPopupWindow.showAtLocation(v1.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Creates a recharge order for amount price, then immediately starts payment with pay type type.
     * Each new order replaces the one kept in mBuymemberBean.
     */
    public void createOrder(final double price, final String type) {
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("price", price);
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = service.recharge(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(BuymemberBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        mBuymemberBean = (BuymemberBean) result;
                        // Builds the pay request from the order just created: types 5, the
                        // caller's pay type, and the amount as text. Example: price = 30.0 gives price
                        // "30.0".
                        GuardBean.DataBean dataBean = new GuardBean.DataBean();
                        dataBean.setTypes(5);
                        dataBean.setType(type);
                        dataBean.setPrice(String.valueOf(price));
                        // Runs only after mBuymemberBean has been set just above, so zhifu sends
                        // this new order's id.
                        zhifu(dataBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {

                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Sends the pay request for the stored order and then starts the client-side payment that
     * matches minfo's type.
     */
    public void zhifu(final GuardBean.DataBean minfo) {
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        // type picks the pay channel and also decides the branch on success; types comes from the
        // caller, for example 5 from createOrder.
        map.put("type", minfo.getType());
        map.put("types", minfo.getTypes());
        // Uses the stored order's data as order_sn, or an empty string when no order has been
        // created yet.
        map.put("order_sn", EmptyUtils.isNotEmpty(mBuymemberBean) ? mBuymemberBean.getData() : "");
        map.put("money", minfo.getPrice());
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = service.doPay(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(WinxinBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        dismissProgressDialog();
                        final WinxinBean bean = (WinxinBean) result;
                        // The AliPay branch passes the returned pay string to PlayHelp with the
                        // view as Context.
                        if ("AliPay".equals(minfo.getType())) {
                            PlayHelp.getHelp().payV2(((Context) getView()), bean.getPay());
                        } else if ("WeChat".equals(minfo.getType())) {
                            // The WeChat branch builds a PayReq from the WeChat_pay fields of the
                            // response and sends it through the WeChat SDK.
                            IWXAPI api = WXAPIFactory.createWXAPI((Context) getView(), "WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = bean.getWeChat_pay().getAppid();
                            req.partnerId = bean.getWeChat_pay().getPartnerid();
                            req.prepayId = bean.getWeChat_pay().getPrepayid();
                            req.nonceStr = bean.getWeChat_pay().getNoncestr();
                            req.timeStamp = bean.getWeChat_pay().getTimestamp();
                            // The package value is the fixed text the WeChat SDK expects for app
                            // payment; the other fields come straight from the server.
                            req.packageValue = "Sign=WXPay";
                            req.sign = bean.getWeChat_pay().getSign();
                            api.sendReq(req);
                            ToastUtils.showShortToast(((Context) getView()), "正常起调支付...");
                        } else if ("Yuepay".equals(minfo.getType())) {
                            if (result.getCode() == 200) {
                                EventBus.getDefault().post(new EventCenter<>(7));
                            }
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 提交意见
     */
    public void feedback(String text) {
        // Sends feedback text with token and member id; on success the server message is toasted
        // and the feedback screen is finished.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", text);
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).opinion(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                ToastUtils.showLongToast(((Context) getView()), result.msg);
                                // Finishes the screen through CacheActivity instead of through the
                                // view, so it closes even if another view is attached.
                                CacheActivity.finishSingleActivityByClass(HuiyuanFeedBackActivity.class);
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 地址上报
     */
    public void keeplocation() {
        // Reports the current latitude and longitude to the server; the response only closes the
        // progress dialog.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();

        UserInfoUtils.putTokenAndMemberId(map);
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).keeplocation(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }


    /**
     * 首页数据
     */
    public void index(final int page) {
        // Loads one page of the home list with the current position; only
        // HuiyuanHomeTabHomeFragment receives it.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", page);
        // type is sent as the string "1" and cannot be changed by the caller.
        map.put("type", "1");
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).index(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HomeListBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                getView().pageRestore();
                                HomeListBean bean = (HomeListBean) result;
                                if (getView() instanceof HuiyuanHomeTabHomeFragment) {
                                    ((HuiyuanHomeTabHomeFragment) getView()).indexSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        index(page);
                                    }
                                });
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 附近的人
     */
    public void near(final int page) {
        // Loads nearby people for one page; only HuiyuanNearbyPeopleActivity receives the result.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", page);
        // Sends the current city as address along with the coordinates.
        map.put("address", CurrentLocationHelp.getCurrentCity());
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).near(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HomeListBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                getView().pageRestore();
                                HomeListBean bean = (HomeListBean) result;
                                if (getView() instanceof HuiyuanNearbyPeopleActivity) {
                                    ((HuiyuanNearbyPeopleActivity) getView()).indexSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        near(page);
                                    }
                                });
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 直播间列表
     */
    public void roomlist(final int page) {
        // Loads one page of rooms with the current position; only
        // HuiyuanHomeTabLiveBroadcastFragment receives it.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("page", page);
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).roomlist(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(RoomListBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                getView().pageRestore();
                                RoomListBean bean = (RoomListBean) result;
                                if (getView() instanceof HuiyuanHomeTabLiveBroadcastFragment) {
                                    ((HuiyuanHomeTabLiveBroadcastFragment) getView()).indexSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        roomlist(page);
                                    }
                                });
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 话题列表
     */
    public void topic() {
        // Loads the topic list with no paging; success does not dismiss a progress dialog, while
        // failure does after showing the error page.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).topic(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HelperBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                // pageRestore is called for any attached view before the type
                                // check.
                                if (getView() == null) return;
                                getView().pageRestore();
                                HelperBean bean = (HelperBean) result;
                                if (getView() instanceof HuiyuanWangHelperActivity) {
                                    ((HuiyuanWangHelperActivity) getView()).indexSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        topic();
                                    }
                                });
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * @param pinlun_input_content
     * @param dataBean             发表动态评论回复评论
     */
    public void commentsreply(String pinlun_input_content, CommentListBean.DataBean dataBean) {
        // Replies under a post comment: sends the post id, the text, and the comment author's id
        // as passive_id.
        showProgressDialog("");
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("dynamic_id", dataBean.getDynamic_id());
        map.put("content", pinlun_input_content);
        // passive_id carries the replied comment's user id, where commentAdd for posts sends 0.
        map.put("passive_id", dataBean.getUser_id());
        Observable<ResponseBody> observable = service.commentsreply(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(CommentSuccessBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        CommentSuccessBean bean = (CommentSuccessBean) result;
                        dismissProgressDialog();
                        // The popup is closed for every caller before the screen update, as in
                        // commentAdd for posts.
                        mCommonPopupWindow.dismiss();
                        if (getView() instanceof HomeTabHomeDiantaiFragment) {
                            HomeTabHomeDiantaiFragment diantaiFragment = (HomeTabHomeDiantaiFragment) getView();

                        } else if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).pinlunSuccess();
                        } else if (getView() instanceof HuiyuanTopicActivity) {
                            ((HuiyuanTopicActivity) getView()).pinlunSuccess();
                        } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                            ((HuiyuanMyDynamicFramgent) getView()).pinlunSuccess();
                        } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                            ((HuiyuanDynamicDetailActivity) getView()).replycommentSuccess(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 删除回复
     *
     * @param dataBean 回复id
     */
    public void deleteReply(int dataBean) {
        // Deletes a reply by the given id; success follows the same screen routing as
        // deleteCommont.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("id", dataBean);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).delreply(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                dismissProgressDialog();
                                if (getView() == null) return;
                                ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.shangchuchenggong));

                                // Screens outside the comment detail get deleteSuccess with
                                // currentItemDating, the last item stored by baoming or
                                // showDeleteDialog.
                                if (getView() instanceof HomeTabHomeDiantaiFragment) {
                                    ((HomeTabHomeDiantaiFragment) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof MyDynamicActivity) {
                                    ((MyDynamicActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof DatingTypeActivity) {
                                    ((DatingTypeActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof DatingDetailActivity) {
                                    ((DatingDetailActivity) getView()).deleteSuccess(currentItemDating);
                                } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                                    HuiyuanDynamicDetailActivity activity = (HuiyuanDynamicDetailActivity) getView();
                                    EventBus.getDefault().post(new EventCenter<>(22));
                                    activity.deleteCommentSuccess();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 附近动态列表
     */
    public void nears(final int page) {
        // Loads one page of nearby posts; same flow as citydynamic, including null to
        // DynamicFramgent on failure.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("page", page);
        map.put("lng", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        Observable<ResponseBody> observable = service.nears(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(DynamicBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        getView().pageRestore();
                        dismissProgressDialog();
                        DynamicBean bean = (DynamicBean) result;
                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).getDynamicMessage(bean);
                        }

                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;

                        if (getView() instanceof DynamicFramgent) {
                            ((DynamicFramgent) getView()).getDynamicMessage(null);
                        }
                        getView().showPageError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nears(page);
                            }
                        });
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 未读消息数量
     */
    public void unread() {
        // Loads unread counts; only MessageFragment receives them.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = service.unread(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HuiyuanSystemMessageBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        HuiyuanSystemMessageBean bean = (HuiyuanSystemMessageBean) result;
                        if (getView() instanceof MessageFragment) {
                            ((MessageFragment) getView()).unreadSuccess(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        // A failure sends null so the fragment can reset its badges.
                        if (getView() instanceof MessageFragment) {
                            ((MessageFragment) getView()).unreadSuccess(null);
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 活动报名
     */
    public void signactivity(final String id) {
        // Loads the sign-up list for one activity id; only HuiyuanOfflineJoinPeopleActivity
        // receives it, and failure shows a retry for the same id.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("activity_id", id);

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).signactivity(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(SignBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                getView().pageRestore();
                                SignBean bean = (SignBean) result;
                                if (getView() instanceof HuiyuanOfflineJoinPeopleActivity) {
                                    ((HuiyuanOfflineJoinPeopleActivity) getView()).indexSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signactivity(id);
                                    }
                                });
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 进入直播间
     */
    public void addwatch(RoomListBean.DataBeanX.DataBean dataBean) {
        // Registers entry into a room by its id; on success only the live-room fragment is told
        // through entenSuccess.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("id", dataBean.getId());

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).addwatch(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                if (getView() instanceof HuiyuanHomeTabLiveBroadcastFragment) {
                                    ((HuiyuanHomeTabLiveBroadcastFragment) getView()).entenSuccess();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 在线人数
     */
    public void online() {
        // Loads the online count; only HuiyuanHomeTabLiveBroadcastFragment receives it, and
        // failure only closes the dialog.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);

        Observable<ResponseBody> observables = retrofit.create(ApiService.class).online(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(OnlineBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                OnlineBean bean = (OnlineBean) result;
                                if (getView() instanceof HuiyuanHomeTabLiveBroadcastFragment) {
                                    ((HuiyuanHomeTabLiveBroadcastFragment) getView()).getPeopleNumSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 屏蔽列表
     */
    public void shieldlist(final int pageSize) {
        // Loads one page of the shield list; the argument is sent under the page key while the
        // page size is fixed at 20.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        // For example shieldlist(2) sends page 2 with pageSize 20.
        map.put("page", pageSize);
        map.put("pageSize", 20);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).shieldlist(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(ShieldlistBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                ShieldlistBean bean = (ShieldlistBean) result;
                                if (getView() instanceof HuiyuanPingbiListActivity) {
                                    ((HuiyuanPingbiListActivity) getView()).shieldlist(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 取消屏蔽
     */
    public void cancelshield(final int id) {
        // Removes one entry from the shield list by id, toasts the server message and asks the
        // list screen to reload.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("shield_id", id);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).cancelshield(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                                ToastUtils.showLongToast(MyApplication.getContext(), result.getMsg());
                                // The list screen reloads instead of removing the row locally.
                                if (getView() instanceof HuiyuanPingbiListActivity) {
                                    ((HuiyuanPingbiListActivity) getView()).onrefre();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 首页轮播
     */
    public void getBanner() {
        // Loads the home banners; success does not dismiss a progress dialog, while failure does.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).banner(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(BannerHomeBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                // Only HuiyuanHomeTabHomeFragment receives the banners.
                                if (getView() == null) return;
                                BannerHomeBean bean = (BannerHomeBean) result;
                                if (getView() instanceof HuiyuanHomeTabHomeFragment) {
                                    ((HuiyuanHomeTabHomeFragment) getView()).getBannerSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                dismissProgressDialog();
                            }
                        }
                );
    }

    /**
     * 消息未读数量
     */
    public void message() {
        // Loads the message counts through a second endpoint; results go to MessageFragment's
        // unreadSuccess1.
        final ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = service.message(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HuiyuanXiaoxiBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {

                    @Override
                    public void success(GsonBaseProtocol result) {
                        if (getView() == null) return;
                        dismissProgressDialog();
                        HuiyuanXiaoxiBean bean = (HuiyuanXiaoxiBean) result;
                        if (getView() instanceof MessageFragment) {
                            ((MessageFragment) getView()).unreadSuccess1(bean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol result, String error) {
                        if (getView() == null) return;
                        // On failure the fragment gets null so it can clear or keep its counts.
                        if (getView() instanceof MessageFragment) {
                            ((MessageFragment) getView()).unreadSuccess1(null);
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Loads the system message list; only MoreMessageActivity receives it, and failure shows a
     * retry.
     */
    public void messagelist() {
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observables = retrofit.create(ApiService.class).messagelist(map);
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(HuiyuanSystemMessageHintBean.class)
                .structureObservable(observables)
                .executor(this,
                        new ResultListener() {

                            @Override
                            public void success(GsonBaseProtocol result) {
                                if (getView() == null) return;
                                HuiyuanSystemMessageHintBean bean = (HuiyuanSystemMessageHintBean) result;
                                getView().pageRestore();
                                // pageRestore runs for any attached view before the type check, as
                                // in the other list loaders.
                                if (getView() instanceof MoreMessageActivity) {
                                    ((MoreMessageActivity) getView()).getBannerSuccess(bean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol result, String error) {
                                if (getView() == null) return;
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        messagelist();
                                    }
                                });
                                dismissProgressDialog();
                            }
                        }
                );
    }
}
