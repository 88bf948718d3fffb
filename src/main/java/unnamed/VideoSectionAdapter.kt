/*
 * Shows video shoot sections in a RecyclerView that switches between one collapsed row and the
 * full list. A shared isExpanded flag drives both getItemCount and each holder's bind, and tapping
 * any row flips it and rebinds everything. Collapsed, the row names the selected section's type;
 * expanded, each row shows its own type with a status icon and a connecting line. Labels come from
 * string resources, or from hard-coded Arabic text when the stored locale preference is "ar".
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemVideoShootSectionBinding
import com.valdanix.sdk.hotspots.data.SectionStatus
import com.valdanix.sdk.hotspots.data.SectionType
import com.valdanix.sdk.hotspots.data.VideoShootSection
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class VideoSectionAdapter(
    private val context: Context,
    var listener: OnItemClickListener?,
    private val sections: List<VideoShootSection>
) : RecyclerView.Adapter<VideoSectionAdapter.VideoSectionHolder>() {

    private var isExpanded = false



    inner class VideoSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemVideoShootSectionBinding.bind(itemView)
        /**
         * Captured when the holder is created so recycled rows can undo the dimmed colour applied
         * to unselected sections.
         */
        private val defaultTextColor = binding.tvName.textColors
        fun bind(videoShootSection: VideoShootSection, isExpanded: Boolean, selectedType: SectionType) {
            // Reset first because holders are reused; otherwise a row once bound as unselected
            // would keep white_60 text.
            binding.tvName.setTextColor(defaultTextColor)
            if (isExpanded) {
                binding.tvName.text = when (videoShootSection.type) {
                    SectionType.VIDEO -> {
                        if (Utilities.getPreference(context, AppConstants.LOCALE) == "ar") "الخارجية"
                        else context.getString(R.string.exterior)
                    }
                    SectionType.UPLOAD -> {
                        if (Utilities.getPreference(context, AppConstants.LOCALE) == "ar") "الداخلية"
                        else context.getString(R.string.interior)
                    }
                    else -> {
                        if (Utilities.getPreference(context, AppConstants.LOCALE) == "ar") "نقطة الاتصال"
                        else context.getString(R.string.hotspots)
                    }
                }

                binding.tvLine.visibility = View.VISIBLE
                binding.ivIndicator.visibility = View.VISIBLE
                // The last section has no following connector, so this overrides the unconditional
                // VISIBLE set just above.
                binding.tvLine.visibility = if (videoShootSection.isLastItem) View.GONE else View.VISIBLE

                // Completion outranks selection: a completed section shows the complete icon even
                // while selected. Only sections that are neither completed nor selected get dimmed
                // text.
                val indicatorDrawable = when {
                    videoShootSection.status == SectionStatus.COMPLETED -> {
                        ContextCompat.getDrawable(itemView.context,R.drawable.ic_complete_section)
                    }
                    videoShootSection.isSelected -> {
                        ContextCompat.getDrawable(itemView.context,R.drawable.ic_section_selected)
                    }
                    else -> {
                        binding.tvName.setTextColor(ContextCompat.getColor(context,
                            R.color.white_60))
                        ContextCompat.getDrawable(itemView.context,R.drawable.ic_unselected_section)
                    }
                }
                Glide.with(context)
                    .load(indicatorDrawable)
                    .into(binding.ivIndicator)

                // The checks run in the opposite order here, but selected and completed both map
                // to the solid line. Only sections that are neither get the dotted line.
                if (binding.tvLine.visibility == View.VISIBLE) {
                    val backgroundDrawableRes = when {
                        videoShootSection.isSelected -> {
                            ContextCompat.getDrawable(context,R.drawable.bg_selected_section_line )
                        }
                        videoShootSection.status == SectionStatus.COMPLETED -> {
                            ContextCompat.getDrawable(context,R.drawable.bg_selected_section_line )
                        }
                        else -> {
                            ContextCompat.getDrawable(context,R.drawable.dotted_line)
                        }
                    }
                    binding.tvLine.background = backgroundDrawableRes
                }
            } else {
                // Collapsed, the row shows no connector or indicator, and any click listener on
                // clRoot is dropped.
                binding.tvLine.visibility = View.GONE
                binding.ivIndicator.visibility = View.GONE
                binding.clRoot.setOnClickListener(null)
                // The label follows selectedType, not the bound item. For example, sections
                // [VIDEO, UPLOAD selected] collapse to one row bound to VIDEO that still reads the
                // interior label.
                binding.tvName.text = when (selectedType) {
                    SectionType.VIDEO -> {
                        if (Utilities.getPreference(context, AppConstants.LOCALE) == "ar") "الخارجية"
                        else context.getString(R.string.exterior)
                    }
                    SectionType.UPLOAD -> {
                        if (Utilities.getPreference(context, AppConstants.LOCALE) == "ar") "الداخلية"
                        else context.getString(R.string.interior)
                    }
                    else -> {
                        if (Utilities.getPreference(context, AppConstants.LOCALE) == "ar") "نقطة الاتصال"
                        else context.getString(R.string.hotspots)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoSectionHolder {
        val binding = ItemVideoShootSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        listener = listener
        return VideoSectionHolder(binding.root)
    }

    override fun onBindViewHolder(holder: VideoSectionHolder, position: Int) {
        val item = sections[position]
        // Uses the first selected section's type, falling back to the first section's. The list
        // must be non-empty, since the collapsed count is always one and sections[0] is read.
        holder.bind(item, isExpanded, sections.find { it.isSelected }?.type ?: sections[0].type)

        // notifyDataSetChanged is needed because the item count jumps between 1 and sections.size.
        holder.itemView.setOnClickListener {
            isExpanded = !isExpanded
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (isExpanded) sections.size else 1
    }

}
