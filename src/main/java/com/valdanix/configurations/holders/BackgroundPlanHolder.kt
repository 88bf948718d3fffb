/*
 * Binds one background plan type to its card. Glide loads the display thumbnail, which a short
 * animation then tilts, and the plan's primary color tints the card and the start label. The title
 * and subtitle are localized from either the 360 fields or the catalog fields, depending on a
 * stored FROM_VIDEO flag. Taps on the card reach the listener with the holder's position and the
 * plan.
 */
package com.valdanix.configurations.holders

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.databinding.ItemSelect360TypeBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp

class BackgroundPlanHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<BackgroundPlanResponse.BackgroundPlanType> {
    var binding: ItemSelect360TypeBinding? = null

    init {
        binding = ItemSelect360TypeBinding.bind(itemView)
    }


    override fun bind(data: BackgroundPlanResponse.BackgroundPlanType) {
        binding?.let { binding ->
            Glide.with(itemView.context)
                .load(data.displayThumbnail)
                .placeholder(R.drawable.background_type_placeholder)
                .apply(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                )
                .into(binding.ivThumbnail)

            // Rotates the thumbnail from 0 to 6 degrees over 300 ms each time the holder binds; no
            // reverse is set, so it rests at 6 degrees.
            val anim = ObjectAnimator.ofFloat(binding.ivThumbnail, "rotation",0f,6f)
            anim.duration = 300;
            anim.start();
            // Color.parseColor throws IllegalArgumentException when primaryColor is not a color
            // string it accepts, such as "#RRGGBB".
            binding.clType.setBackgroundColor(Color.parseColor(data.primaryColor))
            binding.tvCreate.setTextColor(Color.parseColor(data.primaryColor))
            // With FROM_VIDEO true (false when unset) the title is looked up under 360TypeOptions;
            // otherwise titleCatalog is looked up under catalogTypeOptions.
            binding.tvTitle.text = if (Utilities.getBool(itemView.context, AppConstants.FROM_VIDEO, false))
                LanguageDataParsingApp.getValueForAppScreenKey(data.title, "360TypeOptions")
            else LanguageDataParsingApp.getValueForAppScreenKey(data.titleCatalog, "catalogTypeOptions")
            // The flag is read again here, and the same choice is applied to the description
            // fields.
            binding.tvSubTitle.text = if (Utilities.getBool(itemView.context, AppConstants.FROM_VIDEO, false))
                LanguageDataParsingApp.getValueForAppScreenKey(data.description, "360TypeOptions")
            else LanguageDataParsingApp.getValueForAppScreenKey(data.descriptionCatalog, "catalogTypeOptions")
            // The call-to-action text comes from the common keys and does not depend on the flag.
            binding.tvCreate.text = LanguageDataParsingApp.getValueForCommonAppKey("catalog360StartCTA")
            binding.cvType.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, data)
            }
        }
    }
}
