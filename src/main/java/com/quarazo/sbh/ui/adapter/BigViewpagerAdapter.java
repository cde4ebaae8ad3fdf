/*
 * The adapter keeps the caller's list rather than a copy, so getCount and getItem read that list.
 * FragmentPagerAdapter keeps each visited page's fragment in memory instead of destroying it.
 */
package com.quarazo.sbh.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tab pages, one fragment each, all kept alive.
 */
public class BigViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BigViewpagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
