/*
 * Binds a profile-editing screen as two rows: a header with the avatar, a 4-column album preview
 * and three editable sections, and a footer with a tab strip over a ViewPager holding one
 * MyMaterialFragment per entry of Constant.getData5(). Profile data arrives through
 * adaptesetUserInfoValue, which stores it in mDataBean and rebinds everything, so the header then
 * calls setValue to fill the avatar and album. The album adapter is created on the first header
 * bind and reused. The pager is built once, guarded by the size of mList, so a profile that
 * arrives after the footer is first built does not reach the fragments.
 */
package com.android.huiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import com.android.huiyuan.view.fragment.MyMaterialFragment;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.EmptyUtils;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 汇友个人资料编辑-》适配器
 */
public class EditInfomationAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_JOIN_ONE = 1;
    /**
     * Tab source: each entry's getName is a title, and its size sets the number of tabs and
     * fragments.
     */
    private List<TestBean> mClass = Constant.getData5();
    /**
     * Starts empty, so the first footer bind builds the pager. Once it holds two or more
     * fragments, later binds skip the rebuild.
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Kept for getSupportFragmentManager, which the pager adapter needs.
     */
    private final AppCompatActivity context;
    /**
     * 资料编辑
     */
    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Created lazily on the first header bind and kept for the adapter's lifetime. setValue
     * assumes it already exists.
     */
    private BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> mAlbumAdapter;
    /**
     * Null until adaptesetUserInfoValue is called. Both rows read it when bound.
     */
    private LoginBean.DataBean mDataBean;
    private RecyclerView mAlbumRecylerview;

    public EditInfomationAdapter(List<TestBean> data, AppCompatActivity context) {
        super(data);
        this.context = context;
        addItemType(ITEM_TYPE_HEAD, R.layout.item_edit_infomation_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_edit_infomation_footer_layout);
    }

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        int i = helper.getItemViewType();
        switch (i) {
            case ITEM_TYPE_HEAD:
                mAlbumRecylerview = helper.getView(R.id.recyclerView);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                mAlbumRecylerview.setLayoutManager(gridLayoutManager);
                // Only the first header bind creates the album adapter and attaches it. Later
                // binds replace the layout manager but keep the existing adapter.
                if (EmptyUtils.isEmpty(mAlbumAdapter)){
                    mAlbumAdapter = new BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder>(R.layout.item_item_huiyuan_home_layout) {
                        @Override
                        protected void convert(BaseViewHolder helper, LoginBean.DataBean.PhotosImagesBean item) {
                            RoundRectImageView imageView = helper.getView(R.id.imageView20);
                            GlideUtils.with().load(item.getImage()).into(imageView);
                            // Position 3, the fourth and last cell of the first row, overlays "+"
                            // and the photo count, e.g. photos_num 12 shows "+12". mDataBean is
                            // non-null here because the album only gets data through setValue.
                            if (helper.getAdapterPosition()==3){
                                helper.setVisible(R.id.text, true);
                                helper.setText(R.id.text,"+"+mDataBean.getPhotos_num());
                            }else {
                                helper.setVisible(R.id.text, false);
                            }
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HuiyuanMyAlumActivity.getInstance(mContext);
                                }
                            });
                        }
                    };
                    mAlbumRecylerview.setAdapter(mAlbumAdapter);
                }
                // after the album adapter exists: the profile may arrive before the first bind
                if (EmptyUtils.isNotEmpty(mDataBean)){
                    setValue(mDataBean,helper);
                }
                // The three section taps pass the header item and a code that tells the listener
                // which section was tapped: -1, -2 or -3.
                helper.setOnClickListener(R.id.constraintLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mHuiyuanMyOnClickListener)) {
                            mHuiyuanMyOnClickListener.personOnClick(item, -1);
                        }
                    }
                });
                helper.setOnClickListener(R.id.constraintLayout1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mHuiyuanMyOnClickListener)) {
                            mHuiyuanMyOnClickListener.personOnClick(item, -2);
                        }
                    }
                });
                helper.setOnClickListener(R.id.constraintLayout2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(mHuiyuanMyOnClickListener)) {
                            mHuiyuanMyOnClickListener.personOnClick(item, -3);
                        }
                    }
                });
                break;
            case ITEM_TYPE_JOIN_ONE:
                // The footer's indicator and pager views go to initMagicIndicator4, which may
                // return without doing anything once the pager exists.
                initMagicIndicator4(helper.getView(R.id.magic_indicator8), helper.getView(R.id.viewpage));

                break;
        }

    }

    /**
     * The parameter shadows the field. This loads the avatar into imageView33 and replaces the
     * album data with photos_images.
     */
    private void setValue(LoginBean.DataBean mDataBean, BaseViewHolder helper) {
        RoundRectImageView imageView = helper.getView(R.id.imageView33);
        GlideUtils.with().load(mDataBean.getAvatar()).into(imageView);
        mAlbumAdapter.setNewData(mDataBean.getPhotos_images());
    }

    /**
     * 设置viewpage的标题
     */
    private void initMagicIndicator4(MagicIndicator magicIndicator, ViewPager mViewpage) {
        // When mClass has two or more entries, this builds the pager only once. With zero or one
        // entry, mList never reaches size 2, so each footer bind rebuilds it.
        if (EmptyUtils.isNotEmpty(mList)) {
            if (mList.size() >= 2) {
                return;
            }
        }
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the titles across the indicator's full width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        //添加标题
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null mClass yields zero tabs here.
                return mClass == null ? 0 : mClass.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mClass.get(index).getName());
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that tab's index.
                        mViewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.main_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step when the user swipes pages.
        ViewPagerHelper.bind(magicIndicator, mViewpage);
        mList = new ArrayList<>();
        for (int i = 0; i < mClass.size(); i++) {
            MyMaterialFragment fragment = new MyMaterialFragment();
            // The fragment's type is its tab index, so page i matches title i.
            fragment.setType(i);
            // Profile data reaches a fragment only if it was present when the pager was built.
            if (EmptyUtils.isNotEmpty(mDataBean)) {
                fragment.setValue(mDataBean);
            }
            mList.add(fragment);
        }
        mViewpage.setAdapter(new BasePageAdapter(context.getSupportFragmentManager(), mList));
    }

    /**
     * 设置编辑信息的各项参数
     */
    public void adaptesetUserInfoValue(LoginBean.DataBean dataBean) {
        // notifyDataSetChanged rebinds both rows: the header then shows the new profile, and the
        // footer reuses its existing pager.
        this.mDataBean = dataBean;
        notifyDataSetChanged();
    }
}
