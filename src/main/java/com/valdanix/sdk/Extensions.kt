/*
 * Top-level Kotlin helpers for the SDK: device and network status probes, service launchers, Glide
 * image loading, view animations, unit conversions and JSON helpers. The service starters build an
 * explicit Intent whose action is Actions.START.name, then either start the service in the
 * foreground or bind it when a ServiceConnection is given. checkPendingDataSync joins the database
 * to the uploader: it reads the oldest stored image and starts the uploading service only when one
 * exists. The only shared state is subcategoryMap and BaseApplication.context, which must be set
 * before getRequestHeaderData, checkPendingDataSync or the null-context isInternetActive wrapper
 * are called. The @JvmName functions near the end only forward to the extension forms.
 */
package com.valdanix.sdk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.gson.Gson
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.service.Actions
import com.valdanix.sdk.service.ImageClassificationService
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.service.ServiceState
import com.valdanix.sdk.service.getServiceState
import com.valdanix.sdk.service.log
import com.valdanix.sdk.service.VideoUploadService
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt

var TAG="Locale_Check"

/**
 * Maps subcategory ids to display names, and is the single source for the two lookups below. It is
 * a mutable, public HashMap, so an entry added elsewhere also becomes valid there.
 */
val subcategoryMap: HashMap<String, String> = hashMapOf(
    "prod_Gcg69Rkxa" to "Sedan",
    "prod_seY3vxhATCH" to "Hatchback",
    "prod_seY3vxSUV" to "SUV",
    "prod_van" to "Utility",
    "prod_sports" to "Sport",
    "prod_pickuptruck" to "Pickup",
    "prod_truck" to "Truck"
)

fun String.isValidSubcategoryId() = subcategoryMap.containsKey(this)
/**
 * Returns null for an id that is not a key, rather than throwing.
 */
fun String.subcategoryName() = subcategoryMap[this]

/**
 * Returns false only for an Activity that is destroyed or finishing. Any other Context, such as
 * the application or a service, always passes, so callers can check this before starting a Glide
 * load.
 */
fun Context.isValidGlideContext(): Boolean {
    if (this is Activity && isDestroyed || this is Activity && isFinishing) {
        return false;
    }

    return true;
}

/**
 * Flips the button around its Y axis in 200 ms. The icon is swapped by a coroutine after 100 ms,
 * about midway through the turn. With flag true and angle 180, a button at 0 first jumps to 180,
 * then turns back to 0 and shows firstIcon. With flag false it turns from 0 to 180 and shows
 * secondIcon. When the animation ends, action receives !flag, so the caller can keep the toggled
 * state.
 */
fun ImageButton.toggleButton(
    flag: Boolean,
    rotationAngle: Float,
    firstIcon: Int,
    secondIcon: Int,
    action: (Boolean) -> Unit
) {
    if (flag) {

        // Snaps the button to the far side first, so the rotation always has a distance to cover.
        if (rotationY == 0F) {
            rotationY = rotationAngle
        }
        // setListener replaces any earlier listener on this ViewPropertyAnimator, so a rapid
        // second toggle drops the first callback.
        animate().rotationY(0F).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                action(!flag)
            }
        }).duration = 200
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            setImageResource(firstIcon)
        }
    } else {

        if (rotationY == rotationAngle) {
            rotationY = 0F
        }

        animate().rotationY(rotationAngle).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                action(!flag)
            }
        }).duration = 200
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            setImageResource(secondIcon)
        }
    }
}

/**
 * Returns true only when the active network has a Wi-Fi, cellular, Bluetooth or Ethernet
 * transport. It returns false when there is no active network, no capabilities, or any other
 * transport.
 */
