package com.valdanix.needs.utils

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valdanix.needs.AppConstants
import com.valdanix.sdk.BaseApplication
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

var TAG = "AppUtils"

/** Applies the locale the user picked (preference LOCALE); with none stored the default stays. */
fun Context.setLocale() {
    val code = Utilities.getPreference(this, AppConstants.LOCALE)
    if (code.isNullOrEmpty()) return
    val locale = Locale(code)
    Locale.setDefault(locale)
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}

@JvmName("setLocaleOf")
fun setLocale(context: Context) = context.setLocale()

fun Context.isInternetActive(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

@JvmName("isInternetActiveOf")
fun isInternetActive(context: Context?): Boolean = (context ?: BaseApplication.context).isInternetActive()

/** "Wi-Fi", "Mobile" or "None". */
fun getNetworkName(context: Context): String {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return "None"
    return when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
        else -> "None"
    }
}

/** The device details the request interceptor sends with every call of the app. */
fun getRequestHeaderData(): JSONObject = JSONObject().apply {
    put("platform", "android")
    put("type", "APP")
    put("package_name", BaseApplication.context.packageName)
    put("app_version", Utilities.getPreference(BaseApplication.context, AppConstants.APP_VERSION))
    put("device_manufacturer", Build.MANUFACTURER)
    put("model", Build.MODEL)
    put("os_version", Build.VERSION.SDK_INT)
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Lower-case hex MD5 of the UTF-8 bytes. */
fun getMd5(input: String): String =
    MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/** A random UUID; without hyphens when [withHyphens] is false. */
fun getUuid(withHyphens: Boolean = true): String =
    UUID.randomUUID().toString().let { if (withHyphens) it else it.replace("-", "") }

fun removeWhiteSpace(text: String): String = text.filterNot { it.isWhitespace() }

@JvmName("removeWhiteSpaceOf")
fun String.removeWhiteSpace(): String = removeWhiteSpace(this)

/** Keeps letters, digits and white space. */
fun removeSpecialCharacters(text: String): String = text.filter { it.isLetterOrDigit() || it.isWhitespace() }

fun String.isEmailValid(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

/** 10 to 15 digits, nothing else. */
fun isPhoneNumberValid(number: String): Boolean = number.length in 10..15 && number.all { it.isDigit() }

/** The name part of the e-mail's domain: "ann@acme.co.in" gives "acme"; null without a domain. */
fun getDomainOfEmail(email: String): String? =
    email.substringAfter('@', "").substringBefore('.').ifEmpty { null }

fun Any.objectToString(): String = Gson().toJson(this)

@JvmName("objectToStringOf")
fun objectToString(any: Any?): String = Gson().toJson(any)

/** A server time in UTC ("yyyy-MM-dd'T'HH:mm:ss", optional fraction and zone) shown as local "dd MMM yyyy, hh:mm a". */
fun String?.convertToLocalTime(): String {
    if (this.isNullOrEmpty()) return ""
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val date = runCatching { parser.parse(this.take(19)) }.getOrNull() ?: return this
    return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date)
}

/** Remote images are shown as they are, local camera files turned by 90 degrees; no caching. */
fun loadSmartly(context: Context, path: String?, imageView: ImageView) {
    if (path == null) return
    imageView.rotation = if (path.contains("http")) 0f else 90f
    Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView)
}

fun View.enable(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1f else 0.5f
}

fun showConnectionChangeView(context: Context, isConnected: Boolean, parent: View) {
    Snackbar.make(parent, if (isConnected) "Back online" else "No internet connection", Snackbar.LENGTH_LONG).show()
}

/** JSON with is_active, upload_speed and download_speed (Mbps) of the active network. */
fun getInternetSpeed(context: Context): String {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = cm.getNetworkCapabilities(cm.activeNetwork)
    return JSONObject().apply {
        put("is_active", context.isInternetActive())
        put("upload_speed", "${caps?.linkUpstreamBandwidthKbps?.div(1024)} Mbps")
        put("download_speed", "${caps?.linkDownstreamBandwidthKbps?.div(1024)} Mbps")
    }.toString()
}
