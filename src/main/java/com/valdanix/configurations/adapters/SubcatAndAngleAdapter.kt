/*
 * Lists SubCategoryV2 items in item_shoot_config_subcategory rows; ConfigSubcategoryHolder draws
 * each one and passes its tap to the listener.
 */
package com.valdanix.configurations.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.configurations.holders.ConfigSubcategoryHolder
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2

/** The category's subcategories; [showName] puts each one's name under its picture. */
class SubcatAndAngleAdapter(list: List<SubCategoryV2>, var listener: OnItemClickListener, val showName: Boolean) :
    GenericAdapter<SubCategoryV2>(list) {
    /**
     * Throws on a null item, so the single layout holds for every row.
     */
    override fun getLayoutId(position: Int, obj: SubCategoryV2?) =
        if (obj != null) R.layout.item_shoot_config_subcategory
        else throw IllegalStateException("Unknown type: for position: $position")

    /**
     * showName is fixed per adapter, so all rows show or hide their names together.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        ConfigSubcategoryHolder(view, listener, showName)
}
