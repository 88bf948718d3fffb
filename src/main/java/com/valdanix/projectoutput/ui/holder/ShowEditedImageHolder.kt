/*
 * Binds one Image into the processed-image row. The row shows either a selection checkbox or a
 * menu icon, loads one picture with Glide, and paints a selected or unselected background. The
 * stored IS_EDITED flag decides whether that picture comes from the output or the input URLs. Taps
 * on the checkbox, the picture and the popup entries all go to the shared OnItemClickListener with
 * the holder's current adapter position.
 */
package com.valdanix.projectoutput.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.databinding.ItemImageProcessedBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.data.model.PopupWindowFeatureData
import com.valdanix.projectoutput.ui.adapter.CustomPopupAdapter
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.shoot.repository.model.image.Image

class ShowEditedImageHolder(
    itemView: View,
    private val listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView),GenericAdapter.Binder<Image> {

    private val TAG = "ShowEditedImageHolder"

    private val binding: ItemImageProcessedBinding = ItemImageProcessedBinding.bind(itemView)


    override fun bind(image: Image) {
        binding.cbImage.visibility = if (Utilities.getBool(
                itemView.context,
                AppConstants.SHOW_IMAGE_CHECKBOX,
                false
            )
        )
            View.VISIBLE else View.GONE

        // Checkbox and menu icon never show together: with SHOW_IMAGE_CHECKBOX true the checkbox
        // shows and the menu hides, otherwise the reverse.
        binding.ivImageMenu.visibility =
            if (binding.cbImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        val context = itemView.context

        // Runs on every bind so the popup's click handler captures this image rather than one from
        // an earlier bind of a recycled holder.
        setPopUpMenu(context,binding.ivImageMenu,image)

        // The low-resolution URL is preferred, and the high-resolution one is used only when it is
        // empty; e.g. with IS_EDITED true and an empty output low-res URL, the output high-res URL
        // loads.
        val imageUrl =
            if (Utilities.getBool(BaseApplication.getContext(),AppConstants.IS_EDITED,false))
                image.output_image_lres_url.ifEmpty { image.output_image_hres_url }
            else
                image.input_image_lres_url.ifEmpty { image.input_image_hres_url }

        //Loads image
        loadImage(imageUrl, binding.ivImage)

        binding.cbImage.isChecked = image.isSelected

        // Selection state drives both the checkbox tick and the picture background, so both are
        // refreshed together on every bind.
        binding.ivImage.background =
            ContextCompat.getDrawable(
                itemView.context,
                if (image.isSelected) R.drawable.bg_selected_image_type
                else R.drawable.bg_unselected_image_type
            )

        // Only the checkbox tap passes the image itself; adapterPosition is read when the tap
        // happens, so it follows later moves of the row.
        binding.cbImage.setOnClickListener(View.OnClickListener{ view ->
            listener?.onItemClick(view, adapterPosition, image)
        })

        binding.ivImage.setOnClickListener(View.OnClickListener {  view ->
            listener?.onItemClick(view, adapterPosition)
        })

    }

    //Loads image
    private fun loadImage(imageUrl: String, view: ImageView) {
        // The placeholder shows until the load finishes, and the result may be served from the
        // disk and memory caches.
        Glide.with(itemView.context)
            .load(imageUrl)
            .placeholder(R.drawable.auto_placeholder_16_9)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .into(view)
    }

    private fun setPopUpMenu(context: Context,anchorView: View,image: Image) {

        // Create an Array of menu items
        val menuItems = arrayOf<String>(
            LanguageDataParsingApp.getValueForAppScreenKey("Select","skuScreen") ?: "Select",
            LanguageDataParsingApp.getValueForAppScreenKey("Delete","skuScreen") ?: "Delete",
            LanguageDataParsingApp.getValueForAppScreenKey("Download Images","skuScreen") ?: "Download Images"
        )

        // Create a custom adapter for the ListPopupWindow
        val adapter = CustomPopupAdapter(context, menuItems)

        // Create a ListPopupWindow
        val listPopupWindow =
            ListPopupWindow(
                context
            )
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.anchorView = anchorView
        listPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_rounded_corner_white
            )
        )

        // The width is in raw pixels and is not scaled for screen density.
        listPopupWindow.width = 550
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

       // The chosen row's string is compared with the same label lookups used to build the menu.
       // Download sends PopupWindowFeatureData(image, false, true) and Delete sends (image, true,
       // false), so the listener tells them apart by those flags.
       listPopupWindow.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, _ ->

                val selectedItem = parent.getItemAtPosition(position) as String

                when (selectedItem) {
                    //Select
                    LanguageDataParsingApp.getValueForAppScreenKey("Select","skuScreen") ?: "Select" -> {
                        listener?.onItemClick(view, adapterPosition, image)
                    }

                    //Download
                    LanguageDataParsingApp.getValueForAppScreenKey("Download Images","skuScreen") ?: "Download Images" -> {
                        listener?.onItemClick(
                            view,
                            adapterPosition,
                            PopupWindowFeatureData(image, false, true)
                        )
                    }

                    //Delete
                    LanguageDataParsingApp.getValueForAppScreenKey("Delete","skuScreen") ?: "Delete" -> {
                        listener?.onItemClick(
                            view,
                            adapterPosition,
                            PopupWindowFeatureData(image, true, false)
                        )
                    }
                }
                // The popup is dismissed after any choice, matched or not.
                listPopupWindow.dismiss()
        })

        // A tap on the menu icon is the only way the popup opens, and each bind replaces this
        // listener with one for the new popup.
        anchorView.setOnClickListener {
            listPopupWindow.show()
        }
    }

}