fun Context.isInternetActive(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // getting active network
    val network = connectivityManager.activeNetwork ?: return false
    // represents the network
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        // Indicates this network uses a Wi-Fi transport
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        // Indicates this network uses a Cellular transport
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        // Indicates this network uses a Bluetooth transport
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        // Indicates this network uses an Ethernet transport
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Starts VideoUploadService in the foreground with sync type UPLOAD. An exception thrown while
 * starting it does not propagate. Instead its message, cause and the cause's localized message are
 * sent through captureEvent as VIDEO_SERVICE_EXCEPTION.
 */
fun Context.startVideoUploadService() {
    try {
        val state = Actions.START
        if (getServiceState(this) == ServiceState.STOPPED && state == Actions.STOP) return

        Intent(this, VideoUploadService::class.java).also {
            it.putExtra(AppConstants.SYNC_TYPE, ServerSyncTypes.UPLOAD)
            it.action = state.name
            log("Starting the service in >=26 Mode")
            ContextCompat.startForegroundService(this, it)
            return
        }

    } catch (e: Exception) {
        val map = HashMap<String, Any?>()
        map["message"] = e.message
        map["cause"] = e.cause
        map["local_message"] = e.cause?.localizedMessage
        this.captureEvent("VIDEO_SERVICE_EXCEPTION", map)
    }


}

fun Context.getBatteryLevel(): String {
    val bm =
        applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    // BATTERY_PROPERTY_CAPACITY is a percentage, so a reading of 57 becomes "57%".
    return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString() + "%"
}

fun Context.getPowerSaveMode(): Boolean {
    var pm = this.getSystemService(Context.POWER_SERVICE) as PowerManager
    return pm.isPowerSaveMode
}

/**
 * Uses the per-type NetworkInfo lookups. Mobile is checked second, so when Wi-Fi and mobile are
 * both connected the result is "Mobile". When neither is connected, it stays "None".
 */
fun Context.getNetworkName(): String {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


    var wifiInfo: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    var mobileInfo: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

    var networkType = "None"

    if (wifiInfo != null && wifiInfo.isConnected) {
        networkType = "Wi-Fi"
    }

    if (mobileInfo != null && mobileInfo.isConnected) {
        networkType = "Mobile"
    }
    return networkType
}

/**
 * Builds a fresh JSON object on each call, describing the platform, SDK version, host package and
 * device. The package name comes from BaseApplication.context.
 */
fun getRequestHeaderData(): JSONObject {
    var requestHeaderData: JSONObject = JSONObject()
    requestHeaderData.put("platform", "android")
    requestHeaderData.put("sdk_version", Spyne.version)
    requestHeaderData.put("type", "SDK")
    requestHeaderData.put(
        "package_name",
        BaseApplication.context.packageName
    )
    requestHeaderData.put("device_manufacturer", Build.MANUFACTURER)
    requestHeaderData.put("model", Build.MODEL)
    requestHeaderData.put("os_version", Build.VERSION.SDK_INT)

    return requestHeaderData

}

/**
 * Reads the saved language code and, for example, turns "ar" into Locale("ar"). It then sets that
 * as the JVM default and as the locale of this Context's resources. When no code is saved, the
 * default is left alone, and a blank Configuration with a null locale is still applied.
 */
fun Context.setLocale() {
    val locale = Utilities.getPreference(this, AppConstants.LOCALE)?.let {
        Locale(it)
    }
    if (locale != null) {
        Locale.setDefault(locale)
    }
    val config = Configuration()
    config.locale = locale
    resources.updateConfiguration(
        config,
        resources.displayMetrics
    )
}

/**
 * Throws NullPointerException when catId is not a key of imageCatNameMap.
 */
fun getImageCategory(catId: String): String {

    return AppConstants.imageCatNameMap.get(catId)!!
}

/**
 * Throws NullPointerException when the string has no entry in arabicStringConversionSdk.
 */
fun getArabicStringSDK(string: String): String {
    return AppConstants.arabicStringConversionSdk.get(string)!!
}

/**
 * Paths containing "http" are shown unrotated, and all other paths are rotated 90 degrees. Both
 * disk and memory caching are off, so each call reloads from the source. A null path changes
 * nothing, not even the rotation.
 */
fun Context.loadSmartly(path: String?, imageView: ImageView) {
    path?.let {
        if (path!!.contains("http") || path!!.contains("https")) {
            imageView.rotation = 0f
        } else {
            imageView.rotation = 90f
        }
        Glide
            .with(this)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView);
    }
}

/**
 * Same rotation and caching rules as the Context form, but the path must be non-null and Glide is
 * tied to this View.
 */
fun View.loadSmartly(path: String, imageView: ImageView) {
    if (path!!.contains("http") || path!!.contains("https")) {
        imageView.rotation = 0f
    } else {
        imageView.rotation = 90f
    }
    Glide
        .with(this)
        .load(path)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(imageView);
}

/**
 * A random UUID of 36 characters loses its four hyphens, leaving 32 hex characters.
 */
public fun getUuid(): String {
    val dirtyString = UUID.randomUUID().toString()
    return dirtyString.replace("-", "")
}

