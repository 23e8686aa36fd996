package com.base.library.mvp.view;

/**
 * 描述：界面接口
 */
public interface IView {

}
