package com.hyphenate.easeui.listener;

/**
 * 与 com.android.huiyuan.helper.utils.LocationHelper 相同，供本包的调用方使用。
 */
public class LocationHelper extends com.android.huiyuan.helper.utils.LocationHelper {
}
