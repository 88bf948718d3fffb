/*
 * Lists the enterprise's team details from GetEnterpriseTeamResponse, every row in
 * item_enterprise_team regardless of position or data. Each holder comes from
 * JavaViewHolderFactory carrying the listener held when that holder is created, so a later change
 * to the var reaches only holders made after it.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse

class EnterpriseTeamAdapter(
    list: List<GetEnterpriseTeamResponse.Data.TeamDetail>,
    var listener: OnItemClickListener
) : GenericAdapter<GetEnterpriseTeamResponse.Data.TeamDetail>(list) {

    override fun getLayoutId(position: Int, obj: GetEnterpriseTeamResponse.Data.TeamDetail?): Int = R.layout.item_enterprise_team

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
