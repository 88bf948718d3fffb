package com.valdanix.sdk.videoToCatalog

import android.graphics.Bitmap
import com.valdanix.sdk.needs.AppConstants
import java.io.File
import java.io.FileOutputStream

fun convertBitmapToFile(bitmap: Bitmap): File? {
    val directory =
        File(AppConstants.CATALOG_VIDEO_DIRECTORY_PATH)
    directory.mkdirs()
    if (directory.isDirectory) {
        // The timestamp is appended directly, so CATALOG_VIDEO_DIRECTORY_PATH must end with a
        // separator.
        val file: File = File(
            (AppConstants.CATALOG_VIDEO_DIRECTORY_PATH
                    + System.currentTimeMillis()
                    )
                    + ".jpg"
        )
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val fos = FileOutputStream(file)
        fos.use {
            // use closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }
    // Returned when the directory could not be created.
    return null
}
