/*
 * An EaseUser whose name is lower-cased before it reaches the parent; a null name throws
 * NullPointerException.
 */
package com.android.huiyuan.bean.easeui;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	public RobotUser(String username){
		super(username.toLowerCase());
	}
}
