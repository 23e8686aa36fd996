/*
 * Album response whose list sits under the key date, not data. Each entry groups its images under
 * one createtime string.
 */
package com.android.huiyuan.bean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class MyAlbumBean extends GsonBaseProtocol {
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public static class DateBean implements Serializable {
        private String createtime;
        private List<ImagesBean> images;

        public String getCreatetime() {
            return createtime;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean implements Serializable {
            private int id;
            private String image;
            /**
             * The only field with a setter, so a shown image can be marked in place. Gson leaves
             * it false unless the JSON includes selected.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
