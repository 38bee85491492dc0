/*
 * Supplies a FragmentPagerAdapter with pages from a list the caller builds, so page count and
 * order follow that list exactly.
 */
package com.quarador.cloudcuisine.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器（标题由调用方的指示器显示）
 */
public class CropManagementPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public CropManagementPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() minus one, so each page is the list entry at that
        // same index.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
