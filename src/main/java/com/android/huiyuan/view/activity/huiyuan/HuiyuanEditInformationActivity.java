/*
 * Shows the user's profile fields as a list and lets each be edited. initData fills the
 * RecyclerView with an EditInfomationAdapter built from Constant.getData5() and asks the presenter
 * for the user's info. That info comes back through getUserDeatilSuccess and is pushed into the
 * adapter. Row taps reach personOnClick, which either opens another screen or starts picture
 * picking; the picked files return in onActivityResult and go to uploadavatar. EventCenter events
 * with codes 18 or 2 carry a string that editUserInfo saves, and code 20 makes the screen fetch
 * the user info again.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.EditInfomationAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.UploadImageBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.huiyuan.EditInformationView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.presenter.huiyuan.EditInformationPresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑个人信息
 */
public class HuiyuanEditInformationActivity extends BaseAppActivity<EditInformationView,EditInformationPresenter> implements EditInformationView , HuiyuanMyOnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.constraintLayout5)
    RelativeLayout mConstraintLayout5;

    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view5)
    View mView5;

    /**
     * Created in initData and null before it, so getUserDeatilSuccess depends on initData having
     * run first.
     */
    private EditInfomationAdapter mEditInfomationAdapter;

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Each branch sends a one-key map, so one event changes one field. For example, code 18
        // with data "Tom" sends {nickname=Tom}, and code 2 with the same data sends
        // {professional=Tom}. Code 20 only refetches, and any other code is ignored. For codes 18
        // and 2 the data must be a String, or the cast throws ClassCastException.
        if (eventCenter.getEventCode() == 18){
            String result = (String) eventCenter.getEventData();
            HashMap<String, Object> map = new HashMap<>();
            map.put("nickname",result);
            getPresenter().editUserInfo(map);
        }else if (eventCenter.getEventCode() == 20){
            getPresenter().getUserInfo();
        }else if (eventCenter.getEventCode() == 2){
            String result = (String) eventCenter.getEventData();
            HashMap<String, Object> map = new HashMap<>();
            map.put("professional",result);
            getPresenter().editUserInfo(map);
        }

    }
    @Override
    public void initData() {
        // The adapter and its click listener are set before getUserInfo, so the response has an
        // adapter to fill and taps can reach personOnClick.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEditInfomationAdapter = new EditInfomationAdapter(Constant.getData5(),getActivity());
        mEditInfomationAdapter.setHuiyuanMyOnClickListener(this);
        mRecyclerView.setAdapter(mEditInfomationAdapter);
        getPresenter().getUserInfo();
    }
    @NonNull
    @Override
    public EditInformationPresenter createPresenter() {
        return new EditInformationPresenter();
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_edit_information_layout;
    }
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds the views in the window's decor view, so the layout from
        // getContentViewLayoutId must already be set when this runs.
        ButterKnife.bind(this);

    }

    @Override
    public int getTopTitle() {
        return R.string.my_material;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void personOnClick(TestBean bean, int p) {

        // The position code p picks the action: -3 opens the monologue screen, -2 opens the album,
        // and -1 starts picture picking through openPic. Any other value, such as 0 or 5, also
        // opens the album. The bean argument is not read.
        switch (p){
            case -3:
                Router.newIntent(getActivity()).to(HuiyuanMyMonologueActivity.class).launch();
                break;
            case -2:
                Router.newIntent(getActivity()).to(HuiyuanMyAlumActivity.class).launch();

                break;
            case -1:
                getPresenter().openPic();
                break;
            default:
                Router.newIntent(getActivity()).to(HuiyuanMyAlumActivity.class).launch();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 188: picture selector request code
        if (requestCode == 188 && resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    Log.i("图片-----》", localMedia.getPath());
                }
                // The progress dialog is shown before the path list is built, and uploadavatar is
                // called right after.
                getPresenter().showProgressDialog("");

                List<String> selectPics = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    String picPath = localMedia.getPath();
                    // Later checks overwrite earlier ones, so a compressed path beats a cropped
                    // one, which beats the original. For example, with isCut and isCompressed both
                    // true, the compress path is uploaded.
                    if (localMedia.isCut()) {
                        picPath = localMedia.getCutPath();
                    }
                    if (localMedia.isCompressed()) {
                        picPath = localMedia.getCompressPath();
                    }
                    selectPics.add(picPath);
                }
                // Every selected path goes in one call, in the order returned by PictureSelector.
                getPresenter().uploadavatar(selectPics);
            }
        }
    }


    public void getUserDeatilSuccess(LoginBean bean) {
        // A bean that EmptyUtils reports empty returns early, so the rows keep their earlier
        // values.
        if (EmptyUtils.isEmpty(bean))
            return;

        mEditInfomationAdapter.adaptesetUserInfoValue(bean.getData());

    }

    public void updateSucess(UploadImageBean bean) {
        // The bean is not read. Code 20 is the code onReceiverEvent answers with getUserInfo, so
        // when this event reaches the activity the list is refreshed with the new data.
        EventBus.getDefault().post(new EventCenter(20));
    }
}
