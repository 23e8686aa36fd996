/*
 * Shows another user's profile, looked up by the "id" extra of the launching intent, together with
 * a four-column grid of that user's images. initData shows the loading page and asks the presenter
 * for the profile. The presenter's success callback fills the header, verification badge, contact
 * rows and like state through initValue, which also requests the image list. getxiangceSuccess
 * reads mUserInfo, set in initValue, to decide whether the grid is filled or a footer layout is
 * shown as the adapter's empty view. Clicks on bound views go through onViewClicked, and picked
 * images returned to onActivityResult are turned into paths and handed to the presenter for
 * upload.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.XiangceBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.port.meigui.FriendDetailView;
import com.android.huiyuan.presenter.meigui.FriendDetailPresenter;
import com.android.huiyuan.wight.RoundRectImageView;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FriendDetailActivity extends BaseAppActivity<FriendDetailView, FriendDetailPresenter> implements FriendDetailView{

    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    /**
     * The whole profile response is kept, not just its data, because the chat and like actions in
     * onViewClicked read it again later.
     */
    private LoginBean mLoginBean;
    /**
     * Profile data read by initValue, getxiangceSuccess, initIdentityView and several click cases;
     * it stays null until success has run.
     */
    private LoginBean.DataBean mUserInfo;
    /**
     * Kept so initIdentityView can still fill the grid with this list when the look-images status
     * is 2.
     */
    private XiangceBean mXiangceBean;
    /**
     * Holds the most recent multi-select result from the picker, replaced on each result.
     */
    private List<LocalMedia> mSelectList;

    /**
     * The entire root layout is returned, so whatever the base class does with this target covers
     * the whole page.
     */
    @Override
    public View getLoadingTargeView() {
        return mRootLayout;
    }
    @Override
    public void initBefore(Bundle savedInstanceState) {
        // The window is made transparent here, which is why initData later sizes and paints the
        // status placeholder view.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_friend_detail_layout;
    }

    @Override
    public void initData() {
        showPageLoading();
        // A missing "id" extra falls back to 0; the same key and default are read again for the
        // image list and for comments.
        getPresenter().friendDetail(getIntent().getIntExtra("id",0));
        // The status placeholder takes the status-bar height and a white background so content
        // laid out under the transparent bar stays readable.
        CommonUtil.setStatusHight(getActivity(), status);
        status.setBackgroundColor(getResources().getColor(R.color.white));
        initRecyclerView();
    }

    @Override
    public void initListener() {
        // The toolbar's right icon is made visible with the gengduo drawable; its click is handled
        // in the toolbar_search case of onViewClicked.
        mToolbarSearch.setVisibility(View.VISIBLE);
        mToolbarSearch.setImageResource(R.drawable.gengduo);
    }
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter<XiangceBean.DataBean, BaseViewHolder> mAdapter;

    private void initRecyclerView() {
        // Four images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter starts with no data; getxiangceSuccess or initIdentityView later fill it
        // with setNewData or give it an empty view.
        mAdapter = new BaseQuickAdapter<XiangceBean.DataBean, BaseViewHolder>(R.layout.gv_filter_image, null) {
            @Override
            protected void convert(BaseViewHolder helper, XiangceBean.DataBean item) {
                RoundRectImageView roundRectImageView = (RoundRectImageView) helper.getView(R.id.fiv);
                // The ll_del view of the shared item layout is hidden, since images here are only
                // viewed.
                helper.setVisible(R.id.ll_del, false);
                GlideUtils.with(getActivity()).load(item.getImage()).into(roundRectImageView);
                helper.getView(R.id.fiv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL list is rebuilt from the adapter's current data on every tap so
                        // the pager can page through all images; with five images and a tap on the
                        // third, it receives five URLs and starts at index 2.
                        List<String> url = new ArrayList<>();
                        for (XiangceBean.DataBean bean : mAdapter.getData()) {
                            url.add(bean.getImage());
                        }

                        // The tapped thumbnail's measured width and height are passed to the pager
                        // along with the list.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(getActivity(), url, helper.getAdapterPosition(), imageSize);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @NonNull
    @Override
    public FriendDetailPresenter createPresenter() {
        return new FriendDetailPresenter<>();
    }
    @Override
    public void success(LoginBean loginBean) {
        mLoginBean = loginBean;
        initValue(mLoginBean.getData());
    }

    private void initValue(LoginBean.DataBean dataBean){
        // The image list is requested before the views are filled, using the same intent id as the
        // profile request.
        getPresenter().getXiangce(getIntent().getIntExtra("id",0));
        mUserInfo=dataBean;
        GlideUtils.with().load(mUserInfo.getHeader_pic()).into(mRoundRectImageView);
        mToolbarTitle.setText(mUserInfo.getNick_name());
        mTextView7.setText(mUserInfo.getDating_addr());
        // Builds age, the sui string, a dot and the xingzuo value, e.g. age 25 gives "25" followed
        // by that string, "." and the xingzuo text.
        mTextView8.setText(mUserInfo.getAge()+getString(R.string.sui)+"."+mUserInfo.getXingzuo());
        // Distance is shown only when hidden_distance is not 1 and a distance value exists; the
        // text is set either way, so the view just stays hidden when either check fails.
        if (mUserInfo.getHidden_distance()!=1&&!EmptyUtils.isEmpty(mUserInfo.getDistance())){
            mTextView10.setVisibility(View.VISIBLE);
        }else {
            mTextView10.setVisibility(View.GONE);
        }
        mTextView10.setText(mUserInfo.getDistance());
        mTextView13.setText(mUserInfo.getOnline());
        mTextView9.setText(mUserInfo.getJob());

        //是否是认证的用户
        switch (mUserInfo.getIs_real()){
            case 0:
                mTextView11.setText(getString(R.string.nihaimei1));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bangzhu, 0, 0, 0);
                mTextView34.setVisibility(View.GONE);
                break;
            case 1:
                mTextView11.setText(R.string.nitonguolemeiuileyuan1);
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.xuanzhong_zizhi, 0, 0, 0);
                mTextView34.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTextView11.setText(getString(R.string.womenzhenzaizhengren1));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.jinggao_xuanzhong, 0, 0, 0);
                mTextView34.setVisibility(View.GONE);
                break;
            case 3:
                mTextView11.setText(getString(R.string.niderenzhenziliao1));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.jinggao, 0, 0, 0);
                mTextView34.setVisibility(View.GONE);
                break;
            default:
                mTextView11.setText(getString(R.string.nihaimei1));
                mTextView11.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bangzhu, 0, 0, 0);
                mTextView34.setVisibility(View.GONE);
                break;
        }
        //微信与QQ号，是否隐藏，1表示隐藏，其它表示不隐藏
        if (EmptyUtils.isNotEmpty(mUserInfo.getWechat())){
            mConstraintLayout12.setVisibility(View.VISIBLE);
            if (mUserInfo.getHidden_social()==1){
                mTvWeixin.setText(R.string.dianjishengqingcha);
            }else {
                mTvWeixin.setText(mUserInfo.getWechat());
            }
        }else {
            mConstraintLayout12.setVisibility(View.GONE);
        }

        if (EmptyUtils.isNotEmpty(mUserInfo.getQq())){
            mConstraintLayout13.setVisibility(View.VISIBLE);
            if (mUserInfo.getHidden_social()==1){
                mTvQq.setText(R.string.dianjishengqingcha);
            }else {
                mTvQq.setText(mUserInfo.getQq());
            }
        }else {
            mConstraintLayout13.setVisibility(View.GONE);
        }

        // Height, weight, dating address, dating activity and description are copied into their
        // rows as the server sends them.
        mTvShengao.setText(mUserInfo.getTall());
        mTvTizhong.setText(mUserInfo.getWeight());
        mTvAddress.setText(mUserInfo.getDating_addr());
        mTvExpectedObjec.setText(mUserInfo.getDating_activity());
        mTvIntroduce.setText(mUserInfo.getUser_desc());
        mToolbarTitle.setText(mUserInfo.getNick_name());

        // is_like 1 offers the undo text with the selected icon; 2 sets the yijiaruheimindan text
        // and also shows a long toast every time the profile loads; any other value offers the add
        // text.
        if (mUserInfo.getIs_like()==1){
            mTextView12.setText(R.string.quxiaoxihuan);
            mTextView12.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shoucang_xuanzhong, 0, 0, 0);
        }else if (mUserInfo.getIs_like()==2){
            mTextView12.setText(R.string.yijiaruheimindan);
            ToastUtils.showLongToast(getActivity(),getString(R.string.yijiaru));
            mTextView12.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shoucang, 0, 0, 0);
        }else {
            mTextView12.setText(R.string.jiaruxihuan);
            mTextView12.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shoucang, 0, 0, 0);
        }
    }

    /**
     * The grid is filled only when both the response and its data list are non-empty. State 1
     * fills it directly, 2 shows the paid footer, 3 hands off to initIdentityView, and any other
     * state leaves the grid as it was. An empty or missing list shows the no-images footer
     * instead.
     */
    public void getxiangceSuccess(XiangceBean xiangceBean) {
        mXiangceBean=xiangceBean;
        if (EmptyUtils.isNotEmpty(mXiangceBean)&&EmptyUtils.isNotEmpty(xiangceBean.getData())){
            //可直接查看相册
            if(mUserInfo.getState()==1){
                mAdapter.setNewData(xiangceBean.getData());
            }else if (mUserInfo.getState()==2){
                //没开通付费
                View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_footlayout_money_xiangce_layout, null);
                initFufeiView(footerView);
                // The adapter holds no data at this point, so the footer set as empty view is what
                // the grid displays.
                mAdapter.setEmptyView(footerView);
            }else if (mUserInfo.getState()==3){
                //身份认证
                View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_footlayout_identity_xiangce_layout, null);
                initIdentityView(footerView);
            }
        }else {
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_footlayout_not_xiangce_layout, null);
            mAdapter.isUseEmpty(true);
            mAdapter.setEmptyView(footerView);
        }
    }

    /**
     * Text view from the identity footer; both the status text and the click handler go on it.
     */
    private TextView mIdentity_tv;
    private void initIdentityView(View footerView) {
        mIdentity_tv = (TextView) footerView.findViewById(R.id.login_tv);
        // Status 2 fills the grid with the stored list instead of showing the footer; the click
        // listener below is still attached to the footer text in that case.
        switch (mUserInfo.getLook_images_status()){
            // 0:申请权限 1:已申请权限 2:相册权限
            case 0:
                mIdentity_tv.setText(R.string.shengqing);
                mAdapter.setEmptyView(footerView);
                break;
            case 1:
                mIdentity_tv.setText(R.string.shengqingchengogn);
                mAdapter.setEmptyView(footerView);
                break;
            case 2:
                mAdapter.setNewData(mXiangceBean.getData());
                break;
            default:
                mIdentity_tv.setText(R.string.shengqing);
                mAdapter.setEmptyView(footerView);
                break;
        }
        // Tapping the footer text opens a confirm dialog whose right button calls the presenter's
        // xuanzePic; the left button does nothing.
        mIdentity_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showhintDialog((BaseAppActivity) getActivity(), getString(R.string.tishi), getString(R.string.shenqing), getString(R.string.quxiao), getString(R.string.sure), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onRight() {
                        getPresenter().xuanzePic();
                    }

                    @Override
                    public void onLeft() {

                    }
                });
            }
        });
    }

    /**
     * The paid footer's button only shows a long toast with the kaifazhong string.
     */
    private void initFufeiView(View footerView) {
        TextView mTextView = (TextView) footerView.findViewById(R.id.login_tv);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showLongToast(getActivity(),getActivity().getString(R.string.kaifazhong));
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; an id without a matching case does nothing.
     */
    @OnClick({2131297039, 2131296447, 2131297630, 2131297660, 2131297428, 2131297536, 2131297193, 2131297627, 2131297577, 2131297612})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.roundRectImageView:
                List<String> imgs = new ArrayList<>();
                // The avatar opens in the same image pager as a one-item list at index 0.
                imgs.add(mUserInfo.getHeader_pic());
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(getActivity(), imgs, 0, imageSize);
                break;
            case R.id.constraintLayout_4:
                // Opens MyDynamicActivity with this user's id and type 2, only once profile data
                // has loaded.
                if (EmptyUtils.isNotEmpty(mUserInfo))
                    Router.newIntent(getActivity()).to(MyDynamicActivity.class).putInt("id",mUserInfo.getUser_id()).putInt("type",2).launch();
                break;
            case R.id.textView34:
                if (EmptyUtils.isNotEmpty(mUserInfo))
                    Router.newIntent(getActivity()).to(PlayVideoActivity.class).putString("url",mUserInfo.getReal_video()).launch();
                break;
            case R.id.tv_chat:
                // The chat target is the user id from the stored response, passed as a string
                // under "member_id".
                Router.newIntent(getActivity()).to(ChatActivity.class).putString("member_id",String.valueOf(mLoginBean.getData().getUser_id())).launch();
                break;
            case R.id.toolbar_search:
                getPresenter().showDialogMore(mRootLayout);
                break;
            case R.id.tv_qq:
                // The clipboard service is fetched on each copy, and the row's current text is
                // copied, placeholder included.
                mClipboard= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipboard.setText(mTvQq.getText().toString());
                ToastUtils.showLongToast(this,"已复制成功");
                break;
            case R.id.tv_weixin:
                mClipboard= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipboard.setText(mTvWeixin.getText().toString());
                ToastUtils.showLongToast(this,"已复制成功");
                break;
            case R.id.textView12:
                // The whole stored response goes to the presenter for the like action.
                getPresenter().setMyLikeUser(mLoginBean);
                break;
            case R.id.tv_pingjia:
                // Comments are requested for the intent id; getUserComment then opens the comment
                // dialog.
                getPresenter().getUserComment(getIntent().getIntExtra("id",0));
                break;
        }
    }
    /**
     * Opens the presenter's comment dialog over the root layout.
     */
    public void getUserComment(){
        getPresenter().showPinlunDialog(mRootLayout);
    }
    /**
     * Legacy android.text clipboard manager, set inside the copy cases of onViewClicked.
     */
    private ClipboardManager mClipboard;

    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.roundRectImageView)
    RoundRectImageView mRoundRectImageView;
    @BindView(R.id.textView7)
    TextView mTextView7;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.textView11)
    TextView mTextView11;
    @BindView(R.id.textView12)
    TextView mTextView12;
    @BindView(R.id.textView13)
    TextView mTextView13;
    @BindView(R.id.textView14)
    TextView mTextView14;
    @BindView(R.id.tv_tizhong)
    TextView mTvTizhong;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_expected_objec)
    TextView mTvExpectedObjec;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.tv_lianmai)
    TextView mTvLianmai;
    @BindView(R.id.tv_pingjia)
    TextView mTvPingjia;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.linearLayout5)
    LinearLayout mLinearLayout5;
    @BindView(R.id.tv_shengao)
    TextView mTvShengao;
    @BindView(R.id.textView34)
    TextView mTextView34;
    @BindView(R.id.constraintLayout_12)
    ConstraintLayout mConstraintLayout12;
    @BindView(R.id.tv_weixin)
    TextView mTvWeixin;
    @BindView(R.id.constraintLayout_13)
    ConstraintLayout mConstraintLayout13;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.tv_title_tizhong)
    TextView mTvTitleTizhong;
    @BindView(R.id.tv_title_weixin)
    TextView mTvTitleWeixin;
    @BindView(R.id.tv_title_qq)
    TextView mTvTitleQq;
    /**
     * Status-bar placeholder sized and coloured in initData.
     */
    @BindView(R.id.status)
    View status;
    @BindView(R.id.tv_shengao_title)
    TextView mTvShengaoTitle;
    @BindView(R.id.tv_title_dating_range)
    TextView mTvTitleDatingRange;
    @BindView(R.id.tv_title_dating_program)
    TextView mTvTitleDatingProgram;
    @BindView(R.id.tv_title_introduce)
    TextView mTvTitleIntroduce;
    @BindView(R.id.constraintLayout_8)
    ConstraintLayout mConstraintLayout8;
    @BindView(R.id.constraintLayout_7)
    ConstraintLayout mConstraintLayout7;
    @BindView(R.id.constraintLayout_9)
    ConstraintLayout mConstraintLayout9;
    @BindView(R.id.constraintLayout_4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.constraintLayout_5)
    ConstraintLayout mConstraintLayout5;
    @BindView(R.id.constraintLayout_10)
    ConstraintLayout mConstraintLayout10;
    @BindView(R.id.constraintLayout_11)
    ConstraintLayout mConstraintLayout11;

    /**
     * This screen ignores events from the base event centre.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择返回
                case 188:
                    // Reads the list the picker returned through its intent data.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("tag","wolaile");
                    if(EmptyUtils.isNotEmpty(mSelectList)) {
                        getPresenter().showProgressDialog("");
                        List<String> mipmap = new ArrayList<>();
                        // Each path prefers the compressed file, then the cropped one, then the
                        // original; an image that is both cropped and compressed sends its
                        // compress path because that check runs last.
                        for (LocalMedia media : mSelectList) {
                            String path = media.getPath();
                            if (media.isCut()) {
                                path = media.getCutPath();
                            }
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            }
                            mipmap.add(path);
                        }
                        // Upload starts only when at least one image was returned, after the
                        // progress dialog is shown.
                        getPresenter().upLoadFileList(mipmap);
                    }
                    break;
            }
        }
    }

}
