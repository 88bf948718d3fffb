/*
 * Reads each response body and checks whether it is a JSON object that signals success. Other JSON
 * replies are logged as an analytics event and turned into a ServerException. A reply counts as
 * success only when its code is 200 and its "error" field is false or missing. Bodies that are not
 * a JSON object are logged under a separate event and passed through. The body string can be read
 * only once, so every returned response is rebuilt with that string and the original content type.
 */
package com.valdanix.base.network

import com.valdanix.app.BaseApplication
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
           val responseCode = response.code
            if (response.body != null) {
                val contentType = response.body!!.contentType()
                val body = response.body!!.string()
                try {
                    // An empty body, plain text or a JSON array throws JSONException here and goes
                    // to the catch below.
                    val jsonObject = JSONObject(body)
                    // the body has been consumed, so it is wrapped again
                    response = response.newBuilder()
                        .body(body.toResponseBody(contentType))
                        .build()
                    val message = jsonObject.optString("message")

                    // Example: a 201 reply with {"error":false} fails this test and throws below,
                    // as does a 200 reply with {"error":true}.
                    if (!jsonObject.optBoolean("error") && responseCode==200) //if no error in response
                        return response

                    val map = HashMap<String, Any?>()
                    map["api"] = response.request.url.toString()
                    map["response"] = body
                    map["statusCode"] = responseCode

                    BaseApplication.context.captureEvent(Events.JSON_ERROR_RESPONSE,map)

                    // ServerException extends IOException, so it travels up through the OkHttp
                    // chain to the caller; the catch below handles only JSONException.
                    throw ServerException(responseCode, message, body)
                } catch (e: JSONException) {

                    val map = HashMap<String, Any?>()
                    map["api"] = response.request.url
                    map["response"] = body
                    map["statusCode"] = responseCode

                    BaseApplication.context.captureEvent(Events.JSON_RESPONSE,map)

                    response = response.newBuilder()
                        .body(body.toResponseBody(contentType))
                        .build()
                }
            }
            return response
    }
}
