package com.valdanix.sdk.hotspots.manager

import android.graphics.Bitmap
import com.valdanix.sdk.needs.AppConstants
import java.io.File
import java.io.FileOutputStream

fun convertBitmapToFile(bitmap: Bitmap): File? {
    val dirPath = AppConstants.HOTSPOT_ANGLE_DIRECTORY_PATH
    val fileDirectory = File(dirPath)
    fileDirectory.mkdirs()

    if (fileDirectory.isDirectory) {
        // dirPath is joined to the name as is, so it must end with a separator; the name repeats
        // within one millisecond.
        val image = File(dirPath + System.currentTimeMillis() + ".jpg")

        // A same-millisecond file is replaced.
        if (image.exists())
            image.delete()

        image.createNewFile()
        FileOutputStream(image).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        }

        return image
    }
    return null
}
