/*
 * Stand-in for the THETA camera client library's client holder (the library is not served): the shared
 * ktor client (OkHttp engine), the preview client and the multipart upload client.
 */
package com.ricoh360.thetaclient

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readBytes
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import java.io.File

object ApiClient {
    var httpClient: HttpClient? = null
    private val previewClient = PreviewClient()

    fun newHttpClient(): HttpClient = HttpClient(OkHttp) { install(HttpTimeout) }

    fun getPreviewClient(): PreviewClient = previewClient

    fun getMultipartPostClient(): MultipartPostClient = object : MultipartPostClient {
        override suspend fun request(
            endpoint: String, path: String, filePaths: List<String>, connectionTimeout: Long,
            socketTimeout: Long, callback: (writeBytes: Int) -> Unit, boundary: String
        ): ByteArray {
            val response = getHttpClient().post(endpoint.trimEnd('/') + path) {
                timeout { connectTimeoutMillis = connectionTimeout; socketTimeoutMillis = socketTimeout }
                onUpload { sent, _ -> callback(sent.toInt()) }
                setBody(MultiPartFormDataContent(formData {
                    filePaths.map(::File).forEach { file ->
                        append("file", file.readBytes(), Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                        })
                    }
                }, boundary))
            }
            if (!response.status.isSuccess()) throw BaseHttpClientException("upload: ${response.status}")
            return response.readBytes()
        }
    }
}
