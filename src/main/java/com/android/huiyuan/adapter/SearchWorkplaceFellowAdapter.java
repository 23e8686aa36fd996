/*
 * Shows a workplace search screen as one list: a filter header row followed by member rows, with
 * each item's reported type choosing the header or member layout registered in the constructor.
 * The header carries two groups of place filters, the plain province to street fields and the O_
 * province, city and county fields, plus the age, height, education, marriage and income filters.
 * Every empty filter shows the buxian string, and every filter tap goes to one shared
 * HuiyuanMyOnClickListener. Member rows show the profile, badges and a four-column photo grid, and
 * a tap opens HuiyuanFriendDetailActivity with the member's id.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchWorkplaceFellowAdapter extends BaseMultiItemQuickAdapter<HomeListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Used only to start the detail-screen launch from a member row.
     */
    private final Activity mActivity;
    /**
     * Type keys compared with the view type in convert: 0 is the filter header and 1 is a member
     * row.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;

    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;
    /**
     * Stays null until the header row is first bound, so callers of getImageView must handle null;
     * every header bind replaces it with the current view.
     */
    private ImageView mImageView;

    /**
     * The header copies this reference into its views when it binds. A listener set afterwards
     * does not reach the header until that row is bound again.
     */
    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public SearchWorkplaceFellowAdapter(List<HomeListBean.DataBeanX.DataBean> data, Activity activity) {
        super(data);
        mActivity = activity;

        addItemType(ITEM_TYPE_HEAD, R.layout.item_search_workplace_fellow_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_huiyuan_home_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBeanX.DataBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:

                // The header's image view is stored here each time the header binds, for the host
                // to reach through getImageView.
                mImageView = helper.getView(R.id.imageView);

                // Thirteen views share one listener, including the three O_ place labels
                // textView156 to textView158; the listener must tell taps apart by the view passed
                // to it.
                helper.setOnClickListener(R.id.textView150, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView152, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView151, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView153, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView156, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView157, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView158, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.layout_1, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.layout_2, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.layout_3, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.layout_4, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.layout_5, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.start_search_tv, mHuiyuanMyOnClickListener);

                // Every label uses the buxian string for a null or empty value. So with O_city
                // empty and O_province set, textView156 shows the province and textView157 shows
                // buxian.
                helper.setText(R.id.textView150, EmptyUtils.isNotEmpty(item.getProvince()) ? item.getProvince() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView151, EmptyUtils.isNotEmpty(item.getCity()) ? item.getCity() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView152, EmptyUtils.isNotEmpty(item.getCounty()) ? item.getCounty() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView153, EmptyUtils.isNotEmpty(item.getStreet()) ? item.getStreet() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView156, EmptyUtils.isNotEmpty(item.getO_province()) ? item.getO_province() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView157, EmptyUtils.isNotEmpty(item.getO_city()) ? item.getO_city() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView158, EmptyUtils.isNotEmpty(item.getO_county()) ? item.getO_county() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView1, EmptyUtils.isNotEmpty(item.getAge_interval()) ? item.getAge_interval() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView2, EmptyUtils.isNotEmpty(item.getHeight_interval()) ? item.getHeight_interval() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView3, EmptyUtils.isNotEmpty(item.getEducation()) ? item.getEducation() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView4, EmptyUtils.isNotEmpty(item.getMarry_status()) ? item.getMarry_status() : mContext.getString(R.string.buxian))
                        .setText(R.id.textView5, EmptyUtils.isNotEmpty(item.getIncome()) ? item.getIncome() : mContext.getString(R.string.buxian));
                break;
            case ITEM_TYPE_JOIN_ONE:

                setuserinfo(helper, item);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // The layout manager and thumbnail adapter are rebuilt on each bind, so a recycled
                // row starts with no thumbnails from the member it showed before.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler is replaced on each bind, so the id sent under the "id" key
                        // is always that of the member the row shows now.
                        Router.newIntent(mActivity).to(HuiyuanFriendDetailActivity.class).putInt("id", item.getId()).launch();
                    }
                });

                BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder>(R.layout.item_item_huiyuan_home_layout) {
                    @Override
                    protected void convert(BaseViewHolder photoHelper, LoginBean.DataBean.PhotosImagesBean photo) {
                        // Each thumbnail loads its own image URL; the count label below reads
                        // photos_num from the outer member bean that this adapter captures.
                        RoundRectImageView roundRectImageView = photoHelper.getView(R.id.imageView20);
                        GlideUtils.with().load(photo.getImage()).into(roundRectImageView);
                        // the fourth thumbnail shows the total photo count
                        if (photoHelper.getAdapterPosition() == 3) {
                            // Adapter positions start at 0, so position 3 is the fourth cell; a
                            // member with 12 photos shows "+12" there.
                            photoHelper.setVisible(R.id.text, true);
                            photoHelper.setText(R.id.text, "+" + item.getPhotos_num());
                        } else {
                            // All other cells hide the label, because recycled cells keep whatever
                            // they showed before.
                            photoHelper.setVisible(R.id.text, false);
                        }

                    }
                };
                recyclerView.setAdapter(baseQuickAdapter);

                // A null or empty photo list leaves the grid bound to an empty list, so the row
                // shows no thumbnails.
                if (EmptyUtils.isNotEmpty(item.getPhotos_images()) && EmptyUtils.isNotEmpty(baseQuickAdapter)) {
                    baseQuickAdapter.setNewData(item.getPhotos_images());
                } else {
                    baseQuickAdapter.setNewData(new ArrayList<>());
                }
                break;
        }
    }

    /**
     * Skips everything for a null item; otherwise it fills the name, place, age, education, job,
     * height, income, monologue and distance text, then the badges, the avatar and the monologue
     * block.
     */
    private void setuserinfo(BaseViewHolder helper, HomeListBean.DataBeanX.DataBean item) {
        if (EmptyUtils.isNotEmpty(item)) {
            // An empty nickname shows the zanwunicheng string, and an empty profession shows
            // zanwushuju. Slashes are removed from work city and home city, so "Sichuan/Chengdu"
            // becomes "SichuanChengdu". Age 28 shows as "28" followed by the sui text. The
            // distance appears only when lat is set, for example 1200 shows 距你1200m; otherwise the
            // line is blank.
            helper.setText(R.id.textView109, EmptyUtils.isEmpty(item.getNickname()) ? mContext.getString(R.string.zanwunicheng) : item.getNickname())
                    .setText(R.id.textView111, item.getWorkcity().replaceAll("/", ""))
                    .setText(R.id.textView113, item.getAge() + mContext.getString(R.string.sui))
                    .setText(R.id.textView115, item.getEducation())
                    .setText(R.id.textView117, item.getHometowncity().replaceAll("/", ""))
                    .setText(R.id.textView118, EmptyUtils.isNotEmpty(item.getProfessional()) ? item.getProfessional() : mContext.getString(R.string.zanwushuju))
                    .setText(R.id.textView119, item.getHeight() + "cm")
                    .setText(R.id.textView120, item.getIncome())
                    .setText(R.id.textView121, item.getMonologue())
                    .setText(R.id.textView110,  !EmptyUtils.isEmpty( item.getLat()) ? "距你" + item.getDistance() + "m" : "");
            RoundRectImageView roundRectImageView = helper.getView(R.id.imageView19);

            // textView122 is hidden only for live_status 0 and shown for any other value, unlike
            // the three badges below, which each need a value of exactly 1.
            if (item.getLive_status() == 0) {
                helper.setVisible(R.id.textView122, false);
            } else {
                helper.setVisible(R.id.textView122, true);
            }
            if (item.getIs_vip() == 1) {
                helper.setVisible(R.id.imageView21, true);
            } else {
                helper.setVisible(R.id.imageView21, false);
            }
            if (item.getVerifications() == 1) {
                helper.setVisible(R.id.imageView22, true);
            } else {
                helper.setVisible(R.id.imageView22, false);
            }
            if (item.getVerification() == 1) {
                helper.setVisible(R.id.imageView23, true);
            } else {
                helper.setVisible(R.id.imageView23, false);
            }

            // The avatar is loaded after the badges are set, into the imageView19 view found
            // above.
            GlideUtils.with().load(item.getAvatar()).into(roundRectImageView);
            // The monologue container is visible only when the monologue text is not empty.
            if (EmptyUtils.isNotEmpty(item.getMonologue())) {
                helper.setVisible(R.id.constraintLayout3, true);
            } else {
                helper.setVisible(R.id.constraintLayout3, false);
            }
        }
    }
}
