/*
 * Serves fragments to a pager from a list filled by addFragment. Only the current fragment is
 * resumed.
 */
package cmn.rcf.ffd.weather.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A null manager throws NullPointerException here.
 */
class MainViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: MutableList<Fragment> = ArrayList()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Does not notify the pager, so the new count takes effect only after the caller calls
     * notifyDataSetChanged.
     */
    fun clearFragments() {
        fragments.clear()
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
