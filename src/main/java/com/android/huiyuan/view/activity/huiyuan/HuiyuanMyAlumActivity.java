/*
 * Shows a photo album as a vertical list of groups, each headed by its createtime text and holding
 * a four-column image grid, and lets the viewer upload or delete images. initData picks the source
 * from the "id" extra. A nonzero id loads that album through checkalbum and hides the upload
 * control; zero loads the viewer's own album through myalbum. The presenter answers through
 * myAlbum, which replaces the outer adapter's data. Images picked for upload come back in
 * onActivityResult and go to uploadAlbum as a list of file paths.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.MyAlbumBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.huiyuan.HuiyuanMyAlumView;
import com.android.huiyuan.presenter.huiyuan.HuiyuanMyAlumPresenter;
import com.android.huiyuan.view.activity.rose.ImagePagerActivity;
import com.base.library.Event.EventCenter;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanMyAlumActivity extends BaseAppActivity<HuiyuanMyAlumView, HuiyuanMyAlumPresenter> implements HuiyuanMyAlumView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Outer adapter over album groups; it stays null until initData builds it, and myAlbum
     * dereferences it.
     */
    private BaseQuickAdapter<MyAlbumBean.DateBean, BaseViewHolder> mAdapter;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Starts the screen with no "id" extra, so initData reads the default 0 and shows the viewer's
     * own album; the NEW_TASK flag lets a non-activity Context start it.
     */
    public static void getInstance(Context con){
        Intent intent = new Intent(con, HuiyuanMyAlumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    /**
     * Puts rominfoid in the "id" extra; a nonzero value makes initData load that album through
     * checkalbum, while 0 behaves like the one-argument overload.
     */
    public static void getInstance(Context con, int rominfoid){
        Intent intent = new Intent(con, HuiyuanMyAlumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", rominfoid);
        con.startActivity(intent);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    // 0 is both the default when the extra is absent and the marker for the viewer's own album.
    int newid = getIntent().getIntExtra("id", 0);
        if (newid != 0) {
            getPresenter().checkalbum(newid);
            mToolbarTitle.setText(R.string.tadexiangce);
            // Hiding textView234 removes the only control that reaches openPic, so this album view
            // offers no upload.
            mTextView234.setVisibility(View.GONE);
        } else {
            getPresenter().myalbum();
            mToolbarTitle.setText(R.string.my_album);
            mTextView234.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
       mAdapter=new BaseQuickAdapter<MyAlbumBean.DateBean,BaseViewHolder>(R.layout.item_my_album_layout){

            @Override
            protected void convert(BaseViewHolder helper, MyAlbumBean.DateBean item) {
                helper.setText(R.id.textView235,item.getCreatetime());
                RecyclerView recyclerView= (RecyclerView) helper.getView(R.id.recyclerView);
                // Each bind sets a new grid layout and a new inner adapter over this group's
                // images, so a recycled row never keeps the previous group's images.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
                recyclerView.setAdapter(new BaseQuickAdapter<MyAlbumBean.DateBean.ImagesBean,BaseViewHolder>(R.layout.item_item_album_layout,item.getImages()){
                    @Override
                    protected void convert(BaseViewHolder helper, MyAlbumBean.DateBean.ImagesBean item) {
                        ImageView imageView= (ImageView) helper.getView(R.id.imageView20);
                        GlideUtils.with().load(item.getImage()).into(imageView);
                        // The delete icon follows the item's selected flag, which only the long
                        // press below sets; a freshly loaded group shows no delete icons.
                        if (item.isSelected()){
                            helper.setVisible(R.id.delete_iv,true);
                        }else {
                            helper.setVisible(R.id.delete_iv,false);
                        }

                        helper.setOnClickListener(R.id.delete_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the image id to the presenter; nothing in this listener
                                // removes the cell from the grid itself.
                                getPresenter().delimage(item.getId());
                            }
                        });
                        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Marks every image in this group, not just the pressed one, and
                                // notifyDataSetChanged rebinds the grid so all their delete icons
                                // show. Other groups are unaffected because getData belongs to
                                // this inner adapter. Returning true consumes the press, so the
                                // plain click below does not also fire.
                                for (MyAlbumBean.DateBean.ImagesBean imagesBean:getData()
                                     ) {
                                    imagesBean.setSelected(true);
                                }
                                notifyDataSetChanged();
                                return true;
                            }
                        });
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Collects the URLs of this group only, and the position passed is
                                // the tapped cell's index within its group; e.g. tapping the third
                                // of five images opens the pager at index 2 of a five-item list.
                                List<String> imgList;
                                imgList = new ArrayList<>();
                                for (MyAlbumBean.DateBean.ImagesBean imagesBean:getData()
                                ) {
                                    imgList.add(imagesBean.getImage());
                                }
                                // The tapped cell's measured width and height are passed to the
                                // pager as an ImageSize.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(getActivity(), imgList, helper.getAdapterPosition(), imageSize);
                            }
                        });

                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_my_alum_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @NonNull
    @Override
    public HuiyuanMyAlumPresenter createPresenter() {
        return new HuiyuanMyAlumPresenter();
    }

    @BindView(R.id.textView234)
    TextView mTextView234;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.textView234)
    public void onViewClicked() {
        getPresenter().openPic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request is handled; a cancelled pick or any
        // other request code uploads nothing.
        if ( requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                }
                getPresenter().showProgressDialog("");
                List<String>   imgList = new ArrayList<>();
                for (LocalMedia media:selectList
                     ) {
                    // One path per picked item: the compressed path wins over the cropped one, and
                    // the cropped over the original, so an item that was both cut and compressed
                    // sends its compress path.
                    String path = media.getPath();
                    if (media.isCut()) {
                        path = media.getCutPath();
                    }
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    }
                    imgList.add(path);
                }
                getPresenter().uploadAlbum(imgList);
            }
        }
    }

    @Override
    public void myAlbum(MyAlbumBean myAlbumBean) {
        // Replaces every group with the response's date list; this serves both the own-album and
        // the other-album load.
        mAdapter.setNewData(myAlbumBean.getDate());
    }
}
