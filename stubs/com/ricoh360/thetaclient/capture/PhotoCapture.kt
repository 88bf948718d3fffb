/*
 * Stand-in for the THETA camera client library's photo capture (the library is not served): sends
 * camera.takePicture, then polls the command's status until the camera reports the file's URL.
 */
package com.ricoh360.thetaclient.capture

import com.ricoh360.thetaclient.ThetaRepository
import com.ricoh360.thetaclient.getHttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class PhotoCapture(private val endpoint: String) {

    interface TakePictureCallback {
        fun onSuccess(fileUrl: String?)
        fun onError(exception: ThetaRepository.ThetaRepositoryException)
    }

    fun takePicture(callback: TakePictureCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                var state = command("/osc/commands/execute", "{\"name\":\"camera.takePicture\"}")
                while (state.optString("state") == "inProgress") {
                    delay(POLL_MILLIS)
                    state = command("/osc/commands/status", JSONObject().put("id", state.optString("id")).toString())
                }
                when (state.optString("state")) {
                    "done" -> callback.onSuccess(state.optJSONObject("results")?.optString("fileUrl"))
                    else -> callback.onError(ThetaRepository.ThetaRepositoryException("takePicture: $state"))
                }
            } catch (e: Exception) {
                callback.onError(ThetaRepository.ThetaRepositoryException("takePicture: ${e.message}", e))
            }
        }
    }

    private suspend fun command(path: String, body: String): JSONObject = JSONObject(
        getHttpClient().post(endpoint.trimEnd('/') + path) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.bodyAsText()
    )

    companion object {
        const val POLL_MILLIS = 200L
    }
}
