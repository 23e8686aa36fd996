package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class GoodsBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable, MultiItemEntity {
            private int itemType;
            private String gift_id;
            private String name;
            private String image;
            private String money;
            /**
             * Defaults to 0 and is stored exactly as given by setSpanSize, with no check against
             * any column count.
             */
            private int spanSize;
            /**
             * Holds a whole GiftBean response, not one gift entry. It is null unless set, so
             * callers must check it before calling getData on it.
             */
            private GiftBean giftBean;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getGift_id() {
                return gift_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getMoney() {
                return money;
            }

            public int getSpanSize() {
                return spanSize;
            }

            public void setSpanSize(int spanSize) {
                this.spanSize = spanSize;
            }

            public GiftBean getGiftBean() {
                return giftBean;
            }

            public void setGiftBean(GiftBean giftBean) {
                this.giftBean = giftBean;
            }
        }
    }
}
