/*
 * Presenter that sends token-authenticated requests through ApiService for paged lists, an
 * unfollow, a footprint delete and a logistics lookup, and drives two popups that share one
 * CommonPopupWindow field. Each request builds a HashMap of parameters and wraps the ApiService
 * observable with RetrofitClient, which is given a model class for parsing. It then hands the cast
 * result to whichever concrete fragment or activity getView() turns out to be. Popups pass this
 * presenter as their ViewInterface, so getChildView fills in each inflated layout. The logistics
 * popup reads mItem and mMyseeBean, so logistics must have succeeded before
 * showOrderLogisticsDialog is called.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.LogisticsBean;
import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanReportThreeView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanDynamicDetailActivity;
import com.android.huiyuan.view.fragment.DynamicFramgent;
import com.android.huiyuan.view.fragment.HuiyuanGiftFragment;
import com.android.huiyuan.view.fragment.HuiyuanMyDynamicFramgent;
import com.android.huiyuan.view.fragment.HuiyuanPraiseFragment;
import com.android.huiyuan.view.fragment.HuiyuanReportFragment;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.util.ScreenUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.ResponseBody;

/**
 * As CommonPopupWindow.ViewInterface, this presenter's getChildView receives the inflated view of
 * each popup built here with setViewOnclickListener(this), keyed by the popup's layout resource.
 */
