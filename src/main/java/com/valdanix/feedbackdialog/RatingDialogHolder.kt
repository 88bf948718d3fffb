/*
 * View holder for one dislike reason row. bind shows the reason's localized text, styles the row
 * from isSelected, and passes taps to the listener along with the row's position and item.
 */
package com.valdanix.feedbackdialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.databinding.RecyclerviewDislikeFeedbackItemsBinding
import com.valdanix.onboarding.LanguageDataParsingApp
import java.util.HashMap

class RatingDialogHolder(itemView: View, var listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<DislikeItems> {
    var binding: RecyclerviewDislikeFeedbackItemsBinding? = RecyclerviewDislikeFeedbackItemsBinding.bind(itemView)
    val map = HashMap<String,String>()

    /**
     * data.text is used as a lookup key in the dislikeReasonsList group, not as the text shown.
     */
    override fun bind(data: DislikeItems) {
        binding?.run {
            tvReason.text = LanguageDataParsingApp.getValueForAppScreenKey(data.text,"dislikeReasonsList")
        }

        // To handle the selection of view
        if (data.isSelected) {
            binding?.run {
                // set the selected background drawable
                tvReason.setBackgroundResource(R.drawable.bg_selected_dislike_items)
                // to show the selected text
                tvReason.setTextColor(ContextCompat.getColor(tvReason.context, R.color.feeback_bg_color))
            }
        } else {
            binding?.run {
                tvReason.setTextColor(ContextCompat.getColor(tvReason.context, R.color.white))
                tvReason.setBackgroundResource(R.drawable.bg_dislike_items)
            }
        }
        binding?.run {
            // The position is read when the row is tapped, so it follows later moves; for a
            // removed row it is NO_POSITION (-1).
            tvReason.setOnClickListener {
                listener?.onItemClick(it,adapterPosition,data)
            }
        }

    }

}
