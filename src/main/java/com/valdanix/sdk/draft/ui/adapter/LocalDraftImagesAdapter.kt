/*
 * A BaseAdapter that shows each draft Image as a picture plus an optional localized tag label.
 * getView inflates a fresh item_raw_images view on every call. For the cars and bikes categories
 * it loads the path through Glide with caching off, and for other categories through loadSmartly.
 * It then fills tvTagName from overlay_name in the image's tags JSON. Any exception inside getView
 * is swallowed, so a bad entry still returns a view, showing whatever was set before the failure.
 */
package com.valdanix.sdk.draft.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.loadSmartly
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.repository.model.image.Image

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class LocalDraftImagesAdapter(val context: Context,
                              val imageList : ArrayList<Image>,
                              val categoryId: String): BaseAdapter() {

    override fun getCount(): Int = imageList.size

    override fun getItem(position: Int): Any = imageList[position]

    /**
     * Ids equal the position, so an item's id changes whenever the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is never reused, so each call builds a new row.
        val view = View.inflate(context, R.layout.item_raw_images, null)
        val imageView = view.findViewById<ImageView>(R.id.ivRaw)

        val tvTagName = view.findViewById<TextView>(R.id.tvTagName)

        try{
            // A null path skips image loading only; the tag label below is still handled.
            imageList[position].path?.let {
                // Glide skips both disk and memory cache here, so every bind reads the file at the
                // path again.
                if(categoryId == AppConstants.CARS_CATEGORY_ID || categoryId == AppConstants.BIKES_CATEGORY_ID) {
                    Glide.with(context)
                        .load(it)
                        .listener(object : RequestListener<Drawable?>{
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Logs an event with the SKU id, path and error text; returning
                                // false lets Glide carry on with its normal failure handling.
                                context.captureEvent(
                                    "Draft Image Load Failed",
                                    HashMap<String,Any?>().apply {
                                        this["sku_id"] = imageList[position].skuId
                                        this["image"] = it
                                        this["error"] = e?.localizedMessage
                                        this["message"] = e?.message
                                    }
                                )
                                return false
                            }

                            // Returning false lets Glide set the drawable on the ImageView itself.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean = false

                        })
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView)
                }else {
                    context.loadSmartly(it, imageView)
                }
            }

            if(imageList[position].tags == null)
                tvTagName.visibility = View.GONE
            else {
                // Malformed tags make JSONObject throw; the catch below absorbs it, leaving
                // tvTagName as the layout defines it.
                val tagJson = JSONObject(imageList[position].tags)
                if(tagJson.has("overlay_name")) {
                    tvTagName.visibility = View.VISIBLE
                    // The screen key follows image_category: Exterior uses overlayExterior,
                    // Interior uses overlayInterior and falls back to the raw overlay_name when
                    // the lookup is null, and any other category uses overlayMisc.
                    tvTagName.text =  if(imageList[position].image_category == "Exterior")
                        LanguageDataParsing.getValueForAppScreenKey(
                                tagJson.getString("overlay_name"),
                            "overlayExterior"
                        )
                    else if(imageList[position].image_category == "Interior")
                        LanguageDataParsing.getValueForAppScreenKey(
                                tagJson.getString("overlay_name"),
                                "overlayInterior"
                        ) ?: tagJson.getString("overlay_name")
                    else LanguageDataParsing.getValueForAppScreenKey(
                                tagJson.getString("overlay_name"),
                                "overlayMisc"
                    )
                }else tvTagName.visibility = View.GONE
            }
        }catch (e: Exception){
        }

        return view
    }
}
