/*
 * Shows the offline activity list through two row types: a type-0 header with province, city and
 * county labels plus a search button, and type-1 activity rows with release date, city and image.
 * The header's four views all share the HuiyuanMyOnClickListener, which is read at bind time,
 * while a tap on an activity row opens OfflineActivityDetailactivity with the activity id.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.ActivityBean;
import com.android.huiyuan.glide.GlideUtils;
import com.android.huiyuan.port.meigui.HuiyuanMyOnClickListener;
import com.android.huiyuan.view.activity.huiyuan.OfflineActivityDetailactivity;
import com.android.huiyuan.wight.RoundRectImageView;
import com.base.library.util.DateUtil;
import com.base.library.util.EmptyUtils;
import com.base.library.util.router.Router;
import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class OfflineActivityAdapter extends BaseMultiItemQuickAdapter<ActivityBean.DataBeanX.DataBean, BaseViewHolder> {

    private HuiyuanMyOnClickListener mHuiyuanMyOnClickListener;
    /**
     * Used to launch the detail screen through Router; localized strings come from the inherited
     * mContext.
     */
    private final Activity context;

    /**
     * The header takes this listener when it is bound, so a listener set afterwards only applies
     * once the header is bound again.
     */
    public void setHuiyuanMyOnClickListener(HuiyuanMyOnClickListener huiyuanMyOnClickListener) {
        mHuiyuanMyOnClickListener = huiyuanMyOnClickListener;
    }

    public static final int ITEM_TYPE_HEAD = 0;

    public static final int ITEM_TYPE_JOIN_ONE = 1;

    public OfflineActivityAdapter(List<ActivityBean.DataBeanX.DataBean> data, Activity context) {
        super(data);
        this.context = context;
        // Links each row-type constant to its layout; convert switches on the same constants.
        addItemType(ITEM_TYPE_HEAD, R.layout.item_offline_activity_header_layout);
        addItemType(ITEM_TYPE_JOIN_ONE, R.layout.item_offline_activity_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean.DataBeanX.DataBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                // All four header views use one listener object, which receives the tapped view.
                helper.setOnClickListener(R.id.textView156,mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView157,mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.textView158,mHuiyuanMyOnClickListener);
                helper.setOnClickListener(R.id.start_search_tv,mHuiyuanMyOnClickListener);

                // Each empty region level shows the "wuxian" string in its place.
                helper.setText(R.id.textView156, EmptyUtils.isNotEmpty(item.getProvince()) ? item.getProvince() : mContext.getString(R.string.wuxian))
                        .setText(R.id.textView157, EmptyUtils.isNotEmpty(item.getCity()) ? item.getCity() : mContext.getString(R.string.wuxian))
                        .setText(R.id.textView158, EmptyUtils.isNotEmpty(item.getCounty()) ? item.getCounty() : mContext.getString(R.string.wuxian));
                break;

            case ITEM_TYPE_JOIN_ONE:
                // release_time is parsed as a long before DateUtil formats it; an empty value
                // shows nothing, and non-numeric text makes parseLong throw NumberFormatException.
                helper.setText(R.id.textView160, EmptyUtils.isNotEmpty(item.getRelease_time()) ?
                                DateUtil.getDateTimeFromMMDD(Long.valueOf(Long.parseLong(item.getRelease_time()))) : "")
                        .setText(R.id.textView161, mContext.getString(R.string.city) + "  " + item.getCity());
                RoundRectImageView roundRectImageView13 = helper.getView(R.id.roundRectImageView13);
                GlideUtils.with().load(item.getImages()).into(roundRectImageView13);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity id is passed as a string under the key "id".
                        Router.newIntent(context)
                                .to(OfflineActivityDetailactivity.class)
                                .putString("id", String.valueOf(item.getActivity_id()))
                                .launch();
                    }
                });
                break;
        }
    }
}
