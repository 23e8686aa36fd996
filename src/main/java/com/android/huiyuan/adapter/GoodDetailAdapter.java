/*
 * Shows a goods detail page as a multi-type list whose header row renders the bean passed to
 * setGiftBean: a banner of images plus an optional video, price and name, HTML content in a
 * WebView, and a vertical list of detail images. Until setGiftBean is called the header skips the
 * banner and text and gets an empty detail-image list. setGiftBean rebinds every row so the header
 * picks up the new bean. The footer type only hides its own RecyclerView.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.viewholder.GoodDetailBannerViewHolder;
import com.android.huiyuan.bean.huiyuan.GoodDetailBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.base.library.util.EmptyUtils;
import com.bumptech.glide.request.target.Target;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> {


    /**
     * Null until setGiftBean; the header checks it before touching banner, text or the detail
     * list.
     */
    private GoodDetailBean mGiftBean;
    private LoginBean.DataBean userinfo;
    private BaseQuickAdapter<LoginBean.DataBean.PhotosImagesBean, BaseViewHolder> mAlbumAdapter;
    private RecyclerView mAlbumRecylerview;
    /**
     * Item type header view
     */
    public static final int ITEM_TYPE_HEAD = 0;
    /**
     * Item type one view
     */
    public static final int ITEM_TYPE_JOIN_ONE = 1;

    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;

    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        this.mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }


    /**
     * Returns the banner captured in the last header bind that had a bean; null before that.
     */
    public MZBannerView getBannerNormal() {
        return bannerNormal;
    }

    private MZBannerView bannerNormal;

    /**
     * Type 0 maps to the detail header layout and type 1 to a plain RecyclerView layout.
     */
    public GoodDetailAdapter(List<TestBean> data, Activity activity) {
        super(data);
        addItemType(ITEM_TYPE_HEAD, R.layout.item_good_detail_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_recyclerview_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                if (EmptyUtils.isNotEmpty(mGiftBean)) {
                    // Assigned before initBanner because initBanner configures this field.
                    bannerNormal = helper.getView(R.id.banner_normal);
                    initBanner(mGiftBean);
                    // The price is the money string followed by the raw amount, e.g. the prefix
                    // then "99".
                    helper.setText(R.id.textView259, mContext.getString(R.string.money) + mGiftBean.getData().getMoney())
                            .setText(R.id.textView260, mGiftBean.getData().getName());

                    WebView home_news = helper.getView(R.id.webview);
                    if (EmptyUtils.isNotEmpty(mGiftBean.getData().getContent())) {
                        WebSettings settings = home_news.getSettings();
                        // The description is loaded as inline HTML with no base URL, so relative
                        // links inside it have nothing to resolve against.
                        settings.setJavaScriptEnabled(true);
                        settings.setSupportZoom(false);

                        settings.setBuiltInZoomControls(false); //隐藏缩放按钮
                        settings.setDisplayZoomControls(false);

                        //通过loadData加载详情
                        home_news.loadDataWithBaseURL(null, mGiftBean.getData().getContent(), "text/html", "utf-8", null);
                    }

                }
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setNestedScrollingEnabled(false);
                // An empty list keeps the header bindable before any bean arrives.
                List<String> strings = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(mGiftBean)) {
                    strings = mGiftBean.getData().getDetailimages();
                }

                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_goods_details, strings) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        // Images load at their original pixel size instead of being scaled to the
                        // view.
                        GlideUtils.with().load(item).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(helper.getImageView(R.id.iv_img));
                        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });


                    }

                });
                break;
            case ITEM_TYPE_JOIN_ONE:
                RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
                // The footer row exists only as a type; its list is always hidden.
                mRecyclerView.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Builds the page list from all banner images in order, then appends the video file last when
     * present, e.g. 3 images plus a video gives 4 pages with the video as page 4.
     */
    private void initBanner(GoodDetailBean bean) {

        bannerNormal.setIndicatorVisible(true);
        List<String> list = new ArrayList<>();

        for (int i = 0; i < bean.getData().getBannerimages().size(); i++) {
            list.add(bean.getData().getBannerimages().get(i));
        }

        if (EmptyUtils.isNotEmpty(mGiftBean.getData().getVediofile())) {
            list.add(mGiftBean.getData().getVediofile());
        }

        //设置数据，可以是资源图片，也可以是网络图片
        bannerNormal.setPages(list, () -> new GoodDetailBannerViewHolder());
        //banner设置方法全部调用完毕时最后调用
        bannerNormal.start();


    }

    /**
     * Replaces the bean and rebinds all rows, which rebuilds the banner and detail list.
     */
    public void setGiftBean(GoodDetailBean giftBean) {

        mGiftBean = giftBean;
        notifyDataSetChanged();
    }


}
