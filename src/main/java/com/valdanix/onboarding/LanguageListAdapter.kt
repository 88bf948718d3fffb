/*
 * RecyclerView adapter over a list typed Any that shows only GetLanguagesResponse.Data items. Each
 * one uses the item_language layout. Its view holders come from JavaViewHolderFactory, sharing one
 * click listener.
 */
package com.valdanix.onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.onboarding.model.GetLanguagesResponse

class LanguageListAdapter(list: List<Any>, var listener: OnItemClickListener) :
    GenericAdapter<Any>(list) {

    override fun getLayoutId(position: Int, obj: Any?): Int {
        return if (obj is GetLanguagesResponse.Data) {
            R.layout.item_language
        } else {
            // Any other item type fails here with its position, so the list must hold only
            // language entries.
            throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder? {
        return JavaViewHolderFactory.create(
            view, viewType, listener
        )
    }



}
