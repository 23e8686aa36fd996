/*
 * Shows four message summary rows, each with a count badge, latest content and a date, and opens a
 * separate activity when a row is tapped. Views are bound with ButterKnife in onCreateView and
 * released in onDestroyView, so the text fields are usable only between those two calls. Each
 * onResume, and each bus event with code 17, asks the presenter's datingInform for fresh data.
 * getMessage writes a SystemMessageBean into the rows.
 */
package com.android.huiyuan.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.huiyuan.R;
import com.android.huiyuan.base.MvpFragment;
import com.android.huiyuan.bean.SystemMessageBean;
import com.android.huiyuan.port.meigui.HomeView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.rose.CommentMessageActivity;
import com.android.huiyuan.view.activity.rose.DatingMessageActivity;
import com.android.huiyuan.view.activity.rose.LookApplicationActivity;
import com.android.huiyuan.view.activity.rose.MeiguiYuanMessageActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;

public class SystemMessageFragment extends MvpFragment<HomeView, HomePresenter> implements HomeView {

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it; calling unbind
     * a second time throws.
     */
    Unbinder unbinder;
    @BindView(R.id.roundRectImageView2)
    RoundRectImageView mRoundRectImageView2;
    @BindView(R.id.textView12)
    TextView mTextView12;
    @BindView(R.id.textView13)
    TextView mTextView13;
    @BindView(R.id.textView17)
    TextView mTextView17;
    @BindView(R.id.constraintLayout_1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.roundRectImageView3)
    RoundRectImageView mRoundRectImageView3;
    @BindView(R.id.textView15)
    TextView mTextView15;
    @BindView(R.id.textView14)
    TextView mTextView14;
    @BindView(R.id.constraintLayout_2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.textView53)
    TextView mTextView53;
    @BindView(R.id.textView54)
    TextView mTextView54;
    @BindView(R.id.textView55)
    TextView mTextView55;
    @BindView(R.id.roundRectImageView4)
    RoundRectImageView mRoundRectImageView4;
    @BindView(R.id.textView19)
    TextView mTextView19;
    @BindView(R.id.textView20)
    TextView mTextView20;
    @BindView(R.id.roundRectImageView5)
    RoundRectImageView mRoundRectImageView5;
    @BindView(R.id.textView21)
    TextView mTextView21;
    @BindView(R.id.textView22)
    TextView mTextView22;
    @BindView(R.id.roundRectImageView6)
    RoundRectImageView mRoundRectImageView6;
    @BindView(R.id.textView23)
    TextView mTextView23;
    @BindView(R.id.textView24)
    TextView mTextView24;
    @BindView(R.id.constraintLayout_3)
    ConstraintLayout mConstraintLayout3;
    @BindView(R.id.roundRectImageView7)
    RoundRectImageView mRoundRectImageView7;
    @BindView(R.id.textView25)
    TextView mTextView25;
    @BindView(R.id.textView26)
    TextView mTextView26;
    @BindView(R.id.constraintLayout_4)
    ConstraintLayout mConstraintLayout4;
    @BindView(R.id.textView60)
    TextView mTextView60;
    @BindView(R.id.textView61)
    TextView mTextView61;
    @BindView(R.id.textView62)
    TextView mTextView62;
    @BindView(R.id.textView56)
    TextView mTextView56;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_fragment_home_tab_system_message_layout;
    }

    /**
     * Returns null, so no view is designated as the loading target.
     */
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Reloads the same data that onResume loads, so the summaries update while the fragment
        // stays on screen.
        if (17 == eventCenter.getEventCode()) {
            getPresenter().datingInform();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding must happen on that returned view before
        // any bound field is touched.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the summaries are reloaded
        // after any activity opened from here is closed.
        getPresenter().datingInform();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields and click listeners; getMessage must not run after this point,
        // because its views would be null.
        unbinder.unbind();
    }

    @OnClick({R.id.constraintLayout_1, R.id.constraintLayout_2, R.id.constraintLayout_3, R.id.constraintLayout_4})
    public void onViewClicked(View view) {
        // Each of the four containers opens its own activity; any other id does nothing.
        switch (view.getId()) {
            case R.id.constraintLayout_1:
                Router.newIntent(getActivity())
                        .to(DatingMessageActivity.class)
                        .launch();
                break;
            case R.id.constraintLayout_2:
                Router.newIntent(getActivity())
                        .to(MeiguiYuanMessageActivity.class)
                        .launch();
                break;
            case R.id.constraintLayout_3:
                Router.newIntent(getActivity())
                        .to(LookApplicationActivity.class)
                        .launch();
                break;
            case R.id.constraintLayout_4:
                Router.newIntent(getActivity())
                        .to(CommentMessageActivity.class)
                        .launch();
                break;
        }
    }

    public void getMessage(SystemMessageBean bean) {
        // Each of the four blocks is skipped when its section is empty, which leaves that row's
        // previous text in place. The badge is hidden only when the count is 0, but its text is
        // still set. So a count of 3 gives a visible badge reading "3", and a count of 0 gives a
        // hidden badge reading "0".
        if (EmptyUtils.isNotEmpty(bean.getData().getRadio_messages())) {
            if (bean.getData().getRadio_messages().getNum() == 0) {
                mTextView53.setVisibility(View.GONE);
            } else {
                mTextView53.setVisibility(View.VISIBLE);
            }
            // Appending an empty string turns the int count into text; setText with a bare int
            // would be read as a resource id.
            mTextView53.setText(bean.getData().getRadio_messages().getNum() + "");
            mTextView13.setText(bean.getData().getRadio_messages().getContent());
            mTextView17.setText(bean.getData().getRadio_messages().getDate());
        }
        // System messages follow the same pattern, with badge mTextView54, content mTextView60 and
        // date mTextView14.
        if (EmptyUtils.isNotEmpty(bean.getData().getSystem_messages())) {
            if (bean.getData().getSystem_messages().getNum() == 0) {
                mTextView54.setVisibility(View.GONE);
            } else {
                mTextView54.setVisibility(View.VISIBLE);
            }
            mTextView54.setText(bean.getData().getSystem_messages().getNum() + "");
            mTextView60.setText(bean.getData().getSystem_messages().getContent());
            mTextView14.setText(bean.getData().getSystem_messages().getDate());
        }
        // Applications use badge mTextView55, content mTextView61 and date mTextView24.
        if (EmptyUtils.isNotEmpty(bean.getData().getApply_messages())) {
            if (bean.getData().getApply_messages().getNum() == 0) {
                mTextView55.setVisibility(View.GONE);
            } else {
                mTextView55.setVisibility(View.VISIBLE);
            }
            mTextView55.setText(bean.getData().getApply_messages().getNum() + "");
            mTextView61.setText(bean.getData().getApply_messages().getContent());
            mTextView24.setText(bean.getData().getApply_messages().getDate());
        }
        // Comment notices use badge mTextView56, content mTextView62 and date mTextView26.
        if (EmptyUtils.isNotEmpty(bean.getData().getComments_notice())) {
            if (bean.getData().getComments_notice().getNum() == 0) {
                mTextView56.setVisibility(View.GONE);
            } else {
                mTextView56.setVisibility(View.VISIBLE);
            }
            mTextView56.setText(bean.getData().getComments_notice().getNum() + "");
            mTextView62.setText(bean.getData().getComments_notice().getContent());
            mTextView26.setText(bean.getData().getComments_notice().getDate());
        }
    }

}
