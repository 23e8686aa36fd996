/*
 * Backs a member's profile page by building request maps with the stored token, sending them
 * through Retrofit and RetrofitClient, and handing the parsed beans back to the attached view,
 * often by casting getView() to a concrete activity or fragment. Results from friendDetail,
 * fullname, getUserComment and mygifts are cached in fields that the popups read when they are
 * built later. Every popup registers this presenter as its CommonPopupWindow.ViewInterface, so
 * getChildView receives each inflated layout and wires it by resource id. All dialogs except the
 * area picker share mCommonPopupWindow, and opening one dismisses the previous one; the area
 * picker has its own window so it can sit above the gift-sending dialog and write the chosen
 * region back into it.
 */
package com.android.huiyuan.presenter.meigui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.adapter.FlowAdapter;
import com.android.huiyuan.bean.homeBean.PinglunBean;
import com.android.huiyuan.bean.homeBean.UploadBean;
import com.android.huiyuan.bean.homeBean.XiangceBean;
import com.android.huiyuan.bean.huiyuan.FullBean;
import com.android.huiyuan.bean.huiyuan.MygiftBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.CurrentLocationHelp;
import com.android.huiyuan.helper.utils.DBManager;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.GiftSendSuccessDialog;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.FriendDetailView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanDynamicDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanRePortActivity;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.view.activity.rose.RePortActivity;
import com.android.huiyuan.view.fragment.HuiyuanHomeTabMyFragment;
import com.android.huiyuan.view.fragment.HuiyuanMyDynamicFramgent;
import com.android.huiyuan.wight.FlowLayout;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.model.City;
import com.base.library.model.County;
import com.base.library.model.Province;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.CacheActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.ClearEditText;
import com.base.library.weight.CommonPopupWindow;
import com.flyco.roundview.RoundTextView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.ResponseBody;

public class FriendDetailPresenter<V extends FriendDetailView> extends UploadFilePresenter<V> implements CommonPopupWindow.ViewInterface {
    /**
     * Context for the area picker, the shield confirmation and the report popup; it is reassigned
     * only when the attached view is a HuiyuanFriendDetailActivity, otherwise the earlier value
     * stays in use.
     */
    private Activity mActivity;
    /**
     * The one popup shared by the comment, certification, blacklist, gift-grid, gift-send and
     * report dialogs; each show method dismisses and nulls it before building a new one, so at
     * most one of these is open at a time.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Separate window for the province/city/county picker, kept apart from mCommonPopupWindow so
     * opening the picker does not close the gift-send dialog underneath it.
     */
    private CommonPopupWindow mAreaCommonPopupWindow;
    /**
     * Profile of the viewed user, stored by friendDetail's success handler; the certification,
     * blacklist, shield, gift-send and photo-request paths read it and assume it has been loaded.
     */
    private LoginBean mLoginBean;
    /**
     * Real-name data filled by fullname; the certification dialog shows name and ID number from it
     * only when the profile says the user is verified and this has arrived.
     */
    private FullBean mFullBean;
    /**
     * Comment-type list from getUserComment; the comment dialog's grid is built directly from its
     * data, so it must be loaded before showPinlunDialog is called.
     */
    private PinglunBean mPinglunBean;
    /**
     * The comment type tapped last in the comment dialog; the submit button sends it through
     * setUserComment and does nothing while it is still null.
     */
    private PinglunBean.DataBean currentPingjia;
    /**
     * Detail activity captured by the gift-grid, gift-send and certification show methods; the
     * gift grid uses it as the context for its layout manager.
     */
    private HuiyuanFriendDetailActivity mView;
    private BaseQuickAdapter<MygiftBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Gifts owned by the current user, stored by mygifts just before the gift grid is opened from
     * it.
     */
    private MygiftBean mMygiftBean;
    /**
     * Gift tapped in the gift grid; giving reads its id and order number, so it must be set before
     * the send dialog is submitted.
     */
    private MygiftBean.DataBean mDataBean;
    /**
     * Province, city and county labels of the gift-send dialog; they open the area picker and are
     * overwritten by its submit button.
     */
    private TextView mTextView285;
    private TextView mTextView286;
    private TextView mTextView287;
    /**
     * Area-picker state: the city and county lists back the second and third wheels, and the three
     * current names are combined into address on submit.
     */
    private List<City> currentCityList;
    private WheelAdapter<String> cityAdapter;
    private List<County> currentCounties;
    private String currentCountyName;
    private String currentCityName;
    /**
     * Region chosen in the area picker as "province/city/county"; it survives between dialogs, is
     * required when delivery details are validated, and is sent as an empty string by giving when
     * never set.
     */
    private String address;
    private String currentProvinceName;

