/*
 * Fills a two-page ViewPager2: position 0 gets ImagesOutputFragment, and every other position gets
 * Spin360Fragment.
 */
package com.valdanix.sdk.projectoutput.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valdanix.sdk.projectoutput.ui.ImagesOutputFragment
import com.valdanix.sdk.projectoutput.ui.Spin360Fragment

class OutputTabAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    /**
     * Since getItemCount returns 2, only positions 0 and 1 reach here, so position 1 yields
     * Spin360Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ImagesOutputFragment()
        } else {
            Spin360Fragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
