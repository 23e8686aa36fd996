/*
 * Holds the home header's views, which ButterKnife fills into the annotated fields, and turns taps
 * on four entries into navigation. Each entry has an image and a text label that lead to the same
 * screen: search fellows, workplace fellows, nearby people, or offline activities. The click
 * method is wired to all eight views, and a switch on the view id picks the target. The getters
 * and setters expose the bound views so other code can read or replace them. The stored context is
 * used to start the screens.
 */
package com.android.huiyuan.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanNearbyPeopleActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanOfflineActivityActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSearchFellowActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanSearchWorkplaceFellowActivity;
import com.base.library.util.router.Router;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeHeaderViewHolder {
    /**
     * Each annotated field must exist in the header layout with a matching type, or binding in the
     * constructor fails.
     */
    @BindView(R.id.imageView15)
    ImageView mImageView15;
    @BindView(R.id.textView104)
    TextView mTextView104;
    @BindView(R.id.imageView16)
    ImageView mImageView16;
    @BindView(R.id.imageView17)
    ImageView mImageView17;
    @BindView(R.id.imageView18)
    ImageView mImageView18;
    @BindView(R.id.textView105)
    TextView mTextView105;
    @BindView(R.id.textView106)
    TextView mTextView106;
    @BindView(R.id.textView107)
    TextView mTextView107;
    @BindView(R.id.null_tv)
    TextView null_tv;

    /**
     * Bound like the other views, but given no click handler here. Callers reach it through
     * getBannerNormal to set its pages.
     */
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;

    public MZBannerView getBannerNormal() {
        return bannerNormal;
    }

    public void setBannerNormal(MZBannerView bannerNormal) {
        this.bannerNormal = bannerNormal;
    }

    public ImageView getImageView15() {
        return mImageView15;
    }

    public void setImageView15(ImageView imageView15) {
        mImageView15 = imageView15;
    }

    public TextView getTextView104() {
        return mTextView104;
    }

    public TextView getNull_tv() {
        return null_tv;
    }

    public void setNull_tv(TextView null_tv) {
        this.null_tv = null_tv;
    }

    public Context getContext() {
        return mContext;
    }

    public void setTextView104(TextView textView104) {
        mTextView104 = textView104;
    }

    public ImageView getImageView16() {
        return mImageView16;
    }

    public void setImageView16(ImageView imageView16) {
        mImageView16 = imageView16;
    }

    public ImageView getImageView17() {
        return mImageView17;
    }

    public void setImageView17(ImageView imageView17) {
        mImageView17 = imageView17;
    }

    public ImageView getImageView18() {
        return mImageView18;
    }

    public void setImageView18(ImageView imageView18) {
        mImageView18 = imageView18;
    }

    public TextView getTextView105() {
        return mTextView105;
    }

    public void setTextView105(TextView textView105) {
        mTextView105 = textView105;
    }

    public TextView getTextView106() {
        return mTextView106;
    }

    public void setTextView106(TextView textView106) {
        mTextView106 = textView106;
    }

    public TextView getTextView107() {
        return mTextView107;
    }

    public void setTextView107(TextView textView107) {
        mTextView107 = textView107;
    }

    //上下文
    private final Context mContext;

    /**
     * ButterKnife.bind fills the annotated fields and attaches onViewClick, and the context is
     * stored right after. The view must contain every bound id.
     */
    public HomeHeaderViewHolder(final View view, Context context) {
        ButterKnife.bind(this, view);
        this.mContext = context;
    }

    @OnClick({R.id.imageView15, R.id.textView104, R.id.imageView16, R.id.imageView17, R.id.imageView18, R.id.textView105, R.id.textView106, R.id.textView107})
    public void onViewClick(final View view) {

        // Each image case has no break, so it falls through into its text label's case. Image and
        // label therefore always run the same action.
        switch (view.getId()) {
            case R.id.imageView15:
                //找老乡
            case R.id.textView104:
                // The context is cast to Activity here, so a context that is not an Activity
                // throws ClassCastException when this entry is tapped. The other three screens
                // take the plain context.
                Router.newIntent((Activity) mContext)
                        .to(HuiyuanSearchFellowActivity.class)
                        .launch();
                break;
            case R.id.imageView16:
                //职场老乡
            case R.id.textView105:
                HuiyuanSearchWorkplaceFellowActivity.getInstance(mContext);
                break;
            case R.id.imageView17:
                //附近的人
            case R.id.textView106:
                HuiyuanNearbyPeopleActivity.getInstance(mContext);
                break;
            case R.id.imageView18:
                //线下
            case R.id.textView107:
                HuiyuanOfflineActivityActivity.getInstance(mContext);
                break;
        }

    }
}
