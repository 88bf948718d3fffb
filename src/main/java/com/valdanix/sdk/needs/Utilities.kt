/*
 * Holds three pieces of process-wide state in one object: a SharedPreferences file named after the
 * package, one tracked progress dialog, and a ConnectivityManager with at most one outstanding
 * network request. Each preference call given a null context falls back to
 * BaseApplication.context. disconnectFromWifi undoes both the process binding and the request made
 * through registerNetworkCallback.
 */
package com.valdanix.sdk.needs

import android.app.ProgressDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Base64
import com.valdanix.sdk.BaseApplication
import java.io.ByteArrayOutputStream
import java.security.SecureRandom

/**
 * Preferences, the progress dialog and the Wi-Fi binding used while the THETA camera is connected.
 * The app's com.valdanix.needs.utils.Utilities hands its calls on to this object, so both read and
 * write the same preference file.
 */
object Utilities {

    private var progressDialog: ProgressDialog? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * The request that is registered now, kept so it can be released before a new one or on
     * disconnect.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * The name packageName + "_preferences" is the file PreferenceManager uses for default
     * preferences, so values written through either are shared.
     */
    private fun prefs(context: Context?) = (context ?: BaseApplication.context)
        .getSharedPreferences((context ?: BaseApplication.context).packageName + "_preferences", Context.MODE_PRIVATE)

    fun savePrefrence(context: Context?, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getPreference(context: Context?, key: String): String? = prefs(context).getString(key, null)

    fun getPref(context: Context?, key: String, defaultValue: String? = null): String? =
        prefs(context).getString(key, defaultValue)

    fun getString(context: Context?, key: String): String? = getPreference(context, key)

    fun saveBool(context: Context?, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getBool(context: Context?, key: String, defaultValue: Boolean = false): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    fun showProgressDialog(context: Context?) = showProgressDialogVideo(context, null)

    fun showProgressDialogVideo(context: Context?, message: String? = null) {
        if (context == null) return
        hideProgressDialog()
        progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            message?.let { setMessage(it) }
            // A failed show is ignored, and the reference stays set so hideProgressDialog still
            // clears it.
            try { show() } catch (e: Exception) { }
        }
    }

    fun hideProgressDialog() {
        // Only a showing dialog is dismissed, and errors from dismiss are swallowed; the reference
        // is dropped either way.
        try { progressDialog?.takeIf { it.isShowing }?.dismiss() } catch (e: Exception) { }
        progressDialog = null
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = (context ?: BaseApplication.context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or its capabilities can't be read;
        // otherwise only the INTERNET capability decides.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun initializeConnectivityManager(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Uses the manager from initializeConnectivityManager when one is set, else takes one from the
     * application context and caches it.
     */
    private fun manager() = connectivityManager
        ?: (BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .also { connectivityManager = it }

    fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
        // The previous request is released first so only one stays active, and runCatching
        // swallows the error thrown when it is no longer registered.
        networkCallback?.let { runCatching { manager().unregisterNetworkCallback(it) } }
        networkCallback = callback
        manager().requestNetwork(request, callback)
    }

    fun getBoundNetwork(): Network? = manager().boundNetworkForProcess

    fun bindProcessToNetwork(network: Network?): Boolean = manager().bindProcessToNetwork(network)

    /** Releases the camera's Wi-Fi: the process goes back to the default network. */
    fun disconnectFromWifi() {
        // The process binding is cleared before the request is dropped, and the stored callback is
        // forgotten even if unregistering fails.
        manager().bindProcessToNetwork(null)
        networkCallback?.let { runCatching { manager().unregisterNetworkCallback(it) } }
        networkCallback = null
    }

    fun encodeToBase64(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun encodeImageToBase64(path: String): String? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val out = ByteArrayOutputStream()
        // The image is re-encoded as JPEG at quality 100 whatever the source format, and the
        // method returns null when the file can't be decoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun generateRandomPassword(length: Int = 12): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
        // Each character comes from the 62 letters and digits, so a length of 12 gives 12 of them,
        // and a length of 0 or less gives an empty string because 1..length is empty.
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }
}
