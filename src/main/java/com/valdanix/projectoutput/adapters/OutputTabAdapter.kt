/*
 * Supplies pages to a ViewPager2. Position 0 is an ImagesOutputFragment, and every other position
 * below the count given by the caller is a Spin360Fragment.
 */
package com.valdanix.projectoutput.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valdanix.projectoutput.ui.ImagesOutputFragment
import com.valdanix.projectoutput.ui.Spin360Fragment

class OutputTabAdapter(fa: FragmentActivity, private val count: Int) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        // With a count of 2, the pager shows images and then spin; with a count of 1, only the
        // images page exists.
        return if (position == 0) {
            ImagesOutputFragment()
        } else {
            Spin360Fragment()
        }
    }
}
