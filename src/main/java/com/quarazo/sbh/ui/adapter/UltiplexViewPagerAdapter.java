/*
 * Pages through a caller-supplied list of BaseFragment instances, with optional titles. Because
 * destroyItem does nothing, saveState returns null and getItemPosition returns POSITION_NONE,
 * pages are not removed when scrolled away and no page state is saved. After each
 * notifyDataSetChanged, such as the one in shuaxin, the pager places every page again.
 */
package com.quarazo.sbh.ui.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quarazo.sbh.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * VP+Fragment复用Fragment
 *
 */
public class UltiplexViewPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {

    List<T> mFragments;

    List<String> mTitles;

    public UltiplexViewPagerAdapter(List<T> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        // A null list is replaced with an empty one; a non-null list is kept as passed, so the
        // adapter and the caller share it.
        mFragments = fragments == null ? new ArrayList<T>() : fragments;

        mTitles = titles == null ? new ArrayList<String>() : titles;
    }

    public UltiplexViewPagerAdapter(List<T> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments == null ? new ArrayList<T>() : fragments;

        mTitles = new ArrayList<>();
    }

    @Override
    public T getItem(int pos) {
        return mFragments.get(pos);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // There must be a title at each position; the constructor without titles leaves this list
        // empty.
        return mTitles.get(position);
    }

    public void shuaxin(List<T> fragments) {
        // Clears and refills the held list in place, so a caller sharing it sees the change;
        // passing the held list itself would leave it empty, since clear runs first.
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不执行销毁，复用fragment
    }

    @Override
    public Parcelable saveState() {
        // 不保存状态
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        //不缓存，触发更新
        return POSITION_NONE;
    }

}
