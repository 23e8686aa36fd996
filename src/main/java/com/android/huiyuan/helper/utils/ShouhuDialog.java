/*
 * A bottom sheet listing a host's guardians, with paging driven by the caller. The constructor
 * builds the layout in code and feeds the first page through setMoreData. When the list can no
 * longer scroll down, it asks the listener for the next page and sends no further requests until
 * setMoreData is called again. An empty or null page ends paging for good, and the "no guardians"
 * text shows only while nothing has been loaded.
 */
package com.android.huiyuan.helper.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.huiyuan.bean.huiyuan.MyseeBean;
import com.android.huiyuan.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播的守护榜：主播头像、守护者列表（滑到底部加载下一页）和“守护TA”按钮。
 */
public class ShouhuDialog extends Dialog {

    public interface OnShouhuListener {
        /** 点了“守护TA” */
        void shouhu();

        /** 要加载第 page 页 */
        void getData(int page);
    }

    /**
     * Rows from every page loaded so far, in arrival order; this is the adapter's only data
     * source.
     */
    private final List<MyseeBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private final TextView mEmptyView;
    private OnShouhuListener mListener;
    /**
     * Number of the last page requested; the constructor's data counts as page 1, so the first
     * scroll request asks for page 2.
     */
    private int mPage = 1;
    /**
     * True from a getData request until the next setMoreData, which keeps the scroll listener from
     * firing duplicate requests.
     */
    private boolean mLoading;
    /**
     * Set to false by the first empty page and never set back.
     */
    private boolean mHasMore = true;

    public ShouhuDialog(Context context, String avatar, List<MyseeBean.DataBeanX.DataBean> data) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));

        ImageView avatarView = new ImageView(context);
        root.addView(avatarView, new LinearLayout.LayoutParams(dp(64), dp(64)));
        GlideUtils.with(context).load(avatar).transform(GlideUtils.getCircleTransformation()).into(avatarView);

        TextView title = new TextView(context);
        title.setText("守护榜");
        title.setTextSize(16);
        title.setPadding(0, dp(8), 0, dp(8));
        root.addView(title);

        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无守护");
        mEmptyView.setPadding(0, dp(24), 0, dp(24));
        root.addView(mEmptyView);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, dp(6), 0, dp(6));
                // Row children are in a fixed order, image at 0 and name at 1; onBindViewHolder
                // reads them by these indexes.
                row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(dp(40), dp(40)));
                TextView name = new TextView(parent.getContext());
                name.setPadding(dp(12), 0, 0, 0);
                row.addView(name);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LinearLayout row = (LinearLayout) holder.itemView;
                MyseeBean.DataBeanX.DataBean item = mData.get(position);
                GlideUtils.with(row.getContext()).load(item.getAvatar())
                        .transform(GlideUtils.getCircleTransformation()).into((ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(item.getNickname());
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached; the empty-data check
                // keeps an empty first page from requesting more.
                if (!recyclerView.canScrollVertically(1) && mHasMore && !mLoading && mListener != null && !mData.isEmpty()) {
                    mLoading = true;
                    // The pre-increment stores and sends the new page number, so 1 becomes a
                    // request for 2.
                    mListener.getData(++mPage);
                }
            }
        });
        // The fixed 280 dp height keeps a long list scrolling inside the sheet rather than growing
        // the window.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(280)));

        Button shouhu = new Button(context);
        shouhu.setText("守护TA");
        shouhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so it is already gone when shouhu is
                // handled.
                dismiss();
                if (mListener != null) {
                    mListener.shouhu();
                }
            }
        });
        root.addView(shouhu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This must come after the adapter and empty view exist, because setMoreData uses both.
        setMoreData(data);
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: dp(3) at density 1.5 gives 5 instead of 4.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 追加下一页；空列表或 null 表示没有更多了 */
    public void setMoreData(List<MyseeBean.DataBeanX.DataBean> data) {
        // Loading is cleared even for an empty page, though mHasMore then stops further requests.
        mLoading = false;
        if (data == null || data.isEmpty()) {
            mHasMore = false;
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // Visibility depends on everything loaded so far, not on this page alone.
        mEmptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setOnShouhuListener(OnShouhuListener listener) {
        mListener = listener;
    }
}
