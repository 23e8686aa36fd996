/*
 * Bottom-anchored dialog, built entirely in code, that shows a user's round avatar and name above
 * a row of four equally wide text actions. A tap on any action dismisses the dialog first and
 * then, if a listener has been set, calls the interface method that matches the action's index.
 * The listener can therefore be attached after construction, any time before a tap.
 */
package com.android.huiyuan.helper.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.huiyuan.glide.GlideUtils;

/**
 * 房主点连麦者时弹出：头像、昵称，以及举报、私信、主页、下麦四个操作。
 */
public class KickWheatDialog extends Dialog {

    /**
     * Each method matches an action by position: report for index 0, message for 1, mine for 2,
     * maikefeng for 3.
     */
    public interface OnKickWheatListener {
        void report();

        void message();

        void mine();

        /** 让对方下麦 */
        void maikefeng();
    }

    private OnKickWheatListener mListener;

    public KickWheatDialog(Context context, String avatar, String name) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp is converted to pixels, so density 2.0 gives 32 px; the name and action padding
        // use half of it.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        ImageView avatarView = new ImageView(context);
        // The avatar is a 64 dp square, for example 192 px at density 3.0.
        int size = (int) (64 * density);
        root.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        GlideUtils.with(context).load(avatar).transform(GlideUtils.getCircleTransformation()).into(avatarView);

        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextSize(16);
        nameView.setPadding(0, pad / 2, 0, pad);
        root.addView(nameView);

        LinearLayout actions = new LinearLayout(context);
        String[] labels = {"举报", "私信", "主页", "下麦"};
        for (int i = 0; i < labels.length; i++) {
            // The loop index is copied into a final local so the anonymous click listener can pick
            // its branch from it.
            final int which = i;
            TextView action = new TextView(context);
            action.setText(labels[i]);
            action.setGravity(Gravity.CENTER);
            action.setPadding(0, pad / 2, 0, pad / 2);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener == null) {
                        return;
                    }
                    switch (which) {
                        case 0:
                            mListener.report();
                            break;
                        case 1:
                            mListener.message();
                            break;
                        case 2:
                            mListener.mine();
                            break;
                        // Index 3, the last label, lands in default.
                        default:
                            mListener.maikefeng();
                            break;
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among the four labels.
            actions.addView(action, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // The window is pinned to the bottom and stretched to full width, so it behaves like a
        // bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnKickWheatListener(OnKickWheatListener listener) {
        mListener = listener;
    }
}
