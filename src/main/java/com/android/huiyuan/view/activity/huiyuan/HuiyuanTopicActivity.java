/*
 * Shows one topic's page: a header row built from the topic passed in the intent, followed by a
 * paged feed of posts, with a toolbar that turns opaque as the list scrolls. initData reads the
 * topic, builds the adapter with the header as item 0, then asks the presenter for the first feed
 * page, the topic details and a read mark. Feed pages are appended after the header, details are
 * written into the header, and the header's follow flag drives the topic follow toggle. A tap on a
 * post stores its index in mPosition, and the methods that update likes, follows, comments or
 * deletion all act on that stored index, so they must follow the click that set it.
 */
package com.android.huiyuan.view.activity.huiyuan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.huiyuan.R;
import com.android.huiyuan.adapter.TopicAdapter;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.android.huiyuan.bean.huiyuan.HelperBean;
import com.android.huiyuan.bean.huiyuan.TopDetailBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.port.huiyuan.SearchFellowView;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.android.huiyuan.presenter.huiyuan.SearchFellowPresenter;
import com.android.huiyuan.view.activity.rose.PlayVideoActivity;
import com.android.huiyuan.wight.MovableView;
import com.base.library.Event.EventCenter;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;
import com.base.library.util.StatusBarUtil;
import com.base.library.util.router.Router;
import com.github.library.BaseQuickAdapter;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情
 */
