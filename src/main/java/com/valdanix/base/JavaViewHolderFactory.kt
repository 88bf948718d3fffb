/*
 * Turns a row's view type into the holder that binds it, for adapters that pass their layout id as
 * the view type, such as DialogFeatureAdapter. The adapter's getLayoutId picks the layout,
 * RecyclerView inflates it, and create picks the holder by that same id, so each layout and its
 * holder must stay paired here. Every app holder receives the one listener the adapter was built
 * with.
 */
package com.valdanix.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.configurations.NewUserBackgroundHolder
import com.valdanix.configurations.holders.BackgroundHolder
import com.valdanix.configurations.holders.BackgroundPlanHolder
import com.valdanix.dashboardV2.ui.holders.DialogFeatureHolder
import com.valdanix.dashboardV2.ui.holders.EnterpriseHolder
import com.valdanix.dashboardV2.ui.holders.EnterpriseTeamHolder
import com.valdanix.dashboardV2.ui.holders.FeaturesHolder
import com.valdanix.dashboardV2.ui.holders.GenericSubcategoryHolder
import com.valdanix.dashboardV2.ui.holders.SkuFilterTabHolder
import com.valdanix.dashboardV2.ui.holders.SkuSubFilterHolder
import com.valdanix.dashboardV2.ui.holders.TeamSubFilterHolder
import com.valdanix.dashboardV2.ui.holders.UserSubFilterHolder
import com.valdanix.feedbackdialog.RatingDialogHolder
import com.valdanix.onboarding.LanguageListHolder
import com.valdanix.projectoutput.ui.holder.ShowEditedImageHolder
import com.valdanix.projectoutput.ui.holder.ShowRawEditedImageHolder
import com.valdanix.sdk.base.GenericViewHolder

/**
 * Maps the layout id of an app row, used as its view type, to the holder for it. Any other
 * layout gets GenericViewHolder, which binds nothing.
 */
object JavaViewHolderFactory {
    /**
     * The view is already inflated from viewType, so each branch only wraps it. A new row layout
     * needs its own branch, or its rows fall through to the plain holder and get no binding or
     * clicks.
     */
    fun create(view: View, viewType: Int, listener: OnItemClickListener): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_sku_main_filters -> SkuFilterTabHolder(view, listener)
            R.layout.item_sku_sub_filter -> SkuSubFilterHolder(view, listener)
            R.layout.item_team_filter -> TeamSubFilterHolder(view, listener)
            R.layout.item_user_filter -> UserSubFilterHolder(view, listener)
            // Both layouts are bound by FeaturesHolder, so any view it looks up has to exist in
            // each of them.
            R.layout.item_feature, R.layout.item_feature_single -> FeaturesHolder(view, listener)
            R.layout.item_enterprise_team -> EnterpriseTeamHolder(view, listener)
            R.layout.item_sub_category -> GenericSubcategoryHolder(view, listener)
            R.layout.item_start_shoot_dialog -> DialogFeatureHolder(view, listener)
            R.layout.item_switch_enterprise -> EnterpriseHolder(view, listener)
            R.layout.item_select_360_type -> BackgroundPlanHolder(view, listener)
            R.layout.item_background -> BackgroundHolder(view, listener)
            R.layout.item_new_user_bg -> NewUserBackgroundHolder(view, listener)
            R.layout.recyclerview_dislike_feedback_items -> RatingDialogHolder(view, listener)
            R.layout.item_image_processed -> ShowEditedImageHolder(view, listener)
            R.layout.item_raw_edited_image -> ShowRawEditedImageHolder(view, listener)
            R.layout.item_language -> LanguageListHolder(view, listener)
            else -> GenericViewHolder(view)
        }
    }
}
