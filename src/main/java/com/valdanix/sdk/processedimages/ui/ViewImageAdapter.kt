/*
 * Describes a pager whose page count equals the size of an image list. The list and context are
 * stored by the ViewImageAdapter method, which is an ordinary method and not a constructor, so it
 * must run before getCount.
 */
package com.valdanix.sdk.processedimages.ui

import android.content.Context
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.valdanix.sdk.shoot.repository.model.image.Image

class ViewImageAdapter : PagerAdapter() {
    private lateinit var mContext: Context
    public fun ViewImageAdapter(context: Context, imageList: ArrayList<Image>) {
        mContext = context
        this.imageList = imageList
    }

    private lateinit var imageList: ArrayList<Image>
    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page view matches its key object only when the two are equal.
        return view == `object`
    }
}
