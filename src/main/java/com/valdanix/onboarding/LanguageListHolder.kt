/*
 * Binds one language entry to an item_language row. It shows the name with the first letter
 * title-cased and highlights the row when isSelected. Taps on the name go to the listener with the
 * position and the data item.
 */
package com.valdanix.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.databinding.ItemLanguageBinding
import com.valdanix.onboarding.model.GetLanguagesResponse

class LanguageListHolder(itemView: View, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<GetLanguagesResponse.Data> {

    var binding: ItemLanguageBinding?
    var listener: OnItemClickListener? = null

    init {
        binding = ItemLanguageBinding.bind(itemView)
        this.listener = listener
    }

    override fun bind(data: GetLanguagesResponse.Data) {
        binding?.apply {
            var language = data.language

            // The guard avoids indexing an empty name. For example, "english" becomes "English",
            // and a name that already starts uppercase stays unchanged.
            if (language.isNotEmpty()) {
                language =
                    language[0].let {
                        (if(it.isLowerCase()) it.titlecase() else it.toString()) +
                                language.substring(1)
                    }
            }

            tvLanguage?.text = language
        }

        // Both branches set a color, so a recycled row does not keep the highlight from an earlier
        // item.
        if(data.isSelected)
            binding?.llLanguage?.setBackgroundColor(
                ContextCompat.getColor(itemView.context,
                    R.color.selected_enterprise_color))
        else
            binding?.llLanguage?.setBackgroundColor(
                ContextCompat.getColor(itemView.context,
                    R.color.white))

        binding?.tvLanguage?.setOnClickListener {
            // position is read when the tap happens, not when the row was bound.
            listener?.onItemClick(it, position, data)
        }

    }

}
