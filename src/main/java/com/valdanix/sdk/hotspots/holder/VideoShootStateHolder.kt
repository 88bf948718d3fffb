/*
 * Binds one row of the video shoot state list. The row shows a status icon and a background that
 * depend on completion and selection, a title looked up from the shoot type, an image count line
 * and a translated status. A tap on the row passes the view, the holder's adapter position and the
 * bound item to the listener.
 */
package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemVideoShootStateBinding
import com.valdanix.sdk.hotspots.data.SectionStatus
import com.valdanix.sdk.hotspots.data.VideoShootType
import com.valdanix.sdk.hotspots.model.VideoShootState
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.setLocale

class VideoShootStateHolder(
    itemView: View,
    listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<VideoShootState> {

    var binding: ItemVideoShootStateBinding? = ItemVideoShootStateBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(item: VideoShootState) {

        // Called before any LanguageDataParsing lookup in this bind.
        setLocale(itemView.context)
        binding?.apply {

            // Only COMPLETED gets the done icon, and every other state shows the pending icon.
            ivStatusImage.setImageResource(
                if(item.state == SectionStatus.COMPLETED)
                    R.drawable.ic_shoot_part_done
                else
                    R.drawable.ic_shoot_part_pending
            )

            // The background is replaced on every bind, so a reused row never keeps the selected
            // look of an earlier item.
            clMain.background = ContextCompat.getDrawable(
                itemView.context,
                if(item.isSelected)
                    R.drawable.bg_video_selected_state
                else
                    R.drawable.bg_video_shoot_unselected_state
            )
            // An asterisk is added only for INTERIOR_360_IMAGE when the INTERIOR_360_MANDATORY
            // flag is true. The flag defaults to false, so when it is unset the title has no
            // asterisk.
            tvTitle.text = if(item.type==VideoShootType.INTERIOR_360_IMAGE){
                if(Utilities.getBool(itemView.context, AppConstants.INTERIOR_360_MANDATORY,false)) {
                    // The type's toString() is used as the key inside the CompleteVehicleShoot
                    // section.
                    LanguageDataParsing.getValueForAppScreenKey(
                        item.type.toString(),
                        "CompleteVehicleShoot"
                    ) + "*"
                }else{
                    LanguageDataParsing.getValueForAppScreenKey(
                        item.type.toString(),
                        "CompleteVehicleShoot"
                    )
                }
            }else{
                LanguageDataParsing.getValueForAppScreenKey(
                    item.type.toString(),
                    "CompleteVehicleShoot"
                )
            }

            // The description is shown only when at least one image was taken and the description
            // is non-empty. With clickedImages = 0, the text is cleared even if a description
            // exists.
            if(item.clickedImages>0){
                if(!item.description.isNullOrEmpty())
                tvImageCount.text = item.description
                else
                    tvImageCount.text = ""
            } else {
                // Clearing the text in each fallback stops a recycled row from showing the
                // previous item's count.
                tvImageCount.text =""
            }
            // The state's toString() is the key into the VideoCameraFlowscreen section.
            tvStatus.text = LanguageDataParsing.getValueForAppScreenKey(item.state.toString(),"VideoCameraFlowscreen")

            // The handler is set again on every bind and replaces the previous one. The item is
            // captured at bind time, while adapterPosition is read when the tap happens.
            clMain.setOnClickListener { view ->
                listener?.let {
                    it.onItemClick(view,adapterPosition,item)
                }
            }
        }
    }
}
