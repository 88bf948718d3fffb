/*
 * Is invoked with each scanned QR string. It logs a "ricoh_scanned" analytics event carrying that
 * string and the SKU id, and then opens ConnectToThetaWifiDialog with the string passed as the
 * scanned SSID. The shootViewModel's gotScannedValue flag lets only the first scan open the
 * dialog; later scans are logged but otherwise ignored until something else clears the flag.
 */
package com.valdanix.sdk.ricohtheta

import android.os.Bundle
import android.util.Log
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.ricohtheta.activity.ScanThetaActivity
import com.valdanix.sdk.ricohtheta.dialogs.ConnectToThetaWifiDialog

internal class ScanThetaQrCodeListener(private val activity: ScanThetaActivity) :
    (String) -> Unit {

    override fun invoke(qrCode: String) {
        captureEvent(
            BaseApplication.context,
            "ricoh_scanned",
            hashMapOf<String, Any>().apply {
                put("serial_no", qrCode)
                // With no SKU, the nullable toString() sends the literal text "null".
                put("sku_id", activity.shootViewModel.sku?.skuId.toString())
                put(AppConstants.EVENT, AppConstants.CLICK)
            }
        )

        Log.d("RegisterCamDialog","QR Code value: ${qrCode}")

        // The flag is set before the dialog is shown, so a second scan that arrives while the
        // dialog is opening does not stack another dialog.
        if (!activity.shootViewModel.gotScannedValue) {
            activity.shootViewModel.gotScannedValue = true

            //show dialog to connect to theta wifi
            val bundle = Bundle()
            bundle.putString(AppConstants.SCANNED_SSID, qrCode)

            val connectToThetaWifiDialog =
                ConnectToThetaWifiDialog()
            connectToThetaWifiDialog.arguments = bundle

            connectToThetaWifiDialog.show(
                activity.supportFragmentManager,
                "ScanThetaCameraActivity"
            )
        }

    }

}
