/*
 * Shows the wallet screen. The base MVP fragment gets an AmountPresenter and the
 * fragment_money_layout id. Views are bound after the base class builds the view and unbound when
 * it is destroyed. The one active control, textView46, answers a tap with a toast. The
 * first-visible, listener, data and event hooks are left empty, and event bus registration is
 * declined.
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
import com.android.huiyuan.port.meigui.AmountView;
import com.android.huiyuan.presenter.meigui.AmountPresenter;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;

/**
 * 钱包
 */
public class MoneyFrament extends MvpFragment<AmountView, AmountPresenter> implements AmountView {
    @BindView(R.id.textView31)
    TextView mTextView31;
    @BindView(R.id.textView32)
    TextView mTextView32;
    @BindView(R.id.textView37)
    TextView mTextView37;
    @BindView(R.id.textView39)
    TextView mTextView39;
    @BindView(R.id.textView40)
    TextView mTextView40;
    @BindView(R.id.textView41)
    TextView mTextView41;
    @BindView(R.id.textView42)
    TextView mTextView42;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.textView46)
    TextView mTextView46;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * Set in onCreateView and used in onDestroyView; it stays null until the view has been
     * created.
     */
    Unbinder unbinder;

    @NonNull
    @Override
    public AmountPresenter createPresenter() {
        return new AmountPresenter();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_money_layout;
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
    protected void initData() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Reported as false, matching the empty onReceiverEvent above.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind finds MoneyFrament_ViewBinding for this class and fills the @BindView
        // fields from the view that the base class returned. It must follow super.onCreateView,
        // because only then does that view exist.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound fields and the click listener. It relies on
        // onCreateView having set unbinder, and a second unbind throws from the binding.
        unbinder.unbind();
    }


    @OnClick(R.id.textView46)
    public void onViewClicked() {
        // A long toast with R.string.kaifazhong is the tap's only effect.
        ToastUtils.showLongToast(getActivity(), getString(R.string.kaifazhong));
    }
}
