/*
 * Binds a two-row friend profile list: a header row with avatar, name, status badges, city, age
 * and a four-column photo grid, and a footer row with monologue, dynamic count, the latest
 * dynamic's images and video cover, ID and three tag flows. The row's view type picks which branch
 * of convert fills it, and both branches read the same user info from the TestBean. Every
 * clickable view is wired to one shared listener from setHuiyuanMyOnClickListener. The hosting
 * activity's presenter fills the tag flows, so the adapter keeps a typed reference to that
 * activity.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyAlumActivity;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.android.huiyuan.wight.ExpandTextView;
import com.android.huiyuan.wight.FlowLayout;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class FriendDetailacAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {

    /**
     * Item type header view
     */
    public static final int ITEM_TYPE_HEAD = 0;
    /**
     * Item type one view
     */
    public static final int ITEM_TYPE_JOIN_ONE = 1;
    /**
     * Photo-grid adapter for the header row; it is replaced by a new instance each time the header
     * is bound.
     */
    private BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> mQuickAdapter;
    /**
     * Holds the header's R.id.imageView from the most recent header bind; only the header branch
     * assigns it, so it stays null until a header row has been bound.
     */
    private ImageView mImageView;

    /**
     * Returns the header image view captured during binding, or null before any header bind.
     */
    public ImageView getImageView() {
        return mImageView;
    }

    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;

    /**
     * Set this before rows are bound: each setOnClickListener call passes the listener reference
     * current at bind time, so views bound earlier keep the old listener (or null) until they
     * rebind.
     */
    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        this.mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    /**
     * Needed for its presenter, which fills the footer's tag flow layouts.
     */
    private final HuiyuanFriendDetailActivity mDetailActivity;

    /**
     * The activity must be a HuiyuanFriendDetailActivity or the cast throws ClassCastException.
     * Each registered type maps a row type to its layout: type 0 to the header layout, type 1 to
     * the footer layout.
     */
    public FriendDetailacAdapter(List<TestBean> data, Activity activity) {
        super(data);
        mDetailActivity = (HuiyuanFriendDetailActivity) activity;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_friend_detail_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_friend_detail_footer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        // Rows whose view type is neither constant match no case and are left unbound.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                helper.setOnClickListener(R.id.constraintLayout1, mHuiyuanMyOnClickListener);
                // Captured on every header bind so getImageView exposes the currently bound header
                // view.
                mImageView = helper.getView(R.id.imageView);
                // Text and badge fields are filled only when user info is present; the photo grid
                // below reads the user info regardless.
                if (EmptyUtils.isNotEmpty(item.getUserinfo())) {
                    setUserInfoValue(helper, item.getUserinfo());
                }
                RecyclerView view = helper.getView(R.id.recyclerView4);
                helper.setOnClickListener(R.id.imageView41, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView42, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView168, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView169, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.roundRectImageView14, mHuiyuanMyOnClickListener);
                // Disabling nested scrolling lets the inner grid scroll with the outer list
                // instead of on its own.
                view.setNestedScrollingEnabled(false);
                view.setLayoutManager(new GridLayoutManager(mContext, 4));
                // Each photo cell loads its image; clicking any cell opens the album screen for
                // this user's id.
                mQuickAdapter = new BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder>
                        (R.layout.item_home_tab_diantai_list_item_layout, item.getUserinfo().getPhotos_images()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, LoginBean.DataBean.PhotosImagesBean photo) {
                        RoundRectImageView roundRectImageView = helper.getView(R.id.banner_image);
                        GlideUtils.with().load(photo.getImage()).into(roundRectImageView);
                        // Position 3 is the fourth and last cell of the first row in the
                        // four-column grid; it gets an overlay with the total photo count, e.g.
                        // photos_num 12 shows "+12", and every other cell hides that overlay.
                        if (helper.getAdapterPosition() == 3) {
                            helper.setVisible(R.id.text, true);
                            helper.setText(R.id.text, "+" + item.getUserinfo().getPhotos_num());
                        } else {
                            helper.setVisible(R.id.text, false);
                        }
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HuiyuanMyAlumActivity.getInstance(mContext, item.getUserinfo().getId());
                            }
                        });

                    }
                };
                view.setAdapter(mQuickAdapter);
                break;
            case ITEM_TYPE_JOIN_ONE:
                helper.setOnClickListener(R.id.textView173, mHuiyuanMyOnClickListener);
                ExpandTextView textView = helper.getView(R.id.textView177);
                // The monologue block is hidden entirely when the text is empty rather than shown
                // blank.
                if (EmptyUtils.isNotEmpty(item.getUserinfo().getMonologue())) {
                    helper.setVisible(R.id.my_monologue_ll, true);
                    textView.setText(item.getUserinfo().getMonologue());
                } else {
                    helper.setVisible(R.id.my_monologue_ll, false);
                }
                // A count of 0 shows the "no dynamic" string; any other count is shown as its
                // number, e.g. 5 becomes "5".
                helper.setText(R.id.textView173, item.getUserinfo().getDynamic_num() == 0 ? mContext.getString(R.string.not_dynamic)
                        : String.valueOf(item.getUserinfo().getDynamic_num()));


                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Stays null when the user has no dynamic, so the image grid gets no list in that
                // case.
                List<String> strings = null;
                if (EmptyUtils.isNotEmpty(item.getUserinfo().getDynamic()))
                    strings = item.getUserinfo().getDynamic().getImage();
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab_diantai_list_item_layout, strings) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        ImageView imageView = helper.getView(R.id.banner_image);
                        GlideUtils.with(mContext).load(item).into(imageView);
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The pager receives this grid's whole image list, the clicked
                                // index and the clicked cell's measured size, e.g. tapping the
                                // second cell passes index 1.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(mContext, getData(), helper.getAdapterPosition(), imageSize);
                            }
                        });
                    }
                });
                RoundRectImageView imageView = helper.getView(R.id.imageView);
                // The video cover and play icon are shown together, only when a dynamic exists and
                // carries a video value; Glide loads the cover at a fixed 500 by 500.
                if (EmptyUtils.isNotEmpty(item.getUserinfo().getDynamic()) && EmptyUtils.isNotEmpty(item.getUserinfo().getDynamic().getVedio())) {
                    GlideUtils.with().load(item.getUserinfo().getDynamic().getVedio()).override(500, 500).into(imageView);
                    helper.setVisible(R.id.imageView, true);
                    helper.setVisible(R.id.paly_iv, true);
                } else {
                    helper.setVisible(R.id.imageView, false);
                    helper.setVisible(R.id.paly_iv, false);
                }
                helper.setText(R.id.textView174, EmptyUtils.isNotEmpty(item.getUserinfo().getDynamic()) ? item.getUserinfo().getDynamic().getContent() : "");
                helper.setOnClickListener(R.id.imageView, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.paly_iv, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView44, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView45, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView172, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView175, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.report_tv, mHuiyuanMyOnClickListener);
                helper.setText(R.id.textView176, "(ID :" + item.getUserinfo().getId() + ")");
                FlowLayout oneFlow = helper.getView(R.id.flow_view);
                FlowLayout twoFlow = helper.getView(R.id.flow_view_1);
                FlowLayout threeFlow = helper.getView(R.id.flow_view_2);
                // The first and third flows use the same pink color, the second uses light blue;
                // each gets its own list from the user info.
                mDetailActivity.getPresenter().setHostoryViews(oneFlow, item.getUserinfo().getOne_list(), R.color.fenhong);
                mDetailActivity.getPresenter().setHostoryViews(twoFlow, item.getUserinfo().getTwo_list(), R.color.color_blue_10_qian);
                mDetailActivity.getPresenter().setHostoryViews(threeFlow, item.getUserinfo().getThree_list(), R.color.fenhong);

                break;
        }
    }

    /**
     * Fills the header's profile fields from one user record; the verification flags drive both
     * badge visibility and the certification icons further down.
     */
    private void setUserInfoValue(BaseViewHolder helper, LoginBean.DataBean userinfo) {

        RoundRectImageView rounadView = helper.getView(R.id.roundRectImageView14);
        GlideUtils.with().load(userinfo.getAvatar()).into(rounadView);
        helper.setText(R.id.textView163, EmptyUtils.isNotEmpty(userinfo.getNickname()) ?
                userinfo.getNickname() : mContext.getString(R.string.unfilled))
                .setText(R.id.textView162, "1".equals(userinfo.getOnline()) ?
                        mContext.getString(R.string.current_online) : mContext.getString(R.string.dangqianbuzaixian));

        // verification == 1 shows imageView39 and later picks the certified icon for imageView41;
        // verifications does the same for imageView38 and imageView42.
        if (userinfo.getVerification() == 1) {
            helper.setVisible(R.id.imageView39, true);
        } else {
            helper.setVisible(R.id.imageView39, false);
        }
        if (userinfo.getVerifications() == 1) {
            helper.setVisible(R.id.imageView38, true);
        } else {
            helper.setVisible(R.id.imageView38, false);
        }
        // The live block, which is also a click target, is visible only while live_status is 1.
        if (userinfo.getLive_status() == 1) {
            helper.setVisible(R.id.constraintLayout1, true);
        } else {
            helper.setVisible(R.id.constraintLayout1, false);
        }
        // The viewer count is prefixed to a fixed suffix, e.g. 7 gives "7在观看视频".
        helper.setText(R.id.textView171, userinfo.getCounts() + "在观看视频");
        if (EmptyUtils.isNotEmpty(userinfo.getWorkcity())) {
            // Shows the segment between the first and second slash, e.g. "a/b/c" gives i = 1, i1 =
            // 3 and substring(2, 3) = "b". Age is set only inside this branch, so it stays unset
            // when the city is empty.
            int i = userinfo.getWorkcity().indexOf("/");
            String string = userinfo.getWorkcity();
            int i1 = string.indexOf("/", i + 1);
            helper.setText(R.id.textView165, userinfo.getWorkcity().substring(i + 1, i1))
                    .setText(R.id.textView166, userinfo.getAge() + mContext.getString(R.string.sui));
        }
        // Gender 1 uses the male icon; every other value, including 0, falls back to the female
        // icon.
        if (userinfo.getGender() == 1) {
            helper.setImageResource(R.id.imageView40, R.drawable.xingbienan_xiangqing);
        } else {
            helper.setImageResource(R.id.imageView40, R.drawable.xingbienv_xiangqing);
        }
        if (userinfo.getIs_attention() == 1) {
            helper.setText(R.id.textView167, mContext.getString(R.string.foused));
        } else {
            helper.setText(R.id.textView167, mContext.getString(R.string.fouse));
        }

        helper.setOnClickListener(R.id.textView167, mHuiyuanMyOnClickListener);
        // These icons repeat the verification checks above, so a user counts as certified only
        // when the flag is exactly 1.
        if (userinfo.getVerification() == 1) {
            helper.setImageResource(R.id.imageView41, R.drawable.shimingrenzheng_yirenzheng);
        } else {
            helper.setImageResource(R.id.imageView41, R.drawable.shimingrenzheng_weirenzheng);
        }
        if (userinfo.getVerifications() == 1) {
            helper.setImageResource(R.id.imageView42, R.drawable.renlianrenzheng_yirenzheng);
        } else {
            helper.setImageResource(R.id.imageView42, R.drawable.renlianrenzheng_weirenzheng);
        }

    }


}
