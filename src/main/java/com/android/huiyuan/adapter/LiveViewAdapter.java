/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.android.huiyuan.adapter;

public class LiveViewAdapter {
}
