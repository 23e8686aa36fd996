/*
 * Runs the member shop screen: it loads goods pages and banner gifts from the server and passes
 * the parsed beans to the view. It also opens three popup windows: a list of gifts the member
 * owns, a form for sending one of them, and a province/city/county picker. Each popup is built
 * with this presenter as its view listener, and getChildView wires up each layout's widgets
 * according to its layout id. The normal flow is setId to choose a recipient, then mygifts to load
 * and show the owned gifts, then a tap on a gift to open the send form, optionally the area
 * picker, and finally submit, which calls giving. The recipient id, the chosen gift, the form's
 * text views and the picked address are fields shared by these callbacks.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.GiftBean;
import com.android.huiyuan.bean.huiyuan.GoodsBean;
import com.android.huiyuan.bean.huiyuan.MygiftBean;
import com.android.huiyuan.bean.huiyuan.MygiftBean.DataBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.DBManager;
import com.android.huiyuan.helper.utils.GiftSendSuccessDialog;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanShopView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanShopActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.model.City;
import com.base.library.model.County;
import com.base.library.model.Province;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.weight.ClearEditText;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import static com.base.library.util.EmptyUtils.isNotEmpty;

public class HuiyuanShopPresenter extends BasePresenter<HuiyuanShopView> implements
        CommonPopupWindow.ViewInterface {

    /**
     * Holds both the owned-gift list and the send form, so opening either one closes the other.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Kept apart from mCommonPopupWindow so the area picker can open on top of the send form
     * without closing it.
     */
    private CommonPopupWindow mAreaCommonPopupWindow;
    /**
     * Cast from getView() each time a shop popup opens, so the view must be a HuiyuanShopActivity
     * or the cast throws.
     */
    private HuiyuanShopActivity mView;
    /**
     * Built again each time the owned-gift list is shown, over the list held in mMygiftBean.
     */
    private BaseQuickAdapter<DataBean, BaseViewHolder> mAdapter;
    /**
     * Latest mygifts result; getChildView reads it to fill the owned-gift grid.
     */
    private MygiftBean mMygiftBean;
    /**
     * Gift last tapped in the owned list; giving reads its id and order_sn, so a gift must be
     * tapped before the form is submitted.
     */
    private DataBean mDataBean;

    /**
     * Requests one page of goods in a category with the token and member id. Before passing the
     * bean to the view, it sets span size 1 and item type 1 on every returned item.
     */
    public void goods(int id,int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category_id", id);
        map.put("page", page);
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).goods(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GoodsBean.class).structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        // Clears any error page left by an earlier failed load before new data is
                        // shown.
                        getView().pageRestore();
                        GoodsBean goodsBean = (GoodsBean) t;
                        for (GoodsBean.DataBeanX.DataBean bean : goodsBean.getData().getData()) {
                            bean.setSpanSize(1);
                            bean.setItemType(1);
                        }
                        getView().success(goodsBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol t, String message) {
                       // Only a failed first page swaps the screen for an error page, and its
                       // click runs goods again with the same id and page. A failure on any later
                       // page is ignored, so items already loaded stay on screen.
                       if (page == 1){
                           getView().showPageError(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   goods(id,page);
                               }
                           });
                       }
                    }
                });
    }

    /**
     * Loads the banner gifts behind a progress dialog, which is dismissed on both success and
     * error.
     */
    public void giftbanner() {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).giftbanner(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GiftBean.class).structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        dismissProgressDialog();
                        GiftBean giftBean = (GiftBean) t;
                        getView().giftBean(giftBean);
                    }

                    @Override
                    public void error(GsonBaseProtocol t, String message) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Closes whatever is in the shared window and opens the owned-gift list at the bottom; a tap
     * outside closes it. The getChildView branch for this layout fills the grid from mMygiftBean,
     * so mygifts should have stored a result first.
     */
    public void showBuyedGiftDialog() {
        mView = (HuiyuanShopActivity) getView();
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)){
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.dialogAnim)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_buyed_shop_layout)
                .create();
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    //显示赠送dialog
    private void showSendDialog() {
        mView = (HuiyuanShopActivity) getView();
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)){
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView)
                .setOutsideTouchable(false)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setView(R.layout.dialog_send_shop_layout)
                .create();
        // A popup needs to be focusable for its edit texts to get keyboard input.
        mCommonPopupWindow.setFocusable(true);
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Owned-gift list: a two-column grid. When mMygiftBean or its data is empty, no adapter is
        // set and the grid stays blank.
        if (layoutResId == R.layout.dialog_buyed_shop_layout){
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(mView, 2));
            if (EmptyUtils.isNotEmpty(mMygiftBean) && EmptyUtils.isNotEmpty(mMygiftBean.getData())){
                mAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_huiyuan_shop_item_layout,mMygiftBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final DataBean item) {
                        RoundRectImageView imageView = helper.getView(R.id.imageView3);
                        GlideUtils.with().load(item.getGift_image()).into(imageView);
                        helper.setText(R.id.tv_name, item.getGift_name());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remembers the tapped gift. The send form opens only after setId
                                // has given a recipient, so taps are ignored while mId is empty.
                                mDataBean = item;
                                if (EmptyUtils.isNotEmpty(mId)) {
                                    showSendDialog();
                                }

                            }
                        });
                        // Owned gifts are not for sale here, so the item layout's price and
                        // integral texts are hidden.
                        helper.setVisible(R.id.tv_price, false).setVisible(R.id.tv_integral, false);
                    }
                };
                recyclerView.setAdapter(mAdapter);
            }
        } else if (layoutResId == R.layout.dialog_send_shop_layout){
            view.findViewById(R.id.imageView77).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            final ClearEditText clearEditText6 = view.findViewById(R.id.clearEditText6);
            final ClearEditText clearEditText7 = view.findViewById(R.id.clearEditText7);
            final ClearEditText clearEditText9 = view.findViewById(R.id.clearEditText9);
            final ClearEditText clearEditText10 = view.findViewById(R.id.clearEditText10);
             // Stored in fields so the area picker's submit button can write the chosen province,
             // city and county into them.
             mTextView285 = view.findViewById(R.id.textView285);
             mTextView286 = view.findViewById(R.id.textView286);
             mTextView287 = view.findViewById(R.id.textView287);
            final ImageView imageView76 = view.findViewById(R.id.imageView76);
            // The checkbox starts selected. While it stays selected, submit skips all
            // recipient-detail checks.
            imageView76.setSelected(true);
            imageView76.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageView76.isSelected()){
                        imageView76.setSelected(false);
                    }else {
                        imageView76.setSelected(true);
                    }
                }
            });
            mTextView285.setOnClickListener(mHuiyuanMyOnClickListener);
            mTextView286.setOnClickListener(mHuiyuanMyOnClickListener);
            mTextView287.setOnClickListener(mHuiyuanMyOnClickListener);
            //提交
            view.findViewById(R.id.textView290).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the checkbox cleared, the fields are checked in order (name, phone,
                    // picked address, detail address), and the first empty one shows a toast and
                    // stops. The last edit text is passed as send without any check.
                    if (!imageView76.isSelected()) {
                        if (EmptyUtils.isEmpty(clearEditText6.getText().toString())) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_recepient_name));
                            return;
                        }else if (EmptyUtils.isEmpty(clearEditText7.getText().toString())) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_recepient_phone));
                            return;
                        }else if (EmptyUtils.isEmpty(address)) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_detail_adderss));
                            return;
                        }else if (EmptyUtils.isEmpty(clearEditText9.getText().toString())) {
                            ToastUtils.showLongToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.please_input_detail_adderss));
                            return;
                        }
                    }
                    giving(clearEditText6.getText().toString(),clearEditText7.getText().toString(),clearEditText9.getText().toString(),clearEditText10.getText().toString(),imageView76.isSelected());
                }
            });
        }else if (layoutResId == R.layout.dialog_select_area_layout){
            // Area picker: the database file is copied before any query so the province, city and
            // county tables can be read. get(0) below expects at least one province.
            final DBManager dbManager = new DBManager(mActivity);
            dbManager.copyDBFile();
            final List<Province> allProvince = dbManager.getAllProvince();
            final WheelView wv1 = (WheelView) view.findViewById(R.id.wv_1);
            final WheelView mWv2 = (WheelView) view.findViewById(R.id.wv_2);
            final WheelView mWv3 = (WheelView) view.findViewById(R.id.wv_3);
            final Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAreaCommonPopupWindow.dismiss();
                }
            });

            //提交
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the three names as province/city/county, for example "A/B/C". The send
                    // form's address check and giving read this string, and it stays empty until
                    // the picker is first submitted.
                    mAreaCommonPopupWindow.dismiss();
                    address = currentProvinceName + "/" +
                            currentCityName + "/" +
                            currentCountyName;
                    mTextView285.setText(currentProvinceName);
                    mTextView286.setText(currentCityName);
                    mTextView287.setText(currentCountyName);
                }
            });
            /* 省 */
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

                // Returns the position of the first province whose name matches, or -1 when none
                // does.
                @Override
                public int indexOf(String o) {
                    for (Province pickerBean : allProvince) {
                        if (pickerBean.getName().equals(o)) {
                            return allProvince.indexOf(pickerBean);
                        }
                    }
                    return -1;
                }
            });
            wv1.setCurrentItem(0);
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    // Changing the province resets the city and county wheels to 0, reloads the
                    // cities for that province, and selects the first city and its first county.
                    // The string "0" is used as the city id when the province has no cities. The
                    // city and county adapters read the current list fields each time, so
                    // invalidate is enough to show the new lists.
                    Log.e("tag", allProvince.get(index).getName());
                    currentProvinceName = (allProvince.get(index).getName());
                    mWv2.setCurrentItem(0);
                    mWv3.setCurrentItem(0);
                    currentCityList = dbManager.selectFormCity(allProvince.get(index).getId());
                    mWv2.invalidate();
                    currentCityName = isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                    currentCounties = dbManager.selectFormCounty(isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                    currentCountyName = isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    mWv3.invalidate();
                }
            });
            /* 市 */
            currentCityList = dbManager.selectFormCity(allProvince.get(0).getId());
            currentCityName = isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
            mWv2.setCyclic(true);
            mWv2.setGravity(Gravity.CENTER);
            mWv2.setTextSize(16);
            cityAdapter = (new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    // An empty list is reported as one item so the wheel still shows a row, and
                    // getItem returns "" for that row.
                    return currentCityList.size() == 0 ? 1 : currentCityList.size();
                }

                @Override
                public String getItem(int index) {
                    return isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (City cityPickerBean : currentCityList) {
                        if (cityPickerBean.getName().equals(o)) {
                            return currentCityList.indexOf(cityPickerBean);
                        }
                    }
                    return -1;
                }
            });
            mWv2.setAdapter(cityAdapter);
            mWv2.setCurrentItem(0);
            mWv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Changing the city resets the county wheel and reloads its counties,
                    // selecting the first county or "" when there are none.
                    mWv3.setCurrentItem(0);
                    currentCityName = currentCityList.get(index).getName();
                    currentCounties = dbManager.selectFormCounty(currentCityList.get(index).getId());
                    currentCountyName = isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                    mWv3.invalidate();
                }
            });
            /* 区县 */
            currentCounties = dbManager.selectFormCounty(isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
            currentCountyName = isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
            mWv3.setCyclic(true);
            mWv3.setGravity(Gravity.CENTER);
            mWv3.setTextSize(16);
            mWv3.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    // Same rule as the city wheel: an empty county list shows one blank row.
                    return currentCounties.size() == 0 ? 1 : currentCounties.size();
                }

                @Override
                public String getItem(int index) {
                    return isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                }

                @Override
                public int indexOf(String o) {
                    for (County countyPickerBean : currentCounties) {
                        if (countyPickerBean.getName().equals(o)) {
                            return currentCounties.indexOf(countyPickerBean);
                        }
                    }
                    return -1;
                }
            });
            mWv3.setCurrentItem(0);
            mWv3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Only the county name changes; the province and city names stay as they were.
                    currentCountyName = isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                }
            });
        }
    }

    /**
     * Fetches the member's owned gifts. On success it stores them and opens the list popup, which
     * fills its grid from the stored bean.
     */
    public void mygifts() {
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).mygifts(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MygiftBean.class).structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        mMygiftBean = (MygiftBean) t;
                        showBuyedGiftDialog();
                    }

                    @Override
                    public void error(GsonBaseProtocol t, String message) {
                        dismissProgressDialog();
                    }
                });
    }
    //地址选择弹出框
    public void showAreaDialog() {
        if (mAreaCommonPopupWindow != null){
            mAreaCommonPopupWindow.dismiss();
            mAreaCommonPopupWindow = null;
        }
        // mActivity changes only when the view is a HuiyuanShopActivity, otherwise the previous
        // value is kept. The picker's DBManager is built from mActivity.
        if (getView() instanceof HuiyuanShopActivity){
            mActivity = (HuiyuanShopActivity) getView();
        }
        mAreaCommonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_area_layout)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mAreaCommonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the chosen gift to the recipient set by setId. The token is added directly, and the
     * map carries the gift's id and order_sn from mDataBean. The address is sent as "" when
     * nothing was picked, and is_contact is 1 or 0 from the checkbox.
     */
    private void giving(String contact_name,String contact_phone,String address_details,String send,boolean is_contact) {
        showProgressDialog("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserInfoUtils.getToken());
        map.put("id", mDataBean.getId());
        map.put("accept_id", mId);
        map.put("contact_name", contact_name);
        map.put("contact_phone", contact_phone);
        map.put("address", isNotEmpty(address) ? address : "");
        map.put("address_details", address_details);
        map.put("send", send);
        map.put("order_sn", mDataBean.getOrder_sn());
        if (is_contact) {
            map.put("is_contact", 1);
        } else {
            map.put("is_contact", 0);
        }

        Observable<ResponseBody> observable = retrofit.create(ApiService.class).giving(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        dismissProgressDialog();
                        // Stops when the view has gone. Otherwise the view is used as a Context
                        // for the success dialog, and then the send form is closed.
                        if (getView() == null) return;
                        new GiftSendSuccessDialog((Context) getView()).show();

                        mCommonPopupWindow.dismiss();
                    }

                    @Override
                    public void error(GsonBaseProtocol t, String message) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Attached to the three address text views in the send form, so tapping any of them opens the
     * area picker.
     */
    HuiyuanMyOnClickListener mHuiyuanMyOnClickListener = new HuiyuanMyOnClickListener() {
        @Override
        public void onClick(View view) {
            showAreaDialog();
        }

        @Override
        public void personOnClick(TestBean testBean, int type) {

        }
    };

    /**
     * The send form's province, city and county text views, filled in when the area picker is
     * submitted.
     */
    private TextView mTextView285;
    private TextView mTextView286;
    private TextView mTextView287;
    /**
     * Province/city/county string built by the area picker; it stays null until the picker is
     * first submitted.
     */
    private String address;
    private String currentProvinceName;
    private String currentCityName;
    private String currentCountyName;
    private WheelAdapter<String> cityAdapter;
    private List<City> currentCityList;
    private Activity mActivity;
    private List<County> currentCounties;
    /**
     * Recipient id set through setId. It gates opening the send form and is sent as accept_id.
     */
    private String mId;
    private int mPage;

    /**
     * Must be called with the recipient before a gift tap can open the send form.
     */
    public void setId(String id) {
        mId = id;
    }
}