public class HuiyuanReportThreePresenter extends BasePresenter<HuiyuanReportThreeView> implements CommonPopupWindow.ViewInterface {
    /**
     * Holds the single popup this presenter currently owns. showOrderLogisticsDialog and
     * showDeleteFouse both assign it, and the close button, showDeleteFouse and a successful
     * unfollow from HuiyuanReportFragment dismiss it.
     */
    private CommonPopupWindow mCommonPopupWindow;
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Builds the logistics popup against the anchor's context and shows it. getChildView fills
     * this layout and dereferences mItem and mMyseeBean, so both must already be set by logistics
     * and its success callback.
     */
    public void showOrderLogisticsDialog(View anchor) {
        // Width wraps content, while height is the fixed ScreenUtils.dip2px(context, 400) value
        // and does not depend on the content, unlike showDeleteFouse, which wraps both dimensions.
        mCommonPopupWindow =  new CommonPopupWindow.Builder(anchor.getContext())
                .setView(R.layout.dialog_order_logistics_layout)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dip2px(anchor.getContext(), 400))
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setBackGroundLevel(0.5f)
                .create();
        // Centred with zero offsets, unlike the drop-down placement relative to the anchor used in
        // showDeleteFouse.
        mCommonPopupWindow.showAtLocation(anchor,Gravity.CENTER,0,0);
    }

    /**
     * Despite its name, holds the LogisticsBean from the last successful logistics call. It stays
     * null until then, and getChildView reads its order number, state and remark list.
     */
    private LogisticsBean mMyseeBean;
    /**
     * Item passed to the last logistics call; getChildView loads its gift image into the logistics
     * popup.
     */
    private MyseeBean.DataBeanX.DataBean mItem;
    /**
     * Fills a popup's inflated view according to the layout it was built with. Layouts other than
     * the two checked here are left untouched.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.dialog_order_logistics_layout){
            // The tap dismisses through the field, so it closes whichever popup mCommonPopupWindow
            // refers to at that moment, not necessarily the one this view belongs to.
            view.findViewById(R.id.imageView55).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });
            TextView textView213 = view.findViewById(R.id.textView213);
            RoundRectImageView imageView = view.findViewById(R.id.imageView53);
            // The gift image comes from the list item, while the order number and state below come
            // from the logistics response, so the two must refer to the same order.
            GlideUtils.with().load(mItem.getGift_image()).into(imageView);
            TextView stateTv = view.findViewById(R.id.textView214);
            // textView213 shows the order number returned by the server, not the orderSn string
            // passed to logistics.
            textView213.setText(mMyseeBean.getData().getOrder_sn());
            // Maps the server's state string to display text: "0" gives weifahuo, "1" yifahuo, "2"
            // yiqianshou and "-1" jujueqianshou. For example, a state of "1" puts R.string.yifahuo
            // on textView214.
            switch (mMyseeBean.getData().getState()){
                case "0":
                    stateTv.setText(MyApplication.getContext().getString(R.string.weifahuo));
                    break;
                    case "1":
                    stateTv.setText(MyApplication.getContext().getString(R.string.yifahuo));
                    break;
                    case "2":
                    stateTv.setText(MyApplication.getContext().getString(R.string.yiqianshou));
                    break;
                    case "-1":
                    stateTv.setText(MyApplication.getContext().getString(R.string.jujueqianshou));
                    break;
                // Any other state string, such as "3", falls back to the same text as "0".
                default:
                    stateTv.setText(MyApplication.getContext().getString(R.string.weifahuo));
                    break;
            }

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // One row per string in the remark list of the logistics data, each using
            // item_logistics_layout. A new adapter is created every time the popup is filled.
            recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(mMyseeBean.getData().getRemake(), R.layout.item_logistics_layout) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                        // An entry that EmptyUtils.isNotEmpty rejects shows not_logistics_info
                        // instead of a blank row.
                        holder.setText(R.id.title_name_tv,!EmptyUtils.isNotEmpty(item) ? mContext.getString(R.string.not_logistics_info) : item);
                    // Only the row at adapter position 0 gets main_color on view2 and the
                    // main-colour oval on hongdian_tv, so the first remark stands out. Every other
                    // row gets darker_gray and the default shape. Both branches set both
                    // properties because recycled holders would otherwise keep the styling of the
                    // row they last showed.
                    if (holder.getAdapterPosition() == 0){
                        holder.setBackgroundColor(R.id.view2,mContext.getResources().getColor(R.color.main_color));
                        holder.setImageResource(R.id.hongdian_tv,R.drawable.shape_main_color_oval_bg);
                    }else {
                        holder.setBackgroundColor(R.id.view2,mContext.getResources().getColor(android.R.color.darker_gray));
                        holder.setImageResource(R.id.hongdian_tv,R.drawable.shape_guide_bg_defaut);

                    }
               }
            });
        }
        else if (layoutResId == R.layout.dialog_nimingjubao_layout){
            view.findViewById(R.id.textView27).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // textView28 hands the unfollow to the fragment's own cancelattention. The cast
            // assumes getView() is a HuiyuanReportFragment, the only view type showDeleteFouse
            // takes its activity from.
            view.findViewById(R.id.textView28).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HuiyuanReportFragment)getView()).cancelattention();
                }
            });
        }
    }
    //物流信息
    public void logistics(String orderSn, MyseeBean.DataBeanX.DataBean mItem) {
        // Stored before the request because getChildView reads it later; it stays assigned even if
        // the request fails.
        this.mItem = mItem;
        // The progress dialog opened here is closed in both the success and error callbacks.
        showProgressDialog("");
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("order_sn", orderSn);
        // The request carries one map holding the user token and the order number.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).logistics(param);
         // setModel names the class the response is parsed into, and the success callback casts to
         // that same class.
         RetrofitClient.client().setRetrofit(retrofit).setModel(LogisticsBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        // Dismissing before the view check closes the progress dialog even when
                        // the view has gone.
                        dismissProgressDialog();
                        if (getView() == null) return;
                        // Saved for getChildView; the logistics popup can only be filled after
                        // this assignment.
                        mMyseeBean = (LogisticsBean) gsonBaseProtocol;
                        // Only a HuiyuanGiftFragment view is handed the result. Any other view
                        // just leaves it stored in this field.
                        if (getView() instanceof HuiyuanGiftFragment){
                            ((HuiyuanGiftFragment)getView()).getMyseeBean(mMyseeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        // On failure mMyseeBean keeps its previous value, which may be null or
                        // belong to an earlier order.
                        dismissProgressDialog();
                    }
                });
    }

    //取消关注
    public void cancelattention(int attention_id) {
         // Sends the token and attention_id while the progress dialog is shown. The response is
         // parsed only as the base GsonBaseProtocol, whose message is toasted on success.
         showProgressDialog("");
        ApiService service = this.retrofit.create(ApiService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("attention_id", attention_id);
        Observable<ResponseBody> observable = service.cancelattention(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        // Here the view check comes before dismissProgressDialog, so when no view
                        // is attached the dismiss call is skipped.
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), gsonBaseProtocol.getMsg());
                        // The instanceof chain picks the first matching view type and calls its
                        // cancelattention, or cancleSucces for HuiyuanReportFragment. A view of
                        // any other type gets only the toast.
                        if (getView() instanceof DynamicFramgent){
                            ((DynamicFramgent)getView()).cancelattention();
                        }else if (getView() instanceof HuiyuanMyDynamicFramgent){
                            ((HuiyuanMyDynamicFramgent)getView()).cancelattention();
                        }else if (getView() instanceof HuiyuanDynamicDetailActivity){
                            ((HuiyuanDynamicDetailActivity)getView()).cancelattention();
                        }
                        else if (getView() instanceof HuiyuanReportFragment){
                             HuiyuanReportFragment view = (HuiyuanReportFragment) getView();
                           // Only this branch closes the popup, which is the one showDeleteFouse
                           // opened. The non-empty check skips the call when the field is null.
                           if (EmptyUtils.isNotEmpty(mCommonPopupWindow)){
                               mCommonPopupWindow.dismiss();
                           }
                            view.cancleSucces();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        // As in success, the progress dialog is closed only while a view is
                        // attached.
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });
    }
    //我看过谁
    public void mysee(int page) {
        // Requests one page of the mysee list with the token and page number. ismysee, praise,
        // ispraise, attention, isattention, guard, isguard, mygift and ismygift repeat the same
        // success and error handling, changing only the endpoint and the target view type.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        // The page number is sent exactly as given; no bounds are checked here.
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).mysee(param);
        // Parsed as MyseeBean, the model every paged list method in this class uses.
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        // pageRestore is called on any attached view, before the data goes only to
                        // a HuiyuanReportFragment.
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanReportFragment){
                            ((HuiyuanReportFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }
                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        // The retry listener re-runs mysee with the page captured from the
                        // parameter, so a failed page 3 retries page 3 rather than starting again
                        // at 1.
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mysee(page);
                            }
                        });

                    }
                });
    }
    //谁看过我
    public void ismysee(int page) {
        // Same flow as mysee against the ismysee endpoint. Results go to the same
        // HuiyuanReportFragment.getDataSuccess, so that fragment receives mysee and ismysee pages
        // through one method.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).ismysee(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanReportFragment){
                            ((HuiyuanReportFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats ismysee for the same page.
                                ismysee(page);
                            }
                        });
                    }
                });
    }
    //我赞过谁
    public void praise(int page) {
        // Same page flow against the praise endpoint. Unlike the seeing and attention lists,
        // results go only to a HuiyuanPraiseFragment view.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).praise(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanPraiseFragment){
                            ((HuiyuanPraiseFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                praise(page);
                            }
                        });

                    }
                });
    }
    //谁赞过我
    public void ispraise(int page) {
        // ispraise mirrors praise and also delivers to HuiyuanPraiseFragment.getDataSuccess.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).ispraise(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanPraiseFragment){
                            ((HuiyuanPraiseFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ispraise(page);
                            }
                        });
                    }
                });
    }
    //我关注谁
    public void attention(int page) {
        // Page request for attention. Delivery goes to HuiyuanReportFragment, the same fragment
        // type that hosts the unfollow popup opened by showDeleteFouse.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).attention(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanReportFragment){
                            ((HuiyuanReportFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                attention(page);
                            }
                        });
                    }
                });
    }
    //显示删除关注
    public void showDeleteFouse(View anchor) {
        // The popup needs an activity, taken from the view only when that view is a
        // HuiyuanReportFragment; otherwise the builder receives null.
        FragmentActivity activity = null;
        if (getView() instanceof HuiyuanReportFragment){
             activity = ((HuiyuanReportFragment)(getView())).getActivity();
        }
        // Any popup still held, logistics or delete, is dismissed and released first, so this
        // field refers to one popup at a time.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)){
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // Built with dialog_nimingjubao_layout, so getChildView wires textView28 to the fragment's
        // unfollow. Both sizes wrap content, and the background level is 1.0f against 0.5f for the
        // logistics popup.
        mCommonPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.dialog_nimingjubao_layout)
                .setViewOnclickListener(this)
                .setBackGroundLevel(1.0f).setOutsideTouchable(true)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Shown as a drop-down from the anchor, shifted by UIUtil.dip2px of -80. With a conversion
        // factor of 3 that is -240 pixels, which places the popup to the left of the anchor's left
        // edge.
        mCommonPopupWindow.showAsDropDown(anchor, UIUtil.dip2px(MyApplication.getContext(),-80), 0);
    }

    //谁关注我
    public void isattention(int page) {
        // isattention mirrors attention and delivers to HuiyuanReportFragment.getDataSuccess.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).isattention(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanReportFragment){
                            ((HuiyuanReportFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isattention(page);
                            }
                        });
                    }
                });
    }
    //我的守护
    public void guard(int page) {
        // guard follows the same page flow and delivers to HuiyuanReportFragment.getDataSuccess.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).guard(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanReportFragment){
                            ((HuiyuanReportFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guard(page);
                            }
                        });
                    }
                });
    }
    //守护我的
    public void isguard(int page) {
        // isguard mirrors guard, with its retry re-running isguard for the same page.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).isguard(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanReportFragment){
                            ((HuiyuanReportFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isguard(page);
                            }
                        });
                    }
                });
    }

    //我的礼物
    public void mygift(int page) {
        // mygift delivers to HuiyuanGiftFragment.getDataSuccess. That is the same fragment type
        // that logistics hands its LogisticsBean to.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).mygift(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanGiftFragment){
                            ((HuiyuanGiftFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }
                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mygift(page);
                            }
                        });

                    }
                });
    }
    /**
     * ismygift mirrors mygift, with its retry re-running ismygift for the same page.
     */
    public void ismygift(int page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("page", page);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).ismygift(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(MyseeBean.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                        getView().pageRestore();
                        MyseeBean mySeeBean = (MyseeBean) gsonBaseProtocol;
                         if (getView() instanceof HuiyuanGiftFragment){
                            ((HuiyuanGiftFragment)getView()).getDataSuccess(mySeeBean);
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        dismissProgressDialog();
                        getView().showPageEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ismygift(page);
                            }
                        });
                    }
                });
    }
    //删除足迹
    public void delsee(int id) {
        // Deletes one footprint by id while the progress dialog is shown. The response is parsed
        // only as the base protocol.
        showProgressDialog("");
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("id", id);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).delsee(param);
        RetrofitClient.client().setRetrofit(retrofit).setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol gsonBaseProtocol) {
                        dismissProgressDialog();
                        if (getView() == null) return;
                         // Only a HuiyuanReportFragment gets the toast and deleteSuccess; for any
                         // other view the dialog closes with no other effect.
                         if (getView() instanceof HuiyuanReportFragment){
                            HuiyuanReportFragment view = (HuiyuanReportFragment) getView();
                             ToastUtils.showLongToast(MyApplication.getContext(),gsonBaseProtocol.getMsg());
                             view.deleteSuccess();
                        }
                    }
                    @Override
                    public void error(GsonBaseProtocol basePorTocol, String message) {
                        // Failure only closes the progress dialog, with no message or retry,
                        // unlike the paged list methods.
                        dismissProgressDialog();
                     }
                });
    }
}
