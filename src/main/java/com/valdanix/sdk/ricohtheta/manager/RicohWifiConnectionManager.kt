/*
 * Joins a Wi-Fi network by SSID and WPA2 passphrase and reports the outcome through
 * WifiConnectionCallback. It also holds helpers that pull a digit run from note text, check for
 * digits and format a timestamp. On Android 10 and newer it registers a network request through
 * Utilities, shows a progress dialog and arms a 12-second timeout that success or unavailability
 * cancels. On older versions it adds a WifiConfiguration directly and reports at once.
 */
package com.valdanix.sdk.ricohtheta.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.needs.Utilities
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RicohWifiConnectionManager {

    fun connectToWifi(context: Context, ssid: String, password: String,callback: WifiConnectionCallback) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(password)
                .build()

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()

            Utilities.initializeConnectivityManager(context)
            val connecting = LanguageDataParsing.getValueForAppScreenKey("Connecting","ricohCameraFlow")
            Utilities.showProgressDialogVideo(context,connecting ?: "Connecting...")

            val timeoutHandler = Handler(Looper.getMainLooper())
            val timeoutRunnable = Runnable {
                Utilities.hideProgressDialog()
                callback.onConnectionTimeout() // Trigger timeout callback
            }
            timeoutHandler.postDelayed(timeoutRunnable, 12000) // Timeout after 12 seconds

            // Create the network callback
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Cancelling here keeps the timeout runnable from reporting a timeout after
                    // success has already been reported.
                    timeoutHandler.removeCallbacks(timeoutRunnable)

                    Log.d("WifiConnection", "Successfully connected to $ssid")
                    Utilities.hideProgressDialog()
                    // Binds only when Utilities reports a different bound network, so a repeated
                    // onAvailable for the same network does not rebind.
                    if (Utilities.getBoundNetwork() != network) {
                        Utilities.bindProcessToNetwork(network)
                    }
                    callback.onConnected(network)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    timeoutHandler.removeCallbacks(timeoutRunnable)
                    Log.d("WifiConnection", "Failed to connect to $ssid")
                    Utilities.hideProgressDialog()
                    callback.onConnectionFailed()
                }

                // Fires when the matched network goes away, which can come after onConnected. It
                // only hides the dialog and notifies the caller.
                override fun onLost(network: Network) {
                    super.onLost(network)
                    Log.d("WifiConnection", "Lost connection to $ssid")
                    Utilities.hideProgressDialog()
                    callback.onConnectionLost()
                }
            }
            Utilities.registerNetworkCallback(request,networkCallback)
        } else {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val wifiConfig = WifiConfiguration().apply {
                SSID = "\"$ssid\""  // Must be enclosed in quotes
                preSharedKey = "\"$password\""  // WPA/WPA2
            }

            // Add the network configuration
            val networkId = wifiManager.addNetwork(wifiConfig)
            // addNetwork returns -1 on failure. Otherwise the code disconnects, enables the new id
            // with the true flag (which also disables other networks) and reconnects, then reports
            // onConnected right away without waiting to confirm association.
            if (networkId != -1) {
                // Network added successfully
                wifiManager.disconnect()
                wifiManager.enableNetwork(networkId, true)
                wifiManager.reconnect()
                // This path has no Network object to pass on.
                callback.onConnected(null)
            } else {
                // Failed to add network
                Log.d("WifiConnection", "Failed to add network configuration.")
                callback.onConnectionFailed()
            }
        }
    }

    /**
     * Returns the first run of consecutive digits: "pass 12345678 ok" gives "12345678", and text
     * with no digit gives an empty string.
     */
    fun extractPassword(noteText: String): String {
        return Regex("\\d+")
            .find(noteText)?.value ?: ""
    }


    /**
     * Takes epoch milliseconds and formats a two-digit day and the full month name, with no year,
     * in the default locale and time zone.
     */
    fun getFormattedDate(time: Long): String {
        val date = Date(time)
        val sdf = SimpleDateFormat("dd MMMM", Locale.getDefault())
        return sdf.format(date)
    }


    /**
     * On Android 10 and newer, onConnected receives the matched Network. The older path passes
     * null and never calls onConnectionLost or onConnectionTimeout.
     */
    interface WifiConnectionCallback {
        fun onConnected(network: Network?)
        fun onConnectionFailed()
        fun onConnectionLost()
        fun onConnectionTimeout()
    }

    /**
     * Returns true as soon as any character is a digit, so "ab3c" is true and both "abc" and an
     * empty string are false.
     */
    fun isValidNoteText(ssidText: String): Boolean {

        var isSSIDValid = false
        if (ssidText.isNotEmpty()) {
            for (i in ssidText.indices) {
                if (Character.isDigit(ssidText[i])) {
                    isSSIDValid = true
                    break
                } else
                    isSSIDValid = false
            }
        }

        return isSSIDValid
    }

}
