/*
 * Shows a gold-amount screen inflated from fragment_gold_layout, where two clickable texts each
 * show the kaifazhong toast. onCreateView binds the views after the base class inflates the
 * layout, and onDestroyView releases them. The other lifecycle hooks are empty,
 * getLoadingTargeView returns null and isRegisterEventBus returns false.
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

public class GoldFragment extends MvpFragment<AmountView, AmountPresenter> implements AmountView {
    /**
     * Set in onCreateView and released in onDestroyView. The two calls must stay paired, because
     * unbinding twice throws IllegalStateException.
     */
    Unbinder unbinder;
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
    @BindView(R.id.textView47)
    TextView mTextView47;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.textView45)
    TextView mTextView45;

    @NonNull
    @Override
    public AmountPresenter createPresenter() {
        return new AmountPresenter();
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_gold_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view, which must exist before the fields can be
        // bound to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initListener() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // After unbind, every bound view field is null, so no view may be used once this method
        // returns.
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * Both ids show the same long toast built from the kaifazhong string, kept as separate cases
     * in the switch.
     */
    @OnClick({R.id.textView45, R.id.textView46})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView45:
                ToastUtils.showLongToast(getActivity(), getString(R.string.kaifazhong));
                break;
            case R.id.textView46:
                ToastUtils.showLongToast(getActivity(), getString(R.string.kaifazhong));
                break;
        }
    }
}
