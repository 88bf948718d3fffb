/*
 * Shows RicohThetaDeviceDetail items through GenericAdapter. Every position uses
 * item_saved_ricoh_devices, with a RicohDeviceHolder that passes clicks to the given listener.
 */
package com.valdanix.sdk.ricohtheta.Adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.ricohtheta.holders.RicohDeviceHolder
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail

/** The saved THETA cameras, one row each. */
class RicohDeviceAdapter(
    list: List<RicohThetaDeviceDetail>,
    var listener: OnItemClickListener
) : GenericAdapter<RicohThetaDeviceDetail>(list) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = RicohDeviceHolder(view, listener)

    override fun getLayoutId(position: Int, obj: RicohThetaDeviceDetail?) = R.layout.item_saved_ricoh_devices
}
