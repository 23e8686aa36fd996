/*
 * Callback that receives either an ImageEntity on success or an error message string.
 */
package com.base.library.Event;

import com.base.library.model.ImageEntity;

public interface ImageResultListener {
    public void success(ImageEntity entity);

    public void error(String msg);
}
