/*
 * Shows one member's profile as a list, for the member id passed in the start intent. initData
 * sets up the list and then asks the presenter for the data. success turns the returned LoginBean
 * into three lists of labelled strings and gives the same profile object to the first two adapter
 * rows. Row clicks arrive in onClick and bottom-bar clicks arrive in onViewClicked; both launch
 * other screens or presenter requests, and many of them read mLoginBean, which is null until
 * success has run. A scroll listener fades the toolbar colour in as the adapter's header image
 * scrolls away.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.FriendDetailacAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.FriendDetailView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.presenter.meigui.FriendDetailPresenter;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.hyphenate.easeui.model.GoodCategoryBean;
import com.zego.support.RoomInfo;
import com.zego.support.StreamInfo;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanFriendDetailActivity extends BaseAppActivity<FriendDetailView, FriendDetailPresenter>
        implements FriendDetailView, HuiyuanMyOnClickListener  {
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status)
    View mStatus;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_1)
    LinearLayout mLayout1;
    @BindView(R.id.send_message_tv)
    TextView mSendMessageTv;
    @BindView(R.id.match_maker_tv)
    TextView mMatchMakerTv;
    /**
     * Id of the member being shown, read in initBefore from the "id" extra. It is 0 when the extra
     * is absent. It is the argument of every presenter call and screen launch that targets this
     * member.
     */
    private int id;

    private FriendDetailacAdapter mSearchFellowAdapter;


    /**
     * Profile delivered to success, with its three display lists attached. It stays null until
     * then, so the EmptyUtils checks below decide whether the profile has loaded yet.
     */
    private LoginBean mLoginBean;
    /**
     * Only puts the member id under "id", which is the key initBefore reads back.
     */
    public static void getInstance(Context context, int id) {
        Intent intent = new Intent(context, HuiyuanFriendDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        // The window was just made transparent, so initData later pads the toolbar by the status
        // bar height to keep it below the status bar.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initCustomToolBar(View toolbar) {
        super.initCustomToolBar(toolbar);
        // The toolbar's search icon is reused as a "more" button; tapping it asks the presenter
        // for the report dialog, anchored on the tapped view.
        ImageView toolbarSearch = (ImageView) toolbar.findViewById(R.id.toolbar_search);
        toolbarSearch.setImageResource(R.drawable.gengduo_gerenxiangqing);
        toolbarSearch.setVisibility(View.VISIBLE);
        toolbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().showReportDialog(view);
            }
        });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_friend_detail_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }

    @Override
    public int getTopTitle() {
        return com.android.huiyuan.R.string.search_fellow;
    }

    @Override
    public void initData() {
        // The toolbar starts fully transparent; the scroll listener in initRecyclerview gives it
        // colour as the header scrolls away.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        // The adapter must exist before the presenter requests go out, because success and
        // addattentionSuccess write into its first rows.
        initRecyclerview();
        //获取用户信息
        getPresenter().fullname(id);
        // Two requests for the same id; the profile that success receives is what later clicks and
        // the toolbar title read.
        getPresenter().friendDetail(id);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void personOnClick(TestBean testBean, int position) {

    }

    /**
     * Receives clicks from views inside the adapter's rows, routed through
     * HuiyuanMyOnClickListener, and dispatches on the clicked view's id. Several pairs of ids
     * share one action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paly_iv:
            case R.id.imageView:
                // The video URL comes from the stored profile's dynamic entry, so this reads
                // mLoginBean as filled in by success.
                Router.newIntent(getActivity()).to(PlayVideoActivity.class).putString("url", mLoginBean.getData().getDynamic().getVedio()).launch();
                break;
            case R.id.textView175:
            case R.id.imageView45:
                getPresenter().goodscategory();
                break;
            case R.id.imageView44:
            case R.id.textView172:
                getPresenter().mygifts();
                break;
            case R.id.textView167:
                // An is_attention value of 1 means the member is already followed, so this asks to
                // cancel; any other value asks to follow. The flag itself only flips later in
                // addattentionSuccess, so this refresh redraws the old state.
                if(mSearchFellowAdapter.getData().get(0).getUserinfo().getIs_attention()==1){
                    getPresenter().cancelattention(id);
                }else{
                    getPresenter().addattention(id);
                }
                mSearchFellowAdapter.notifyDataSetChanged();
                break;
            case R.id.textView173:
                Router.newIntent(getActivity()).to(HuihuanMyDynamicActivity.class).putString("id", String.valueOf(id)).launch();
                break;
            case R.id.roundRectImageView14:
                // The pager gets a single URL, the avatar, and opens at index 0. The clicked
                // view's measured width and height are passed as the image size.
                List<String> urls =new ArrayList<>();
                urls.add(mLoginBean.getData().getAvatar());
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(getActivity(), urls, 0, imageSize);
                break;
            case R.id.report_tv:
                Router.newIntent(getActivity()).to(HuiyuanRePortActivity.class).putInt("id",id).launch();
                break;
            case R.id.textView168:
            case R.id.imageView41:
                getPresenter().certificationDialog();
                break;
            case R.id.textView169:
            case R.id.imageView42:
                getPresenter().certificationDialog();
                break;
            case R.id.constraintLayout1:
                if (EmptyUtils.isNotEmpty(mLoginBean)) {
                    // Sends the room id as text. When entenSuccess is later called, enterRoom
                    // opens the room from the same stored profile.
                    getPresenter().addwatch(mLoginBean.getData().getRoom_id()+"");
                }
                break;

        }
    }

    /**
     * Running total of vertical scroll since the list was set up. Adding dy on every onScrolled
     * call gives the current offset from the top, which is negative when scrolling back up.
     */
    private double mSum;

    private void initRecyclerview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the rows from Constant.getData5(). success and
        // addattentionSuccess index rows 0 and 1, so that list needs at least two entries.
        mSearchFellowAdapter = new FriendDetailacAdapter(Constant.getData5(), getActivity());
        mSearchFellowAdapter.setHuiyuanMyOnClickListener(this);
        mRecyclerView.setAdapter(mSearchFellowAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mSum is updated before the early return, so the offset stays correct even while
                // the header image is not yet available.
                mSum += dy;
                if (EmptyUtils.isEmpty(mSearchFellowAdapter.getImageView())) {
                    return;
                }
                // Fade the toolbar in as the header image scrolls away
                double i = mSum / mSearchFellowAdapter.getImageView().getMeasuredHeight();
                if (i <= 1.0) {
                    mToolbar.setBackgroundColor(Color.argb((int) (255 * i), 223, 80, 123));
                }
                // Above 10% of the header height the title shows the nickname, or the "unfilled"
                // string when the nickname is empty. It shows nothing before the profile has
                // loaded. Below that point the title is cleared.
                if(i>0.1){
                    if(EmptyUtils.isNotEmpty(mLoginBean)){
                        mToolbarTitle.setText(EmptyUtils.isNotEmpty(mLoginBean.getData().getNickname()) ?mLoginBean.getData().getNickname() :getString(R.string.unfilled) );
                    }
                }else{
                    mToolbarTitle.setText("");
                }
            }
        });
    }

    @Override
    @NonNull
    public FriendDetailPresenter createPresenter() {
        return new FriendDetailPresenter();
    }


    /**
     * Builds three display lists from the profile. The first holds the member's own details, the
     * second holds more of them, and the third holds the o_-prefixed fields. Empty fields are
     * skipped. Flag-like string fields that equal "0" are also skipped.
     */
    @Override
    public void success(LoginBean resultBeans) {
        List<String> stringList = new ArrayList<>();
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getMarriage())){
            stringList.add(resultBeans.getData().getMarriage());
        }
        // Age is added without an emptiness check. Example: an age of 28 becomes "28" followed by
        // the sui string.
        stringList.add(resultBeans.getData().getAge()+getString(R.string.sui));
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getConstellation())){
            stringList.add(resultBeans.getData().getConstellation());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getHeight())){
            // Units are appended after the raw value. Example: a height of 170 becomes "170"
            // followed by the cm string.
            stringList.add(resultBeans.getData().getHeight()+getString(R.string.cm));
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getWeight())){
            stringList.add(resultBeans.getData().getWeight()+getString(R.string.kg));
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getWorkcity())){
            stringList.add(getString(R.string.workplace_area)+resultBeans.getData().getWorkcity());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIncome())){
            stringList.add(getString(R.string.monthly_income)+":"+resultBeans.getData().getIncome());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getProfessional())){
            stringList.add(resultBeans.getData().getProfessional());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getEducation())){
            stringList.add(resultBeans.getData().getEducation());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIs_children())&& !"0".equals(resultBeans.getData().getIs_children())){
            stringList.add(resultBeans.getData().getIs_children());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIs_want_children())&& !"0".equals(resultBeans.getData().getIs_want_children())){
            stringList.add("是否想要小孩:"+resultBeans.getData().getIs_want_children());
        }

        // Always adds one emotional-state entry. A fate of 0 shows single, and any other value
        // shows in love.
        if(resultBeans.getData().getFate()==0){
            stringList.add(getString(R.string.emotional_state)+getString(R.string.single));
        }else{
            stringList.add(getString(R.string.emotional_state)+getString(R.string.in_love));
        }
        List<String> stringList1 = new ArrayList<>();
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getNational())){
            stringList1.add(resultBeans.getData().getNational());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getHometowncity())){
            stringList1.add(getString(R.string.fellow_address)+":"+resultBeans.getData().getHometowncity());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIs_house())&&!"0".equals(resultBeans.getData().getIs_house())){
            stringList1.add(resultBeans.getData().getIs_house());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIs_car())&&!"0".equals(resultBeans.getData().getIs_car())){
            stringList1.add(resultBeans.getData().getIs_car());
        }
        // The is_drink text is parsed as an integer, and only a value of 1 gives the drink label.
        // An empty field or any other number gives the not-drink label, so this list always holds
        // one drinking entry.
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIs_drink())&&Integer.parseInt(resultBeans.getData().getIs_drink())==1){
            stringList1.add(getString(R.string.drink));
        }else{
            stringList1.add(getString(R.string.not_drink));
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getIs_smoke())&&!"0".equals(resultBeans.getData().getIs_smoke())){
            stringList1.add(resultBeans.getData().getIs_smoke());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getMarried())&&!"0".equals(resultBeans.getData().getMarried())){
            stringList1.add(getString(R.string.heshijiehun)+":"+resultBeans.getData().getMarried());
        }

        List<String> stringList2 = new ArrayList<>();
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_marriage()) ){
            stringList2.add(resultBeans.getData().getO_marriage());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_age()) ){
            stringList2.add(resultBeans.getData().getO_age());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_height())) {
            stringList2.add(resultBeans.getData().getO_height());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_income())) {
            stringList2.add(getString(R.string.monthly_salary)+resultBeans.getData().getO_income());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_workcity())){
            stringList2.add(getString(R.string.workplace_area)+resultBeans.getData().getO_workcity());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_education())){
            stringList2.add(resultBeans.getData().getO_education());
        }
        // The same parse rule as is_drink applies to o_is_drink: only 1 gives need_drink, and
        // everything else gives not_drink.
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_is_drink())&&Integer.parseInt(resultBeans.getData().getO_is_drink())==1){
            stringList2.add(getString(R.string.need_drink));
        }else{
            stringList2.add(getString(R.string.not_drink));
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_is_smoke())&&!"0".equals(resultBeans.getData().getO_is_smoke())){
            stringList2.add(resultBeans.getData().getO_is_smoke());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_is_children())&&!"0".equals(resultBeans.getData().getO_is_children())){
            stringList2.add(resultBeans.getData().getO_is_children());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_is_want_children())&&!"0".equals(resultBeans.getData().getO_is_want_children())){
            stringList2.add("是否想要小孩:"+resultBeans.getData().getO_is_want_children());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_weight())) {
            stringList2.add(getString(R.string.weight) + ":" + resultBeans.getData().getO_weight());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_hometowncity())){
            stringList2.add(getString(R.string.fellow_address)+":"+resultBeans.getData().getO_hometowncity());
        }
        if(EmptyUtils.isNotEmpty(resultBeans.getData().getO_married())&&!"0".equals(resultBeans.getData().getO_married())){
            stringList2.add(getString(R.string.heshijiehun)+":"+resultBeans.getData().getO_married());
        }


        // The profile is stored only after all three lists are built. Rows 0 and 1 then get the
        // very same data object, so later changes to it, such as the follow flag, show in both
        // rows.
        mLoginBean=resultBeans;
        mLoginBean.getData().setOne_list(stringList);
        mLoginBean.getData().setTwo_list(stringList1);
        mLoginBean.getData().setThree_list(stringList2);
        mSearchFellowAdapter.getData().get(0).setUserinfo(mLoginBean.getData());
        mSearchFellowAdapter.getData().get(1).setUserinfo(mLoginBean.getData());
        mSearchFellowAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Receives a GoodCategoryBean and opens the shop screen with it passed as a serializable extra
     * under "info".
     */
    public void goodCategoryBean(GoodCategoryBean resultBeans) {
        Router.newIntent(getActivity()).to(HuiyuanShopActivity.class).putSerializable("info", resultBeans).launch();
    }

    /**
     * Handles the two bottom buttons. Both check the current user's own verification and
     * verifications fields from UserInfoUtils; either being 0 counts as unverified.
     */
    @OnClick({R.id.match_maker_tv, R.id.send_message_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.match_maker_tv:
                // With the profile loaded, an unverified user gets the dialog for code 408, and a
                // verified user goes to the matchmaker confirmation. With no profile yet, the
                // button opens the member screen instead.
                if (EmptyUtils.isNotEmpty(mLoginBean)) {
                    if (UserInfoUtils.getUserInfo().getVerification() == 0||UserInfoUtils.getUserInfo().getVerifications() == 0) {
                        showVerificationDialog(408);
                    } else {
                        click01(view);
                    }
                } else {
                    Router.newIntent(getActivity()).to(HuiyuanMemberActivity.class).launch();
                }
                break;
            case R.id.send_message_tv:
                if (EmptyUtils.isNotEmpty(mLoginBean)) {
                    if (UserInfoUtils.getUserInfo().getVerification() == 0||UserInfoUtils.getUserInfo().getVerifications() == 0) {
                        // The dialog text and left button depend on how many people the current
                        // user has messaged. Example: with 3 the left button reads "去发消息" and
                        // opens the chat; with 5 it reads "取消", and onLeft re-checks the same
                        // bound and does nothing. The right button always opens verification.
                        DialogUtil.
                                showmyDialog((BaseAppActivity) getActivity(), "提示",
                                        UserInfoUtils.getUserInfo().getMessage_people()<4?"实名提升个人信誉\n送10个优爱币":
                                                "实名提升个人信誉\n送10个优爱币\n要实名才可以下一步",
                                        UserInfoUtils.getUserInfo().getMessage_people()<4?"去发消息":"取消","去认证",
                                        new DialogUtil.OnDialogClickListener() {
                                            @Override
                                            public void onLeft() {
                                                if(UserInfoUtils.getUserInfo().getMessage_people()<4){
                                                    Router.newIntent(getActivity()).to(ChatActivity.class).putString("member_id", String.valueOf(mLoginBean.getData().getId())).launch();
                                                }
                                            }

                                            @Override
                                            public void onRight() {
                                                Router.newIntent(getActivity()).to(HuiyuanVerifiedActivity.class).launch();
                                            }
                                        });

                    } else {
                        // A verified user with gender 1, is_vip 0 and more than 6 people messaged
                        // gets the dialog for code 409. Every other verified user goes straight to
                        // the chat, keyed by the profile's id.
                        if (UserInfoUtils.getUserInfo().getGender() == 1 && UserInfoUtils.getUserInfo().getIs_vip() == 0
                                &&  UserInfoUtils.getUserInfo().getMessage_people()>6) {
                            //会员
                                showVerificationDialog(409);
                        } else {
                            Router.newIntent(getActivity()).to(ChatActivity.class).putString("member_id", String.valueOf(mLoginBean.getData().getId())).launch();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the positive button sends the matchmaker request with the
     * profile's id; the negative button just closes the dialog.
     */
    public void click01(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否申请红娘牵线对方?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getPresenter().matchmaker(mLoginBean.getData().getId());
            }
        });
        builder.setNegativeButton("否", null);
        builder.show();
    }

    /**
     * Shows an acknowledgement dialog with a single button that only closes it.
     */
    public void click02(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你的申请已成功我们会尽快与你联系");
        builder.setNegativeButton("好的", null);
        builder.show();
    }

    /**
     * Flips is_attention between 1 and 0 on row 0's user info and redraws. Row 1 holds the same
     * object, so it changes too. Any value other than 1 becomes 1.
     */
    public void addattentionSuccess() {
        if(mSearchFellowAdapter.getData().get(0).getUserinfo().getIs_attention()==1){
            mSearchFellowAdapter.getData().get(0).getUserinfo().setIs_attention(0);
        }else{
            mSearchFellowAdapter.getData().get(0).getUserinfo().setIs_attention(1);
        }
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the RoomInfo from the profile's room id, room name and nickname, with its owner id
     * and stream ids taken from the profile's id. It then starts the multi-anchor play screen with
     * that id.
     */
    private void enterRoom(LoginBean resultBeans ) {
        int roomId=resultBeans.getData().getRoom_id();
        String roomName=resultBeans.getData().getRoomName();
        String name=resultBeans.getData().getNickname();
        int user_id=resultBeans.getData().getId();
        ArrayList<StreamInfo> streamList = new ArrayList<>();
        streamList.add(new StreamInfo(String.valueOf(user_id)));
        streamList.add(new StreamInfo(String.valueOf(resultBeans.getData().getId())));
        RoomInfo roomInfo = new RoomInfo(String.valueOf(roomId), roomName, String.valueOf(user_id), name, streamList);
        HuiyuanMoreAnchorsPlayActivity.actionStart(getActivity(), roomInfo, String.valueOf(user_id));
    }

    /**
     * Uses mLoginBean, so it relies on success having stored the profile before this is called.
     */
    public void entenSuccess() {
        enterRoom(mLoginBean);
    }
}
