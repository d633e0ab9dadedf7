/*
 * Holds fragments and their tab titles in two lists kept in step by index, and serves them to a
 * ViewPager in the order they were added. Only the visible page reaches the resumed state.
 */
package net.telvino.operator.screens.file_explorer_screen.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mTitles: MutableList<String> = ArrayList()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Both lists grow together, so getPageTitle(i) matches getItem(i).
     */
    fun addFragment(fragment: Fragment, tiles: String) {
        mFragmentList.add(fragment)
        mTitles.add(tiles)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
