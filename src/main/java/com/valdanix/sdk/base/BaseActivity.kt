/*
 * Registers one ConnectivityManager callback in onCreate and unregisters that same object in
 * onDestroy. In between, the callback forwards default-network gains and losses to the subclass.
 */
package com.valdanix.sdk.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Tells the screen each time the device's network comes or goes, through onConnectionChange,
 * on the main thread, while the activity lives.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun onConnectionChange(isConnected: Boolean)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The system runs the callback on its own thread, so the change is posted to the UI
            // thread before subclasses touch views.
            runOnUiThread { onConnectionChange(true) }
        }

        override fun onLost(network: Network) {
            runOnUiThread { onConnectionChange(false) }
        }
    }

    /**
     * If a network is already up, registering the callback brings an immediate onAvailable, so
     * subclasses also get a first true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Unregistering the instance that was registered stops callbacks to a destroyed activity;
     * skipping it would keep the activity referenced.
     */
    override fun onDestroy() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }
}
