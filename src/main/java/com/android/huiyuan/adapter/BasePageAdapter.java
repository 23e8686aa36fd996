/*
 * Feeds a fixed list of fragments and their tab titles to a ViewPager. The page count comes from
 * the titles array, not from the fragment list, so both must have the same length.
 */
package com.android.huiyuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BasePageAdapter extends FragmentPagerAdapter {


    /**
     * titles是页卡标签 listFragment是Fragment
     */

    private String[] titles;

    private List<Fragment> listFragment;

    public BasePageAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.titles = titles;
        this.listFragment = list;
    }

    public BasePageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // Sizes the title array to the list so getCount matches the fragment count; its entries
        // stay null.
        this.titles = new String[list.size()];
        this.listFragment = list;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the title array even if position reaches its length.
        return titles[position % titles.length].toUpperCase();
    }

    @Override
    public int getCount() {

        return titles.length;
    }


}
