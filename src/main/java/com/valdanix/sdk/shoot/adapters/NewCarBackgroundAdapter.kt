/*
 * Shows background choices as tiles, each with an image loaded by Glide and a name shortened to at
 * most two lines. The tile whose index equals pos gets the selected background. Tapping a tile
 * reports its position through a listener and makes that tile the selected one. The listener is
 * kept in a companion field, so every instance of this adapter shares it.
 */
package com.valdanix.sdk.shoot.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes

internal class NewCarBackgroundAdapter(val context: Context,
                                       val channelList: ArrayList<CarsBackgroundRes.Background>, var pos: Int,
                                       val btnlistener: BtnClickListener?) :
    RecyclerView.Adapter<NewCarBackgroundAdapter.ViewHolder>() {

    companion object {
        /**
         * Shared by all instances and overwritten with btnlistener every time a row is bound.
         */
        var mClickListener: BtnClickListener? = null
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.car_channel, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {



        Glide.with(context).load(channelList[position].imageUrl)
            .into(viewHolder.ivCarBackground)

        // Multi-word names show their first two words on separate lines
        val regex = Regex("""\s+""")
        val trimmedName = channelList[position].bgName.trim()
        // With limit 0 the split is unlimited; "Red  Brick Wall" gives three words, so the tile
        // shows "Red" and "Brick" on two lines. A blank name gives one empty word.
        val nameWords = regex.split(trimmedName, 0)

        if (nameWords.size==1)
        {
            viewHolder.tvCarBgName.text = nameWords[0]
        }else{
            viewHolder.tvCarBgName.text = nameWords[0]+"\n"+ nameWords[1]
        }



        mClickListener = btnlistener

        // pos decides the highlight each time a row is bound, so changing it affects only rows
        // bound afterwards.
        if (position == pos) {
            viewHolder.llChannel
                .setBackgroundResource(R.drawable.bg_selected)
        } else {
            viewHolder.llChannel
                .setBackgroundResource(R.drawable.bg_channel)
        }
        // The click reports the position first, then stores it in pos and highlights this tile
        // directly without rebinding it.
        viewHolder.llChannel.setOnClickListener {
            mClickListener?.onBtnClick(position)
            pos = position
            viewHolder.llChannel
                .setBackgroundResource(R.drawable.bg_selected)
        }
    }

    override fun getItemCount(): Int {
        return channelList.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llChannel: LinearLayout
        val ivCarBackground: ImageView
        val tvCarBgName: TextView

        init {
            llChannel = itemView.findViewById(R.id.llChannel)
            ivCarBackground = itemView.findViewById(R.id.ivCarBackground)
            tvCarBgName = itemView.findViewById(R.id.tvCarBgName)

        }
    }

    interface BtnClickListener {
        fun onBtnClick(position: Int)
    }
}
