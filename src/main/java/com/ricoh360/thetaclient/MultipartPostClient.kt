/*
 * Declares a client that posts local files as a multipart request, reports written bytes through a
 * callback and returns the response bytes.
 */
package com.ricoh360.thetaclient

public interface MultipartPostClient {
    @Throws(BaseHttpClientException::class)
    public suspend fun request(
        endpoint: String,
        path: String,
        filePaths: List<String>,
        connectionTimeout: Long,
        socketTimeout: Long,
        callback: (writeBytes: Int) -> Unit,
        boundary: String = BOUNDARY
    ): ByteArray
    public companion object {
        /**
         * Boundary used when callers pass none.
         */
        public const val BOUNDARY: String = "ab0c85f4-6d89-4a7f-a0a5-115d7f43b5f1"
    }
}
