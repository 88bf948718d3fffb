/*
 * Draws one section entry of the video shoot flow, and its look depends on a per-holder expanded
 * flag. A tap on the row flips that flag and calls bind again with the section saved by the last
 * bind. Both states map the section type to a label, which comes from string resources or, when
 * the stored locale is "ar", from fixed Arabic text. Only the expanded state shows the selection
 * indicator and styles the connecting line.
 */
package com.valdanix.sdk.hotspots.holder

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemVideoShootSectionBinding
import com.valdanix.sdk.hotspots.data.SectionType
import com.valdanix.sdk.hotspots.data.VideoShootSection
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class VideoSectionHolder(itemView: View,listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<VideoShootSection> {

    /**
     * Built from the item view once at construction, and every bind writes through it.
     */
    var binding: ItemVideoShootSectionBinding? = ItemVideoShootSectionBinding.bind(itemView)

    /**
     * Belongs to the holder rather than the section. It starts false, so the first bind of a new
     * holder draws the collapsed form.
     */
    var isExpanded = false

    val TAG = "SectionHolder"

    /**
     * The constructor's listener is not assigned to this field, and nothing in this class calls
     * it.
     */
    var listener: OnItemClickListener? = null


    /**
     * Set at the start of every bind. The click handler in init needs it, so a tap before the
     * first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var videoShootSection: VideoShootSection

    init {
        // Tapping a section toggles its expanded state and redraws it
        itemView.setOnClickListener {
            // The flag is flipped before the rebind, so bind reads the new state and draws the
            // other form.
            isExpanded = !isExpanded
            bind(videoShootSection)
        }
    }

    /**
     * The parameter shadows the field of the same name, so the assignment below needs this. to
     * save the argument.
     */
    override fun bind(videoShootSection: VideoShootSection) {
        this.videoShootSection = videoShootSection

        // The expanded form sets the label, the line's visibility and background, and the
        // indicator icon. The collapsed form only sets the label and hides the indicator.
        if (isExpanded) {
            binding?.apply {
                tvName.text = run{
                    // VIDEO maps to the exterior label, UPLOAD to the interior label, and every
                    // other type to the hotspots label.
                    when(videoShootSection.type){
                        SectionType.VIDEO ->{
                            // The locale preference is read again on every bind. Any value other
                            // than "ar", including a missing one, uses the string resources.
                            if(Utilities.getPreference(itemView.context, AppConstants.LOCALE) != "ar"){
                                itemView.context.getString(R.string.exterior)
                            }else{
                                "الخارجية"
                            }

                        }
                        SectionType.UPLOAD ->{
                            if(Utilities.getPreference(itemView.context, AppConstants.LOCALE) != "ar"){
                                itemView.context.getString(R.string.interior)
                            }else{
                                "الداخلية"
                            }
                        }
                        else -> {
                            if(Utilities.getPreference(itemView.context, AppConstants.LOCALE) != "ar"){
                                itemView.context.getString(R.string.hotspots)
                            }else{
                                "نقطة الاتصال"
                            }
                        }
                    }
                }

                // The connector line is hidden only for the section marked as the last item, so
                // the last entry has no trailing line.
                tvLine.visibility = if(!videoShootSection.isLastItem) View.VISIBLE else View.GONE

                Log.d(TAG, "bind: ${videoShootSection}")
                // The indicator switches between a selected and an unselected drawable, based on
                // isSelected.
                val icon = if(videoShootSection.isSelected) {
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_section_selected
                    )
                }else{
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.item_section_not_selected
                    )
                }

                // Made visible again here because the collapsed branch sets it to GONE.
                ivIndicator.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(icon)
                    .into(ivIndicator)

                   // The background is changed only when the line is visible. For the last item
                   // the line is GONE and its background is left as it was.
                   if(tvLine.visibility == View.VISIBLE){

                       // A selected section gets the solid selected line, and any other section
                       // gets the dotted line.
                       val lineBackground = if(videoShootSection.isSelected) {
                           ContextCompat.getDrawable(
                               itemView.context, R.drawable.bg_selected_section_line
                           )
                       }else{
                           ContextCompat.getDrawable(
                               itemView.context, R.drawable.dotted_line
                           )

                       }
                       tvLine.background = lineBackground
                   }

            }
        } else {
            // Collapsing hides only the indicator. tvLine keeps whatever visibility and background
            // the last expanded bind gave it.
            binding?.apply {
                ivIndicator?.visibility = View.GONE
            }

            binding?.tvName?.apply {
                // Uses the same type-to-label mapping and locale check as the expanded branch, so
                // the name reads the same in both states.
                text = run{

                    when(videoShootSection.type){
                        SectionType.VIDEO ->{
                            if(Utilities.getPreference(itemView.context, AppConstants.LOCALE) != "ar"){
                                itemView.context.getString(R.string.exterior)
                            }else{
                                "الخارجية"
                            }

                        }
                        SectionType.UPLOAD ->{
                            if(Utilities.getPreference(itemView.context, AppConstants.LOCALE) != "ar"){
                                itemView.context.getString(R.string.interior)
                            }else{
                                "الداخلية"
                            }
                        }
                        else -> {
                            if(Utilities.getPreference(itemView.context, AppConstants.LOCALE) != "ar"){
                                itemView.context.getString(R.string.hotspots)
                            }else{
                                "نقطة الاتصال"
                            }
                        }
                    }

                }
            }

        }
    }
}
