/*
 * Binds member profile cards for a home list. setuserinfo fills the text fields, badges and
 * avatar. convert then attaches a row tap that opens HuiyuanFriendDetailActivity with the member
 * id, and builds a new four-column photo strip for that card. The fourth photo cell carries a "+N"
 * overlay built from the member's total photo count.
 */
package com.android.huiyuan.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.HomeListBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.utils.MyMathUtil;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanFriendDetailActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;

/**
 * @desc HuiyuanHomeAdapter
 */
public class HuiyuanHomeAdapter extends BaseQuickAdapter<HomeListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * The context the Router starts the friend detail screen from.
     */
    private final FragmentActivity mFragmentActivity;
    /**
     * Overwritten on every bind, so it only ever holds the adapter of the card bound most
     * recently.
     */
    private BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> mAlbumAdapter;

    public HuiyuanHomeAdapter(FragmentActivity mFragmentActivity) {
        super(R.layout.item_huiyuan_home_layout);
        this.mFragmentActivity = mFragmentActivity;

    }

    /**
     * Profile fields are set first. The grid gets a new four-column layout manager and a new
     * adapter on each bind, so recycled cards never show another member's photos.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeListBean.DataBeanX.DataBean item) {
        setuserinfo(helper, item);
        RecyclerView mAlbumRecylerview = helper.getView(R.id.recyclerView);
        mAlbumRecylerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The whole card opens the detail screen. The id comes from the item captured in this
        // bind, passed under the key "id".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(mFragmentActivity).to(HuiyuanFriendDetailActivity.class)
                        .putInt("id", item.getId())
                        .launch();
            }
        });
        //相册图片
        mAlbumAdapter = new BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder>(R.layout.item_item_huiyuan_home_layout) {
            // Binds one photo cell. It reads item from the enclosing bind to get the member's
            // total photo count.
            @Override
            protected void convert(final BaseViewHolder helper, LoginBean.DataBean.PhotosImagesBean bean) {
                RoundRectImageView view = helper.getView(R.id.imageView20);
                GlideUtils.with().load(bean.getImage()).into(view);
                // Only adapter position 3, the fourth cell and the last one in the first row of
                // four, shows the overlay. For example, photos_num 12 gives "+12". Every other
                // cell hides the overlay explicitly, because cells are recycled.
                if (helper.getAdapterPosition() == 3) {
                    helper.setVisible(R.id.text, true);
                    helper.setText(R.id.text, "+" + item.getPhotos_num());
                } else {
                    helper.setVisible(R.id.text, false);
                }

            }

        };
        mAlbumRecylerview.setAdapter(mAlbumAdapter);
        // An empty photo list is passed when the member has no photos, so the grid shows nothing
        // instead of stale cells.
        if (EmptyUtils.isNotEmpty(item.getPhotos_images()) && EmptyUtils.isNotEmpty(mAlbumAdapter)) {
            mAlbumAdapter.setNewData(item.getPhotos_images());
        } else {
            mAlbumAdapter.setNewData(new ArrayList<LoginBean.DataBean.PhotosImagesBean>());
        }
    }

    /**
     * Does nothing when the item is empty. Otherwise an empty nickname falls back to a placeholder
     * string, and every "/" is removed from work city and home town, so "Guangdong/Shenzhen"
     * becomes "GuangdongShenzhen". Age gets a suffix string resource and height gets "cm". The
     * distance text stays blank when the distance is empty.
     */
    private void setuserinfo(BaseViewHolder helper, HomeListBean.DataBeanX.DataBean item) {
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.textView109, EmptyUtils.isEmpty(item.getNickname()) ? mContext.getString(R.string.zanwunicheng) : item.getNickname())
                    .setText(R.id.textView111, item.getWorkcity().replaceAll("/", ""))
                    .setText(R.id.textView113, item.getAge() + mContext.getString(R.string.sui))
                    .setText(R.id.textView115, item.getEducation())
                    .setText(R.id.textView117, item.getHometowncity().replaceAll("/", ""))
                    .setText(R.id.textView118, EmptyUtils.isNotEmpty(item.getProfessional()) ? item.getProfessional() : mContext.getString(R.string.zanwushuju))
                    .setText(R.id.textView119, item.getHeight() + "cm")
                    .setText(R.id.textView120, item.getIncome())
                    .setText(R.id.textView121, item.getMonologue())
                    .setText(R.id.textView110, !EmptyUtils.isEmpty(item.getDistance()) ? "距你" + MyMathUtil.formatNum(String.valueOf(item.getDistance()), false) + "m" : "");

            RoundRectImageView view = helper.getView(R.id.imageView19);

            // Any live_status other than 0 shows the live label.
            if (item.getLive_status() == 0) {
                helper.setVisible(R.id.textView122, false);
            } else {
                helper.setVisible(R.id.textView122, true);
            }
            //is_vip
            if (item.getIs_vip() == 1) {
                helper.setVisible(R.id.imageView21, true);
            } else {
                helper.setVisible(R.id.imageView21, false);
            }
            //verifications
            if (item.getVerifications() == 1) {

                helper.setVisible(R.id.imageView22, true);
            } else {

                helper.setVisible(R.id.imageView22, false);
            }
            //verification
            if (item.getVerification() == 1) {
                helper.setVisible(R.id.imageView23, true);
            } else {
                helper.setVisible(R.id.imageView23, false);
            }

            GlideUtils.with().load(item.getAvatar()).into(view);

            // The whole monologue block is hidden when the monologue is empty, not just its text.
            if (EmptyUtils.isNotEmpty(item.getMonologue())) {
                helper.setVisible(R.id.constraintLayout3, true);
            } else {
                helper.setVisible(R.id.constraintLayout3, false);
            }

        }
    }
}
