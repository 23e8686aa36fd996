/*
 * Shows the media list as square picture cells. While the list holds fewer than selectMax entries,
 * one trailing add cell sits at index list.size(). Each holder is built in code, with an image, an
 * add label and a delete icon stacked in a frame, and binding shows either the add label or the
 * image with its delete icon. A tap on the add cell goes to the add listener and a tap on a
 * picture goes to the item listener. A delete tap either goes to the MyOnItemClickListener or
 * removes the entry from the shared list directly.
 */
package com.android.huiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.huiyuan.R;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.MyOnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：每张图一个方格（右上角删除），未选满时最后多一个“+”格用来添加。
 * setList 传入的列表直接被使用，调用方改动后 notify 即可。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * setList replaces this by reference. It starts empty so that the counts work before any list
     * is set.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures: once the list reaches it, the add cell is dropped.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private MyOnItemClickListener mMyOnItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** 设置后，点删除只回调（由调用方删除），不再直接从列表移除 */
    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        mMyOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells, the fourth being the add cell, while
        // nine pictures give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra cell sits at list.size(), so in a full grid no position maps to TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The width spec is passed as the height too, so each cell is measured as tall as
                // it is wide.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // This is 4 dp converted to pixels. At density 3 it gives 12 px on every side.
        int pad = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // All three children start out visible in a new holder, so each branch sets all three
        // visibilities.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        GlideUtils.with(mContext).load(pathOf(list.get(position))).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because earlier deletions shift the entries
                // after this cell was bound.
                int index = holder.getAdapterPosition();
                // The position is NO_POSITION while the holder is being removed, and the size
                // check stops a tap from reaching past the end of the list.
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                if (mMyOnItemClickListener != null) {
                    mMyOnItemClickListener.OnItemClick(v, index);
                } else {
                    // Without a MyOnItemClickListener the shared list is changed here, so the
                    // caller's list loses the entry too.
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Cells from index onward are rebound so that they show the entries that moved
                    // up one place.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /** 服务器上的图用 new_url；本地图优先用压缩、裁剪后的文件 */
    private static String pathOf(LocalMedia media) {
        // Order of choice: a non-empty new_url, then the compressed path, then the cut path, then
        // the original path. isEmpty treats null and an empty string alike.
        if (!TextUtils.isEmpty(media.getNew_url())) {
            return media.getNew_url();
        }
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        return media.isCut() ? media.getCutPath() : media.getPath();
    }

    /**
     * Children are added in the order image, add label, delete icon. So the add label's solid
     * background hides the image, and the delete icon draws on top of both.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView add;

        ViewHolder(FrameLayout cell) {
            super(cell);
            Context context = cell.getContext();
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            delete = new ImageView(context);
            delete.setImageResource(R.drawable.ic_delete_photo);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }
}
