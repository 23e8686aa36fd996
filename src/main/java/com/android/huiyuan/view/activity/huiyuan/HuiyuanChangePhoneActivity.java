/*
 * Lets the user change the account phone number. A phone field is prefilled, the user types a
 * code, a code image is loaded from the server, and a service phone number can be dialled.
 * initData fills the phone field from the stored user info, loads the image from the createcode
 * endpoint, and asks the presenter for service data, which comes back through fangpian. Tapping
 * the image loads it again. Tapping textView82 checks that both fields are non-empty before
 * passing them to the presenter's validationphone.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.FangpianBean;
import com.android.huiyuan.helper.utils.RxDeviceTool;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanChangePhoneView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanChangePhonePresenter;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.util.EmptyUtils;
import com.base.library.weight.ClearEditText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class HuiyuanChangePhoneActivity extends BaseAppActivity<HuiyuanChangePhoneView, HuiyuanChangePhonePresenter> implements HuiyuanChangePhoneView {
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
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView12)
    ImageView mImageView12;
    @BindView(R.id.textView81)
    TextView mTextView81;
    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.clearEditText1)
    ClearEditText mClearEditText1;
    @BindView(R.id.textView)
    RoundRectImageView mTextView;
    @BindView(R.id.layout_2)
    LinearLayout mLayout2;
    @BindView(R.id.textView82)
    TextView mTextView82;
    @BindView(R.id.textView276)
    TextView mTextView276;
    @BindView(R.id.textView277)
    TextView mTextView277;



    /**
     * No event is handled, so nothing on this screen is refreshed from the event bus.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_change_phone_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must follow super.onCreate, because the generated binder searches the decor view
        // and throws on any missing required view.
        ButterKnife.bind(this);

    }

       @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @OnClick({R.id.textView, R.id.textView82})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the image fetches a new one from the same URL.
            case R.id.textView:
                // Both disk and memory caching are off. Without that, Glide could reuse the
                // earlier image for the identical URL, and the tap would show the old code.
                RequestOptions options1 = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_bg)
                        .error(R.color.gray_bg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .priority(Priority.HIGH);
                Glide.with(getActivity())
                    .load(CommonUrl.getRootUrl() + "createcode")
                    .apply(options1)
                    .into(mTextView);
              break;
            case R.id.textView82:
               // The checks run in order and stop at the first empty field, so only one toast
               // appears. Only emptiness is checked here, and the presenter is called only when
               // both fields have text.
               if(EmptyUtils.isEmpty(mClearEditText.getText().toString())){
                   ToastUtils.showLongToast(getActivity(),getString(R.string.please_input_phone));
                   return;
               }
               if(EmptyUtils.isEmpty(mClearEditText1.getText().toString())){
                   ToastUtils.showLongToast(getActivity(),getString(R.string.please_input_get_identity_code));
                   return;
               }
                // The raw field text is passed untrimmed, phone first and code second.
                getPresenter().validationphone(mClearEditText.getText().toString(),mClearEditText1.getText().toString());
                break;
        }
    }
    @Override
    public void initListener() {

    }

    @Override
    public int getTopTitle() {
        return R.string.change_phone_number;
    }

    @Override
    public View getLoadingTargeView() {
        // Returning null gives the base class no loading target view.
        return null;
    }

    @Override
    public void initData() {

         // Requires UserInfoUtils.getUserInfo() to be non-null. The stored mobile is only the
         // starting value and the user can edit it before submitting.
         mClearEditText.setText(UserInfoUtils.getUserInfo().getMobile());
        // Same uncached options as the tap handler, so the first load also comes from the server.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.gray_bg)
                .error(R.color.gray_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .priority(Priority.HIGH);
        Glide.with(getActivity())
                .load(CommonUrl.getRootUrl() + "createcode")
                .apply(options)
                .into(mTextView);
          // The response is delivered through fangpian, which fills and wires mTextView277.
          getPresenter().service();
    }



    @NonNull
    @Override
    public HuiyuanChangePhonePresenter createPresenter() {
        return new HuiyuanChangePhonePresenter();
    }

    @Override
    public void fangpian(FangpianBean fangpianBean) {
         // Shows the phone number from the response. Each call sets a new listener that holds that
         // call's bean, so a tap dials the number from the most recent response.
         mTextView277.setText(fangpianBean.getData().getPhone());
         mTextView277.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 RxDeviceTool.callPhone(getActivity(),fangpianBean.getData().getPhone());
             }
         });
    }
}
