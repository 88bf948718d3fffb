/*
 * Lists Image items in a RecyclerView, choosing for each one either a processed-only layout or a
 * raw-and-edited layout, and hands every created holder the same click listener.
 */
package com.valdanix.projectoutput.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.shoot.repository.model.image.Image

class ShowImagesAdapter(
    list: MutableList<out Any>,
    var listener: OnItemClickListener
) :  GenericAdapter<Any>(list) {



    /**
     * The layout follows the stored SHOW_EDITED_ONLY flag, which is read on every call and
     * defaults to false; any item that is not an Image throws, so the list must hold only Image
     * objects.
     */
    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when (obj) {
            is Image ->
                if (Utilities.getBool(BaseApplication.getContext(),AppConstants.SHOW_EDITED_ONLY,false))
                    R.layout.item_image_processed
                else
                    R.layout.item_raw_edited_image
            else -> {
                throw IllegalStateException("Unknown type: for position: $position")
            }
        }
    }

    /**
     * Holder creation is delegated to JavaViewHolderFactory, which gets the view type and this
     * adapter's listener.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view,viewType,listener)
    }
}
