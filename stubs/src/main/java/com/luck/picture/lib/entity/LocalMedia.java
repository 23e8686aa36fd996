// Stand-in for the PictureSelector media-picker library: written from this project's callers, only the members they call.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked file. The app also uses it for album photos from its server (new_url, with the
 * server's id kept in width).
 */
public class LocalMedia implements Serializable {

    private String path;
    private String pictureType;
    private String cutPath;
    private String compressPath;
    private int width;
    private String new_url;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** The mime type, such as "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }

    /** True when a cropped copy exists. */
    public boolean isCut() {
        return cutPath != null && !cutPath.isEmpty();
    }

    public String getCutPath() {
        return cutPath;
    }

    /** True when a compressed copy exists. */
    public boolean isCompressed() {
        return compressPath != null && !compressPath.isEmpty();
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getNew_url() {
        return new_url;
    }

    public void setNew_url(String new_url) {
        this.new_url = new_url;
    }
}
