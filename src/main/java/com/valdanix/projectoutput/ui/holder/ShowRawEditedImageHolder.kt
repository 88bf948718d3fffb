/*
 * Binds one Image into a row that shows its raw input picture and its edited output picture side
 * by side. Each is loaded with Glide from a low-resolution URL with a high-resolution fallback. As
 * in the processed-image holder, the row shows either a selection checkbox or a menu icon, is
 * tinted by selection state, and forwards checkbox, picture and popup taps to the shared listener
 * with the current adapter position. No stored flag chooses the URLs here: both pictures are
 * always loaded.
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
import com.valdanix.databinding.ItemRawEditedImageBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.data.model.PopupWindowFeatureData
import com.valdanix.projectoutput.ui.adapter.CustomPopupAdapter
import com.valdanix.sdk.shoot.repository.model.image.Image

class ShowRawEditedImageHolder(itemView: View,var listener:OnItemClickListener?): RecyclerView.ViewHolder(itemView),GenericAdapter.Binder<Image> {

    val TAG = "ShowRawEditedImageHolder"

    /**
     * The binding is nullable but assigned in init before any bind, so the apply block in bind
     * always runs.
     */
    var binding: ItemRawEditedImageBinding? = null

    init {
        binding = ItemRawEditedImageBinding.bind(itemView)
    }


    override fun bind(image: Image) {
        binding?.apply {
           cbImage.visibility = if(Utilities.getBool(itemView.context, AppConstants.SHOW_IMAGE_CHECKBOX,false))
               View.VISIBLE else View.GONE

            // The menu icon is visible exactly when the checkbox is hidden, which follows the
            // stored SHOW_IMAGE_CHECKBOX flag (default false).
            ivImageMenu.visibility = if(cbImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            val context = itemView.context

            // The popup is rebuilt on each bind so its selections refer to this image, not to
            // whatever the recycled holder showed before.
            setPopUpMenu(context,ivImageMenu,image)


            // An empty low-res URL falls back to high-res; e.g. if the input low-res URL is empty
            // and the high-res one is set, the high-res input loads.
            val rawUrl= image.input_image_lres_url.ifEmpty { image.input_image_hres_url }

            //Loads image
            loadImage(rawUrl, ivRawImage)

            val editedUrl= image.output_image_lres_url.ifEmpty { image.output_image_hres_url }

            //Loads image
            loadImage(editedUrl, ivEditedImage)

            cbImage.isChecked = image.isSelected

            // Here the selection background goes on the whole row, clMain, rather than on one
            // picture.
            clMain.background = ContextCompat.getDrawable(
                itemView.context,
                if (image.isSelected) R.drawable.bg_selected_image_type
                else R.drawable.bg_unselected_image_type
            )

            // The checkbox passes the image to the listener, while the two picture taps below pass
            // only view and position, so only the view shows which picture was tapped.
            cbImage.setOnClickListener(View.OnClickListener { view ->
                listener?.onItemClick(view, adapterPosition, image)
            })

            ivEditedImage.setOnClickListener(View.OnClickListener {  view ->
                listener?.onItemClick(view, adapterPosition)
            })

            ivRawImage.setOnClickListener(View.OnClickListener {  view ->
                listener?.onItemClick(view, adapterPosition)
            })
        }
    }

    //Loads image
    private fun loadImage(imageUrl: String, view: ImageView) {
        // The placeholder shows until loading finishes, and results are cached on disk and in
        // memory.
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

        // The width is a fixed 550 pixels, and the height wraps the three rows.
        listPopupWindow.width = 550
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The labels are looked up again and compared to the chosen string: Select sends the
        // image, Download sends PopupWindowFeatureData with flags (false, true), and Delete sends
        // it with (true, false).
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
                // The popup closes whichever row was chosen.
                listPopupWindow.dismiss()
        })

        // The popup opens only from a tap on the anchor, and this listener is replaced on every
        // bind.
        anchorView.setOnClickListener {
            listPopupWindow.show()
        }
    }
}
