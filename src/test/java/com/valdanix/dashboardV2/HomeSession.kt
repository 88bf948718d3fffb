package com.valdanix.dashboardV2

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.skus.ui.fragment.AllSkuFragment
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.OnboardingRun
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Base64

/**
 * A signed-in user on the stub backend: an enterprise and its owner are made through the backend's
 * own sign-up calls, the app is pointed at the backend, and the session is saved in the
 * preferences as sign-in saves it.
 */
object HomeSession {

    private val http = OkHttpClient()

    private lateinit var url: String
    private lateinit var token: String

    private fun call(url: String, method: String, body: JSONObject, bearer: String? = null): JSONObject {
        val request = Request.Builder().url(url)
            .method(method, body.toString().toRequestBody("application/json".toMediaType()))
            .apply { bearer?.let { header("bearer-token", it) } }
            .build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Signs [email] up as owner of a new enterprise; returns the backend's app response. */
    fun signIn(email: String = "owner@home.example", enterprise: String = "Home Motors"): JSONObject {
        // As in a fresh process: the setting's key is the default address.
        AppConstants.BASE_URL = com.valdanix.sdk.needs.AppConstants.BASE_URL
        // As on a fresh install: the SDK's database (it outlives a test) holds no category or shoot of an earlier one.
        com.valdanix.sdk.base.room.AppDatabase.getInstance(BaseApplication.context).clearAllTables()
        url = OnboardingRun.startBackend()
        AppConstants.BASE_URL = url
        val config = call("${url}console/v1/account/create-enterprise-config", "POST",
            JSONObject().put("enterpriseName", enterprise).put("emailId", email)).getJSONObject("data")
        val payload = JSONObject().put("emailId", email).put("apiKey", config.getString("apiKey"))
            .put("userName", "Owner").put("password", "secret-1")
        val app = call("${url}user-management/v1/user/signup", "POST", JSONObject(),
            Base64.getEncoder().encodeToString(payload.toString().toByteArray()))
            .getJSONObject("data").getJSONObject("appResp")

        token = app.getString("base64Token")
        val context = BaseApplication.context
        Utilities.savePrefrence(context, AppConstants.ENTERPRISE_NAME, app.getString("enterpriseName"))
        Utilities.savePrefrence(context, AppConstants.ENTERPRISE_ID, app.getString("enterpriseId"))
        Utilities.savePrefrence(context, AppConstants.USER_ENTERPRISE, app.getString("enterpriseId"))
        Utilities.savePrefrence(context, AppConstants.TEAM_NAME, app.getString("teamName"))
        Utilities.savePrefrence(context, AppConstants.TEAM_ID, app.getString("teamId"))
        Utilities.savePrefrence(context, AppConstants.USER_ID, app.getString("userId"))
        Utilities.savePrefrence(context, AppConstants.USER_NAME, app.getString("userName"))
        Utilities.savePrefrence(context, AppConstants.USER_EMAIL, app.getString("emailId"))
        Utilities.savePrefrence(context, AppConstants.USER_ROLE, app.getString("userRole"))
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, app.getString("base64Token"))
        Utilities.saveBool(context, AppConstants.IS_OWNER, app.getBoolean("is_owner"))
        // On Wi-Fi with internet: offline, home would show the data it cached for an earlier session.
        val cm = context.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // The program's start stores the language data before it opens home.
        OnboardingRun.launch()
        return app
    }

    /** A project with one SKU, made for the signed-in user as the shoot makes it. */
    fun createProject(name: String, bearer: String = token): JSONObject =
        call("${url}api/nv1/app/create-project-and-sku", "POST", JSONObject()
            .put("projectData", JSONObject().put("clientProjectName", name))
            .put("skuData", org.json.JSONArray().put(JSONObject().put("name", name))), bearer)

    /** Sends the project's SKU to processing as the end of a shoot does; with no images it completes at once. */
    fun processProject(name: String): String {
        val skuId = createProject(name).toString().let { Regex("\"skuId\":\"([^\"]+)\"").find(it)!!.groupValues[1] }
        call("${url}api/nv1/category-agnostic/create-image-process-environment", "POST", JSONObject().put("skuId", skuId), token)
        return skuId
    }

    /** The program's start for the signed-in user, as in a new process: SplashActivity reads the backend setting and opens home. */
    fun start(): MainV2Activity {
        // Until the start reads the setting, neither API base points at the backend.
        AppConstants.BASE_URL = com.valdanix.sdk.needs.AppConstants.BASE_URL
        AppConstants.SPYNE_BASE_URL = com.valdanix.sdk.needs.AppConstants.BASE_URL
        return org.robolectric.Robolectric.buildActivity(MainV2Activity::class.java, OnboardingRun.launch()).setup().get()
    }

    /** The row of a projects list (home's recent projects unless [list] is given) that shows [name], scrolled to as a finger would. */
    fun row(home: MainV2Activity, name: String, list: RecyclerView = home.findViewById(R.id.rvMyProjects)): View {
        var item: View? = null
        OnboardingRun.waitUntil {
            item = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { row -> row.findViewById<TextView>(R.id.tvProject)?.text?.toString() == name }
            if (item == null) { if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0) }
            item != null
        }
        return item!!
    }

    /** The projects list as home's "view all" opens it, once the [tabs] filter tabs that it waits for are built. */
    fun openProjects(home: MainV2Activity, tabs: Int = 3): AllSkuFragment {
        OnboardingRun.waitUntil { ViewModelProvider(home)[HomeViewModel::class.java].skuFilterTabList.size == tabs }
        tap(home.findViewById(R.id.tvProjectViewAll))
        OnboardingRun.waitUntil { home.supportFragmentManager.fragments.any { it is AllSkuFragment && it.isResumed } }
        return home.supportFragmentManager.fragments.filterIsInstance<AllSkuFragment>().first()
    }

    /**
     * A finger's tap on [shown] (a control's word or picture) once the page it is on has scrolled it to the middle of
     * the page (clear of the button floating at its bottom), as a user scrolls to it: it reaches a listener only if the
     * layout puts the clickable view under that place.
     */
    fun tap(shown: View) {
        OnboardingRun.waitUntil { shown.isShown && shown.width > 0 }
        val page = generateSequence(shown.parent) { it.parent }.firstOrNull { it is androidx.core.widget.NestedScrollView } as? android.view.ViewGroup
        if (page != null) {
            val at = android.graphics.Rect(0, 0, shown.width, shown.height).also { page.offsetDescendantRectToMyCoords(shown, it) }
            page.scrollTo(0, (at.centerY() - page.height / 2).coerceAtLeast(0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        OnboardingRun.tap(shown)
    }

    /** The permissions the start-shoot asks for. */
    fun grantShootPermissions() = shadowOf(BaseApplication.context as android.app.Application).grantPermissions(
        android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
        android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_MEDIA_LOCATION)

    /** Home as the start opens it, with the profile menu opened from its hamburger. */
    fun openProfile(): MainV2Activity {
        val home = start()
        tap(home.findViewById(R.id.ivMenu))
        OnboardingRun.waitUntil { home.supportFragmentManager.fragments.any { it is com.valdanix.dashboardV2.ui.fragment.UserProfileFragment && it.isResumed } }
        return home
    }
}
