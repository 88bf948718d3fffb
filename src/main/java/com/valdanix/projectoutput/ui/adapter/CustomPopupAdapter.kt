/*
 * Feeds a popup list with one row per string in items, showing the string as the title beside an
 * icon picked by matching the text against the localized Select, Delete and Download Images
 * labels.
 */
package com.valdanix.projectoutput.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.valdanix.R
import com.valdanix.onboarding.LanguageDataParsingApp

class CustomPopupAdapter(private val context: Context, private val items: Array<String>) :
    BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses a recycled row when the list offers one; otherwise it inflates a fresh row
        // without attaching it, because the list attaches rows itself.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.image_popup_menu_item, parent, false)

        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)!!
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!

        // Each label lookup falls back to its English text when it returns null, so these match
        // the menu strings the image holders build; any other string gets the download icon.
        ivIcon.setImageResource(
            when(items[position]){
                LanguageDataParsingApp.getValueForAppScreenKey("Select","skuScreen") ?: "Select" -> R.drawable.ic_ckeck_box
                LanguageDataParsingApp.getValueForAppScreenKey("Delete","skuScreen") ?: "Delete" -> R.drawable.ic_delete_menu
                LanguageDataParsingApp.getValueForAppScreenKey("Download Images","skuScreen") ?: "Download Images" -> R.drawable.ic_download_menu
                else -> R.drawable.ic_download_menu
            } )
        tvTitle.text = items[position]

        return view
    }
}