    /**
     * Binds a list of strings to a FlowLayout as coloured tags that allow a single selection, and
     * returns the adapter so the caller can read or change the selection later.
     */
    public FlowAdapter<String> setHostoryViews(FlowLayout flowLayout, List<String> hostoryList,@ColorRes int color) {
        // The colour resource is resolved once here and reused for every tag the adapter binds.
        int selectColor = ContextCompat.getColor(flowLayout.getContext(), color);
        FlowAdapter<String> tagFlowAdapter = new FlowAdapter<String>() {

            @Override
            protected View onCreateView() {
                return LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.item_search_hostory_text, flowLayout, false);
            }

            @Override
            protected void onBindView(View view, String item, boolean isSelect) {
                RoundTextView roundTextView = view.findViewById(R.id.content_tv_1);
                // The tag's background is painted through the RoundTextView delegate, so every tag
                // gets the same colour whatever its selection state.
                roundTextView.getDelegate().setBackgroundColor(selectColor);
                roundTextView.setText(item);
            }

            @Override
            protected void isMaxChecked(int maxChecked) {
                // Keeps the base behaviour and adds a toast built from the limit; with the limit
                // of 1 set below, the number shown is 1.
                super.isMaxChecked(maxChecked);
                ToastUtils.showLongToast(MyApplication.getContext(), "最多只能选择" + maxChecked + "个");
            }
        };
        // Limits the selection to one tag; picking more reaches the isMaxChecked override above.
        tagFlowAdapter.setCheckLimit(1);
        tagFlowAdapter.setNewData(hostoryList);
        flowLayout.setAdapter(tagFlowAdapter);
        return tagFlowAdapter;
    }

    /**
     * Loads the viewed user's profile with the page-loading state shown; see_id is the user to
     * view, and the current longitude and latitude travel with the request.
     */
    public void friendDetail(int id) {
        showProgressDialog("");
        getView().showPageLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("see_id", id);
        map.put("lon", CurrentLocationHelp.getCurrentLongitude(MyApplication.getContext()));
        map.put("lat", CurrentLocationHelp.getCurrentLatitude(MyApplication.getContext()));
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable =retrofit.create(ApiService.class).friendDetail(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(LoginBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                // The response can arrive after the view has detached, so the page
                                // is only restored while a view is still attached; the progress
                                // dialog is dismissed before this check either way.
                                if (getView() == null) {
                                    return;
                                }
                                getView().pageRestore();
                                // Cached for the dialogs and requests that run later against this
                                // profile.
                                mLoginBean = (LoginBean) response;
                                getView().success(mLoginBean);

                            }
                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                                // The error page's retry click calls this method again with the
                                // same id, which shows the loading state again and repeats the
                                // request.
                                getView().showPageError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        friendDetail(id);
                                    }
                                });
                            }
                        });
    }

    public void getXiangce(int uid) {//相册
        // Requests the first page of up to 50 album items for uid, with token and member id added
        // by UserInfoUtils.
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        map.put("uid", uid);

        Observable<ResponseBody> observable = apiService.getxiangce(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(XiangceBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                XiangceBean xiangceBean = (XiangceBean) response;
                                ((FriendDetailActivity) getView()).getxiangceSuccess(xiangceBean);
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                ((FriendDetailActivity) getView()).getxiangceSuccess(null);
                            }
                        });
    }
    /**
     * Posts one comment of the chosen type about uid; comment_type_id is the id of the picked
     * PinglunBean item.
     */
    public void setUserComment(PinglunBean.DataBean item,int uid) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", uid);
        map.put("comment_type_id", item.getId());

        Observable<ResponseBody> observable = apiService.setUserComment(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                // Reloads the comment list after a successful post so the counts
                                // shown reflect the new comment.
                                getUserComment(uid);
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                            }
                        });
    }



    /**
     * Fetches the comment types and their counts for uid and stores them in mPinglunBean, which
     * the comment dialog later turns into its grid.
     */
    public void getUserComment(int uid) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", uid);

        Observable<ResponseBody> observable = apiService.getUserComment(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(PinglunBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                mPinglunBean = (PinglunBean) response;
                                ((FriendDetailActivity) getView()).getUserComment();
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                            }
                        });
    }


    /**
     * Opens the comment dialog centred over the given view, replacing any popup that is already
     * open.
     */
    public void showPinlunDialog(ViewGroup view) {
        // Dismissing before building matters because every show method reuses this one field;
        // without it the old popup would stay on screen with no reference left to close it.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(view.getContext())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.DialogWindowStyle).setOutsideTouchable(true).setBackGroundLevel(0.5f)
                .setView(R.layout.dialog_pinlun_layout)
                .setViewOnclickListener(this)
                .create();

        mCommonPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.dialog_certification_layout) {
            view.findViewById(R.id.imageView79).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            TextView textView302 = view.findViewById(R.id.textView302);
            TextView textView303 = view.findViewById(R.id.textView303);
            TextView textView305 = view.findViewById(R.id.textView305);
            // With no profile loaded none of the three texts is touched and the layout's defaults
            // remain.
            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                // A verification value of 1 shows name and ID number prefixed with their labels,
                // but only once fullname has returned; any other value shows the not-verified text
                // in both fields.
                if (mLoginBean.getData().getVerification() == 1) {
                    if (EmptyUtils.isNotEmpty(mFullBean)) {
                        textView302.setText(MyApplication.getContext().getString(R.string.xingming) + mFullBean.getData().getRealname());
                        textView303.setText(MyApplication.getContext().getString(R.string.shengfenzhenghao) + mFullBean.getData().getIdcard());
                    }
                } else {
                    textView302.setText(R.string.zanweishiming);
                    textView303.setText(R.string.zanweishiming);
                }
                // A second flag decides the third line on its own: 1 shows the passed text,
                // anything else the not-verified text.
                if (mLoginBean.getData().getVerifications() == 1) {
                    textView305.setText(R.string.yitongguo);
                } else {
                    textView305.setText(R.string.zanweishiming);
                }
            }

        } else if (layoutResId == R.layout.dialog_pinlun_layout) {
            TextView textView = view.findViewById(R.id.login_tv);
            // The submit text is made visible explicitly, so the layout can keep it hidden where
            // it is used elsewhere.
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nothing to submit until a comment type has been picked
                    if (currentPingjia == null) {
                        return;
                    }
                    FriendDetailActivity activity = (FriendDetailActivity) getView();
                    // The target user id comes from the activity's "id" extra and defaults to 0
                    // when the extra is missing.
                    setUserComment(currentPingjia,activity.getIntent().getIntExtra("id",0));
                }
            });
            view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Comment types are laid out three per row.
            recyclerView.setLayoutManager(new GridLayoutManager((Context) getView(), 3));
            // The grid uses mPinglunBean's list directly, so selection flags set below are written
            // into the cached bean and persist while that bean is kept.
            recyclerView.setAdapter(new BaseQuickAdapter<PinglunBean.DataBean, BaseViewHolder>(R.layout.item_pinglun_layout, mPinglunBean.getData()) {
                @Override
                protected void convert(BaseViewHolder helper, PinglunBean.DataBean item) {
                    helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_num, String.valueOf(item.getNum()));
                    // A selected type's count gets the main-colour background, an unselected one
                    // the grey background.
                    if (item.isSelect()) {
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_main_color_rect_bg);
                    } else {
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_shengui_gray_rect_bg);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Keeps at most one type selected: every other item is cleared, then
                            // the tapped one is toggled. Tapping A then B leaves only B selected;
                            // tapping B again clears B as well.
                            for (PinglunBean.DataBean dataBean : getData()) {
                                if (dataBean.getId() != item.getId()) {
                                    dataBean.setSelect(false);
                                }
                            }
                            currentPingjia = item;
                            boolean select = currentPingjia.isSelect();

                            item.setSelect(!select);
                            // Redraws the whole grid, because clearing the other items can change
                            // rows other than the one tapped.
                            notifyDataSetChanged();

                        }
                    });
                }
            });
        } else if (layoutResId == R.layout.dialog_lahei_jubao_layout) {
            // In the blacklist popup, an is_like value of 2 relabels this option as the
            // remove-from-list action.
            TextView textView = view.findViewById(R.id.textView29);
            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                if (mLoginBean.getData().getIs_like() == 2) {
                    textView.setText(R.string.yichuheimindan);
                }
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EmptyUtils.isEmpty(mLoginBean)) return;
                    // With is_like 2 the click sets it to 1 and calls setMyLikeUser, which sends
                    // type 0 and stores 0 on success; any other value first asks for confirmation.
                    if (mLoginBean.getData().getIs_like() == 2) {
                        mLoginBean.getData().setIs_like(1);
                        setMyLikeUser(mLoginBean);
                    } else {
                        FriendDetailActivity activity = (FriendDetailActivity) getView();
                        DialogUtil.showBaseDialog(activity,
                                activity.getString(R.string.tishi),
                                activity.getString(R.string.nimenjianwufazaikandao),
                                activity.getString(R.string.quxiao),
                                activity.getString(R.string.queren),
                                new DialogUtil.OnDialogClickListener() {
                                    @Override
                                    public void onRight() {
                                        // After confirmation is_like is set to 2, so setMyLikeUser
                                        // sends type 2 and keeps 2 once the server accepts it.
                                        mCommonPopupWindow.dismiss();
                                        if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                            mLoginBean.getData().setIs_like(2);
                                            setMyLikeUser(mLoginBean);
                                        }
                                    }

                                    @Override
                                    public void onLeft() {

                                    }
                                });
                    }
                }
            });
            view.findViewById(R.id.textView30).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Report opens RePortActivity without extras and then closes the popup.
                    Router.newIntent((Activity) getView())
                            .to(RePortActivity.class)
                            .launch();
                    mCommonPopupWindow.dismiss();
                }
            });
        } else if (layoutResId == R.layout.dialog_buyed_shop_layout) {
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Owned gifts are shown two per row, using the activity captured by
            // showBuyedGiftDialog as context.
            recyclerView.setLayoutManager(new GridLayoutManager(mView, 2));
            // The adapter is only created when gifts were loaded and the list is not empty;
            // otherwise the grid is left without an adapter and shows nothing.
            if (EmptyUtils.isNotEmpty(mMygiftBean)) {
                if (EmptyUtils.isNotEmpty(mMygiftBean.getData())) {
                    mAdapter = new BaseQuickAdapter<MygiftBean.DataBean, BaseViewHolder>(R.layout.item_huiyuan_shop_item_layout,
                            mMygiftBean.getData()) {
                        @Override
                        protected void convert(BaseViewHolder helper, MygiftBean.DataBean item) {
                            RoundRectImageView imageView = (RoundRectImageView) helper.getView(R.id.imageView3);
                            GlideUtils.with().load(item.getGift_image()).into(imageView);
                            helper.setText(R.id.tv_name, item.getGift_name());
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Remembers the tapped gift for giving, then opens the send
                                    // dialog, which replaces this grid because both use
                                    // mCommonPopupWindow.
                                    mDataBean = item;
                                    showSendDialog();
                                }
                            });
                            // Price and points are hidden, since these are gifts already owned.
                            helper.setVisible(R.id.tv_price,false);
                            helper.setVisible(R.id.tv_integral,false);
                        }
                    };
                    recyclerView.setAdapter(mAdapter);
                }
            }
        } else if (layoutResId == R.layout.dialog_send_shop_layout) {

            view.findViewById(R.id.imageView77).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            ClearEditText clearEditText = view.findViewById(R.id.clearEditText6);
            ClearEditText clearEditText2 = view.findViewById(R.id.clearEditText7);
            ClearEditText clearEditText3 = view.findViewById(R.id.clearEditText9);
            ClearEditText clearEditText4 = view.findViewById(R.id.clearEditText10);
            mTextView285 = view.findViewById(R.id.textView285);
            mTextView286 = view.findViewById(R.id.textView286);
            mTextView287 = view.findViewById(R.id.textView287);
            ImageView sMen_imageView76 = view.findViewById(R.id.imageView76);
            // The toggle starts selected, which skips the delivery checks below and sends
            // is_contact 1.
            sMen_imageView76.setSelected(true);

            sMen_imageView76.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sMen_imageView76.isSelected()) {
                        sMen_imageView76.setSelected(false);
                    } else {
                        sMen_imageView76.setSelected(true);
                    }
                }
            });

            // Any of the three region labels opens the area picker through the shared listener.
            mTextView285.setOnClickListener(mHuiyuanMyOnClickListener);
            mTextView286.setOnClickListener(mHuiyuanMyOnClickListener);
            mTextView287.setOnClickListener(mHuiyuanMyOnClickListener);
            view.findViewById(R.id.textView290).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delivery details are only required when the toggle is off; then name, phone,
                    // a picked region and the detail address are checked in that order, and the
                    // first empty one stops the send with a toast.
                    if (!sMen_imageView76.isSelected()) {
                        if (EmptyUtils.isEmpty(clearEditText.getText().toString())) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_recepient_name));
                            return;
                        }
                        if (EmptyUtils.isEmpty(clearEditText2.getText().toString())) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_recepient_phone));
                            return;
                        }
                        // address is only set by the area picker's submit button, so a region must
                        // have been confirmed there at least once.
                        if (EmptyUtils.isEmpty(address)) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_detail_adderss));
                            return;
                        }
                        if (EmptyUtils.isEmpty(clearEditText3.getText().toString())) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_detail_adderss));
                            return;
                        }
                    }
                    // The fourth field is passed as "send" without being checked, and the toggle
                    // state decides is_contact.
                    giving(clearEditText.getText().toString(),
                            clearEditText2.getText().toString(),
                            clearEditText3.getText().toString(),
                            clearEditText4.getText().toString(),
                            sMen_imageView76.isSelected()
                    );
                }
            });
        } else if (layoutResId == R.layout.dialog_select_area_layout) {
            // The area database is copied into place before any query, then every province is
            // loaded; the list must not be empty because the first entry is read below.
            DBManager dbManager = new DBManager(mActivity);
            dbManager.copyDBFile();
            final List<Province> allProvince = dbManager.getAllProvince();
            final WheelView wv1 = (WheelView) view.findViewById(R.id.wv_1);
            final WheelView mWv2 = (WheelView) view.findViewById(R.id.wv_2);
            final WheelView mWv3 = (WheelView) view.findViewById(R.id.wv_3);
            Button btnCancel = view.findViewById(R.id.btnCancel);
            Button btnSubmit = view.findViewById(R.id.btnSubmit);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAreaCommonPopupWindow.dismiss();
                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAreaCommonPopupWindow.dismiss();
                    // Confirming joins the three current names with slashes, e.g. province P, city
                    // C and county D give "P/C/D", and writes each name into its label in the send
                    // dialog.
                    address = currentProvinceName + "/" + currentCityName + "/" + currentCountyName;
                    mTextView285.setText(currentProvinceName);
                    mTextView286.setText(currentCityName);
                    mTextView287.setText(currentCountyName);
                }
            });
            // The province name is seeded from the first row because the wheel starts there and
            // its listener only fires on a change.
            currentProvinceName = allProvince.get(0).getName();


            wv1.setCyclic(true);
            wv1.setGravity(Gravity.CENTER);
            wv1.setTextSize(16);
            wv1.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return allProvince.size();
                }

                @Override
                public String getItem(int index) {
                    return allProvince.get(index).getName();
                }

                // Linear search by name; -1 when no province has that name.
                @Override
                public int indexOf(String o) {
                    for (Province addressInfoBean : allProvince) {
                        if (addressInfoBean.getName().equals(o)) {
                            return allProvince.indexOf(addressInfoBean);
                        }
                    }
                    return -1;
                }
            });
            wv1.setCurrentItem(0);
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    Log.e("tag", allProvince.get(index).getName());
                    currentProvinceName = allProvince.get(index).getName();
                    mWv2.setCurrentItem(0);
                    mWv3.setCurrentItem(0);
                    currentCityList = dbManager.selectFormCity(allProvince.get(index).getId());
                    mWv2.invalidate();
                    currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                    currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    mWv3.invalidate();
                }
            });

            // Seeds the city and county state for the first province, matching the wheels'
            // starting position of 0.
            currentCityList = dbManager.selectFormCity(allProvince.get(0).getId());
            currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
            mWv2.setCyclic(true);
            mWv2.setGravity(Gravity.CENTER);
            mWv2.setTextSize(16);
            cityAdapter = new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    // An empty city list still reports one row, which getItem renders as an empty
                    // string, so the wheel always has something to draw.
                    return currentCityList.size() == 0 ? 1 : currentCityList.size();
                }

                @Override
                public String getItem(int i) {
                    return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(i).getName() : "";
                }

                // Linear search by city name; -1 when absent.
                @Override
                public int indexOf(String s) {
                    for (City info : currentCityList) {
                        if (info.getName().equals(s)) {
                            return currentCityList.indexOf(info);
                        }
                    }
                    return -1;
                }
            };
            mWv2.setAdapter(cityAdapter);
            mWv2.setCurrentItem(0);
            mWv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mWv3.setCurrentItem(0);
                    currentCityName = currentCityList.get(index).getName();
                    currentCounties = dbManager.selectFormCounty(currentCityList.get(index).getId());
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    mWv3.invalidate();
                }
            });
            currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
            currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
            mWv3.setCyclic(true);
            mWv3.setGravity(Gravity.CENTER);
            mWv3.setTextSize(16);
            mWv3.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    // Same rule as the city wheel: an empty county list still yields one blank
                    // row.
                    return currentCounties.size() == 0 ? 1 : currentCounties.size();
                }

                @Override
                public String getItem(int i) {
                    return EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(i).getName() : "";
                }

                @Override
                public int indexOf(String s) {
                    for (County info : currentCounties) {
                        if (info.getName().equals(s)) {
                            return currentCounties.indexOf(info);
                        }
                    }
                    return -1;
                }
            });
            mWv3.setCurrentItem(0);
            mWv3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                }
            });
        } else if (layoutResId == R.layout.dialog_nimingjubao_layout) {
            TextView textView27 = view.findViewById(R.id.textView27);
            TextView textView28 = view.findViewById(R.id.textView28);
            // This popup is relabelled as shield and report before its buttons are wired.
            textView27.setText(R.string.shield_people);
            textView28.setText(R.string.report_people);
            textView27.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shielding needs confirmation; on confirm the popup closes and the viewed
                    // user's id from mLoginBean is sent.
                    DialogUtil.showBaseDialog(mActivity,
                            MyApplication.getContext().getString(R.string.tishi),
                            MyApplication.getContext().getString(R.string.shifouquerenpingbi),
                            MyApplication.getContext().getString(R.string.quxiao),
                            MyApplication.getContext().getString(R.string.sure),
                            new DialogUtil.OnDialogClickListener() {
                                @Override
                                public void onRight() {
                                    mCommonPopupWindow.dismiss();
                                    shield(mLoginBean.getData().getId());
                                }

                                @Override
                                public void onLeft() {

                                }
                            });

                }
            });
            textView28.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                    // The report screen receives the viewed user's id from this activity's "id"
                    // extra, defaulting to 0.
                    HuiyuanFriendDetailActivity activity = (HuiyuanFriendDetailActivity) getView();
                    Router.newIntent(mActivity)
                            .to(HuiyuanRePortActivity.class)
                            .putInt("id",activity.getIntent().getIntExtra("id",0))
                            .launch();
                }
            });
        }
    }

    /**
     * On success, event code 25 is posted and HuiyuanFriendDetailActivity is finished, so the shielded
     * user's page is closed.
     */
    private  void shield(int shieldId){
        // Sends only the token and the id of the user to shield; the result only acts while a view
        // is still attached.
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",UserInfoUtils.getToken());
        map.put("shield_id",shieldId);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).shield(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                if (getView() == null) {
                                    return;
                                }
                                ToastUtils.showLongToast(MyApplication.getContext(),response.getMsg());
                                EventBus.getDefault().post(new EventCenter<>(25));
                                CacheActivity.finishSingleActivityByClass(HuiyuanFriendDetailActivity.class);
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Sends the gift chosen in the grid to the viewed user; mDataBean and mLoginBean must both be
     * set before this is called.
     */
    private void giving(String contact_name, String contact_phone, String address_details, String send, boolean sendtome) {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        // id and order_sn identify the owned gift, and accept_id is the profile user who receives
        // it.
        map.put("id", mDataBean.getId());
        map.put("accept_id", mLoginBean.getData().getId());
        map.put("contact_name", contact_name);
        map.put("contact_phone", contact_phone);
        // The joined region string from the area picker, or an empty string when none was picked.
        map.put("address", EmptyUtils.isNotEmpty(address) ? address : "");
        map.put("address_details", address_details);
        map.put("send", send);
        map.put("order_sn", mDataBean.getOrder_sn());
        // The toggle in the send dialog decides is_contact: selected sends 1, cleared sends 0.
        if (sendtome) {
            map.put("is_contact", 1);
        } else {
            map.put("is_contact", 0);

        }
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).giving(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                if (getView() == null) {
                                    return;
                                }
                                // On success a confirmation dialog is shown and the send popup is
                                // closed.
                                new GiftSendSuccessDialog((Context) getView()).show();
                                mCommonPopupWindow.dismiss();
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }

    public void showAreaDialog() {
        // Only one area picker is kept; an open one is dismissed before a new one is built.
        if (mAreaCommonPopupWindow != null) {
            mAreaCommonPopupWindow.dismiss();
            mAreaCommonPopupWindow = null;
        }
        // mActivity is refreshed only for a HuiyuanFriendDetailActivity; with another view the
        // previous value is used to build and anchor the picker.
        if (getView() instanceof HuiyuanFriendDetailActivity) {
            mActivity = ((HuiyuanFriendDetailActivity) getView());
        }
        mAreaCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_area_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        // Anchored at the bottom of the activity's decor view so it shows above the send dialog,
        // which stays open in the other window.
        mAreaCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by the three region labels of the send dialog; any click opens the area picker, and
     * the person callback does nothing here.
     */
    HuiyuanMyOnClickListener mHuiyuanMyOnClickListener = new HuiyuanMyOnClickListener() {

        @Override
        public void onClick(View view) {
            showAreaDialog();
        }

        @Override
        public void personOnClick(TestBean bean,int position) {

        }

    };

    private void showSendDialog() {
        // Captures the activity before building, since the window is anchored on its decor view.
        mView = ((HuiyuanFriendDetailActivity) getView());
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView)
                .setOutsideTouchable(false)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.DialogWindowStyle).setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_send_shop_layout)
                .create();
        // Made focusable so the edit fields in the send dialog can take keyboard input; outside
        // touches do not close it.
        mCommonPopupWindow.setFocusable(true);
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Maps is_like to the request type and to the value stored on success: 2 sends 2 and keeps 2;
     * 1 sends 0 and stores 0; any other value sends 1 and stores 1.
     */
    public void setMyLikeUser(LoginBean loginBean) {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", loginBean.getData().getUser_id());
        int i = 0;
        if (loginBean.getData().getIs_like() == 2) {
            map.put("type", 2);
            i = 2;
        } else if (loginBean.getData().getIs_like() == 1) {
            map.put("type", 0);
        } else {
            map.put("type", 1);
            i = 1;
        }
        final int finalType = i;
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).setMyLikeUser(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                if (getView() == null) {
                                    return;
                                }
                                // The bean is updated only after the server accepts, then handed
                                // back to the view so it redraws, and event 3 is posted for other
                                // listeners.
                                loginBean.getData().setIs_like(finalType);
                                getView().success(loginBean);
                                EventBus.getDefault().post(new EventCenter<>(3));
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * 显示黑民单
     *
     */
    public void showDialogMore(RelativeLayout mRelativeLayoutMore) {
        // Same reuse rule as the other dialogs: the current shared popup is closed before the
        // blacklist and report sheet is built and anchored at the bottom of the given layout.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mRelativeLayoutMore.getContext())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.dialogAnim).setOutsideTouchable(true).setBackGroundLevel(0.5f)
                .setView(R.layout.dialog_lahei_jubao_layout)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mRelativeLayoutMore, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Opens the picture picker for one image, with camera capture and compression, from the
     * attached activity; the choice comes back through the activity's result with
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void xuanzePic() {
        PictureSelectionModel model = PictureSelector.create((Activity) getView())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                // 多选 or 单选
                .selectionMode(2)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .minimumCompressSize(100);// 小于100kb的图片不压缩
        // An empty preselection list means no image starts out checked.
        model.selectionMedia(new ArrayList<>());
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void upLoadFileResult(List<UploadBean> files) {
        if (EmptyUtils.isNotEmpty(mLoginBean)) {
            applyForlookFriendImages(mLoginBean.getData().getUser_id(), files.get(0).image_url);
        }
    }

    /**
     * Sends the request to see user_id's photos together with the uploaded image URL.
     */
    private void applyForlookFriendImages(final int user_id, String apply_image) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("uid", user_id);
        map.put("apply_image", apply_image);
        Observable<ResponseBody> observable = apiService.applyForlookFriendImages(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                // On success the profile is reloaded so the page reflects the new
                                // request state, then a toast confirms it.
                                friendDetail(user_id);
                                ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.ninyishenqing));
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Requests the current user's details with only the token; success just dismisses the progress
     * dialog, and failure reports null to HuiyuanHomeTabMyFragment when that is the attached view.
     */
    public void check(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).userDetail(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(LoginBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                if (getView() == null) {
                                    return;
                                }

                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                                if (getView() instanceof HuiyuanHomeTabMyFragment) {
                                    ((HuiyuanHomeTabMyFragment) getView()).getUserDeatilSuccess(null);
                                }

                            }
                        });
    }

    /**
     * Follows the given user; on success the server's message is toasted and whichever of the
     * three known view types is attached is told.
     */
    public void addattention(int attention_id) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("attention_id", attention_id);
        Observable<ResponseBody> observable = apiService.addattention(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                ToastUtils.showLongToast(MyApplication.getContext(), response.getMsg());
                                if (getView() instanceof HuiyuanFriendDetailActivity) {
                                    ((HuiyuanFriendDetailActivity) getView()).addattentionSuccess();
                                } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                                    ((HuiyuanMyDynamicFramgent) getView()).addattentionSuccess();
                                } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                                    ((HuiyuanDynamicDetailActivity) getView()).addattentionSuccess();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Unfollows the given user; the detail activity is notified through addattentionSuccess, while
     * the dynamic fragment and dynamic detail activity get cancelattention.
     */
    public void cancelattention(int attention_id) {
        showProgressDialog("");
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("attention_id", attention_id);
        Observable<ResponseBody> observable = apiService.cancelattention(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                ToastUtils.showLongToast(MyApplication.getContext(), response.getMsg());
                                if (getView() instanceof HuiyuanFriendDetailActivity) {
                                    ((HuiyuanFriendDetailActivity) getView()).addattentionSuccess();
                                } else if (getView() instanceof HuiyuanMyDynamicFramgent) {
                                    ((HuiyuanMyDynamicFramgent) getView()).cancelattention();
                                } else if (getView() instanceof HuiyuanDynamicDetailActivity) {
                                    ((HuiyuanDynamicDetailActivity) getView()).cancelattention();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Loads the goods categories and passes them to the detail activity; other view types get
     * nothing.
     */
    public void goodscategory() {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).goodscategory(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GoodCategoryBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                if (getView() == null) {
                                    return;
                                }
                                GoodCategoryBean goodCategoryBean = (GoodCategoryBean) response;
                                if (getView() instanceof HuiyuanFriendDetailActivity) {
                                    ((HuiyuanFriendDetailActivity) getView()).goodCategoryBean(goodCategoryBean);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Loads the current user's gifts without showing progress; on success they are stored and the
     * gift grid opens right away.
     */
    public void mygifts() {
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).mygifts(map);
        RetrofitClient.client().
                setRetrofit(retrofit).setModel(MygiftBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                // Stored before the dialog is shown because getChildView builds
                                // the grid from this field.
                                mMygiftBean = (MygiftBean) response;
                                showBuyedGiftDialog();
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }


    public void showBuyedGiftDialog() {
        // Captures the activity first, since the gift grid's layout manager uses mView as its
        // context.
        mView = ((HuiyuanFriendDetailActivity) getView());
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.dialogAnim).setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_buyed_shop_layout)
                .create();
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the shield-and-report popup as a drop-down under the given view, shifted left by 80 dp
     * converted to pixels.
     */
    public void showReportDialog(View view) {
        if (getView() instanceof HuiyuanFriendDetailActivity) {
            // The context comes from the detail activity's getActivity(); with another view type
            // the previous mActivity is used.
            mActivity = ((HuiyuanFriendDetailActivity) getView()).getActivity();
        }
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setView(R.layout.dialog_nimingjubao_layout)
                .setViewOnclickListener(this)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.DialogWindowStyle)  //设置进出动画
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        mCommonPopupWindow.showAsDropDown(view, UIUtil.dip2px(MyApplication.getContext(), -80), 0);
    }

    public void certificationDialog() {
        // Opens the certification popup; its texts come from mLoginBean and, for verified users,
        // mFullBean, so both should be loaded first.
        mView = ((HuiyuanFriendDetailActivity) getView());
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView)
                .setOutsideTouchable(false)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.DialogWindowStyle).setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_certification_layout)
                .create();
        mCommonPopupWindow.setFocusable(true);
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches real-name data for see_id and only stores it; nothing is refreshed, and the
     * certification dialog reads it the next time it opens.
     */
    public void fullname(int see_id) {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("see_id", see_id);
        map.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).fullname(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(FullBean.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                dismissProgressDialog();
                                if (getView() == null) {
                                    return;
                                }
                                mFullBean = (FullBean) response;
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Sends the id with token and member id; on success the detail activity's entenSuccess is
     * called.
     */
    public void addwatch(String id) {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("id", id);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).addwatch(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                if (getView() instanceof HuiyuanFriendDetailActivity) {
                                    ((HuiyuanFriendDetailActivity) getView()).entenSuccess();
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();

                            }
                        });
    }


    /**
     * Sends uid as "id" with token and member id; on success the detail activity's click02 is
     * called with null.
     */
    public void matchmaker(int uid) {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        map.put("id", uid);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).matchmaker(map);

        RetrofitClient.client().
                setRetrofit(retrofit).setModel(GsonBaseProtocol.class).
                structureObservable(observable)
                .executor(this,
                        new ResultListener() {
                            @Override
                            public void success(GsonBaseProtocol response) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();
                                if (getView() instanceof HuiyuanFriendDetailActivity) {
                                    ((HuiyuanFriendDetailActivity) getView()).click02(null);
                                }
                            }

                            @Override
                            public void error(GsonBaseProtocol response, String msg) {
                                if (getView() == null) {
                                    return;
                                }
                                dismissProgressDialog();

                            }
                        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }

}
