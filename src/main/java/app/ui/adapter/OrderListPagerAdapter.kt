/*
 * Supplies a ViewPager2 with exactly three pages, each an OrderListFragment built from its page
 * index 0, 1 or 2.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valdetia.passenger.fragments.ongoing.OrderListFragment

class OrderListPagerAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)

    override fun createFragment(position: Int): Fragment {
        return OrderListFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 3
    }
}
