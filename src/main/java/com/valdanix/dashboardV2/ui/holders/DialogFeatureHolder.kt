/*
 * Binds one feature option from the home response into a start-shoot dialog row. The title and
 * description are translated through LanguageDataParsingApp, and the row is tinted with
 * primary_color. The icon is loaded with Glide, and a tap is passed to the listener. The
 * ViewBinding is created once in init and reused on every bind as RecyclerView recycles the
 * holder. A click sets startShoot on the same model object it hands to the listener.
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
import com.valdanix.databinding.ItemStartShootDialogBinding
import com.valdanix.onboarding.LanguageDataParsingApp

import java.util.HashMap

class DialogFeatureHolder(itemView: View,listener: OnItemClickListener?):
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<NewHomeResponse.NewHomeData.FeatureOptions> {

    val TAG = "DialogFeatureHolder"
    var binding : ItemStartShootDialogBinding? = null
    var listener: OnItemClickListener? = listener


    init {
        binding = ItemStartShootDialogBinding.bind(itemView)
    }

    override fun bind(featureData: NewHomeResponse.NewHomeData.FeatureOptions) {
        binding?.apply {
            // Maps the English title and description sent by the server to translation keys; a
            // text not in the map gives null, which toString() turns into the key "null".
            var keys = HashMap<String, String>()
            keys.apply {
                put("Shoot Images", "Shoot Image")
                put("Shoot 360 Spin", "Shoot Video")
                put("Create catalog by shooting vehicle from your device", "catalogDescription")
                put("Create 360 spin video of your vehicle using our power AI", "ThreesixtyDescription")
            }

            tvTitle.text = LanguageDataParsingApp.getValueForCommonAppKey(
                keys[featureData?.title].toString())


            tvDescription.text = LanguageDataParsingApp.getValueForAppScreenKey(
                keys[featureData?.description].toString(),"startShootFav")


            // primary_color must be six hex digits without '#'; Color.parseColor throws
            // IllegalArgumentException on anything it cannot parse.
            tvTitle.setTextColor(Color.parseColor("#${featureData.primary_color}"))

            (llIcon.background as? GradientDrawable)?.apply {
                // The 0A prefix adds an alpha byte, giving an #AARRGGBB value that paints a faint
                // version of the same color.
                setColor(Color.parseColor("#0A${featureData.primary_color}"))
                llIcon.background = this
            }


            featureData.icon?.let {
                Glide.with(itemView.context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.defaults)
                    .skipMemoryCache(false)
                    .into(ivIcon)
            }

            clMain.setOnClickListener {
                featureData.startShoot = true
               // adapterPosition is read at click time, so it gives the item's current position
               // rather than the one at bind time.
               listener?.onItemClick(it,adapterPosition,featureData)
            }
        }
    }
}
