/*
 * Binds a feature option from the home response into either a multi-feature card or a
 * single-feature card, chosen by the stored HAVE_MULTIPLE_FEATURE flag read once when the holder
 * is created. Exactly one of the two bindings is set in init, so in bind only the matching apply
 * block runs and the other is skipped by its null check. Both layouts translate the title through
 * LanguageDataParsingApp, tint their backgrounds with primary_color and load the icon with Glide.
 * The tutorial link shows only when a video exists. Each click sets the model's startShoot flag,
 * true for shooting and false for the demo, before calling the listener with that object.
 */
package com.valdanix.dashboardV2.ui.holders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.databinding.ItemFeatureBinding
import com.valdanix.databinding.ItemFeatureSingleBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp

import java.util.HashMap

class FeaturesHolder(itemView: View,listener: OnItemClickListener?):
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<NewHomeResponse.NewHomeData.FeatureOptions> {

    val TAG = "FeaturesHolder"
    var bindingMultipleFeature : ItemFeatureBinding? = null
    var bindingSingleFeature : ItemFeatureSingleBinding? = null
    var listener: OnItemClickListener? = listener



    init {
        // The flag defaults to false, so the single layout is used when it was never stored. The
        // item view must be inflated from the layout that matches this choice, since a binding's
        // bind() throws if a required view is missing.
        if (!Utilities.getBool(itemView.context,AppConstants.HAVE_MULTIPLE_FEATURE,false)) {
            bindingSingleFeature =
                ItemFeatureSingleBinding.bind(itemView)
        } else {
            bindingMultipleFeature =
                ItemFeatureBinding.bind(itemView)
        }
    }

    override fun bind(featureData: NewHomeResponse.NewHomeData.FeatureOptions) {
        bindingMultipleFeature?.apply {
            // Translates the server's English title into a translation key; an unmapped title
            // gives null, which toString() turns into "null".
            var keys = HashMap<String, String>()
            keys.apply {
                put("Shoot Images", "Shoot Image")
                put("Shoot 360 Spin", "Shoot Video")
                put("Create catalog by shooting vehicle from your device", "catalogDescription")
                put("Create 360 spin video of your vehicle using our power AI", "ThreesixtyDescription")
            }


            tvFeatureAction.text = LanguageDataParsingApp.getValueForCommonAppKey(
                keys[featureData?.title].toString())

            (tvFeatureAction.background as? GradientDrawable)?.setColor(
                Color.parseColor("#${featureData.primary_color}")
            )

            (main.background as? GradientDrawable)?.apply {
                // The 0A alpha byte makes an #AARRGGBB value, a faint tint of the primary color
                // for the card background; parseColor throws if primary_color is not valid hex.
                setColor(
                    Color.parseColor("#0A${featureData.primary_color}")
                )

                main.background = this
            }

           // A null or empty tutorial_video hides the watch link, since there is no demo to open.
           if (featureData?.tutorial_video.isNullOrEmpty())
               llWatchTutorial.visibility = View.GONE
           else
               llWatchTutorial.visibility = View.VISIBLE

            featureData?.icon?.let {
                Glide.with(itemView.context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.defaults)
                    .skipMemoryCache(false)
                    .into(ivFeatureIcon)
            }

            // The action text and the icon both start a shoot; only the demo link clears
            // startShoot.
            tvFeatureAction.setOnClickListener {
                featureData.startShoot = true
                listener?.onItemClick(it,adapterPosition,featureData)
            }

            ivFeatureIcon.setOnClickListener {
                featureData.startShoot = true
                listener?.onItemClick(it,adapterPosition,featureData)
            }

            tvWatchDemo.setOnClickListener {
                featureData.startShoot = false
                listener?.onItemClick(it,adapterPosition,featureData)
            }
        }

        // The single-feature layout has one shoot button, llShootAction, instead of separate text
        // and icon targets, and its card also gets a border.
        bindingSingleFeature?.apply {
            var keys = HashMap<String, String>()
            keys.apply {
                put("Shoot Images", "Shoot Image")
                put("Shoot 360 Spin", "Shoot Video")
                put("Create catalog by shooting vehicle from your device", "catalogDescription")
                put("Create 360 spin video of your vehicle using our power AI", "ThreesixtyDescription")
            }


            tvAction.text = LanguageDataParsingApp.getValueForCommonAppKey(
                keys[featureData?.title].toString())


            featureData?.icon?.let {
                Glide.with(itemView.context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.defaults)
                    .skipMemoryCache(false)
                    .into(ivIcon)
            }

            (clMain.background as? GradientDrawable)
                ?.apply {
                    setColor(
                        Color.parseColor("#0A${featureData?.primary_color}")
                    )
                    // Stroke width is dp_1 converted to whole pixels. It uses alpha 14, a little
                    // stronger than the 0A fill, so the border shows against the card.
                    setStroke(
                        itemView.context.resources.getDimensionPixelSize(R.dimen.dp_1),
                        Color.parseColor("#14${featureData?.primary_color}")
                    )

                    clMain.background = this
                }

            (llShootAction.background as? GradientDrawable)
                ?.apply {
                    setColor(
                        Color.parseColor("#${featureData?.primary_color}")
                    )

                    llShootAction.background = this
                }

            // As in the multi layout, the tutorial link appears only for a non-empty
            // tutorial_video.
            if (featureData?.tutorial_video.isNullOrEmpty())
                llWatchTutorial.visibility = View.GONE
            else
                llWatchTutorial.visibility = View.VISIBLE

            llShootAction.setOnClickListener {
               featureData?.startShoot = true
                listener?.onItemClick(it,adapterPosition,featureData)
            }

            tvWatchDemo.setOnClickListener {
                featureData?.startShoot = false
                listener?.onItemClick(it,adapterPosition,featureData)
            }
        }
    }
}
