/*
 * Shows each recharge bundle as a list row with its coin count, a per-coin price and a total, and
 * marks the row selected from the item's own flag. Prices are integers that are divided by 100 and
 * truncated rather than rounded before display. Row taps go to a listener set from outside, which
 * is skipped while none is set.
 */
package com.android.huiyuan.adapter;

import android.view.View;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.huiyuan.AibirechargeResponse;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import java.math.BigDecimal;

public class AibiAdapter extends BaseQuickAdapter<AibirechargeResponse.RechargeBean, BaseViewHolder> {


    public AibiAdapter() {
        super(R.layout.item_aibi);
    }


    @Override
    protected void convert(BaseViewHolder helper, final AibirechargeResponse.RechargeBean item) {
        helper.setText(R.id.num_tv, item.getNum() + "个")
                .setText(R.id.price_tv, getPrice2(item.getPrice() / item.getNum()) + "元/个")
                .setText(R.id.amount_tv, "￥" + getPrice(item.getPrice()));
        helper.getView(R.id.select_iv).setSelected(item.isSelect());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects any later insertions or removals.
                    onItemClickListener.onItemClick(item,helper.getAdapterPosition());
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;


    public  void  setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener=listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AibirechargeResponse.RechargeBean  item , int  position);
    }


    //获取单价，截断保留两位
    private String getPrice2(int price) {


        // Building from the decimal string keeps the exact printed value, e.g. 999 gives 9.99, and
        // ROUND_DOWN drops any further digits toward zero.
        BigDecimal num1 = new BigDecimal(String.valueOf(price / 100.0));
        BigDecimal num2 = num1.setScale(2, BigDecimal.ROUND_DOWN);
        return num2.toString();
    }


    //获取总金额，截断取整
    private String getPrice(int price) {


        BigDecimal num1 = new BigDecimal(String.valueOf(price / 100.0));
        // Scale 0 with ROUND_DOWN keeps only whole units, e.g. 1999 gives 19.99 and then 19.
        BigDecimal num2 = num1.setScale(0, BigDecimal.ROUND_DOWN);
        return num2.toString();
    }


}