/**
 * When connection is null, the service is started in the foreground. Otherwise it is bound with
 * BIND_AUTO_CREATE, which creates it if needed, and a SERVICE_STARTED event is sent with email,
 * medium and state. The event map is built on both paths but only sent on the bind path.
 */
public fun Context.startUploadingService(
    startedBy: String,
    syncTypes: ServerSyncTypes = ServerSyncTypes.UPLOAD,
    connection: ServiceConnection? = null
) {
    val map= HashMap<String, Any?>()
    map["email"] = Utilities.getPreference(this, AppConstants.EMAIL_ID).toString()
    map["medium"] = startedBy
    val state = Actions.START
    if (getServiceState(this) == ServiceState.STOPPED && state == Actions.STOP) return

    // The service reads who started it and the sync type from these extras.
    Intent(this, ImageUploadingService::class.java).also {
        it.putExtra(AppConstants.SERVICE_STARTED_BY, startedBy)
        it.putExtra(AppConstants.SYNC_TYPE, syncTypes)
        it.action = state.name
        if (connection == null) {
            log("Starting the service in >=26 Mode")
            ContextCompat.startForegroundService(this, it)
        } else {
            bindService(it, connection, Context.BIND_AUTO_CREATE)
            map["state"] = "Started"
            this.captureEvent(com.valdanix.sdk.posthog.Events.SERVICE_STARTED, map)

        }

    }
}

/**
 * Same start-or-bind logic as startUploadingService, but for ImageClassificationService, with
 * CLASSIFICATION as the default sync type.
 */
public fun Context.startClassificationService(
    startedBy: String,
    syncTypes: ServerSyncTypes = ServerSyncTypes.CLASSIFICATION,
    connection: ServiceConnection? = null
) {

    val map= HashMap<String, Any?>()
    map["email"] = Utilities.getPreference(this, AppConstants.EMAIL_ID).toString()
    map["medium"] = startedBy

    val state = Actions.START
    if (getServiceState(this) == ServiceState.STOPPED && state == Actions.STOP) return

    Intent(this, ImageClassificationService::class.java).also {
        it.putExtra(AppConstants.SERVICE_STARTED_BY, startedBy)
        it.putExtra(AppConstants.SYNC_TYPE, syncTypes)
        it.action = state.name
        if (connection == null) {
            log("Starting the service in >=26 Mode")
            ContextCompat.startForegroundService(this, it)
        } else {
            bindService(it, connection, Context.BIND_AUTO_CREATE)
            map["state"] = "Started"
            this.captureEvent(com.valdanix.sdk.posthog.Events.SERVICE_STARTED, map)

        }

    }
}

/**
 * Runs in GlobalScope on the IO dispatcher, so the work is not cancelled with any screen. It sends
 * the oldest stored image as Gson JSON in an OLDEST_IMAGE event; when none is stored, the data is
 * "null". It starts the uploading service only if such an image exists.
 */
fun Context.checkPendingDataSync() {
    GlobalScope.launch(Dispatchers.IO) {

        // Opens the database through BaseApplication.context rather than this receiver.
        val db = AppDatabase.getInstance(BaseApplication.context)

        val imageDao = db.imageDao()
        val skuDao = db.skuDao()

        val oldestImage = ImagesRepoV2(imageDao, skuDao).getOldestImage()

        var map = HashMap<String, Any?>()
        map["email"] = Utilities.getPreference(this@checkPendingDataSync, AppConstants.USER_EMAIL).toString()
        map["data"] = Gson().toJson(oldestImage)
        this@checkPendingDataSync.captureEvent(Events.OLDEST_IMAGE, map)


        if (oldestImage != null) {


            startUploadingService(
                "Extension Function",
                ServerSyncTypes.UPLOAD
            )
        }
    }
}

/**
 * True when the image DAO counts zero or fewer remaining uploads for the arguments (false, false).
 * The DAO is queried on the calling thread.
 */
public fun Context.allDataSynced() =
    AppDatabase.getInstance(this).imageDao()
        .totalRemainingUpload(
            false,
            false
        ) <= 0

/**
 * "\s" matches every whitespace character, so "a b\tc" becomes "abc".
 */
public fun removeWhiteSpace(string: String): String {
    return string.replace("\\s".toRegex(), "")
}

/**
 * The video counterpart of allDataSynced, using videoDao with the same arguments.
 */
public fun Context.allDataSyncedVideo() =
    AppDatabase.getInstance(this).videoDao()
        .totalRemainingUpload(false, false) <= 0


