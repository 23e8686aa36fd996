/*
 * Shows an editable profile list in one of two forms chosen by type. Type 0 gives the getData6
 * rows and one set of click actions; any other value gives the getData7 rows and another set.
 * initData builds the adapter, fills it and takes any profile the host edit activity's presenter
 * already holds. After that, event 19 carries new profile data into setValue. setValue hands the
 * adapter's own list to the presenter with the data and then reloads the adapter. Taps are routed
 * by row position to the presenter's pickers or to other screens.
 */
package com.android.huiyuan.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.EditInformationView;
import com.android.huiyuan.presenter.huiyuan.EditInformationPresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanEditInformationActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanUpdateNickNameActivity;
import com.android.huiyuan.view.activity.rose.SelectCareerActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class MyMaterialFragment extends MvpFragment<EditInformationView, EditInformationPresenter> implements EditInformationView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Created in initData; setValue does nothing while it is null.
     */
    private BaseQuickAdapter<TestBean, BaseViewHolder> adapter;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Chooses the rows, the colouring and the click map. It stays 0 unless setType is called, so
     * setType must run before initData to pick the second list.
     */
    private int type;

    @NonNull
    @Override
    public EditInformationPresenter createPresenter() {
        return new EditInformationPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_huiyuan_my_material_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only code 19 is handled, and its payload must be a LoginBean because it is cast without
        // a check; other codes are ignored.
        switch (eventCenter.getEventCode()) {
            case 19:
                setValue(((LoginBean) eventCenter.getEventData()).getData());
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        Log.e("tag", "wolailw");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows use item_my_material_layout. convert fills the name and description, then sets the
        // description colour and the row's click handler, both by type and position.
        adapter = new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_my_material_layout) {
            @Override
            protected void convert(BaseViewHolder helper, TestBean item) {
                helper.setText(R.id.textView141, item.getName())
                        .setText(R.id.textView142, item.getDes());
                //设置颜色
                if (type == 0){
                    // In the first list, row 1 is always grey; it is the row whose tap only shows
                    // a toast. The other rows start with the normal text colour.
                    if (helper.getAdapterPosition() == 1) {
                        helper.setTextColor(R.id.textView142, getResources().getColor(R.color.colorGray));
                    }else {
                        helper.setTextColor(R.id.textView142, getResources().getColor(R.color.text_color));
                        // Row 2 also turns grey when both verification flags equal 1, the same
                        // test that blocks editing it on tap. With either flag at 0, for example
                        // verification 1 and verifications 0, it keeps the normal colour.
                        if (UserInfoUtils.getUserInfo().getVerification() == 1 && UserInfoUtils.getUserInfo().getVerifications() == 1&& helper.getAdapterPosition() == 2){
                            helper.setTextColor(R.id.textView142, getResources().getColor(R.color.colorGray));
                        }
                    }
                }else{
                    // In the second list no row is greyed.
                    helper.setTextColor(R.id.textView142, getResources().getColor(R.color.text_color));
                }

                if (type == 0) {
                    // A new listener is set on every bind, replacing the one left from the view's
                    // previous row.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read when the tap happens, not when the row was
                            // bound, so a recycled view maps to its current row. Positions follow
                            // the order of the getData6 rows, and taps past 18 fall to default and
                            // do nothing.
                            switch (helper.getAdapterPosition()) {
                                case 0:
                                    //修改昵称
                                    Router.newIntent(getActivity()).to(HuiyuanUpdateNickNameActivity.class).launch();
                                    break;
                                case 1:
                                    //性别不可修改
                                    ToastUtils.showLongToast(getActivity(),getString(R.string.xingbiebukexiugai));
                                    break;
                                case 2:
                                    //出生日期
                                    if (UserInfoUtils.getUserInfo().getVerification() == 1 && UserInfoUtils.getUserInfo().getVerifications() == 1){
                                        //已经认证过的出生日期不可修改
                                        ToastUtils.showLongToast(getActivity(),getString(R.string.shengribukexiugai));
                                    }else {
                                        //出生日期
                                        getPresenter().editBornDate();
                                    }
                                    break;
                                // The showSelectDialog codes in this list are 2 to 12 and 22,
                                // while the second list uses 13 to 20 and 23, so no code is shared
                                // between the two lists.
                                case 3:
                                    //血型
                                    getPresenter().showSelectDialog(2);
                                    break;
                                case 4:
                                    //生肖
                                    getPresenter().showSelectDialog(3);
                                    break;
                                case 5:
                                    //所在省份
                                    getPresenter().showAreaDialog(1);
                                    break;
                                // The area and home city pickers are called with 1 here and with 2
                                // from the second list.
                                case 6:
                                    getPresenter().showHomeCityDialog(1);
                                    break;
                                case 7:
                                    //婚姻状况
                                    getPresenter().showSelectDialog(4);
                                    break;
                                case 8:
                                    //民族
                                    getPresenter().showSelectDialog(5);
                                    break;
                                case 9:
                                    //学历
                                    getPresenter().showSelectDialog(6);
                                    break;
                                case 10:
                                    //年收入
                                    getPresenter().showSelectDialog(7);
                                    break;
                                // Career is chosen on its own screen, which is opened with type 1.
                                case 11:
                                    //从事行业
                                    Router.newIntent(getActivity()).to(SelectCareerActivity.class).putInt("type", 1).launch();
                                    break;
                                case 12:
                                    //是否吸烟
                                    getPresenter().showSelectDialog(8);
                                    break;
                                case 13:
                                    //是否饮酒
                                    getPresenter().showSelectDialog(9);
                                    break;
                                case 14:
                                    //是否有房
                                    getPresenter().showSelectDialog(10);
                                    break;
                                case 15:
                                    //是否有车
                                    getPresenter().showSelectDialog(11);
                                    break;
                                case 16:
                                    //是否育有子女
                                    getPresenter().showSelectDialog(12);
                                    break;
                                case 17:
                                    //国籍
                                    getPresenter().nation();
                                    break;
                                case 18:
                                    //身高
                                    getPresenter().showSelectDialog(22);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }else {
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The second list maps its own positions, 0 to 13; taps past 13 fall
                            // to default and do nothing.
                            switch (helper.getAdapterPosition()) {
                                case 0:
                                    //国籍
                                    getPresenter().showSelectDialogTwo(1);
                                    break;
                                case 1:
                                    //民族选择
                                    getPresenter().showSelectDialogTwo(2);
                                    break;
                                case 2:
                                    //学历
                                    getPresenter().showSelectDialog(13);
                                    break;
                                case 3:
                                    //工作单位
                                    getPresenter().showSelectDialog(14);
                                    break;
                                case 4:
                                    //职业
                                    getPresenter().showSelectDialog(15);
                                    break;
                                case 5:
                                    //手机号
                                    getPresenter().showSelectDialogTwo(3);
                                    break;
                                case 6:
                                    // The same area picker as in the first list, called with 2
                                    // instead of 1.
                                    getPresenter().showAreaDialog(2);
                                    break;
                                case 7:
                                    getPresenter().showHomeCityDialog(2);
                                    break;
                                case 8:
                                    //年收入
                                    getPresenter().showSelectDialog(16);
                                    break;
                                case 9:
                                    //有房
                                    getPresenter().showSelectDialog(17);
                                    break;
                                case 10:
                                    //有车
                                    getPresenter().showSelectDialog(18);
                                    break;
                                case 11:
                                    getPresenter().showSelectDialog(19);
                                    break;
                                case 12:
                                    getPresenter().showSelectDialog(20);
                                    break;
                                case 13:
                                    //身高
                                    getPresenter().showSelectDialog(23);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }

            }
        };

        // The adapter is attached empty and then filled, so the rows show their template text
        // before any profile values arrive.
        mRecyclerView.setAdapter(adapter);

        // The same type test as in convert picks the rows. Changing type after this point makes
        // the colours and click maps stop matching the loaded rows.
        if (type == 0) {
            adapter.setNewData(Constant.getData6());
        } else {
            adapter.setNewData(Constant.getData7());
        }
        // The profile may have come before this page was made, and event 19 with it: the edit
        // screen's presenter holds it, so this page and its pickers take it from there.
        LoginBean early = ((HuiyuanEditInformationActivity) getActivity()).getPresenter().mLoginBean;
        // When nothing is held yet, the list keeps its template rows until event 19 arrives.
        if (EmptyUtils.isNotEmpty(early)) {
            // The presenter gets the same event first, as if event 19 had been delivered, and only
            // then does setValue fill the rows.
            getPresenter().onReceiverEvent(new EventCenter<>(19, early));
            setValue(early.getData());
        }

    }


    /**
     * Must be called before initData. A later change alters colours and click maps on the next
     * bind, but not the rows already loaded.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setValue(LoginBean.DataBean value) {
        // Skipped before initData has created the adapter and when the profile data is empty, so
        // an event 19 that comes before initData changes nothing here.
        if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isNotEmpty(value)) {
            // The adapter's own list goes to the presenter, with setNewData for type 0 and
            // setNewDataSpouse otherwise. setNewData is then called with that same list to redraw
            // the rows.
            List<TestBean> data = adapter.getData();
            if (type == 0) {
                getPresenter().setNewData(data, value);
            } else {
                getPresenter().setNewDataSpouse(data, value);
            }
            adapter.setNewData(data);
        }
    }
}
