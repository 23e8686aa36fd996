/*
 * Returns one cached home-tab fragment per index. A new fragment is built when the cached one is
 * missing or no longer tied to a live activity, and that new fragment is stored back under the
 * same index.
 */
package com.android.huiyuan;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.android.huiyuan.view.fragment.HomeTabHomeDiantaiFragment;
import com.android.huiyuan.view.fragment.HomeTabHomeFragment;
import com.android.huiyuan.view.fragment.HomeTabHomeMessageFragment;
import com.android.huiyuan.view.fragment.HomeTabHomeMyFragment;

/**
 * 玫瑰首页四个 tab 的 Fragment：0 首页，1 电台，2 消息，3 我的。
 * 同一下标返回同一个已挂在 HomeActivity 上的实例（HomeTabHomeMyFragment 用它接图片选择的结果）；
 * 还没挂上或所在页面已关闭（销毁或正在结束）时新建一个。
 */
public class FragmentFactory {

    /**
     * Static, so the cache outlives any single activity. Keys are the raw index passed in.
     */
    private static final SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment createFragment(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            switch (index) {
                case 1:
                    fragment = new HomeTabHomeDiantaiFragment();
                    break;
                case 2:
                    fragment = new HomeTabHomeMessageFragment();
                    break;
                case 3:
                    fragment = new HomeTabHomeMyFragment();
                    break;
                // Any index other than 1, 2 or 3 lands here. Index 7 gets its own home fragment,
                // cached under 7 rather than 0.
                default:
                    fragment = new HomeTabHomeFragment();
                    break;
            }
            fragments.put(index, fragment);
        }
        return fragment;
    }
}
