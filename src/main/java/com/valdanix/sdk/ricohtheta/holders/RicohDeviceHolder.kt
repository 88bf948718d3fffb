/*
 * Fills a saved-device row from a RicohThetaDeviceDetail with the network id, the name and a
 * localized last-used label followed by the formatted date, then wires two click targets to the
 * same listener.
 */
package com.valdanix.sdk.ricohtheta.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemSavedRicohDevicesBinding
import com.valdanix.sdk.ricohtheta.manager.RicohWifiConnectionManager
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail

class RicohDeviceHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<RicohThetaDeviceDetail> {

    val TAG = "RicohDeviceHolder"

    var binding: ItemSavedRicohDevicesBinding? = null

    init {
        binding = ItemSavedRicohDevicesBinding.bind(itemView)
    }

    override fun bind(data: RicohThetaDeviceDetail) {
        binding?.apply {

            tvDeviceId.text = data.deviceNetworkId
            tvDeviceName.text = data.deviceName
            // When lastUsed is null, the let yields null and nothing is appended
            // after the label.
            tvUsedDate.text = LanguageDataParsing.getValueForAppScreenKey("lastUsed","ricohCameraFlow")+ " " + (data.lastUsed?.let { RicohWifiConnectionManager.getFormattedDate(it) } ?: "")

            // The delete icon sends only the deviceNetworkId string, while a tap on the row body
            // sends the whole detail object, so the listener must tell the two apart by payload
            // type or by the clicked view.
            imgDeleteDevice.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, data.deviceNetworkId)
            }

            clDeviceView.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, data)
            }
        }

    }
}
