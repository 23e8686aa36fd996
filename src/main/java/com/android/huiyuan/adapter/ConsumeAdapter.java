/*
 * Lists coin records, showing a purchase with its price and a plus sign or a spend with a minus
 * sign, each with its creation time.
 */
package com.android.huiyuan.adapter;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.AibirecordResponse;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.text.SimpleDateFormat;

public class ConsumeAdapter extends BaseQuickAdapter<AibirecordResponse.AibirecordBean.RecordBean, BaseViewHolder> {


    public ConsumeAdapter() {
        super(R.layout.item_consume_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, AibirecordResponse.AibirecordBean.RecordBean item) {


        // Only sub_type 1 counts as a purchase, drawn in red with the price; every other value is
        // shown as a spend.
        if (item.getSub_type() == 1) {

            helper.setText(R.id.name_tv, "购买优爱币（" + item.getPrice() + ")元")
                    .setText(R.id.num_tv, "+" + item.getNumber());
            helper.setTextColor(R.id.num_tv, mContext.getResources().getColor(R.color.color_d52b15));
        } else {

            helper.setText(R.id.name_tv, "消费优爱币")
                    .setText(R.id.num_tv, "-" + item.getNumber());
            helper.setTextColor(R.id.num_tv, mContext.getResources().getColor(R.color.text_color_33333));

        }

        // The pattern uses the device's default time zone, so the shown time depends on the
        // phone's settings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // createtime holds seconds; multiplying by 1000L turns it into milliseconds as a long,
        // e.g. 1 becomes 1000.
        helper.setText(R.id.time_tv, sdf.format(item.getCreatetime() * 1000L));

    }
}
