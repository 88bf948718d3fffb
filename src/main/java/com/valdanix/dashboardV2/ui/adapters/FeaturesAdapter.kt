/*
 * Shows the home feature options, every row in one of two layouts picked by a stored flag rather
 * than by the row's data. The flag is read through the context field, which starts as the
 * application context and becomes the RecyclerView's once the adapter is attached. Holders come
 * from JavaViewHolderFactory with the click listener.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

class FeaturesAdapter(
    list: List<NewHomeResponse.NewHomeData.FeatureOptions>,
    var listener: OnItemClickListener
) : GenericAdapter<NewHomeResponse.NewHomeData.FeatureOptions>(list) {

    // The list's own context: FeaturesHolder reads the setting from its view's context.
    private var context: Context = BaseApplication.context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces the application context, so the flag is read through the context of the screen
        // that hosts the list.
        context = recyclerView.context
    }

    override fun getLayoutId(position: Int, obj: NewHomeResponse.NewHomeData.FeatureOptions?): Int =
        // FeaturesHolder binds the layout that matches HAVE_MULTIPLE_FEATURE, saved before this adapter is set.
        if (Utilities.getBool(context, AppConstants.HAVE_MULTIPLE_FEATURE, false)) R.layout.item_feature
        else R.layout.item_feature_single

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
