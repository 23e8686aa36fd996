/*
 * Shows two popup dialogs on the invite screen and loads the invitation content one of them uses.
 * showCodeDialog and showAgreenmentDialog each close any popup already open, then build a new
 * CommonPopupWindow centred on the activity's window. setViewOnclickListener(this) makes
 * getChildView the hook that fills in the inflated layout, chosen by resource id. The QR dialog
 * draws a code for an invite address carrying the current user's id, and the agreement dialog
 * renders the activity's mInvitationBean content as HTML. invitation fetches an InvitationBean and
 * hands it to the activity's getSuccess.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.InvitationBean;
import com.android.huiyuan.helper.utils.RxQRCode;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanInviteFriendView;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanInviteFriendActivity;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ScreenUtils;
import com.base.library.weight.CommonPopupWindow;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HuiyuanInviteFriendPresenter extends BasePresenter<HuiyuanInviteFriendView> implements CommonPopupWindow.ViewInterface {

    /**
     * Only one popup is held at a time: both show methods replace it, and the close buttons wired
     * in getChildView dismiss whichever one is current.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Set from getView on each show call and reused in getChildView for resources and the
     * invitation bean, so a show method must run before getChildView does.
     */
    private HuiyuanInviteFriendActivity mView;

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }


    public void showCodeDialog() {
        mView = (HuiyuanInviteFriendActivity) getView();
        // Dismissing and dropping the previous popup first keeps two dialogs from stacking and
        // keeps the shared field pointing at the visible one.
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // Width is the screen width minus 30dp in pixels. For example, a 1080px screen at density
        // 3 gives 1080 - 90 = 990px; the height wraps the content.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView).setView(R.layout.dialog_qr_code_layout)
                .setViewOnclickListener(this)
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .setBackGroundLevel(0.5f)
                .setWidthAndHeight(ScreenUtils.getScreenWidth(mView) - com.github.library.util.ScreenUtils.dip2px(mView, 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Anchoring on the decor view with CENTER and zero offsets places the popup in the middle
        // of the whole window.
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void showAgreenmentDialog() {
        mView = (HuiyuanInviteFriendActivity) getView();
        if (EmptyUtils.isNotEmpty(mCommonPopupWindow)) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // This popup fills the whole window and, unlike the QR dialog, closes on an outside touch.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mView).setView(R.layout.dialog_login_xieyi_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.DialogWindowStyle)
                .create();
        mCommonPopupWindow.showAtLocation(mView.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Both dialogs share this callback, so the layout id tells which one is being built.
        if (layoutResId == R.layout.dialog_qr_code_layout) {
            view.findViewById(R.id.imageView71).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonPopupWindow.dismiss();
                }
            });
            // The payload is a fixed invite address with the current user's id as its vid
            // parameter, drawn at size 500 with the huiyuanwang mipmap as its logo; it needs a
            // stored user to read the id from.
            Bitmap image = RxQRCode.createQRCodeWithLogo("https://invite.example/dist/index.html?vid="+UserInfoUtils.getUserInfo().getId(),
                    500, BitmapFactory.decodeResource(mView.getResources(), R.mipmap.huiyuanwang));
            ImageView imageView = view.findViewById(R.id.imageView70);
            imageView.setImageBitmap(image);
        } else if (layoutResId == R.layout.dialog_login_xieyi_layout) {
            WebView tvContent = view.findViewById(R.id.des_tv);
            view.findViewById(R.id.pay_delete_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonPopupWindow.dismiss();
                }
            });
            // Without invitation data the WebView is left blank; the data is set on the activity
            // after the invitation request.
            if (EmptyUtils.isNotEmpty(mView.mInvitationBean)){
                WebSettings webSettings = tvContent.getSettings();
                // JavaScript is enabled so scripts in the server's HTML can run, and zoom and its
                // controls are turned off.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
                // The HTML is loaded with no base URL, so relative links in it have nothing to
                // resolve against.
                tvContent.loadDataWithBaseURL(null, mView.mInvitationBean.getData().getContent(), "text/html", "utf-8", null);
            }
        }
    }

    public void invitation() {
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        UserInfoUtils.putTokenAndMemberId(map);
        Observable<ResponseBody> observable = apiService.invitation(map);
        RetrofitClient.client().setRetrofit(retrofit).setModel(InvitationBean.class).structureObservable(observable).executor(this, new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dismissProgressDialog();
                if (getView() == null) {
                    return;
                }
                InvitationBean bean = (InvitationBean) model;
                // Only a HuiyuanInviteFriendActivity receives the bean; any other view drops it.
                if (getView() instanceof HuiyuanInviteFriendActivity) {
                    ((HuiyuanInviteFriendActivity) getView()).getSuccess(bean);
                }
            }

            @Override
            public void error(GsonBaseProtocol model, String errorMsg) {
                dismissProgressDialog();

            }
        });
    }

}