/**
 * Takes the date before "T" and the time between "T" and the first ".". It joins them with a space
 * to fit "yyyy-MM-dd HH:mm:ss", which drops fractional seconds. The text is parsed in the device's
 * default time zone, and epoch milliseconds are returned. parse throws ParseException on text that
 * does not fit.
 */
fun getTimeStamp(date: String): Long {
    val d = date.substringBefore("T") + " " + date.substringAfter("T").substringBefore(".")

    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val mDate = sdf.parse(d)
    return mDate.time
}

/**
 * Shows a long Snackbar whose own text is empty and whose background is transparent. The online or
 * offline layout fills it, inserted at index 0. Its height is set to 25 dp, which is 50 px at
 * density 2.0.
 */
fun Context.showConnectionChangeView(
    isConnected: Boolean,
    parent: View,
) {

    lateinit var layoutInflaterAndroid: LayoutInflater

    layoutInflaterAndroid = LayoutInflater.from(this)

    val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
    lateinit var snackbarView: View
    snackbarView = if (isConnected) {
        layoutInflaterAndroid.inflate(R.layout.online_snackbar_view, null)
    } else {
        layoutInflaterAndroid.inflate(R.layout.offline_snackbar_view, null)
    }

    snackbar.view.setBackgroundColor(Color.TRANSPARENT)

    val snackbarLayout = snackbar.view as SnackbarLayout
    snackbarLayout.setPadding(0, 0, 0, 0)
    val height = pxFromDp(this, 25f).toInt()
    val params = snackbarLayout.layoutParams
    params.height = height
    snackbarLayout.addView(snackbarView, 0)

    snackbar.show()
}

/**
 * For example, 25 dp at density 3.0 is 75.0 px.
 */
fun pxFromDp(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

@JvmName("contextPxFromDp")
fun Context.pxFromDp(dp: Float): Float = pxFromDp(this, dp)

/**
 * applyDimension in DIP units, truncated by toInt: 10 at density 2.625 gives 26.25, then 26.
 */
fun Int.toPx(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, toFloat(),
    context.resources.displayMetrics
).toInt()

/**
 * Serializes any object with a new Gson instance.
 */
fun Any.objectToString(): String {
    return Gson().toJson(this)
}

// The same helpers called with the receiver as first argument.
@JvmName("objectToStringOf")
fun objectToString(any: Any?): String = Gson().toJson(any)

@JvmName("setLocaleOf")
fun setLocale(context: Context) = context.setLocale()

/**
 * A null context falls back to BaseApplication.context.
 */
@JvmName("isInternetActiveOf")
fun isInternetActive(context: Context?): Boolean = (context ?: BaseApplication.context).isInternetActive()

@JvmName("allDataSyncedIn")
fun allDataSynced(context: Context) = context.allDataSynced()

@JvmName("allDataSyncedVideoIn")
fun allDataSyncedVideo(context: Context) = context.allDataSyncedVideo()

@JvmName("startUploadingServiceFrom")
fun startUploadingService(context: Context, from: String, serverSyncTypes: ServerSyncTypes = ServerSyncTypes.UPLOAD) =
    context.startUploadingService(from, serverSyncTypes)

@JvmName("startVideoUploadServiceFrom")
fun startVideoUploadService(context: Context) = context.startVideoUploadService()

@JvmName("showConnectionChangeViewIn")
fun showConnectionChangeView(context: Context, isConnected: Boolean, parent: View) =
    context.showConnectionChangeView(isConnected, parent)

/**
 * Makes the view visible, then slides it in horizontally from one full width to the right over
 * duration ms. A view that has not been laid out has width 0, so it does not move.
 */
fun View.slideUp(duration: Int = 500) {
    visibility = View.VISIBLE
    val animate = TranslateAnimation(
        width.toFloat(),  // fromXDelta
        0f,  // toXDelta
        0f,  // fromYDelta
        0f
    ); // toYDelta

    animate.duration = duration.toLong()
    animate.fillAfter = false
    this.startAnimation(animate)
}

/**
 * Does nothing for a GONE view. Otherwise the width shrinks linearly from measuredWidth over 500
 * ms. With 300 px at interpolatedTime 0.25, the width is 300 - 75 = 225. The last frame hides the
 * view.
 */
fun View.collapse() {
    if (visibility == View.GONE)
        return

    val initialWidth = measuredWidth
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.width = initialWidth - (initialWidth * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    a.duration = 500
    a.fillAfter = false
    a.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        // Restores the original width after hiding, so a later show keeps the earlier size.
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
            layoutParams.width = initialWidth
            requestLayout()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })
    startAnimation(a)
}

