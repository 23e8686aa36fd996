/*
 * Shows a paged list of dating posts and keeps list rows in step with actions the presenter
 * reports on them. Each filter change or pull-to-refresh resets page to 1 and calls datingList
 * with all six current values (page, city, sex, time_type, dating_type, on_line). Load-more first
 * increments page. datingListSuccess then replaces the list for page 1 or appends for later pages.
 * Item callbacks and event 15 store the tapped post in mBean, and the later success callbacks find
 * the matching rows by its id. Results returned for request code 188 become file paths that are
 * passed to upLoadFileList.
 */
package com.android.huiyuan.view.activity.rose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.MyDynamicAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.homeBean.AreasBean;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.bean.homeBean.DatingListBean;
import com.android.huiyuan.bean.homeBean.User;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.meigui.DatingTypeView;
import com.android.huiyuan.port.meigui.DynamicOnListener;
import com.android.huiyuan.presenter.meigui.DatingTypePresenter;
import com.base.library.Event.EventCenter;
import com.base.library.util.CommonUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.ToastUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DatingTypeActivity extends BaseAppActivity<DatingTypeView, DatingTypePresenter> implements
    DatingTypeView, DynamicOnListener {
  @BindView(R.id.status) View mStatus;
  @BindView(R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.toolbar_comp) TextView mToolbarComp;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refresh_view) SwipeRefreshLayout mRefreshView;
  @BindView(R.id.root_layout) ConstraintLayout mRootLayout;
  @BindView(R.id.tv_1) TextView mTv1;
  @BindView(R.id.tv_2) TextView mTv2;
  @BindView(R.id.tv_3) TextView mTv3;
  @BindView(R.id.ll_shaixuan) LinearLayout mLlShaixuan;
  @BindView(R.id.hint_tv) TextView mHintTv;
  @BindView(R.id.tv_fabu) TextView mTvFabu;
  /**
   * Page of the latest datingList request; 1 makes the response replace the list, larger values
   * make it append.
   */
  private int page;
  private LinearLayoutManager mLayout;
  private MyDynamicAdapter mAdapter;
  /**
   * These filters are sent with every datingList call; they stay 0 or an empty city until
   * setTime_type, setSex or setCity change them.
   */
  private int time_type;
  private int sex;
  private String city = "";
  /**
   * Read from the "type" extra in initBefore, defaulting to 0; nothing in this class changes it
   * afterwards.
   */
  private int dating_type;
  // 1 while the toolbar_comp filter is selected, otherwise 0
  private int on_line;
  /**
   * Post most recently acted on; each success callback matches rows by its id, so it must be set
   * before that callback arrives.
   */
  private DatingListBean.DataBean mBean;
  private CommentItem mCommentItem;

  @Override public View getLoadingTargeView() {
    return mRefreshView;
  }

  @Override protected void onReceiverEvent(EventCenter center) {
    // Code 5 reloads page 1 with the current filters; code 15 carries a post whose current comment
    // opens the reply dialog.
    if (center.getEventCode() == 5) {
      page = 1;
      getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
    } else if (center.getEventCode() == 15) {
      mBean = (DatingListBean.DataBean) center.getEventData();
      // mCommentItem is kept so replycomment can send it later; the post's current comment and its
      // user must be non-null here.
      mCommentItem = mBean.getCurrentComment();
      getPresenter().showCommentDialog(mRootLayout, true, mCommentItem.getUser().membername);
    }
  }

  @Override public void initBefore(Bundle savedInstanceState) {
    StatusBarUtil.setTransparentForWindow(this);
    // Read before initData, so the first datingList request already carries it.
    dating_type = getIntent().getIntExtra("type", 0);
  }

  @Override public void initData() {
    CommonUtil.setStatusHight(getActivity(), mStatus);
    mStatus.setBackgroundColor(getResources().getColor(R.color.white));
    initRecyclerview();
    showPageLoading();
    page = 1;
    getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
    mToolbarTitle.setText(getIntent().getStringExtra("name"));
  }

  private void initRecyclerview() {
    mLayout = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(mLayout);
    // The adapter starts with null data and is filled by the first datingListSuccess.
    mAdapter = new MyDynamicAdapter(getActivity(), R.layout.item_my_diantai_list_layout, null);
    mAdapter.setDynamicOnListener(this);
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // page is advanced before the request so that the response counts as a later page and is
        // appended; an empty response then calls loadMoreEnd.
        ++page;
        getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
      }
    });
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override public void initListener() {
    mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
      }
    });
  }

  @Override public int getContentViewLayoutId() {
    return R.layout.activity_dating_type_layout;
  }

  @OnClick({
      R.id.toolbar_comp, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_fabu
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_comp:
        // The selected state is flipped first because onrefreHome reads it to set on_line.
        if (mToolbarComp.isSelected()) {
          mToolbarComp.setSelected(false);
          mToolbarComp.setTextColor(getResources().getColor(R.color.colorGray));
          mToolbarComp.setBackgroundResource(R.drawable.shape_gray_line_bg);
        } else {
          mToolbarComp.setSelected(true);
          mToolbarComp.setTextColor(getResources().getColor(R.color.main_color));
          mToolbarComp.setBackgroundResource(R.drawable.shape_main_color_line_bg);
        }
        onrefreHome();
        break;
      case R.id.tv_1:
        // changeStatus highlights the tapped tab; the presenter receives index 0 for tv_1 and 1
        // for tv_2.
        getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, 0);
        changeStatus(0);
        break;
      case R.id.tv_2:
        getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, 1);
        changeStatus(1);
        break;
      case R.id.tv_3:
        // For tv_3 the dialog with index 2 opens only after the areas load, in getAreasSuccess.
        getPresenter().getAreas();
        changeStatus(2);
        break;
      case R.id.tv_fabu:
        Router.newIntent(getActivity()).to(ToDatingActivity.class).launch();
        break;
    }
  }

  private void onrefreHome() {
    // on_line mirrors the toggle; for example, the first tap selects it, which sends on_line 1
    // with page 1.
    if (mToolbarComp.isSelected()) {
      on_line = 1;
    } else {
      on_line = 0;
    }
    page = 1;
    getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
  }

  @Override @NonNull public DatingTypePresenter createPresenter() {
    return new DatingTypePresenter();
  }

  public void datingListSuccess(DatingListBean bean) {
    // The refresh indicator stops even when the response is empty; an empty bean then returns
    // without touching the list.
    mRefreshView.setRefreshing(false);
    if (EmptyUtils.isEmpty(bean)) return;
    getPresenter().inserMyData(bean);
    // Four cases: page 1 with data replaces the list; page 1 without data shows the empty page and
    // clears the list; a later page with data appends and calls loadMoreComplete; a later page
    // without data calls loadMoreEnd.
    if (page == 1) {
      if (EmptyUtils.isNotEmpty(bean.getData())) {
        mAdapter.setNewData(bean.getData());
      } else {
        showPageEmpty();
        mAdapter.setNewData(new ArrayList<>());
      }
    } else {
      if (EmptyUtils.isNotEmpty(bean.getData())) {
        mAdapter.addData(bean.getData());
        mAdapter.loadMoreComplete();
      } else {
        mAdapter.loadMoreEnd();
      }
    }
  }

  /**
   * Shows tab i in main_color with an up arrow and the other two tabs in colorText with down
   * arrows; values other than 0, 1 or 2 change nothing.
   */
  private void changeStatus(int i) {
    switch (i) {
      case 0:
        mTv1.setTextColor(getResources().getColor(R.color.main_color));
        mTv2.setTextColor(getResources().getColor(R.color.colorText));
        mTv3.setTextColor(getResources().getColor(R.color.colorText));
        mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_up, 0);
        mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
        mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
        break;
      case 1:
        mTv1.setTextColor(getResources().getColor(R.color.colorText));
        mTv2.setTextColor(getResources().getColor(R.color.main_color));
        mTv3.setTextColor(getResources().getColor(R.color.colorText));
        mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
        mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_up, 0);
        mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
        break;
      case 2:
        mTv1.setTextColor(getResources().getColor(R.color.colorText));
        mTv2.setTextColor(getResources().getColor(R.color.colorText));
        mTv3.setTextColor(getResources().getColor(R.color.main_color));
        mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
        mTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_down, 0);
        mTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.jiantou_up, 0);
        break;
    }
  }

  public void setSex(int sex) {
    this.sex = sex;
    page = 1;
    // Only 1 and 2 get their own labels. For example, sex 5 shows the same label as 0, yet 5 is
    // still sent to datingList.
    switch (sex) {
      case 0:
        mTv2.setText(R.string.buxianxingbie);
        break;
      case 1:
        mTv2.setText(R.string.zhikannanxin);
        break;
      case 2:
        mTv2.setText(R.string.zhikannvxin);
        break;
      default:
        mTv2.setText(R.string.buxianxingbie);
        break;
    }
    getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
  }

  public void setCity(String s) {
    this.city = s;
    page = 1;
    mTv3.setText(s);
    getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
  }

  public void setTime_type(int time_type) {
    this.time_type = time_type;
    page = 1;
    // Only 2 shows huodonshijian; 1, 0 and any other value show fabushijian.
    switch (time_type) {
      case 1:
        mTv1.setText(R.string.fabushijian);
        break;
      case 2:
        mTv1.setText(R.string.huodonshijian);
        break;
      default:
        mTv1.setText(R.string.fabushijian);
        break;
    }
    getPresenter().datingList(page, city, sex, time_type, dating_type, on_line);
  }

  public void comment(String msg) {
    getPresenter().commentAdd(msg, mBean);
  }

  public void deleteSuccess(DatingListBean.DataBean bean) {
    // The bean is removed through the list's own lookup, and the same list is then set again so
    // the adapter redraws.
    mAdapter.getData().remove(bean);
    mAdapter.setNewData(mAdapter.getData());
  }

  public void pinlunSuccess(boolean bool, DatingListBean.DataBean.CommentBean currentComment) {
    if (bool) {
      // The count is raised on mBean and then copied onto every row with the same id, together
      // with is_comment 1.
      int commentCount = mBean.getComment_count();
      mBean.setComment_count(commentCount + 1);
      for (int i = 0; i < mAdapter.getData().size(); i++) {
        if (mAdapter.getData().get(i).getId() == mBean.getId()) {
          mAdapter.getData().get(i).setComment_count(mBean.getComment_count());
          mAdapter.getData().get(i).setIs_comment(1);
          CommentItem commentItem = getCommentData(currentComment);
          // The new comment is appended at the end, whereas replySuccess inserts it at a position.
          mAdapter.getData().get(i).getComments().add(commentItem);
        }
      }
      mAdapter.notifyDataSetChanged();
    }
  }

  public void replySuccess(boolean bool, DatingListBean.DataBean.CommentBean msgData) {
    if (bool) {
      int commentCount = mBean.getComment_count();
      mBean.setComment_count(commentCount + 1);
      for (int i = 0; i < mAdapter.getData().size(); i++) {
        if (mAdapter.getData().get(i).getId() == mBean.getId()) {
          mAdapter.getData().get(i).setComment_count(mBean.getComment_count());
          mAdapter.getData().get(i).setIs_comment(1);
          CommentItem commentItem = getCommentData(msgData);
          // The reply is inserted at the index that mBean.getPosition() returns.
          mAdapter.getData().get(i).getComments().add(mBean.getPosition(), commentItem);
        }
      }
      mAdapter.notifyDataSetChanged();
    }
  }

  private CommentItem getCommentData(DatingListBean.DataBean.CommentBean msgData) {
    // The content and id come from the server's comment, but the member name is the logged-in
    // user's nick name, not a name taken from the response.
    CommentItem commentItem = new CommentItem();
    commentItem.setContent(msgData.getContent());
    commentItem.setId(msgData.getId());
    User user = new User();
    user.setMember_id(msgData.getUser_id());
    user.setMembername(UserInfoUtils.getUserInfo().getNick_name());
    commentItem.setUser(user);
    return commentItem;
  }

  public void baomingSuccess(boolean bool) {
    if (bool) {
      int joinCount = mBean.getJoin_count();
      mBean.setJoin_count(joinCount + 1);
      for (int i = 0; i < mAdapter.getData().size(); i++) {
        if (mAdapter.getData().get(i).getId() == mBean.getId()) {
          mAdapter.getData().get(i).setJoin_count(mBean.getJoin_count());
          mAdapter.getData().get(i).setIs_join(1);
        }
      }
      mAdapter.notifyDataSetChanged();
    }
  }

  public void dianzanSuccess(boolean bool) {
    if (bool) {
      // Each matching row gets the new praise count, is_praise 1, and a PraiseUser built from the
      // logged-in user's header_pic and user_id.
      mBean.setIs_praise(1);
      int count = mBean.getPraise_count();
      mBean.setPraise_count(count + 1);
      for (int i = 0; i < mAdapter.getData().size(); i++) {
        if (mAdapter.getData().get(i).getId() == mBean.getId()) {
          mAdapter.getData().get(i).setPraise_count(mBean.getPraise_count());
          mAdapter.getData().get(i).setIs_praise(1);
          DatingListBean.DataBean.PraiseUser dianzanBean = new DatingListBean.DataBean.PraiseUser();
          dianzanBean.setHeader_pic(UserInfoUtils.getUserInfo().getHeader_pic());
          dianzanBean.setUser_id(UserInfoUtils.getUserInfo().getUser_id());
          mAdapter.getData().get(i).getPraise_user().add(dianzanBean);
        }
      }
      mAdapter.notifyDataSetChanged();
    }
  }

  public void getAreasSuccess(AreasBean bean) {
    getPresenter().showHomeDiantaiDialog(mToolbar, mLlShaixuan, 2);
  }

  @Override public void dianzan_ll(DatingListBean.DataBean item) {
    // An already-praised post only shows a toast; no request is sent and mBean stays unchanged.
    if (item.getIs_praise() == 1) {
      ToastUtil.showToast(R.string.ninyidianzan);
    } else {
      mBean = item;
      getPresenter().dianzan(item);
    }
  }

  @Override public void pinglun_ll(DatingListBean.DataBean item) {
    // Posts with prohibit_comments 1 are ignored; this path passes false to showCommentDialog,
    // while event 15 passes true and a member name.
    if (item.getProhibit_comments() != 1) {
      mBean = item;
      getPresenter().showCommentDialog(mRootLayout, false);
    }
  }

  @Override public void woyao_baomin_ll(DatingListBean.DataBean item) {
    mBean = item;
    getPresenter().baoming(item);
  }

  @Override public void banner_image(DatingListBean.DataBean item) {
    Router.newIntent(getActivity())
        .to(FriendDetailActivity.class)
        .putInt("id", item.getUser_id())
        .launch();
  }

  @Override public void time_tv(DatingListBean.DataBean item, View v) {
    getPresenter().showDeleteDialog(item, v);
  }

  /**
   * Scans every post's comments and removes only the first comment whose id matches, then redraws
   * and returns; id must be non-null. With no match the list stays as it was.
   */
  public void commentDelSuccess(String id) {
    List<DatingListBean.DataBean> data = mAdapter.getData();
    for (int i = 0; i < data.size(); i++) {
      for (int j = 0; j < data.get(i).getComments().size(); j++) {
        if (id.equals(data.get(i).getComments().get(j).getId())) {
          data.get(i).getComments().remove(j);
          mAdapter.notifyDataSetChanged();
          return;
        }
      }
    }
  }

  public void replycomment(String content) {
    // Uses the comment stored when event 15 was last received.
    getPresenter().replyCommentBack(content, mCommentItem);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 188) {
      if (resultCode == RESULT_OK) {
        if (requestCode == 188) {
          // 选择结果回调
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia media : selectList) {
            Log.i("图片-----》", media.getPath());
          }
          // The progress dialog is shown before the paths are collected and passed to
          // upLoadFileList.
          getPresenter().showProgressDialog("");
          List<String> fileList = new ArrayList<>();
          for (LocalMedia media : selectList) {
            //这个是未压缩的原图
            String path = media.getPath();
            // Later checks overwrite earlier ones, so a compressed path beats a cropped path,
            // which beats the original. For example, a media item that is both cut and compressed
            // sends its compress path.
            if (media.isCut()) {
              //这个是裁剪的图
              path = media.getCutPath();
            }
            if (media.isCompressed()) {
              //这是压缩后的图
              path = media.getCompressPath();
            }
            fileList.add(path);
          }
          getPresenter().upLoadFileList(fileList);
        }
      }
    }
  }
}
