package com.android.huiyuan.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The option type that {@link GlideRequests} stores. Written by hand in the form of Glide's
 * generated API; no extension methods are added.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