/**
 * Measures against the current width to find the target, then starts at width 1 and grows
 * linearly. A target of 200 gives 100 at interpolatedTime 0.5. The last frame, and also cancel,
 * switch to WRAP_CONTENT. The running animation is returned so callers can cancel it.
 */
fun View.getExpandAnimation(): Animation {
    measure(
        View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.AT_MOST)
    )
    // The measured width drives layoutParams.width below.
    val targetWidth = measuredWidth

    layoutParams.width = 1
    visibility = View.VISIBLE
    val a = object : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.width = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetWidth * interpolatedTime).toInt()
            }
            requestLayout()
        }

        override fun cancel() {
            super.cancel()

            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    a.duration = 500
    startAnimation(a)

    return a
}

/**
 * Like collapse, but the width is not restored afterwards. Both cancel and end leave the view
 * GONE, and the started animation is returned for cancelling.
 */
fun View.getCollapseAnimation(): Animation {
    val initialWidth = measuredWidth

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.width = initialWidth - (initialWidth * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun cancel() {
            super.cancel()

            visibility = View.GONE
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    a.duration = 500

    a.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }

    })

    startAnimation(a)

    return a
}

/**
 * The link bandwidths in kbps are divided by 1024 using integer division, so 15000 becomes "14
 * Mbps". With no capabilities the text reads "null Mbps". The result is a JSON string that also
 * holds isInternetActive.
 */
fun Context.getInternetSpeed(): String {

    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    val downSpeed = (nc?.linkDownstreamBandwidthKbps?.div(1024)).toString() + " Mbps"
    val upSpeed = (nc?.linkUpstreamBandwidthKbps?.div(1024)).toString() + " Mbps"

    val map = JSONObject().apply {
        put("is_active", isInternetActive())
        put("upload_speed", upSpeed)
        put("download_speed", downSpeed)
    }.toString()

    return map
}

/**
 * METADATA_KEY_DURATION is in milliseconds, so integer division by 1000 turns 65432 into 65
 * seconds. The retriever is released in finally, even when setDataSource throws. Any failure
 * returns 0, and this includes a missing duration, where !! throws.
 */
fun Context.getVideoDuration(videoPath: Uri): Long {
    try {
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(this, videoPath)

            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        } finally {
            retriever.release()
        }

        return duration!!/1000
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

fun Context.calculateUploadTime(fileSize: Long): Long {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    val downSpeed = nc?.linkDownstreamBandwidthKbps ?: 0
    val upSpeed = nc?.linkUpstreamBandwidthKbps ?: 0

    val avarageInternetSpeed = (downSpeed+upSpeed)/2.0
    // Bandwidth is in kbps, and fileSize in bytes: avg*1000/8 is bytes per second. For example,
    // 20000 down and 10000 up average 15000.0, so a fileSize of 3,750,000 gives 2 seconds, or
    // 2000 ms. With no network both speeds are 0, and the double division gives Infinity, which
    // toLong turns into Long.MAX_VALUE (NaN and 0 when fileSize is also 0).
    val totalSeconds = fileSize/(avarageInternetSpeed*1000/8)

    //converting to milis
    return TimeUnit.SECONDS.toMillis(totalSeconds.toLong())
}

/**
 * An explicit Intent for VideoHotSpotActivity, which the caller still has to start.
 */
fun Context.getVideoShootIntent() :Intent {
    return Intent(this, com.valdanix.sdk.hotspots.ui.VideoHotSpotActivity::class.java)
}

/**
 * Euclidean distance: from (0,0) to (3,4) it is 5.
 */
fun PointF.distance(other: PointF) :Float {
    return sqrt((x -other.x)*(x -other.x) + (y - other.y)*(y - other.y))
}

/**
 * Returns 10000 for any value up to 5, including zero and negatives, and 60000 above that. So 5
 * gives 10000 and 6 gives 60000.
 */
fun Int.getDelay(): Int {
    if (this <= 5)
        return 10 * 1000
    else
        return 60 * 1000
}

@JvmName("videoDurationOf")
fun getVideoDuration(context: Context, vidURI: Uri): Long = context.getVideoDuration(vidURI)
