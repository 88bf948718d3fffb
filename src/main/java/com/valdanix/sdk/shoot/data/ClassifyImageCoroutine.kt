/*
 * Builds a multipart form part named "image_file" from the view model's pending re-upload image
 * path and passes it, along with that path, to the view model's classify upload on the IO
 * dispatcher.
 */
package com.valdanix.sdk.shoot.data

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class ClassifyImageCoroutine(
    private val viewModel: ShootViewModel
) {
    suspend operator fun invoke() {
        // Nothing is built or uploaded when the re-upload path is null.
        viewModel.reUploadImagePath?.let { filePath ->
            val file = File(filePath)
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val body: MultipartBody.Part = MultipartBody.Part.createFormData(
                "image_file",
                file.getName(),
                requestFile
            )

            withContext(Dispatchers.IO) {
                viewModel.uploadClassifyImage(body, filePath)
            }
        }
    }
}
