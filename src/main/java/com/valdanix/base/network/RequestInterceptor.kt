/*
 * Adds device, OS, type and app-version headers to each request passing through, then picks which
 * stored token goes into the Authorization header. The URL decides the token: the login and signup
 * endpoints get the ENCODED_BASE_64 preference, and every other URL gets AUTH_KEY. On either path,
 * a body typed octet-stream or jpeg gets no Authorization header. The rebuilt request is then
 * handed on to the chain.
 */
package com.valdanix.base.network

import com.valdanix.app.BaseApplication
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.getRequestHeaderData
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()


        /**
         * adding default headers in the request
         */
        builder.addHeader("device_details", getRequestHeaderData().toString())
            .addHeader(
                "os",
                Utilities.getPreference(BaseApplication.context, AppConstants.OS).toString()
            )
            .addHeader(
                "type",
                Utilities.getPreference(BaseApplication.context, AppConstants.TYPE).toString()
            ).addHeader(
                "app_version_code",
                Utilities.getPreference(BaseApplication.context, AppConstants.APP_VERSION_CODE).toString()
            )

        // Matching uses contains on the full URL string, so BASE_URL +
        // "user-management/v1/user/login?src=a" also takes this branch.
        if (chain.request().url.toString()
                .contains(AppConstants.BASE_URL+"user-management/v1/user/login")
            ||
            chain.request().url.toString()
                .contains(AppConstants.BASE_URL+"user-management/v1/user/signup")
        ) {
            // A request with no body has a null subtype, which differs from both strings, so
            // bodiless calls such as GETs still get the header.
            if(chain.request().body?.contentType()?.subtype != "octet-stream" &&
                chain.request().body?.contentType()?.subtype != "jpeg"){
                builder.addHeader("Authorization",
                    "Bearer " + Utilities.getPreference(BaseApplication.context, AppConstants.ENCODED_BASE_64)
                )
            }
        } else {
            if(chain.request().body?.contentType()?.subtype != "octet-stream" &&
                chain.request().body?.contentType()?.subtype != "jpeg") {
                builder.addHeader(
                    "Authorization",
                    "Bearer " + Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)
                )
            }
        }

        val request = builder.build()
        return chain.proceed(request)
    }
}
