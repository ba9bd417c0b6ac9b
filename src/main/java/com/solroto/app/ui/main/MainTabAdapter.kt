/*
 * Feeds ViewPager2 one page per TabItem, taking each page's fragment directly from that item's
 * content.
 */
package com.solroto.app.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Objects
import app.ad.util.AdUtils

class MainTabAdapter(private val fragmentActivity: FragmentActivity, val list: List<TabItem>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // An index outside the list throws here. The cast below fails when content is not a
        // Fragment.
        Objects.requireNonNull(list[position])
        return list[position].content as Fragment
    }

    fun getFragment(position: Int): Fragment {
        // FragmentStateAdapter's item id defaults to the position, so position 2 gives the decoded
        // prefix followed by "2". If no fragment has that tag, the list's own instance is
        // returned.
        val tag = AdUtils.decodeBase64Utf8("") + getItemId(position)
        val fragment = fragmentActivity.supportFragmentManager.findFragmentByTag(tag)
        return fragment ?: createFragment(position)
    }
}
