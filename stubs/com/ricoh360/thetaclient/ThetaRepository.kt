/*
 * Stand-in for the THETA camera client library's repository (the library is not served). Written from
 * the app's calls: it reads the camera's info, streams its live preview and hands out the photo capture,
 * all as real HTTP calls to the camera's web API at the endpoint it is given.
 */
package com.ricoh360.thetaclient

import com.ricoh360.thetaclient.capture.PhotoCapture
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class ThetaRepository(val endpoint: String) {

    class ThetaRepositoryException(message: String, cause: Throwable? = null) : Exception(message, cause)

    data class ThetaInfo(val manufacturer: String, val model: String, val serialNumber: String)

    /** GET /osc/info: the camera's maker, model and serial number. */
    suspend fun getThetaInfo(): ThetaInfo {
        try {
            val json = JSONObject(getHttpClient().get(endpoint.trimEnd('/') + "/osc/info").bodyAsText())
            return ThetaInfo(json.optString("manufacturer"), json.optString("model"), json.optString("serialNumber"))
        } catch (e: Exception) {
            throw ThetaRepositoryException("getThetaInfo: ${e.message}", e)
        }
    }

    /** The live preview: one packet (JPEG bytes, length) per frame the camera sends. */
    fun getLivePreview(): Flow<Pair<ByteArray, Int>> = getHPreviewClient().frames(
        endpoint.trimEnd('/') + "/osc/commands/execute", "{\"name\":\"camera.getLivePreview\"}"
    )

    fun getPhotoCapture(): PhotoCapture = PhotoCapture(endpoint)
}
