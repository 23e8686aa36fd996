/*
 * Declares an empty public class named test with no members.
 */
package com.android.huiyuan.view;

public class test {
}