public class HuiyuanTopicActivity extends BaseAppActivity<SearchFellowView, SearchFellowPresenter> implements SearchFellowView
        , HuiyuanMyOnClickListener, MyOnItemClickListener {
    @BindView(R.id.left_img_toolbar)
    ImageView mLeftImgToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_comp)
    TextView mToolbarComp;
    @BindView(R.id.toolbar_search)
    ImageView mToolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_search_right)
    ImageView mToolbarSearchRight;
    @BindView(R.id.movableView)
    MovableView mMovableView;
    @BindView(R.id.constraintLayout)
    RelativeLayout mConstraintLayout;
    /**
     * Adapter whose item 0 is the topic header created in initRecyclerview; feed posts sit at
     * indices 1 and up.
     */
    private TopicAdapter mSearchFellowAdapter;
    /**
     * Topic passed in as the "info" extra; its id keys the feed, detail, read and topic-follow
     * requests.
     */
    private HelperBean.DataBean mInfo;
    /**
     * Feed page last requested: set to 1 on first load and on reload, incremented before each
     * load-more request.
     */
    private int page;
    /**
     * Total vertical scroll in pixels, summed from each onScrolled dy and used to fade the toolbar
     * in.
     */
    private double mSum;

    /**
     * The page-loading indicator is drawn over the recycler view.
     */
    @Override
    public View getLoadingTargeView() {
        return mRecyclerView;
    }


    /**
     * Event 22 reloads the feed from the first page; the posts under the header give way to it.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 22) {
            page = 1;
            // subList is a view of the adapter's list, so clear() removes every post after index 0
            // while the header stays, and the refetched page 1 lands right below it.
            mSearchFellowAdapter.getData().subList(1, mSearchFellowAdapter.getData().size()).clear();
            mSearchFellowAdapter.notifyDataSetChanged();
            getPresenter().topicdynamic(page, mInfo.getId());
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.huiyuan_activity_topic_layout;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Lets the window draw behind the status bar; initData then pads the toolbar by the status
        // bar height so its contents sit below it.
        StatusBarUtil.setTransparentForWindow(this);


    }

    @Override
    public void initData() {
        // Must be read first: initRecyclerview copies its title into the header and every request
        // below uses its id.
        mInfo = (HelperBean.DataBean) getIntent().getSerializableExtra("info");
        // Toolbar starts transparent; the scroll listener fades its colour in.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        initRecyclerview();
        page = 1;
        showPageLoading();
        // Three separate requests: first feed page, topic details for the header, and marking the
        // topic as read.
        getPresenter().topicdynamic(page, mInfo.getId());
        getPresenter().topicdetails(mInfo.getId());
        getPresenter().readtopic(mInfo.getId());
    }

    private void initRecyclerview() {
        // Header row of item type 0 with only the title set; banner, content, count and follow
        // flag are filled in later by getTopicdetails.
        DynamicBean.DataBeanX.DataBean bean = new DynamicBean.DataBeanX.DataBean();
        bean.setItemType(0);
        bean.setTopic_title(mInfo.getTopic_title());


        List<DynamicBean.DataBeanX.DataBean> list = new ArrayList<>();
        list.add(bean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchFellowAdapter = new TopicAdapter(list, getActivity());
        mSearchFellowAdapter.setHuiyuanMyOnClickListener(this);
        mSearchFellowAdapter.setMyOnItemClickListener(this);
        mRecyclerView.setAdapter(mSearchFellowAdapter);
        // Load-more advances page before requesting it; indexSuccess then tells the adapter
        // whether loading completed or reached the end.
        mSearchFellowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getPresenter().topicdynamic(page, mInfo.getId());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls give a negative dy, so mSum falls again as the list returns
                // toward the top.
                mSum += dy;
                // With no header image to measure, the colour is left as is, though mSum has
                // already advanced above.
                if (EmptyUtils.isEmpty(mSearchFellowAdapter.getImageView())) {
                    return;
                }
                //最大滑动距离
                int maxHeight = mSearchFellowAdapter.getImageView().getMeasuredHeight();

                // Example: header image 400 px tall and mSum 200 give scale 0.5 and alpha (int)
                // 127.5 = 127; from mSum 400 on the toolbar is fully opaque.
                double scale = mSum / maxHeight;
                if (scale <= (double) 1) {
                    mToolbar.setBackgroundColor(Color.argb((int) (scale * 255), 223, 80, 123));
                } else {
                    mToolbar.setBackgroundColor(Color.argb(255, 223, 80, 123));
                }
            }

        });
    }

    @Override
    public int getTopTitle() {
        return R.string.null_string;
    }

    /**
     * Appends one page of posts. A null response does nothing; a missing data block or an empty
     * list ends load-more. Page 1 adds posts without loadMoreComplete, while later pages also call
     * it so the adapter can ask for the next page.
     */
    public void indexSuccess(DynamicBean dynamicBean) {
        if (EmptyUtils.isEmpty(dynamicBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(dynamicBean.getData())) {
            mSearchFellowAdapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            if (EmptyUtils.isNotEmpty(dynamicBean.getData().getData())) {
                mSearchFellowAdapter.addData(dynamicBean.getData().getData());
            } else {
                mSearchFellowAdapter.loadMoreEnd();
            }
        } else {

            if (EmptyUtils.isNotEmpty(dynamicBean.getData().getData())) {
                mSearchFellowAdapter.addData(dynamicBean.getData().getData());
                mSearchFellowAdapter.loadMoreComplete();
            } else {
                mSearchFellowAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void initListener() {
        // Floating button opens the post composer for this topic, passing the topic id as a string
        // and type 1.
        mMovableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(getActivity())
                        .to(HuiyuanSendDynaminActivity.class)
                        .putString("id", String.valueOf(mInfo.getId()))
                        .putInt("type", 1)
                        .launch();
            }
        });

    }

    @NonNull
    @Override
    public SearchFellowPresenter createPresenter() {
        return new SearchFellowPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView297:
                // textView297 is the header's follow button: a header attention flag of 1 sends an
                // unfollow, anything else a follow.
                if (mSearchFellowAdapter.getData().get(0).getAttention() == 1) {
                    getPresenter().canTopiccelattention(mInfo.getId());
                } else {
                    getPresenter().addTopicattention(mInfo.getId());
                }

                break;
        }
    }

    @Override
    public void personOnClick(TestBean testBean, int position) {

    }

    /**
     * Copies banner, content, count and follow flag from the detail response into the header at
     * index 0; a response without data leaves the header as built.
     */
    public void getTopicdetails(TopDetailBean topDetailBean) {
        if (EmptyUtils.isNotEmpty(topDetailBean.getData())) {
            mSearchFellowAdapter.getData().get(0).setBanner_image(topDetailBean.getData().getBanner_image());
            mSearchFellowAdapter.getData().get(0).setContent(topDetailBean.getData().getContent());
            mSearchFellowAdapter.getData().get(0).setCount(topDetailBean.getData().getCount());
            mSearchFellowAdapter.getData().get(0).setAttention(topDetailBean.getData().getAttention());
            mSearchFellowAdapter.notifyDataSetChanged();
        }

    }

    private int mPosition;

    @Override
    public void OnItemClick(View view, int position) {
        // Saved because the success methods and the comment and delete paths run later and find
        // the post through this index.
        mPosition = position;
        switch (view.getId()) {
            case R.id.constraintLayout:
                Router.newIntent(getActivity())
                        .to(HuiyuanDynamicDetailActivity.class)
                        .putSerializable("info", mSearchFellowAdapter.getData().get(mPosition))
                        .launch();
                break;

            case R.id.paly_iv:
            case R.id.imageView:
                // 视频区域
                Router.newIntent(getActivity())
                        .to(PlayVideoActivity.class)
                        .putString("url", mSearchFellowAdapter.getData().get(mPosition).getVedio())
                        .launch();
                break;


            // imageView27 has no body of its own and falls through to the address handling below.
            case R.id.imageView27:

            case R.id.textView135:
            case R.id.textView136:
                // 导航地点
                Router.newIntent(getActivity())
                        .to(EaseBaiduMapActivity.class)
                        .putDouble("latitude", Double.parseDouble(mSearchFellowAdapter.getData().get(mPosition).getLat()))
                        .putDouble("longitude", Double.parseDouble(mSearchFellowAdapter.getData().get(mPosition).getLng()))
                        .putString("address", mSearchFellowAdapter.getData().get(mPosition).getAddress())
                        .launch();

                break;

            case R.id.imageView28:
                // 点赞
                if (mSearchFellowAdapter.getData().get(position).getIs_admire() == 1) {
                    getPresenter().cancelmire(mSearchFellowAdapter.getData().get(position).getDynamic_id());

                } else {

                    getPresenter().addmire(mSearchFellowAdapter.getData().get(position).getDynamic_id()
                            , mSearchFellowAdapter.getData().get(position).getUser_id());
                }

                break;

            case R.id.imageView29:
                // 评论弹窗
                getPresenter().showCommentDialog(mConstraintLayout, false);
                break;

            case R.id.roundRectImageView12:
                Router.newIntent(getActivity())
                        .to(HuiyuanFriendDetailActivity.class)
                        .putInt("id", mSearchFellowAdapter.getData().get(mPosition).getUser_id())
                        .launch();
                break;

            case R.id.textView133:
                // 关注 or 取关
                if (mSearchFellowAdapter.getData().get(mPosition).getIs_attention() == 1) {
                    getPresenter().cancelattention(mSearchFellowAdapter.getData().get(mPosition).getUser_id());
                } else {
                    getPresenter().addattention(mSearchFellowAdapter.getData().get(mPosition).getUser_id());
                }
                break;
            case R.id.textView256:
                // Deletion goes through a confirm dialog; only the right button sends the request,
                // the left one does nothing.
                DialogUtil.showBaseDialog(getActivity()
                        , MyApplication.getContext().getString(R.string.tishi)
                        , MyApplication.getContext().getString(R.string.shifouquerenshangchu)
                        , MyApplication.getContext().getString(R.string.quxiao)
                        , MyApplication.getContext().getString(R.string.sure)
                        , new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        getPresenter().deleteDynamic(mSearchFellowAdapter.getData().get(mPosition).getDynamic_id());
                    }
                });
                break;

        }
    }

    /**
     * Updates the stored post in place instead of refetching: flag set to 1 and like count raised
     * by one; cancelmireSuccess does the reverse.
     */
    public void addmireSuccess() {//点赞成功
        mSearchFellowAdapter.getData().get(mPosition).setIs_admire(1);
        mSearchFellowAdapter.getData().get(mPosition).setAdmire(mSearchFellowAdapter.getData().get(mPosition).getAdmire() + 1);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addattentionSuccess() {//关注成功
        mSearchFellowAdapter.getData().get(mPosition).setIs_attention(1);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void cancelattention() {
        mSearchFellowAdapter.getData().get(mPosition).setIs_attention(0);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void cancelmireSuccess() {
        mSearchFellowAdapter.getData().get(mPosition).setIs_admire(0);
        mSearchFellowAdapter.getData().get(mPosition).setAdmire(mSearchFellowAdapter.getData().get(mPosition).getAdmire() - 1);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the whole post object at mPosition, so the post tapped last is the one commented on.
     */
    public void comment(String str) {
        // 发送评论
        getPresenter().commentAdd(str, mSearchFellowAdapter.getData().get(mPosition));
    }

    /**
     * Marks the post as commented and raises its comment count by one.
     */
    public void pinlunSuccess() {
        mSearchFellowAdapter.getData().get(mPosition).setIs_comment(1);
        mSearchFellowAdapter.getData().get(mPosition).setComment(mSearchFellowAdapter.getData().get(mPosition).getComment() + 1);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the post at mPosition; every later post shifts down one index, so that stored
     * position no longer points at the same post.
     */
    public void deleteSuccess() {//删除动态成功
        mSearchFellowAdapter.getData().remove(mPosition);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    /**
     * The header's follow flag is changed locally so the next tap on textView297 sends the
     * opposite request.
     */
    public void canTopiccelattention() {
        mSearchFellowAdapter.getData().get(0).setAttention(0);
        mSearchFellowAdapter.notifyDataSetChanged();
    }

    public void addTopicattention() {
        mSearchFellowAdapter.getData().get(0).setAttention(1);
        mSearchFellowAdapter.notifyDataSetChanged();
    }
}
