/*
 * Builds a profile screen from two row types: a header row with the user's details, badges and a
 * four-column photo grid, and rows that each hold a three-column grid of menu tiles from
 * Constant.getData4(). User details arrive through setUserInfo, which stores them and calls
 * notifyDataSetChanged so the header is rebound. Until then, setUserInfoValue skips every text,
 * badge and image. Header taps and menu-tile taps go to one HuiyuanMyOnClickListener, while any
 * photo tap opens HuiyuanMyAlumActivity. The photo adapter is created once and kept in a field, so
 * later binds refill it rather than replace it.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMyAlumActivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class MyAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {

    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;

    /**
     * Set through setHuiyuanMyOnClickListener. The header hands this object to twelve views when
     * it binds, so a listener set later reaches those views only after the header is bound again.
     */
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;
    /**
     * Points at the nested grid of the most recently bound header row.
     */
    private RecyclerView mAlbumRecylerview;
    /**
     * Created on the first header bind and reused after that; setUserInfoValue refills it with the
     * user's photos.
     */
    private BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> mAlbumAdapter;
    /**
     * Null until setUserInfo is called; read when the header binds and when the photo cell at
     * position 3 is bound.
     */
    private LoginBean.DataBean userinfo;

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }


    public MyAdapter(List<TestBean> data, Activity mActivity) {
        super(data);
        addItemType(ITEM_TYPE_HEAD, R.layout.item_my_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_my_recyclerview_layout);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final TestBean item) {

        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                // On the first header bind this runs before the photo adapter exists, so no photos
                // load then. They appear on a later rebind, such as the one setUserInfo triggers.
                setUserInfoValue(helper);

                // All twelve views report taps to the same listener, which gets the tapped View
                // and can tell them apart by its id.
                helper.setOnClickListener(R.id.textView110, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView30, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView143, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView31, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView144, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView146, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView32, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView145, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView19, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.imageView33, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView147, mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView148, mHuiyuanMyOnClickListener);


                mAlbumRecylerview =  helper.getView(R.id.recyclerView);
                GridLayoutManager lay = new GridLayoutManager(mContext, 4);
                mAlbumRecylerview.setLayoutManager(lay);
                // The adapter is built, and setAdapter called, only inside this block, so it
                // happens when EmptyUtils reports mAlbumAdapter as empty; later header binds skip
                // both steps.
                if (EmptyUtils.isEmpty(mAlbumAdapter)) {
                    mAlbumAdapter = new BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder>(R.layout.item_item_huiyuan_home_layout) {
                        @Override
                        protected void convert(BaseViewHolder helper, LoginBean.DataBean.PhotosImagesBean item) {
                            RoundRectImageView roundRectImageView = helper.getView(R.id.imageView20);
                            GlideUtils.with().load(item.getImage()).into(roundRectImageView);

                            // The fourth cell, at position 3, overlays a plus sign and the count
                            // from getPhotos_num, so 12 shows +12. userinfo is set by then,
                            // because photos reach this adapter only through setUserInfoValue,
                            // which runs only when userinfo is present.
                            if (helper.getAdapterPosition() == 3) {
                                helper.setVisible(R.id.text, true);
                                helper.setText(R.id.text, "+" + userinfo.getPhotos_num());
                            } else {
                                helper.setVisible(R.id.text, false);
                            }


                            // Every photo opens the same album screen; the tapped position is not
                            // passed on.
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HuiyuanMyAlumActivity.getInstance(mContext);
                                }
                            });
                        }
                    };
                    mAlbumRecylerview.setAdapter(mAlbumAdapter);
                }


                break;

            case ITEM_TYPE_JOIN_ONE:
                // Each bind installs a new tile adapter over Constant.getData4(), so the menu grid
                // is rebuilt from that list every time the row is rebound.
                final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_item_my_layout, Constant.getData4()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, final TestBean item) {
                        // getImage is used here as a drawable resource id, since it goes straight
                        // to setImageResource.
                        helper.setImageResource(R.id.imageView20, item.getImage());
                        helper.setText(R.id.textView108, item.getName());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tile tap passes the tile's bean and its position within the
                                // grid, read at tap time, to personOnClick. With no listener set,
                                // the tap does nothing.
                                if (EmptyUtils.isNotEmpty(mHuiyuanMyOnClickListener)) {
                                    mHuiyuanMyOnClickListener.personOnClick(item, helper.getAdapterPosition());
                                }
                            }
                        });
                    }
                });


                break;
        }
    }

    /**
     * Does nothing unless userinfo is set; otherwise fills the header's text, badges, avatar,
     * photos and monologue block.
     */
    private void setUserInfoValue(BaseViewHolder helper) {
        if (EmptyUtils.isNotEmpty(userinfo)){
            // An empty nickname or profession falls back to a string resource. Slashes are removed
            // from the work and home city texts, so a/b/c shows as abc. Age and height get their
            // unit suffixes appended.
            helper.setText(R.id.textView109, EmptyUtils.isEmpty(userinfo.getNickname())?mContext.getString(R.string.zanwunicheng):userinfo.getNickname())
                    .setText(R.id.textView111, userinfo.getWorkcity().replaceAll("/",""))
                    .setText(R.id.textView113, userinfo.getAge()+mContext.getString(R.string.sui))
                    .setText(R.id.textView115, userinfo.getEducation())
                    .setText(R.id.textView117, userinfo.getHometowncity().replaceAll("/",""))
                    .setText(R.id.textView118, EmptyUtils.isNotEmpty(userinfo.getProfessional())?userinfo.getProfessional():mContext.getString(R.string.zanwushuju))
                    .setText(R.id.textView119, userinfo.getHeight()+"cm")
                    .setText(R.id.textView120, userinfo
                            .getIncome())
                    .setText(R.id.textView121, userinfo.getMonologue());


            RoundRectImageView imageView6 = (RoundRectImageView) helper.getView(R.id.imageView19);

            // The certified text is set only when both verification flags are 1, and there is no
            // else, so a recycled header keeps whatever text an earlier bind or the layout left
            // there.
            if (userinfo.getVerification()==1&& userinfo.getVerifications()==1) {
                helper.setText(R.id.textView146, mContext.getString(R.string.certification_ed));
            }
            helper.setText(R.id.textView148,"("+userinfo.getAibi_amount()+"个)");

            // Each badge icon follows one flag (getIs_vip, getVerifications, getVerification) and
            // is visible only when that flag equals 1.
            if (userinfo.getIs_vip()==1) {
                helper.setVisible(R.id.imageView21, true);
            } else {
                helper.setVisible(R.id.imageView21, false);
            }
            if (userinfo.getVerifications()==1) {
                helper.setVisible(R.id.imageView22, true);
            } else {
                helper.setVisible(R.id.imageView22, false);
            }
            if (userinfo.getVerification()==1) {
                helper.setVisible(R.id.imageView23, true);
            } else {
                helper.setVisible(R.id.imageView23, false);
            }


            GlideUtils.with().load(userinfo.getAvatar()).into(imageView6);
            // The photos are replaced for any non-null list. A null list leaves the
            // previous photos in place.
            if (userinfo.getPhotos_images() != null && EmptyUtils.isNotEmpty(mAlbumAdapter))
            mAlbumAdapter.setNewData(userinfo.getPhotos_images());



            // The monologue block is hidden whenever getMonologue is empty, which also resets a
            // recycled header.
            if (EmptyUtils.isNotEmpty(userinfo.getMonologue())){
                helper.setVisible(R.id.constraintLayout3,true);
            }else {
                helper.setVisible(R.id.constraintLayout3,false);
            }

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the header, so the menu grids are rebuilt
     * as well.
     */
    public void setUserInfo(LoginBean.DataBean userinfo) {
        this.userinfo = userinfo;
        this.notifyDataSetChanged();
    }
}
