/*
 * Backs a ViewPager2 with a plain fragment list, returning the stored instances as pages and using
 * each fragment's hash code as its id.
 */
package com.torrafen.refactor.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private var myFragList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        myFragList.add(fragment)
    }

    fun clearFragments() {
        myFragList.clear()
    }

    override fun createFragment(position: Int): Fragment = myFragList[position]

    override fun getItemCount(): Int = myFragList.size

    /**
     * containsItem applies the same hashCode mapping, so an id handed out here is recognised while
     * that fragment stays in the list.
     */
    override fun getItemId(position: Int): Long = myFragList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        myFragList.any { it.hashCode().toLong() == itemId }
}
