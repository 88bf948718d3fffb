/*
 * Feeds a mixed list into the generic adapter, choosing a row layout for each item and passing
 * view creation, together with the click listener, to a shared factory. For Image items the layout
 * depends on a stored SHOW_EDITED_ONLY flag: true gives the edited-only row, while false or unset
 * gives the raw-and-edited row.
 */
package com.valdanix.sdk.projectoutput.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image

class ShowImagesAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {
    /**
     * Any item that is not an Image throws, so the list must hold only Image objects.
     */
    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when (obj) {
            is Image -> {
                if(Utilities.getBool(BaseApplication.context,AppConstants.SHOW_EDITED_ONLY,false)){
                    R.layout.item_image_processed
                } else{
                    R.layout.item_raw_edited_image
                }
            }
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

}
