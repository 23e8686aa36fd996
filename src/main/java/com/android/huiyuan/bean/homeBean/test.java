/*
 * Empty public class with no fields or methods.
 */
package com.android.huiyuan.bean.homeBean;

public class test {
}
