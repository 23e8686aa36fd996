package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class GoodDetailBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String gift_id;
        private String name;
        private String image;
        private String money;
        /**
         * contents and content are separate fields, and getContent never returns contents, so a
         * caller must pick the one that was filled.
         */
        private String contents;
        private String content;
        private String vediofile;
        private List<String> bannerimages;
        private List<String> detailimages;
        /**
         * type is a String and types is an int, stored independently, so setTypes(1) leaves
         * getType() unchanged.
         */
        private String type;
        private int types;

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

        public String getContents() {
            return contents;
        }

        public String getContent() {
            return content;
        }

        public String getVediofile() {
            return vediofile;
        }

        public List<String> getBannerimages() {
            return bannerimages;
        }

        public List<String> getDetailimages() {
            return detailimages;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }
    }
}
