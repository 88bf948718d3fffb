package com.valdanix.needs.utils

import android.os.Build
import com.valdanix.app.BaseApplication
import org.json.JSONObject

/** The device details that the request interceptor sends with every call. */
fun getRequestHeaderData(): JSONObject {
    val requestHeaderData = JSONObject()
    requestHeaderData.put("platform", "android")
    requestHeaderData.put("type", "App")
    requestHeaderData.put("package_name", BaseApplication.context.packageName)
    requestHeaderData.put("device_manufacturer", Build.MANUFACTURER)
    requestHeaderData.put("model", Build.MODEL)
    requestHeaderData.put("os_version", Build.VERSION.SDK_INT)
    return requestHeaderData
}
