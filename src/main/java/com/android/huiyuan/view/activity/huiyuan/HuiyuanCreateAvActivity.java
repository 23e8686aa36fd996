/*
 * Shows a screen with a toolbar and three rows, and uploads the images the user picks. Tapping
 * textView323 asks EditInformationPresenter to show its type dialog. Results that arrive with
 * request code 188 and RESULT_OK are read through PictureSelector, turned into one file path per
 * item and handed to the presenter's uploadavatar after a progress dialog is shown. Field lookup
 * and the click listener come from HuiyuanCreateAvActivity_ViewBinding.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.android.huiyuan.port.huiyuan.EditInformationView;
import com.android.huiyuan.presenter.huiyuan.EditInformationPresenter;
import com.base.library.Event.EventCenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class HuiyuanCreateAvActivity extends BaseAppActivity<EditInformationView, EditInformationPresenter> implements EditInformationView {
    /**
     * Filled by HuiyuanCreateAvActivity_ViewBinding; only mTextView323 gets a click listener.
     */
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
    @BindView(R.id.imageView85)
    ImageView mImageView85;
    @BindView(R.id.textView320)
    TextView mTextView320;
    @BindView(R.id.constraintLayout13)
    ConstraintLayout mConstraintLayout13;
    @BindView(R.id.textView321)
    TextView mTextView321;
    @BindView(R.id.imageView86)
    ImageView mImageView86;
    @BindView(R.id.textView322)
    TextView mTextView322;
    @BindView(R.id.constraintLayout14)
    ConstraintLayout mConstraintLayout14;
    @BindView(R.id.imageView87)
    ImageView mImageView87;
    @BindView(R.id.textView324)
    TextView mTextView324;
    @BindView(R.id.constraintLayout15)
    ConstraintLayout mConstraintLayout15;
    @BindView(R.id.textView323)
    TextView mTextView323;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_create_av_layout;
    }

    @NonNull
    @Override
    public EditInformationPresenter createPresenter() {
        return new EditInformationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be set by this
        // point.
        ButterKnife.bind(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getTopTitle() {
        return R.string.nulla;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Takes no View argument, so the binding calls it without the tapped view.
     */
    @OnClick(R.id.textView323)
    public void onViewClicked() {
        getPresenter().showTypeDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, and cancelled picks, fall through with nothing done
        // and no progress dialog shown.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Shown even when selectList is empty, in which case uploadavatar receives an
                    // empty list.
                    getPresenter().showProgressDialog("");
                    List<String> list = new ArrayList<>();
                    // Later checks override earlier ones: an item that is both cut and compressed
                    // ends with its compress path, one that is only cut gets its cut path, and one
                    // that is neither keeps getPath.
                    for (LocalMedia localMedia : selectList) {
                        String path = localMedia.getPath();
                        if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        }
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        }

                        // One entry per selected item, in selection order, so list and selectList
                        // line up by index.
                        list.add(path);
                    }

                    getPresenter().uploadavatar(list);

                    break;
                default:
                    break;
            }
        }
    }
}
