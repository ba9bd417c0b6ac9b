/*
 * Feeds a ViewPager from a fixed list of title/fragment pairs: first is the tab title, second the
 * page.
 */
package com.solroto.withdraw.ui.withdraw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WithdrawVpAdapter(
    fragmentManager: FragmentManager,
    private val tabList: List<Pair<String, Fragment>>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = tabList.size
    /**
     * Returns the fragment instances from the list instead of creating new ones.
     */
    override fun getItem(position: Int): Fragment = tabList[position].second
    override fun getPageTitle(position: Int): CharSequence? = tabList[position].first
}
