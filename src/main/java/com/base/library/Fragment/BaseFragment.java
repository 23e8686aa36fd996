/*
 * Joins the lazy-loading fragment base with the BaseView interface, adding no members of its own.
 */
package com.base.library.Fragment;

import com.base.library.activity.base.view.BaseView;

public abstract  class BaseFragment extends BaseLazyFragment implements BaseView {
}
